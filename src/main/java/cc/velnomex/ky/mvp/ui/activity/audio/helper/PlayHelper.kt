/*
 * Keeps a mix of looping audio tracks, one MediaPlayer per entry, in shared maps keyed by
 * "typeId_soundId", and drives them through the Status states. put fills every map for a key, the
 * player's prepared callback moves it to prepared, and play, pause and stop change the state and
 * post AudioPlayStatus on EventBus. remove and removeAllData undo what put added, returning
 * background drawables to the pool. A single CountDownTimer pauses everything when it ends.
 * cacheAudio and addCacheData save the mix to SPUtils and rebuild it through put.
 */
package cc.velnomex.ky.mvp.ui.activity.audio.helper

import android.graphics.Color
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.audio.PlayAudioWindowManager
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.entity.bean.audio.Sound
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.widget.floatwindow.PlayWindowManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus

object PlayHelper {

    var timer: CountDownTimer? = null
    /**
     * CACHE_AUDIO_KEY's value equals the CACHE_KEY field that addCacheData reads back, so the
     * saved JSON and CacheInfo stay matched.
     */
    val CACHE_AUDIO_KEY = "CACHE_KEY"
    val CACHE_AUDIO_ID = "CACHE_AUDIO_ID"
    val CACHE_IMAGE = "CACHE_IMAGE"
    val CACHE_IMAGE_WHITE = "CACHE_IMAGE_WHITE"
    val CACHE_AUDIO_URL = "CACHE_AUDIO_URL"
    val CACHE_AUDIO_TITLE = "CACHE_AUDIO_TITLE"
    val CACHE_AUDIO_VOLUME = "CACHE_AUDIO_VOLUME"
    val CACHE_INFO_KEY = "CACHE_INFO_KEY"
    val CACHE_AUDIO_GROUP_NAME_KEY = "CACHE_AUDIO_GROUP_NAME_KEY"
    val CACHE_AUDIO_GROUP_CREATER_NAME = "CACHE_AUDIO_GROUP_CREATE_NAME"
    val CACHE_AUDIO_GROUP_ID = "CACHE_AUDIO_GROUP_ID"

    /**
     * The declared type is HashMap, but the LinkedHashMap instance keeps insertion order.
     * getFirstRemoveKey and the event strings depend on that order.
     */
    var playInfoMap: HashMap<String, PlayInfo> = LinkedHashMap()

    val players = LinkedHashMap<String, MediaPlayer?>()
    /**
     * Holds the selector drawable assigned to each key, so remove can return it to selectorBgRes.
     */
    val playBgMap = LinkedHashMap<String, Int>()
    val playersStatus = LinkedHashMap<String, Status>()

    var audioGroupName: String = ""
    var audioCreateNickName: String = ""
    /**
     * Marks "no group". removeAllData resets audioGroupId to it, and addCacheData uses it as the
     * fallback.
     */
    val DEFAULT_GROUP_ID = -10086
    var audioGroupId: Int? = DEFAULT_GROUP_ID
    /**
     * Pool of free backgrounds. put takes the head and remove appends the returned one, so with
     * four drawables at most four keys can hold one at a time.
     */
    private var selectorBgRes = arrayListOf(
            R.drawable.bg_audio_selector_first,
            R.drawable.bg_audio_selector_second,
            R.drawable.bg_audio_selector_third,
            R.drawable.bg_audio_selector_fourth
    )

    private var controlBg = arrayListOf(
            Color.parseColor("#b0d3dd"),
            Color.parseColor("#AFAFEA"),
            Color.parseColor("#FEC584"),
            Color.parseColor("#98B6E4")
    )

    /**
     * Maps each selector drawable to the control colour at the same index. For example, the second
     * drawable maps to #AFAFEA.
     */
    var controlBgMap = hashMapOf(
            Pair(selectorBgRes[0], controlBg[0]),
            Pair(selectorBgRes[1], controlBg[1]),
            Pair(selectorBgRes[2], controlBg[2]),
            Pair(selectorBgRes[3], controlBg[3])
    )


    /**
     * The no-argument Handler binds to the Looper of the thread that first initialises this
     * object, and the retries in play and pause run there.
     */
    val handler = Handler()

