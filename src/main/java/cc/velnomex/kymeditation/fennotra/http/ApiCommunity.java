/*
 * Declares community, topic, subject, space, plan, vote, shield and notification HTTP endpoints as
 * a Retrofit service interface. Retrofit generates the implementation at runtime, and each call
 * turns a method's annotations into one GET or POST request. The reply body is converted into the
 * declared bean by the converter configured for the service. Every method returns an RxJava 2
 * Observable, so the request runs when a subscriber attaches, and each new subscription sends it
 * again. Paging uses either offset with limit or page_size, or a scroll_id cursor taken from the
 * previous reply; the interface holds no state and needs no call order.
 */
package cc.velnomex.kymeditation.fennotra.http;

import cc.velnomex.kymeditation.fennotra.model.bean.ActiveSettingBean;
import cc.velnomex.kymeditation.fennotra.model.bean.AdminBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ArticleCollectBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ArticleListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ArticleTagListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizSaveAudioBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CalendarDateBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CalendarMonthBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ClockHomeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ComNewsBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ComRecommendBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CommunityBannerBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CommunityReplyListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.DiaryListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.DynamicDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.FollowBean;
import cc.velnomex.kymeditation.fennotra.model.bean.FollowSpaceBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HelpChatHistoryBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HosDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HotSpaceListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HotSubjectBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBooleanBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MatchLabelBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MatchRecommendBean;
import cc.velnomex.kymeditation.fennotra.model.bean.NewsLabelBean;
import cc.velnomex.kymeditation.fennotra.model.bean.NewsThemeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.NoticeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PickedSubjectsBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanCommentBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanHomeDataBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanTotalCountBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PostVoteBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PushSettingBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PushSettingUpdateBean;
import cc.velnomex.kymeditation.fennotra.model.bean.QuestionReplyBean;
import cc.velnomex.kymeditation.fennotra.model.bean.RecommendTopicBean;
import cc.velnomex.kymeditation.fennotra.model.bean.RecommendUserBean;
import cc.velnomex.kymeditation.fennotra.model.bean.RecommendUserBean2;
import cc.velnomex.kymeditation.fennotra.model.bean.ReplyInfoBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ReplyPublishBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SearchBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SearchUserBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SendTopicBody;
import cc.velnomex.kymeditation.fennotra.model.bean.SendTopicSuccessBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ShieldListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SpaceDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.StringBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SubjectBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SubjectHomeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SysNoticeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicSelectionBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopiclLabelBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserHomeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserReportBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserSearchBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserTopicListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.VipBean;
import cc.velnomex.kymeditation.fennotra.model.bean.VoiceInfoBean;
import cc.velnomex.kymeditation.fennotra.model.bean.VoteLogBean;
import cc.velnomex.kymeditation.fennotra.model.body.PlanCommentBody;
import cc.velnomex.kymeditation.fennotra.model.body.PushSettingBody;
import cc.velnomex.kymeditation.fennotra.model.body.ReplyPublishBody;
import com.dalnotra.kotlin.commom.body.VoteBody;

import com.dalnotra.kotlin.commom.bean.SubjectgenreBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Several methods share an HTTP method and path but declare different result beans, so the bean
 * chosen decides only how the same reply is parsed. Both Observable spellings used below name the
 * same io.reactivex type.
 */
public interface ApiCommunity {

    /**
     * A null String query value is dropped from the URL by Retrofit, so passing a null tag or
     * scroll_id sends no such parameter at all. The int limit is always sent. getArticleTag below
     * requests the same URL and parses it into a different bean.
     */
    @GET("community/news")
    io.reactivex.Observable<ComNewsBean> getNews(@Query("limit") int limit, @Query("tag") String tag, @Query("scroll_id") String scroll_id);

    @GET("topic/no-follow-list")
    io.reactivex.Observable<ComRecommendBean> getFollowRecommendHome(@Query("scroll_id") String scroll_id, @Query("limit") int limit);

    /**
     * getComRecommendList and getTopicFollowList send identical requests. The caller's RequestBody
     * supplies both the content and the media type verbatim, so only that body tells the two
     * apart.
     */
    @POST("topic/list")
    io.reactivex.Observable<ComRecommendBean> getComRecommendList(@Body RequestBody body);

