/*
 * Loads one order's details by order id for the evaluation detail screen and hands the
 * OrderInfoModel to the activity. When the id is empty or the request fails, it dismisses the
 * screen's progress dialog instead.
 */
package cc.velnomex.kymeditation.business.consult.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.consult.OrderInfoModel;
import cc.velnomex.kymeditation.business.consult.dialog.EvaluateDetailActivity;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Description: EvaluateDetailPresenter
 */

public class EvaluateDetailPresenter {
    private final EvaluateDetailActivity evaluateDetailActivity;

    public static EvaluateDetailPresenter newInstance(EvaluateDetailActivity evaluateDetailActivity) {
        return new EvaluateDetailPresenter(evaluateDetailActivity);
    }

    private EvaluateDetailPresenter(EvaluateDetailActivity evaluateDetailActivity) {
        this.evaluateDetailActivity = evaluateDetailActivity;
    }

    public void onGetOrderDetail(String orderId) {
        // An empty or null id sends no request but still dismisses the progress dialog, so the
        // screen is not left waiting.
        if (StringUtils.isEmpty(orderId)) {
            evaluateDetailActivity.dismissProgressDialog();
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The id is sent under the key "id", the same key ConsultHelper uses for order info.
        params.put("id", orderId);
        ApiTransformer.getOrderInfo(params, OrderInfoModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<OrderInfoModel>>() {
                    // When the request fails the progress dialog is dismissed.
                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        if (evaluateDetailActivity != null) evaluateDetailActivity.dismissProgressDialog();
                    }

                    @Override
                    public void onNext(BaseEntity<OrderInfoModel> entity) {
                        OrderInfoModel infoModel = entity.getEntity();
                        // A missing activity or model ends here without calling the activity.
                        if (evaluateDetailActivity == null || infoModel == null) return;
                        evaluateDetailActivity.onGetOrderInfoSuccess(infoModel);
                    }
                });
    }
}
