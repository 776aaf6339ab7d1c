#define CAT(a, b) a ## b
int CAT(var, 2) = CAT(, 1);
