/*
 * Holds the match, voice-match, hos and tea party requests, built on several ServiceGenerator
 * factories. Most go through createMatchPostInterceptor, seven go through createMatGetInterceptor,
 * and getBaseUserInfo goes through createUniversalService. Requests with JSON bodies build a Gson
 * JsonObject and wrap it with CUtils.getBody. Two methods return nothing: configVip subscribes
 * itself and caches the VIP config in SPUtils, and kyHtmlConfig downloads an HTML file and stores
 * its local path in SPreferencesUtils.
 */
package cc.velnomex.kymeditation.fennotra.model;

import cc.velnomex.kymeditation.fennotra.http.Api;
import cc.velnomex.kymeditation.fennotra.http.ApiCommunity;
import cc.velnomex.kymeditation.fennotra.http.ApiMatch;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HelpChatHistoryBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HelpHomeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HosDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HosUserBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBooleanBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MatchAlwaysInfoBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MatchHomeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MatchLabelBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MatchRecommendBean;
import cc.velnomex.kymeditation.fennotra.model.bean.OfficialTemplateBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TagUserBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserInfoBean;
import cc.velnomex.kymeditation.fennotra.model.bean.VipBean;
import cc.velnomex.kymeditation.fennotra.model.bean.VoiceInfoBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.network.ServiceGenerator;
import com.dalnotra.kotlin.http.download.DownloadUtil;

