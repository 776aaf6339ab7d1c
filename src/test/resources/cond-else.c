#if 1
a
#else
no
#endif
#if 0
no
#else
b
#endif
