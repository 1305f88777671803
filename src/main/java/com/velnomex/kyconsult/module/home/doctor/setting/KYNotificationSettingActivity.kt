/*
 * Shows and edits the user's push notification preferences. Each resume fetches the server
 * settings, caches them in KYConsultModule and hands them to updateView, which draws the six
 * toggle icons and rebinds their click handlers. A toggle flips one flag on that shared bean, and
 * saveAction posts all six flags. On success the bean is cached again and updateView runs once
 * more, so the screen redraws from the saved state. The system-level notification permission gates
 * everything: while it is off, every flag is forced false and toggles only show a toast.
 */
package com.velnomex.kyconsult.module.home.doctor.setting

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope

import com.dalnotra.kotlin.utils.StatusBarUtil
import com.velnomex.bridge.router.Router
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.common.util.KYConsultModule
import com.velnomex.kyconsult.common.util.KYConsultUtil
import com.velnomex.kyconsult.databinding.ActivityNotificationSettingBinding
import com.velnomex.kyconsult.module.chat.api.HttpCommunityApi
import com.bralevex.biz_kit.common.extentions.setBgCorner
import com.kotlin.net.NetToast
import com.kotlin.net.callback.HttpCallBackWithType

import kotlinx.coroutines.launch

@Router(path = "push/setting")
class KYNotificationSettingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNotificationSettingBinding

    /**
     * Set when the user taps the master push switch to open system settings. The next updateView
     * that finds notifications enabled consumes it by turning every flag on and saving once.
     */
    var isAll = false
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        StatusBarUtil.darkMode(this)
        binding = ActivityNotificationSettingBinding.inflate(
            LayoutInflater.from(this)
        )
        setContentView(binding.root)
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.layout1.setBgCorner(4, Color.WHITE)
        binding.layout3.setBgCorner(4, Color.WHITE)
        // The second settings block is shown only to doctors; for other users it is hidden
        // entirely.
        if (!KYConsultModule.isDoctor()) {
            binding.layout2.visibility = View.GONE
        } else {
            binding.layout2.setBgCorner(4, Color.WHITE)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume picks up changes made in system settings while the user was
        // away, such as granting notification permission after tapping the master switch.
        HttpCommunityApi.GetNotificationSetting()
            .requestBindActivity(object :
                HttpCallBackWithType<NotificationSettingBean>(NotificationSettingBean::class.java) {
                override fun onRequestSuccess(result: NotificationSettingBean) {
                    KYConsultModule.notificationSettingBean = result
                    updateView(result)
                }
            }, this)
    }

    /**
     * 判断是否开启推送
     */
    fun isUpshOpen(): Boolean {
        val notification = NotificationManagerCompat.from(this)
        return notification.areNotificationsEnabled()
    }

    fun updateView(bean: NotificationSettingBean) {
        if (isUpshOpen()) {
            if (isAll) {
                // Cleared before saveAction because the save callback calls updateView again; if
                // it stayed true, each pass would save once more.
                isAll = false
                binding.ivPushSetting.setImageResource(R.mipmap.set_ic_on)
                bean.praise = true
                bean.focus = true
                bean.reply = true
                bean.consult_sound = true
                bean.consult_message_shock = true
                bean.consult_message_voice = true
                saveAction(bean)
            }
        } else {
            // Example: with permission off and praise true, the first pass clears praise and
            // saves. The callback's second pass finds all six flags already false, so changed is
            // false and no further save is sent.
            binding.ivPushSetting.setImageResource(R.mipmap.set_ic_off)
            // Only save when something is still on, otherwise the save callback would loop forever
            val changed = bean.praise || bean.focus || bean.reply || bean.consult_sound ||
                    bean.consult_message_shock || bean.consult_message_voice
            bean.praise = false
            bean.focus = false
            bean.reply = false
            bean.consult_sound = false
            bean.consult_message_shock = false
            bean.consult_message_voice = false
            if (changed) {
                saveAction(bean)
            }
        }
        // Icons reflect the in-memory bean right away, before any asynchronous save has finished.
        binding.ivPraise.setImageResource(if (bean.praise) R.mipmap.set_ic_on else R.mipmap.set_ic_off)
        binding.ivFollow.setImageResource(if (bean.focus) R.mipmap.set_ic_on else R.mipmap.set_ic_off)
        binding.ivComment.setImageResource(if (bean.reply) R.mipmap.set_ic_on else R.mipmap.set_ic_off)
        binding.ivOrder.setImageResource(if (bean.consult_sound) R.mipmap.set_ic_on else R.mipmap.set_ic_off)
        binding.ivMessageShock.setImageResource(if (bean.consult_message_shock) R.mipmap.set_ic_on else R.mipmap.set_ic_off)
        binding.ivMessageVoice.setImageResource(if (bean.consult_message_voice) R.mipmap.set_ic_on else R.mipmap.set_ic_off)
        // Every updateView call replaces these listeners. Each one captures the current bean, so
        // toggles mutate the same object that saveAction later caches.
        binding.ivPushSetting.setOnClickListener {
            isAll = true
            KYConsultUtil.toPushSetting(this)
        }

        binding.ivPraise.setOnClickListener {
            if (canSetting()) {
                bean.praise = !bean.praise
                saveAction(bean)
            }
        }

        binding.ivFollow.setOnClickListener {
            if (canSetting()) {
                bean.focus = !bean.focus
                saveAction(bean)
            }
        }

        binding.ivComment.setOnClickListener {
            if (canSetting()) {
                bean.reply = !bean.reply
                saveAction(bean)
            }
        }

        binding.ivOrder.setOnClickListener {
            if (canSetting()) {
                //请忽略电池优化
                if (!bean.consult_sound && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    KYConsultUtil.requestIgnoreBatteryOptimizations(this) {}
                }
                bean.consult_sound = !bean.consult_sound
                saveAction(bean)
            }
        }

        binding.ivMessageShock.setOnClickListener {
            if (canSetting()) {
                //请忽略电池优化
                if (!bean.consult_message_shock && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    KYConsultUtil.requestIgnoreBatteryOptimizations(this) {}
                }
                bean.consult_message_shock = !bean.consult_message_shock
                saveAction(bean)
            }
        }

        binding.ivMessageVoice.setOnClickListener {
            if (canSetting()) {
                //请忽略电池优化
                if (!bean.consult_message_voice && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    KYConsultUtil.requestIgnoreBatteryOptimizations(this) {}
                }
                bean.consult_message_voice = !bean.consult_message_voice
                saveAction(bean)
            }
        }
    }

    /**
     * Gate for the individual toggles: with system notifications disabled it shows a toast and
     * refuses the change.
     */
    fun canSetting(): Boolean {
        return if (!isUpshOpen()) {
            NetToast.showToast("请开启接受消息通知后，设置当前项目")
            false
        } else {
            true
        }
    }

    fun saveAction(bean: NotificationSettingBean) {
        // The coroutine runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            val map = mutableMapOf<String, Any>()
            map["praise"] = bean.praise
            map["focus"] = bean.focus
            map["reply"] = bean.reply
            // The bean field consult_sound is sent under the key consult_sound_notice; the other
            // five keys match their field names.
            map["consult_sound_notice"] = bean.consult_sound
            map["consult_message_voice"] = bean.consult_message_voice
            map["consult_message_shock"] = bean.consult_message_shock
            val result = HttpCommunityApi.UpdateNotificationSetting(map).doRequest(true)
            // Only a successful save updates the cache and redraws. On failure the icons keep
            // their last drawn state.
            if (result.isSuccess()) {
                KYConsultModule.notificationSettingBean = bean
                updateView(bean)
            }
        }
    }
}
