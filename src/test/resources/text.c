int  x;

  y = 1;
