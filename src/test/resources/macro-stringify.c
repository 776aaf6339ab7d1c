#define STR(s) #s
char *s = STR(a  "b\n"  c);
