#define SQ(x) ((x) * (x))
#define MAX(a, b) ((a) > (b) ? (a) : (b))
int b = SQ(2 + 1), c = MAX(f(1, 2), 3);
