/*
 * Shows the screen where a user applies for a refund on an order by choosing one or more reason
 * chips, writing a description and attaching photos. The order id, paid amount, unit and coupon
 * flag are read from intent extras each time they are accessed. Every change to the reasons, the
 * text or the photos calls updateSubmit, so the submit button is enabled only when all three are
 * filled. Submitting checks the input again and uploads the photos. It then turns the returned
 * keys into image params, sends the refund request and, on success, tells Flutter to refresh the
 * order list and closes.
 */
package com.velnomex.kyconsult.module.refund

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView

import cc.velnomex.ky.flutter.FlutterJumpUtil
import cc.velnomex.ky.flutter.FlutterNotification

import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.text
import com.dalnotra.kotlin.utils.imageselector.BaseUploadImageListener
import com.dalnotra.kotlin.utils.imageselector.ImageSelectorUtils
import com.dalnotra.kotlin.widget.sortablePhoto.SortablePhotoLayout
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.api.NewDomainRefundImpl
import com.velnomex.kyconsult.bean.ImageParamsBean
import com.kotlin.net.NetToast
import com.kotlin.net.callback.NewDomainHttpCallBack
import kotlinx.android.synthetic.main.activity_consult_refund.*

// 申请退款页面
class ConsultRefundActivity : BaseModuleActivity() {
    // value is the id sent in the request's tag array, and desc is the label shown on the chip.
    enum class RefundReason(val desc: String, val value: Int) {
        DOCTOR_POOR_ATTITUDE("聊愈师态度差", 0),
        THE_SERVICE_IS_NOT_HELPFUL("服务没有帮助", 1),
        SERVICE_SHUT_DOWN_FOR_NO_REASON("无故被关闭服务", 2),
        POOR_PRODUCT_EXPERIENCE("产品体验不佳", 3),
        OTHER_REASON("其他", 4)
    }

    // Holds the chips to display, refilled in enum order by inflateFlowLayout.
    val resons = ArrayList<RefundReason>()

    // 选择的退款原因
    val selectorTags = ArrayList<RefundReason>()

    override fun obtainLayoutId(): Int {
        return R.layout.activity_consult_refund
    }

    override fun initData() {
    }

