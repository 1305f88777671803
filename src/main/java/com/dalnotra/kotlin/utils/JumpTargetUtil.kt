/*
 * Starts app screens by the fully qualified class names of their activities, passing arguments
 * either as extras or straight to JumpUtil. The audio-player entry has three overloads that all
 * funnel into the eleven-parameter version, which alone builds the Bundle, so its keys are defined
 * in one place. Methods that take a nullable id do nothing when it is null.
 */
package com.dalnotra.kotlin.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dalnotra.kotlin.utils.jumpEnum.PsychoFeatHomeTabType
import com.dalnotra.kotlin.utils.jumpEnum.UserDetailTabType

object JumpTargetUtil {

    //跳转对方个人空间主页
    @JvmOverloads
    fun toUserDetailAct(
            context: Context,
            userId: String? = null,
            userDetailTabType: UserDetailTabType? = null
    ){
        // Both null and empty ids skip the jump; the activity class is resolved here with
        // Class.forName, so a missing class surfaces as ClassNotFoundException to the caller.
        userId?.let {
            if (userId.isNotEmpty()){
                val intent = Intent(context, Class.forName("cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal.PersonalDetailActivity"))
                intent.putExtra("id",it)
                // The tab travels as its enum ordinal under "pos", so reordering UserDetailTabType
                // changes which tab opens; no tab sends -1, while the first constant sends 0.
                intent.putExtra("pos",userDetailTabType?.ordinal ?:-1)
                JumpUtil.jump(context,intent)
            }
        }
    }

    //创建空间
    fun toSpaceCreateAct(context: Context){
        JumpUtil.jump(context,"cc.velnomex.ky.mvp.ui.activity.spacecreate.view.activity.SpaceCreateAct")
    }
    //跳转我的：探索-心理功能测试
    @JvmOverloads
    fun toPsychoFeatHomeAct(context: Context,tabType: PsychoFeatHomeTabType? = null){
        // Unlike the user-detail jump, a missing tab defaults to ordinal 0, the first
        // PsychoFeatHomeTabType constant.
        JumpUtil.jump(context,"cc.velnomex.ky.psycho.featHome.view.activity.PsychoFeatHomeAct",tabType?.ordinal ?:0)
    }

    // canTurnNext 作为 isScene 传入
    @JvmOverloads
    fun toPlayAudioAct(context: Context, id: String, lessonId: String, image: String,
                       isShowCard: Boolean = true, canTurnNext: Boolean = false){
        // Fills pos 0, duration 0L, both play flags false and courseId -1, and forwards
        // canTurnNext in the isScene slot.
        toPlayAudioAct(context, id, 0, lessonId, 0L, false, false, image, isShowCard, canTurnNext, -1)
    }

    @JvmOverloads
    fun toPlayAudioAct(context: Context, id:String = "",
                                 pos: Int = 0,
                                 lessonId: String = "",
                                 timeAll:Long=0L,
                                 isMin: Boolean = false,
                                 isBgMusicPlay:Boolean =false,
                                 image: String = ""){
        // This path always shows the card, never marks a scene, and sends courseId -1.
        toPlayAudioAct(context, id, pos, lessonId, timeAll, isMin, isBgMusicPlay, image, true, false, -1)
    }

    //跳转我的：冥想-音频播放页
    fun toPlayAudioAct(context: Context, id:String,
                                 pos: Int,
                                 lessonId: String,
                                 timeAll:Long,
                                 isMin: Boolean,
                                 isBgMusicPlay:Boolean,
                                 image: String,
                                 isShowCard:Boolean,
                                 isScene:Boolean,
                                 courseId : Int){
        // The receiving activity reads these by exact key, including the mixed-case
        // IS_BGMUSIC_PLAY and IS_SHOW_CARD, and "duration", which carries timeAll.
        val bundle = Bundle()
        bundle.putString("id", id)
        bundle.putInt("pos", pos)
        bundle.putString("lesson_id", lessonId)
        bundle.putLong("duration",timeAll)
        bundle.putBoolean("isMin",isMin)
        bundle.putBoolean("IS_BGMUSIC_PLAY",isBgMusicPlay)
        bundle.putString("image", image)
        bundle.putBoolean("IS_SHOW_CARD",isShowCard)
        bundle.putBoolean("isScene",isScene)
        bundle.putInt("courseId",courseId)
        JumpUtil.jump(context,"cc.velnomex.kymeditation.fennotra.view.activities.meditation.PlayAudioAct",bundle)
    }

    //关注/粉丝列表：
    fun toUserFocusAct(context: Context,userId: String){
        JumpUtil.jump(context,"cc.velnomex.ky.mvp.ui.activity.focus.view.activity.KYFocusAct",userId)
    }

    //跳转动态页圈子话题详情：带id
    fun toSubjectAct(context: Context,subjectId: String?){
        // A null id skips the jump; an empty string is still passed on, unlike in toUserDetailAct.
        subjectId?.let {
            JumpUtil.jumpWithId(context,"cc.velnomex.kymeditation.fennotra.view.activities.community.TopicDetailAct",it)
        }
    }

    //跳转空间：带id
    fun toSpaceAct(context: Context,spaceId: String?){
        spaceId?.let {
            JumpUtil.jumpWithId(context,"cc.velnomex.kymeditation.fennotra.view.activities.community.SpaceDetailAct",it)
        }
    }

    //进入选择标签页
     fun toSpaceSelectAct(context: Context){
        JumpUtil.jump(context,"cc.velnomex.ky.mvp.ui.activity.space.activity.SpaceCategorySelectActivity")
    }


}
