/*
 * Describes one track by name and source, with changeable play state.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

/**
 * isPlay and duration are var, so they can change after creation.
 */
data class Music(
    val name: String,
    val src: String,
    var isPlay: Boolean,
    var duration: Double
)
