#error stop  here
ok
#frobnicate now
