#define SQ(x) ((x) * (x))
#define 3x 1
#define G(a b) a
#define
int f = SQ(1, 2);
int g = SQ(1;
