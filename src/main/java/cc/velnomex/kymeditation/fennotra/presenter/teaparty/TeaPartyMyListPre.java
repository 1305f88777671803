/*
 * Loads one page of the user's own tea parties for a tab through TeaPartyModel and forwards the
 * bean to ITeaPartyMyListView. The caller decides whether a loading indicator is requested.
 */
package cc.velnomex.kymeditation.fennotra.presenter.teaparty;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.teaparty.ITeaPartyMyListView;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.TeaPartyMyListBean;
import cc.velnomex.kymeditation.fennotra.model.teaparty.TeaPartyModel;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;

public class TeaPartyMyListPre extends BasePresenter<ITeaPartyMyListView> {
    private final NetControl.TaskListener mListener;

    private final TeaPartyModel model = new TeaPartyModel();

    public TeaPartyMyListPre(NetControl.TaskListener listener) {
        this.mListener = listener;
    }

    public void getTeaPartyMyList(int page, int tabType, boolean showProgress) {
        // Page size is fixed at 10, so page n asks for the nth block of ten items; tabType is
        // passed through untouched.
        model.personalTeaPartyList(page, 10, tabType).subscribe(new NetObserver<TeaPartyMyListBean>(mListener, showProgress) {
            @Override
            public void onComplete(TeaPartyMyListBean result) {
                super.onComplete(result);
                pre.get().onGetTeaPartyMyListResult(result);
            }
        });
    }

}
