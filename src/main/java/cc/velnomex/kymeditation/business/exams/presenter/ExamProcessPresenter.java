/*
 * Fetches the questions of one exam for ExamProcessActivity and submits the answers when the exam
 * ends. onRequestQuestionList hands the received model to the activity through
 * onRequestQuestionSuccess. onExamFinish turns the question list into an answer map with
 * ExamHelper, wraps it under the "answers" key and posts it for the exam id, then passes the
 * returned string to the activity's onSubmitSuccess. Both requests report back only through
 * callbacks after the call has returned, so the activity must be ready to receive results at any
 * later point.
 */
package cc.velnomex.kymeditation.business.exams.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.exam.ExamQue;
import cc.velnomex.kymeditation.bean.exam.ExamQuestionModel;
import cc.velnomex.kymeditation.business.exams.ExamProcessActivity;
import cc.velnomex.kymeditation.business.pagers.other.ExamHelper;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ExamProcessPresenter {
    private final ExamProcessActivity examProcessActivity;

    private ExamProcessPresenter(ExamProcessActivity examProcessActivity) {
        this.examProcessActivity = examProcessActivity;
    }

    public static ExamProcessPresenter newInstance(ExamProcessActivity examProcessActivity) {
        return new ExamProcessPresenter(examProcessActivity);
    }

    /**
     * The result arrives asynchronously. Failures show a toast only when not handled centrally, so
     * offline errors pass silently.
     */
    public void onRequestQuestionList(String examId) {
        ApiTransformer.onGetExamQuestions(examId, ExamQuestionModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<ExamQuestionModel>>() {
                    @Override
                    public void onNext(BaseEntity<ExamQuestionModel> data) {
                        ExamQuestionModel questionModel = data.getEntity();
                        onRequestQuestionSuccess(questionModel);
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Forwards the model unchanged, null included; the activity field is final, so the check only
     * guards against a null passed at construction.
     */
    private void onRequestQuestionSuccess(ExamQuestionModel questionModel) {
        if (examProcessActivity != null) {
            examProcessActivity.onRequestQuestionSuccess(questionModel);
        }
    }


    public void onExamFinish(String examId, List<ExamQue> questionList) {
        // StringUtils.isEmpty treats both null and "" as empty, so a missing exam id, or an empty
        // or null question list, skips the submission with no request and no callback.
        if (!StringUtils.isEmpty(examId) && !CollectionUtil.isEmpty(questionList)) {
            Map<String, Object> answerModels = ExamHelper.getStringObjectMap(questionList);
            Map<String, Object> map = new HashMap<>();
            // The request body nests the helper's map one level down, shaped as {"answers":
            // {...}}.
            map.put("answers", answerModels);
            ApiTransformer.onExamSubmit(examId, map,String.class).subscribe(new KYBaseObserver<BaseEntity<String>>() {
                @Override
                public void onNext(BaseEntity<String> data) {
                    if (examProcessActivity != null) {
                        // The server's reply is typed as a plain string and handed on to the
                        // activity without parsing.
                        String examDetail = data.getEntity();
                        examProcessActivity.onSubmitSuccess(examDetail);
                    }
                }

                @Override
                public void onHandleError(Throwable throwable, boolean callback) {
                    if (callback) {
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }
            });
        }
    }

}
