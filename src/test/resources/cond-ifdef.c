#define ONE
#ifdef ONE
a
#endif
#ifdef TWO
no
#endif
