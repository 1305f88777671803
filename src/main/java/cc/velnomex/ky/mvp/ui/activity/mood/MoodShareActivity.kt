/*
 * Shows a mood picture, whose location comes in as the launching Intent's data string, over a
 * blurred background when BlurBgBuilder has one. The picture is scaled to the content view's width
 * with its aspect ratio kept. The save and two share buttons all go through saveAndShare. It
 * reveals a bottom container, waits 100 ms, then passes moodShareMainContainer to CUtils.savePic.
 * On success it either shows a toast (local save) or passes the saved file path to doShare. The
 * blur bitmap is taken in initView and released through BlurBgBuilder.recycle in onDestroy.
 */
package cc.velnomex.ky.mvp.ui.activity.mood

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.mood.widget.BlurBgBuilder
import cc.velnomex.share.CUtils
import cc.velnomex.share.PhotoUtils
import cc.velnomex.share.ShareUtils
import cc.velnomex.share.socialhelper.social.SocialUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.utils.BarUtils
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.ToastUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.ui.widget.DisplayUtils
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_mood_share.*

/**
 * 功能作用：心情记录分享页
 */
class MoodShareActivity : BaseModuleActivity() {

    // Set from the Intent's data string in initData; doShare does nothing while it is null.
    var moodPicture: String? = null

    val photoUtil by lazy {
        PhotoUtils()
    }


    override fun obtainLayoutId(): Int {
        return R.layout.activity_mood_share
    }

    override fun initView() {
        initBlurBg()
        // The padding equals the status bar height, so the back button sits below the bar when the
        // window is drawn under it.
        moodShareBackContainer.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        moodShareBack.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                UMUtils.event(RecordUtils.V3ClkMoodShareback())
                finish()
            }
        })
        moodSharePYQ.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                // The three buttons differ only in the save type they pass.
                saveAndShare(Records.PTSaveType.PengYouQuan)
            }
        })
        moodShareWX.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                saveAndShare(Records.PTSaveType.WeiXin)
            }
        })
        moodShareSave.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                saveAndShare(Records.PTSaveType.BaoCunBenDi)
            }
        })
    }

    override fun initData() {
        intent.apply {
            // Without a data string there is no picture to show, so the activity finishes and
            // initData returns early.
            if (dataString == null) {
                finish()
                return
            }
            moodPicture = dataString
            // post defers loading until after layout, so moodShareContent.width is measured; read
            // earlier, it could be 0 and give a height of 0.
            moodShareContent.post {
                Glide.with(this@MoodShareActivity)
                    .asBitmap()
                    .load(moodPicture)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            ToastUtils.showShort("加载失败")
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            moodShareContent.let {
                                val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                                // Multiplying before dividing keeps precision in integer math. For
                                // example, a width of 1000 px and a 600x900 bitmap give
                                // 1000*900/600 = 1500 px.
                                layoutParams.height =
                                    moodShareContent.width * resource.height / resource.width
                                it.layoutParams = layoutParams
                                // The already decoded bitmap is loaded into the resized view with
                                // the 12f circle option from ImageLoader.
                                Glide.with(this@MoodShareActivity).load(resource)
                                    .apply(ImageLoader.obtainCircleOption(12f))
                                    .into(it)
                            }
                        }
                    })
            }
        }
    }

    /**
     * 初始化模糊背景
     */
    fun initBlurBg() {
        // blur() may return null; then the window is not made translucent and the background view
        // is left unset.
        val blurBitmap = BlurBgBuilder.blur()
        if (blurBitmap != null) {
            DisplayUtils.convertActivityToTranslucent(this)
            moodShareBlurBg.setImageBitmap(blurBitmap)
        }
    }

    /**
     * 保存并分享到各个平台
     */
    fun saveAndShare(saveType: Records.PTSaveType) {
        UMUtils.event(RecordUtils.V3ClkMoodShare(saveType))
        // Shown before savePic is called. Every callback except onStart hides it again and
        // dismisses the loading indicator.
        moodShareBottomSaveContainer.visibility = View.VISIBLE
        showLoading()
        // The 100 ms delay lets the visibility change be laid out before the container is handed
        // to savePic.
        moodShareMainContainer.postDelayed({
            CUtils.savePic(
                false,
                this,
                PhotoUtils(),
                moodShareMainContainer,
                object : PhotoUtils.SaveCallBack {
                    override fun onStart(d: Disposable?) {

                    }

                    override fun onError() {
                        ToastUtils.showShort("图片保存失败！")
                        moodShareBottomSaveContainer.visibility = View.GONE
                        dismissLoading()
                    }

                    override fun onSucess(filePath: String?) {
                        // BaoCunBenDi only shows a toast. Any other type is shared, with isPYQ
                        // true only for PengYouQuan.
                        if (saveType == Records.PTSaveType.BaoCunBenDi) {
                            ToastUtils.showShort("保存成功，到相册")
                        } else {
                            doShare(saveType == Records.PTSaveType.PengYouQuan, filePath)
                        }
                        moodShareBottomSaveContainer.visibility = View.GONE
                        dismissLoading()
                    }

                    override fun withMessage(msg: String?) {
                        super.withMessage(msg)
                        moodShareBottomSaveContainer.visibility = View.GONE
                        dismissLoading()
                    }
                }
            )
        }, 100)
    }

    /**
     * 分享
     */
    fun doShare(isPYQ: Boolean, imgPath: String?) {
        // The image shared is the newly saved file at imgPath; moodPicture only decides whether
        // sharing happens.
        moodPicture?.let {
            ShareUtils.onShareImage(
                this@MoodShareActivity,
                SocialUtil.INSTANCE.socialHelper,
                isPYQ,
                imgPath
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with BlurBgBuilder.blur() in initBlurBg, so the builder's bitmap is released when
        // this screen is destroyed.
        BlurBgBuilder.recycle()
    }
}
