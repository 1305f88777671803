/*
 * Holds three independent order requests, each built from a different ServiceGenerator factory:
 * order creation through the general Api service, the dot query through the user service, and
 * payment through the universal POST service. The class has no fields, and each method only builds
 * and returns its Observable, so subscribing and handling the result are left to the caller.
 */
package cc.velnomex.kymeditation.fennotra.model;

import cc.velnomex.kymeditation.fennotra.http.Api;
import cc.velnomex.kymeditation.fennotra.http.ApiUser;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CreateOrderBean;
import cc.velnomex.kymeditation.fennotra.model.bean.DotBean;
import cc.velnomex.kymeditation.fennotra.model.body.CreateOrderBody;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.network.ServiceGenerator;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

public class ChatEditInfoModel {

    public Observable<CreateOrderBean> postCreateOrder(CreateOrderBody createOrderBody){
        return ServiceGenerator.getInstance().createService(Api.class)
                .createOrder(createOrderBody)
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<DotBean> postDot(){
        return ServiceGenerator.getInstance().createUserService(ApiUser.class)
                .getDot()
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<BaseBean> payOrder(String order_id){
        // The payment body is built by hand as JSON from the caller's order id and a fixed
        // pay_method of the string "0", then wrapped by CUtils.getBody.
        JsonObject object = new JsonObject();
        object.addProperty("order_id", order_id);
        object.addProperty("pay_method", "0");
        return ServiceGenerator.getInstance().createUniversalPostService(Api.class)
                .payOrder(CUtils.getBody(object))
                .compose(CUtils.schedulersTransformer);
    }

}
