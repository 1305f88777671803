/*
 * Shows a bottom popup with a message, its sender's name and today's date, and lets the user save
 * or share an image of that content. Each share button stores its choice in SHARE_TYPE and then
 * requests picture permissions; on a grant, onPermissionGranted passes the scrollView to
 * CUtils.savePic with this popup as the save callback, and onSucess acts on SHARE_TYPE with the
 * saved path. Because the choice travels through that field across these callbacks, it is always
 * set before the permission request. The context is cast to Activity in several places, so the
 * constructor needs an Activity for those paths to work.
 */
package cc.velnomex.ky.mvp.ui.widget.dialog.teaparty

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.widget.dialog.teaparty.callback.IEditMessageCallback
import cc.velnomex.share.CUtils
import cc.velnomex.share.PermissionUtils
import cc.velnomex.share.PhotoUtils
import cc.velnomex.share.ShareUtils
import cc.velnomex.share.socialhelper.social.SocialUtil

import com.dalnotra.kotlin.commom.UMParams
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.kotlin.net.NetToast

import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Date

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class TeaPartyMessagePopupWindow :BasePopupWindow , View.OnClickListener , PhotoUtils.SaveCallBack,PermissionUtils.PermissionGrant{
    constructor(context: Context,message: String?,nickName:String?,teaPartyId: String) :super(context) {
        this.context = context
        this.message = message
        this.nickName=nickName
        this.teaPartyId=teaPartyId
        isOutSideDismiss = false
        // The lazy views are first resolved here, after the content view has been created by the
        // superclass constructor.
        etInputMessage?.text = message
        tvFromName.text=nickName
        initListener()

        //日期
        val strTime = SimpleDateFormat("yyyy|MM-dd").format(Date())
        val ptlongTime = strTime.split("|")
        findViewById<TextView>(R.id.teaYear).text = ptlongTime[0]
        findViewById<TextView>(R.id.teaDay).text = ptlongTime[1]

        // Logs the viewing of this popup once per construction, tagged with teaPartyId.
        UMUtils.event(RecordUtils.V3ViewTeaCallSharewishes(teaPartyId))
    }

    lateinit var context: Context

    var message: String? = null
        set(value) { field = value }
    var teaPartyId: String = ""
        set(value) { field = value }

    var nickName: String? = null
        set(value) { field = value }



    private val tvFromName: TextView by lazy { findViewById<TextView>(R.id.msgFromName) }

    private val ivClose: ImageView by lazy { findViewById<ImageView>(R.id.ivClose) }

    private val etInputMessage: TextView by lazy { findViewById<TextView>(R.id.msgContentText) }

    private val llContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.llContainer) }
    private val llShareBottom: LinearLayout by lazy { findViewById<LinearLayout>(R.id.llShareBottom) }
    /**
     * Holds the most recent share choice; at -1 no choice has been made, and onSucess then matches
     * no branch but still logs its two events.
     */
    private var SHARE_TYPE = -1
    private val DOWNLOAD = 1001
    private val PYQ = 1002
    private val WX = 1003
    private val APP_COMMUNITY = 1004// 分享至社区
    /**
     * Stored by setEditMessageCallback; none of the methods in this class read it.
     */
    private var mEditCallback: IEditMessageCallback? = null

    fun setEditMessageCallback(callback: IEditMessageCallback) {
        mEditCallback = callback
    }

    private fun initListener() {
        ivClose.setOnClickListener (this)
        findViewById<LinearLayout>(R.id.llSaveImg).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llFriend).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llWechat).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llCommunity).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.share_click).setOnClickListener(this)
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popupwindow_teaparty_message)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {
                dismiss()
            } R.id.llSaveImg -> { //保存到本地
                SHARE_TYPE = DOWNLOAD
                // The request code 0 is ignored by onPermissionGranted, so every grant leads to
                // the same save, whatever button asked for it.
                PermissionUtils.choosePicPermissions(context as Activity, this, 0)
                UMUtils.event(RecordUtils.ClkTeaCallSharewishesSharePupup(teaPartyId,Records.PTShareButtonType.BaoCunTuPian))
            } R.id.llFriend -> { //朋友圈
                SHARE_TYPE = PYQ
                PermissionUtils.choosePicPermissions(context as Activity, this, 0)
                UMUtils.event(RecordUtils.ClkTeaCallSharewishesSharePupup(teaPartyId,Records.PTShareButtonType.PengYouQuan))
            } R.id.llWechat -> { //微信好友
                SHARE_TYPE = WX
                PermissionUtils.choosePicPermissions(context as Activity, this, 0)
                UMUtils.event(RecordUtils.ClkTeaCallSharewishesSharePupup(teaPartyId,Records.PTShareButtonType.WeiXin))
            } R.id.llCommunity -> { //分享至社区
                SHARE_TYPE = APP_COMMUNITY
                PermissionUtils.choosePicPermissions(context as Activity, this, 0)
                UMUtils.event(RecordUtils.ClkTeaCallSharewishesSharePupup(teaPartyId,Records.PTShareButtonType.SheQu))
            } R.id.share_click ->{
                // This button only reveals the llShareBottom row; the save and share rows handle
                // their own clicks.
                llShareBottom.visibility = View.VISIBLE
                UMUtils.event(RecordUtils.ClkTeaCallSharewishesShare(teaPartyId))
            }
        }
    }

    override fun onCreateShowAnimation() = AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()

    override fun onCreateDismissAnimation() = AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()

    override fun onStart(d: Disposable) {
    }

    override fun onSucess(path: String) {
        // Both analytics events fire on every successful save, before the branch on SHARE_TYPE, so
        // a plain download is counted the same way as a share.
        UMUtils.onEvent(context, UMParams.clk_tea_play_sharewishes, UMUtils.getMap(UMParams.tea_id,teaPartyId))
        UMUtils.event(RecordUtils.ClkTeaPlaySharewishes(teaPartyId))
        when (SHARE_TYPE) {
            DOWNLOAD -> {
                NetToast.showToast("保存成功")
            }
            PYQ -> {
                // The boolean given to onShareImage is true only for PYQ and false for WX, and
                // both share the same saved image path.
                ShareUtils.onShareImage(context as Activity, SocialUtil.INSTANCE.socialHelper, true, path)
            }
            WX -> {
                ShareUtils.onShareImage(context as Activity, SocialUtil.INSTANCE.socialHelper, false, path)
            }
            APP_COMMUNITY -> {
                val bundle = Bundle()
                // The community screen receives the saved image path under the key image.
                bundle.putString("image", path)
                JumpUtil.jump(getContext(),"cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct" ,bundle)
            }
        }
    }

    override fun onError() {

    }

    override fun onPermissionGranted(requestCode: Int) {
        // The scrollView is the view handed to savePic, and this popup receives the onSucess or
        // onError result.
        CUtils.savePic(false, context as Activity, PhotoUtils(), findViewById(R.id.scrollView),this)
    }
}
