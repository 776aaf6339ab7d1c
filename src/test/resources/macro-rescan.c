#define foo foo + 1
#define A B
#define B 42
#define f(x) x + 1
#define g f
int c = foo, d = A, e = g(2);
