/*
 * Static launchers that open the app's screens. Each method checks its context, builds an explicit
 * Intent for one target Activity, fills it with string-keyed extras and starts it. Most starts go
 * through the private toAct, which calls startActivity and then, when the context is an Activity,
 * applies the slide-in/fade-out transition right after. Methods that need an answer call
 * startActivityForResult themselves with a fixed or caller-given request code, so they skip that
 * transition. A few methods hand off to JumpUtil, JumpTargetUtil, ToActUtils or LoginModule
 * instead, and every method is static, with no state kept between calls.
 */
package cc.velnomex.kymeditation.business.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.article.ArticleReplyActivity;
import cc.velnomex.kymeditation.business.article.NewsThemeActivity;
import cc.velnomex.kymeditation.business.article.WebArticleActivity;
import cc.velnomex.kymeditation.business.community.AddMomentActivity;
import cc.velnomex.kymeditation.business.community.ReplyActivity;
import cc.velnomex.kymeditation.business.community.ReportActivity;
import cc.velnomex.kymeditation.business.community_new.CircleListActivity;
import cc.velnomex.kymeditation.business.community_new.GroupDetailActivity;
import cc.velnomex.kymeditation.business.community_new.TopicDetailActivity;
import cc.velnomex.kymeditation.business.consult.dialog.EvaluateActivity;
import cc.velnomex.kymeditation.business.consult.dialog.EvaluateDetailActivity;
import cc.velnomex.kymeditation.business.consult.dialog.EvaluateSuccessActivity;
import cc.velnomex.kymeditation.business.consult.ui.AccountActivity;
import cc.velnomex.kymeditation.business.consult.ui.OrderActivity;
import cc.velnomex.kymeditation.business.exams.ExamActivity;
import cc.velnomex.kymeditation.business.exams.ExamDetailActivity;
import cc.velnomex.kymeditation.business.exams.WebExamActivity;
import cc.velnomex.kymeditation.business.friends.ui.PrivateChatActivity;
import cc.velnomex.kymeditation.business.home.HomeActivity;
import cc.velnomex.kymeditation.business.meditation.CourseActivity;
import cc.velnomex.kymeditation.business.meditation.MeditationActivity;
import cc.velnomex.kymeditation.business.news.NewsListActivity;
import cc.velnomex.kymeditation.business.other.AboutActivity;
import cc.velnomex.kymeditation.business.pagers.model.UserInfoModel;
import cc.velnomex.kymeditation.business.profile.FeedbackActivity;
import cc.velnomex.kymeditation.business.profile.ManagerActivity;
import cc.velnomex.kymeditation.business.profile.ManagerActivity2;
import cc.velnomex.kymeditation.business.profile.MineArticleActivity;
import cc.velnomex.kymeditation.business.profile.MineCircleActivity;
import cc.velnomex.kymeditation.business.profile.MineCollectionActivity;
import cc.velnomex.kymeditation.business.profile.MineExamActivity;
import cc.velnomex.kymeditation.business.profile.NickNameActivity;
import cc.velnomex.kymeditation.business.profile.PrivacyActivity;
import cc.velnomex.kymeditation.business.profile.SettingActivity;
import cc.velnomex.kymeditation.business.profile.SignatureActivity;
import cc.velnomex.kymeditation.business.profile.SubjectCollectionActivity;
import cc.velnomex.kymeditation.business.search.ArticleResultActivity;
import cc.velnomex.kymeditation.business.search.HomeSearchActivity;
import cc.velnomex.kymeditation.business.search.MoreResultActivity;
import cc.velnomex.kymeditation.business.topic.SubjectListActivity;
import cc.velnomex.kymeditation.business.users.BlackListActivity;
import cc.velnomex.kymeditation.business.chats.CallActivity;
import cc.velnomex.kymeditation.business.chats.MatchActivity;
import cc.velnomex.kymeditation.business.friends.ui.TemplateActivity;
import cc.velnomex.kymeditation.business.login.LoginActivity;
import cc.velnomex.kymeditation.business.login.PwdResetActivity;
import cc.velnomex.kymeditation.business.login.SmsCodeActivity;
import cc.velnomex.kymeditation.business.msg.ui.MakeFriendActivity;
import cc.velnomex.kymeditation.business.profile.FansActivity;
import cc.velnomex.kymeditation.business.profile.FollowsActivity;
import cc.velnomex.kymeditation.business.profile.MoreActivity;
import cc.velnomex.kymeditation.business.search.SearchHistoryActivity;
import cc.velnomex.kymeditation.citythreelist.CityActivity;
import cc.velnomex.kymeditation.citythreelist.ProvinceActivity;
import cc.velnomex.kymeditation.fennotra.view.activities.ChooseCityAct;
import com.lljjcoder.style.citylist.bean.CityInfoBean;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.TestSortAct;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewReportAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.ArticleTagListAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.TopicDetailAct;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.utils.Rom;

