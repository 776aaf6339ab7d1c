#define HDR "sub/b.h"
#define SYS <sys.h>
#include HDR
#include SYS
