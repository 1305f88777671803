/*
 * Hosts a bottom input screen for typing text, mentioning users and attaching one image,
 * configured by a KYCommonInputConfig read from the launching intent. Results go through
 * BottomInputActUtil, keyed by the config's identity. Text and a preview image are prefilled after
 * the input view is laid out. Sending runs through checkUploadImg, which uploads a picked local
 * image first and then calls doSend; its success callback sets hasSend and closes the screen. A
 * keyboard listener closes the screen when the keyboard hides, unless isWaitingActBack marks that
 * a picker or search screen was opened; an unsent close reports the draft in onDestroy.
 */
package com.dalnotra.kotlin.view.activity.commonInput.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.dalnotra.kotlin.R
import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.databinding.ActivityCommonBottomInputBinding
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KeyboardStateObserver
import com.dalnotra.kotlin.utils.atiInsertText
import com.dalnotra.kotlin.utils.formatAtText
import com.dalnotra.kotlin.utils.imageselector.BaseUploadImageListener
import com.dalnotra.kotlin.utils.imageselector.ImageSelectorUtils
import com.dalnotra.kotlin.view.activity.commonInput.bean.KYCommonInputConfig
import com.dalnotra.kotlin.view.activity.commonInput.iview.IKYCommonInputView
import com.dalnotra.kotlin.view.activity.commonInput.presenter.KYCommonInputPre
import com.dalnotra.kotlin.view.activity.commonInput.utils.BottomInputActUtil
import com.kotlin.net.NetToast

