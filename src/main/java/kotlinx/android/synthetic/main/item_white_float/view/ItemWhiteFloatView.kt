@file:JvmName("ItemWhiteFloatViewKt")

package kotlinx.android.synthetic.main.item_white_float.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import cc.velnomex.ky.R

// Views of layout item_white_float, looked up by id.

val View.img_audio: AppCompatImageView
    get() = findViewById(R.id.img_audio)

val View.text_name: TextView
    get() = findViewById(R.id.text_name)
