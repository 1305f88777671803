/*
 * Submits a user's evaluation of an order (an overall score, three further scores and free text)
 * and tells the evaluate screen when a response arrives.
 */
package cc.velnomex.kymeditation.business.consult.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.business.consult.dialog.EvaluateActivity;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: EvaluatePresenter
 */

public class EvaluatePresenter {

    private final EvaluateActivity evaluateActivity;

    public static EvaluatePresenter newInstance(EvaluateActivity evaluateActivity) {
        return new EvaluatePresenter(evaluateActivity);
    }

    private EvaluatePresenter(EvaluateActivity evaluateActivity) {
        this.evaluateActivity = evaluateActivity;
    }

    /**
     * Values are sent as given, with no range or null checks; score1 to score3 go out under their
     * own keys.
     */
    public void onEvaluate(String orderId, int score, int score1, int score2, int score3, String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("score", score);
        params.put("score1", score1);
        params.put("score2", score2);
        params.put("score3", score3);
        params.put("content", content);
        ApiTransformer.onConsultComment(params, Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> entity) {
                        // Success is reported whenever a response arrives; the Result body is not
                        // inspected.
                        if (evaluateActivity != null) {
                            evaluateActivity.onEvaluateSuccess();
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        // Errors appear as a toast only when the callback flag is set, and the
                        // screen gets no error call.
                        if (callback) {
                            ToastUtils.showShort("" + e.getMessage());
                        }
                    }
                });
    }
}
