/*
 * Retrofit service for order requests: creating orders, checking whether a product is valid during
 * an activity, joining a help activity and paging finished orders. Each method returns an RxJava
 * Observable that carries the response.
 */
package cc.velnomex.kymeditation.fennotra.http;

import cc.velnomex.kymeditation.fennotra.model.bean.ActEffectiveBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HelpActBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderBean;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderFinishListBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * postMeditationOrderCreate and doCreateOrder both post to order/order. The first lets the
 * converter parse the reply into OrderBean, while the second returns the raw ResponseBody for the
 * caller to read. actEffective is a POST whose arguments travel as query parameters, with no body.
 */
public interface ApiOrder {

    /***
     * 创建奖励型活动订单
     */
    @POST("order/order")
    Observable<OrderBean> postMeditationOrderCreate(@Body RequestBody content);

    /**
     * 支付成功后获取订单
     *
     * @param
     * @return
     */
    @POST("order/order")
    Observable<ResponseBody> doCreateOrder(@Body RequestBody content);


    /**
     * 判断产品在活动期是否有效
     *
     * @param product_id
     * @param product_type 0 使命 1 冥想
     * @return
     */
    @POST("order/activity/effective")
    Observable<ActEffectiveBean> actEffective(@Query("product_id") String product_id, @Query("product_type") int product_type);

    /**
     * 帮助型活动
     *
     * @return
     */
    @POST("order/help_activity/join")
    Observable<MResultBean> actHelp(@Body HelpActBean content);

    /**
     * 分享购买成功的记录
     *
     * @param offset
     * @param limit
     * @return
     */
    @GET("exam_api/order/finish_list")
    Observable<OrderFinishListBean>  getOrderFinishList(@Query("offset") int offset, @Query("limit") int limit);


}
