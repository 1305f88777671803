/*
 * Fetches the exam categories and gives the list to ExamTagDialog through onGetNewsTagSuccess; a
 * failure shows a toast only when the observer's callback flag is set.
 */
package cc.velnomex.kymeditation.business.exams.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.exam.ExamCate;
import cc.velnomex.kymeditation.business.exams.ExamTagDialog;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.List;

public class ExamTagController {
    private final ExamTagDialog examTagDialog;

    private ExamTagController(ExamTagDialog examTagDialog) {
        this.examTagDialog = examTagDialog;
    }

    public static ExamTagController newInstance(ExamTagDialog examTagDialog) {
        return new ExamTagController(examTagDialog);
    }

    public void onRequestExamTags() {
        ApiTransformer.getExamCategory(ExamCate.class).subscribe(new KYBaseObserver<BaseEntity<ExamCate>>() {
            @Override
            public void onNext(BaseEntity<ExamCate> data) {
                // The categories come from getResult, the list form of the response, not from
                // getEntity.
                List<ExamCate> list = data.getResult();
                if (examTagDialog != null) {
                    examTagDialog.onGetNewsTagSuccess(list);
                }
            }

            @Override
            public void onHandleError(Throwable throwable, boolean callback) {
                if (callback) {
                    // Concatenating with "" shows a null message as the text "null".
                    ToastUtils.showShort("" + throwable.getMessage());
                }
            }
        });
    }
}
