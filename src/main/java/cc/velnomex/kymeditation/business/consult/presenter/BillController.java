/*
 * Loads pages of the user's bill records for a bill dialog. getBills sends the paging offset, and
 * a successful reply is split into the record list and the total count. Both go to the dialog
 * together with the refresh flag the caller passed in.
 */
package cc.velnomex.kymeditation.business.consult.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.consult.Bill;
import cc.velnomex.kymeditation.bean.consult.BillPageModel;
import cc.velnomex.kymeditation.business.consult.dialog.BillDialog;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillController {
    /**
     * The dialog that receives results; set once in the constructor.
     */
    private final BillDialog billDialog;

    public static BillController newInstance(BillDialog billDialog) {
        return new BillController(billDialog);
    }

    private BillController(BillDialog billDialog) {
        this.billDialog = billDialog;
    }

    public void getBills(final boolean isRefresh, String offset) {
        Map<String, String> params = new HashMap<>();
        // The offset is sent exactly as the caller gives it, as a string.
        params.put("offset", offset);
        ApiTransformer.getBillsList(params, BillPageModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<BillPageModel>>() {
                    @Override
                    public void onNext(BaseEntity<BillPageModel> entity) {
                        // A null response is dropped without notifying the dialog.
                        if (entity != null) {
                            BillPageModel pageModel = entity.getEntity();
                            onGetBillRecordSuccess(isRefresh, pageModel);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            // The error is shown only when the callback flag is set, and its
                            // message goes straight to the toast.
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取账单记录
     *
     * @param model 结果
     */
    private void onGetBillRecordSuccess(boolean isRef, BillPageModel model) {
        if (billDialog == null) return;
        int count = model.getCount();
        List<Bill> list = model.getList();
        // Passes isRef through unchanged, along with the list and the total count reported by the
        // server.
        billDialog.onGetBillSuccess(isRef, list, count);
    }

}
