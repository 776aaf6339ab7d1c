#include "missing.h"
#include <absent.h>
