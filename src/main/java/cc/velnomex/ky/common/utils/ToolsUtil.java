/*
 * Maps numeric tool entrance types, plus an optional tool id, to an icon, a display name and a
 * navigation target, logging a UMUtils analytics event along the way. getToolImg and toActivity
 * switch over the same constants: the icon lookup records a V3ExpoComTopicdetailTool event on each
 * call, and toActivity records a V3ClkComTopicdetailTool event before navigating. For several
 * types a tool id of 0 selects a general entry screen, while a nonzero id opens the detail screen
 * for that item. Navigation starts from the current foreground activity and goes through JumpUtil,
 * JumpTargetUtil, FlutterJumpUtil or an EventBus router event.
 */
package cc.velnomex.ky.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cc.velnomex.ky.R;
import cc.velnomex.ky.flutter.FlutterJumpUtil;

import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.utils.ActivityManager;
import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.jumpEnum.PsychoFeatHomeTabType;
import com.dalnotra.kotlin.utils.record.RecordUtils;

import org.greenrobot.eventbus.EventBus;

public class ToolsUtil {
    // 工具入口类型标识
    public static final int TOOL_ENTRANCE_DAILY_SIGN = 1;//每日签到
    public static final int TOOL_ENTRANCE_MATCH_BOX = 2;//每日一盒
    public static final int TOOL_ENTRANCE_SOUND_GROUP = 3;//白噪声
    public static final int TOOL_ENTRANCE_TEA_PARTY = 4;//茶话会
    public static final int TOOL_ENTRANCE_MEDITATION = 5;//冥想
    public static final int TOOL_ENTRANCE_BREATHING = 6;//呼吸
    public static final int TOOL_ENTRANCE_EASY_EXAM = 7;//评测
    public static final int TOOL_ENTRANCE_GAME = 8;//游戏
    public static final int TOOL_ENTRANCE_CONSULT = 9;//咨询
    public static final int TOOL_ENTRANCE_EXAM = 10;//测试
    public static final int TOOL_ENTRANCE_CBT_PLAN = 11;//单节CBT
    public static final int TOOL_ENTRANCE_UNION_PLAN = 12;//系列CBT
    public static final int TOOL_ENTRANCE_SPECIAL_SUBJECT = 13;//专题（计划）
    public static final int TOOL_ENTRANCE_SINGLE_MEDITATION = 14;//单节冥想
    public static final int TOOL_ENTRANCE_MOOD_DETAIL = 15;//吐槽详情

