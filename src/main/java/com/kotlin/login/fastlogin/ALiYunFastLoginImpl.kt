/*
 * Drives a carrier one-tap phone login through PhoneNumberAuthHelper, with the SDK key registered
 * at construction. Each call to startALiLogin rebuilds the page: it clears earlier registrations,
 * adds a custom XML layout with back and other-login buttons, and applies the page configuration.
 * It then installs a click listener that checks the privacy box and logs events, and last runs the
 * environment check. Vertical offsets in both the layout and the config subtract the navigation
 * bar height, so all controls shift together.
 */
package com.kotlin.login.fastlogin

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.app.component.constant.ColorConstant
import com.app.component.constant.LoginModuleStringConstant
import com.app.component.sdk.SDKAppKey
import com.kotlin.ui.widget.utils.UITools
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.kotlin.login.LoginModule
import com.kotlin.login.R
import com.kotlin.login.constant.URLConstant
import com.kotlin.net.LogUtils
import com.kotlin.net.NetToast
import com.kotlin.tools.device.DeviceTools
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.json.JSONObject

class ALiYunFastLoginImpl(val authHelper: PhoneNumberAuthHelper): FastLogin {
    val TAG = "ALiYunFastLoginImpl"
    /**
     * Captured once at construction; screenWidth sets the dialog width, so later size changes are
     * not picked up.
     */
    val screenWidth = DeviceTools.getWindowWidth()
    val screenHeight = DeviceTools.getWindowHeight()
    init {
        // Runs in init so the key is set before any other helper call made through this object.
        authHelper.setAuthSDKInfo(getSecert())
    }


    override fun getSecert(): String = SDKAppKey.APPKEY_ALIYUN_LOGIN

    /**
     * This is the interface entry point; it converts the Long timeout to the Int the helper takes.
     * The overload below defaults to 5000 and always uses the module's application context.
     */
    override fun getLoginToken(context: Context, timeOut: Long) {
        authHelper.getLoginToken(context, timeOut.toInt())
    }

    override fun quitLoginPage() {
        authHelper.quitLoginPage()
    }

