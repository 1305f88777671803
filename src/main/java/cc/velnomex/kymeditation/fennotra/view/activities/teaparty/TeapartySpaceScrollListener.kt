/*
 * Declares one callback, onScroll, that receives a scroll value as a Float.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.teaparty

interface TeapartySpaceScrollListener {

    fun onScroll(valuePercent: Float)

}