    private var countDownTimeTasKListener: CountDownTimeTasKListener? = null
    private var countDownControlTimeTasKListener: CountDownControlTimeTasKListener? = null

    /**
     * Listeners are keyed by caller id, so registering the same id twice replaces the earlier
     * listener. setVolume calls all of them.
     */
    private val volumeUpdateListener = ConcurrentHashMap<String, (String, Int) -> Unit>()

    fun setCountDownTimeTasKListener(countDownTimeTasKListener: CountDownTimeTasKListener?) {
        this.countDownTimeTasKListener = countDownTimeTasKListener
    }

    fun getCountDownTimeTasKListener(): CountDownTimeTasKListener? {
        return countDownTimeTasKListener
    }

    fun setCountDownControlTimeTasKListener(countDownControlTimeTasKListener: CountDownControlTimeTasKListener?) {
        this.countDownControlTimeTasKListener = countDownControlTimeTasKListener
    }

    fun getCountDownControlTimeTasKListener(): CountDownControlTimeTasKListener? {
        return countDownControlTimeTasKListener
    }

    fun containsKey(typeId: String, soundId: String): Boolean {
        return playInfoMap.containsKey(getKey(typeId, soundId))
    }

    fun size(): Int {
        return playInfoMap.size
    }

    /**
     * The status is set to unprepared before the player exists, so play and pause retry instead of
     * starting early. A volume of 50 becomes 0.5 on both channels. If playInfo is null, the key
     * still gets a status, a background and a player, but no data source is set.
     */
    fun put(typeId: String?, soundId: String?, playInfo: PlayInfo?) {
        playersStatus[getKey(typeId, soundId)] = Status.unprepared
        playInfo?.let {
            playInfoMap[getKey(typeId, soundId)] = it
        }

        playBgMap[PlayHelper.getKey(typeId, soundId)] = selectorBgRes[0]

        playInfo?.bg = selectorBgRes[0]
        // Removes the first occurrence of the head drawable's value, so the taken background
        // leaves the pool. With the pool empty, selectorBgRes[0] throws before this line.
        selectorBgRes.remove(selectorBgRes[0])

        val key = getKey(typeId, soundId)
        val player = MediaPlayer()
        player.isLooping = true

        player.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
        player.setOnErrorListener { _: MediaPlayer?, what: Int, extra: Int ->
            Log.e("PlayerHelper", "onError: => what: $what extra: $extra")
            false
        }

        playInfo?.apply {
            player.setDataSource(soundInfo.url)
            volume?.let {
                val volumeParams = it / 100f
                player.setVolume(volumeParams, volumeParams)
            }
        }

        // The prepared callback is the only place that sets the prepared status. Until it fires,
        // play keeps re-posting itself.
        player.setOnPreparedListener {
            playersStatus[getKey(typeId, soundId)] = Status.prepared
        }
        player.prepareAsync()
        players[key] = player
    }

    /**
     * Acts on any non-null player whatever its status. After this, the key stays in every map but
     * its player slot is null.
     */
    fun stop(typeId: String, soundId: String) {
        val key = getKey(typeId, soundId)
        players[key]?.apply {
            stop()
            release()
            playersStatus[key] = Status.stop
            players[key] = null
        }
    }


    /**
     * Unlike the two-argument stop, this version stops and releases only players that are paused
     * or playing, and leaves others untouched.
     */
    fun stop(key: String) {
        players[key]?.let {
            // Setting an existing key to null changes only a value and not the map's structure, so
            // stopAll can call this while iterating over players.
            if (playersStatus[key] == Status.pause || playersStatus[key] == Status.playing) {
                it.stop()
                playersStatus[key] = Status.stop
                it.release()
                players[key] = null
            }
        }
    }

    fun remove(typeId: String, soundId: String) {
        remove(getKey(typeId, soundId))
    }

    /**
     * Only map entries are dropped here. Stopping and releasing the player is done by stop or
     * release. The background goes to the end of the pool, so the next put gets the longest-free
     * one.
     */
    fun remove(key: String) {
        playBgMap[key]?.let {
            selectorBgRes.add(it)
        }
        players.remove(key)
        playInfoMap.remove(key)
        playBgMap.remove(key)
        playersStatus.remove(key)
    }

