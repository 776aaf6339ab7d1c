#if 0
# if 1
no
# else
no
# endif
#else
# if 0
no
# else
a
# endif
#endif
