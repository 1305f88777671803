/*
 * Requests a page of the exam list, optionally filtered by category and ordered by a sort key, and
 * hands the decoded ExamModel to the owning fragment along with the refresh flag. Failures surface
 * as a toast only when the observer reports the callback flag.
 */
package cc.velnomex.kymeditation.business.exams.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.home.ExamModel;
import cc.velnomex.kymeditation.business.exams.ExamFragment;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 试题Controller
 *
 */
public class ExamController {

    private final ExamFragment examFragment;


    private ExamController(ExamFragment examFragment) {
        this.examFragment = examFragment;
    }

    public static ExamController newInstance(ExamFragment examFragment) {
        return new ExamController(examFragment);
    }

    /**
     * 请求试题列表
     */
    public void onRequestExamList(final boolean isRefresh,
                                  String category_id,
                                  String sort,
                                  final int offset) {
        Map<String, String> params = new HashMap<>();
        // The category is left out when empty or equal to "null" ignoring case, e.g. "" or "NULL"
        // both leave the list unfiltered.
        if (!StringUtils.isEmpty(category_id) && !StringUtils.equalsIgnoreCase(category_id, "null")) {
            params.put("category_id", category_id);
        }
        params.put("offset", "" + offset);
        // String concatenation means a null sort is sent as the text "null" rather than being left
        // out.
        params.put("sort", "" + sort);

        ApiTransformer.getExamList(params, ExamModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<ExamModel>>() {
                    @Override
                    public void onNext(BaseEntity<ExamModel> entity) {
                        if (entity == null) {
                            return;
                        }
                        // The body inside the entity is forwarded without a null check.
                        ExamModel examModels = entity.getEntity();
                        onRequestExamListFinish(isRefresh, examModels);
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }

    private void onRequestExamListFinish(boolean isRefresh, ExamModel examModels) {
        // Runs from the subscription's onNext; nothing is delivered if the controller was built
        // with a null fragment.
        if (examFragment != null) {
            examFragment.onRequestExamFinish(isRefresh, examModels);
        }
    }

}
