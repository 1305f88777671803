/*
 * Wraps the ApiTeaParty service for tea-party screens. The constructor builds the service once
 * through ServiceGenerator. Each method passes its arguments straight to the matching service call
 * and applies CUtils.schedulersTransformer to the resulting Observable before returning it. No
 * method subscribes, so callers decide when and how results are consumed.
 */
package cc.velnomex.kymeditation.fennotra.model.teaparty;

import cc.velnomex.kymeditation.fennotra.http.ApiTeaParty;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.ApplyTeapartyHostBean;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.EvaDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.EvaSaveBean;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.TeaPartyListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.TeaPartyMyListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.TeaPartyTopPageInfoBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.network.ServiceGenerator;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class TeaPartyModel {

    /**
     * Created once in the constructor and shared by every request method of this instance.
     */
    ApiTeaParty apiTeaParty;

    public TeaPartyModel() {
        apiTeaParty = ServiceGenerator.getInstance().createMatchPostInterceptor(ApiTeaParty.class);
    }

    public Observable<TeaPartyListBean> getTeaPartyList(){
        return apiTeaParty.getTeaPartyList().compose(CUtils.schedulersTransformer);
    }

    public Observable<TeaPartyMyListBean> personalTeaPartyList(int page, int limit, int status){
        return apiTeaParty.personalTeaPartyList(page,limit,status).compose(CUtils.schedulersTransformer);
    }

    public Observable<EvaDetailBean> getEvaDetail(int orderId, int type){
        return apiTeaParty.getEvaDetail(orderId,type).compose(CUtils.schedulersTransformer);
    }

    public Observable<EvaSaveBean> saveEva(RequestBody body){
        return apiTeaParty.saveEva(body).compose(CUtils.schedulersTransformer);
    }

    /**
     * Returns Observable<Object> because this response has no typed bean here; the order id,
     * description and key pass through unchanged.
     */
    public Observable<Object> teaPartyOrderRefund(int orderId, String desc, String key){
        return apiTeaParty.teaPartyOrderRefund(orderId,desc,key).compose(CUtils.schedulersTransformer);
    }

    public Observable<ApplyTeapartyHostBean> applyTeaPartyHost(int id){
        return apiTeaParty.applyTeaPartyHost(id).compose(CUtils.schedulersTransformer);
    }

    /**
     * Unlike the other methods that take an id, this one takes the id as a String.
     */
    public Observable<TeaPartyTopPageInfoBean> getTopPageInfo(String id){
        return apiTeaParty.getTopPageInfo(id).compose(CUtils.schedulersTransformer);
    }
}