    /**
     * For example, getKey("3", "17") gives "3_17", and a null id gives "null_17".
     */
    fun getKey(typeId: String?, soundId: String?): String {
        return "${typeId}_${soundId}"
    }


    /**
     * Takes the text before the first underscore, so "3_17" gives "3". A typeId that itself
     * contains "_" would split early.
     */
    fun getTypeId(key: String): String {
        return key.splitToSequence("_").elementAt(0)
    }

    /**
     * Takes the second underscore-separated piece, so "3_17" gives "17".
     */
    fun getSoundId(key: String): String {
        return key.splitToSequence("_").elementAt(1)
    }

    fun stopPlay() {
        // With nothing registered, the float window is left as it is.
        if (size() > 0) {
            pauseAllAudio()
            PlayAudioWindowManager.getInstance().destroyFloatWindow()
        }

    }


    fun prepareAsyncAll() {
        players.forEach { (_, player) -> player?.prepareAsync() }
    }

    /**
     * Fails if any key is unprepared or stopped, and returns true for an empty map.
     */
    fun isAllPrepared(): Boolean {
        for ((_, status) in playersStatus) {
            if (status == Status.unprepared || status == Status.stop) {
                return false
            }
        }
        return true
    }

    fun isPrepared(key: String): Boolean {
        return playersStatus[key] == Status.prepared
    }

    /**
     * Starts only from prepared or pause. A key already playing just repeats the event. For
     * unprepared, stop or unknown keys, it re-posts itself on the handler every 200 ms.
     */
    fun play(key: String) {
        when (playersStatus[key]) {
            Status.playing -> EventBus.getDefault().post(Event.AudioPlayStatus(true))
            Status.prepared -> {
                players[key]?.start()
                playersStatus[key] = Status.playing
                EventBus.getDefault().post(Event.AudioPlayStatus(true))
            }
            Status.pause -> {
                players[key]?.start()
                playersStatus[key] = Status.playing
                EventBus.getDefault().post(Event.AudioPlayStatus(true))
            }
            else -> {
                // Not ready yet: try again after a short delay.
                handler.postDelayed({ play(key) }, 200)
            }
        }
    }

    /**
     * Stops and releases every non-null player, then clears all state through removeAllData.
     */
    fun release() {
        players.forEach {
            it.value?.stop()
            it.value?.release()
        }
        removeAllData()
    }

    fun stopAll() {
        players.forEach {
            stop(it.key)
        }
    }

    /**
     * Rebuilds the background pool in its original order, so the first put after a reset again
     * gets the first drawable.
     */
    fun removeAllData() {
        playBgMap.clear()
        playInfoMap.clear()
        players.clear()
        playersStatus.clear()
        audioGroupId = DEFAULT_GROUP_ID
        audioGroupName = ""
        audioCreateNickName = ""
        selectorBgRes.clear()
        selectorBgRes.addAll(listOf(
                R.drawable.bg_audio_selector_first,
                R.drawable.bg_audio_selector_second,
                R.drawable.bg_audio_selector_third,
                R.drawable.bg_audio_selector_fourth
        ))
    }


    /**
     * True as soon as any key is playing. hasPlayItem gives the same answer by the same loop.
     */
    fun isPlay(): Boolean {
        for (item in playersStatus) {
            if (item.value == Status.playing) {
                return true
            }
        }
        return false
    }


    fun registerVolumeListener(id: String, listener: (key: String, volume: Int) -> Unit) {
        volumeUpdateListener[id] = listener
    }

    fun unRegisterVolumeListener(id: String) {
        volumeUpdateListener.remove(id)
    }


    /**
     * progress runs on a 0–100 scale. For example, 37.6 sets the player to 0.376, stores 38 in
     * PlayInfo and passes 38 to every volume listener.
     */
    fun setVolume(key: String, progress: Float) {
        val volume = progress / 100f
        players[key]?.setVolume(volume, volume)
        playInfoMap[key]?.let {
            it.volume = progress.roundToInt()
        }
        volumeUpdateListener.forEach { (_, u) ->
            u(key, progress.roundToInt())
        }
    }


