/*
 * Posts a consult comment by passing the ConsultCommentBody unchanged to ApiConsult.consultComment
 * through the consult-interceptor service. The caller gets only the generic BaseBean once the
 * shared transformer is applied.
 */
package cc.velnomex.kymeditation.fennotra.model;

import cc.velnomex.kymeditation.fennotra.http.ApiConsult;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.body.ConsultCommentBody;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.network.ServiceGenerator;

import io.reactivex.Observable;

public class ChatEvaluationModel {

    public Observable<BaseBean> postConsultCommentData(ConsultCommentBody consultCommentBody){
        return ServiceGenerator.getInstance().createConsultInterceptor(ApiConsult.class)
                .consultComment(consultCommentBody)
                .compose(CUtils.schedulersTransformer);
    }
}
