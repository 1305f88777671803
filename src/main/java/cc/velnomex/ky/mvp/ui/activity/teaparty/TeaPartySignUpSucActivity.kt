/*
 * Lets the user choose a nickname and avatar, then either joins a tea party as a new watcher or
 * updates an existing sign-up, depending on the "from" extra. initView reads the intent extras and
 * picks the mode. initData fetches a starting nickname and asks the presenter for an avatar, which
 * arrives through setHead or setUI and is stored in headUrl. The submit button checks the nickname
 * locally, checks that an avatar is set, then checks the nickname remotely before calling
 * saveAction. onResume keeps asking for microphone permission each time the screen returns to the
 * foreground.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.contract.teaparty.TeaPartySignUpSucContract
import cc.velnomex.ky.mvp.model.teaparty.MyTeapartyApi
import cc.velnomex.ky.mvp.presenter.teaparty.TeaPartySignUpSucPresenter
import cc.velnomex.ky.flutter.FlutterNotification
import cc.velnomex.ky.mvp.ui.activity.teaparty.myteaparty.MyTeapartyUtil

import com.dalnotra.kotlin.base.BaseActivity
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyOrderInfoBean
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.KeyboardStateObserver
import com.dalnotra.kotlin.utils.PermissionUtils
import com.dalnotra.kotlin.utils.kJumpLocal
import com.dalnotra.kotlin.utils.wordsfilter.SensitiveWordsModel
import com.dalnotra.kotlin.utils.wordsfilter.WordsFilterUtil
import com.dalnotra.kotlin.widget.BToolbar
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.multistateview.MultiStateView
import com.kotlin.login.AppCache

import kotlinx.android.synthetic.main.activity_teapartysignupsuc.*
import kotlinx.coroutines.launch

/**
 * 加入茶话会页面
 */
