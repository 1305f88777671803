/*
 * Bottom sheet with three share buttons, set up from server replies rather than fixed at build
 * time. showPageShare asks ShareApiUtils for page info, with this dialog as the ShareBackListener.
 * onPageInfoShareBack then shows only the buttons whose channel types arrived: WeChat and Moments
 * share an H5 link, and the third button requests an image. showImgShare, or that third button,
 * requests a share image. Its reply reopens the dialog with the picture, rebinds all three buttons
 * to share or save that image URL, and relabels the third as save. Each handled tap dismisses the
 * dialog and reports a button label to the optional OnClickShareListener.
 */
package cc.velnomex.share.dialog

import android.app.Activity
import android.view.View

import cc.velnomex.share.R
import cc.velnomex.share.SavePicUtil
import cc.velnomex.share.api.ShareApiUtils
import cc.velnomex.share.bean.Channel
import cc.velnomex.share.bean.PageInfoBean
import cc.velnomex.share.bean.ShareImageBean
import cc.velnomex.share.databinding.LayoutShareBottomDialogBinding
import cc.velnomex.share.enums.ShareChannel
import cc.velnomex.share.listener.ShareBackListener
import cc.velnomex.share.tools.ShareTools

import com.app.component.permission.PermissionManager
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.dialog.BottomDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CommonShareDialog(
    val activity: Activity,
    val currentPageId: String,
    val targetPageId: String,
    val params: Map<String, String>? = null,
) : BottomDialog(activity), ShareBackListener {
    /**
     * Inflated once at construction, and every method edits these same three share items. A
     * listener set later on an item replaces the earlier one.
     */
    private val binding: LayoutShareBottomDialogBinding =
        LayoutShareBottomDialogBinding.inflate(layoutInflater)
    private var onClickShareListener: OnClickShareListener? = null

    /**
     * These are the default icons and labels; onImageInfoShareBack later swaps the third item to a
     * save icon and label.
     */
    init {
        setContentView(binding.root)
        binding.shareItem1.addImgAndText(R.mipmap.share_channel_wechat, "微信")
        binding.shareItem2.addImgAndText(R.mipmap.share_channel_wechat_pyq, "朋友圈")
        binding.shareItem3.addImgAndText(R.mipmap.share_channel_draw_img, "生成图片")
        binding.dismissImg.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Bottom padding is the navigation bar height plus 20, which keeps the buttons above the
        // system bar.
        binding.rootView.setPadding(0, 0, 0, DeviceTools.getNavigationBarHeight() + 20)
    }

    /**
     * Returns the dialog, so it can be chained before showPageShare or showImgShare; passing null
     * clears the callback.
     */
    fun setOnClickShareListener(onClickShareListener: OnClickShareListener?): CommonShareDialog {
        this.onClickShareListener = onClickShareListener
        return this
    }

    /**
     * Receives the Chinese label of the tapped button: WeChat, Moments, generate image or save
     * image.
     */
    interface OnClickShareListener {
        fun onClickShare(button: String)
    }

    /**
     * Null data, or any status other than 1, leaves the dialog unshown with nothing reported.
     */
    override fun onPageInfoShareBack(data: PageInfoBean?) {
        if (data != null && data.status == 1) {
            initShareToChannel(data.channelList)
        }
    }

    /**
     * Skips the channel list and goes straight to the image flow; the dialog appears only if
     * onImageInfoShareBack gets non-null data.
     */
    fun showImgShare() {
        ShareApiUtils.getShareImage(currentPageId, targetPageId, params, this)
    }

    /**
     * Runs once the share image URL is known. It rebinds all three items to act on that image,
     * which drops any H5 listeners set by initShareToChannel.
     */
    private fun setSharePicClickListener(urlImage: String) = run {

        binding.shareItem1.apply {
            setOnClickListener(object : KYClickListener() {
                override fun dealClick(v: View?) {
                    ShareTools.shareImage(
                        activity,
                        urlImage,
                        ShareChannel.wechat
                    )
                    dismiss()
                    onClickShareListener?.onClickShare("微信")
                }
            })
        }

        binding.shareItem2.apply {
            setOnClickListener(object : KYClickListener() {
                override fun dealClick(v: View?) {
                    ShareTools.shareImage(
                        activity,
                        urlImage,
                        ShareChannel.moments
                    )
                    dismiss()
                    onClickShareListener?.onClickShare("朋友圈")
                }
            })
        }


        binding.shareItem3.apply {
            setOnClickListener(object : KYClickListener() {
                override fun dealClick(v: View?) {
                    // Saving happens only when this check returns true; otherwise the tap does
                    // nothing and the dialog stays open.
                    if (PermissionManager.checkFilePermissionWithDialog(activity, "该功能需要文件读写权限，来进行保存图片"))
                    //已经获得权限
                    {
                        SavePicUtil(activity).savePic(urlImage)
                        //保存完成以后，隐藏掉当前的图片
                        binding.shareImage.visibility = View.GONE
                        //延迟关闭Dialog
                        binding.shareImage.postDelayed({ this@CommonShareDialog.dismiss() }, 100)
                        onClickShareListener?.onClickShare("保存图片")
                    }
                }
            })
        }

        // Items hidden by initShareToChannel for absent channel types become visible again,
        // because the image view offers all three actions.
        binding.shareItem1.visibility = View.VISIBLE
        binding.shareItem2.visibility = View.VISIBLE
        binding.shareItem3.visibility = View.VISIBLE
    }

    /**
     * Hides all three items first, then reveals one item per matching channel type. For example, a
     * list of wechat and generateImage shows items 1 and 3 and leaves item 2 hidden. A repeated
     * type rebinds the same item, so the last such Channel wins. An empty list still calls show(),
     * with no buttons visible.
     */
    private fun initShareToChannel(channelList: List<Channel>) {
        binding.apply {
            listOf(shareItem1, shareItem2, shareItem3).forEach { it.visibility = View.GONE }
        }
        channelList.forEach {
            if (it.type == ShareChannel.wechat.type) {
                binding.shareItem1.apply {
                    visibility = View.VISIBLE
                    setOnClickListener(object : KYClickListener() {
                        override fun dealClick(v: View?) {
                            // `it` here is the Channel from the outer forEach, so that entry's
                            // fields are what ShareTools receives.
                            ShareTools.shareH5(
                                activity,
                                ShareChannel.wechat,
                                it
                            )
                            dismiss()
                            onClickShareListener?.onClickShare("微信")
                        }
                    })
                }
            }
            if (it.type == ShareChannel.moments.type) {
                binding.shareItem2.apply {
                    visibility = View.VISIBLE
                    setOnClickListener(object : KYClickListener() {
                        override fun dealClick(v: View?) {
                            ShareTools.shareH5(
                                activity,
                                ShareChannel.moments,
                                it
                            )
                            dismiss()
                            onClickShareListener?.onClickShare("朋友圈")
                        }
                    })
                }
            }
            if (it.type == ShareChannel.generateImage.type) {
                binding.shareItem3.apply {
                    visibility = View.VISIBLE
                    setOnClickListener(object : KYClickListener() {
                        override fun dealClick(v: View?) {
                            // The request is sent and the dialog is then dismissed; the reply
                            // reaches onImageInfoShareBack, which calls show() again on this same
                            // dialog.
                            ShareApiUtils.getShareImage(
                                currentPageId,
                                targetPageId,
                                params,
                                this@CommonShareDialog
                            )
                            dismiss()
                            onClickShareListener?.onClickShare("生成图片")
                        }
                    })
                }
            }
        }
        show()
    }

    /**
     * Null data is ignored. The image load is posted to the view's queue, so it runs after show()
     * has returned.
     */
    override fun onImageInfoShareBack(data: ShareImageBean?) {
        data?.let {
            show()
            binding.shareImage.post { ImageLoader.load(activity, data.url, binding.shareImage) }
            setSharePicClickListener(data.url)
            binding.shareItem3.addImgAndText(R.mipmap.share_download_img, "保存图片")
        }
    }

    /**
     * Entry point for the channel flow; the reply arrives at onPageInfoShareBack.
     */
    fun showPageShare() {
        ShareApiUtils.getPageInfo(currentPageId, targetPageId, params, this)
    }
}
