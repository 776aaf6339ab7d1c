#if 0
no
#elif 0
no
#elif 1
a
#elif 1
no
#endif