    @POST("topic/list")
    io.reactivex.Observable<ComRecommendBean> getTopicFollowList(@Body RequestBody body);

    /**
     * topicListPlan below hits the same path with the same kind of raw body, so it behaves the
     * same way.
     */
    @POST("community/topic/list")
    io.reactivex.Observable<ComRecommendBean> getTopicDetailList(@Body RequestBody body);

    @POST("community/topic/list")
    io.reactivex.Observable<ComRecommendBean> topicListPlan(@Body RequestBody body);

    @POST("user_plan/sub-follow")
    io.reactivex.Observable<MResultBooleanBean> getPlanFollow(@Body RequestBody body);

    /**
     * The id value is percent-encoded into one path segment, so a "/" inside it cannot add
     * segments. uid is appended as a query, for example id "7" and uid "9" give
     * "hos/7/kick?uid=9".
     */
    @POST("hos/{id}/kick")
    io.reactivex.Observable<MResultBean> hosKick(@Path("id") String id, @Query("uid") String uid);

    @POST("topic/change-ban-status")
    io.reactivex.Observable<MResultBooleanBean> changeBanStatus(@Query("topic_id") String topic_id, @Query("type") int type);

    @GET("community/tag")
    io.reactivex.Observable<NewsLabelBean> getNewsLabel();

    @GET("community/news/theme")
    io.reactivex.Observable<NewsThemeBean> getNewsTheme(@Query("is_wonder") int is_wonder, @Query("offset") int offset, @Query("limit") int limit);

    @GET("community/news")
    io.reactivex.Observable<ArticleTagListBean> getArticleTag(@Query("tag") String tag, @Query("scroll_id") String scroll_id, @Query("limit") int limit);

    /**
     * The {type} placeholder fills only part of a segment, so type "abc" produces
     * "community/user/abc-list". getFollow2 sends the same request but reads the reply as
     * SearchUserBean.
     */
    @GET("community/user/{type}-list")
    io.reactivex.Observable<FollowBean> getFollow(@Path("type") String type, @Query("offset") int offset, @Query("limit") int limit,@Query("user_id") String user_id);

    @GET("community/user/{type}-list")
    io.reactivex.Observable<SearchUserBean> getFollow2(@Path("type") String type, @Query("offset") int offset, @Query("limit") int limit,@Query("user_id") String user_id);

    /**
     * A leading "/" makes Retrofit resolve from the host root and drop any path in the base URL.
     * With a base path of /api/, this becomes /community/subject/hot-list instead of
     * /api/community/subject/hot-list. The same applies to the other paths that start with "/".
     */
    @GET("/community/subject/hot-list")
    io.reactivex.Observable<TopicListBean> getHotTopicList(@Query("offset") int offset, @Query("limit") int limit,@Query("is_home") int is_home);

    @GET("/community/subject/user")
    io.reactivex.Observable<TopicListBean> getMyFollowTopicList(@Query("offset") int offset, @Query("limit") int limit);

    @POST("tag/setting")
    io.reactivex.Observable<MResultBooleanBean> matchTagSetting(@Body RequestBody body);

    @GET("recommend")
    io.reactivex.Observable<MatchRecommendBean> matchRecommend();
    @GET("tag")
    io.reactivex.Observable<MatchLabelBean> matchTag();

    @GET("community/message/interaction")
    io.reactivex.Observable<NoticeBean> getNotice(@Query("offset") int offset, @Query("page_size") int page_size);

    @GET("community/message/system-new")
    io.reactivex.Observable<SysNoticeBean> getSysNotice(@Query("offset") int offset, @Query("page_size") int page_size);

    /**
     * Path values bind by annotation name, not argument position, so type fills the first
     * placeholder even though it is declared second. For example, id "5" with type "x" gives
     * "community/x/5/report".
     */
    @POST("community/{type}/{id}/report")
    io.reactivex.Observable<BaseBean> doReplyReport(@Path("id") String id, @Path("type") String type, @Body RequestBody body);

