/*
 * Shows one sound as an image and a title. Both views are found once at construction and kept in
 * img and tv, so loadImgAndTitle only loads the URL into the image and sets the text.
 */
package cc.velnomex.ky.mvp.ui.activity.audio.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import cc.velnomex.ky.R
import com.dalnotra.kotlin.widget.img.ImageLoader

class MyAudioSoundItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var img: AppCompatImageView
    lateinit var tv :TextView
    init {
        addView(inflate(context, R.layout.my_sound_item, null))
        img = findViewById(R.id.img)
        tv = findViewById(R.id.title)
    }


    /**
     * Both arguments are non-null, so callers holding nullable data must resolve it first.
     */
    fun loadImgAndTitle(url: String, title: String) {
       ImageLoader.load(context,url,img)
        tv.text = title
    }
}
