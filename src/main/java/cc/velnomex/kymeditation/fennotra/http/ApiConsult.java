/*
 * Declares consultation, user archive and order HTTP endpoints as a Retrofit interface; each
 * method builds one GET or POST request and returns an RxJava Observable that runs it on
 * subscription. Replies are converted into the declared beans, and typed bodies are serialized by
 * the configured converter.
 */
package cc.velnomex.kymeditation.fennotra.http;

import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ConsultDemandBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ConsultInfoBean;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderInfoBean;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderPayListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ShowCommentBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserArchivesBean;
import cc.velnomex.kymeditation.fennotra.model.bean.VirtualCaseBean;
import cc.velnomex.kymeditation.fennotra.model.body.ConsultCommentBody;
import cc.velnomex.kymeditation.fennotra.model.body.UserArchivesBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiConsult {

    @GET("consult/info")
    io.reactivex.Observable<ConsultInfoBean> consultInfo();

    @POST("consult/comment")
    io.reactivex.Observable<BaseBean> consultComment(@Body ConsultCommentBody body);

    /**
     * This POST carries neither body nor parameters, so the request is identified by its path
     * alone.
     */
    @POST("consult/agree")
    io.reactivex.Observable<BaseBean> consultAgree();

    @GET("consult/demand")
    io.reactivex.Observable<ConsultDemandBean> consultDemand();

    @GET("virtualcase")
    io.reactivex.Observable<VirtualCaseBean> getVirtualCase();

    @POST("user/archives")
    io.reactivex.Observable<BaseBean> postUserArchives(@Body UserArchivesBody body);

    @GET("user/archives")
    io.reactivex.Observable<UserArchivesBean> userArchives();

    @GET("order/index")
    io.reactivex.Observable<OrderListBean> orderList(@Query("offset") int offset,@Query("limit") int limit);

    /**
     * This overload adds an int status that is always sent. The two-argument orderList omits
     * status from the URL entirely.
     */
    @GET("order/index")
    io.reactivex.Observable<OrderListBean> orderList(@Query("offset") int offset,@Query("limit") int limit, @Query("status") int status);

    @GET("order/pay-list")
    io.reactivex.Observable<OrderPayListBean> orderPayList();

    @GET("order/info")
    io.reactivex.Observable<OrderInfoBean> orderInfo(@Query("id") String id);

    @GET("order/show-comments")
    Observable<ShowCommentBean> orderShowComments(@Query("random") int random);

    /**
     * This shares its path with orderShowComments but also sends offset and limit. random is an
     * int, so it is present on every request from both methods.
     */
    @GET("order/show-comments")
    Observable<ShowCommentBean> orderShowCommentsAll(@Query("offset") int offset, @Query("limit") int limit, @Query("random") int random);
}
