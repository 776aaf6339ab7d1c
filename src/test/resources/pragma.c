#pragma once
#
#line 10
end
