/*
 * Presenter for a tea-party list screen. Each method subscribes to a TeaPartyModel request through
 * a NetObserver built with the TaskListener given at construction. It then hands the decoded bean
 * to the ITeaPartyListView held in pre. Fetching the list and applying to host are independent
 * calls that share only the model and the listener.
 */
package cc.velnomex.kymeditation.fennotra.presenter.teaparty;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.teaparty.ITeaPartyListView;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.ApplyTeapartyHostBean;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.TeaPartyListBean;
import cc.velnomex.kymeditation.fennotra.model.teaparty.TeaPartyModel;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;

public class TeaPartyListPre extends BasePresenter<ITeaPartyListView> {

    private final TeaPartyModel model = new TeaPartyModel();

    private final NetControl.TaskListener mListener;

    public TeaPartyListPre(NetControl.TaskListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Overload that always passes true for the loading flag.
     */
    public void getTeaPartyList() {
        getTeaPartyList(true);
    }

    public void getTeaPartyList(boolean showLoading) {
        model.getTeaPartyList().subscribe(new NetObserver<TeaPartyListBean>(mListener,showLoading) {
            @Override
            public void onComplete(TeaPartyListBean result) {
                // super.onComplete runs first, so NetObserver's own completion handling happens
                // before the view receives the result.
                super.onComplete(result);
                pre.get().getTeaPartyListResult(result);
            }
        });
    }
    /**
     * The id goes to the model unchanged, and the loading flag is fixed to true.
     */
    public void applyTeaPartyHost(int id) {
        model.applyTeaPartyHost(id).subscribe(new NetObserver<ApplyTeapartyHostBean>(mListener,true) {
            @Override
            public void onComplete(ApplyTeapartyHostBean result) {
                super.onComplete(result);
                pre.get().applyTeaPartyHostResult(result);
            }
        });
    }
}
