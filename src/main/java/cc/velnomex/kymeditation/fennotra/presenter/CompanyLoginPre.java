/*
 * Sends company activation and company-name search requests through UserModel and reports the
 * outcomes to the bound ICompanyLoginView. Both requests subscribe a NetObserver built with the
 * shared listener. Activation advances the view only on a success response. A search passes the
 * result straight to the view.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.ICompanyLoginView;
import cc.velnomex.kymeditation.fennotra.model.UserModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CompanySearchBean;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.utils.ToastUtils;

public class CompanyLoginPre extends BasePresenter<ICompanyLoginView> {

    private final CBaseAct act;
    private final NetControl.TaskListener listener;
    private final UserModel userModel = new UserModel();

    public CompanyLoginPre(CBaseAct act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    /**
     * The code and the name go to the server together. A non-success response does nothing here
     * beyond NetObserver's base handling.
     */
    public void companyVerify(String companyCode, String companyName) {
        userModel.companyVerify(companyCode, companyName)
                .subscribe(new NetObserver<BaseBean>(listener) {
                    @Override
                    public void onComplete(BaseBean t) {
                        super.onComplete(t);
                        // isSuc gates both the activation-success toast and the move to the
                        // company info screen.
                        if (t.isSuc()) {
                            ToastUtils.showShort("激活成功！企业购买功能已全部开放！");
                            pre.get().toCompanyInfo();
                        }
                    }
                });

    }

    public void companySearch(String companyName) {
        userModel.companySearch(companyName)
                .subscribe(new NetObserver<CompanySearchBean>(listener, false) {
                    @Override
                    public void onComplete(CompanySearchBean t) {
                        super.onComplete(t);
                        // A null response is ignored, but getResult is forwarded as-is, so the
                        // view may receive null.
                        if (t != null) {
                            pre.get().getCompanySearch(t.getResult());
                        }
                    }
                });
    }
}
