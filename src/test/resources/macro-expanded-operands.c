#define STR(x) #x
#define XSTR(x) STR(x)
#define SUM a + b
#define glue(a, b) a ## b
#define xglue(a, b) glue(a, b)
#define HIGHLOW "hello"
#define LOW LOW ", world"
char *p = XSTR(SUM), *q = XSTR(f(SUM, 1));
xglue(HIGH, LOW);
