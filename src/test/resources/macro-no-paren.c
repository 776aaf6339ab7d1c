#define SQ(x) ((x) * (x))
#define F (x)
int SQ; F;
