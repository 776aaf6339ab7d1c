b = __FILE__;
