/*
 * Holds two immutable strings, notice and tip, with value equality and copy from the data class.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class ChangeNoticeDataDataContentNotice(val notice: String,
                                             val tip: String
)
{
}
