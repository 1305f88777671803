/*
 * Composes and publishes a post on an MBTI subject: it loads the subject header on start, then
 * collects an MBTI type, a title, a body with @mentions and a sortable photo grid. Sending first
 * uploads any chosen photos through ImageSelectorUtils and collects the resulting URLs in
 * imgHasUpload. submitTextAndImage then hands everything to the presenter, whose reply arrives in
 * onSendMbtiTopicResonpsed. Mentions are tracked as ranges in the AitEditText's mRangeManager:
 * insertText adds them and whenDelText drops or shifts them before each edit. The boolSel flag
 * links onAtBack and onTextChanged so that an '@' put back by code does not reopen the picker.
 */
package cc.velnomex.ky.mvp.model.mbti

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import cc.velnomex.ky.databinding.LayoutMbtiSendTopicBinding
import cc.velnomex.ky.mvp.model.mbti.api.HttpPublishFamousImpl
import cc.velnomex.ky.mvp.model.mbti.bean.SendMbtiResultBean
import cc.velnomex.ky.mvp.ui.activity.activity.bean.MbtiSubjectBean
import cc.velnomex.ky.mvp.ui.widget.MbtiVoteView
import com.app.component.constant.IntentKeyStringConstant
import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.imageselector.BaseUploadImageListener
import com.dalnotra.kotlin.utils.imageselector.ImageSelectorUtils
import com.kotlin.ui.widget.ait.AitEditText
import com.kotlin.ui.widget.ait.model.UserBean
import com.dalnotra.kotlin.widget.dialog.common.DialogHelper
import com.dalnotra.kotlin.widget.dialog.common.OnOptionListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.sortablePhoto.SortablePhotoLayout
import com.velnomex.bridge.router.RouteCallBack
import com.velnomex.bridge.router.RouteRequest
import com.velnomex.bridge.router.RouteResult
import com.velnomex.bridge.router.Router
import com.velnomex.bridge.router.RouterUtils
import com.kotlin.net.NetToast
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.ait.model.FormatRangBean

/**
 * mbti 发帖
 */