class TeaPartySignUpSucActivity :
        BaseActivity<ApiService,CacheService,TeaPartySignUpSucPresenter,Any>(),TeaPartySignUpSucContract.ITeaPartySignUpSucView{

    /**
     * Chooses the branch in saveAction: true updates an existing order, false creates a watcher
     * entry.
     */
    var isSigned : Boolean = false
    var partyId : Int = 0
    /**
     * Read only in signed mode, where it is converted with toInt, so it must hold a numeric string
     * there.
     */
    var orderId : String = ""
    var name : String = ""
    /**
     * Empty until the presenter supplies an avatar through setHead or setUI; while it is empty,
     * submitting is blocked with a toast.
     */
    var headUrl : String = ""
    var from : String = "0"

    override fun getMultiStateView(): MultiStateView ? {
        return findViewById<View>(R.id.msv) as MultiStateView
    }

    override fun getBToolbar() : BToolbar?{
        return findViewById<View>(R.id.bToolbar) as BToolbar
    }

    override fun getLayoutResId(): Int = R.layout.activity_teapartysignupsuc

    override fun getPresenter(): TeaPartySignUpSucPresenter = TeaPartySignUpSucPresenter(this)

    override fun initView() {
        super.initView()
        orderId = intent.getStringExtra("orderId")?:""
        partyId = intent.getIntExtra("partyId",0)
        AppCache.getInstance().getUserId()
        // The party list passes no "from"; a missing extra keeps "0", so only an explicit "1"
        // selects signed mode.
        from = intent.getStringExtra("from") ?: "0"
        isSigned = from == "1"

        // The toolbar title depends on the mode chosen just above.
        getBToolbar()?.setWhiteBackHead(if(isSigned) "报名成功" else "加入茶会")

        ImageLoader.load(this, R.mipmap.tea_party_yuexiaotu,ivYXT)

        ImageLoader.load(this,R.drawable.svg_exchange_funds_line,ivRefresh)
        ivChange.setOnClickListener {
            lifecycleScope.launch {
                // Asks for a nickname with argument 1, where initData uses 0; a successful result
                // replaces whatever the user has typed.
                val data = MyTeapartyApi.GetNickName(1).doRequest(true)
                if(data.isSuccess()) {
                    et.setText(data.result)
                }
            }
        }

        //监听键盘弹起和关闭
        KeyboardStateObserver.getKeyboardStateObserver(this)
            .setKeyboardVisibilityListener(object : KeyboardStateObserver.OnKeyboardVisibilityListener {
                override fun onKeyboardShow() {
                }
                override fun onKeyboardHide() {
                    // Clears focus when the keyboard closes, so the cursor leaves the nickname
                    // field.
                    et.clearFocus()
                }
            })
    }
    /**
     * Held so that repeated onResume calls while permission is still denied do not stack a second
     * dialog.
     */
    var dialog : AlertDialog ? = null
    override fun onResume() {
        super.onResume()
        if(!PermissionUtils.checkPermission(this, Manifest.permission.RECORD_AUDIO)) {
            // The buttons close the dialog, so after a return from Settings this check fails and
            // permission is checked again.
            if(dialog?.isShowing == true) return
            // Not cancelable: the user must either open the app's settings page or leave this
            // screen with the negative button.
            dialog = AlertDialog.Builder(this)
                .setMessage("茶话会功能需要麦克风权限")
                .setCancelable(false)
                .setPositiveButton("确定") { _, _ ->
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.fromParts("package", this@TeaPartySignUpSucActivity.packageName, null)
                    this@TeaPartySignUpSucActivity.startActivity(intent)
                }
                .setNegativeButton("取消"){ _, _ ->
                    finish()
                }
                .create()
            dialog?.show()
        }
    }

    override fun showContentView(data: Any?) {

    }

    /**
     * Both requests start together and can complete in either order; the nickname is filled in
     * only when its request succeeds.
     */
    override fun initData() {
        lifecycleScope.launch {
            val data = MyTeapartyApi.GetNickName(0).doRequest(true)
            if(data.isSuccess()) {
                et.setText(data.result)
            }
        }
        getPresenter().getAvatar()
    }

    override fun initListener() {
        super.initListener()
        llRefresh.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                // Asks the presenter for another avatar; the new URL replaces headUrl through
                // setHead or setUI.
                getPresenter().getAvatar()
            }
        })
        et.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                // The hint is shown as soon as there is text, and nothing in this listener hides
                // it again when the field is cleared.
                if(s.toString().isNotEmpty()) {
                    tvHint.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        tvBottomRightBtn.setOnClickListener {
            val inputName = et.text.toString()
            if(inputName.isEmpty()){
                Toast.makeText(this, "点击输入昵称", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            //本地判断
            val ret = WordsFilterUtil.getInstance().contain(inputName)
            if (ret) {
                Toast.makeText(this, "昵称含有敏感词，请换个昵称吧", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if(headUrl.isEmpty()) {
                Toast.makeText(this, "点击选择头像", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            showLoading()
            // The callback value is true when the remote check accepts the name. On rejection the
            // loading state is cleared here; on acceptance saveAction clears it after its request.
            SensitiveWordsModel.checkText(inputName) {
                if (!it) {
                    dismissLoading()
                    Toast.makeText(this, "昵称含有敏感词，请换个昵称吧", Toast.LENGTH_SHORT).show()
                    return@checkText
                }
                // This is the only caller in this class, so is_public is always sent as 0.
                saveAction(0)
            }
        }
    }

    fun saveAction(isPublic: Int) {
        if(isSigned) {
            val params = mutableMapOf<String,Any>()
            params["party_id"] = partyId
            // The order number is sent as an integer. For example, "123" becomes 123, while an
            // empty or non-numeric orderId throws before any request is sent.
            params["order_id"] = orderId.toInt()
            params["nickname"] = et.text.toString()
            params["avatar"] = headUrl
            params["is_public"] = isPublic
            lifecycleScope.launch {
                val data = MyTeapartyApi.UpdateUserInfo(partyId, params).doRequest(true)
                dismissLoading()
                if (data.isSuccess()){
                    // Passes this screen's own extras (orderId, partyId, from) on to the confirm
                    // screen, then closes this one.
                    this@TeaPartySignUpSucActivity.kJumpLocal(
                        TeapartyConfirmActivity::class.java,
                        intent.extras
                    )
                    finish()
                }
            }
        }else {
            val params = mutableMapOf<String, Any>()
            params["party_id"] = partyId
            params["nickname"] = et.text.toString()
            params["avatar"] = headUrl
            params["is_public"] = isPublic
            lifecycleScope.launch {
                val data = MyTeapartyApi.WatcherCreate(params).doRequest(true)
                dismissLoading()
                if (data.isSuccess()){
                    // Tells the Flutter side to refresh its party list. This screen is not
                    // finished here; what happens next is left to createIdentitySuccess, and
                    // nothing happens if it is null.
                    FlutterNotification.postToFlutter("refreshTeaPartList","")
                    MyTeapartyUtil.createIdentitySuccess?.invoke(this@TeaPartySignUpSucActivity,partyId.toString())
                }
            }
        }
    }

    override fun setHead(url: String) {
        // Storing the URL is what lets the avatar check in the submit handler pass.
        headUrl = url
        ImageLoader.loadHeader(this, url,ivHead)
    }

    override fun setUI(bean: TeaPartyOrderInfoBean) {
        // Takes the avatar and nickname from an existing order, then shows the avatar through
        // setHead, which stores headUrl again.
        headUrl = bean.avatar
        this.headUrl = bean.avatar
        this.name = bean.nickname
        setHead(bean.avatar)
    }



}
