/*
 * Lets the user compose and publish a mood post: pick a mood through MoodSelectActivity, write
 * text or fetch a generated sentence, attach a generated, gallery or cached picture, and choose
 * who can see it. Publishing runs as a chain: checkInput, then checkImage, then uploadLocalImg
 * when the picture is a local path, then checkImageAudit, checkText and doPublish. doPublish
 * rearranges the page into a preview card, captures it as a bitmap and uploads it, and
 * uploadGeneratePicture posts the mood with that image. isOnUploading blocks a second run;
 * checkError ends a failed run. Drafts are stored as JSON in SPUtils under MOOD_PUBLISH_CACHE,
 * restored by initCache and emptied by clearAll.
 */
package cc.velnomex.ky.mvp.ui.activity.mood

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import cc.velnomex.ky.R
import cc.velnomex.ky.common.utils.ToolsUtil
import cc.velnomex.ky.mvp.ui.activity.mood.api.HttpMoodGeneratePictureImpl
import cc.velnomex.ky.mvp.ui.activity.mood.api.HttpMoodGenerateSentenceImpl
import cc.velnomex.ky.mvp.ui.activity.mood.api.HttpMoodImgCheckImpl
import cc.velnomex.ky.mvp.ui.activity.mood.api.HttpMoodPublishImpl
import cc.velnomex.ky.mvp.ui.activity.mood.data.MoodCheckImgResultData
import cc.velnomex.ky.mvp.ui.activity.mood.data.MoodGeneratePictureData
import cc.velnomex.ky.mvp.ui.activity.mood.data.MoodGenerateSentenceData
import cc.velnomex.ky.mvp.ui.activity.mood.data.MoodPublishCacheData
import cc.velnomex.ky.mvp.ui.activity.mood.data.MoodPublishResultData
import cc.velnomex.ky.mvp.ui.activity.mood.data.MoodPublishVisibility
import cc.velnomex.ky.mvp.ui.activity.mood.data.MoodSelectItem
import cc.velnomex.ky.mvp.ui.activity.mood.widget.IChangeMoodVisibilityCallBack
import cc.velnomex.ky.mvp.ui.activity.mood.widget.MoodChangeVisibilityPopupWindow
import cc.velnomex.share.PhotoUtils

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.utils.GsonUtils
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.TimeUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.imageselector.BaseUploadImageListener
import com.dalnotra.kotlin.utils.imageselector.ImageSelectorUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.utils.wordsfilter.SensitiveWordsModel
import com.dalnotra.kotlin.widget.dialog.common.DialogHelper
import com.dalnotra.kotlin.widget.dialog.common.OnOptionListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.login.AppCache
import com.kotlin.net.callback.HttpCallBack
import com.kotlin.ui.widget.common.number.KYNumberView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.Random
import java.util.concurrent.TimeUnit

class MoodPublishActivity : BaseModuleActivity() {


    /**
     * Request code for MoodSelectActivity; onActivityResult compares against it to tell a mood
     * result from a photo-picker result.
     */
    val reqCodeSelectMood = 1001

    /**
     * Subscription for the once-a-second date ticker; disposed before initTime re-subscribes and
     * again in onDestroy.
     */
    var timeDisposable: Disposable? = null
    /**
     * Only one float message is live at a time, because showFloatLayer disposes this before
     * starting a new timer or spinner.
     */
    var floatLayerDisposable: Disposable? = null
    /**
     * Character limit: checkInput refuses to publish above it, and the watcher shows how far over
     * the text is.
     */
    val maxInputNum = 500
    /**
     * Line limit that only triggers a warning message in the watcher; it never blocks publishing.
     */
    val maxInputLineNum = 30
    /**
     * Selected mood, null until one is chosen or restored; generating and publishing send the user
     * to the selector while it is null, and the publish request reads its id with !!.
     */
    var moodItem: MoodSelectItem? = null

    //是否正在上传
    var isOnUploading = false


    //当前选中的图片 本地路径或网络地址
    var nowSelectPicture: String? = null

    //预览图片 防止最后发布的时候预览图片还在加载
    var hasShowPicSuccess = true

    /**
     * Created lazily on first use in showVisibilityPopupWindow and reused afterwards.
     */
    var changeVisibilityPopupWindow: MoodChangeVisibilityPopupWindow? = null

    /**
     * Default scope; initView sets it again, and a restored draft may replace it.
     */
    var publishVisibility: MoodPublishVisibility = MoodPublishVisibility.JUST_FOCUS_ME

