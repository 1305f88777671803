/*
 * Fetches one consult order's info by its id through the ApiConsult service built with the consult
 * interceptor. The returned Observable is composed with CUtils.schedulersTransformer before the
 * caller subscribes.
 */
package cc.velnomex.kymeditation.fennotra.model;

import cc.velnomex.kymeditation.fennotra.http.ApiConsult;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderInfoBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.network.ServiceGenerator;

import io.reactivex.Observable;

public class ChatDetailModel {

    public Observable<OrderInfoBean> getOrderData(String orderId){
        return ServiceGenerator.getInstance().createConsultInterceptor(ApiConsult.class)
                .orderInfo(orderId)
                .compose(CUtils.schedulersTransformer);
    }
}
