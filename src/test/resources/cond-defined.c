#define ONE 1
#if defined ONE
a
#endif
#if defined(ONE)
b
#endif
#if defined(TWO)
no
#endif
