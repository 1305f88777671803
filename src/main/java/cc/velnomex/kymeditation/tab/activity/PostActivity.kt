/*
 * Builds shareable posters from a photo the user picks, crops and uploads, shown on a two-page
 * pager. The photo runs through picker, crop screen, upload (onComplete or onError), a content
 * check and then a "white" poster request for page 0. The "black" poster for page 1 is requested
 * only when the user swipes there. postUrls collects finished poster URLs and is read by the pager
 * adapter and the share buttons, while imgUrl and blackPending decide when the page-1 request may
 * fire.
 */
package cc.velnomex.kymeditation.tab.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cc.velnomex.kymeditation.R
import cc.velnomex.kymeditation.fennotra.utils.Params
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils
import cc.velnomex.kymeditation.fennotra.view.activities.CropImageAct
import cc.velnomex.kymeditation.databinding.LayoutItemPostImageBinding
import cc.velnomex.kymeditation.databinding.LayoutPostActivityBinding
import cc.velnomex.kymeditation.tab.MoonPostImageCheck
import cc.velnomex.kymeditation.tab.MoonPostImageShare
import cc.velnomex.kymeditation.tab.bean.CheckBean
import cc.velnomex.kymeditation.tab.bean.PostImageBean
import cc.velnomex.kymeditation.utils.LogUtils
import cc.velnomex.kymeditation.utils.ToastUtils
import cc.velnomex.share.SavePicUtil
import cc.velnomex.share.enums.ShareChannel
import cc.velnomex.share.tools.ShareTools
import com.app.component.constant.ColorConstant
import com.dalnotra.kotlin.base.extend.gone
import com.dalnotra.kotlin.base.extend.visible
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.dalnotra.kotlin.utils.imageselector.BaseUploadImageListener
import com.dalnotra.kotlin.utils.imageselector.ImageSelectorUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.velnomex.bridge.router.Router
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.roundview.RoundFrameLayout
import com.kotlin.ui.widget.utils.UITools
import com.zhihu.matisse.Matisse

@Router(path = "PostActivity")
class PostActivity : AppCompatActivity(), BaseUploadImageListener, ViewPager.OnPageChangeListener {

    /**
     * Poster URLs in the order their requests succeed; index n is shown on pager page n and shared
     * when that page is current.
     */
    private val postUrls: MutableList<String> = mutableListOf()

    lateinit var binding: LayoutPostActivityBinding

