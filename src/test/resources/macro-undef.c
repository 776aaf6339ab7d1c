#define N 10
#undef N
int e = N;
