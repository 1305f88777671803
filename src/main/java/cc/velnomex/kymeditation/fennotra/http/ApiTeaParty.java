package cc.velnomex.kymeditation.fennotra.http;

import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.ApplyTeapartyHostBean;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.EvaDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.EvaSaveBean;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.TeaPartyListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.TeaPartyMyListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.TeaPartyTopPageInfoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 茶会网络请求
 */
public interface ApiTeaParty {


    /**
     * 申请成为房主
     *
     * @return
     */
    @FormUrlEncoded
    @POST("party/sign_up")
    Observable<ApplyTeapartyHostBean> applyTeaPartyHost(@Field("party_id") int party_id);

    /**
     * 获取茶会详情
     *
     * @param id
     * @return
     */
    @GET("party/detail/{id}")
    Observable<String> getTeaPartyDetail(@Path("id") String id);


    /**
     * order/identity
     * {"party_id":2,"type":"InputIdentity","is_host_student":true}
     * @param body
     * @return
     */
    @POST("order/identity")
    Observable<String> createTemporaryStatus(@Body RequestBody body);

    /**
     * 个人主页我的茶会列表
     *
     * @return
     */
    @GET("party/order")
    Observable<TeaPartyMyListBean> personalTeaPartyList(@Query("type") int type, @Query("limit") int limit, @Query("offset") int offset);


    /**
     * 获取主题和文章列表
     *
     * @param id
     * @return
     */
    @GET("party/{id}/subjects")
    Observable<TeaPartyTopPageInfoBean> getTopPageInfo(@Path("id") String id);

    /**
     * 获取茶会列表
     *
     * @return
     */
    @GET("party/list")
    Observable<TeaPartyListBean> getTeaPartyList();


    /**
     * 退款
     *
     * @param order_id
     * @param type
     * @param desc
     * @return
     */
    @FormUrlEncoded
    @POST("party/order/refund")
    Observable<String> teaPartyOrderRefund(@Field("order_id") int order_id, @Field("type") String type, @Field("desc") String desc);

    /**
     * 获取评价详情表
     *
     * @return
     */
    @GET("party-list/comment")
    Observable<EvaDetailBean> getEvaDetail(@Query("order_id") int order_id, @Query("party_id") int party_id);

    /**
     * 保存评论
     *
     * @return
     */
    @POST("party-list/comment")
    Observable<EvaSaveBean> saveEva(@Body RequestBody body);

    /**
     * 点击领取新的头像
     *
     * @return
     */
    @GET("change/avatar")
    Observable<String> changeAvatar();



}
