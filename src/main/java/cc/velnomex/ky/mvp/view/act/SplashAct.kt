/*
 * Shows a splash image that fades in and then opens the audio playback screen. initView sets a
 * white status bar, loads the image, starts it at 30% opacity and animates it to full opacity over
 * two seconds. When the animation ends, the callback starts AudioPlayActivity and finishes the
 * splash so that Back does not return to it.
 */
package cc.velnomex.ky.mvp.view.act

import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import cc.velnomex.ky.mvp.R
import com.kennyc.view.MultiStateView
import com.garrilor.mvp.kotlin.base.BaseSimpleActivity
import com.garrilor.mvp.kotlin.utils.AnimCBack
import com.garrilor.mvp.kotlin.utils.loadImage
import com.garrilor.mvp.kotlin.utils.onAnimatorListener
import com.garrilor.mvp.kotlin.utils.setStatusBarWhite

open class SplashAct : BaseSimpleActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_splash
    }

    override fun initView() {
        super.initView()

        setStatusBarWhite()

        //设置图片
        findViewById<AppCompatImageView>(R.id.iv).loadImage(this,R.mipmap.splash)
        //透明度动画

        findViewById<AppCompatImageView>(R.id.iv).alpha = 0.3f
        findViewById<AppCompatImageView>(R.id.iv).animate().setDuration(2000).alpha(1f).setListener(onAnimatorListener(object :AnimCBack(){
            override fun end() {
                startActivity(AudioPlayActivity::class.java)
                finish()
            }
        })).start()

    }

    /**
     * This screen has no back view or multi-state view, so both getters return null.
     */
    override fun getBackView(): RelativeLayout? {
        return null
    }

    override fun getMultiStateView(): MultiStateView? {
        return null
    }
}
