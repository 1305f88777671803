/*
 * Runs a screen for creating a new alias. It collects a nickname, avatar, gender and birthday,
 * then submits them to the create API. On start it requests a random nickname and avatar to
 * prefill the form. The nickname is edited on a routed "nick/modify" screen that hands its result
 * back through a RouteCallBack. Gender and birthday come from lazily built picker dialogs, and the
 * avatar comes from an image chooser whose file is uploaded. Each edit calls updateButtonUI, which
 * enables the create button only after both gender and birthday have left their initial literal
 * text.
 */
package com.kotlin.login.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.dalnotra.kotlin.base.BaseActivityWithViewBinding
import com.dalnotra.kotlin.user.Sex
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.TimeUtils
import com.dalnotra.kotlin.utils.imageselector.BaseUploadImageListener
import com.dalnotra.kotlin.utils.imageselector.ImageSelectorUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.velnomex.bridge.router.RouteCallBack
import com.velnomex.bridge.router.RouteRequest
import com.velnomex.bridge.router.RouteResult
import com.velnomex.bridge.router.Router
import com.velnomex.bridge.router.RouterUtils
import com.velnomex.lib_base.extentions.setTextColorRes
import com.kotlin.login.LoginModule
import com.kotlin.login.R
import com.kotlin.login.api.HttpCreateApiImpl
import com.kotlin.login.api.HttpRandomApiImpl
import com.kotlin.login.data.NewDomainLoginData
import com.kotlin.login.data.RandomBean
import com.kotlin.login.databinding.ActivityCreateAliasBinding
import com.kotlin.net.HttpConfig
import com.kotlin.net.callback.NewDomainHttpCallBack
import java.util.Calendar

/**
 * Implements OnOptionsSelectListener so the activity itself receives the gender picker's selection
 * in onOptionsSelect.
 */
