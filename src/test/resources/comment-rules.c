char *s = "/* kept */ // kept";
int c = '/*';
x /* one
two */ y
z
