/*
 * Pages through consult orders with a fixed page size of 10. One overload also sends a status
 * filter, and the other omits it.
 */
package cc.velnomex.kymeditation.fennotra.model;

import cc.velnomex.kymeditation.fennotra.http.ApiConsult;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderListBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.network.ServiceGenerator;

import io.reactivex.Observable;

public class ChatHistoryModel {

    /**
     * The page and the status go through unchanged, with the size 10 placed between them; for
     * example, (2, 1) sends (2, 10, 1).
     */
    public Observable<OrderListBean> getOrderListData(int page, int status){
        return ServiceGenerator.getInstance().createConsultInterceptor(ApiConsult.class)
                .orderList(page,10,status)
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<OrderListBean> getOrderListData(int page){
        return ServiceGenerator.getInstance().createConsultInterceptor(ApiConsult.class)
                .orderList(page,10)
                .compose(CUtils.schedulersTransformer);
    }

}
