/*
 * Holds the current audio playback state for the whole process: the player view, the kind of
 * audio, title, image URL, lesson id and page visibility. clearData returns every field to its
 * default.
 */
package cc.velnomex.ky

import com.dalnotra.kotlin.widget.media.IjkVideoViewUnSurface

object KYAudioManager {
    var audioView :IjkVideoViewUnSurface? = null
    var type: AudioType = AudioType.none
    var title: String = ""
    var showInPage: Boolean = false
    var imageUrl: String = ""
    var lesson_bean_id: String = ""

    enum class AudioType {
        none,
        meditation_more,
        meditation_single,
        audio_util
    }

    fun clearData(){
        type = AudioType.none
        title = ""
        imageUrl = ""
        lesson_bean_id = ""
        audioView = null
        showInPage = false
    }
}
