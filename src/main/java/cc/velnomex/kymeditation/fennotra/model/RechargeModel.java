/*
 * Wraps three account requests as Observables: the list of payment options, the creation of a
 * payment order, and the dot bean. Each gets its interface from a different ServiceGenerator
 * factory and composes CUtils.schedulersTransformer.
 */
package cc.velnomex.kymeditation.fennotra.model;

import cc.velnomex.kymeditation.fennotra.http.Api;
import cc.velnomex.kymeditation.fennotra.http.ApiConsult;
import cc.velnomex.kymeditation.fennotra.http.ApiUser;
import cc.velnomex.kymeditation.fennotra.model.bean.CreatePayBean;
import cc.velnomex.kymeditation.fennotra.model.bean.DotBean;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderPayListBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.network.ServiceGenerator;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

public class RechargeModel {

    public Observable<OrderPayListBean> getOrderPayList() {
        return ServiceGenerator
                .getInstance()
                .createAccountGetInterceptor(ApiConsult.class)
                .orderPayList()
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * Builds {"id": chargeId, "pay_channel": type}. It uses the POST interceptor factory, while
     * the list above uses the GET one.
     */
    public Observable<CreatePayBean> createOrder(String chargeId, String type) {
        JsonObject body = new JsonObject();
        body.addProperty("id", chargeId);
        body.addProperty("pay_channel", type);
        return ServiceGenerator
                .getInstance()
                .createAccountPostServiceInterceptor(Api.class)
                .createOrder(CUtils.getBody(body))
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * Calls the getDot endpoint of ApiUser with no arguments and no body.
     */
    public Observable<DotBean> postDot() {
        return ServiceGenerator.getInstance()
                .createUserService(ApiUser.class)
                .getDot()
                .compose(CUtils.schedulersTransformer);
    }
}
