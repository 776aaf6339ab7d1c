#if 1 / 0
no
#elif (1
no
#else
a
#endif