    @POST("community/reply/{id}/delete")
    io.reactivex.Observable<BaseBean> doReplyDelete(@Path("id") String id);

    /**
     * The body is a raw RequestBody, so the caller must build its content and media type; no
     * converter touches it.
     */
    @POST("meditation/v1/user/report")
    io.reactivex.Observable<BaseBean> doUserReport(@Body RequestBody body);

    @POST("community/user/star-invite")
    io.reactivex.Observable<BaseBean> userInvite(@Query("user_id") String user_id);

    @GET("subject/hot-subject")
    io.reactivex.Observable<HotSubjectBean> getHotSubject();

    @GET("subject/recommend")
    io.reactivex.Observable<RecommendTopicBean> getRecommendSubject();

    @GET("community/user/home")
    io.reactivex.Observable<UserHomeBean> getUserHome(@Query("user_id") String user_id);

    @GET("community/user/info")
    io.reactivex.Observable<UserHomeBean> getUserInfo(@Query("user_id") String user_id);

    /**
     * This overload adds flags. The one-argument getUserInfo sends no flags parameter at all
     * rather than a default value.
     */
    @GET("community/user/info")
    io.reactivex.Observable<UserHomeBean> getUserInfo(@Query("user_id") String user_id, @Query("flags") int flags);

    /**
     * A typed body like SendTopicBody goes through the configured converter. RequestBody
     * parameters elsewhere are sent unchanged.
     */
    @POST("community/topic/publish")
    io.reactivex.Observable<SendTopicSuccessBean> sendTopic(@Body SendTopicBody body);

    /**
     * Both segments come from arguments. A null path value makes Retrofit throw
     * IllegalArgumentException while building the request, before anything is sent.
     */
    @POST("community/user/{id}/{operate}")
    io.reactivex.Observable<StringBean> userFollow(@Path("id") String id, @Path("operate") String operate);

    @GET("/community/subjectgenre")
    Observable<SubjectgenreBean> subjectgenre();

