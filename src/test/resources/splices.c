long x = 1 + \
  2;
next