@Router(path = "mbti/send/topic")
class MbtiSendTopicActivity : BModuleMVPActivity<IMbtiSendView, MbtiSendPresenter>(),
    IMbtiSendView {

    /**
     * Assigned in obtainLayoutId. Every other method reads it, and reading it before that
     * inflation throws.
     */
    lateinit var binding: LayoutMbtiSendTopicBinding
    /**
     * Set by onAtBack when it re-inserts a bare '@', so the next single-character insert is
     * absorbed by resetting the flag instead of opening the picker.
     */
    private var boolSel = false

    /**
     * Uploaded image URLs for the current submission. submitMbti clears it each time, so a second
     * send never carries URLs from an earlier attempt.
     */
    private val imgHasUpload = ArrayList<String>()

    /**
     * Body length shown as the limit by setTvContentSumUI.
     */
    private val maxSum: Int = 800

    /**
     * Read from the launching intent on every access. The !! throws if the extra is absent, so
     * this screen must be opened with SUBJECT_ID.
     */
    val subjectId: String
        get() =
            intent?.getStringExtra(IntentKeyStringConstant.SUBJECT_ID)!!

    override fun initData(bundle: Bundle?) {
        // The subject details come back in onMbtiSubjectResponsed.
        presnenter?.requestMbtiSubjectDetail(subjectId)
    }

    override fun initView() {
        // Routes the photo grid's add, delete, tap and reorder events to imgDelegate.
        binding.picSelector.delegate = imgDelegate
        // Pads by the top bar and navigation bar heights so the content clears the system bars.
        binding.rootParent.setPadding(0, DeviceTools.getOnlyTopBarHeight(), 0, DeviceTools.getNavigationBarHeight())
    }

    override fun initListener() {
        binding.famousMbtiBackBtn.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                onBackPressed()
            }
        })
        // Changing the chosen type re-evaluates the send button state.
        binding.mbtiVoteView.setTypeListener(object : MbtiVoteView.TypeChangeListener {
            override fun onTypeChange(type: String) {
                setSendBtnEnable()
            }
        })
        binding.titleEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Shows the current title length over a fixed 20, e.g. "7/20". The 20 here is display
            // text only.
            override fun afterTextChanged(edit: Editable?) {
                edit?.let {
                    binding.titleTextCount.text =
                        "${edit.length}/20"
                }
            }
        })

        binding.aitEditText.addTextChangedListener(object : TextWatcher {
            // This runs while the old text is still intact, so mention ranges are adjusted against
            // pre-edit positions. after - count is the net length change: replacing 2 characters
            // with 5 shifts later ranges by +3. The start < length check skips edits that begin at
            // the very end.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                //此时Span还没有删除
                if (start < binding.aitEditText.text!!.length) {
                    //如果删除内容包含Span就删掉整个Span并且调整以后的位置
                    whenDelText(start, start + count, after - count)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only single-character changes, such as a typed key, are inspected. A
                // multi-character paste, or a mention inserted by insertText, never opens the
                // picker.
                if (count == 1) {
                    if (TextUtils.isEmpty(s))
                        return
                    val item = s.toString()[start]
                    val selectorStart: Int = binding.aitEditText.selectionStart
                    //跳转到选择@的界面
                    if (boolSel) {
                        // A pending boolSel means this character is the '@' that onAtBack put
                        // back, so the flag is consumed and nothing is routed.
                        boolSel = false
                    } else {
                        when (item) {
                            '@' -> {
                                val request = RouteRequest(3)
                                // Opens the follow-search route. The chosen result's data is cast
                                // to UserBean and passed to onAtBack.
                                RouterUtils.routeWithCallback("search/follow", null, object : RouteCallBack(request) {
                                    override fun onRouteBack(routeResult: RouteResult?) {
                                        routeResult?.let {
                                            this@MbtiSendTopicActivity.onAtBack(routeResult.data as UserBean)
                                        }
                                    }
                                })

                                // The typed '@' is removed immediately, and onAtBack later inserts
                                // either a styled mention or the '@' again. For example, typing
                                // '@' at index 4 leaves the cursor at 5, so the range 4..5 is
                                // deleted.
                                if (selectorStart > 0)
                                    binding.aitEditText.text?.delete(selectorStart - 1, selectorStart)
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // After every body edit, the counter and the send button are refreshed.
                setTvContentSumUI()
                setSendBtnEnable()
            }
        })

        binding.sendFamousMbtiBtn.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                // Validation uses upLoadAtFormatStr, so mentions count in their upload form. A
                // body of "  hi  " trims to 2 characters and is rejected.
                if (TextUtils.isEmpty(binding.mbtiVoteView.selectedType)) {
                    NetToast.showToast("未选择MBTI类型")
                    return
                }
                val contentFormat = binding.aitEditText.upLoadAtFormatStr.trim()
                if (contentFormat.length < 5) {
                    NetToast.showToast("正文不能小于五个字")
                    return
                }

                submitMbti()
            }

        })
    }

    private fun submitMbti() {
        // The loading indicator shown here is dismissed either in uploadImg's onError or in
        // onSendMbtiTopicResonpsed.
        val list = binding.picSelector.data
        imgHasUpload.clear()
        showLoading()
        if (list == null || list.isEmpty()) {
            submitTextAndImage()
        } else {
            uploadImg(list)
        }
    }

    private fun uploadImg(list: java.util.ArrayList<String>) {
        ImageSelectorUtils.getInstance().upload.uploadImage(list, this, object : BaseUploadImageListener {
            override fun onComplete(imgUrlList: MutableList<String>?) {
                // Both callbacks hop to runOnUiThread, so view reads and the presenter call run on
                // the main thread.
                runOnUiThread(Runnable {
                    if (imgUrlList != null)
                        // Each returned path gets a fixed host prefix. A null list still submits,
                        // just without images.
                        imgHasUpload.addAll(imgUrlList.map { "https://cdn-public.app.example/$it" })
                    submitTextAndImage()
                })
            }

            override fun onError(info: String) {
                runOnUiThread(Runnable {
                    // On failure nothing is submitted and loading ends, so the user can press send
                    // again.
                    NetToast.showToast("图片上传失败：$info")
                    dismissLoading()
                })
            }
        })
    }

    //提交图文内容
    private fun submitTextAndImage() {
        val title = binding.titleEditText.text.toString()
        val content = binding.aitEditText.upLoadAtFormatStr
        val contents = arrayListOf<HttpPublishFamousImpl.BizContent>()
        // The whole body is sent as a single BizContent carrying the mention-formatted text.
        contents.add(HttpPublishFamousImpl.BizContent(0, content))
        // toIntOrNull yields null for a non-numeric subject id instead of throwing.
        presnenter?.sendMbtiTopic(
            title,
            this@MbtiSendTopicActivity.imgHasUpload,
            this@MbtiSendTopicActivity.subjectId.toIntOrNull(),
            null, null, null,
            contents,
            null, null, null, null,
            binding.mbtiVoteView.selectedType
        )
    }

    override fun onBackPressed() {
        // The screen closes directly only when the type, title, body and photo list are all empty.
        // Otherwise a confirmation dialog is shown.
        val selectType: String? = binding.mbtiVoteView.selectedType
        val titleText = binding.titleEditText.text.toString()
        val edit: String = binding.aitEditText.upLoadAtFormatStr
        val imgList = binding.picSelector.data
        if (TextUtils.isEmpty(selectType) && TextUtils.isEmpty(titleText) && TextUtils.isEmpty(edit)
            && (imgList == null || imgList.isEmpty())
        ) {
            finish()
            return
        }

        //已编辑过内容
        DialogHelper.showOptionDialog(
            this, "是否取消编辑？",
            "取消编辑后已编辑的内容将不会保留",
            "是",
            "否", object : OnOptionListener {
                // "是" discards the draft and closes. "否" does nothing and keeps editing.
                override fun onLeft() {
                    finish()
                }

                override fun onRight() {

                }

            })
    }

    private fun setSendBtnEnable() {
        val selectType: String? = binding.mbtiVoteView.selectedType
        val contentFormat = binding.aitEditText.upLoadAtFormatStr

        // On when both the type and the body are non-empty. Only isSelected and the text colour
        // change, so taps still reach the send listener, which repeats the checks with the
        // stricter 5-character rule.
        val isTurnOn = !(TextUtils.isEmpty(selectType) || TextUtils.isEmpty(contentFormat))
        binding.sendFamousMbtiBtn.isSelected = isTurnOn
        binding.sendFamousMbtiBtn.setTextColor(
            Color.parseColor(
                if (isTurnOn) "#FFFFFF" else "#4d000000"
            )
        );
    }

    /**
     * @提人页面后插入数据
     */
    fun onAtBack(strings: UserBean) {
        // An empty userId is treated as no user chosen: the removed '@' is restored and boolSel
        // marks it. Otherwise a mention is inserted at the cursor, since passing 0 means "use the
        // selection".
        if (TextUtils.isEmpty(strings.userId)) {
            boolSel = true
            val selectorStart: Int = binding.aitEditText.selectionStart
            binding.aitEditText.editableText.insert(selectorStart, "@")
        } else insertText(binding.aitEditText, strings, 0)
    }


    /**
     * 创建@文本
     */
    private fun insertText(view: View, userBean: UserBean?, selectStart: Int) {
        // A selectStart of 0 is replaced by the cursor position. With the cursor at 3 and a
        // 5-character name, the name occupies 3..8 and both the colour span and the range bean
        // cover 3..8. The range bean keeps the upload form so it can be matched to that text. end
        // is clamped to the text length.
        userBean ?: return
        if (view is AitEditText) {
            val name = userBean.showText()
            val uploadFormat = userBean.uploadFormatText()
            val color = userBean.color()
            val et = view as TextView
            val text = et.text as Editable
            var start = selectStart
            if (start == 0)
                start = et.selectionStart
            var end = start + name.length
            text.insert(start, name)
            if (end > text.length) {
                end = text.length
            }

            val span = ForegroundColorSpan(Color.parseColor(color))
            // EXCLUSIVE_EXCLUSIVE keeps characters typed at either edge of the mention from taking
            // its colour.
            text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val bean = FormatRangBean(start, end).apply {
                this.uploadFormatText = uploadFormat
            }
            (et as AitEditText).mRangeManager.add(bean)
        }
    }

    /**
     * Ranges that bean.isWrapped reports as inside the edited span are removed. Ranges starting at
     * or after end move by after. For example, deleting 2 characters at index 3 gives start 3, end
     * 5 and after -2, so a range at 10..15 becomes 8..13.
     */
    private fun whenDelText(start: Int, end: Int, after: Int) {
        val iterator = binding.aitEditText.mRangeManager.iterator()
        while (iterator.hasNext()) {
            val bean = iterator.next()

            if (bean.isWrapped(start, end)) {
                //删除包含在内的Span
                iterator.remove()
                continue
            }
            //删除位置在Span之前 Span位置顺移
            if (bean.from >= end) {
                bean.setOffset(after)
            }
        }
    }

    /**
     * Within the limit this shows characters used, e.g. "120/800". Over the limit it shows the
     * negative remainder, e.g. 812 characters gives "-12/800", with the part before the slash
     * coloured red.
     */
    private fun setTvContentSumUI() {
        val content = binding.aitEditText.text.toString().length
        val remain = maxSum - content
        if (remain < 0) {
            val text = String.format("%s/%s", remain, maxSum)
            val index = text.indexOf("/")
            val sp = SpannableString(text)
            sp.setSpan(
                ForegroundColorSpan(Color.parseColor("#E38282")),
                0,
                index,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.aitTextCount.text = sp
        } else {
            binding.aitTextCount.text = String.format("%s/%s", content, maxSum)
        }
    }

    private val imgDelegate = object : SortablePhotoLayout.Delegate {
        override fun onClickAddNinePhotoItem(
            sortableNinePhotoLayout: SortablePhotoLayout?,
            view: View?,
            position: Int,
            models: ArrayList<String>?,
        ) {
            // Opens the chooser limited to the free slots: a maxItemCount of 9 with 4 items allows
            // 5. The picked paths return in onActivityResult.
            ImageSelectorUtils.getInstance().helper.onChoosePhoto(this@MbtiSendTopicActivity,
                binding.picSelector.maxItemCount - binding.picSelector.itemCount)
        }

        override fun onClickDeleteNinePhotoItem(
            sortableNinePhotoLayout: SortablePhotoLayout?,
            view: View?,
            position: Int,
            model: String?,
            models: ArrayList<String>?,
        ) {
            // Removes only the local grid item. Nothing has been uploaded yet at this point.
            binding.picSelector.removeItem(position)
        }

        override fun onClickNinePhotoItem(
            sortableNinePhotoLayout: SortablePhotoLayout?,
            view: View?,
            position: Int,
            model: String?,
            models: ArrayList<String>?,
        ) {

        }

        override fun onNinePhotoItemExchanged(
            sortableNinePhotoLayout: SortablePhotoLayout?,
            fromPosition: Int,
            toPosition: Int,
            models: ArrayList<String>?,
        ) {
            // Reordering changes the grid's data order, which is the order uploaded at submit
            // time.
            NetToast.showToast("排序发生变化")
        }
    }

    override fun obtainLayoutId(): View {
        binding = LayoutMbtiSendTopicBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): MbtiSendPresenter {
        return MbtiSendPresenter()
    }

    /**
     * Only the photo-choose request is handled. Null data or an empty selection is ignored;
     * otherwise the local paths are appended to the grid.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 选图返回
        if (requestCode == ImageSelectorUtils.getInstance().helper.RC_CHOOSE_PHOTO) {
            if (data != null) {
                val images = ArrayList(
                    ImageSelectorUtils.getInstance().helper.obtainPathResultBase(
                        data
                    )
                )
                if (images.isEmpty()) {
                    return
                }
                binding.picSelector.addMoreData(images)
            }
        }
    }

    /**
     * Loading is dismissed whatever the result. A null result or empty topic_id leaves the screen
     * open. Success reports RouteResult 1002 to the callback registered for this activity, then
     * finishes.
     */
    override fun onSendMbtiTopicResonpsed(result: SendMbtiResultBean?) {
        dismissLoading()
        if (result == null)
            return
        if (!TextUtils.isEmpty(result.topic_id)) {
            NetToast.showToast("发布成功")
            val callBack = RouterUtils.findRouteCallBack(this)
            callBack?.addResult(RouteResult(1002, ""))
            finish()
        }
    }

    /**
     * Fills the header with the subject's avatar, nickname and title. The 12f is passed through to
     * ImageLoader.
     */
    override fun onMbtiSubjectResponsed(result: MbtiSubjectBean) {
        ImageLoader.load(this,
            result.avatar,
            binding.famousAvatar, 12f)
        binding.famousName.text = result.nickname
        binding.topicTitleView.setSubjectTitle(result.subject_title)
    }
}
