#endif
#if 1
a
