// Stand-in for EasyFloat (com.lzf.easyfloat.enums.ShowPattern): where a float is shown.
package com.lzf.easyfloat.enums

enum class ShowPattern {
    /** Inside the activity it was created on. */
    CURRENT_ACTIVITY,

    /** Over everything, as a system overlay. */
    ALL_TIME
}
