/*
 * Pairs a Sound with its key; volume defaults to 50 and may be null, bg defaults to 0.
 */
package cc.velnomex.ky.mvp.ui.activity.audio.helper

import com.dalnotra.kotlin.entity.bean.audio.Sound

data class PlayInfo(val soundInfo:Sound,                //sound信息
                    val key: String,
                    var volume:Int? = 50,                //音量
                    var bg:Int = 0
                    )
