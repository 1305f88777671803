/*
 * Retrofit service for account requests: company verification and search, the red-dot status,
 * password reset, SMS codes, profile binding, OAuth unbinding, activity acknowledgement, and majia
 * listing and login.
 */
package cc.velnomex.kymeditation.fennotra.http;

import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CompanyInfoBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CompanySearchBean;
import cc.velnomex.kymeditation.fennotra.model.bean.DotBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.WXInfoBean;

import com.dalnotra.kotlin.account.MajiaListBean;
import com.dalnotra.kotlin.account.MajiaLoginBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit supplies the implementation. Each request is sent when the returned Observable is
 * subscribed, and the reply is converted to the declared bean type. Replies typed as BaseBean are
 * then checked for status "success" by BaseNetObserver.onNext, and any other status goes to the
 * error path.
 */
public interface ApiUser {

    /**
     * 企业认证
     * companyMine
     */
    @GET("company/mine")
    Observable<CompanyInfoBean> companyMine();


    /**
     * 企微查询
     * @param key
     * @return
     */
    @GET("company/search")
    Observable<CompanySearchBean> companySearch(@Query("keyword") String key);
    /**
     * 企业认证  {"company":"xxx","company_title":"xxx","name":"xxx","mobile":"xxx"}
     */
    @POST("company/verify")
    Observable<BaseBean> companyVerify(@Body RequestBody body);


    /**
     * 获取小红点信息
     */
    @GET("user/dot")
    Observable<DotBean> getDot();


    /**
     * Sends the code only as a query parameter on a POST with no body. As with the other BaseBean
     * calls, a non-success status ends in the observer's error handling rather than netSuccess.
     */
    @POST("user/flush")
    Observable<BaseBean> userFlush(@Query("code") String code);

    /**
     * 重置密码
     *
     * @param body
     * @return
     */
    @POST("user/password")
    Observable<BaseBean> resetPwd(@Body RequestBody body);

    /**
     * 发送验证码
     *
     * @param type 1 登录和重置 2 绑定
     * @return
     */
    @POST("user/send-sms")
    Observable<MResultBean> sendSms(@Query("mobile") String mobile, @Query("type") int type);

    /**
     * 绑定解绑微信手机号
     *
     * @return
     */
    @POST("user/update")
    Observable<BaseBean> modifyProfile(@Body RequestBody body);

    /**
     * 已废弃
     *
     * @return
     */
    @Deprecated
    @GET("user/info-weixin")
    Observable<WXInfoBean> getWXInfo();

    /**
     * 活动完成次报名
     *
     * @return
     */
    @POST("gift/activity/{id}/ack")
    Observable<MResultBean> activityAck(@Path("id") String id);

    /**
     * 解绑
     * {"auth_type":"weixin"} or {"auth_type":"mobile"}
     *
     * @param body
     * @return
     */
    @POST("user/oauth-unbind")
    Observable<BaseBean> oauthUnbind(@Body RequestBody body);

    /**
     * 马甲列表
     *
     * @param name
     * @param limit
     * @param offset
     * @return
     */
    @GET("majia")
    Observable<MajiaListBean> majia(@Query("nickname") String name, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * 马甲登陆
     *
     * @param userId
     * @return
     */
    @POST("majia/login")
    Observable<MajiaLoginBean> majiaLogin(@Query("user_id") String userId);
}
