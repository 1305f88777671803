/*
 * Runs the consultant side of a voice call, driven by IM messages that arrive in order: apply,
 * then reply, start and close. The current call lives in mCall, and a non-null mCall means a call
 * is active. An apply rings the phone and shows an invite float or the call activity. A matching
 * reply joins the Agora channel when mAgora is set, and a start runs the per-second countdown.
 * Each event is recorded in mCallLifecycle, and listeners held as soft references get past events
 * replayed when they register. hangUp is the single teardown path, and release resets every field
 * so the next apply starts clean.
 */
package com.velnomex.kyconsult.module.chat.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import androidx.annotation.RawRes
import androidx.fragment.app.FragmentActivity
import cc.solririo.kymeditation.util.AgoraCallBackImpl
import cc.solririo.kymeditation.util.AgoraLiveManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.dalnotra.kotlin.base.extend.init
import com.dalnotra.kotlin.utils.ActivityManager
import com.dalnotra.kotlin.widget.dialog.SingleButtonDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velnomex.bridge.ModuleManager
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.api.HttpFeedbackApi
import com.velnomex.kyconsult.bean.Agora
import com.velnomex.kyconsult.module.chat.activity.ConsultVoiceCallActivity
import com.velnomex.kyconsult.module.chat.data.CallApply
import com.velnomex.kyconsult.module.chat.view.voice_call_float.VoiceCallInviteFloatView
import com.kotlin.login.LoginModule
import com.kotlin.ui.widget.dialog.SingleButtonDialog
import com.live.chat.ICallProvider
import com.live.chat.RoomMinUtils
import com.live.chat.VoiceLoginOutReceiver
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.permission.PermissionUtils
import com.message.im.IMManager
import com.message.im.bean.IMCustomDataBean
import com.message.im.bean.MsgBean
import com.message.im.enums.IMMsgType
import com.message.im.listener.IMReceiveMsgListenerImpl
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.SoftReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Used through the lazy companion instance, so the listeners registered in init are added once and
 * stay registered for the life of the process.
 */
class IVoiceCallManager {

  /**
   * Set in addAgoraVoiceCallBack when a reply joins the channel, and unregistered and nulled in
   * release.
   */
  private var mArgoImpl: AgoraCallBackImpl? = null
  /**
   * Passed to joinLYVoiceCall in callReply, so a mute chosen before the call connects still
   * applies when the channel is joined; release resets it to false.
   */
  var mMicrophoneOff: Boolean = false
    set
  var mSpeakerOn: Boolean = false
    set
  /**
   * Every assignment, including the null written in release, keeps ICallProvider.mIsCalling in
   * step with whether a call exists.
   */
  var mCall: Call? = null
    set(value) {
      // 记录当前通话状态
      ICallProvider.mIsCalling = value != null
      field = value
    }
  /**
   * Only callReply reads this; if it is still null when the reply arrives, the channel is not
   * joined. release clears it.
   */
  var mAgora: Agora? = null
  var mTargetUser: TargetUser? = null
  /**
   * Soft references let a listener be collected, and each dispatch skips entries whose get() is
   * null. The list is created in addVoiceCallListener and dropped in release.
   */
  private var mVoiceCallListeners: MutableList<SoftReference<CallListenerImpl>>? = null
  /**
   * Ordered set of the events seen in the current call, with duplicates ignored; sticky replays it
   * in insertion order.
   */
  private var mCallLifecycle: LinkedHashSet<IMMsgType>? = null
  private var mMediaPlayer: MediaPlayer? = null
  private var mVibrator: Vibrator? = null
  private var mVoiceCallCountDown: Disposable? = null
  private var mIntervalCallApply: Disposable? = null
  /**
   * Makes sure the 30-second reminder request goes out only once per call; release sets it back to
   * true.
   */
  private var m30sTip = true
  /**
   * Holds the callIds of ended calls, so callApply ignores a repeated or late apply for a call
   * that is already over. Nothing removes entries.
   */
  private val mDeprecatedId: MutableList<String?> = mutableListOf()
  private var mTipDialog: SingleButtonDialogFragment? = null