    /**
     * The root is padded by the top bar height, and the share row stays hidden until the first
     * poster arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutPostActivityBinding.inflate(layoutInflater)
        StatusBarUtil.darkMode(this)
        binding.root.setPadding(0, DeviceTools.getOnlyTopBarHeight(), 0, 0)
        setContentView(binding.root)
        binding.shareView.gone()

        initPager(postUrls)

        binding.titleBar.titleText.text = "制作海报"

        binding.titleBar.leftIconImg.setOnClickListener {
            finish()
        }

        binding.postImageView.setOnClickListener {
            // Opens the single-image picker; the chosen path comes back through onActivityResult.
            ImageSelectorUtils.getInstance().helper.onChoosePhoto(this, 1)
        }


        // The error view shown after a refused check reuses the same picker, so the user can try
        // another photo.
        binding.postImageViewError.setOnClickListener {
            ImageSelectorUtils.getInstance().helper.onChoosePhoto(this, 1)
        }


        binding.shareItem1.addImgAndText(R.mipmap.share_channel_wechat, "微信")
        binding.shareItem2.addImgAndText(R.mipmap.share_channel_wechat_pyq, "朋友圈")
        binding.shareItem3.addImgAndText(R.mipmap.share_download_img, "保存图片")

        binding.shareItem1.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                if (postUrls.isNotEmpty()) {
                    // Shares only if the current page already has a poster, e.g. with one URL on
                    // page 1 nothing happens.
                    if (postUrls.size > binding.pager.currentItem) {
                        ShareTools.shareImage(
                            this@PostActivity,
                            postUrls[binding.pager.currentItem],
                            ShareChannel.wechat
                        )
                    }
                }
            }
        })
        binding.shareItem2.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                if (postUrls.isNotEmpty()) {
                    if (postUrls.size > binding.pager.currentItem) {
                        ShareTools.shareImage(
                            this@PostActivity,
                            postUrls[binding.pager.currentItem],
                            ShareChannel.moments
                        )
                    }
                }
            }
        })
        binding.shareItem3.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                if (postUrls.isNotEmpty()) {
                    // Saves every collected poster, not just the one on the current page.
                    postUrls.forEach {
                        SavePicUtil(this@PostActivity).savePic(it)
                    }
                }

            }
        })
    }


    /**
     * Asks the server for a poster of the given style built from url; position is the page that
     * triggered the request and controls the follow-up steps below.
     */
    private fun requestPostImage(url: String, type: String, position: Int) {
        MoonPostImageShare(url, type)
            .requestNewDomain(object :
                NewDomainHttpCallBack<PostImageBean?>(
                    PostImageBean::class.java as Class<PostImageBean?>, null
                ) {
                override fun onRequestSuccess(data: PostImageBean?) {
                    data?.let {
                        binding.checkView.gone()
                        binding.shareView.visible()
                        // Appending plus notifyDataSetChanged makes the adapter rebuild its pages,
                        // turning that page's placeholder into the loaded image.
                        postUrls.add(data.url)
                        binding.pager.adapter?.notifyDataSetChanged()
                        this@PostActivity.dismissLoading()
                        // If the user swiped to page 1 before this page-0 poster arrived, the
                        // black request was skipped because postUrls was still empty; re-running
                        // onPageSelected now that it holds one URL issues it.
                        if (position == 0 && binding.pager.currentItem != 0) {
                            onPageSelected(binding.pager.currentItem)
                        }
                    }
                }

                override fun completeRequest(e: Throwable?) {
                    super.completeRequest(e)
                    // Runs after success or failure, so a failed black request clears the flag and
                    // the next swipe to page 1 can retry.
                    if (position != 0) blackPending = false
                }
            })
    }

    /**
     * Set only after the content check passes; while null, swiping to page 1 requests nothing.
     */
    private var imgUrl: String? = null

    /**
     * True while a black poster request is in flight, blocking duplicates from repeated swipes.
     */
    private var blackPending = false


    private fun initPager(images: MutableList<String>) {
        binding.pager.addOnPageChangeListener(this@PostActivity)
        val adapter = ImageAdapter()

        binding.pager.adapter = adapter
        // A negative margin pulls neighbouring pages into view beside the current one.
        binding.pager.pageMargin = -resources.getDimensionPixelSize(R.dimen.dp_31)
    }


    /**
     * Always reports two pages and draws each from postUrls or a loading placeholder.
     */
    inner class ImageAdapter : PagerAdapter() {
        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view == any
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = LayoutItemPostImageBinding.inflate(layoutInflater)


            // Same as position < postUrls.size: with one URL, page 0 shows the image and page 1
            // the placeholder.
            if (postUrls.size - position > 0) {
                ImageLoader.load(this@PostActivity, postUrls[position], item.img)
                item.loadingPlace.gone()
            } else {
                item.loadingPlace.visible()
            }

            container.addView(item.root)
            return item.root
        }

