/*
 * Popup that lets the user switch a mood's publish visibility between two fixed choices. Each
 * button reports its value to the constructor's callback and then closes the popup. Button texts
 * and click handlers are wired in the initializer. The caller may call initOffset with the anchor
 * view to set the vertical offset, and the overridden hooks supply the layout and the
 * slide-and-fade animations.
 */
package cc.velnomex.ky.mvp.ui.activity.mood.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.mood.data.MoodPublishVisibility

import com.dalnotra.kotlin.utils.KYClickListener
import com.warkiz.widget.SizeUtils

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 修改可见状态的弹窗
 */
class MoodChangeVisibilityPopupWindow(val context: Context, val callBack: IChangeMoodVisibilityCallBack): BasePopupWindow(context) {

    /**
     * Looked up lazily on first use, which already happens inside the initializer.
     */
    private val button1 by lazy { findViewById<TextView>(R.id.popMoodChangeVisibility1) }

    private val button2 by lazy { findViewById<TextView>(R.id.popMoodChangeVisibility2) }

    /**
     * Tapping outside closes the popup without calling the callback.
     */
    init {
        isOutSideDismiss = true
        button1.text = MoodPublishVisibility.JUST_FOCUS_ME.text
        button2.text = MoodPublishVisibility.PRIVATE.text
        button1.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                callBack.onVisibilityUpdate(MoodPublishVisibility.JUST_FOCUS_ME)
                dismiss()
            }
        })
        button2.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                callBack.onVisibilityUpdate(MoodPublishVisibility.PRIVATE)
                dismiss()
            }
        })
        setBackgroundColor(Color.parseColor("#00000000"))
    }

    /**
     * The offset moves the popup up by its own measured height, a 16dp gap and the anchor's
     * height. Example: a 120px popup, 16dp = 48px at density 3 and a 100px anchor give offsetY =
     * -268. The anchor must already be laid out, or its height adds nothing.
     */
    fun initOffset(anchorView: View) {
        preMeasure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Uses the popup's own context from BasePopupWindow, not the constructor property
        offsetY = -preMeasureHeight - SizeUtils.dp2px(getContext(), 16F) - anchorView.height
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popupwindow_mood_publish_change_vibility)
    }

    /**
     * Slides up from the bottom while fading in; the dismiss animation reverses this.
     */
    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .withAlpha(AlphaConfig.IN)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .withAlpha(AlphaConfig.OUT)
            .toDismiss()
    }
}