class KYCommonInputAct : BModuleMVPActivity<IKYCommonInputView, KYCommonInputPre>(), IKYCommonInputView {
    private lateinit var binding: ActivityCommonBottomInputBinding
    override fun obtainLayoutId(): View {
        binding = ActivityCommonBottomInputBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    private var inputConfig: KYCommonInputConfig? = null
    override fun initData(bundle: Bundle?) {
        inputConfig = JumpUtil.getDataFromIntent(intent, KYCommonInputConfig::class.java)
        // A null config or an empty identity closes the screen at once, since every send and draft
        // report needs the identity.
        if (inputConfig == null || inputConfig?.identity?.isEmpty() == true) {
            onBackPressed()
            return
        }
        // Posting defers the prefill until the input view is attached; the caret is set after
        // formatAtText so the length it reads includes the prefilled text.
        binding.commonBottomInputMain.post {
            //是否预显示图片
            inputConfig?.previewLocalPath?.let { showPreviewPic(it) }
            //是否预显示文字
            formatAtText(
                binding.commonBottomInputMain,
                inputConfig?.input ?: ""
            )
            //定位到最后
            binding.commonBottomInputMain.inputView?.setSelection(binding.commonBottomInputMain.inputView?.text?.length ?: 0)
            //是否有hint
            binding.commonBottomInputMain.inputView?.hint = inputConfig?.hint ?: ""
        }
    }

    override fun initView() {
        binding.commonBottomInputRoot.setOnClickListener { onBackPressed() }
        binding.commonBottomInputMain.setOnClickListener { /*多余添加 为了屏蔽点击穿透*/ }
        binding.commonBottomInputMain.updateInputEnable(true, 0L)
        //输入view
        val inputBar = binding.commonBottomInputMain
        //软键盘工具通知
        keyboardObserver.run()
        inputBar.apply {
            onSendInputMsgCallback = { checkUploadImg(it) }
            // The flag is set before opening the picker so the keyboard hide caused by leaving
            // this screen does not trigger onBackPressed.
            onClickImgCallback = {
                isWaitingActBack = true
                ImageSelectorUtils.getInstance().helper.onChoosePhoto(this@KYCommonInputAct, 1)
            }
        }
        inputBar.requestFocus()
    }

    private var localImagePath: String? = null
    /**
     * hasSend is set before closing so that onDestroy skips the draft report for a completed send.
     */
    private val onSendSuccess = {
        runOnUiThread {
            hasSend = true
            onBackPressed()
        }
    }

    /**
     * 发送
     */
    private fun doSend(inputString: String, netImageUrl: String = "") {
        runOnUiThread {
            inputConfig?.identity?.let {
                BottomInputActUtil.onSend(
                    it,
                    inputString,
                    netImageUrl,
                    onSendSuccess
                )
            }
        }
    }

    /**
     * 检查图片是否存在 如果存在得先上传
     */
    private fun checkUploadImg(input: String) {
        // The local copy lets the null check smart-cast the mutable field for the upload call.
        val localImagePath = localImagePath
        if (localImagePath.isNullOrEmpty()) {
            doSend(input)
        } else {
            NetToast.showToast("图片上传中")
            ImageSelectorUtils.getInstance().upload.uploadImage(
                listOf(localImagePath),
                this@KYCommonInputAct,
                object :
                    BaseUploadImageListener {
                    // An upload error only shows a toast; nothing is sent and the screen stays
                    // open with the draft.
                    override fun onError(info: String) { runOnUiThread { NetToast.showToast(info.ifEmpty { "图片上传失败" }) } }
                    override fun onComplete(uploadedImageUrl: List<String>?) {
                        // Only the first uploaded path is used, joined to a fixed host prefix; a
                        // null or empty list sends with an empty image URL, same as a text-only
                        // send.
                        val netImageUrl =
                            if ((uploadedImageUrl?.size ?: 0) > 0) "https://cdn-public.cdn-host.example/${uploadedImageUrl?.get(0) ?: ""}" else ""
                        doSend(input, netImageUrl)
                    }
                }
            )
        }
    }


    //软键盘工具 处理自动关闭
    var isFirstSet = true

    private val keyboardObserver = Runnable {
        KeyboardStateObserver.getKeyboardStateObserver(this).apply {
            setKeyboardVisibilityListener(object : KeyboardStateObserver.OnKeyboardVisibilityListener {
                override  fun onKeyboardShow() {
                    //显示键盘
                    if (ActivityUtils.getTopActivity() == this@KYCommonInputAct) {
                        // The waiting flag is cleared only when this screen is the top activity
                        // again, i.e. after returning from the picker or user search.
                        isWaitingActBack = false
                    }
                }

                override  fun onKeyboardHide() {
                    //隐藏键盘
                    if (isFirstSet){
                        isFirstSet = false
                        return
                    }
                    if (!isWaitingActBack){
                        onBackPressed()
                    }
                }
            })
            // 第一次 hide 状态屏蔽
            ignoreFirstHideEvent = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data, such as a cancelled pick, are ignored entirely.
        if (data == null) return
        val inputBar = binding.commonBottomInputMain
        // Every result with data is passed to atiInsertText; only the photo request code is then
        // treated as an image pick.
        atiInsertText(resultCode, data, inputBar)
        try {
            if (requestCode == ImageSelectorUtils.getInstance().helper.RC_CHOOSE_PHOTO) {
                val pics: MutableList<String> = ImageSelectorUtils.getInstance().helper.obtainPathResultBase(data)
                // Only the first picked path is previewed, matching the single image requested in
                // initView.
                if (pics.isNotEmpty()) showPreviewPic(pics[0])
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun showPreviewPic(picUrl: String) {
        // Storing the path here is what makes a later send upload the image first; a new pick
        // replaces the previous one.
        localImagePath = picUrl
        binding.commonBottomInputMain.picAndInputManager.setPreviewImg(picUrl)
    }


    var isWaitingActBack = false

    override fun initListener() {
        // Opens the user search screen for a result with request code 3, flagging the wait so the
        // keyboard hide does not close this screen.
        binding.commonBottomInputMain.onAtCallback = {
            isWaitingActBack = true
            JumpUtil.jumpResult(
                this,
                "cc.velnomex.kymeditation.fennotra.view.activities.community.SearchFollowUserAct",
                3
            )
        }
    }

    override fun createPresenter(): KYCommonInputPre {
        return KYCommonInputPre()
    }


    private var hasSend = false
    override fun onDestroy() {
        // Any close without a successful send, including the back press from a keyboard hide,
        // reports the formatted text and local image path as a draft.
        if (!hasSend) {
            //识别内部关闭
            inputConfig?.identity?.let {
                val uploadFormatText: String = binding.commonBottomInputMain.getUploadFormatText()
                BottomInputActUtil.onComplete(it, uploadFormatText, localImagePath ?: "")
            }
        }
        binding.commonBottomInputMain.removeCallbacks {
            keyboardObserver
        }
        super.onDestroy()
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // Closes with no enter animation and the alpha exit animation for the leaving screen.
        overridePendingTransition(
            0, R.anim.exit_alpha
        )
    }
}
