/*
 * Requests the exam categories and hands the list to MainExamActivity through onRequestTagsFInish.
 * The request and the error handling match ExamTagController; only the receiver differs.
 */
package cc.velnomex.kymeditation.business.exams.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.exam.ExamCate;
import cc.velnomex.kymeditation.business.exams.MainExamActivity;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.List;

public class MainExamPresenter {
    private final MainExamActivity mainExamActivity;

    private MainExamPresenter(MainExamActivity mainExamActivity) {
        this.mainExamActivity = mainExamActivity;
    }

    public static MainExamPresenter newInstance(MainExamActivity mainExamActivity) {
        return new MainExamPresenter(mainExamActivity);
    }

    public void onRequestExamTags() {
        ApiTransformer.getExamCategory(ExamCate.class).subscribe(new KYBaseObserver<BaseEntity<ExamCate>>() {
            @Override
            public void onNext(BaseEntity<ExamCate> data) {
                // The list from getResult is passed on even when null or empty, and the activity
                // decides what to show.
                List<ExamCate> list = data.getResult();
                if (mainExamActivity != null) {
                    mainExamActivity.onRequestTagsFInish(list);
                }
            }

            @Override
            public void onHandleError(Throwable throwable, boolean callback) {
                // When callback is false, the error is dropped without any message to the user.
                if (callback) {
                    ToastUtils.showShort("" + throwable.getMessage());
                }
            }
        });
    }
}
