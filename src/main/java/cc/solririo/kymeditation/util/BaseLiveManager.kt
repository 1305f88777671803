/*
 * Wraps one Agora RtcEngine: it builds the engine from a per-module app id, the debug flag and a
 * dated log config, and passes SDK events on to registered AgoraCallBack listeners on the main
 * thread. Building the object already creates a PHP-module engine, and reInitSDK can later swap it
 * for another module's engine after destroying the old one. The event handler, main handler and
 * listener list are shared by every engine this instance creates, so listeners stay registered
 * across a re-init.
 */
package cc.solririo.kymeditation.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import cc.solririo.kymeditation.enum_.Module
import com.app.component.app.AppManager
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class BaseLiveManager {

    private val TAG = "AgoraLiveManager"

    private val YYF_APPID_TEST = "YOUR_AGORA_APP_ID_YYF_TEST"

    private val YYF_APPID = "YOUR_AGORA_APP_ID_YYF"

    private val LY_APPID_TEST = "YOUR_AGORA_APP_ID_LY_TEST"

    private val LY_APPID = "YOUR_AGORA_APP_ID_LY"

    private val PHP_APPID_TEST = "YOUR_AGORA_APP_ID_PHP_TEST"

    private val PHP_APPID = "YOUR_AGORA_APP_ID_PHP"


    /**
     * Null until create succeeds, and null again if a later re-init destroys the old engine but
     * then fails to create a new one.
     */
    protected var mRtcEngine: RtcEngine? = null
    /**
     * Listener calls are posted through this handler, so they always run on the main thread,
     * whatever thread the SDK calls from.
     */
    protected val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Index 0 holds the test app id and index 1 the production one; getModuleAppId picks the
     * index.
     */
    val YYF_APPID_ARR = arrayOf(YYF_APPID_TEST, YYF_APPID)
    val LY_APPID_ARR = arrayOf(LY_APPID_TEST, LY_APPID)
    val PHP_APPID_ARR = arrayOf(PHP_APPID_TEST, PHP_APPID)

    /**
     * Listeners are called in the order they were added. A listener added twice is called twice,
     * and remove drops only one entry.
     */
    val callbacks: MutableList<AgoraCallBack> = mutableListOf()

    //<editor-fold defaultstate="collapsed" desc="视频回调">
    protected val mRtcEventHandler = object : IRtcEngineEventHandler() {

        // Errors, local join and leave, and route changes are only logged. The other events are
        // posted to the main thread and handed to every listener.
        override fun onError(err: Int) {
            super.onError(err)

            Log.d(TAG, "onError() called with: channel = $err")

        }

        override fun onAudioVolumeIndication(speakers: Array<AudioVolumeInfo>?, totalVolume: Int) {
            super.onAudioVolumeIndication(speakers, totalVolume)

            mainHandler.post {
                for (back in callbacks) {
                    back.onAudioVolumeIndication(speakers, totalVolume)
                }
            }
        }

        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            Log.d(TAG, "onJoinChannelSuccess() called with: channel = $channel, uid = $uid, elapsed = $elapsed")
        }

        override fun onLeaveChannel(stats: RtcStats?) {
            Log.d(TAG, "onLeaveChannel() called with: stats = $stats")
        }

        override fun onAudioRouteChanged(routing: Int) {
            Log.w(TAG, "onAudioRouteChanged: routing: $routing")
        }

        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
            mainHandler.post {
                for (back in callbacks) {
                    back.onNetworkQuality(uid, txQuality, rxQuality)
                }
            }
        }


        override fun onUserOffline(uid: Int, reason: Int) {
            mainHandler.post {
                for (back in callbacks) {
                    back.onUserOffline(uid, reason)
                }
            }
        }

        override fun onConnectionLost() {
            mainHandler.post {
                for (back in callbacks) {
                    back.onConnectionLost()
                }
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            mainHandler.post {
                for (back in callbacks) {
                    back.onUserJoined(uid, elapsed)
                }
            }
        }

        override fun onUserEnableLocalVideo(uid: Int, enabled: Boolean) {
            mainHandler.post {
                for (back in callbacks) {
                    back.onUserEnableLocalVideo(uid, enabled)
                }
            }
        }
    }


    //</editor-fold>

    init {
        // Runs after the fields above are initialised, so the event handler and listener list
        // already exist when the first engine is built.
        reInitSDK(Module.PHP, AppManager.getAppContext())
    }

    fun addAgoraCallBack(callback: AgoraCallBack) {
        callbacks.add(callback)
    }

    fun removeAgoraCallBack(callback: AgoraCallBack) {
        callbacks.remove(callback)
    }


    /**
     * Errors are caught and printed, so a caller learns of a failure only through a null engine.
     */
    fun reInitSDK(module: Module, context: Context) {
        val moduleAppId = getModuleAppId(module)
        try {
            val config = RtcEngineConfig()
            config.mAppId = moduleAppId
            config.mEventHandler = mRtcEventHandler
            config.mContext = context.applicationContext

            // do log
            config.mLogConfig = getAgoraLog(context.applicationContext)

            // Only one engine exists at a time, so release the current one before creating another.
            if (mRtcEngine != null) {
                RtcEngine.destroy()
                mRtcEngine = null
            }
            // If create throws, mRtcEngine stays null and the error is only printed.
            mRtcEngine = RtcEngine.create(config)
            // Unmutes explicitly, so a mute set on the previous engine does not carry over.
            muteRecordingSignal(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Does nothing when no engine exists.
     */
    fun muteRecordingSignal(mute: Boolean) {
        mRtcEngine?.muteRecordingSignal(mute)
    }


    private fun getModuleAppId(module: Module): String {
        // With IS_DEBUG true the index is 0, so Module.LY gives LY_APPID_TEST; otherwise it is 1
        // and gives LY_APPID. Any module other than YYF or LY falls back to the PHP ids.
        val isProduct = if (AppManager.IS_DEBUG) 0 else 1
        return when (module) {
            Module.YYF -> YYF_APPID_ARR[isProduct]
            Module.LY -> LY_APPID_ARR[isProduct]
            else -> PHP_APPID_ARR[isProduct]
        }
    }


    /**
     * 生成日志对象
     * @param context 上下文
     * @return log配置对象
     */
    private fun getAgoraLog(context: Context): RtcEngineConfig.LogConfig {
        val config = RtcEngineConfig.LogConfig()
        config.level = Constants.LogLevel.getValue(Constants.LogLevel.LOG_LEVEL_INFO)
        val nowTime = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // Gives filesDir/agora-<yyyy-MM-dd>/agorasdk.log, one folder per day; every re-init
        // overwrites AgoraLiveManager.LOG_FILE_PATH with this path.
        AgoraLiveManager.LOG_FILE_PATH = context.filesDir.path + File.separator + "agora-" + nowTime + File.separator + "agorasdk.log"
        config.filePath = AgoraLiveManager.LOG_FILE_PATH
        // 单个日志文件大小
        config.fileSizeInKB = 8192
        return config
    }
}
