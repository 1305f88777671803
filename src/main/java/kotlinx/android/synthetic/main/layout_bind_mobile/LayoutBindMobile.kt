/*
 * Defines Activity-only accessors for the layout_bind_mobile views, resolved against
 * com.kotlin.login.R. backImg shares its name with the activity_newmeditationactivity and
 * layout_code_mobile accessors, so the import decides which R.id.backImg is searched.
 */
@file:JvmName("LayoutBindMobileKt")

package kotlinx.android.synthetic.main.layout_bind_mobile

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import com.kotlin.login.R
import com.kotlin.login.widget.MobileEditView
import com.kotlin.ui.widget.FitTextView

// Views of layout layout_bind_mobile, looked up by id.

val Activity.closeImg: AppCompatImageView
    get() = findViewById(R.id.closeImg)

val Activity.backImg: AppCompatImageView
    get() = findViewById(R.id.backImg)

val Activity.mobileView: MobileEditView
    get() = findViewById(R.id.mobileView)

val Activity.obtainMobileCode: FitTextView
    get() = findViewById(R.id.obtainMobileCode)
