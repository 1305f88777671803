// Stand-in for FloatWindow (com.yhao.floatwindow.MoveType): how the floating view may be dragged.
package com.yhao.floatwindow;

public class MoveType {
    /** Cannot be dragged. */
    public static final int fixed = 0;
    /** Cannot be dragged. */
    public static final int inactive = 1;
    /** Stays where it is dropped. */
    public static final int active = 2;
    /** Slides to the nearer side when dropped. */
    public static final int slide = 3;
}
