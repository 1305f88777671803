/*
 * Loads the list of recharge options for the recharge coin dialog and passes it on when present.
 * On error it shows a toast when the callback flag is set.
 */
package cc.velnomex.kymeditation.business.consult.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.consult.RechargeModel;
import cc.velnomex.kymeditation.business.consult.dialog.RechargeCoinDialog;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.List;

public class RechargeController {

    private final RechargeCoinDialog mDialog;

    public static RechargeController newInstance(RechargeCoinDialog dialog) {
        return new RechargeController(dialog);
    }

    private RechargeController(RechargeCoinDialog mDialog) {
        this.mDialog = mDialog;
    }

    /**
     * Takes no paging parameters; the whole list arrives in one response.
     */
    public void getPayList() {
        ApiTransformer.getPayList(RechargeModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<RechargeModel>>() {
                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort("" + throwable.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<RechargeModel> entity) {
                        if (entity != null) {
                            // The options are read through getResult as a list, not as the single
                            // getEntity value the other requests use.
                            List<RechargeModel> models = entity.getResult();
                            if (models != null) {
                                // An empty list is still forwarded; only a null list is dropped.
                                mDialog.onGetPayListSuccess(models);
                            }
                        }
                    }
                });
    }
}
