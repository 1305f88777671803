/*
 * A bottom sheet for typing an announcement, with a character counter out of 200, that slides in
 * from and out to the bottom. The init block wires the close and release controls to onClick, and
 * a text watcher keeps the length counter current. Every click routed through onClick hides the
 * keyboard and dismisses the popup. Release forwards the typed text to the IReleaseAnnCallback
 * only when the text is non-empty.
 */
package cc.velnomex.ky.mvp.ui.widget.dialog.teaparty

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.widget.dialog.teaparty.callback.IReleaseAnnCallback
import cc.velnomex.ky.mvp.ui.widget.dialog.teaparty.util.PopupWindowUtil

import com.dalnotra.kotlin.utils.SoftKeyboardUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * @description  发布公告
 *
 */
class ReleaseAnnPopupWindow(var context: Context) :
    BasePopupWindow(context), View.OnClickListener {

    private val ivClose: AppCompatImageView by lazy { findViewById<AppCompatImageView>(R.id.ivClose) }
    private val tvRelease: TextView by lazy { findViewById<TextView>(R.id.tvRelease) }
    private val tvInputQuantity: TextView by lazy { findViewById<TextView>(R.id.tvInputQuantity) }
    private val etAnn: EditText by lazy { findViewById<EditText>(R.id.etAnn) }
    private val llContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.llContainer) }

    private var mReleaseCallback: IReleaseAnnCallback? = null

    init {
        setPopupGravity(Gravity.BOTTOM)
        setBackgroundColor(Color.TRANSPARENT)
        // Outside taps do not close the popup; it closes only through onClick.
        setOutSideDismiss(false)
        ivClose.setOnClickListener(this)
        tvRelease.setOnClickListener(this)
        etAnn.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // This runs on every edit; after 12 characters are typed, the counter reads 12/200.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tvInputQuantity.text = "${s?.length}/200"
            }
        })
        // When a navigation bar is showing, the container gets the content view's padding with
        // PopupWindowUtil.getHieight added at the bottom; the paddings are read from contentView
        // but applied to llContainer.
        if (PopupWindowUtil.isNavigationBarShow(getContext().window.windowManager)) {
            llContainer.setPadding(contentView.paddingLeft,
                contentView.paddingTop,
                contentView.paddingRight,
                contentView.paddingBottom + PopupWindowUtil.getHieight(getContext()))
        }
    }

    fun setReleaseCallback(releaseCallback: IReleaseAnnCallback) {
        mReleaseCallback = releaseCallback
    }

    override fun onCreateContentView(): View =
        createPopupById(R.layout.popupwindow_teaparty_release_ann)

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvRelease -> {
                // Empty text sends nothing, but the code still falls through to close the popup
                // below.
                if (!TextUtils.isEmpty(etAnn.text.toString())) {
                    mReleaseCallback?.callback(etAnn.text.toString())
                }
            }
            // This branch has no action of its own; the close falls through to the shared keyboard
            // hide and dismiss below.
            R.id.ivClose -> {

            }
        }
        // This runs for both controls, so the keyboard is always hidden before the popup goes
        // away.
        SoftKeyboardUtils.hideSoftKeyboard(context, etAnn)
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    }

}
