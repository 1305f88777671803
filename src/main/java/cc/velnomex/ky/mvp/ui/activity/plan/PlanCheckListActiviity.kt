/*
 * Shows a read-only check list taken from the launching intent and lets the user save or share a
 * picture of it. initView renders the title, each question with its option rows, and the formatted
 * date. Each of the four action icons records its choice in SHARE_TYPE and then asks for picture
 * permissions. When permission is granted, the scroll view is captured as an image. onSucess then
 * reads SHARE_TYPE to decide whether to toast, share, or open another screen with the image path,
 * so SHARE_TYPE must be set before each permission request.
 */
package cc.velnomex.ky.mvp.ui.activity.plan

import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import cc.velnomex.ky.R
import cc.velnomex.share.CUtils
import cc.velnomex.share.PermissionUtils
import cc.velnomex.share.PhotoUtils
import cc.velnomex.share.ShareUtils
import cc.velnomex.share.socialhelper.social.SocialUtil

import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.entity.bean.plan.CheckList
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.kotlin.net.NetToast
import com.kotlin.ui.widget.toolbar.CommonToolBar

import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Date

class PlanCheckListActiviity : BaseModuleActivity(), PermissionUtils.PermissionGrant,
        PhotoUtils.SaveCallBack {
    override fun initView() {
        // checkList is a getter, so every access here and below deserializes the intent extra
        // again, and it throws if the extra is missing.
        findViewById<TextView>(R.id.checklistQuestion).text = checkList.title
        val questions = checkList.questions
        // Clears the group first so the question rows are not duplicated if initView runs again.
        findViewById<LinearLayout>(R.id.checklistGroup).removeAllViews()
        for (question in questions) {
            val itemView = View.inflate(this, R.layout.layout_item_checklist_question, null)
            val questionItem = itemView.findViewById<CheckedTextView>(R.id.checklistquestionItem)
            val optionGroup = itemView.findViewById<LinearLayout>(R.id.optionGroup)
            questionItem.text = question.title
            val options = question.options
            // Counts options so the last one can be found, since the loop gives no position.
            var index = 0
            for (option in options) {
                val optionItemView = View.inflate(this, R.layout.layout_item_checklist_question_option, null)
                val optionItem = optionItemView.findViewById<CheckedTextView>(R.id.checklistOptionItem)
                optionItem.text = option.title
                optionGroup.addView(optionItemView)
                // The last option shows no divider line
                if (index == options.size - 1) {
                    optionItemView.findViewById<View>(R.id.line).visibility = View.INVISIBLE
                }
                index++
            }
            findViewById<LinearLayout>(R.id.checklistGroup).addView(itemView)
        }
        // The check list date is in seconds
        val dateText = SimpleDateFormat("yyyy.MM.dd HH:mm").format(Date(checkList.date * 1000))
        findViewById<TextView>(R.id.checklistTime).text = dateText
        findViewById<CommonToolBar>(R.id.commonToolbar).initLeftIcon(CommonToolBar.Type.BLACK_CLOSE)
        findViewById<CommonToolBar>(R.id.commonToolbar).setOnParentViewClickListener(object : CommonToolBar.OnParentViewClickListener {
            override fun onLeftParentClick(view: View) {
                finish()
            }
        })
        // Each icon uses the same request code 0, and onPermissionGranted ignores the code, so
        // only SHARE_TYPE tells the four actions apart.
        findViewById<ImageView>(R.id.ivSave).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                SHARE_TYPE = DOWNLOAD
                PermissionUtils.choosePicPermissions(this@PlanCheckListActiviity,
                        this@PlanCheckListActiviity, 0)
            }

        })
        findViewById<ImageView>(R.id.ivCommunity).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                SHARE_TYPE = APP_COMMUNITY
                PermissionUtils.choosePicPermissions(this@PlanCheckListActiviity,
                        this@PlanCheckListActiviity, 0)
            }

        })
        findViewById<ImageView>(R.id.ivWX).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                SHARE_TYPE = WX
                PermissionUtils.choosePicPermissions(this@PlanCheckListActiviity,
                        this@PlanCheckListActiviity, 0)
            }

        })
        findViewById<ImageView>(R.id.ivWXC).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                SHARE_TYPE = PYQ
                PermissionUtils.choosePicPermissions(this@PlanCheckListActiviity,
                        this@PlanCheckListActiviity, 0)
            }

        })

    }

    override fun initData() {
    }

    override fun obtainLayoutId(): Int {
        return R.layout.layout_checklist_plan
    }

    override fun onStart(d: Disposable?) {
    }

    override fun onError() {
    }

    override fun onPermissionGranted(requestCode: Int) {
        // Captures the NestedScrollView and passes this activity as the SaveCallBack, so a
        // finished save arrives in onSucess with the file path.
        CUtils.savePic(false, this, PhotoUtils(), findViewById<NestedScrollView>(R.id.nestScrollView), this)
    }

    /**
     * If SHARE_TYPE still holds -1, no branch matches and the saved image is left without any
     * further action.
     */
    override fun onSucess(path: String) {
        if (SHARE_TYPE == DOWNLOAD) {
            NetToast.showToast("保存成功")
        } else if (SHARE_TYPE == PYQ) {
            // The PYQ and WX branches differ only in the boolean passed to onShareImage.
            ShareUtils.onShareImage(this, SocialUtil.INSTANCE.socialHelper, true, path)
        } else if (SHARE_TYPE == WX) {
            ShareUtils.onShareImage(this, SocialUtil.INSTANCE.socialHelper, false, path)
        } else if (SHARE_TYPE == APP_COMMUNITY) {
            var bundle = Bundle()
            bundle.putString("image", path)
            // The target activity is named by a string, and the path goes under the "image" key,
            // which that screen must read.
            JumpUtil.jump(this, "cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct", bundle)
        }
    }

    /**
     * Holds the action of the most recently tapped icon. It stays set after use, so it keeps its
     * value until another icon is tapped.
     */
    private var SHARE_TYPE = -1
    private val DOWNLOAD = 1001
    private val PYQ = 1002
    private val WX = 1003
    private val APP_COMMUNITY = 1004
    val checkList: CheckList
        get() = intent.getSerializableExtra(KEY_CKECK_LIST_DATA)!! as CheckList


    companion object {
        /**
         * Callers must put a Serializable CheckList under this key before starting the activity.
         */
        val KEY_CKECK_LIST_DATA = "KEY_CKECK_LIST_DATA"

    }

}
