#include "sub/b.h"
file = __FILE__;