    @GET("subject-select")
    io.reactivex.Observable<TopicListBean> getTopicSpaceList(@Query("space_id") String space_id, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * getTopicList and subject share this URL and query names but parse into TopicListBean and
     * SearchBean respectively.
     */
    @GET("subject")
    io.reactivex.Observable<TopicListBean> getTopicList(@Query("genre_id") String genre_id, @Query("offset") int offset, @Query("limit") int limit);

    @GET("subject")
    io.reactivex.Observable<SearchBean> subject(@Query("genre_id") String genre_id, @Query("offset") int offset, @Query("limit") int limit);

    @GET("subject/search")
    io.reactivex.Observable<SearchBean> searchSubject(@Query("query") String query, @Query("offset") int offset, @Query("limit") int limit);

    @GET("community/topic/{id}")
    io.reactivex.Observable<DynamicDetailBean> getDynamicDetail(@Path("id") String id);

    @GET("/community/subject/{id}")
    io.reactivex.Observable<TopicDetailBean> topicDetail(@Path("id") String id);

    @GET("community/reply/info")
    io.reactivex.Observable<ReplyInfoBean> replyInfo(@Query("reply_id") String reply_id);

    /**
     * The Java parameter page is sent under the query name offset, and pageSize under limit. A
     * null reply_id is left out of the URL, while sort, offset and limit are always present.
     */
    @GET("community/reply/list")
    io.reactivex.Observable<CommunityReplyListBean> getCommunityReplyList(@Query("topic_id") String topic_id, @Query("sort") int sort, @Query("reply_id") String reply_id, @Query("offset") int page, @Query("limit") int pageSize);

    @GET("subjectgenre")
    io.reactivex.Observable<TopiclLabelBean> getTopicLabel();

    @POST("community/reply/publish")
    io.reactivex.Observable<ReplyPublishBean> replyPublish(@Body ReplyPublishBody body);

    @POST("community/reply/{id}/{type}")
    io.reactivex.Observable<BaseBean> replyPraise(@Path("id") String id, @Path("type") String type);

    /**
     * Two-argument form with no query. The three-argument topicPraise below fills the last segment
     * from style and also sends the int type as a query.
     */
    @POST("community/topic/{id}/{type}")
    io.reactivex.Observable<BaseBean> topicPraise(@Path("id") String id, @Path("type") String type);

    @POST("community/subject/{type}")
    io.reactivex.Observable<StringBean> dynamicFollow(@Path("type") String type, @Query("subject_id") String subject_id);

    @POST("community/topic/{id}/{style}")
    io.reactivex.Observable<BaseBean> topicPraise(@Path("id") String id, @Path("style") String style, @Query("type") int type);

    @POST("community/topic/{id}/delete")
    io.reactivex.Observable<MResultBean> topicDel(@Path("id") String id);

    @POST("topic/{id}/hide")
    io.reactivex.Observable<MResultBean> topicHide(@Path("id") String id);

    /**
     * The single-argument doTopicStar further down fixes the last segment to "star". It therefore
     * sends the same request as calling this one with type "star".
     */
    @POST("topic/{id}/{type}")
    io.reactivex.Observable<MResultBean> doTopicStar(@Path("id") String id, @Path("type") String type);

    @POST("topic/{id}/unstar")
    io.reactivex.Observable<MResultBean> doTopicUnStar(@Path("id") String id);

    /**
     * myDiaryList, both userTopic overloads and this path share one URL. Here topic_type is an int
     * and always sent; the String overload omits it when null, and the three-argument userTopic
     * never sends it.
     */
    @GET("community/user-dynamic/topic")
    io.reactivex.Observable<DiaryListBean> myDiaryList(@Query("offset") int offset, @Query("limit") int limit, @Query("user_id") String userid, @Query("topic_type") int topic_type);

    @GET("community/user-dynamic/reply")
    io.reactivex.Observable<UserTopicListBean> userReply(@Query("offset") int offset, @Query("limit") int limit, @Query("user_id") String userid);

    @GET("community/user-dynamic/topic")
    io.reactivex.Observable<UserTopicListBean> userTopic(@Query("offset") int offset, @Query("limit") int limit, @Query("user_id") String userid, @Query("topic_type") String topic_type);

    @GET("community/user-dynamic/topic")
    io.reactivex.Observable<UserTopicListBean> userTopic(@Query("offset") int offset, @Query("limit") int limit, @Query("user_id") String userid);

    @GET("community/user/friend")
    io.reactivex.Observable<FollowBean> userFriend(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * getMineArticle sends topic_type as an int, while getMineFavoriteTopic sends it as a String
     * that is dropped when null. They also parse into different beans.
     */
    @GET("topic/stars")
    io.reactivex.Observable<ArticleCollectBean> getMineArticle(@Query("topic_type") int topic_type, @Query("offset") int offset, @Query("limit") int limit);

    @GET("topic/stars")
    io.reactivex.Observable<ComRecommendBean> getMineFavoriteTopic(@Query("topic_type") String topic_type, @Query("offset") int offset, @Query("limit") int limit);

    @GET("topic/article")
    io.reactivex.Observable<TopicSelectionBean> topicSelection(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * PostVoteBean is used here as a request body, serialized by the converter.
     */
    @POST("topic/vote")
    io.reactivex.Observable<MResultBean> postSaveVote(@Body PostVoteBean body);

    /**
     * This GET and saveAudioBiz below share one path and differ only in HTTP method. The GET
     * carries its filters as queries; the POST carries a raw caller-built body.
     */
    @GET("topic/biz-content")
    io.reactivex.Observable<BizResultBean> getBiz(@Query("biz_id") String biz_id, @Query("biz_type") int biz_type);

    @POST("topic/biz-content")
    io.reactivex.Observable<BizSaveAudioBean> saveAudioBiz(@Body RequestBody body);

    @GET("user/search")
    io.reactivex.Observable<FollowBean> userSearch(@Query("keyword") String keyword, @Query("limit") int limit, @Query("offset") int offset);

    @POST("shield/{id}/add")
    io.reactivex.Observable<BaseBean> shieldAdd(@Path("id") String id);

    @POST("shield/{id}/remove")
    io.reactivex.Observable<BaseBean> shieldRemove(@Path("id") String id);

    @GET("shield")
    io.reactivex.Observable<ShieldListBean> shieldList(@Query("offset") int offset, @Query("limit") int limit);

    @POST("community/vote")
    io.reactivex.Observable<BaseBean> vote(@Body VoteBody body);

    @GET("vote/{id}/log")
    io.reactivex.Observable<VoteLogBean> voteLog(@Path("id") String id, @Query("offset") int offset, @Query("page_size") int page_size);

    @POST("vote/{id}/cancel")
    io.reactivex.Observable<MResultBean> voteCancel(@Path("id") String id);

    @GET("match/voice-info")
    io.reactivex.Observable<VoiceInfoBean> voiceInfo(@Query("id") String id);

    @POST("voice/match")
    io.reactivex.Observable<MResultBean> voiceMatch(@Query("id") String id);


    /**
     * This path sits under "v1/" and takes a type, while getPlanHomeDate below calls the
     * unversioned "home/data" with no parameters.
     */
    @GET("v1/home/data")
    Observable<PlanHomeDataBean> getPlanTypeHomeDate(@Query("type") int type);

    @GET("home/data")
    Observable<PlanHomeDataBean> getPlanHomeDate();

    /**
     * The month and date strings are placed in the query verbatim apart from URL encoding; no
     * format is checked here.
     */
    @GET("user_plan/history-month")
    Observable<CalendarMonthBean> getHistoryMonthDate(@Query("month") String month, @Query("type") int type);

    @GET("user_plan/history-date")
    Observable<CalendarDateBean> getHistoryDate( @Query("date") String date, @Query("type") int type);

    @GET("user/study-home")
    Observable<PlanTotalCountBean> getTotaldata();

    /**
     * getUserRecommendHome2 requests the same URL with a different result bean.
     */
    @GET("user_recommend/home")
    Observable<RecommendUserBean> getUserRecommendHome();

    @GET("user_recommend/home")
    Observable<RecommendUserBean2> getUserRecommendHome2();


    @GET("user_recommend")
    Observable<RecommendUserBean2> getUserRecommend(@Query("offset") int offset,@Query("page_size") int page_size);


    /**
     * The Java parameter key is sent under the query name keyword. A null search_tag is omitted,
     * while offset and page_size are always sent.
     */
    @GET("home/search")
    Observable<UserSearchBean> userSearchHome(@Query("keyword") String key,@Query("search_tag") String search_tag,@Query("offset") int offset,@Query("page_size") int page_size);

    @POST("community/soul_mate/delete")
    Observable<MResultBean> soulMateDel(@Query("user_id") String user_id);

    @GET("community/soul_mate/status")
    Observable<MResultBean> soulMateStatus(@Query("user_id") String user_id);

    @POST("community/soul_mate/invite")
    Observable<MResultBean> soulMateInvite(@Query("user_id") String user_id);

    @GET("community/soul_mate")
    io.reactivex.Observable<FollowBean> soulMate(@Query("offset") int offset, @Query("limit") int limit);

    @GET("setting")
    io.reactivex.Observable<ActiveSettingBean> setting();

    @GET("hos/{id}")
    io.reactivex.Observable<HosDetailBean> hosDetail(@Path("id") String id);

    @GET("hos/{id}/history")
    io.reactivex.Observable<HelpChatHistoryBean> hosHistory(@Path("id") String id,@Query("scroll_id") String scroll_id,@Query("limit") int limit );

    @POST("chat_api/chat/reload")
    io.reactivex.Observable<MResultBean> postChatReload();

    @POST("user/ntfset")
    io.reactivex.Observable<PushSettingUpdateBean> setPush(@Body PushSettingBody body);

    @GET("user/ntfset")
    io.reactivex.Observable<PushSettingBean> getPushInfo();

    /**
     * This call mixes a path segment with a raw body, so the id picks the space and the
     * caller-built body carries the rest.
     */
    @POST("space/{id}/star")
    io.reactivex.Observable<StringBean> spaceFollow(@Path("id") String id,@Body RequestBody body);

    @POST("topic/{id}/star")
    io.reactivex.Observable<MResultBean> doTopicStar(@Path("id") String id);

    @GET("  space/{id}/admin-list")
    io.reactivex.Observable<AdminBean> getAdminList(@Path("id") String id, @Query("offset") int offset, @Query("limit") int limit);

    @POST("space/change-notice")
    io.reactivex.Observable<MResultBooleanBean> changeNotice(@Body RequestBody body);

    @GET("space/star-list")
    io.reactivex.Observable<FollowSpaceBean> getFollowSpace(@Query("offset") int offset, @Query("limit") int limit);

    @GET("space/home")
    io.reactivex.Observable<HotSpaceListBean> getHotSpace();

    @POST("topic/{id}/top")
    io.reactivex.Observable<MResultBean> topicTop(@Path("id") String id, @Body RequestBody body);

    @POST("topic/{id}/show")
    io.reactivex.Observable<MResultBean> doTopicShow(@Path("id") String id, @Query("is_show") int is_show);

    @GET("space/{id}")
    io.reactivex.Observable<SpaceDetailBean> getSpaceDetail(@Path("id") String id);

    @GET("space/{id}/news")
    io.reactivex.Observable<ArticleListBean> getSpaceNews(@Path("id") String id, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * Both segments come from arguments, and a raw RequestBody is sent as well.
     */
    @POST("comment/{id}/{type}")
    io.reactivex.Observable<BaseBean> commentStar(@Path("id") String id, @Path("type") String type, @Body RequestBody body);

    @GET("comment/list")
    io.reactivex.Observable<PlanCommentBean> commentPlanList(@Query("offset") int offset,@Query("limit") int limit,@Query("plan_id") String plan_id);

    @POST("comment/create")
    io.reactivex.Observable<BaseBean> commentCreate(@Body PlanCommentBody body);

    @GET("clock/home")
    io.reactivex.Observable<ClockHomeBean> clockHome();

    @GET("config")
    io.reactivex.Observable<VipBean> configVip();

    @POST("clock/notify")
    io.reactivex.Observable<BaseBean> notifyClock(@Body RequestBody body);

    @GET("subject/picked_subjects")
    Observable<PickedSubjectsBean> pickedSubjects();

    @GET("subject/{id}")
    Observable<SubjectBean> onGetSubjectDetail(@Path("id") String id);

    /**
     * The body is declared before the path argument. Retrofit binds by annotation, so this order
     * has no effect on the request.
     */
    @POST("subject/{type}")
    Observable<BaseBean> onSubjectStar(@Body RequestBody put, @Path("type") String type);

    @GET("subject/home")
    Observable<SubjectHomeBean> subjectHome();

    @GET("community/banner")
    Observable<CommunityBannerBean> communityBanner();

    @GET("user/question-reply")
    Observable<QuestionReplyBean> questionReply(@Query("id") String id);

    @GET("exam_api/userorder/report")
    Observable<UserReportBean> getReport(@Query("token") String token);

    /**
     * This overload adds order_id. The token-only getReport above sends no order_id parameter at
     * all.
     */
    @GET("exam_api/userorder/report")
    Observable<UserReportBean> getReport(@Query("order_id") String order_id, @Query("token") String token);

    @POST("topic/{id}/top-selected")
    io.reactivex.Observable<BaseBean> setTopSelected(@Path("id") String id, @Query("top_selected") String top_selected);

    @GET("reply/top")
    io.reactivex.Observable<CommunityReplyListBean> replyTop(@Query("topic_id") String topic_id);

    /**
     * status is a String, so a null value removes the query entirely instead of sending an empty
     * value.
     */
    @POST("topic/{id}/pick")
    io.reactivex.Observable<BaseBean> setTopicPick(@Path("id") String id, @Query("status") String status);

    /**
     * The image value travels as a URL query, percent-encoded by Retrofit, not as a request body.
     */
    @POST("community/user/home/bg_img")
    io.reactivex.Observable<BaseBean> setUserHomeBgImg(@Query("bg_image") String bg_image);

}