import com.dalnotra.kotlin.commom.bean.TeaPartyListMineBean;
import com.dalnotra.kotlin.utils.GsonUtils;
import com.dalnotra.kotlin.utils.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public class MatchModel {

    /**
     * This request and matchTag use the ApiCommunity interface over the POST interceptor, while
     * most later match calls use Api.
     */
    public Observable<MatchRecommendBean> getMatchRecommend(){
        return ServiceGenerator.getInstance().createMatchPostInterceptor(ApiCommunity.class)
                .matchRecommend()
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<MatchLabelBean> matchTag(){
        return ServiceGenerator.getInstance().createMatchPostInterceptor(ApiCommunity.class)
                .matchTag()
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * Copies each label id into a JSON array in list order and sends it as a "tags" field; for
     * example, [3, 7] becomes {"tags":[3,7]}. An empty list sends an empty array, and a null list
     * throws at size().
     */
    public Observable<MResultBooleanBean> matchTagSetting(List<Integer> labelIdArray){
        JsonArray jsonArray = new JsonArray();
        int length = labelIdArray.size();
        for(int i = 0; i < length; i++){
            jsonArray.add(labelIdArray.get(i));
        }
        JsonObject object = new JsonObject();
        object.add("tags", jsonArray);
        return ServiceGenerator.getInstance().createMatchPostInterceptor(ApiCommunity.class)
                .matchTagSetting(CUtils.getBody(object))
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * The match tags of the user with this id.
     */
    public Observable<TagUserBean> tagUser(String userId){
        // Unlike the neighbouring requests, this one uses the GET interceptor factory with the Api
        // interface.
        return ServiceGenerator.getInstance().createMatGetInterceptor(Api.class)
                .tagUser(userId)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * Reminds the user with this id to set match tags.
     */
    public Observable<BaseBean> tagNotify(String userId){
        // Sends only the user id through the POST interceptor and returns the generic BaseBean.
        return ServiceGenerator.getInstance().createMatchPostInterceptor(Api.class)
                .tagNotify(userId)
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<VoiceInfoBean> voiceInfo(String id){
        return ServiceGenerator.getInstance().createMatchPostInterceptor(ApiCommunity.class)
                .voiceInfo(id)
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<MResultBean> voiceMatch(String musicId){
        return ServiceGenerator.getInstance().createMatchPostInterceptor(ApiCommunity.class)
                .voiceMatch(musicId)
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<BaseBean> matchNew(String type){
        return ServiceGenerator.getInstance().createMatchPostInterceptor(Api.class)
                .matchNew(type)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * chat_time is always the string "0", while match_time and id come from the caller as strings;
     * for example, ("u1", "30", "5") sends {user_id:"u1", chat_time:"0", match_time:"30", id:"5"}.
     */
    public Observable<BaseBean> matchVoiceSuccess(String user_id, String time, String id){
        JsonObject object = new JsonObject();
        object.addProperty("user_id", user_id);
        object.addProperty("chat_time", "0");
        object.addProperty("match_time", time);
        object.addProperty("id", id);
        return ServiceGenerator.getInstance().createMatchPostInterceptor(Api.class)
                .matchVoiceSuccess(CUtils.getBody(object))
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * The type field is always 2, and the caller's int goes into reason_type instead; for example,
     * matchVoiceFailed("u1", 1) sends {type:2, reason_type:1, user_id:"u1"}.
     */
    public Observable<BaseBean> matchVoiceFailed(String userId, int type){
        JsonObject object = new JsonObject();
        object.addProperty("type", 2);
        object.addProperty("reason_type", type);
        object.addProperty("user_id", userId);
        return ServiceGenerator.getInstance().createMatchPostInterceptor(Api.class)
                .matchVoiceFailed(CUtils.getBody(object))
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * This is the only request here built with createUniversalService rather than a match
     * interceptor.
     */
    public Observable<UserInfoBean> getBaseUserInfo(String uuid){
        return ServiceGenerator.getInstance().createUniversalService(Api.class)
                .getBaseUserInfo(uuid)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * degree stays a JSON number, not a string; for example, ("u1", 4) sends {user_id:"u1",
     * degree:4}.
     */
    public Observable<BaseBean> doMatchScore(String userId, int degree){
        JsonObject object = new JsonObject();
        object.addProperty("user_id", userId);
        object.addProperty("degree", degree);
        return ServiceGenerator.getInstance().createMatchPostInterceptor(Api.class)
                .doMatchScore(CUtils.getBody(object))
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<OfficialTemplateBean> officialTemplate(){
        return ServiceGenerator.getInstance().createMatchPostInterceptor(Api.class)
                .officialTemplate()
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * The page size is fixed at 10, and only the page comes from the caller.
     */
    public Observable<HelpHomeBean> matchHos(int page){
        return ServiceGenerator.getInstance().createMatchPostInterceptor(Api.class)
                .matchHos(page, 10)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * Returns the same HelpHomeBean type as the matchHos listing above.
     */
    public Observable<HelpHomeBean> hosJoin(String roomId){
        return ServiceGenerator.getInstance().createMatchPostInterceptor(Api.class)
                .hosJoin(roomId)
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<HosUserBean> hosUsers(String roomId){
        return ServiceGenerator.getInstance().createMatchPostInterceptor(Api.class)
                .hosUsers(roomId)
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<MResultBean> hosStop(String roomId){
        return ServiceGenerator.getInstance().createMatchPostInterceptor(Api.class)
                .hosStop(roomId)
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<MatchHomeBean> matchHome(){
        return ServiceGenerator.getInstance().createMatchPostInterceptor(Api.class)
                .matchHome()
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * The flag is sent as a JSON boolean under voice_notify, so false is sent explicitly rather
     * than left out.
     */
    public Observable<BaseBean> matchVoiceNotify(boolean b){
        JsonObject object = new JsonObject();
        object.addProperty("voice_notify", b);
        return ServiceGenerator.getInstance().createMatchPostInterceptor(Api.class)
                .matchVoiceNotify(CUtils.getBody(object))
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<MatchAlwaysInfoBean> matchAlwaysInfo(){
        return ServiceGenerator.getInstance().createMatchPostInterceptor(Api.class)
                .matchAlwaysInfo()
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * Passes the hos id and the duration straight through; the duration's unit is not interpreted
     * here.
     */
    public Observable<MResultBean> hosGag(String hosId,int duration){
        return ServiceGenerator.getInstance().createMatchPostInterceptor(Api.class)
                .hosGag(hosId, duration)
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<UserInfoBean> hosSignUp(String hosId){
        return ServiceGenerator.getInstance().createMatchPostInterceptor(Api.class)
                .hosSignUp(hosId)
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<UserInfoBean> hosSignOut(String hosId){
        return ServiceGenerator.getInstance().createMatchPostInterceptor(Api.class)
                .hosSignOut(hosId)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * This call, hosHistory and hosKick use the GET interceptor with ApiCommunity, while the other
     * hos calls use the POST interceptor with Api.
     */
    public Observable<HosDetailBean> hosDetail(String chatID){
        return ServiceGenerator.getInstance().createMatGetInterceptor(ApiCommunity.class)
                .hosDetail(chatID)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * Passes the caller's lastId with a fixed count of 10 instead of a page number.
     */
    public Observable<HelpChatHistoryBean> hosHistory(String chatId,String lastId){
        return ServiceGenerator.getInstance().createMatGetInterceptor(ApiCommunity.class)
                .hosHistory(chatId,lastId,10)
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<MResultBean> hosKick(String chatID, String userID){
        return ServiceGenerator.getInstance().createMatGetInterceptor(ApiCommunity.class)
                .hosKick(chatID,userID)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * Subscribes at once instead of returning an Observable and hands the listener to NetObserver
     * with false as its second argument.
     */
    public void configVip(NetControl.TaskListener listener){
        new CommunityModel().configVip()
                .subscribe(new NetObserver<VipBean>(listener,false){
                    @Override
                    public void onComplete(VipBean vipBean) {
                        // NetObserver's own completion handling runs first, before the caching
                        // below.
                        super.onComplete(vipBean);

                        // Serialises the whole bean under "vipConfig" only when both the bean and
                        // its result are non-null, so a null result leaves any earlier cached
                        // value in place.
                        if(vipBean!=null&&vipBean.getResult()!=null){
                            SPUtils.INSTANCE.putString("vipConfig", GsonUtils.getInstance().gson().toJson(vipBean));
                        }
                    }
                });

    }

    public void kyHtmlConfig(NetControl.TaskListener listener){
        // Downloads the HTML into the cache using the listener's context. Only success acts, by
        // storing the file's absolute path under "html_config"; the progress, failure and
        // max-progress callbacks are empty, so a failed download leaves any stored path unchanged.
        DownloadUtil.get().downloadCache(listener.getCxt(), "https://assets.example/appParseHtml.html",
                "appParseHtml.html", new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        SPreferencesUtils.putString("html_config", file.getAbsolutePath());
                    }

                    @Override
                    public void onDownloading(int progress) {

                    }

                    @Override
                    public void onDownloadFailed(Exception e) {

                    }

                    @Override
                    public void onMaxProgress(long max) {

                    }
                });
    }

    /**
     * Reads the hidden setting through the GET interceptor with Api; setHidden below writes it
     * through the same factory.
     */
    public Observable<MResultBean> getHidden(){
        return ServiceGenerator.getInstance().createMatGetInterceptor(Api.class)
                .getHidden()
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * Unlike the other paged calls, the fixed size of 30 comes before the page, so (id, 2) sends
     * (id, 30, 2); this call uses the ApiMatch interface.
     */
    public Observable<TeaPartyListMineBean> partyListMine(String userId,int page){
        return ServiceGenerator.getInstance().createMatGetInterceptor(ApiMatch.class)
                .partyListMine(userId,30,page)
                .compose(CUtils.schedulersTransformer);
    }
    /**
     * The hidden value is passed as a string exactly as the caller gives it.
     */
    public Observable<MResultBean> setHidden(String hidden){
        return ServiceGenerator.getInstance().createMatGetInterceptor(Api.class)
                .setHidden(hidden)
                .compose(CUtils.schedulersTransformer);
    }
}
