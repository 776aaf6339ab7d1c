sys = 1;
