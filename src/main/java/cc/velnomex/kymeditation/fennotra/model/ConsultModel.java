/*
 * Makes consult-side requests for the user archive, shown comments, a virtual case and consult
 * info, all routed through the ApiConsult service created with the consult interceptor. Each
 * method only builds the call and composes the shared transformer, leaving subscription and result
 * handling to the caller.
 */
package cc.velnomex.kymeditation.fennotra.model;

import cc.velnomex.kymeditation.fennotra.http.ApiConsult;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ConsultInfoBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ShowCommentBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserArchivesBean;
import cc.velnomex.kymeditation.fennotra.model.bean.VirtualCaseBean;
import cc.velnomex.kymeditation.fennotra.model.body.UserArchivesBody;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.network.ServiceGenerator;

import io.reactivex.Observable;

public class ConsultModel {

    public Observable<UserArchivesBean> getUserArchivesData(){
        return ServiceGenerator.getInstance().createConsultInterceptor(ApiConsult.class)
                .userArchives()
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * Sends the archive body unchanged and returns only the generic BaseBean, unlike the typed
     * archive getter above.
     */
    public Observable<BaseBean> postUserArchivesData(UserArchivesBody userArchivesBody){
        return ServiceGenerator.getInstance().createConsultInterceptor(ApiConsult.class)
                .postUserArchives(userArchivesBody)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * Always sends the fixed argument 1 and, unlike orderShowCommentsAll, takes no page from the
     * caller.
     */
    public Observable<ShowCommentBean> orderShowComments(){
        return ServiceGenerator.getInstance().createConsultInterceptor(ApiConsult.class)
                .orderShowComments(1)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * Uses a fixed page size of 10 and a trailing 0, so only the page varies; for example, page 3
     * sends (3, 10, 0).
     */
    public Observable<ShowCommentBean> orderShowCommentsAll(int page){
        return ServiceGenerator.getInstance().createConsultInterceptor(ApiConsult.class)
                .orderShowCommentsAll(page,10,0)
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<VirtualCaseBean> getVirtualCase(){
        return ServiceGenerator.getInstance().createConsultInterceptor(ApiConsult.class)
                .getVirtualCase()
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<ConsultInfoBean> getConsultInfoData(){
        return ServiceGenerator.getInstance().createConsultInterceptor(ApiConsult.class)
                .consultInfo()
                .compose(CUtils.schedulersTransformer);
    }
}
