/*
 * Dialog that shows a screenshot with share and consult actions. The caller supplies the picture
 * through replaceImageUri or replaceBitmap. The WeChat button turns the drawable the image view
 * holds at tap time into a bitmap and shares it. The consult button opens a question web page
 * whose query comes from mbtiType or productType. replaceMbtiType can change the type after
 * construction, because the URL is built on each tap.
 */
package cc.velnomex.share.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.drawable.toBitmap

import cc.velnomex.share.databinding.LayoutScreenShotShareDialogBinding
import cc.velnomex.share.enums.ShareChannel
import cc.velnomex.share.tools.ShareTools

import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.kotlin.net.Urls
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 *Desc: 截图分享
 */

class ScreenShotShareDialog(
    context: Activity,
    private var mbtiType: String? = null,
    private val productType: String? = null
) : Dialog(context),
    DialogInterface.OnCancelListener {

    private val binding = LayoutScreenShotShareDialogBinding.inflate(layoutInflater)

    init {
        // Zero padding, full width and a transparent decor background let the layout's own shape
        // span the screen width.
        window!!.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = layoutParams
        window!!.decorView.setBackgroundColor(Color.TRANSPARENT)
        setOnCancelListener(this)
        setContentView(binding.root)

        binding.shareCloseIcon.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.shareWxFriendBtn.setOnClickListener {
            ShareTools.shareImage(
                context,
                getShareBitmap(),
                ShareChannel.wechat
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.shareConsultBtn.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                // mbtiType takes precedence over productType, and with both null the bare URL is
                // used; e.g. mbtiType X gives ASK_QUESTION?mbtiType=X.
                var nextUrl = Urls.ASK_QUESTION
                if (mbtiType != null) {
                    nextUrl = "${Urls.ASK_QUESTION}?mbtiType=${mbtiType}"
                } else if (productType != null) {
                    nextUrl = "${Urls.ASK_QUESTION}?productType=${productType}"
                }

                JumpUtil.jumpWeb(
                    context,
                    "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                    nextUrl
                )
                // Calls the cancel handler directly with null, which only dismisses the dialog.
                onCancel(null)
            }
        })
    }

    override fun onCancel(dialog: DialogInterface?) {
        dismiss()
    }

    fun replaceImageUri(imagePath: Uri) {
        binding.shareImage.setImageURI(imagePath)
    }


    /**
     * A null bitmap leaves the current image in place.
     */
    fun replaceBitmap(bitmap: Bitmap?) {
        bitmap?.let {
            binding.shareImage.setImageBitmap(bitmap)
        }

    }

    private fun getShareBitmap(): Bitmap {
        val drawable = binding.shareImage.drawable
        return drawable.toBitmap()
    }

    fun replaceMbtiType(selectedMbtiType: String?) {
        mbtiType = selectedMbtiType
    }
}
