#define LOG(fmt, ...) printf(fmt, __VA_ARGS__)
LOG("%d %d\n", 1, 2);
