#define ONE 1
#if ONE
a
#endif
#if ONE + 1
no
#endif
#if 0
no
#endif
