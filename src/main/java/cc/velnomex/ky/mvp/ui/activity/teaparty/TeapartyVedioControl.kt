/*
 * A custom image view that also implements IMediaController, so it can sit in a layout like any
 * image view and be passed where that controller type is expected. @JvmOverloads generates the
 * shorter Java constructors, including the (context, attrs) form that layout inflation calls.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.MediaController

import androidx.appcompat.widget.AppCompatImageView

import com.dalnotra.kotlin.widget.media.IMediaController

/**
 * 视频控制器
 */
class TeapartyVedioControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
)
    : AppCompatImageView(context, attrs, defStyleAttr), IMediaController {
    override fun show(timeout: Int) {
        TODO("Not yet implemented")
    }

    override fun isShowing(): Boolean {
        TODO("Not yet implemented")
    }

    override fun setAnchorView(view: View?) {
        TODO("Not yet implemented")
    }

    override fun setMediaPlayer(player: MediaController.MediaPlayerControl?) {
        TODO("Not yet implemented")
    }

    override fun show() {
        TODO("Not yet implemented")
    }

    override fun hide() {
        TODO("Not yet implemented")
    }

    override fun showOnce(view: View?) {
        TODO("Not yet implemented")
    }
}
