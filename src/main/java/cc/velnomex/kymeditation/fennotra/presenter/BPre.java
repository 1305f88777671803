/*
 * Requests consult demand data through ChatQuestionModel and subscribes with a NetObserver built
 * from the listener alone, without the view or a front-show flag.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IBView;
import cc.velnomex.kymeditation.fennotra.model.ChatQuestionModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;

public class BPre extends BasePresenter<IBView> {

    private final ChatQuestionModel model = new ChatQuestionModel();
    private final CBaseAct act;
    private final NetControl.TaskListener listener;

    public BPre(CBaseAct act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public void getData() {
        model.getConsultDemandData()
                .subscribe(new NetObserver<BaseBean>(listener) {
                    @Override
                    public void onNext(BaseBean data) {
                        super.onNext(data);
                    }
                });
    }

}
