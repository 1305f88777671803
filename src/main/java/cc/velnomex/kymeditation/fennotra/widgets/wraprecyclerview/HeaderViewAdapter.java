/*
 * Declares an empty class with no fields or methods.
 */
package cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview;

public class HeaderViewAdapter
{
}