    //使用自定义xml layout的方式
    fun addKYXmlUI() {
        // The delegate wires the clicks when the SDK creates the layout's view, so the view
        // lookups happen then and not when the config is built.
        val xmlConfig = AuthRegisterXmlConfig.Builder()
            .setLayout(R.layout.layout_aliyun_login, object : AbstractPnsViewDelegate() {
                override fun onViewCreated(view: View?) {
                    // otherLogin leaves one-tap login for the mobile login page, and its bottom
                    // margin is adjusted further down.
                    val loginBtn = findViewById(R.id.otherLogin)
                    loginBtn.setOnClickListener { v ->
                        LoginModule.toMobileLoginPage()
                        UMUtils.event(RecordUtils.V3ClkApplogOther())
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }

                    // Closing goes through quitLoginPage first, then the close event is logged.
                    findViewById(R.id.backImg).setOnClickListener { v ->
                        quitLoginPage()
                        UMUtils.event(RecordUtils.V3ClkClosebutton(1))
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                    val navigationBarHeight = DeviceTools.px2dip(DeviceTools.getNavigationBarHeight().toFloat())
                    // When the bar height converts to zero or less, 48 is assumed. For example, a
                    // 0 px bar gives navigationHeight 48, which is subtracted from the converted
                    // 120 value before converting back to px.
                    val navigationHeight = if(navigationBarHeight > 0) navigationBarHeight else 48
                    val loginBtnParams = loginBtn.layoutParams as LinearLayout.LayoutParams
                    loginBtnParams.bottomMargin = DeviceTools.dip2px((UITools.dpNumValue2dpIdValue(120, LoginModule.app) - navigationHeight).toFloat())
                    loginBtn.layoutParams = loginBtnParams
                }
            })
            .build()
        authHelper.addAuthRegisterXmlConfig(xmlConfig)
    }

    //页面UI配置,和XML中设置的UI区分开
    fun setAuthUIConfig() {
        // Uses the same fallback as addKYXmlUI, so the controls drawn by the SDK and the XML
        // buttons shift by the same amount.
        val navigationBarHeight = DeviceTools.px2dip(DeviceTools.getNavigationBarHeight().toFloat())
        val navigationHeight = if(navigationBarHeight > 0) navigationBarHeight else 48
        // Each *_B offset subtracts navigationHeight, so the number field, login button and
        // privacy text move together with the navigation bar. The privacy box starts unchecked.
        val config = AuthUIConfig.Builder()
            .setLogoHidden(true) //隐藏logo
            .setLogBtnToastHidden(true)//隐藏toast
            .setNavHidden(true)
            .setSwitchAccHidden(true)
            .setSloganHidden(true)
            .setPageBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            .setDialogBottom(true)
            .setDialogWidth(DeviceTools.px2dip(screenWidth.toFloat()))
            .setDialogHeight(UITools.dpNumValue2dpIdValue(606, LoginModule.app))
            .setPrivacyBefore(LoginModuleStringConstant.READ_AND_AGREE)    //协议前段
            .setPrivacyEnd(LoginModuleStringConstant.SEVICE_RULES)
            .setAppPrivacyOne(LoginModuleStringConstant.USER_RULES, URLConstant.USERPACT)
            .setAppPrivacyTwo(LoginModuleStringConstant.USER_PRIVACY, URLConstant.USER_PRIVACY)
            .setAppPrivacyColor(ColorConstant.BLACK_40, Color.BLACK)
            .setPrivacyOffsetY_B(UITools.dpNumValue2dpIdValue(48, LoginModule.app) - navigationHeight)
            .setProtocolGravity(Gravity.TOP)
            .setPrivacyTextSizeDp(UITools.dpNumValue2dpIdValue(12, LoginModule.app))
            .setNumberColor(Color.BLACK)     //手机号码颜色
            .setNumberSizeDp(UITools.dpNumValue2dpIdValue(28, LoginModule.app))
            .setNumFieldOffsetY_B(UITools.dpNumValue2dpIdValue(242, LoginModule.app) - navigationHeight)   //手机号所在位置
            .setLogBtnHeight(UITools.dpNumValue2dpIdValue(44, LoginModule.app))
            .setLogBtnOffsetY_B(UITools.dpNumValue2dpIdValue(168, LoginModule.app) - navigationHeight)
            .setLogBtnText(LoginModuleStringConstant.MOBILE_FAST_LOGIN)
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnTextSizeDp(UITools.dpNumValue2dpIdValue(16, LoginModule.app))
            .setLogBtnMarginLeftAndRight(UITools.dpNumValue2dpIdValue(45, LoginModule.app))
            .setLogBtnBackgroundDrawable(ColorDrawable(Color.BLACK))
            .setCheckBoxWidth(UITools.dpNumValue2dpIdValue(14, LoginModule.app))
            .setCheckBoxHeight(UITools.dpNumValue2dpIdValue(14, LoginModule.app))
            .setCheckedImgDrawable(LoginModule.app.resources.getDrawable(R.mipmap.login_icon_checked, null))
            .setUncheckedImgDrawable(LoginModule.app.resources.getDrawable(R.mipmap.login_icon_unchecked, null))
            .setPrivacyState(false) //协议选中状态为未选中
            .create()
        authHelper.setAuthUIConfig(config)
    }

    /**
     * Runs the helper's environment check; startALiLogin calls it last, after the UI and click
     * listener are registered.
     */
    protected fun checkEnvAvailable() {
        authHelper.checkEnvAvailable(2)
    }

    fun getLoginToken(timeOut: Int = 5000) {
        authHelper.getLoginToken(LoginModule.app, timeOut)
    }

    /**
     * 本机号码验证界面
     */
    fun startALiLogin() {
        // Clears the layouts registered by an earlier call, so that repeated starts don't stack
        // them.
        authHelper.removeAuthRegisterXmlConfig()
        authHelper.removeAuthRegisterViewConfig()
        addKYXmlUI() //使用XML中的控件
        setAuthUIConfig() //页面UI配置,和XML中设置的UI区分开
        // The listener reacts to only one code. For that code, json's isChecked decides whether to
        // show the toast, while both analytics events are logged either way.
        authHelper.setUIClickListener { code, context, json -> // json是UI界面的一些属性状态，比如协议勾选状态
            LogUtils.w(TAG, "$code === $json")
            if (code == "700002") {          //点击登录
                val privacyState = JSONObject(json).getBoolean("isChecked")
                if(!privacyState) {
                    NetToast.showToast("请阅读并勾选同意协议")
                }
                UMUtils.event(RecordUtils.V3ClkApplogLogin())
                UMUtils.event(RecordUtils.QuickLoginClick())
            }
        }
        //检测当前认证环境
        checkEnvAvailable()
    }

    /**
     * Reads the helper's carrier name on each call.
     */
    fun currentCarrierName() = authHelper.currentCarrierName
}
