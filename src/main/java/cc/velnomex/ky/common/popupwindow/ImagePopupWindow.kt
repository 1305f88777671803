/*
 * Shows one drawable image in a popup whose image view is sized to the given width and height. The
 * popup has a fully transparent background, fades in on show and out on dismiss, and closes on an
 * outside touch. init looks up and edits the image view at once, so the view from
 * onCreateContentView must already exist by then.
 */
package cc.velnomex.ky.common.popupwindow

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.RelativeLayout
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class ImagePopupWindow(@get:JvmName("getContext_2") val context: Context,
                       val imgRes: Int, //显示的图片资源id
                       val imageWidth: Int,
                       val imageHeight: Int
) : BasePopupWindow(context) {

    private val imageView: ImageView by lazy {
        findViewById<ImageView>(cc.velnomex.ky.R.id.popupwindowSingleImage)
    }

    init{
        isOutSideDismiss = true
        (imageView.layoutParams as RelativeLayout.LayoutParams).apply {
            width = imageWidth
            height = imageHeight
        }.also { layoutParams ->
            imageView.layoutParams = layoutParams
        }

        imageView.setImageResource(imgRes)

        setBackgroundColor(Color.parseColor("#00000000"))
    }

    override fun onCreateContentView(): View =
            createPopupById(cc.velnomex.ky.R.layout.popupwindow_single_image)

    override fun onCreateShowAnimation(): Animation =
            AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow()

    override fun onCreateDismissAnimation(): Animation =
            AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss()
}
