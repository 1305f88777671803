/*
 * Shows a dialog-style screen for an InputInfo taken from the launching intent, and lets the user
 * save or share an image of its content. initView fills the header image, the text and an HTML
 * hint. It then wires four buttons, and each one stores a target in SHARE_TYPE and asks for
 * picture permissions. After permission is granted, onPermissionGranted hands the scroll content
 * to CUtils.savePic. The returned path comes back through onSucess, which branches on SHARE_TYPE.
 * A button has to set SHARE_TYPE before it requests permission, because the later callback reads
 * whatever value was stored last.
 */
package cc.velnomex.ky.mvp.ui.activity.plan

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView

import cc.velnomex.ky.R
import cc.velnomex.share.CUtils
import cc.velnomex.share.PermissionUtils
import cc.velnomex.share.PhotoUtils
import cc.velnomex.share.ShareUtils
import cc.velnomex.share.socialhelper.social.SocialUtil

import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.entity.bean.plan.InputInfo
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.Storage
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.webview.RichHtmlWeb
import com.kotlin.net.NetToast
import com.kotlin.ui.widget.toolbar.CommonToolBar

import io.reactivex.disposables.Disposable

class PlanInputDialogActivity : BaseModuleActivity(), PhotoUtils.SaveCallBack, PermissionUtils.PermissionGrant {
    /**
     * Holds which button started the current save. It stays -1 until a button is tapped, and -1
     * matches no branch in onSucess, so a callback in that state does nothing.
     */
    private var SHARE_TYPE = -1
    private val DOWNLOAD = 1001
    private val PYQ = 1002
    private val WX = 1003
    private val APP_COMMUNITY = 1004

    companion object{
        private val KEY_INPUT_DATA = "KEY_INPUT_DATA"

        /**
         * Exposes the private extra key so callers can store the InputInfo under the same name
         * that getInput reads.
         */
        fun getKEY_INPUT_DATA(): String {
            return KEY_INPUT_DATA
        }
    }
    /**
     * Reads the extra on every call. The non-null cast throws if the intent has no InputInfo under
     * KEY_INPUT_DATA, so initView fails when the screen is started without one.
     */
    fun getInput():InputInfo{
        return intent.getSerializableExtra(KEY_INPUT_DATA) as InputInfo
    }
    override fun obtainLayoutId(): Int {
        return  R.layout.layout_plan_input_dialog
    }

    override fun onStart(d: Disposable?) {
    }

    override fun onError() {
    }

    override fun initView() {
        ImageLoader.loadHeader(this,R.drawable.ic_temp_message_avator,findViewById<AppCompatImageView>(R.id.inputImg))

        findViewById<TextView>(R.id.inputText).text = getInput().text
        val contentHtml = Storage.getInstance().getAssetsHtml("hint.html")
        findViewById<RichHtmlWeb>(R.id.richHtml).loadUrl(contentHtml,getInput().message)

        findViewById<CommonToolBar>(R.id.commonToolbar).initLeftIcon(CommonToolBar.Type.BLACK_CLOSE)
        findViewById<CommonToolBar>(R.id.commonToolbar).setOnParentViewClickListener(object : CommonToolBar.OnParentViewClickListener {
            override fun onLeftParentClick(view: View?) {
                finish()
            }
        })
        findViewById<ImageView>(R.id.ivSave).setOnClickListener(object :KYClickListener(){
            override fun dealClick(v: View?) {
                SHARE_TYPE = DOWNLOAD
                // All four buttons share request code 0, so SHARE_TYPE, not the code, tells the
                // later callback which action to finish.
                PermissionUtils.choosePicPermissions(this@PlanInputDialogActivity, this@PlanInputDialogActivity, 0)
            }
        })
        findViewById<ImageView>(R.id.ivCommunity).setOnClickListener(object :KYClickListener(){
            override fun dealClick(v: View?) {
                SHARE_TYPE = APP_COMMUNITY
                PermissionUtils.choosePicPermissions(this@PlanInputDialogActivity, this@PlanInputDialogActivity, 0)
            }
        })

        findViewById<ImageView>(R.id.ivWX).setOnClickListener(object :KYClickListener(){
            override fun dealClick(v: View?) {
                SHARE_TYPE = WX
                PermissionUtils.choosePicPermissions(this@PlanInputDialogActivity, this@PlanInputDialogActivity, 0)
            }
        })
        findViewById<ImageView>(R.id.ivWXC).setOnClickListener(object :KYClickListener(){
            override fun dealClick(v: View?) {
                SHARE_TYPE = PYQ
                PermissionUtils.choosePicPermissions(this@PlanInputDialogActivity, this@PlanInputDialogActivity, 0)
            }
        })

    }



    override fun onPermissionGranted(requestCode: Int) {
        // Passes the NestedScrollView to CUtils.savePic together with a new PhotoUtils and this
        // activity as SaveCallBack, so the resulting path arrives in onSucess.
        CUtils.savePic(false,this, PhotoUtils(), findViewById<NestedScrollView>(R.id.nestScrollView) as ViewGroup?, this)
    }

    override fun onSucess(path: String?) {
        // For DOWNLOAD the image path has already been returned, so this branch only shows a
        // toast.
        if (SHARE_TYPE == DOWNLOAD) {
            NetToast.showToast("保存成功")
        } else if (SHARE_TYPE == PYQ) {
            // PYQ and WX use the same sharing call and differ only in the boolean flag, which is
            // true for PYQ and false for WX.
            ShareUtils.onShareImage(this, SocialUtil.INSTANCE.socialHelper, true, path)
        }else if (SHARE_TYPE == WX) {
            ShareUtils.onShareImage(this, SocialUtil.INSTANCE.socialHelper, false, path)
        }else if (SHARE_TYPE == APP_COMMUNITY) {
            // For APP_COMMUNITY the path is sent under the "image" key to the activity named by
            // the class string, so that screen must read this key.
            val bundle = Bundle()
            bundle.putString("image", path)
            JumpUtil.jump(
                this,
                "cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct",
                bundle
            )
        }
    }

    override fun initData() {

    }
}
