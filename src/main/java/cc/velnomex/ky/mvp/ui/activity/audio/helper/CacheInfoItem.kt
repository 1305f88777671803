/*
 * One cached audio entry with id, url, volume, image urls, key and title; equality compares all
 * seven fields.
 */
package cc.velnomex.ky.mvp.ui.activity.audio.helper

data class CacheInfoItem(
    val CACHE_AUDIO_ID: String,             //audioId
    val CACHE_AUDIO_URL: String,            //音频url
    val CACHE_AUDIO_VOLUME: Int,            //音频音量
    val CACHE_IMAGE: String,                //图标pic url
    val CACHE_IMAGE_WHITE: String,
    val CACHE_KEY: String,                  //唯一key
    val CACHE_AUDIO_TITLE: String           //音频title
)
