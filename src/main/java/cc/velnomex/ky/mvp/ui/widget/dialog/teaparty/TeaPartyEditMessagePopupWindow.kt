/*
 * A bottom-anchored popup where the user writes a tea-party message, with a live "count/200"
 * counter and a per-user draft kept in shared preferences. The draft is loaded when the popup is
 * built, saved when it is closed while needCache is true, and cleared by showCommitSuccess.
 * Submitting a non-empty message first checks it against the sensitive-word filter, then hands it
 * to the registered callback. setSavedContent and showCommitSuccess turn the popup into a
 * read-only status view. In that view the exchange row opens a TeaPartyMessagePopupWindow built
 * from the stored sender fields and teaPartyId.
 */
package cc.velnomex.ky.mvp.ui.widget.dialog.teaparty

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.widget.dialog.teaparty.callback.IEditMessageCallback
import cc.velnomex.ky.mvp.ui.widget.dialog.teaparty.util.PopupWindowUtil

import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.SoftKeyboardUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.utils.wordsfilter.WordsFilterUtil
import com.kotlin.login.AppCache
import com.kotlin.net.NetToast
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class TeaPartyEditMessagePopupWindow(
    var context: Context,
    var nickName: String
) : BasePopupWindow(context), View.OnClickListener {

    private val tvFromName: TextView by lazy { findViewById(R.id.tvFromName) }
    private val tvInputQuantity: TextView by lazy { findViewById(R.id.tvInputQuantity) }
    /**
     * Held as a TextView although the view is an EditText; setText, hint and the text watcher all
     * come from TextView.
     */
    private val etInputMessage: TextView by lazy { findViewById<EditText>(R.id.etInputMessage) }
    val tvCardInfo: TextView by lazy { findViewById(R.id.tvCardInfo) }
    private val ctvComplete: TextView by lazy { findViewById<CheckedTextView>(R.id.ctvComplete) }
    private val ivClose: ImageView by lazy { findViewById(R.id.ivClose) }
    private val llContainer: LinearLayout by lazy { findViewById(R.id.llContainer) }

    private val unExchangeLL : LinearLayout by lazy { findViewById(R.id.llUnexChange) }
    private val exChangeLL : LinearLayout by lazy { findViewById(R.id.llExchange)
    }
    private val statusText: TextView by lazy { findViewById(R.id.status_textview) }


    /**
     * When true, closing with ivClose writes the current text as the draft. setSavedContent and
     * showCommitSuccess set it to false so a read-only message is never stored as a draft.
     */
    var needCache = true


    private var mEditCallback: IEditMessageCallback?=null
    /**
     * Sent with the submit analytics event and passed to the exchange popup. init resets it to
     * empty, so a caller has to set it after construction.
     */
    var teaPartyId : String = ""
    /**
     * These two fields are only filled by setSavedContent. Otherwise they stay null and are passed
     * to TeaPartyMessagePopupWindow as null.
     */
    var fromContent:String? = null
    var fromNickname:String? = null


    init {
        popupGravity = Gravity.BOTTOM
        setBackgroundColor(Color.WHITE)
        isBlurBackgroundEnable = true
        // Taps outside do not close the popup, so the user has to leave through the close button,
        // which saves the draft.
        isOutSideDismiss = false
        setAdjustInputMethod(true, 0)

        tvFromName.text = "From ：" + nickName

        initListener()
        val windowManager: WindowManager = getContext().window.windowManager
        // Keep the content above the navigation bar when it is shown
        if (PopupWindowUtil.isNavigationBarShow(windowManager)) {
            // The new padding copies the other three sides from contentView's padding rather than
            // from llContainer's own padding.
            llContainer.setPadding(
                contentView.paddingLeft,
                contentView.paddingTop,
                contentView.paddingRight,
                contentView.paddingBottom + PopupWindowUtil.getHieight(getContext())
            )
        }
        // Restores this user's draft. When nothing has been saved, the default empty string leaves
        // the field blank.
        etInputMessage.setText(getEditTextCache())
        tvCardInfo.movementMethod =
            ScrollingMovementMethod.getInstance()
        teaPartyId = ""
    }

    fun setEditMessageCallback(callback: IEditMessageCallback) {
        mEditCallback = callback
    }

    private fun initListener() {
        ivClose.setOnClickListener(this)
        ctvComplete.setOnClickListener(this)
        exChangeLL.setOnClickListener(this)
        etInputMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Rebuilt on every change. For example, 12 typed characters show "12/200".
                tvInputQuantity.text = "" + s?.length + "/200"
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popupwindow_teaparty_edit_message)
    }

    fun setInputHint(hintText:String){
        etInputMessage.hint = hintText
    }

    /**
     * trackViewOnClick runs once at the end for every click. The sensitive-word branch returns
     * early, so it calls trackViewOnClick itself before returning.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {
                if(needCache) {
                    saveEditTextCache()
                }
                dismiss()
            }
            R.id.ctvComplete -> {
                val msg = etInputMessage.text.toString()
                // An empty message does nothing: the popup stays open and only the click is
                // tracked.
                if (!TextUtils.isEmpty(msg)){
                    if(WordsFilterUtil.getInstance().contain(msg)){
                        NetToast.showToast("内容包含敏感词，请调整后提交哦")
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                    // Passes this popup to the callback so it can act on it. The popup itself is
                    // not dismissed here.
                    mEditCallback?.onComplete(msg,this)

                    SoftKeyboardUtils.hideSoftKeyboard(context, etInputMessage)
                    UMUtils.event(RecordUtils.V3ClkTeaCallSharewishesSubmit(teaPartyId))


                }
            }
            // Closes this popup before opening the message popup. That popup is built from
            // fromContent, fromNickname and teaPartyId, which setSavedContent supplies.
            R.id.llExchange -> {
                dismiss()
                TeaPartyMessagePopupWindow(context,fromContent,fromNickname,teaPartyId).showPopupWindow()
            }

        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }

    /**
     * The preference key is the prefix plus the current user id, so each user keeps a separate
     * draft.
     */
    private fun saveEditTextCache() {
        val msg = etInputMessage.text.toString()
        // Empty text clears the stored draft.
        if(!TextUtils.isEmpty(msg)){
            SPUtils.putString("TEAPARTY_CACHE_MSG" + AppCache.getInstance().userId, msg)
        } else {
            SPUtils.putString("TEAPARTY_CACHE_MSG" + AppCache.getInstance().userId, "")
        }
    }

    private fun getEditTextCache(): String {
        return SPUtils.getString("TEAPARTY_CACHE_MSG" + AppCache.getInstance().userId, "")!!
    }


    /**
     * Slides in from the bottom; the dismiss animation mirrors this by sliding out to the bottom.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    }

    /**
     * Switches to a view-only display. It fills the text and sender name, overwriting the
     * constructor's nickName, disables editing, hides submit and shows the status text. changeMsg
     * true shows the exchange row with "交换成功"; false shows the waiting row with "已提交，等待交换…".
     */
    fun setSavedContent(content: String,nickname:String,changeMsg:Boolean,teaPartyId:String,fromContent:String?,fromNick:String?) {
        this.fromContent = fromContent
        this.fromNickname = fromNick
        etInputMessage.setText(content)
        this.nickName = nickname
        tvFromName.text = "From ：" + nickname
        this.teaPartyId = teaPartyId
        etInputMessage.setEnabled(false);
        ctvComplete.visibility = View.GONE
        statusText.visibility = View.VISIBLE
        val status = if (changeMsg){
            exChangeLL.visibility = View.VISIBLE
            unExchangeLL.visibility = View.GONE
            "交换成功"
        }else{
            exChangeLL.visibility = View.GONE
            unExchangeLL.visibility = View.VISIBLE
            "已提交，等待交换…"
        }
        statusText.text = status
        needCache = false

    }

    /**
     * Shows the same waiting state as setSavedContent with changeMsg false but leaves the text as
     * it is. It also stores an empty string under the draft key, so the next popup for this user
     * starts blank.
     */
    fun showCommitSuccess(){
        exChangeLL.visibility = View.GONE
        unExchangeLL.visibility = View.VISIBLE
        ctvComplete.visibility = View.GONE
        statusText.text = "已提交，等待交换…"
        statusText.visibility = View.VISIBLE
        etInputMessage.setEnabled(false);
        needCache = false
        SPUtils.putString("TEAPARTY_CACHE_MSG" + AppCache.getInstance().userId, "")
    }


}
