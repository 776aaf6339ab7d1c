#define N 10
#define STR(s) #s
#define XSTR(s) STR(s)
#define CAT(a, b) a ## b
#define ID(x) x
char *s = STR(N), *t = XSTR(N);
int CAT(N, 1) = ID(N);
