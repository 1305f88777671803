/*
 * Sets an ExpandableTextView to mark spans with its own pattern instead of its default one.
 */
package cc.velnomex.message.fragment.utils

import com.dalnotra.kotlin.widget.ExpandableTextView

object ExpandTextUtil {

    /**
     * 识别文本中的 @用户、图片、话题和网址，点击回调 linkClickListener
     */
    fun applyUseAt(textView: ExpandableTextView) {
        textView.setNeedSelf(true)
        // The alternatives match @[digits,name], [text](target), #[digits,name], and http, https
        // or ftp URLs on a domain or dotted IPv4 address, with an optional port and path.
        textView.setSelfRegex("(@\\[\\d+,[^\\]]+\\])|(\\[([^\\]])+]\\([^\\)]+\\))|(#\\[\\d+,[^\\]]+\\])|(((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?)")
    }
}
