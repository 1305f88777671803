/*
 * Shows a tappable card for one group of sounds and, when tapped, loads that group into PlayHelper
 * and starts it. A caller hands over the group with addAudioData and, optionally, page and topic
 * context with addPageAndTopicDetail; the card listens to its own clicks. A click logs an event,
 * releases PlayHelper, registers every sound of the group and plays them all. It then shows the
 * floating player window when overlay permission is granted, or otherwise opens the control screen
 * and notifies callBack.
 */
package cc.velnomex.ky.mvp.ui.activity.audio.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.audio.PlayAudioWindowManager
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayInfo
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.audio.Sound
import com.dalnotra.kotlin.entity.bean.community.SoundGroupBean
import com.dalnotra.kotlin.entity.bean.community.SoundsBean
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.ActivityManager
import com.dalnotra.kotlin.utils.CommunityUtils
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.getNavStr
import com.dalnotra.kotlin.utils.permission.OverlayPermission
import com.dalnotra.kotlin.utils.record.RecordUtils

class AudioGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * The group this card stands for; while it is null a click still logs the event and releases
     * PlayHelper but plays nothing.
     */
    var bean: SoundGroupBean? = null

    private var pageName: Records.PTCommunityPage? = null
    private  var detailResult: TopicDetailItemBean? = null

    var pt3AllTabname : Records.PT3AllTabname? = null
    /**
     * The setter's JVM name is setId, so Java code sets this through setId(String), an overload
     * beside View's setId(int); the value is only read for the click event sent when overlay
     * permission is missing.
     */
    @set:JvmName("setId")
    var id_2: String? = null

    init {
        inflate(context, R.layout.layout_view_audio_group, this);
        setOnClickListener(this)
    }

    fun addPageAndTopicDetail(page: Records.PTCommunityPage?,detailResult:TopicDetailItemBean) {
        this.pageName = page
        this.detailResult = detailResult
    }
    private fun addGroupData(grounpName: String?) {
        val tv = findViewById<TextView>(R.id.groupName)
        tv.setText("白噪音·" + grounpName)
    }


    fun addAudioData(bean: SoundGroupBean) {
        // An exception while updating the label is logged and swallowed, by which point bean is
        // already stored.
        try {
            this.bean = bean
            addGroupData(bean.name)
            invalidate()
        } catch (e: Exception) {
            Log.e("hxr", "addAudioData", e)
        }

    }

    override fun onClick(v: View?) {
        event()
        PlayHelper.release()
        PlayHelper.stopOtherAudio()
        bean?.let {
            // Keeps the previous audioGroupId when the group's id equals DEFAULT_GROUP_ID; a null
            // or any other id overwrites it.
            if (it.id == null || it.id != PlayHelper.DEFAULT_GROUP_ID)
                PlayHelper.audioGroupId = it.id
            putSoundInfo(it.sounds)
            PlayHelper.playAllAudio()
            PlayHelper.audioGroupName = it.name.toString()
            if (!TextUtils.isEmpty(it.nickname))
                PlayHelper.audioCreateNickName = it.nickname.toString()

            // With permission, the window is shown on the current activity and receives the group
            // name only when one is set.
            if (OverlayPermission.getInstance().checkPermission(context)) {
                PlayAudioWindowManager.getInstance().showFloatWindow(ActivityManager.getInstance().currentActivity())
                if (!TextUtils.isEmpty(PlayHelper.audioGroupName))
                    PlayAudioWindowManager.getInstance().setAudioGroupName()
                PlayAudioWindowManager.getInstance().show()
            } else {
                // Sent only on the no-permission path, and only when pt3AllTabname was set.
                pt3AllTabname?.let {
                    UMUtils.event(RecordUtils.V3ClkComCellVoice(
                                    this.bean?.id.toString(),it,id_2))
                }

                JumpUtil.slideJump(ActivityManager.getInstance().currentActivity(), Class.forName("cc.velnomex.ky.mvp.ui.activity.audio.AudioControlActivity"))
                callBack?.let {callBack->
                    callBack?.mClick(bean)
                }
            }

        }
    }


    /**
     * Wraps each SoundsBean as a Sound inside a PlayInfo with its volume, stored under its
     * category_id and id; a null list stores nothing.
     */
    private fun putSoundInfo(sounds: List<SoundsBean>?) {
        sounds?.forEach {
            val sound = Sound(image = it.image, url = it.url, title = it.title, id = it.id, image_white = it.image_white)
            val info = PlayInfo(sound, PlayHelper.getKey(it.category_id, it.id), it.volume)
            PlayHelper.put(it.category_id, it.id, info)
        }
    }

    /**
     * 工具服务模块点击白噪音大卡时的埋点
     */
    private  fun  event(){
        // All values come from detailResult and pageName, so they are null when
        // addPageAndTopicDetail was never called; the boolean is true only when topic_type is 6.
        UMUtils.event(RecordUtils.
                ToolServiceEntranceClick(
                detailResult?.subject?.id?.toString(),
                detailResult?.subject?.title,
                pageName,
                detailResult?.id?.toString(),
                detailResult?.space_id?.toString(),
                detailResult?.space?.title,
                CommunityUtils.parseSku(detailResult?.biz_content),
                detailResult?.topic_type== 6,
                sku_type = CommunityUtils.parseSkuType(detailResult?.biz_content),
                sku_id = CommunityUtils.parseSkuId(detailResult?.biz_content),
                community_tab_name = getNavStr(pageName)
        ))
    }

    /**
     * Called with the current bean only on the no-permission path, after the control screen is
     * opened.
     */
    var callBack: CallBack? = null

    interface CallBack {
        fun mClick(bean: SoundGroupBean?)
    }

}
