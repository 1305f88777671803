/*
 * Screen for requesting a refund on a tea party order. The user ticks reasons in a two-column
 * grid, can type an optional note, and confirms. Ticked grid positions are kept as 1-based string
 * keys in selectedItem, and the confirm button is enabled only while that list is non-empty. On
 * confirm, the order id, the keys and the note go to the presenter. teaPartyOrderRefundResult then
 * either notifies other screens and closes, or shows a toast.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText

import androidx.recyclerview.widget.GridLayoutManager

import cc.velnomex.ky.R
import cc.velnomex.ky.common.adapter.teaparty.TeaPartyRefundAdapter
import cc.velnomex.ky.flutter.FlutterNotification
import cc.velnomex.ky.mvp.contract.teaparty.TeaPartyRefundContract
import cc.velnomex.ky.mvp.presenter.teaparty.TeaPartyRefundPresenter

import com.dalnotra.kotlin.base.BaseActivity
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.utils.CollectionUtil
import com.dalnotra.kotlin.utils.KeyboardStateObserver
import com.dalnotra.kotlin.utils.ToastUtils
import com.dalnotra.kotlin.widget.BToolbar
import com.dalnotra.kotlin.widget.multistateview.MultiStateView

import kotlinx.android.synthetic.main.activity_tea_party_refund.*

import org.greenrobot.eventbus.EventBus

//茶会退款
class TeaPartyRefundActivity : BaseActivity<ApiService, CacheService, TeaPartyRefundPresenter, Any>(), TeaPartyRefundContract.ITeaPartyRefundView {
    /**
     * Read from the intent extras in initView; getInt yields 0 when the key is absent, and the !!
     * throws only when there are no extras at all.
     */
    private var orderId = 0
    private val data = ArrayList<String>()
    /**
     * Built lazily over the shared data list, so the reasons added in initData appear only after
     * notifyDataSetChanged.
     */
    private val mAdapter by lazy { TeaPartyRefundAdapter(data, this@TeaPartyRefundActivity) }
    /**
     * Holds reason keys such as "2" for the second grid cell; the checkbox listener adds and
     * removes entries.
     */
    private val selectedItem = ArrayList<String>()


    override fun getMultiStateView() = findViewById<View>(R.id.msv) as MultiStateView

    override fun getBToolbar(): BToolbar? = findViewById<View>(R.id.bToolbar) as BToolbar

    override fun getLayoutResId(): Int = R.layout.activity_tea_party_refund

    override fun getPresenter(): TeaPartyRefundPresenter = TeaPartyRefundPresenter(this)

    override fun initView() {
        super.initView()
        orderId = intent.extras?.getInt("TEAPARTY_ORDER_ID")!!
        initToolbar()
        // Starts disabled because no reason is selected yet; setBtnStatus re-enables it.
        btnConfirm.isEnabled = false
        mrvReportReason.layoutManager = GridLayoutManager(this, 2)
        mrvReportReason.adapter = mAdapter
    }

    private fun initToolbar() {
        getBToolbar()?.setWhiteBackHead("申请退款")
    }

    override fun initListener() {
        btnConfirm.setOnClickListener {
            val reason = etReportReason.text.toString()
            // The typed note is sent as is and may be empty; only the reason keys gate the button.
            mPresenter.teaPartyOrderRefund(orderId, CollectionUtil.listToStringArray(selectedItem), reason)
        }

        mAdapter.setCheckChangeListener(object : TeaPartyRefundAdapter.CheckChangeListener {
            override fun onCheckChange(box: CheckBox, position: Int) {
                // Adapter positions are 0-based, so position 0 becomes key "1"; the order of
                // entries in initData defines what each key means.
                val key = (position + 1).toString()
                if (box!!.isChecked) {
                    selectedItem.add(key)
                } else {
                    selectedItem.remove(key)
                }
                setBtnStatus()
            }
        })
        etReportReason.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Shows the current length against a limit of 100, e.g. 12 characters gives
                // "12/100".
                tvInputquantity.text = "${s.length}/100"
            }
        })
        // 输入框内容可滚动时，阻止父布局拦截触摸事件
        etReportReason.setOnTouchListener { v, event ->
            if (v.id == R.id.etReportReason) {
                if (canVerticalScroll(etReportReason)) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    if (event.action == MotionEvent.ACTION_UP) {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            false
        }
        // Hides the confirm button while the soft keyboard is showing and restores it when the
        // keyboard closes.
        KeyboardStateObserver.getKeyboardStateObserver(this).setKeyboardVisibilityListener(object : KeyboardStateObserver.OnKeyboardVisibilityListener {
            override fun onKeyboardShow() {
                btnConfirm.visibility = View.GONE
            }

            override fun onKeyboardHide() {
                btnConfirm.visibility = View.VISIBLE
            }
        })
    }

    private fun setBtnStatus() {
        btnConfirm.isEnabled = !CollectionUtil.isEmpty(selectedItem)
    }


    private fun canVerticalScroll(editText: EditText): Boolean {
        val scrollY = editText.scrollY
        // Text layout height minus the visible content height. For example, layout 500, view 300
        // and padding 40 give a range of 500 - 260 = 240; a range of 0 means the text fits and
        // never scrolls.
        val scrollRange = editText.layout.height - (editText.height - editText.compoundPaddingTop - editText.compoundPaddingBottom)
        return scrollRange != 0 && (scrollY > 0 || scrollY < scrollRange - 1)
    }

    override fun initData() {
        // Five fixed reasons, which map to keys "1" through "5".
        data.add("计划有变，无法参加")
        data.add("想更换其他的主题")
        data.add("更想参加线下茶会")
        data.add("就是不想参加了")
        data.add("买多/买错票")
        mAdapter.notifyDataSetChanged()
    }

    override fun showContentView(data: Any?) {
    }

    override fun teaPartyOrderRefundResult(result: Boolean) {
        if (result) {
            // On success, Flutter is asked to refresh its list and an EventBus event is posted
            // before the screen closes.
            FlutterNotification.postToFlutter("refreshTeaPartList", "")
            EventBus.getDefault().post(Event.TeaPartyRefund())
            finish()
        } else {
            ToastUtils.showShort("退款失败！")
        }

    }

    private fun showDialog() {
    }
}