    /**
     * Returns the drawable for a tool type and, as a side effect, logs an event naming its sku
     * type with the type number as a string, so calling it on every bind logs on every bind. Types
     * without a case, such as 13 or 15, log nothing and return the launcher icon.
     */
    public static int getToolImg(int toolType,int toolId){
        int resId = R.mipmap.ic_launcher;
        switch (toolType){
            case TOOL_ENTRANCE_TEA_PARTY:
            {
                UMUtils.event(new RecordUtils.V3ExpoComTopicdetailTool(Records.PTSkuType.ChaHuaHui,toolType+""));
                resId = R.drawable.ic_tea_fill;
            }
            break;
            case TOOL_ENTRANCE_MEDITATION:
            {
                // For meditation the id only changes the logged sku type: 0 logs scene meditation,
                // any other id logs series meditation, and both show the same icon.
                if (toolId==0){
                    UMUtils.event(new RecordUtils.V3ExpoComTopicdetailTool(Records.PTSkuType.ChangJingMingXiang,toolType+""));
                }else{
                    UMUtils.event(new RecordUtils.V3ExpoComTopicdetailTool(Records.PTSkuType.XiLieMingXiang,toolType+""));
                }
                resId = R.drawable.ic_meditation_fill;
            }
            break;
            case TOOL_ENTRANCE_BREATHING:
            {
                UMUtils.event(new RecordUtils.V3ExpoComTopicdetailTool(Records.PTSkuType.HuXiJianYa,toolType+""));
                resId = R.drawable.ic_breath_fill;
            }
            break;
            case TOOL_ENTRANCE_SOUND_GROUP:
            {
                UMUtils.event(new RecordUtils.V3ExpoComTopicdetailTool(Records.PTSkuType.BaiZaoYinZuHe,toolType+""));
                resId = R.drawable.ic_image_fill;
            }
            break;
            case TOOL_ENTRANCE_DAILY_SIGN:
            {
                UMUtils.event(new RecordUtils.V3ExpoComTopicdetailTool(Records.PTSkuType.ZhiYuRiQian,toolType+""));
                resId = R.mipmap.tool1;
            }
            break;
            case TOOL_ENTRANCE_MATCH_BOX: {
                UMUtils.event(new RecordUtils.V3ExpoComTopicdetailTool(Records.PTSkuType.FanFanLe,toolType+""));
                resId = R.drawable.ic_card_fill;
            }
            break;
            case TOOL_ENTRANCE_EASY_EXAM:
            {
                UMUtils.event(new RecordUtils.V3ExpoComTopicdetailTool(Records.PTSkuType.QingSongYiCe,toolType+""));
                resId = R.drawable.ic_edit_fill;
            }
            break;
            case TOOL_ENTRANCE_GAME:
            {
                UMUtils.event(new RecordUtils.V3ExpoComTopicdetailTool(Records.PTSkuType.ChuoPaoPao,toolType+""));
                resId = R.drawable.ic_paopao_fill;
            }
            break;
            case TOOL_ENTRANCE_CONSULT:
            {
                UMUtils.event(new RecordUtils.V3ExpoComTopicdetailTool(Records.PTSkuType.LiaoYu,toolType+""));
                resId = R.drawable.ic_liaoyu_fill;
            }
            break;
            case TOOL_ENTRANCE_EXAM:
            {
                UMUtils.event(new RecordUtils.V3ExpoComTopicdetailTool(Records.PTSkuType.CeShi,toolType+""));
                resId = R.drawable.ic_edit_fill;
            }
            break;
            case TOOL_ENTRANCE_CBT_PLAN:
            {
                UMUtils.event(new RecordUtils.V3ExpoComTopicdetailTool(Records.PTSkuType.CBTXunLian,toolType+""));
                resId = R.drawable.ic_practice_fill;
            }
            break;
            case TOOL_ENTRANCE_UNION_PLAN:
            {
                UMUtils.event(new RecordUtils.V3ExpoComTopicdetailTool(Records.PTSkuType.XunLianYing,toolType+""));
                resId = R.drawable.ic_calendar_fill;
            }
            break;
            case TOOL_ENTRANCE_SINGLE_MEDITATION: {
                UMUtils.event(new RecordUtils.V3ExpoComTopicdetailTool(Records.PTSkuType.DanYinPinMingXiang, toolType + ""));
                resId = R.drawable.ic_meditation_fill;
            }
        }
        return resId;
    }
    /**
     * Cases that navigate on their own return at once. The daily sign, match box, game and consult
     * cases only set clsName and break, so the single JumpUtil call at the end opens that activity
     * by class name.
     */
    public static void toActivity(int toolType,int toolId) {
        // Every branch except tea party uses this top activity as the starting context for its
        // jump.
        Activity activity = ActivityManager.getInstance().currentActivity();
        String clsName="";
        switch (toolType){
            case TOOL_ENTRANCE_TEA_PARTY:
            {
                UMUtils.event(new RecordUtils.V3ClkComTopicdetailTool(Records.PTSkuType.ChaHuaHui,toolType+""));
                // Tea party navigation is handed to the EventBus route, so the activity is not
                // used here.
                toHomeTeaAct();
                return;
            }
            case TOOL_ENTRANCE_MEDITATION://冥想
            {
                if (toolId==0){
                    UMUtils.event(new RecordUtils.V3ClkComTopicdetailTool(Records.PTSkuType.ChangJingMingXiang,toolType+""));
                    JumpTargetUtil.INSTANCE.toPsychoFeatHomeAct(activity, PsychoFeatHomeTabType.Meditation);
                }else{
                    UMUtils.event(new RecordUtils.V3ClkComTopicdetailTool(Records.PTSkuType.XiLieMingXiang,toolType+""));
                    Bundle extras = new Bundle();
                    // Ids are passed as strings; for example, toolId 42 becomes "42" under the key
                    // id.
                    extras.putString("id", toolId+"");
                    JumpUtil.jump(activity, "cc.velnomex.kymeditation.fennotra.view.activities.meditation.MeditationDetailAct", extras);
                }
                return;
            }
            case TOOL_ENTRANCE_SINGLE_MEDITATION: {
                UMUtils.event(new RecordUtils.V3ClkComTopicdetailTool(Records.PTSkuType.DanYinPinMingXiang, toolType + ""));
                // Single audio meditation always opens the audio player with the id and has no
                // zero-id branch.
                JumpTargetUtil.INSTANCE.toPlayAudioAct(activity, toolId + "");
                return;
            }
            case TOOL_ENTRANCE_SOUND_GROUP:
            {
                UMUtils.event(new RecordUtils.V3ClkComTopicdetailTool(Records.PTSkuType.BaiZaoYinZuHe,toolType+""));
                JumpTargetUtil.INSTANCE.toPsychoFeatHomeAct(activity, PsychoFeatHomeTabType.WhiteNoise);
                return;
            }
            case TOOL_ENTRANCE_DAILY_SIGN:{  //每日签到
                UMUtils.event(new RecordUtils.V3ClkComTopicdetailTool(Records.PTSkuType.ZhiYuRiQian,toolType+""));
                // The break sits after the block's closing brace but still ends this case, so
                // control goes to the shared jump below.
                clsName="cc.velnomex.ky.mvp.ui.activity.signin.SignInHomeActivity";}
                break;
            case TOOL_ENTRANCE_MATCH_BOX://每日一盒
            {
                UMUtils.event(new RecordUtils.V3ClkComTopicdetailTool(Records.PTSkuType.FanFanLe,toolType+""));
                clsName = "cc.velnomex.ky.mvp.ui.activity.box.BoxHomeActivity";
                break;
            }
            case TOOL_ENTRANCE_EASY_EXAM:
            {
                UMUtils.event(new RecordUtils.V3ClkComTopicdetailTool(Records.PTSkuType.QingSongYiCe,toolType+""));
                FlutterJumpUtil.jump(activity, "fl/exam/easily", null);
                return;
            }
            case TOOL_ENTRANCE_GAME:
            {
                UMUtils.event(new RecordUtils.V3ClkComTopicdetailTool(Records.PTSkuType.ChuoPaoPao,toolType+""));
                clsName = "cc.velnomex.ky.mvp.ui.activity.play.TouchPaoPaoActivity";
                break;
            }
            case TOOL_ENTRANCE_EXAM:
            {
                UMUtils.event(new RecordUtils.V3ClkComTopicdetailTool(Records.PTSkuType.CeShi,toolType+""));
                // The exam detail screen reads the id under exam_id, unlike the id key used by the
                // meditation and plan screens.
                if(toolId==0){
                    FlutterJumpUtil.jump(activity, "fl/home/evaluation", null);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("exam_id",  toolId+"");
                    JumpUtil.jump(activity , "cc.velnomex.kymeditation.business.exams.ExamDetailActivity" , bundle);
                }
                return;
            }
            case TOOL_ENTRANCE_CONSULT://聊/治愈
            {
                UMUtils.event(new RecordUtils.V3ClkComTopicdetailTool(Records.PTSkuType.LiaoYu,toolType+""));
                clsName="cc.velnomex.kymeditation.fennotra.view.activities.chat.ChatListAct";
                break;
            }
            case TOOL_ENTRANCE_CBT_PLAN:
            {
                UMUtils.event(new RecordUtils.V3ClkComTopicdetailTool(Records.PTSkuType.CBTXunLian,toolType+""));
                // Id 0 opens the Flutter single-practice route; a nonzero id opens the same
                // PlanDetailAct that the series plan case uses.
                if (toolId == 0) {
                    FlutterJumpUtil.jump(activity, "fl/cbt/single", null);
                }else{
                    Bundle extras = new Bundle();
                    extras.putString("id", toolId+"");
                    JumpUtil.jump(activity , "cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanDetailAct", extras);
                }
                return;
            }
            case TOOL_ENTRANCE_UNION_PLAN:
            {
                UMUtils.event(new RecordUtils.V3ClkComTopicdetailTool(Records.PTSkuType.XunLianYing,toolType+""));
                // Same split as the single CBT case, except that id 0 opens the Flutter train tab.
                if(toolId==0){
                    FlutterJumpUtil.jump(activity, "fl/tab/train", null);
                }else{
                Bundle extras = new Bundle();
                extras.putString("id", toolId+"");
                JumpUtil.jump(activity , "cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanDetailAct", extras);
                }
                return;
            }
            case TOOL_ENTRANCE_MOOD_DETAIL: //心情（吐槽）详情
            {
                try {
                    // The mood detail activity is resolved by class name at runtime; if it cannot
                    // be loaded, the stack trace is printed and no screen opens.
                    Intent intent = new Intent(activity, Class.forName("cc.velnomex.kymeditation.fennotra.view.activities.community.MoodDetailActivity"));
                    intent.putExtra("id", toolId+"");
                    JumpUtil.jump(activity,intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
        // Cases that set clsName and break reach this jump with that class name.
        JumpUtil.jump(activity, clsName);
    }
    /**
     * Opens the tea party home by posting a RouterEvent for /home/teaparty on the default
     * EventBus; the screen change itself happens in whichever subscriber handles that event.
     */
    public static void toHomeTeaAct() {
        Event.RouterEvent event = new Event.RouterEvent("/home/teaparty");
        EventBus.getDefault().post(event);
    }


    /**
     * Returns the Chinese display name for a tool type. The initial value is always replaced: each
     * known type gets its name, meditation and single meditation share one, and any other type,
     * including 15, gets an empty string.
     */
    public static String getToolName(int toolEntrance){
        String text ="冥想";
        switch (toolEntrance) {

            case TOOL_ENTRANCE_TEA_PARTY: {
                text ="茶话会";
                break;
            }
            case TOOL_ENTRANCE_MEDITATION:
            case TOOL_ENTRANCE_SINGLE_MEDITATION: {
                text ="冥想";
                break;
            }

            case TOOL_ENTRANCE_BREATHING: {
                text ="呼吸减压";
                break;
            }
            case TOOL_ENTRANCE_SOUND_GROUP: {
                text ="白噪音";
                break;
            }
            case TOOL_ENTRANCE_DAILY_SIGN: {
                text ="治愈日签";
                break;
            }
            case TOOL_ENTRANCE_MATCH_BOX: {
                text ="翻翻乐";
                break;
            }
            case TOOL_ENTRANCE_EASY_EXAM: {
                text ="轻松一测";
                break;
            }
            case TOOL_ENTRANCE_GAME: {
                text ="戳泡泡";
                break;
            }
            case TOOL_ENTRANCE_CONSULT: {
                text ="聊愈";
                break;
            }
            case TOOL_ENTRANCE_EXAM: {
                text ="测评";
                break;
            }
            case TOOL_ENTRANCE_CBT_PLAN: {
                text ="单节CBT练习";
                break;
            }
            case TOOL_ENTRANCE_UNION_PLAN: {
                text ="系列CBT练习";
                break;
            }
            case TOOL_ENTRANCE_SPECIAL_SUBJECT: {
                text ="专题(计划)";
                break;
            }
            default: {
                text ="";
                break;
            }
        }
        return text;
    }
}