    // Sets up the photo delegate, the reason chips, the amount, the text counter, the click
    // handlers and the unit and coupon views.
    override fun initView() {
        reportPic.setDelegate(imgDelegate)
        inflateFlowLayout()
        // money is in hundredths, so 1999 shows as 19.99; a missing extra shows 0.00.
        val  given2deci = money / 100f
        numberViewPrice.setNumValueWithRMB(String.format("%.2f",given2deci)!!)
        initTextWatcher()

        // 申请退款
        submit.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                submitInfo()
            }
        })
        backImg.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                finish()
            }
        })

        // 查询指引
        queryInfo.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                FlutterJumpUtil.jump(applicationContext, "fl/refund/instruction", HashMap<String, Any>())
            }
        })

        // 判断金额单位
        if(isRmb) {
            // isRmb defaults to false, so a missing extra shows the coin unit.
            unit.text = "元"
        } else {
            unit.text = "月亮币"
        }
        // 判断是否使用了优惠券
        if(useCoupon) {
            // The coupon row shows only when KEY_USE_COUPON is true.
            couponll.visibility = View.VISIBLE
        } else {
            couponll.visibility = View.GONE
        }
    }

    private val imgDelegate: SortablePhotoLayout.Delegate = object : SortablePhotoLayout.Delegate {
        override fun onClickAddNinePhotoItem(
            sortableNinePhotoLayout: SortablePhotoLayout,
            view: View,
            position: Int,
            models: ArrayList<String>
        ) {
            // Asks only for the free slots: with a maximum of 9 and 3 photos already added, the
            // picker allows 6.
            ImageSelectorUtils.getInstance().helper.onChoosePhoto(
                this@ConsultRefundActivity,
                reportPic.maxItemCount - reportPic.itemCount
            )
        }

        override fun onClickDeleteNinePhotoItem(
            sortableNinePhotoLayout: SortablePhotoLayout,
            view: View,
            position: Int,
            model: String,
            models: ArrayList<String>
        ) {
            // Removing the last photo must disable submit again, so updateSubmit runs here.
            reportPic.removeItem(position)
            updateSubmit()
        }

        override fun onClickNinePhotoItem(
            sortableNinePhotoLayout: SortablePhotoLayout,
            view: View,
            position: Int,
            model: String,
            models: ArrayList<String>
        ) {
        }

        override fun onNinePhotoItemExchanged(
            sortableNinePhotoLayout: SortablePhotoLayout,
            fromPosition: Int,
            toPosition: Int,
            models: ArrayList<String>
        ) {
            // Reordering only shows a toast; the order of reportPic.data is the order in which the
            // photos are uploaded.
            NetToast.showToast("排序发生变化")
        }
    }

    // Non-empty text shorter than 5 characters is rejected first; "abcd" gets the length toast,
    // while empty text falls through to the required-fields check.
    private fun submitInfo() {
        val content: String = editContent.text()
        if (content.isNotEmpty() && content.length < 5) {
            NetToast.showToast("至少输入5个字哦")
            return
        }

        if (selectorTags.size == 0 || content.isEmpty() ||
            reportPic.data.isEmpty()) {
            NetToast.showToast("您还有必填信息未完成，请完成后提交哦～")
            return
        } else {
            // 先上传图片
            val selectedTagsIds : IntArray = IntArray(selectorTags.size)
            // Ids follow selection order, so choosing OTHER_REASON and then DOCTOR_POOR_ATTITUDE
            // sends [4, 0].
            var selectIndex = 0
            selectorTags.forEach {
                selectedTagsIds[selectIndex] = it.value
                selectIndex++
            }
            startUploadImg(content, selectedTagsIds)
        }
    }

    private fun startUploadImg(content: String, tag: IntArray) {
        // The loading view is dismissed in both callbacks; if imageKeys is null, it is dismissed
        // and nothing more happens.
        showLoading()
        ImageSelectorUtils.getInstance().upload.uploadImage(
            reportPic.data, this,
            object : BaseUploadImageListener {
                override fun onComplete(imageKeys: List<String>?) {
                    super.onComplete(imageKeys)
                    dismissLoading()
                    if (imageKeys != null) {
                        requestRefund(imageKeys, content, tag)
                    }
                }

                override fun onError(info: String?) {
                    NetToast.showToast("图片上传失败：$info")
                    dismissLoading()
                }
            })
    }
    private fun requestRefund(imageKeys : List<String>, content : String, tag: IntArray) {
        val imageParamsBeans: ArrayList<ImageParamsBean> = arrayListOf()
        // 从图片地址中解析宽高
        for (imageKey in imageKeys) {
            val imgUrl: String = "https://cdn-public.example/" + imageKey
            // The size is taken from between the last '-' and the last '.' of the key, so a key
            // ending in "-640x480.jpg" gives width 640 and height 480.
            val widthAndHeight = imgUrl.substring(
                imgUrl.lastIndexOf("-")
                    .plus(1), imgUrl.lastIndexOf(".")
            )
            val dataList: List<String> = widthAndHeight.split("x")
            val width = dataList[0].toInt() //图片宽
            val height = dataList[1].toInt() //图片长
            imageParamsBeans.add(ImageParamsBean(width, height, imgUrl))
        }
        // The request is built and started on the main thread.
        runOnUiThread {
            NewDomainRefundImpl(
                content,
                orderId.toString(),
                imageParamsBeans,
                tag
            ).requestBindActivityNewDomain(object : NewDomainHttpCallBack<Any>(Any::class.java) {
                // Only success is handled here: the toast, the Flutter refresh event and closing
                // the screen.
                override fun onRequestSuccess(data: Any) {
                    // 退款申请成功
                    NetToast.showToast("已提交退款申请")
                    FlutterNotification.postToFlutter("refreshOrderList", "")
                    finish()
                }
            }, this)
        }
    }

    // Clearing the list and removing all views first keeps repeated calls from adding duplicate
    // chips.
    private fun inflateFlowLayout() {
        resons.clear()
        resons.add(RefundReason.DOCTOR_POOR_ATTITUDE)
        resons.add(RefundReason.THE_SERVICE_IS_NOT_HELPFUL)
        resons.add(RefundReason.SERVICE_SHUT_DOWN_FOR_NO_REASON)
        resons.add(RefundReason.POOR_PRODUCT_EXPERIENCE)
        resons.add(RefundReason.OTHER_REASON)

        flowLayout.removeAllViews()
        for (desc in resons) {
            val params =  ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            )
            params.rightMargin = applicationContext.resources.getDimensionPixelOffset(R.dimen.dp_8)
            params.bottomMargin = applicationContext.resources.getDimensionPixelOffset(R.dimen.dp_12)
            val textView = View.inflate(this,R.layout.layout_consult_comment_item, null)
            textView.layoutParams = params
            val item = textView.findViewById<CheckedTextView>(R.id.text)
            item.text = desc.desc
            item.setOnClickListener(object : KYClickListener() {
                override fun dealClick(v: View) {
                    // The checked state and selectorTags change together, so the list always holds
                    // exactly the checked chips.
                    item.isChecked = !item.isChecked
                    if(item.isChecked) {
                        selectorTags.add(desc)
                    } else {
                        selectorTags.remove(desc)
                    }
                    updateSubmit()
                }
            })
            flowLayout.addView(textView)
        }
    }

    private fun initTextWatcher() {
        editContent.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The counter shows the current length and switches to a warning color at 200
            // characters or more.
            override fun afterTextChanged(s: Editable?) {
                s?.apply {
                    editNum.text = "$length"
                    if (length >= 200) {
                        editNum.setTextColor(Color.parseColor("#E13F40"))

                    } else {
                        editNum.setTextColor(Color.parseColor("#c5c5c5"))
                    }

                }
                updateSubmit()
            }

        })
    }

    // updateSubmit runs for every result, including other request codes and cancelled picks.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ImageSelectorUtils.getInstance().helper.RC_CHOOSE_PHOTO && null != data) {
            val photos: ArrayList<String> = ArrayList(
                ImageSelectorUtils.getInstance().helper.obtainPathResultBase(
                    data
                )
            )
            if (photos.isEmpty()) {
                return
            }
            reportPic.addMoreData(photos)
        }
        updateSubmit()
    }

    // 订单id
    private val orderId : Long
    get() = intent.getLongExtra("KEY_ORDER_ID",0)

    // 退款的实付
    private val money : Int
   get() = intent.getIntExtra("KEY_REFUND_MONEY", 0)

    // 是否以元为单位
    private val isRmb : Boolean
    get() = intent.getBooleanExtra("KEY_IS_RMB", false)

    //是否使用了优惠券
    private val useCoupon : Boolean
    get() = intent.getBooleanExtra("KEY_USE_COUPON", false)

    // Uses the same required fields as submitInfo but not the 5-character minimum, so short text
    // can enable the button and is then rejected with a toast on submit.
    fun updateSubmit() {
        val content: String = editContent.text()
        if (selectorTags.size != 0 && content.isNotEmpty() &&
            !reportPic.data.isEmpty()) {
            submit.isEnabled = true
        } else {
            submit.isEnabled = false
        }
    }
}
