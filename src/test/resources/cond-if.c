#define ONE 1
#if ONE
a
#endif
#if ONE + 1 == 2 && 6 / 2 > ONE && 2
b
#endif
#if 1 - -1 == 2 && (ONE ? 0x10 : 0) >> 3 == 2 && 'A' == 65 && ~0 == -1
c
#endif
#if -1 > 0u && 0xFFFFFFFFFFFFFFFF / 2 > 0 && -1 >> 1 == -1 && 18446744073709551615u == -1
d
#endif
#if 0 || UNDEFINED || 0 && 1 / 0 || 1 < 0
no
#endif