@Router(path = "alias/create")
class CreateAliasActivity : BaseActivityWithViewBinding<ActivityCreateAliasBinding>(),
    OnOptionsSelectListener {

    /**
     * Display strings for the gender picker; at creation the chosen text is mapped back with
     * Sex.getKeyByValue, so the text shown must match one of these values.
     */
    private val mSexList = Sex.sexValues

    override fun getViewBinding(): ActivityCreateAliasBinding =
        ActivityCreateAliasBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        // Resets the stored "isFinish" flag to false each time the screen initialises.
        SPUtils.putBoolean("isFinish", false)
        binding.ivClose.setOnClickListener { finish() }

        binding.ivIcon.setOnClickListener {
            ImageSelectorUtils.getInstance().helper.onChoosePhoto(this, 1)
        }

        binding.llNick.setOnClickListener {
            RouterUtils.routeWithCallback(
                "nick/modify",
                mutableMapOf<String, Any>(
                    "source" to "nick/modify",
                    "defaultInputText" to binding.tvNickEnter.text.toString(),
                ),
                object : RouteCallBack(RouteRequest(0)) {
                    override fun onRouteBack(result: RouteResult?) {
                        // A null route result leaves the nickname untouched.
                        result ?: return
                        // Expects the routed screen to return its text as a CharSequence in
                        // result.data.
                        val nick = result.data as CharSequence?
                        binding.tvNickEnter.text = nick
                        binding.tvNickEnter.setTextColor(Color.BLACK)
                        updateButtonUI()
                    }
                },
            )
        }

        binding.llGender.setOnClickListener { mGenderPicker.show() }

        binding.llBirthday.setOnClickListener { mBirTimePicker.show() }

        binding.tvCreate.setOnClickListener {
            // The nickname and birthday are sent as the text shown in their fields, and gender is
            // converted from its display text to its key.
            HttpCreateApiImpl(
                binding.tvNickEnter.text.toString(),
                mAvatar,
                Sex.getKeyByValue(binding.tvGenderEnter.text.toString()),
                binding.tvBirthdayEnter.text.toString(),
            ).requestBindActivityNewDomain(object : NewDomainHttpCallBack<NewDomainLoginData?>(
                NewDomainLoginData::class.java as Class<NewDomainLoginData?>,
            ) {

                override fun onRequestSuccess(data: NewDomainLoginData?) {
                    val callBack =
                        RouterUtils.findRouteCallBack(this@CreateAliasActivity)
                    // Reports success back to whichever route callback opened this activity, with
                    // code 1 and an empty string.
                    callBack?.addResult(RouteResult(1, ""))

                    data?.let {
                        // Switches to the first alias in the returned list using the new and old
                        // tokens before the screen closes.
                        LoginModule.loginModuleListener?.switchAlias(
                            it.userAliasList?.get(0),
                            it.token,
                            it.oldToken
                        )
                    }
                    finish()
                }
            }, this)
        }
        // Fired once during init; when the response arrives it overwrites the nickname field and
        // mAvatar, but it does not call updateButtonUI.
        HttpRandomApiImpl().requestBindActivityNewDomain(object :
            NewDomainHttpCallBack<RandomBean?>(RandomBean::class.java as Class<RandomBean?>) {
            override fun onRequestSuccess(data: RandomBean?) {
                data?.run {
                    binding.tvNickEnter.text = nickName
                    mAvatar = avatar
                    ImageLoader.load(
                        this@CreateAliasActivity,
                        avatar,
                        binding.ivIcon
                    )
                }
            }
        }, this)
    }

    private val mGenderPicker: OptionsPickerView<String> by lazy {
        // The activity is both the context and the selection listener, and the picker is built
        // only on the first gender tap.
        OptionsPickerBuilder(this, this)
            .setTitleBgColor(ContextCompat.getColor(this, R.color.cffffff))
            .setCancelColor(ContextCompat.getColor(this, R.color.c909299))
            .setSubmitColor(ContextCompat.getColor(this, R.color.c000102))
            .setDividerColor(ContextCompat.getColor(this, R.color.cdddddd))
            .setSelectOptions(0)
            .setOutSideCancelable(true)
            .build<String>().apply {
                setPicker(mSexList)
            }
    }

    private val mBirTimePicker: TimePickerView by lazy {
        val startDate: Calendar = Calendar.getInstance()
        // Calendar.set(1900, 0, 1) gives January 1, 1900 as the earliest selectable date (months
        // are 0-based); the latest is the current moment from endDate.
        startDate[1900, 0] = 1
        val endDate: Calendar = Calendar.getInstance()

        val pvTime = TimePickerBuilder(
            this,
            OnTimeSelectListener { date, view ->
                binding.tvBirthdayEnter.text =
                    TimeUtils.getTime(date)
                binding.tvBirthdayEnter.setTextColor(Color.BLACK)
                updateButtonUI()
            }
        )
            .setRangDate(startDate, endDate)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isDialog(true)
            .build()

        // Initially selected date
        val calendar: Calendar = Calendar.getInstance()
        // Sets the starting selection to January 1, 1995.
        calendar[1995, 0] = 1
        pvTime.setDate(calendar)

        // Show the picker dialog full-width at the bottom of the screen
        val dialog: Dialog? = pvTime.getDialog()
        // The dialog is only available because isDialog(true) was set; without it, the layout and
        // window tweaks are skipped.
        if (dialog != null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pvTime.dialogContainerLayout.layoutParams = params
            val dialogWindow = dialog.window
            if (dialogWindow != null) {
                // Uses the picker library's slide animation so the bottom-anchored dialog slides
                // in.
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)
                dialogWindow.setGravity(Gravity.BOTTOM)
            }
        }
        pvTime
    }

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        // options1 indexes mSexList, and an index outside the list falls back to an empty string.
        binding.tvGenderEnter.text = mSexList.getOrNull(options1) ?: ""
        binding.tvGenderEnter.setTextColor(Color.BLACK)
        updateButtonUI()
    }

    fun updateButtonUI() {
        // Returns while either gender or birthday still equals this fixed literal, so the button
        // is enabled only once both have been picked; nothing here disables it again.
        if (binding.tvGenderEnter.text == "\u8bf7\u9009\u62e9" || binding.tvBirthdayEnter.text == "\u8bf7\u9009\u62e9") {
            return
        }
        binding.tvCreate.isEnabled = true
        binding.tvCreate.setTextColorRes(android.R.color.white)
        binding.tvCreate.setBackgroundResource(R.drawable.bg_black_90_corner_2)
    }

    /**
     * Avatar URL sent on creation; it starts empty and is replaced by the random response or by an
     * uploaded image.
     */
    var mAvatar: String = ""

    /**
     * Shows the current loading dialog, uploads the chosen files, and on completion builds mAvatar
     * by prefixing the first returned path with the CDN base.
     */
    fun onGetPicPathEvent(filePahs: List<String>) {
        val dialog = HttpConfig.currentLoading()
        ImageSelectorUtils.getInstance().upload.uploadImage(
            filePahs,
            this,
            object : BaseUploadImageListener {
                override fun onComplete(uploadedImageUrl: List<String>) {
                    // An empty upload result leaves mAvatar unchanged and skips the dismiss inside
                    // this block.
                    uploadedImageUrl.getOrNull(0)?.let { url ->
                        dialog?.dismiss()
                        mAvatar =
                            "https://cdn-public.example/${url}"
                        updateButtonUI()
                    }
                }

                override fun onError(info: String) {
                    dialog?.dismiss()
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Handles only a successful result from the photo chooser request and ignores all
            // other request codes.
            if (requestCode == ImageSelectorUtils.getInstance().helper.RC_CHOOSE_PHOTO) {
                val filePaths =
                    data?.run { return@run ImageSelectorUtils.getInstance().helper.obtainPathResultBase(this) }
                        ?: return
                if (filePaths.isEmpty()) {
                    return
                }
                // Shows the local file as a preview straight away, before the upload finishes and
                // mAvatar is updated.
                binding.ivIcon.setImageBitmap(BitmapFactory.decodeFile(filePaths[0]))
                onGetPicPathEvent(filePaths)
            }
        }
    }

    override fun setTopPadding(): Boolean {
        return false
    }
}
