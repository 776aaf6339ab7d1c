#define ONE
#ifndef TWO
a
#endif
#ifndef ONE
no
#endif
