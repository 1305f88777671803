/*
 * Process-wide mutable display text and title, both starting empty.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.util

/**
 * 茶会展示文字内容以及标题内容
 */
object TeaPartyRichTextConstant {
    var showContent = ""
    var title = ""
}