    /**
     * Last sentence returned by generateSentence; the watcher treats input equal to it like empty
     * input, so the generate button stays visible for another try.
     */
    var nowGoldenSentence: String? = null

    override fun obtainLayoutId(): Int {
        return R.layout.activity_mood_publish
    }

    /**
     * The watcher is attached before setText(""), so it runs once on empty text: it shows the
     * generate button with a 24dp margin and writes the counter as 0/500.
     */
    override fun initView() {
        initClick()
        updatePublishVisibility(MoodPublishVisibility.JUST_FOCUS_ME)
        findViewById<AppCompatEditText>(R.id.moodPublishInput).addTextChangedListener(inputTextWatcher)
        findViewById<AppCompatEditText>(R.id.moodPublishInput).setText("")
        initKeyboard()
    }

    /**
     * Smallest and largest soft-input heights reported so far; -1 means no height has been seen
     * yet.
     */
    var maxBottom = -1
    var minBottom = -1
    fun initKeyboard() {
        val maxBottomMargin = SizeUtils.dp2px(52f)
        val minBottomMargin = SizeUtils.dp2px(10f)
        // On the first callback minBottom and maxBottom both equal the reported height, so percent
        // is 1 and the button sits at the 10dp margin.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            minBottom = if (minBottom < 0) {
                height
            } else {
                minOf(minBottom, height)
            }
            maxBottom = maxOf(maxBottom, height)
            // percent places the current height between the extremes. With 0 and 800 already seen,
            // a height of 400 gives 0.5, so the margin is 10 + 42 × 0.5 = 31dp in pixels; a height
            // of 0 gives the full 52dp.
            val percent = if (maxBottom == minBottom) 1f else (height - minBottom).toFloat() / (maxBottom - minBottom)
            val button = findViewById<AppCompatTextView>(R.id.moodPublishWithPicture)
            val lp = button.layoutParams as RelativeLayout.LayoutParams
            lp.bottomMargin = (minBottomMargin + (maxBottomMargin - minBottomMargin) * (1 - percent)).toInt()
            button.layoutParams = lp
        }
    }

    /**
     * Binds every tap to a KYClickListener whose dealClick does the work. Both the
     * generate-picture and change-picture buttons call generatePicture.
     */
    fun initClick() {
        //返回
        findViewById<AppCompatImageView>(R.id.moodPublishBack).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                onBackPressed()
            }
        })

        //选择心情
        findViewById<LinearLayout>(R.id.moodPublishSelectContainer).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                UMUtils.event(RecordUtils.V3ClkMoodEditEmoji())
                jump2MoodSelect()
            }
        })

        //自动生成句子
        findViewById<AppCompatTextView>(R.id.moodPublishGenerateSentence).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                UMUtils.event(RecordUtils.V3ClkMoodEditAuto())
                generateSentence()
            }
        })

        //生成图片
        findViewById<AppCompatTextView>(R.id.moodPublishWithPicture).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                UMUtils.event(RecordUtils.V3ClkMoodEditPic())
                generatePicture()
            }
        })

        //换图
        findViewById<AppCompatTextView>(R.id.moodPublishChangePicture).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                UMUtils.event(RecordUtils.V3ClkMoodEditPicChange())
                generatePicture()
            }
        })

        //从相册选择图片
        findViewById<AppCompatTextView>(R.id.moodPublishUploadPic).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                UMUtils.event(RecordUtils.V3ClkMoodEditPicUpload())
                // Opens the picker for one photo; the chosen path comes back in onActivityResult
                // under RC_CHOOSE_PHOTO.
                ImageSelectorUtils.getInstance().helper.onChoosePhoto(this@MoodPublishActivity, 1)
            }
        })

        //移除图片
        findViewById<AppCompatImageView>(R.id.moodPublishRemovePicture).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                UMUtils.event(RecordUtils.V3ClkMoodEditPicDelete())
                removePicture()
            }
        })

        //点击输入框
        findViewById<AppCompatEditText>(R.id.moodPublishInput).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                UMUtils.event(RecordUtils.V3ClkMoodEditInput())
            }
        })

        //确定输入
        findViewById<AppCompatTextView>(R.id.moodPublishConfirm).setOnClickListener(object : KYClickListener() {
            // Entry point of the publish chain.
            override fun dealClick(v: View?) {
                checkInput()
            }
        })

        //选择可见范围
        findViewById<AppCompatTextView>(R.id.moodPublishVisibleScope).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                showVisibilityPopupWindow()
            }
        })

    }


    /**
     * initCache may open the mood selector when no mood is restored; initUser fills the avatar and
     * name used in the preview card.
     */
    override fun initData() {
        initTime()
        initCache()
        initUser()
    }


    fun initUser() {
        val curUser = AppCache.getInstance().curUser
        // Avatar and name are filled only for a logged-in user with a cached profile; otherwise
        // the preview card shows them empty.
        if (AppCache.getInstance().isLoginToHome() && curUser != null) {
            //设置头像
            ImageLoader.loadCircle(this, curUser.avatar, findViewById(R.id.moodPublishUserAvatar))
            findViewById<TextView>(R.id.moodPublishUserName).text = "by ${curUser.name}"
        }
    }

    /**
     * Every second the filter compares today's month-day with the last one shown. The array starts
     * empty, so the first tick after one second fills year, month and day. After that the views
     * change only when the day changes. The map writes into the shared array and subscribe reads
     * it back.
     */
    fun initTime() {
        //心情时间
        timeDisposable?.dispose()
        val timeArr = arrayOf("", "", "")
        timeDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
            .filter {
                val now = TimeUtil.getNowMonthDay()
                timeArr[2] != now
            }
            .map {
                timeArr[0] = TimeUtil.getNowYear()
                timeArr[1] = TimeUtil.getNowMonthEnglish()
                timeArr[2] = TimeUtil.getNowMonthDay()
                timeArr
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                findViewById<TextView>(R.id.moodPublishYear).text = timeArr[0]
                findViewById<TextView>(R.id.moodPublishMonth).text = timeArr[1]
                findViewById<KYNumberView>(R.id.moodPublishDay).numValue = (timeArr[2])
            }
    }

    /**
     * Restores a saved draft: mood, text with the cursor at its end, picture and visibility. When
     * the stored value yields no object, only the mood check below runs.
     */
    fun initCache() {
        val cache = SPUtils.getString("MOOD_PUBLISH_CACHE")
        val cacheData = GsonUtils.getInstance().gson().fromJson(cache, MoodPublishCacheData::class.java)
        if (cacheData != null) {
            cacheData.mood?.let {
                updateMoodItem(it)
            }
            cacheData.content?.let {
                findViewById<AppCompatEditText>(R.id.moodPublishInput).setText(it)
                findViewById<AppCompatEditText>(R.id.moodPublishInput).setSelection(it.length)
            }

            if (!TextUtils.isEmpty(cacheData.image)) {
                // Passing the cached value through showPicture makes a restored picture take the
                // same upload or audit path as a fresh one, depending on whether it is a local
                // path or a URL.
                val image = cacheData.image!!
                showPicture(image)
            }
            updatePublishVisibility(cacheData.publishVisibility)
        }
        // A missing mood opens the selector, and cancelling it with no mood finishes the activity
        // in onActivityResult.
        if (moodItem == null) {
            jump2MoodSelect()
        }
    }

    override fun onResume() {
        super.onResume()
        // The view event is logged only once a mood exists, so the first arrival that bounces to
        // the selector is not counted.
        if (moodItem != null) {
            UMUtils.event(RecordUtils.V3ViewMoodEdit())
        }
    }


    //更新发布模式
    fun updatePublishVisibility(visibility: MoodPublishVisibility) {
        publishVisibility = visibility
        findViewById<AppCompatTextView>(R.id.moodPublishVisibleScope).text = visibility.text
    }

    //根据心情item更新页面
    fun updateMoodItem(moodSelectItem: MoodSelectItem) {
        // Stores the item, then loads its icon and name into the header; callers pass a non-null
        // item, so the !! reads are satisfied.
        moodItem = moodSelectItem
        ImageLoader.load(this, moodItem!!.image, findViewById(R.id.moodPublishMoodImg))
        findViewById<TextView>(R.id.moodPublishMoodName).text = moodItem!!.name
    }


    //上传图片生成的图片
    fun uploadGeneratePicture(image: Bitmap) {
        ImageSelectorUtils.getInstance()
            .upload
            .uploadSingle(image, object : BaseUploadImageListener {
                override fun onComplete(uploadedImageUrl: String) {
                    runOnUiThread {
                        //创建心情
                        val imgUrl = "https://cdn.example/$uploadedImageUrl"
                        // moodItem is non-null here because checkInput returns early without one.
                        HttpMoodPublishImpl(moodItem!!.id, publishVisibility, listOf(imgUrl)).request(object : HttpCallBack() {
                            override fun onRequestSuccess(json: String?) {
                                json?.let {
                                    val result = gson.fromJson(it, MoodPublishResultData::class.java)
                                    result?.let { data ->
                                        try {
                                            // parseInt throws on a non-numeric topicId; the catch
                                            // skips only the navigation, and the success steps
                                            // below still run.
                                            ToolsUtil.toActivity(ToolsUtil.TOOL_ENTRANCE_MOOD_DETAIL, Integer.parseInt(data.result.topicId))
                                        } catch (e: Exception) {
                                            //话题id无效时不跳转
                                        }
                                        showFloatLayer("发布心情成功")
                                        // Empties the stored draft so the next visit starts blank.
                                        clearAll()
                                        finish()
                                    }
                                }
                            }

                            override fun onRequestError(errorCode: Int, errorMsg: String) {
                                super.onRequestError(errorCode, errorMsg)
                                runOnUiThread {
                                    checkError("心情发布失败：$errorMsg")
                                }
                            }
                        })
                    }
                }

                override fun onError(info: String?) {
                    runOnUiThread {
                        checkError("心情发布失败：$info")
                    }
                }
            })
    }

    //生成配图
    fun generatePicture() {
        // Picks one entry at random from the mood's imageCategoryIds; with [3, 7], nextInt(2)
        // picks either 3 or 7. A null or empty list leaves categoryId null, and nothing happens,
        // with no loading shown. The returned image goes to showPicture as a network URL, so
        // publishing later goes straight to the audit.
        if (moodItem == null) {
            jump2MoodSelect()
            return
        }
        val categoryId = moodItem!!.imageCategoryIds?.let {
            if (it.isEmpty()) null else it[Random().nextInt(it.size)]
        }
        if (categoryId != null) {
            showLoading()
            HttpMoodGeneratePictureImpl(categoryId).request(object : HttpCallBack() {
                override fun onRequestSuccess(json: String?) {
                    json?.let {
                        val result = gson.fromJson(it, MoodGeneratePictureData::class.java)
                        result?.let { data ->
                            showPicture(data.result.image)
                        }
                    }
                    // Loading is dismissed only in the success callback, because no error callback
                    // is overridden here.
                    dismissLoading()
                }
            })
        }
    }

    fun generateSentence() {
        // Works like generatePicture but with sentenceCategoryIds, and puts the result in the
        // input with the cursor at its end.
        if (moodItem == null) {
            jump2MoodSelect()
            return
        }
        val categoryId = moodItem!!.sentenceCategoryIds?.let {
            if (it.isEmpty()) null else it[Random().nextInt(it.size)]
        }
        if (categoryId != null) {
            showLoading()
            HttpMoodGenerateSentenceImpl(categoryId).request(object : HttpCallBack() {
                override fun onRequestSuccess(json: String?) {
                    json?.let {
                        val result = gson.fromJson(it, MoodGenerateSentenceData::class.java)
                        result?.let { data ->
                            nowGoldenSentence = data.result.sentence
                            findViewById<AppCompatEditText>(R.id.moodPublishInput).setText(data.result.sentence)
                            findViewById<AppCompatEditText>(R.id.moodPublishInput).setSelection(data.result.sentence.length)
                        }
                    }
                    dismissLoading()
                }
            })
        }
    }


    //发布 这里需要生成预览的截图
    fun doPublish() {
        // The layout changes made by showAsPublishMode are captured only after the 200ms delay, so
        // the bitmap shows the preview card and not the editor.
        showAsPublishMode()
        findViewById<ConstraintLayout>(R.id.moodPublishMainContainer).postDelayed({
            val bitmap = PhotoUtils().getViewBitmap(findViewById<ConstraintLayout>(R.id.moodPublishMainContainer), true)
            uploadGeneratePicture(bitmap)
        }, 200)
    }

    //显示处于发布的模式
    fun showAsPublishMode() {
        //隐藏编辑模式元素
        goneView(
            findViewById<AppCompatTextView>(R.id.moodPublishGenerateSentence),
            findViewById<AppCompatEditText>(R.id.moodPublishInput),
            findViewById<AppCompatTextView>(R.id.moodPublishChangePicture),
            findViewById<AppCompatTextView>(R.id.moodPublishUploadPic),
            findViewById<AppCompatImageView>(R.id.moodPublishRemovePicture),
            findViewById<View>(R.id.moodPublishDivider2)
        )

        //隐藏操作元素 保留占位
        hideView(
            findViewById<AppCompatTextView>(R.id.moodPublishWithPicture),
            findViewById<AppCompatTextView>(R.id.moodPublishVisibleScope),
            findViewById<TextView>(R.id.moodPublishTextNum),
            findViewById<AppCompatImageView>(R.id.moodPublishSelectIcon)
        )


        //显示模版元素
        showView(
            findViewById<View>(R.id.moodPublishLayer),
            findViewById<AppCompatImageView>(R.id.moodPublishUserAvatar),
            findViewById<TextView>(R.id.moodPublishUserName)
        )

        //移动到头部
        val header = findViewById<ConstraintLayout>(R.id.moodPublishHeaderContainer)
        (header.parent as? ViewGroup)?.removeView(header)
        // addView needs a view with no parent, so the header is detached first; index 0 places it
        // first in the captured container.
        findViewById<ConstraintLayout>(R.id.moodPublishMainContainer).addView(header, 0)

        //滑动布局全显示
        val scrollLp = findViewById<NestedScrollView>(R.id.moodPublishMainScroller).layoutParams as RelativeLayout.LayoutParams
        // Anchoring the scroller below the back bar lets the whole card show.
        scrollLp.addRule(RelativeLayout.BELOW, findViewById<ConstraintLayout>(R.id.moodPublishBackContainer).id)
        findViewById<NestedScrollView>(R.id.moodPublishMainScroller).layoutParams = scrollLp

        //头部修改
        val headerLp =
            header.layoutParams as ConstraintLayout.LayoutParams
        headerLp.topMargin = 0
        headerLp.leftMargin = 0
        headerLp.rightMargin = 0
        header.layoutParams = headerLp

        //图片行
        val imageLp =
            findViewById<ConstraintLayout>(R.id.moodPublishPictureContainer).layoutParams as ConstraintLayout.LayoutParams
        imageLp.topMargin = SizeUtils.dp2px(8f)
        // Clearing topToTop lets the new topToBottom constraint to the header take effect.
        imageLp.topToTop = ConstraintLayout.LayoutParams.UNSET
        // The picture row now hangs below the moved header with an 8dp gap.
        imageLp.topToBottom = header.id

        findViewById<ConstraintLayout>(R.id.moodPublishPictureContainer).layoutParams = imageLp
        val pictureLp =
            findViewById<AppCompatImageView>(R.id.moodPublishPicture).layoutParams as ConstraintLayout.LayoutParams
        pictureLp.bottomMargin = 0
        findViewById<AppCompatImageView>(R.id.moodPublishPicture).layoutParams = pictureLp

        //文字模版元素
        findViewById<TextView>(R.id.moodPublishPreviewText).visibility =
            if (TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.moodPublishInput).text)) View.GONE else View.VISIBLE
        // The preview shows trimmed input; its top margin below is 16dp when a picture is set and
        // 12dp otherwise.
        findViewById<TextView>(R.id.moodPublishPreviewText).text = findViewById<AppCompatEditText>(R.id.moodPublishInput).text?.trim()
        val layoutParams = findViewById<TextView>(R.id.moodPublishPreviewText).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin =
            if (TextUtils.isEmpty(nowSelectPicture)) SizeUtils.dp2px(12f) else SizeUtils.dp2px(16f)
        findViewById<TextView>(R.id.moodPublishPreviewText).layoutParams = layoutParams

        //模版背景
        findViewById<ConstraintLayout>(R.id.moodPublishMainContainer).setBackgroundColor(Color.parseColor("#FAFAFA"))
        // The light background and 16dp padding on all sides make the frame of the captured image.
        val padding = SizeUtils.dp2px(16f)
        findViewById<ConstraintLayout>(R.id.moodPublishMainContainer)
            .setPadding(padding, padding, padding, padding)
    }

    /**
     * Uploads the local picture and replaces nowSelectPicture with the prefixed URL of the first
     * returned path. Audit continues on the UI thread only if that value is a network URL. An
     * empty result, a non-network value or an upload error go to uploadFail, which reports the
     * error and dismisses loading. After a successful upload, a later retry skips the upload and
     * goes straight to the audit.
     */
    fun uploadLocalImg() {
        ImageSelectorUtils.getInstance()
            .upload
            .uploadImage(listOf(nowSelectPicture), this, object : BaseUploadImageListener {
                override fun onComplete(uploadedImageUrl: MutableList<String>?) {
                    if (uploadedImageUrl == null || uploadedImageUrl.isEmpty()) {
                        uploadFail()
                        return
                    }
                    nowSelectPicture = "https://cdn.example/${uploadedImageUrl[0]}"
                    if (URLUtil.isNetworkUrl(nowSelectPicture)) {
                        runOnUiThread {
                            checkImageAudit()
                        }
                    } else {
                        uploadFail()
                    }
                }

                override fun onError(info: String?) {
                    uploadFail()
                }

                fun uploadFail() {
                    runOnUiThread {
                        checkError("图片上传失败!")
                        dismissLoading()
                    }
                }
            })
    }


    //检查输入
    fun checkInput() {
        // Checks run in order: hide the keyboard, stop if a run is already going, require a mood,
        // reject more than 500 characters (501 fails), and wait for a loading picture. Only then
        // does the spinner appear, the overlay cover the page, and the flag get set.
        KeyboardUtils.hideSoftInput(this)
        if (isOnUploading) return
        if (moodItem == null) {
            jump2MoodSelect()
            return
        }
        //检查字数
        val length = findViewById<AppCompatEditText>(R.id.moodPublishInput).text!!.length
        if (length > maxInputNum) {
            showFloatLayer("内容超过限定的字数")
            return
        }
        //检查图片
        if (!hasShowPicSuccess) {
            showFloatLayer("图片正在加载，请稍等……")
            return
        }

        // The spinner message never times out; it stays until checkError or the success message
        // replaces it.
        showFloatLayer("正在上传", true)
        showView(findViewById<View>(R.id.moodPublishLayer))
        isOnUploading = true
        UMUtils.event(RecordUtils.V3ClkMoodEditFinish())
        checkImage()
    }

    //检查图片
    fun checkImage() {
        // Routes by picture state: empty goes to the text check, a non-network value to upload,
        // and a URL to the audit.
        if (TextUtils.isEmpty(nowSelectPicture)) {
            checkText()
            return
        }
        if (!URLUtil.isNetworkUrl(nowSelectPicture)) {
            uploadLocalImg()
            return
        }
        checkImageAudit()
    }

    fun checkImageAudit() {
        // A null body, or a body that fails to parse and becomes null, makes the let chain yield
        // null, so the elvis branch reports an audit failure. A parsed false result reports risky
        // content, and true moves on to the text check.
        HttpMoodImgCheckImpl(listOf(nowSelectPicture!!)).request(object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {
                json?.let {
                    val result = try {
                        gson.fromJson(it, MoodCheckImgResultData::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    result?.let { data ->
                        if (data.result) {
                            checkText()
                        } else {
                            checkError("你的图片中可能含有风险信息，请修改后发布")
                        }
                    }
                } ?: checkError("图片审核失败!")
            }

            override fun onRequestError(errorCode: Int, errorMsg: String) {
                super.onRequestError(errorCode, errorMsg)
                runOnUiThread {
                    checkError("图片审核失败：$errorMsg")
                }
            }
        })
    }

    //检查文字
    fun checkText() {
        // A true result from the sensitive-word check starts doPublish; false reports risky text
        // and ends the run.
        SensitiveWordsModel.checkText(findViewById<AppCompatEditText>(R.id.moodPublishInput).text.toString()) { n ->
            if (n) {
                doPublish()
            } else {
                checkError("你的文字中可能含有风险信息，请修改后发布")
            }
        }
    }

    /**
     * Ends a failed run: the message replaces any spinner, the overlay is hidden and the flag is
     * cleared so Confirm works again.
     */
    private fun checkError(errorMsg: String) {
        showFloatLayer(errorMsg)
        hideView(findViewById<View>(R.id.moodPublishLayer))
        isOnUploading = false
    }


    /**
     * Shows the picture row, hides the generate-picture button and records the URL. Glide first
     * decodes a bitmap, then loads it into the picture view with the 8f rounding option, and only
     * then marks loading finished. A failed load shows a message. The Confirm button is
     * highlighted; removePicture reverses these steps.
     */
    fun showPicture(url: String) {
        findViewById<ConstraintLayout>(R.id.moodPublishPictureContainer).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.moodPublishWithPicture).visibility = View.INVISIBLE
        nowSelectPicture = url
        hasShowPicSuccess = false
        Glide.with(this).asBitmap().load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    Glide.with(this@MoodPublishActivity).load(resource).apply(ImageLoader.obtainCircleOption(8f))
                        .into(findViewById<AppCompatImageView>(R.id.moodPublishPicture))
                    hasShowPicSuccess = true
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    showFloatLayer("图片加载失败，请重新选择")
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        findViewById<AppCompatTextView>(R.id.moodPublishConfirm).isSelected = true
        findViewById<AppCompatTextView>(R.id.moodPublishConfirm).setTextColor(Color.WHITE)
    }

    fun showVisibilityPopupWindow() {
        // The popup is built once, with a callback that writes the chosen scope back through
        // updatePublishVisibility, and its offset is measured from the scope label.
        if (changeVisibilityPopupWindow == null) {
            changeVisibilityPopupWindow = MoodChangeVisibilityPopupWindow(this, object : IChangeMoodVisibilityCallBack {
                override fun onVisibilityUpdate(visibility: MoodPublishVisibility) {
                    updatePublishVisibility(visibility)
                }
            })
            changeVisibilityPopupWindow!!.initOffset(findViewById<AppCompatTextView>(R.id.moodPublishVisibleScope))
        }
        // When the keyboard is open, it is hidden first and the popup waits 500ms before showing,
        // so it is placed after the keyboard has closed.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this)
            findViewById<AppCompatTextView>(R.id.moodPublishVisibleScope).postDelayed({
                changeVisibilityPopupWindow!!.showPopupWindow(findViewById<AppCompatTextView>(R.id.moodPublishVisibleScope))
            }, 500)
        } else {
            changeVisibilityPopupWindow!!.showPopupWindow(findViewById<AppCompatTextView>(R.id.moodPublishVisibleScope))
        }
    }

    /**
     * Shows one message in the float container, after cancelling the previous one. With
     * showLoading true, the icon spins: each 50ms tick n sets the rotation to toDegrees(n), so it
     * turns about 57.3° per tick and never stops by itself. Otherwise the icon is removed and a
     * 1500ms timer hides the container, then runs onDismiss. A null showLoading is treated as
     * false.
     */
    fun showFloatLayer(text: String, showLoading: Boolean? = false, onDismiss: (() -> Unit)? = null) {
        dispose(floatLayerDisposable)
        this.findViewById<TextView>(R.id.moodPublishFloatText).text = text
        floatLayerDisposable = if (showLoading == true) {
            showView(
                findViewById<ConstraintLayout>(R.id.moodPublishFloatContainer),
                findViewById<AppCompatImageView>(R.id.moodPublishFloatIcon)
            )
            Observable.interval(50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    findViewById<AppCompatImageView>(R.id.moodPublishFloatIcon).rotation =
                        Math.toDegrees(it.toDouble()).toFloat()
                }
        } else {
            showView(findViewById<ConstraintLayout>(R.id.moodPublishFloatContainer))
            goneView(findViewById<AppCompatImageView>(R.id.moodPublishFloatIcon))
            Observable.timer(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    goneView(findViewById<ConstraintLayout>(R.id.moodPublishFloatContainer))
                    dispose(floatLayerDisposable)
                    onDismiss?.run {
                        this()
                    }
                }
        }
    }

    val inputTextWatcher = object : TextWatcher {
        // The span and builder are created once and reused on every text change; the builder is
        // cleared before each use.
        val oversizeStyle = ForegroundColorSpan(Color.parseColor("#E13F40"))
        val ssb = SpannableStringBuilder()
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            //自动生成句子是否显示
            if (s == null || nowGoldenSentence == s.toString() || s.isEmpty()) {
                findViewById<AppCompatTextView>(R.id.moodPublishGenerateSentence).visibility = View.VISIBLE
                val lp = findViewById<AppCompatEditText>(R.id.moodPublishInput).layoutParams as ConstraintLayout.LayoutParams
                lp.topMargin = SizeUtils.dp2px(24f)
                findViewById<AppCompatEditText>(R.id.moodPublishInput).layoutParams = lp
            } else {
                findViewById<AppCompatTextView>(R.id.moodPublishGenerateSentence).visibility = View.GONE
                val lp = findViewById<AppCompatEditText>(R.id.moodPublishInput).layoutParams as ConstraintLayout.LayoutParams
                lp.topMargin = 0
                findViewById<AppCompatEditText>(R.id.moodPublishInput).layoutParams = lp
            }
            //检查行数
            if (findViewById<AppCompatEditText>(R.id.moodPublishInput).lineCount > maxInputLineNum) {
                showFloatLayer("最多写${maxInputLineNum}行哦")
            }
            //显示现在字数
            if (s != null) {
                // Over the limit, the counter shows the excess as a negative number in red. With
                // 510 characters, over is "-10", the text is "-10/500", and the span covers its
                // first 3 characters. At 123 characters it shows "123/500".
                val root = s.length
                if (root > maxInputNum) {
                    ssb.clear()
                    val over = (maxInputNum - root).toString()
                    ssb.append("$over/$maxInputNum")
                    ssb.setSpan(oversizeStyle, 0, over.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    findViewById<TextView>(R.id.moodPublishTextNum).text = ssb
                    showFloatLayer("内容超过限定的字数")
                } else {
                    findViewById<TextView>(R.id.moodPublishTextNum).text = "$root/$maxInputNum"
                }
                //有内容时自动生成按钮为选中态
                findViewById<AppCompatTextView>(R.id.moodPublishGenerateSentence).isSelected = root != 0
            }
        }
    }

    /**
     * An empty nowSelectPicture makes checkImage skip the image, and hasShowPicSuccess set to true
     * keeps a failed or cancelled load from blocking publishing.
     */
    fun removePicture() {
        findViewById<ConstraintLayout>(R.id.moodPublishPictureContainer).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.moodPublishWithPicture).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.moodPublishConfirm).isSelected = false
        nowSelectPicture = ""
        hasShowPicSuccess = true
        findViewById<AppCompatTextView>(R.id.moodPublishConfirm).setTextColor(Color.parseColor("#1a1a1a"))
    }


    /**
     * The chosen mood returns through onActivityResult under reqCodeSelectMood.
     */
    fun jump2MoodSelect() {
        val intent = Intent(this, MoodSelectActivity::class.java)
        JumpUtil.jumpResult(this, intent, reqCodeSelectMood)
    }


    /**
     * Saves a snapshot of mood, text, picture (a local path or URL) and visibility, then finishes
     * once the 1500ms confirmation message has closed.
     */
    fun saveCache() {
        val data = MoodPublishCacheData(
            moodItem, findViewById<AppCompatEditText>(R.id.moodPublishInput).text.toString(), nowSelectPicture, publishVisibility
        )
        val json = GsonUtils.getInstance().gson().toJson(data)
        SPUtils.putString("MOOD_PUBLISH_CACHE", json)
        showFloatLayer("保留成功", onDismiss = {
            finish()
        })
    }

    fun clearAll() {
        // Overwrites the stored draft so initCache restores nothing next time.
        SPUtils.putString("MOOD_PUBLISH_CACHE", "")
        // The watcher is detached before the text is cleared, so clearing does not run the counter
        // or the generate-button updates.
        findViewById<AppCompatEditText>(R.id.moodPublishInput).removeTextChangedListener(inputTextWatcher)
        findViewById<AppCompatEditText>(R.id.moodPublishInput).setText("")
        removePicture()
    }

    override fun onBackPressed() {
        UMUtils.event(RecordUtils.V3ClkMoodEditExit())
        // super is not called, so leaving always goes through this dialog: keeping saves the draft
        // and finishes after the message, and discarding clears everything and finishes at once.
        DialogHelper.showOptionDialog(this, "是否将此次编辑保留？", "", "不保留", "保留", object : OnOptionListener {
            override fun onRight() {
                UMUtils.event(RecordUtils.V3ClkMoodEditExitSave())
                saveCache()
            }

            override fun onLeft() {
                clearAll()
                finish()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == reqCodeSelectMood) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // The selector returns the mood as JSON in the intent's data Uri, which is
                    // parsed back into a MoodSelectItem.
                    data?.getData()?.let {
                        val item = GsonUtils.getInstance().gson().fromJson(it.toString(), MoodSelectItem::class.java)
                        item?.let { data ->
                            updateMoodItem(data)
                        }
                    }
                }
                Activity.RESULT_CANCELED -> {
                    // The page needs a mood, so cancelling the selector before any mood is set
                    // closes it.
                    if (moodItem == null) {
                        finish()
                    }
                }
            }
        } else if (requestCode == ImageSelectorUtils.getInstance().helper.RC_CHOOSE_PHOTO) {
            if (data == null) return
            // Only the first chosen path is used, which matches the one-photo limit of the picker
            // call.
            val photos: List<String> = ImageSelectorUtils.getInstance().helper.obtainPathResultBase(data)
            if (photos.isEmpty()) return
            showPicture(photos[0])
        }
    }


    override fun onDestroy() {
        // Both subscriptions are disposed and a visible popup is dismissed before
        // super.onDestroy(), so no timer touches the views after destruction.
        timeDisposable?.dispose()
        floatLayerDisposable?.dispose()
        if (changeVisibilityPopupWindow != null && changeVisibilityPopupWindow!!.isShowing) {
            changeVisibilityPopupWindow!!.dismiss()
        }
        super.onDestroy()
    }
}