  /**
   * Registers once, at construction, the IM handler that drives the call state and the app
   * foreground handler.
   */
  init {
    IMManager.addIMReceiveMsgListener(object : IMReceiveMsgListenerImpl() {
      override fun onReceiveIMMsg(msgBean: MsgBean) {
        when (msgBean.msgType) {
          /**
           * 申请
           */
          IMMsgType.VOICE_CALL_APPLY -> {
            // Malformed or empty customData yields null, which callApply rejects because it has no
            // user.
            val bean: IMCustomDataBean<CallApply>? = if (!TextUtils.isEmpty(msgBean.customData)) {
              try {
                Gson().fromJson(
                    msgBean.customData,
                    object : TypeToken<IMCustomDataBean<CallApply>>() {}.type
                )
              } catch (e: Exception) {
                null
              }
            } else {
              null
            }
            callApply(bean?.event)
          }
          /**
           * 回复
           */
          IMMsgType.VOICE_CALL_REPLY -> {
            val map = getMsgMap(msgBean)
            val callId: String? = map?.get("callId") as? String
            val replySource: String? = map?.get("source") as? String
            // Gson parses numbers inside a Map<String, Any> as Double, which is why the value is
            // cast to Double; for example "times": 300 becomes 300.0 and then 300L seconds. A
            // missing key stores null, and the countdown then stops itself. The write happens
            // before the checks below.
            mCall?.callTime = (map?.get("times") as? Double)?.toLong()
            // A reply is used only when its callId matches the current call, it does not come from
            // another device (a non-null source other than "App" for a consultant), and the call
            // is in state CALL_NOT_CONNECT.
            if (!hasSameVoiceCall(callId) || hasOtherDeviceReply(
                    replySource
                ) || !voiceCallNotConnected()
            ) {
              return
            }
            callReply()
          }
          /**
           * 开始
           */
          IMMsgType.VOICE_CALL_START -> {
            val map = getMsgMap(msgBean)
            val callId: String? = map?.get("callId") as? String
            if (!hasSameVoiceCall(callId)) {
              return
            }
            mCall?.callState = IMMsgType.VOICE_CALL_START
            // A repeated start does not create a second timer, because voiceCallCountDown does
            // nothing when one already exists.
            voiceCallCountDown()
            getCallLifecycle().add(IMMsgType.VOICE_CALL_START)
            mVoiceCallListeners?.forEach {
              it.get()?.onCallStart()
            }
          }
          /**
           * 关闭
           */
          IMMsgType.VOICE_CALL_CLOSE -> {
            val map = getMsgMap(msgBean)
            val callId: String? = map?.get("callId") as? String
            if (!hasSameVoiceCall(callId)) {
              return
            }
            mCall?.callState = IMMsgType.VOICE_CALL_CLOSE
            getCallLifecycle().add(IMMsgType.VOICE_CALL_CLOSE)
            // Listeners are told before hangUp runs, because hangUp clears the listener list.
            mVoiceCallListeners?.forEach {
              it.get()?.onCallClosed()
            }
            hangUp(HttpFeedbackApi.CallCloseReason.HANGUP_EVENT)
          }
          /**
           * 其他设备已回复
           */
          IMMsgType.CALL_OTHER_DEVICE_REPLY -> {
            val map = getMsgMap(msgBean)
            val source: String? = map?.get("source") as? String
            if (hasOtherDeviceReply(source)) {
              // Passing false skips the notifyCallClosed request, since another device answered
              // the call. hangUp does nothing when no call exists.
              hangUp(HttpFeedbackApi.CallCloseReason.OTHER_ANSWERED, false)
            }
          }
          else -> {
          }
        }
      }
    })
    AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
      override fun onForeground(activity: Activity?) {
        // Returning to the foreground during a call reopens the call activity unless one of the
        // two floats is already showing. With no call, any leftover call activity is closed and a
        // consultant's login is checked.
        if (hasVoiceCall()) {
          if (!EasyFloat.isShow("VoiceCallFloat")
            && !EasyFloat.isShow("VoiceCallInviteFloat")
          ) {
            ModuleManager.app.startActivity(
                Intent(
                    ModuleManager.app,
                    ConsultVoiceCallActivity::class.java
                )
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
          }
        } else {
          ActivityManager.getInstance().finishActivity(ConsultVoiceCallActivity::class.java)
          if (LoginModule.mIsConsult) {
            MainScope().launch(Dispatchers.Main.immediate) {
              checkConsultLogin(
                  this@IVoiceCallManager
              )
            }
          }
        }
      }

      override fun onBackground(activity: Activity?) {
      }
    })
  }

  @JvmOverloads
  fun hangUp(
    cause: HttpFeedbackApi.CallCloseReason,
    callCloseRequest: Boolean = true
  ) {
    if (!hasVoiceCall()) {
      return
    }
    release(
        cause,
        callCloseRequest
    )
    EasyFloat.dismiss("VoiceCallFloat")
    EasyFloat.dismiss("VoiceCallInviteFloat")
    ActivityManager.getInstance().finishActivity(
        ConsultVoiceCallActivity::class.java
    )
  }

  /**
   * 挂断
   */
  private fun release(
    cause: HttpFeedbackApi.CallCloseReason, callCloseRequest: Boolean = true
  ) {
    // Plays the hang-up tone once, without looping, with a single vibration.
    playBell(R.raw.call_hangup, false, true)
    cancelIntervalCallApply()
    if (callCloseRequest) {
      // The close request is sent only when callCloseRequest is true and the callId is non-empty.
      // The hang-up request below is always sent.
      mCall?.callId?.takeIf { it.isNotEmpty() }?.let {
        MainScope().launch(Dispatchers.Main.immediate) {
          notifyCallClosed(it)
        }
      }
    }
    MainScope().launch(Dispatchers.Main.immediate) {
      sendHangUpRequest(
          cause,
          this@IVoiceCallManager
      )
    }
    AgoraLiveManager.leaveChannel()
    mAgora = null
    mTargetUser = null
    // The id is recorded before mCall is cleared so a later apply with the same id is ignored.
    mDeprecatedId.add(mCall?.callId)
    mCall = null
    // Called with no argument, it removes every entry before the list itself is dropped.
    releaseListener()
    mVoiceCallListeners = null
    releaseCallLifecycle()
    // Waiting 1000 ms gives the hang-up tone time to play before the player is stopped and
    // released.
    Handler(Looper.getMainLooper()).postDelayed(
        {
          releaseBell()
        }, 1000
    )
    mMicrophoneOff = false
    mSpeakerOn = false
    cancelVoiceCountDown()
    removeAgoraVoiceCallBack()
    dismissTipDialog()
    m30sTip = true
  }

  private fun releaseCallLifecycle() {
    mCallLifecycle?.clear()
    mCallLifecycle = null
  }

  private fun dismissTipDialog() {
    mTipDialog?.dismissAllowingStateLoss()
    mTipDialog = null
  }

  private fun removeAgoraVoiceCallBack() {
    mArgoImpl?.let {
      AgoraLiveManager.removeAgoraCallBack(it)
    }
    mArgoImpl = null
  }

  /**
   * 释放指定的监听者，为空则全部释放
   */
  fun releaseListener(listener: CallListenerImpl? = null) {
    // With null, every entry is removed, including cleared references. Otherwise only entries
    // whose referent equals the listener are removed.
    mVoiceCallListeners?.removeAll {
      listener == null || it.get() == listener
    }
  }

  private fun getCallLifecycle(): LinkedHashSet<IMMsgType> {
    // Creates the set on first use and stores it in the field before returning it; the lambda is
    // invoked immediately.
    return mCallLifecycle ?: {
      LinkedHashSet<IMMsgType>().apply {
        mCallLifecycle = this
      }
    }.invoke()
  }

  /**
   * 语音通话申请
   */
  internal fun callApply(callApply: CallApply?) {
    val user = callApply?.user
    // The apply is accepted only for a logged-in consultant with no active call, a callId not seen
    // before and a non-null user. For example, a second apply that arrives during a call is
    // dropped.
    if (LoginModule.mIsConsult &&
      !hasVoiceCall() &&                        // 当没有通话时
      !mDeprecatedId.contains(callApply?.callId) &&   // 判断是否是已结束过的通话
      user != null                              // 通话对象不为空
    ) {
      mTargetUser = TargetUser(
          user.aliasId, user.avatar, user.remarkName, user.nickName
      )
      mCall = Call(
          callApply?.callId, callState = IMMsgType.VOICE_CALL_APPLY
      )
      // 开启铃声
      playBell()
      // 打开语音通话邀请悬浮窗
      if (PermissionUtils.checkPermission(ModuleManager.app)) {
        easyFloat()
      } else {
        ModuleManager.app.startActivity(
            Intent(
                ModuleManager.app, ConsultVoiceCallActivity::class.java
            )
                .addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
        )
      }
      // Recording the apply lets listeners that register later receive onCallApply through sticky.
      getCallLifecycle().add(IMMsgType.VOICE_CALL_APPLY)
      mVoiceCallListeners?.forEach {
        it.get()?.onCallApply()
      }
    }
  }

  /**
   * 同意通话
   */
  internal fun callReply() {
    // Leaves any other voice room first, so only one channel is joined. The apply polling also
    // stops here.
    leaveOtherChannel()
    cancelIntervalCallApply()
    mCall?.callState = IMMsgType.VOICE_CALL_REPLY
    stopBell()
    // 加入直播间推流
    mAgora?.let {
      addAgoraVoiceCallBack()
      AgoraLiveManager.joinLYVoiceCall(
          ModuleManager.app,
          it.token,
          it.channel_name,
          runCatching { it.join_id.toInt() }.getOrDefault(0), mMicrophoneOff, mSpeakerOn
      )
    }
    getCallLifecycle().add(IMMsgType.VOICE_CALL_REPLY)
    mVoiceCallListeners?.forEach {
      it.get()?.onCallReply()
    }
  }

  private fun leaveOtherChannel() {
    // Acts only when the minimised room is showing: it reports the leave, leaves the Agora channel
    // and broadcasts to VoiceLoginOutReceiver.
    if (RoomMinUtils.isShow()) {
      MainScope().launch(Dispatchers.Main.immediate) {
        HttpFeedbackApi(
            HttpFeedbackApi.CallCloseReason.LEAVE_OTHER_CHANNEL, mCall?.callId ?: "",
            ICallProvider.getStackTrace()
        ).doRequest()
      }
      AgoraLiveManager.leaveChannel()
      ModuleManager.app.let {
        it.sendBroadcast(
            Intent(
                it, VoiceLoginOutReceiver::class.java
            )
        )
      }
    }
  }

  private fun easyFloat() {
    // The tag "VoiceCallInviteFloat" is the one hangUp dismisses and the foreground check looks
    // for.
    EasyFloat.with(ModuleManager.app)
        .setLayout(VoiceCallInviteFloatView(ModuleManager.app))
        .setShowPattern(ShowPattern.ALL_TIME)
        .setSidePattern(SidePattern.TOP)
        .setDragEnable(false)
        .setMatchParent(true)
        .setTag("VoiceCallInviteFloat")
        .show()
  }

  /**
   * 是否在其他设备回复了
   */
  private fun hasOtherDeviceReply(replySource: String?): Boolean {
    // Always false for a non-consultant or for a null source.
    return LoginModule.mIsConsult &&
        replySource != null && replySource != "App"
  }

  /**
   * 音频通话处于未连接状态
   */
  private fun voiceCallNotConnected(): Boolean {
    return hasVoiceCall() && mCall?.callState == IMMsgType.CALL_NOT_CONNECT
  }

  /**
   * 有相同的音频通话
   */
  private fun hasSameVoiceCall(
    callId: String?
  ): Boolean {
    // A null or empty callId never matches, even when the current call's id is also null.
    return hasVoiceCall() &&                    // 判断是否有通话
        !callId.isNullOrEmpty() &&              // 判断 callId 不为空
        mCall?.callId == callId              // 判断通话 callId 一致
  }

  /**
   * 是否有音频通话
   */
  private fun hasVoiceCall(): Boolean {
    return mCall != null
  }

  /**
   * 获取消息类型的结构体
   */
  private fun getMsgMap(msgBean: MsgBean): Map<String, Any>? {
    // Reads the event as a generic map, so callers cast each value and get null on a wrong type or
    // a missing key.
    val bean: IMCustomDataBean<Map<String, Any>>? =
        if (!TextUtils.isEmpty(msgBean.customData)) {
          try {
            Gson().fromJson(
                msgBean.customData,
                object : TypeToken<IMCustomDataBean<Map<String, Any>>>() {}.type
            )
          } catch (e: Exception) {
            null
          }
        } else {
          null
        }
    return bean?.event
  }

  private fun addAgoraVoiceCallBack() {
    // Network quality is forwarded to listeners, and the peer going offline or the connection
    // being lost ends the call.
    mArgoImpl = object : AgoraCallBackImpl() {
      override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        mVoiceCallListeners?.forEach {
          it.get()?.onNetworkQuality(uid, txQuality, rxQuality)
        }
      }

      override fun onUserOffline(uid: Int, reason: Int) {
        // 1 表示对方掉线
        if (1 == reason) {
          hangUp(
              HttpFeedbackApi.CallCloseReason.TARGET_TIMEOUT
          )
        }
      }

      override fun onConnectionLost() {
        // The call is torn down first, and then the dialog shows on whichever activity is current.
        hangUp(
            HttpFeedbackApi.CallCloseReason.AUDIO_LOST
        )
        SingleButtonDialog(
            ActivityManager.getInstance().currentActivity()
        )
            .setTxt(
                "语音连接已断开", "请检查当前网络状态或切换其他网络",
                "知道了"
            )
            .setClickListener {
              it.dismiss()
            }
            .show()
      }
    }
    AgoraLiveManager.addAgoraCallBack(mArgoImpl!!)
  }

  /**
   * The list is created on the first registration. A new listener immediately gets the past events
   * through sticky.
   */
  fun addVoiceCallListener(listener: CallListenerImpl) {
    val listeners = mVoiceCallListeners ?: CopyOnWriteArrayList()
    mVoiceCallListeners = listeners
    listeners.add(SoftReference(listener))
    // 粘性事件处理
    sticky(listener)
  }

  private fun sticky(listener: CallListenerImpl) {
    // Replayed callbacks receive the current callState, while live dispatch calls the variants
    // without arguments. A recorded CLOSE ends the call instead of notifying the listener.
    mCallLifecycle?.forEach {
      when (it) {
        IMMsgType.VOICE_CALL_APPLY -> {
          listener.onCallApply(mCall?.callState)
        }
        IMMsgType.VOICE_CALL_REPLY -> {
          listener.onCallReply(mCall?.callState)
        }
        IMMsgType.VOICE_CALL_START -> {
          listener.onCallStart(mCall?.callState)
        }
        IMMsgType.VOICE_CALL_CLOSE -> {
          hangUp(
              HttpFeedbackApi.CallCloseReason.HANGUP_EVENT
          )
        }
        IMMsgType.CALL_NOT_CONNECT -> {
          listener.onCallNotConnect(mCall?.callState)
        }
        else -> {
        }
      }
    }
  }

  /**
   * 播放铃声
   */
  fun playBell(
    @RawRes resid: Int = R.raw.calling,
    looping: Boolean = true,
    oneShot: Boolean = false
  ) {
    // The player is reused across sounds; reset clears the previous source before the new one is
    // set. Looping must be set before start.
    if (mMediaPlayer == null) {
      mMediaPlayer = MediaPlayer().apply {
        setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
      }
    } else {
      mMediaPlayer?.reset()
    }
    mMediaPlayer?.isLooping = looping
    ModuleManager.app.resources.openRawResourceFd(
        resid
    )?.let {
      mMediaPlayer?.setDataSource(
          it.fileDescriptor,
          it.startOffset,
          it.length,
      )
      mMediaPlayer?.prepare()
      // The descriptor is closed once prepare has read the source.
      it.close()
    }
    mMediaPlayer?.start()
    startVibrator(oneShot)
  }

  /**
   * 停止播放铃声
   */
  fun stopBell() {
    // Stops the sound but keeps the player for reuse; releaseBell is what frees it.
    mMediaPlayer?.stop()
    mVibrator?.cancel()
  }

  private fun releaseBell() {
    mMediaPlayer?.stop()
    mMediaPlayer?.release()
    mMediaPlayer = null
    mVibrator?.cancel()
    mVibrator = null
  }

  private fun startVibrator(oneShot: Boolean) {
    if (mVibrator == null) {
      mVibrator = (ModuleManager.app.getSystemService(
          Context.VIBRATOR_SERVICE
      ) as Vibrator)
    }
    // In both branches the repeating pattern is 1000 ms off then 500 ms on. Repeat index 0 loops
    // it until cancel, while oneShot vibrates once for 1000 ms.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      if (oneShot) {
        mVibrator?.vibrate(
            VibrationEffect.createOneShot(
                1000, VibrationEffect.DEFAULT_AMPLITUDE
            )
        )
      } else {
        mVibrator?.vibrate(
            VibrationEffect.createWaveform(
                longArrayOf(1000, 500), 0
            )
        )
      }
    } else {
      if (oneShot) {
        mVibrator?.vibrate(1000)
      } else {
        mVibrator?.vibrate(
            longArrayOf(1000, 500), 0
        )
      }
    }
  }

  /**
   * 静音
   */
  fun muteLocalAudioStream(microphoneOff: Boolean) {
    // Stored so that a channel joined later in callReply starts with the same microphone state.
    mMicrophoneOff = microphoneOff
    AgoraLiveManager.muteRecordingSignal(
        microphoneOff
    )
  }

  /**
   * 扬声器
   */
  fun setSpeakerphoneOn(enabled: Boolean) {
    mSpeakerOn = enabled
    AgoraLiveManager.setEnableSpeakerphone(
        enabled
    )
  }

  /**
   * Each tick lowers callTime, in seconds, by one and clamps it at 0. For example, 121 becomes
   * 120, which is 120000 ms, and shows the two-minute tip once. A call that starts below 120 never
   * sees the tip. At 30 or fewer seconds the reminder is sent once. At 0 the call hangs up with
   * TIME_OVER, and release disposes this timer.
   */
  fun voiceCallCountDown() {
    // 语音通话倒计时
    if (mVoiceCallCountDown == null) {
      mVoiceCallCountDown = Observable.interval(1, TimeUnit.SECONDS)
          .subscribeOn(
              Schedulers.computation()
          )
          .observeOn(
              AndroidSchedulers.mainThread()
          )
          .subscribe {
            // If the call is gone or has no time, the timer cancels itself instead of counting.
            if (mCall?.callTime == null) {
              cancelVoiceCountDown()
              return@subscribe
            }
            val time = (mCall!!.callTime.init() - 1).let {
              if (it <= 0) {
                0L
              } else {
                it
              }
            }
            mCall!!.callTime = time
            val timeInMillis = time * 1000
            if (timeInMillis == 2 * 60 * 1000L) {
              if (mTipDialog == null) {
                showTipFloatView()
              }
            }
            if (timeInMillis <= 30 * 1000L && m30sTip) {
              m30sTip = false
              MainScope().launch(Dispatchers.Main.immediate) {
                sendCountDownReminder(
                    this@IVoiceCallManager
                )
              }
            }
            mVoiceCallListeners?.forEach {
              it.get()?.onOneSecondsInterval(
                  formatTime(timeInMillis)
              )
            }
            if (timeInMillis <= 0) {
              hangUp(
                  HttpFeedbackApi.CallCloseReason.TIME_OVER
              )
            }
          }
    }
  }

  private fun cancelVoiceCountDown() {
    mVoiceCallCountDown?.dispose()
    mVoiceCallCountDown = null
  }

  /**
   * 同意的接口调用
   */
  fun answer() {
    // Sends the answer request only for a non-empty callId; it does nothing otherwise.
    mCall?.callId?.let {
      if (it.isNotEmpty()) {
        MainScope().launch(Dispatchers.Main.immediate) {
          answerCallRequest(
              it, this@IVoiceCallManager
          )
        }
      }
    }
  }

  /**
   * 添加 callNotConnected 的粘性
   */
  fun addCallNotConnected(): Boolean {
    // Returns false when CALL_NOT_CONNECT is already recorded. The record lets later listeners
    // receive onCallNotConnect through sticky.
    return getCallLifecycle().add(IMMsgType.CALL_NOT_CONNECT)
  }

  /**
   * 开始轮询 callApply
   */
  fun intervalCallApply() {
    // The early return keeps a single polling timer. It refreshes every 10 s until callReply or
    // release cancels it.
    mIntervalCallApply?.let { return }
    mIntervalCallApply = Observable.interval(
        10L, TimeUnit.SECONDS
    )
        .subscribeOn(
            Schedulers.io()
        )
        .observeOn(
            AndroidSchedulers.mainThread()
        )
        .subscribe {
          MainScope().launch(Dispatchers.Main.immediate) {
            refreshCallApply(this@IVoiceCallManager)
          }
        }
  }

  private fun cancelIntervalCallApply() {
    mIntervalCallApply?.dispose()
    mIntervalCallApply = null
  }

  private fun showTipFloatView() {
    // Replaces whatever sound is playing with a one-shot notice sound.
    playBell(R.raw.notice_sound, false, true)
    (ActivityManager.getInstance().currentActivity() as? FragmentActivity)?.let {
      val transaction = it.supportFragmentManager.beginTransaction()
      mTipDialog = SingleButtonDialogFragment.newInstance(
          if (LoginModule.mIsConsult) "对方的通话时长不足2分钟，时长结束后将自动挂断" else
            "您的通话时长不足2分钟，时长结束后将自动挂断", confirm = "知道了"
      )
      transaction.add(mTipDialog!!, "")
      transaction.commitAllowingStateLoss()
    }
  }

  companion object {

    /**
     * The lazy delegate creates one shared instance on first access. getInstance is renamed on the
     * JVM so it does not clash with the getter for instance.
     */
    val instance by lazy { IVoiceCallManager() }
    @JvmName("instanceForKotlin")
    fun getInstance() = instance
  }
}
