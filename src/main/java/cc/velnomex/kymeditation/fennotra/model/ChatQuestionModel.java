/*
 * Requests the consult demand data and types it as ConsultDemandBean. BModel makes the same
 * consultDemand call but reads the response as the generic BaseBean.
 */
package cc.velnomex.kymeditation.fennotra.model;

import cc.velnomex.kymeditation.fennotra.http.ApiConsult;
import cc.velnomex.kymeditation.fennotra.model.bean.ConsultDemandBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.network.ServiceGenerator;

import io.reactivex.Observable;

public class ChatQuestionModel {

    public Observable<ConsultDemandBean> getConsultDemandData(){
        return ServiceGenerator.getInstance().createConsultInterceptor(ApiConsult.class)
                .consultDemand()
                .compose(CUtils.schedulersTransformer);
    }
}
