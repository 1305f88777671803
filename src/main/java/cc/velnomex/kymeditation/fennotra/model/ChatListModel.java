/*
 * Makes two consult requests over the consult-interceptor ApiConsult service. consultInfo returns
 * a typed ConsultInfoBean, while consultAgree takes no arguments and returns only the generic
 * BaseBean; ConsultModel repeats the same consultInfo call.
 */
package cc.velnomex.kymeditation.fennotra.model;

import cc.velnomex.kymeditation.fennotra.http.ApiConsult;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ConsultInfoBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.network.ServiceGenerator;

import io.reactivex.Observable;

public class ChatListModel {

    public Observable<ConsultInfoBean> getConsultInfoData(){
        return ServiceGenerator.getInstance().createConsultInterceptor(ApiConsult.class)
                .consultInfo()
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<BaseBean> consultAgree(){
        return ServiceGenerator.getInstance().createConsultInterceptor(ApiConsult.class)
                .consultAgree()
                .compose(CUtils.schedulersTransformer);
    }
}
