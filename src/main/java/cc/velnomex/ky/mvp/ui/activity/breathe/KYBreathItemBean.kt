package cc.velnomex.ky.mvp.ui.activity.breathe

import android.graphics.Color

/**
 * One breathing section: a title and colour, plus titles, images and types lists read together by
 * index.
 */
class KYBreathItemBean {
    var title: String = ""
    var titleColor: Int = Color.RED
    var titles: List<String> = emptyList()
    var images: List<Int> = emptyList()
    var types: List<Int> = emptyList()
}