import com.dalnotra.kotlin.utils.JLog;
import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.LoginHelper;
import com.kotlin.login.LoginModule;
import com.kotlin.login.activity.AccountSecurityActivity;
import com.kotlin.net.Urls;

import org.apache.commons.lang3.StringUtils;

/**
 * Extras travel under literal string keys, and a target finds a value only under exactly the same
 * key, so a key string must stay identical on both sides.
 */
public class ActivityBridge {

    /**
     * Opens a topic inside a community group. needResult only chooses the page type: true sends 31
     * and false sends 30. The start itself always goes through toAct, never
     * startActivityForResult. A null activity or an empty subjectId returns without opening
     * anything, while groupId may be null and is passed as is. No Oppo flag is added here.
     */
    public static void toTopicDetailActivity(FragmentActivity activity,
                                             boolean needResult,
                                             String groupId,
                                             String subjectId){
        if(activity==null||StringUtils.isEmpty(subjectId)){
            return;
        }
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        if(needResult){
            intent.putExtra("ky_page_type", 31);
        }else{
            intent.putExtra("ky_page_type", 30);
        }
        intent.putExtra("community_group_id", groupId);
        intent.putExtra("topic_id", subjectId);
        toAct(activity, intent);
    }

    /**
     * Opens a topic with a page type chosen by the caller and no group id. When Rom.isOppo()
     * returns true, FLAG_ACTIVITY_NEW_TASK is added; the same check recurs in many launchers
     * below.
     */
    public static void toTopicDetailActivity(Context context,String topicId,int type){
        if(context==null||StringUtils.isEmpty(topicId)){
            return;
        }
        Intent intent = new Intent(context,TopicDetailActivity.class);
        if(Rom.isOppo()){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("ky_page_type",type);
        intent.putExtra("topic_id",topicId);
        toAct(context,intent);
    }


    /**
     * Only topicId has to be non-empty; replyId may be null or empty and is sent as is.
     */
    public static void toReplyDetailActivity(Context context,String topicId,String replyId){
        if(context==null||StringUtils.isEmpty(topicId)){
            return;
        }
        Intent intent = new Intent(context, ReplyActivity.class);
        if(Rom.isOppo()){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("topic_id",topicId);
        intent.putExtra("reply_id",replyId);
        toAct(context,intent);
    }

    /**
     * Unlike most launchers here, there is no null guard, so the context must be non-null;
     * courseId is passed even when null or empty.
     */
    public static void toCourseActivity(Context context,String courseId){
        Intent intent = new Intent(context,CourseActivity.class);
        intent.putExtra("ky_course_id",courseId);
        if(Rom.isOppo()){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        toAct(context,intent);
    }

    /**
     * Delegates to toLoginActivity(true), so this path always starts the login flow with finish
     * set to true.
     */
    public static void toLoginActivity(Context context, int pageType){
        JLog.d("toLoginActivity");
        toLoginActivity(true);
    }

    /**
     * The current session is logged out through LoginManager before LoginModule starts the login
     * flow, so login begins from a logged-out state. finish is handed straight to
     * LoginModule.login.
     */
    public static void toLoginActivity(boolean finish){
        JLog.d("toLoginActivity");
        LoginManager.getInstance().onLogout();
        LoginModule.INSTANCE.login(finish);
    }


    /**
     * Started for a result with the caller's request code, so the answer arrives in the caller's
     * onActivityResult under request_code. Because this bypasses toAct, no custom transition is
     * applied.
     */
    public static void toNickNameActivity(Activity activity, String nickName, int request_code){
        if(activity==null){
            return;
        }
        Intent intent = new Intent(activity,NickNameActivity.class);
        intent.putExtra("nick_name", nickName);
        activity.startActivityForResult(intent,request_code);
    }

    /**
     * Opens profile editing as a web page: JumpUtil.jumpWeb gets the web screen's class name as a
     * string, together with Urls.EDIT_PROFILE.
     */
    public static void toProfileActivity(Activity activity, UserInfoModel model,int request_code){
        if(activity==null){
            return;
        }
        JumpUtil.jumpWeb(activity, "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.EDIT_PROFILE);
    }

    /**
     * Hands the user id to JumpTargetUtil, which opens the user detail screen. A null activity or
     * an empty id does nothing.
     */
    public static void toPersonalActivity(FragmentActivity activity,String userId){
        if(activity==null||StringUtils.isEmpty(userId)){
            return ;
        }
        JumpTargetUtil.INSTANCE.toUserDetailAct(activity,userId);
    }

    public static void toMeditationActivity(Context context){
        if(context==null){
            return;
        }
        Intent intent = new Intent(context, MeditationActivity.class);
        if(Rom.isOppo()){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        toAct(context,intent);
    }

    /**
     * The target depends on login state: a logged-in user gets SettingActivity, and anyone else
     * gets ManagerActivity2.
     */
    public static void toSettingActivity(Activity activity){
        if(activity==null){
            return;
        }

        if(LoginHelper.hasLogin()){
            Intent intent = new Intent(activity, SettingActivity.class);
            toAct(activity,intent);
        }else{
            Intent intent = new Intent(activity, ManagerActivity2.class);
            toAct(activity,intent);
        }
    }

    /**
     * Unlike toSettingActivity, this does not check login state and always opens SettingActivity,
     * for a result under the caller's code.
     */
    public static void toSettingActivityForResult(FragmentActivity activity,
                                                  int page_type,int request_code){
        if(activity==null){
            return;
        }
        Intent intent = new Intent(activity, SettingActivity.class);
        intent.putExtra("ky_page_type",page_type);
        activity.startActivityForResult(intent,request_code);
    }

    public static void toPrivacyActivity(Activity activity){
        if(activity==null){
            return;
        }
        Intent intent = new Intent(activity, PrivacyActivity.class);
        toAct(activity,intent);
    }

    public static void toSubjectCollectionActivity(Context context,int type){
        if(context==null){
            return;
        }
        Intent intent=  new Intent(context, SubjectCollectionActivity.class);
        intent.putExtra("ky_page_type",type);
        toAct(context,intent);
    }

    public static void toCollectionActivity(Context context,int index){
        if(context==null){
            return;
        }
        Intent intent = new Intent(context, MineCollectionActivity.class);
        intent.putExtra("index", index);
        toAct(context,intent);
    }

    public static void toMineArticleActivity(Context context){
        if(context==null){
            return;
        }
        Intent intent = new Intent(context,MineArticleActivity.class);
        if(Rom.isOppo()){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        toAct(context,intent);
    }

    public static void toFeedbackActivity(Activity activity){
        if(activity==null){
            return;
        }
        Intent intent = new Intent(activity, FeedbackActivity.class);
        toAct(activity,intent);
    }

    /**
     * Differs from toFeedbackActivity only in accepting any Context and adding the Oppo NEW_TASK
     * flag.
     */
    public static void toFeedbackActivityContext(Context context){
        if(context==null){
            return ;
        }
        Intent intent = new Intent(context,FeedbackActivity.class);
        if(Rom.isOppo()){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        toAct(context,intent);
    }

    /**
     * All AddMoment launchers nest their values in a Bundle stored under "ky_bundle_extra" rather
     * than as top-level extras. A string goes into the Bundle only when it is non-empty, so the
     * target finds the key missing rather than holding an empty string. This variant presets a
     * group id.
     */
    public static void toAddMomentActivityGroupId(Activity activity,
                                                  String groupId,
                                                  int page_type){
        if(activity==null){
            return;
        }
        Intent intent = new Intent(activity,AddMomentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("ky_page_type",page_type);
        if(!StringUtils.isEmpty(groupId)){
            bundle.putString("community_group_id",groupId);
        }
        intent.putExtra("ky_bundle_extra",bundle);
        toAct(activity,intent);
    }

    /**
     * The subject id and title are each stored only when non-empty, independently of each other;
     * for example, a title with an empty id still goes in.
     */
    public static void toAddMomentActivityWithSubject(FragmentActivity activity,
                                                      String subjectId,
                                                      String subjectTitle,
                                                      int page_type){
        if(activity==null){
            return ;
        }
        Intent intent = new Intent(activity, AddMomentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("ky_page_type",page_type);
        if(!StringUtils.isEmpty(subjectId)){
            bundle.putString("subject_id",subjectId);
        }
        if(!StringUtils.isEmpty(subjectTitle)){
            bundle.putString("subject_title",subjectTitle);
        }
        intent.putExtra("ky_bundle_extra",bundle);
        toAct(activity,intent);
    }

    public static void toAddMomentActivityWithCircle(FragmentActivity activity,
                                                     String groupId,
                                                     String group_title,
                                                     int page_type){
        if(activity==null){
           return ;
        }
        Intent intent = new Intent(activity, AddMomentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("ky_page_type", page_type);
        // The title is stored only together with a non-empty groupId. With an empty id neither key
        // is set; with a non-empty id and a null title, the title key holds null.
        if(!StringUtils.isEmpty(groupId)){
            bundle.putString("community_group_id",groupId);
            bundle.putString("community_group_title",group_title);
        }
        intent.putExtra("ky_bundle_extra",bundle);
        toAct(activity,intent);
    }

    public static void toAddMomentActivityEdit(FragmentActivity activity,String topicId,int type){
        if(activity==null){
            return ;
        }
        // The page type is always set, while topic_id is added only when non-empty.
        Bundle bundle = new Bundle();
        bundle.putInt("ky_page_type",type);
        if(!StringUtils.isEmpty(topicId)){
            bundle.putString("topic_id",topicId);
        }
        Intent intent = new Intent(activity,AddMomentActivity.class);
        intent.putExtra("ky_bundle_extra",bundle);
        toAct(activity,intent);
    }


    /**
     * Plain chat entry: not from a match, no auto-send, and no extra Bundle.
     */
    public static void toChatActivity(Context context,String toId,int page_type){
        toChatActivity_(context,toId,page_type,false,false,null);
    }

    /**
     * Common chat launcher behind toChatActivity and matchToChatActivity.
     * conversation_auto_send_msg is always written. isMatch is written only when true, so
     * otherwise the target finds it absent rather than false. chatExtra is attached only when
     * non-null.
     */
    public static void toChatActivity_(Context context,
                                       String toId,
                                       int page_type,
                                       boolean isMatch,
                                       boolean auto_send_msg,
                                       Bundle chatExtra){
        if(context==null){
            return;
        }
        Intent intent = new Intent(context,PrivateChatActivity.class);
        intent.putExtra("ky_page_type", page_type);
        intent.putExtra("user_id", toId);
        intent.putExtra("conversation_auto_send_msg", auto_send_msg);
        if (chatExtra != null) {
            intent.putExtra("chat_extra", chatExtra);
        }
        if (isMatch) {
            intent.putExtra("isMatch", true);
        }
        // An Activity context starts the chat for a result with request code 1, bypassing toAct
        // and its transition. Any other context needs FLAG_ACTIVITY_NEW_TASK to start an Activity;
        // toAct then starts it without a transition, because the context is not an Activity.
        if(context instanceof Activity){
            ((Activity)context).startActivityForResult(intent, 1);
        }else{
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            toAct(context,intent);
        }
    }

    /**
     * Needs a non-empty id, and is_topic passes through as an int. No picMaxCount extra is set, so
     * the target sees that key absent.
     */
    public static void toReportActivity(Activity activity,String id,
                                        int is_topic){
        if(activity==null||StringUtils.isEmpty(id)){
            return;
        }
        Intent intent = new Intent(activity,ReportActivity.class);
        intent.putExtra("ky_report_id", id);
        intent.putExtra("ky_is_topic", is_topic);
        toAct(activity,intent);
    }

    /**
     * As above, with at most picMaxCount pictures attached to the report.
     */
    public static void toReportActivity(Activity activity,String id,
                                        int is_topic,int picMaxCount){
        // Same guard and extras as the three-argument form, plus picMaxCount passed as given.
        if(activity==null||StringUtils.isEmpty(id)){
            return;
        }
        Intent intent = new Intent(activity,ReportActivity.class);
        intent.putExtra("ky_report_id", id);
        intent.putExtra("ky_is_topic", is_topic);
        intent.putExtra("picMaxCount", picMaxCount);
        toAct(activity,intent);
    }



    public static void toNewsThemeActivity(Context context){
        if(context==null){
            return;
        }
        Intent intent = new Intent(context,NewsThemeActivity.class);
        toAct(context,intent);
    }

    /**
     * The article's sn must be non-empty, or nothing opens.
     */
    public static void toWebArticleActivity(FragmentActivity activity,String sn){
        if(activity==null||StringUtils.isEmpty(sn)){
            return;
        }
        Intent intent = new Intent(activity,WebArticleActivity.class);
        intent.putExtra("sn",sn);
        toAct(activity,intent);
    }

    public static void toAccountSecurityActivity(Activity activity){
        if(activity==null){
            return;
        }
        Intent intent = new Intent(activity, AccountSecurityActivity.class);
        toAct(activity,intent);
    }

    public static void toExamActivity(Context context){
        if(context==null){
            return ;
        }
        Intent intent = new Intent(context, ExamActivity.class);
        if(Rom.isOppo()){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        toAct(context,intent);
    }

    /**
     * Only the context is checked; the exam URL goes in as is, even when null or empty.
     */
    public static void toWebExamActivity(Context context,String exam_url){
        if(context==null){
            return;
        }
        Intent intent = new Intent(context, WebExamActivity.class);
        if(Rom.isOppo()){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("ky_exam_url",exam_url);
        toAct(context,intent);
    }

    public static void toWebExamActivity(Context context,String exam_url,int type){
        if(context==null){
            return;
        }
        // This overload opens the generic WebViewAct through ToActUtils.toWebAct instead of
        // WebExamActivity, so neither the Oppo flag nor the toAct transition is applied here.
        ToActUtils.toWebAct(context, WebViewAct.class, exam_url);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK and ACTION_VIEW are always set. The uri becomes the Intent data only
     * when non-null, so a null uri still sends ACTION_VIEW with no data.
     */
    public static void toHomeActivity(Activity activity, Uri uri){
        if(activity==null){
            return;
        }
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        if(uri!=null){
            intent.setData(uri);
        }
        toAct(activity,intent);
    }

    /**
     * Same as the Uri overload, but with no action or data; NEW_TASK is always set.
     */
    public static void toHomeActivity(Activity activity){
        if(activity==null){
            return ;
        }
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        toAct(activity,intent);
    }

    /**
     * addFlags ORs bits into the Intent, so FLAG_ACTIVITY_NEW_TASK ends up set on every device,
     * whether or not the Oppo check also adds it.
     */
    public static void toWebActivity(Context context,String url){
        if(context==null){
            return;
        }
        Intent intent = new Intent(context, WebViewAct.class);
        if(Rom.isOppo()){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(Params.URL,url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        toAct(context,intent);
    }

    /**
     * Same as toWebActivity(Context,String), plus the referer under Params.REFERER_URL; both
     * strings pass through unchecked.
     */
    public static void toWebActivity2(Context context,String url,String referer){
        if(context==null){
            return;
        }
        Intent intent = new Intent(context, WebViewAct.class);
        if(Rom.isOppo()){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(Params.URL,url);
        intent.putExtra(Params.REFERER_URL,referer);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        toAct(context,intent);
    }

    /**
     * Same flags and URL extra as toWebActivity, but the target is WebViewReportAct.
     */
    public static void toWebReportActivity(Context context,String url){
        if(context==null){
            return;
        }
        Intent intent = new Intent(context, WebViewReportAct.class);
        if(Rom.isOppo()){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(Params.URL,url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        toAct(context,intent);
    }


    /**
     * Adds a "title" extra next to the URL; a null or empty title passes through unchanged.
     */
    public static void toWebActivity(Context context,String url,String title){
        if(context==null){
            return;
        }
        Intent intent = new Intent(context, WebViewAct.class);
        if(Rom.isOppo()){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(Params.URL,url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title",title);
        toAct(context,intent);
    }

    public static void toAboutActivity(Activity activity){
        if(activity==null){
            return;
        }
        Intent intent = new Intent(activity, AboutActivity.class);
        toAct(activity,intent);
    }

    /**
     * NEW_TASK is added on every device here, not only under the Oppo check.
     */
    public static void toMineExamActivity(Context context){
        if(context==null){
            return;
        }
        Intent intent = new Intent(context, MineExamActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        toAct(context,intent);
    }

    /**
     * There are two overloads with identical bodies. Java picks this one for a FragmentActivity
     * argument, as the more specific type, and the Context overload for anything else. The reply
     * selection string may be null; only sn is required.
     */
    public static void toArticleReplyActivity(FragmentActivity activity,String article_reply_selects,String sn){
        if(activity==null||StringUtils.isEmpty(sn)){
            return;
        }
        Intent intent = new Intent(activity,ArticleReplyActivity.class);
        intent.putExtra("sn",sn);
        intent.putExtra("article_reply",article_reply_selects);
        toAct(activity,intent);
    }

    public static void toArticleReplyActivity(Context activity,String article_reply_selects,String sn){
        if(activity==null||StringUtils.isEmpty(sn)){
            return;
        }
        Intent intent = new Intent(activity,ArticleReplyActivity.class);
        intent.putExtra("sn",sn);
        intent.putExtra("article_reply",article_reply_selects);
        toAct(activity,intent);
    }

    /**
     * The keyword may be null or empty; only the activity is checked.
     */
    public static void toHomeSearchActivity(
            AppCompatActivity activity,
            String search_key_word){
        if(activity==null){
            return;
        }
        Intent intent = new Intent(activity,HomeSearchActivity.class);
        intent.putExtra("ky_search_key_word",search_key_word);
        toAct(activity,intent);
    }


    /**
     * page_type and key are passed as given; key may be empty.
     */
    public static void toMoreResultActivity(FragmentActivity activity,int page_type,String key){
        if(activity==null){
            return;
        }
        Intent intent = new Intent(activity,MoreResultActivity.class);
        intent.putExtra("ky_page_type",page_type);
        intent.putExtra("ky_search_key_word",key);
        toAct(activity,intent);
    }

    /**
     * Needs a non-empty group id, or nothing opens.
     */
    public static void toGroupDetailActivity(Context context,String group_id){
        if(context==null||StringUtils.isEmpty(group_id)){
            return;
        }
        Intent intent = new Intent(context, GroupDetailActivity.class);
        if(Rom.isOppo()){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("community_group_id",group_id);
        toAct(context,intent);
    }

    /**
     * Started for a result under the caller's request code, so the answer arrives in the caller's
     * onActivityResult with that code and no transition is applied.
     */
    public static void toCircleListActivity(Activity activity,
                                            int page_type,
                                            int request_code){
        if(activity==null){
            return;
        }
        Intent intent = new Intent(activity,CircleListActivity.class);
        intent.putExtra("ky_page_type",page_type);
        activity.startActivityForResult(intent,request_code);
    }


    public static void toArticleResultActivity(AppCompatActivity activity,
                                               String search_key_word){
        if(activity==null){
            return;
        }
        Intent intent = new Intent(activity,ArticleResultActivity.class);
        intent.putExtra("ky_search_key_word",search_key_word);
        toAct(activity,intent);
    }

    public static void toAccountActivity(Activity activity){
        if(activity==null){
            return;
        }
        toAct(activity,new Intent(activity,AccountActivity.class));
    }

    public static void toOrderActivity(Activity activity){
        if(activity==null){
            return;
        }
        toAct(activity,new Intent(activity,OrderActivity.class));
    }

    /**
     * The order title is added only when non-empty, while the order id is sent even if null.
     */
    public static void toEvaluateActivity(Context context,String orderId,String order_title){
        if(context==null){
            return;
        }
        Intent intent = new Intent(context, EvaluateActivity.class);
        if(Rom.isOppo()){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("order_id",orderId);
        if(!StringUtils.isEmpty(order_title)){
            intent.putExtra("key_consult_order_title",order_title);
        }
        toAct(context,intent);
    }

    public static void toEvaluateSuccessActivity(Context context,String orderId){
        if(context==null){
            return;
        }
        Intent intent = new Intent(context, EvaluateSuccessActivity.class);
        if(Rom.isOppo()){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("order_id",orderId);
        toAct(context,intent);
    }

    public static void toEvaluateDetailActivity(Context context,String order_id){
        if(context==null){
            return ;
        }
        Intent intent = new Intent(context,EvaluateDetailActivity.class);
        if(Rom.isOppo()){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("order_id",order_id);
        toAct(context,intent);
    }

    public static void toBlackListActivity(Activity activity){
        if(activity==null){
            return;
        }
        toAct(activity,new Intent(activity,BlackListActivity.class));
    }

    public static void toManagerActivity(Activity activity){
        if(activity==null){
            return;
        }
        toAct(activity,new Intent(activity,ManagerActivity.class));
    }

    /**
     * The request code is fixed at 10003, so the caller's onActivityResult has to test for that
     * value. An empty signature is left out, so the editor gets no extra instead of an empty
     * string.
     */
    public static void toSignatureActivity(Activity activity,String signature){
        if(activity==null){
            return;
        }
        Intent intent = new Intent(activity, SignatureActivity.class);
        if(!StringUtils.isEmpty(signature)){
            intent.putExtra("personality_signature",signature);
        }
        activity.startActivityForResult(intent,10003);
    }

    public static void toMineCircleActivity(Activity activity,String userId){
        if(activity==null){
            return;
        }
        Intent intent = new Intent(activity,MineCircleActivity.class);
        intent.putExtra("user_id",userId);
        toAct(activity,intent);
    }

    /**
     * Only null is rejected: an empty subjectId still opens TopicDetailAct, unlike the isEmpty
     * guards elsewhere. The id goes under the plain key "id".
     */
    public static void toSubjectActivity(Activity activity,String subjectId){
        if(activity==null||subjectId==null){
            return;
        }
        Intent intent = new Intent(activity, TopicDetailAct.class);
        intent.putExtra("id",subjectId);
        toAct(activity,intent);
    }

    public static void toSubjectListActivityForResult(FragmentActivity activity,int request_code){
        if(activity==null){
            return;
        }
        // The page type is fixed at 40 rather than taken from the caller.
        Intent intent = new Intent(activity, SubjectListActivity.class);
        intent.putExtra("ky_page_type",40);
        activity.startActivityForResult(intent,request_code);
    }

    public static void toNewsListActivity(FragmentActivity activity,String theme_id){
        if(activity==null||StringUtils.isEmpty(theme_id)){
            return;
        }
        Intent intent = new Intent(activity,NewsListActivity.class);
        intent.putExtra("news_theme_id",theme_id);
        toAct(activity,intent);
    }

    /**
     * This Context variant adds the Oppo NEW_TASK flag, and the FragmentActivity overload above
     * does not; Java picks that overload whenever the argument is a FragmentActivity.
     */
    public static void toNewsListActivity(Context context,String theme_id){
        if(context==null||StringUtils.isEmpty(theme_id)){
            return;
        }
        Intent intent = new Intent(context,NewsListActivity.class);
        if(Rom.isOppo()){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("news_theme_id",theme_id);
        toAct(context,intent);
    }

    /**
     * None of the three toMainExamActivity overloads has a null guard, so activity must be
     * non-null. This one sends index -1 and no id.
     */
    public static void toMainExamActivity(Activity activity) {
        Intent intent = new Intent(activity, TestSortAct.class);
        intent.putExtra("index", -1);
        toAct(activity, intent);
    }

    /**
     * Opens on the category at this position of the category list.
     */
    public static void toMainExamActivity(Activity activity, int index) {
        // The index has no range check; the target gets whatever the caller passes.
        Intent intent = new Intent(activity, TestSortAct.class);
        intent.putExtra("index", index);
        toAct(activity, intent);
    }

    /**
     * Opens on the category with this id; the index stays -1.
     */
    public static void toMainExamActivity(Activity activity, String categoryId) {
        Intent intent = new Intent(activity, TestSortAct.class);
        intent.putExtra("id", categoryId);
        intent.putExtra("index", -1);
        toAct(activity, intent);
    }

    public static void toExamDetailActivity(Activity activity, String examId) {
        if (activity == null || StringUtils.isEmpty(examId)) {
            return;
        }
        Intent intent = new Intent(activity, ExamDetailActivity.class);
        intent.putExtra("exam_id", examId);
        toAct(activity, intent);
    }

    public static void toArticleTagListAct(
            Activity activity,
            String tag_name,
            String tag_id) {
        // There is no null guard; a null tag id or name passes through under "id" and "name".
        Intent intent = new Intent(activity, ArticleTagListAct.class);
        intent.putExtra("id",tag_id);
        intent.putExtra("name",tag_name);
        toAct(activity,intent);
    }

    /**
     * Builds the progress page URL for an order and opens it through
     * toWebActivity(Context,String,String). An order_status of -1 leaves out the done parameter, 2
     * gives done=true, and any other value gives done=false. For example, orderId "A7" with status
     * 2 yields EXAM_REPORT_HOST + "pages/progress/progress?orderId=A7&done=true", and with status
     * 0 it ends in "&done=false". orderId is concatenated without URL encoding, so a null orderId
     * becomes the text "null".
     */
    public static void toExamProcessActivityWithPageType(
            FragmentActivity activity,
            String orderId,
            int page_type,
            String referer,
            int order_status) {
        if(activity==null){
            return;
        }
        String url = null;
        if(order_status!=-1){
            boolean done = false;
            if(order_status==2){
                done = true;
            }
            url = NetApi.EXAM_REPORT_HOST+"pages/progress/progress?orderId=" + orderId + "&done=" + done;
        }else{
            url = NetApi.EXAM_REPORT_HOST+"pages/progress/progress?orderId=" + orderId;
        }
        // The third argument of this overload is stored under the web screen's "title" extra.
        toWebActivity(activity,url,referer);
    }


    /**
     * The login type, phone number and country code go in as given, null included.
     */
    public static void toLoginActivityForResult(Activity activity, int loginType,
                                                String phoneNum, String countryCode){
        if(activity==null){
            return;
        }
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("login_TYPE", loginType);
        intent.putExtra("phone_num", phoneNum);
        intent.putExtra("country_code", countryCode);
        // 101 is the code of the login flow; a screen that logs in answers with result 101.
        activity.startActivityForResult(intent, 101);
    }

    public static void toSmsCodeActivity(Activity activity, int pageType,
                                         String countryCode, String phoneNum){
        if(activity==null){
            return;
        }
        Intent intent = new Intent(activity, SmsCodeActivity.class);
        intent.putExtra("ky_page_type", pageType);
        intent.putExtra("country_code", countryCode);
        intent.putExtra("phone_num", phoneNum);
        toAct(activity, intent);
    }

    /**
     * Same extras as toSmsCodeActivity, but started for a result with the caller's code, so no
     * transition is applied.
     */
    public static void toSmsCodeActivityForResult(Activity activity, int pageType,
                                                  String countryCode, String phoneNum,
                                                  int request_code){
        if(activity==null){
            return;
        }
        Intent intent = new Intent(activity, SmsCodeActivity.class);
        intent.putExtra("ky_page_type", pageType);
        intent.putExtra("country_code", countryCode);
        intent.putExtra("phone_num", phoneNum);
        activity.startActivityForResult(intent, request_code);
    }

    public static void toPwdResetActivity(Activity activity, int pageType,
                                          String phoneNum, String countryCode){
        if(activity==null){
            return;
        }
        Intent intent = new Intent(activity, PwdResetActivity.class);
        intent.putExtra("ky_page_type", pageType);
        intent.putExtra("phone_num", phoneNum);
        intent.putExtra("country_code", countryCode);
        toAct(activity, intent);
    }

    /**
     * Unlike toPwdResetActivity, the parameter order here is phoneNum, countryCode, then pageType,
     * so positional calls must not be copied between the two.
     */
    public static void toPwdResetActivityForResult(Activity activity, String phoneNum,
                                                   String countryCode, int pageType,
                                                   int request_code){
        if(activity==null){
            return;
        }
        Intent intent = new Intent(activity, PwdResetActivity.class);
        intent.putExtra("ky_page_type", pageType);
        intent.putExtra("phone_num", phoneNum);
        intent.putExtra("country_code", countryCode);
        activity.startActivityForResult(intent, request_code);
    }

    /**
     * 选择国家/地区区号: the chosen Country comes back with result code 123 in the "country" extra.
     */
    public static void toChooseCity(Activity activity){
        if(activity==null){
            return;
        }
        // Request code 1 is the same value toChatActivity_ uses from an Activity, so an Activity
        // that launches both sees the same request code for either answer.
        Intent intent = new Intent(activity, ChooseCityAct.class);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 选择地区: province, city and area come back under request code 1001 in the "province",
     * "city" and "area" extras.
     */
    public static void toProvinceActivity(Activity activity){
        if(activity==null){
            return;
        }
        Intent intent = new Intent(activity, ProvinceActivity.class);
        intent.putExtra("IS_TWO_INTERFACE", true);
        // The request code is ProvinceActivity.RESULT_DATA, the same constant toCityActivity uses,
        // so both answers arrive under one code.
        activity.startActivityForResult(intent, ProvinceActivity.RESULT_DATA);
    }

    /**
     * The cities of the chosen province; the city and area come back to the province screen
     * under its request code.
     */
    public static void toCityActivity(Activity activity, CityInfoBean cityInfoBean){
        if(activity==null){
            return;
        }
        Intent intent = new Intent(activity, CityActivity.class);
        // The province bean goes under the "bundata" key.
        intent.putExtra("bundata", cityInfoBean);
        activity.startActivityForResult(intent, ProvinceActivity.RESULT_DATA);
    }

    public static void toFansActivity(Activity activity, String userId){
        // The fans and follows lists both require a non-empty userId.
        if(activity==null||StringUtils.isEmpty(userId)){
            return;
        }
        Intent intent = new Intent(activity, FansActivity.class);
        intent.putExtra("user_id", userId);
        toAct(activity, intent);
    }

    public static void toFollowsActivity(Activity activity, String userId){
        if(activity==null||StringUtils.isEmpty(userId)){
            return;
        }
        Intent intent = new Intent(activity, FollowsActivity.class);
        intent.putExtra("user_id", userId);
        toAct(activity, intent);
    }

    public static void toMoreActivity(Activity activity){
        if(activity==null){
            return;
        }
        toAct(activity, new Intent(activity, MoreActivity.class));
    }

    public static void toSearchHistoryActivity(Activity activity){
        if(activity==null){
            return;
        }
        toAct(activity, new Intent(activity, SearchHistoryActivity.class));
    }

    public static void toMakeFriendsActivity(Activity activity){
        if(activity==null){
            return;
        }
        toAct(activity, new Intent(activity, MakeFriendActivity.class));
    }

    public static void toTemplateActivity(Activity activity){
        if(activity==null){
            return;
        }
        toAct(activity, new Intent(activity, TemplateActivity.class));
    }

    /**
     * Back to the call in progress; the call screen keeps its peer itself.
     */
    public static void toCallActivity(Activity activity, int page_type){
        if(activity==null){
            return;
        }
        Intent intent = new Intent(activity, CallActivity.class);
        intent.putExtra("ky_page_type", page_type);
        toAct(activity, intent);
    }

    /**
     * All four filters are strings passed through as given; nothing is checked or converted here.
     */
    public static void toMatchActivity(Activity activity, String sex, String ageBegin,
                                       String ageEnd, String chatType){
        if(activity==null){
            return;
        }
        Intent intent = new Intent(activity, MatchActivity.class);
        intent.putExtra("ky_sex", sex);
        intent.putExtra("ky_chat_age_begin", ageBegin);
        intent.putExtra("ky_chat_age_end", ageEnd);
        intent.putExtra("ky_chat_type", chatType);
        toAct(activity, intent);
    }

    /**
     * The chat opened from a match carries isMatch.
     */
    public static void matchToChatActivity(Context context, String toId, int page_type){
        // Passes no auto-send and no extra Bundle. From an Activity the chat still starts with
        // request code 1.
        toChatActivity_(context, toId, page_type, true, false, null);
    }

    /**
     * There is no null check, so activity must be non-null. overridePendingTransition affects only
     * the start or finish that happened just before it, which is why toAct calls it right after
     * startActivity.
     */
    public static void overridePendingFadeEnter(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.exit_fade_out);
    }

    /**
     * Shared start path: startActivity runs first, then the custom transition, for Activity
     * contexts only, since only an Activity has overridePendingTransition. A non-Activity context
     * starts with the default transition, and callers on such contexts add FLAG_ACTIVITY_NEW_TASK
     * themselves where they need it.
     */
    private static void toAct(Context context, Intent intent) {
        context.startActivity(intent);
        if (context instanceof Activity) {
            overridePendingFadeEnter((Activity) context);
        }
    }
}