    /**
     * Cancels any running timer first, so only one countdown is ever active. Both listeners get a
     * tick every 1000 ms.
     */
    fun startTimeTask(delay: Long) {
        timer?.cancel()
        timer = null
        timer = object : CountDownTimer(delay, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                countDownTimeTasKListener?.onTick(millisUntilFinished)
                countDownControlTimeTasKListener?.onTick(millisUntilFinished)
            }

            // Pauses all audio before notifying the listeners, so they already see the paused
            // state. It then clears timer so a finished countdown is not cancelled again.
            override fun onFinish() {
                pauseAllAudio()
                countDownTimeTasKListener?.onFinish()
                countDownControlTimeTasKListener?.onFinish()
                timer = null
                PlayAudioWindowManager.getInstance().destroyFloatWindow()
            }
        }.start()

    }

    fun playAllAudio() {
        // Goes over playInfoMap keys, not players, so a key added with a null playInfo is not
        // started here.
        playInfoMap.forEach { (key, _) ->
            play(key)
        }
    }

    fun pauseAllAudio() {
        players.forEach { (key, _) ->
            pause(key)
        }

    }

    /**
     * Pausing an unprepared key is retried every 500 ms until preparation ends. A prepared,
     * stopped or unknown key is left alone with no event.
     */
    fun pause(key: String) {

        when (playersStatus[key]) {
            Status.pause -> EventBus.getDefault().post(Event.AudioPlayStatus(false))
            Status.playing -> {
                players[key]?.pause()
                playersStatus[key] = Status.pause
                EventBus.getDefault().post(Event.AudioPlayStatus(false))
            }
            Status.unprepared -> {
                handler.postDelayed({ pause(key) }, 500)
            }
            else -> {
            }
        }
    }

    interface CountDownTimeTasKListener {
        fun onTick(millisUntilFinished: Long)

        fun onFinish()
    }

    interface CountDownControlTimeTasKListener {
        fun onTick(millisUntilFinished: Long)

        fun onFinish()
    }


    /**
     * Prefers the first entry in insertion order whose volume is 0. Otherwise it returns the first
     * non-empty key, or null when the map is empty.
     */
    fun getFirstRemoveKey(): String? {
        for (entry in PlayHelper.playInfoMap) {
            if (entry.value.volume == 0) {
                return entry.key
            }
        }
        for (entry in PlayHelper.playInfoMap) {
            if (entry.key.isNotEmpty()) {
                return entry.key
            }
        }
        return null
    }


    fun hasPlayItem(): Boolean {
        for (item in playersStatus) {
            if (item.value == Status.playing) {
                return true
            }
        }
        return false
    }

    /**
     * Posts events that ask other playback and background music to stop, and closes the other
     * player's float window.
     */
    fun stopOtherAudio() {
        EventBus.getDefault().post(Event.AudioStopPlayBackEvent(true))
        EventBus.getDefault().post(Event.AudioStopPlayBgMusicEvent(""))
        PlayWindowManager.getInstance().destroyFloatWindow()

    }

    /**
     * Writes one JSON object per entry, in map order, with the group fields next to it, so
     * addCacheData can rebuild the same mix.
     */
    fun cacheAudio() {
        val jsonArray = JsonArray()
        playInfoMap.forEach { entry ->
            val jsonObject = JsonObject()
            jsonObject.addProperty(CACHE_AUDIO_ID, entry.value.soundInfo.id)
            jsonObject.addProperty(CACHE_AUDIO_KEY, entry.key)
            jsonObject.addProperty(CACHE_IMAGE, entry.value.soundInfo.image)
            jsonObject.addProperty(CACHE_IMAGE_WHITE, entry.value.soundInfo.image_white)
            jsonObject.addProperty(CACHE_AUDIO_VOLUME, entry.value.volume)
            jsonObject.addProperty(CACHE_AUDIO_URL, entry.value.soundInfo.url)
            jsonObject.addProperty(CACHE_AUDIO_TITLE, entry.value.soundInfo.title)
            jsonArray.add(jsonObject)
        }
        SPUtils.putString(CACHE_INFO_KEY, jsonArray.toString())
        SPUtils.putInt(CACHE_AUDIO_GROUP_ID, audioGroupId)
        SPUtils.putString(CACHE_AUDIO_GROUP_NAME_KEY, audioGroupName)
        SPUtils.putString(CACHE_AUDIO_GROUP_CREATER_NAME, audioCreateNickName)
    }

    fun obtainCacheKey(): String? {
        return SPUtils.getString(CACHE_INFO_KEY, "")
    }

    /**
     * Expects cacheAudio to have run first (obtainCacheKey shows whether data is saved). Each
     * entry goes back through put, so it gets a fresh player and background. The cache keys are
     * cleared afterwards, so the restore happens once.
     */
    fun addCacheData() {
        val cacheAudio = SPUtils.getString(CACHE_INFO_KEY, "")
        val cacheInfos: CacheInfo = Gson().fromJson(cacheAudio, CacheInfo::class.java)
        cacheInfos.forEach {
            // The typeId comes from the saved key and the soundId from the saved id, so the
            // rebuilt key matches the cached one as long as those agree.
            PlayHelper.put(typeId = PlayHelper.getTypeId(it.CACHE_KEY), soundId = it.CACHE_AUDIO_ID, playInfo = PlayInfo(
                    soundInfo = Sound(
                            id = it.CACHE_AUDIO_ID,
                            url = it.CACHE_AUDIO_URL,
                            image = it.CACHE_IMAGE,
                            image_white = it.CACHE_IMAGE_WHITE,
                            title = it.CACHE_AUDIO_TITLE
                    ),
                    key = it.CACHE_KEY,
                    volume = it.CACHE_AUDIO_VOLUME
            ))
        }
        PlayHelper.audioGroupName = SPUtils.getString(CACHE_AUDIO_GROUP_NAME_KEY, "").toString()
        PlayHelper.audioCreateNickName = SPUtils.getString(CACHE_AUDIO_GROUP_CREATER_NAME, "").toString()
        PlayHelper.audioGroupId = SPUtils.getInt(CACHE_AUDIO_GROUP_ID, PlayHelper.DEFAULT_GROUP_ID)
        SPUtils.clear(CACHE_INFO_KEY)
        SPUtils.clear(CACHE_AUDIO_GROUP_NAME_KEY)
        SPUtils.clear(CACHE_AUDIO_GROUP_CREATER_NAME)
        SPUtils.clear(CACHE_AUDIO_GROUP_ID)
    }

    /**
     * Joins sound ids with "_" and drops the trailing separator. For example, ids 5 and 9 give
     * "5_9".
     */
    fun getEventSkuIdString(): String {
        if (size() <= 0) {
            return ""
        }
        val tStringBuffer = StringBuffer()
        playInfoMap.entries.forEach {
            tStringBuffer.append("${it.value.soundInfo.id}_")
        }
        tStringBuffer.deleteCharAt(tStringBuffer.length - 1)
        return tStringBuffer.toString()
    }


    /**
     * Prefixes each id with skuType and separates entries with commas. For example, "s" with ids 5
     * and 9 gives "s_5,s_9".
     */
    fun getEventSkuIdWithSkuTypeString(skuType: String): String {
        if (size() <= 0) {
            return ""
        }
        val tStringBuffer = StringBuffer()
        playInfoMap.entries.forEach {
            tStringBuffer.append("${skuType}_${it.value.soundInfo.id},")
        }
        tStringBuffer.deleteCharAt(tStringBuffer.length - 1)
        return tStringBuffer.toString()
    }

    /**
     * Joins titles with "_" in map order, for example "Rain_Wind". The size check keeps
     * deleteCharAt from running on an empty buffer.
     */
    fun getEventSkuNameString(): String {
        if (size() <= 0) {
            return ""
        }
        val tStringBuffer = StringBuffer()
        playInfoMap.entries.forEach {
            tStringBuffer.append("${it.value.soundInfo.title}_")
        }
        tStringBuffer.deleteCharAt(tStringBuffer.length - 1)
        return tStringBuffer.toString()
    }


    /**
     * A player moves from unprepared to prepared through its callback, then between playing and
     * pause, and on stop its player slot is nulled.
     */
    enum class Status {
        unprepared,
        prepared,
        pause,
        playing,
        stop
    }

}
