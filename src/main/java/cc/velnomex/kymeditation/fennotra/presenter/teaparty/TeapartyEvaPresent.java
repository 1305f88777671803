/*
 * Reads and submits a tea-party evaluation, and fetches the party's top-page info. Unlike the
 * other presenters it keeps no listener; each call takes its own TaskListener for its NetObserver.
 * Saving builds a JSON object from the arguments, turns it into a body with CUtils.getBody and
 * sends it through TeaPartyModel. Every result is forwarded to the IPartyEvaView held in pre.
 */
package cc.velnomex.kymeditation.fennotra.presenter.teaparty;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.teaparty.IPartyEvaView;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.EvaDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.EvaSaveBean;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.TeaPartyTopPageInfoBean;
import cc.velnomex.kymeditation.fennotra.model.teaparty.TeaPartyModel;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;

import com.google.gson.JsonObject;

public class TeapartyEvaPresent extends BasePresenter<IPartyEvaView> {

    private final TeaPartyModel model = new TeaPartyModel();

    public void getEvaDetail(int orderId, int partyId, NetControl.TaskListener listener) {
        model.getEvaDetail(orderId, partyId).subscribe(new NetObserver<EvaDetailBean>(listener, true) {
            @Override
            public void onComplete(EvaDetailBean result) {
                super.onComplete(result);
                pre.get().onGetEvaDetail(result);
            }
        });
    }

    /**
     * The five scores, similarBuy and content are sent under the snake_case keys below, so
     * renaming a key changes the request the server receives. Gson's addProperty stores a null
     * content string as JSON null.
     */
    public void saveEva(int orderId, int partyId, int score1, int score2, int score3, int score4, int score5, int similarBuy, String content, NetControl.TaskListener listener) {
        JsonObject object = new JsonObject();
        object.addProperty("order_id", orderId);
        object.addProperty("party_id", partyId);
        object.addProperty("score1", score1);
        object.addProperty("score2", score2);
        object.addProperty("score3", score3);
        object.addProperty("score4", score4);
        object.addProperty("score5", score5);
        object.addProperty("similar_buy", similarBuy);
        object.addProperty("content", content);
        model.saveEva(CUtils.getBody(object)).subscribe(new NetObserver<EvaSaveBean>(listener, true) {
            @Override
            public void onComplete(EvaSaveBean result) {
                super.onComplete(result);
                pre.get().onSaveEva(result);
            }
        });
    }

    public void getTopPageInfo(String partyId, NetControl.TaskListener listener) {
        // false keeps the loading flag off for this lookup, while the detail and save calls pass
        // true. partyId is a String here but an int in the other two calls.
        model.getTopPageInfo(partyId).subscribe(new NetObserver<TeaPartyTopPageInfoBean>(listener, false) {
            @Override
            public void onComplete(TeaPartyTopPageInfoBean result) {
                super.onComplete(result);
                pre.get().onGetTopPageInfo(result);
            }
        });
    }


}
