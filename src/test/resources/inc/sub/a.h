#include "b.h"
a = __FILE__;
