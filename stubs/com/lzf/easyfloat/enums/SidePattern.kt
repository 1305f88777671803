// Stand-in for EasyFloat (com.lzf.easyfloat.enums.SidePattern): which side a float keeps to.
package com.lzf.easyfloat.enums

enum class SidePattern {
    /** Stays where it is put. */
    DEFAULT,

    /** Sits at the top. */
    TOP,

    /** After a drag, moves to the nearer of the left and right sides. */
    RESULT_HORIZONTAL
}
