#define ID(x) x
#define g h
#define h(a) <a>
#define foo a foo
ID(g)(1) ID(ID(g))(2) ID(foo);
