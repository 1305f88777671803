/*
 * Loads the user's starred exams page by page and toggles an exam's star from that list, passing
 * results back to the owning fragment. Each request builds its parameters, subscribes to an
 * ApiTransformer observable, and calls the fragment on success. Errors become a toast only when
 * the observer's callback flag is set. The fragment is fixed at creation, and every callback
 * checks it for null before use.
 */
package cc.velnomex.kymeditation.business.exams.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.home.Exam;
import cc.velnomex.kymeditation.bean.profile.MineExamList;
import cc.velnomex.kymeditation.bean.profile.MineExamPage;
import cc.velnomex.kymeditation.business.exams.ExamCollectionFragment;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 试题收藏Controller
 *
 */
public class ExamCollectionController {

    private final ExamCollectionFragment examCollectionFragment;

    private ExamCollectionController(ExamCollectionFragment examCollectionFragment) {
        this.examCollectionFragment = examCollectionFragment;
    }

    public static ExamCollectionController newInstance(ExamCollectionFragment examCollectionFragment) {
        return new ExamCollectionController(examCollectionFragment);
    }

    /**
     * 用户试题收藏列表
     */
    public void onRequestExamCollection(final boolean isRefresh, int offset) {
        // Only the paging offset is sent; isRefresh is passed through unchanged to the fragment's
        // callback.
        Map<String, String> params = new HashMap<>();
        params.put("offset", String.valueOf(offset));

        ApiTransformer.getStarExams(params, MineExamPage.class)
                .subscribe(new KYBaseObserver<BaseEntity<MineExamPage>>() {
                    @Override
                    public void onNext(BaseEntity<MineExamPage> entity) {
                        // A null entity is dropped silently, so the fragment gets no callback for
                        // this request.
                        if (entity == null) {
                            return;
                        }
                        onRequestExamDoneSuccess(isRefresh, entity);
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        // Errors are toasted only when not handled centrally, so offline failures
                        // stay silent.
                        if (callback) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }

    private void onRequestExamDoneSuccess(boolean isRefresh, BaseEntity<MineExamPage> entity) {
        if (entity == null) {
            return;
        }

        // Passes the page's count and list to the fragment as they are, without checking either
        // for null.
        MineExamPage examPage = entity.getEntity();
        int count = examPage.getCount();
        List<MineExamList> models = examPage.getList();
       if (examCollectionFragment != null) {
           examCollectionFragment.onRequestExamDoneSuccess(isRefresh, models, count);
       }
    }

    /**
     * 取消收藏
     */
    public void doCollectionCancel(final MineExamList collectionModel, final int position) {
        if (collectionModel == null) {
            return;
        }
        Exam examModel = collectionModel.getExam();
        // A collection entry without an exam sends nothing and gives no feedback.
        if (examModel != null) {
            String examId = examModel.getId();
            // The request type flips the current flag: an exam with is_star 1 is sent as unstar,
            // and any other value as star, e.g. is_star 0 sends star.
            String type = examModel.getIs_star() == 1 ? "unstar" : "star";
            ApiTransformer.onExamtStar(examId, String.class, type)
                    .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                        @Override
                        public void onNext(BaseEntity<String> entity) {
                            // Success only reports the entry and its list position back; the
                            // response body is not read.
                            if (examCollectionFragment != null) {
                                examCollectionFragment.onUnStarSuccess(collectionModel, position);
                            }
                        }

                        @Override
                        public void onHandleError(Throwable e, boolean callback) {
                            if (callback) {
                                ToastUtils.showShort(e.getMessage());
                            }
                        }
                    });
        }

    }

}
