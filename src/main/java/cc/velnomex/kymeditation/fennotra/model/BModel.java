/*
 * Builds the ApiConsult service through the consult interceptor, calls consultDemand and composes
 * the shared transformer. The response is typed only as the generic BaseBean.
 */
package cc.velnomex.kymeditation.fennotra.model;

import cc.velnomex.kymeditation.fennotra.http.ApiConsult;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.network.ServiceGenerator;

import io.reactivex.Observable;

public class BModel {

    public Observable<BaseBean> getConsultDemandData(){
        return ServiceGenerator.getInstance().createConsultInterceptor(ApiConsult.class)
                .consultDemand()
                .compose(CUtils.schedulersTransformer);
    }
}