        override fun destroyItem(
            container: ViewGroup,
            position: Int,
            `object`: Any
        ) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return 2
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged rebuild every page, so placeholders are
         * replaced once URLs arrive.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }

    fun showLoading() {
        binding.shadow.visible()
        binding.loading.visible()
    }

    fun dismissLoading() {
        binding.shadow.gone()
        binding.loading.gone()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker result: the first path goes to the crop screen, and its result returns through
        // the branch below.
        if (resultCode == RESULT_OK && requestCode == 3) {

            val result = Matisse.obtainPathResult(data)
            if (result.size > 0) {
                LogUtils.e("选择图片路径 >> " + result[0])
                if (!TextUtils.isEmpty(result[0])) {
                    val intent = Intent(this, CropImageAct::class.java)
                    intent.putExtra(Params.IMAGE, result[0])
                    ToActUtils.toResultAct(this@PostActivity, intent, 1001)
                } else {
                    ToastUtils.showShort("图片获取失败")
                }
            }

        } else if (data != null) {
            // Crop result: hide both picker views and show the cropped file as the poster image
            // and its blurred backdrop.
            binding.postImageViewError.gone()
            binding.postImageView.gone()
            binding.postImage.visible()
            binding.postBlurImage.visible()

            val crop = data.getStringExtra("cropImagePath")
            binding.postImage.setImageBitmap(BitmapFactory.decodeFile(crop))


            // The loading overlay stays up through upload, content check and poster request. It is
            // cleared by onError, a refused check or a successful poster response.
            showLoading()
            // Decodes the cropped file again for upload; the outcome arrives in onComplete or
            // onError.
            ImageSelectorUtils.getInstance().upload
                .uploadSingle(
                    BitmapFactory.decodeFile(data.getStringExtra("cropImagePath")),
                    this
                )
        }
    }

    /**
     * runOnUiThread moves the check and every view change it leads to onto the main thread.
     */
    override fun onComplete(uploadImageUrl: String?) {
        runOnUiThread {
            checkImage(uploadImageUrl)
        }

    }

    private fun checkImage(imageUrl: String?) {

        imageUrl?.let {
            // Once the check passes, the uploaded path is stored as a full CDN URL so later page
            // swipes can request the second poster from it.
            imgUrl = null
            // imgUrl was cleared just before, so a swipe during this check cannot request a black
            // poster from an earlier image.
            MoonPostImageCheck("https://cdn-public.example/$imageUrl")
                .requestNewDomain(object :
                    NewDomainHttpCallBack<CheckBean?>(
                        CheckBean::class.java as Class<CheckBean?>, null
                    ) {
                    override fun onRequestSuccess(data: CheckBean?) {
                        // Passes only with a non-null response whose result is true; the same full
                        // URL then feeds the white poster request for page 0.
                        if (data != null && data.result) {
                            imgUrl = "https://cdn-public.example/$imageUrl"
                            requestPostImage(
                                "https://cdn-public.example/$imageUrl",
                                "white",
                                0
                            )
                        } else {
                            // Refused or empty check: show the error view so the user can pick
                            // again, and drop the blur and loading overlay.
                            binding.postImageViewError.visible()
                            binding.postBlurImage.gone()
                            this@PostActivity.dismissLoading()
                        }
                    }
                })

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the overlay as the activity is destroyed.
        dismissLoading()
    }

    override fun onError(info: String?) {
        // Upload failure ends the loading started in onActivityResult, on the main thread.
        runOnUiThread { dismissLoading() }
    }

    /**
     * Scroll progress is not used; only the settled page in onPageSelected matters.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {

        // The second page's poster is only requested once the user swipes to it
        if (position != 0 && postUrls.size == 1 && !blackPending) {
            imgUrl?.let {
                blackPending = true
                requestPostImage(imgUrl!!, "black", position)
            }
        }
        // Expects indicatorParent to hold at least two RoundFrameLayout children, one per page;
        // the casts throw otherwise.
        val one = binding.indicatorParent.getChildAt(0) as RoundFrameLayout
        val two = binding.indicatorParent.getChildAt(1) as RoundFrameLayout
        val oneLayoutParams = one.layoutParams
        val twoLayoutParams = two.layoutParams
        // The selected dot is black and 16 dp wide, the other 40% black and 5 dp; on page 1 the
        // two swap.
        if (position == 0) {
            one.delegate.backgroundColor = Color.BLACK
            two.delegate.backgroundColor = ColorConstant.BLACK_40
            oneLayoutParams.width = UITools.dpNumValue2dpIdPxValue(16, this)
            twoLayoutParams.width = UITools.dpNumValue2dpIdPxValue(5, this)
        } else {
            two.delegate.backgroundColor = Color.BLACK
            one.delegate.backgroundColor = ColorConstant.BLACK_40
            oneLayoutParams.width = UITools.dpNumValue2dpIdPxValue(5, this)
            twoLayoutParams.width = UITools.dpNumValue2dpIdPxValue(16, this)
        }

        // Reassigning the params makes each dot relayout with its new width.
        one.layoutParams = oneLayoutParams
        two.layoutParams = twoLayoutParams
    }

    /**
     * Scroll state changes need no handling here.
     */
    override fun onPageScrollStateChanged(state: Int) {

    }


}
