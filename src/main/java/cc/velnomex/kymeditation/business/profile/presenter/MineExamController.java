/*
 * Loads the three exam lists of the exam fragment and toggles an exam's star. requestExamUnDone
 * and requestExamDone call getMineExams with is_finish "2" and "1", requestExamStar calls
 * getStarExams without it, and all three pass the page to onRequestExamDoneSuccess with a tag
 * ("2", "1" or "0") that the fragment receives alongside the list and count. Every list failure
 * stops the fragment's refresh indicator. The fragment is fixed at construction through
 * getInstance.
 */
package cc.velnomex.kymeditation.business.profile.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.home.Exam;
import cc.velnomex.kymeditation.bean.profile.MineExamList;
import cc.velnomex.kymeditation.bean.profile.MineExamPage;
import cc.velnomex.kymeditation.business.profile.fragments.MineExamFragment;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineExamController {


    private final MineExamFragment mineExamFragment;

    private MineExamController(MineExamFragment examPage) {
        this.mineExamFragment = examPage;
    }

    public static MineExamController getInstance(MineExamFragment examPage) {
        return new MineExamController(examPage);
    }

    /**
     * 我的测试：全部
     *
     * @param isRefresh
     * @param offset
     */
    public void requestExamUnDone(boolean isRefresh, int offset) {
        Map<String, String> params = new HashMap<>(4);
        params.put("offset", String.valueOf(offset));
        // The same value is passed on as the tag in onNext, so the fragment can match the result
        // to the request that produced it.
        params.put("is_finish", "2");

        ApiTransformer.getMineExams(params, MineExamPage.class).subscribe(new KYBaseObserver<BaseEntity<MineExamPage>>() {
            @Override
            public void onNext(BaseEntity<MineExamPage> mineExamPageBaseEntity) {
                if (mineExamPageBaseEntity != null) {
                    onRequestExamDoneSuccess(isRefresh, mineExamPageBaseEntity, "2");
                }
            }

            // The refresh indicator stops on any error, but a toast appears only for errors not
            // handled centrally.
            @Override
            public void onHandleError(Throwable e, boolean callback) {
                mineExamFragment.finishRefresh();
                if (callback) ToastUtils.showShort(e.getMessage());

            }
        });
    }



    /**
     * 我的測試：已完成
     *
     * @param isRefresh
     * @param offset
     */
    public void requestExamDone(boolean isRefresh, int offset) {
        Map<String, String> params = new HashMap<>(4);
        params.put("offset", String.valueOf(offset));
        params.put("is_finish", "1");

        ApiTransformer.getMineExams(params, MineExamPage.class).subscribe(new KYBaseObserver<BaseEntity<MineExamPage>>() {
            @Override
            public void onNext(BaseEntity<MineExamPage> mineExamPageBaseEntity) {
                if (mineExamPageBaseEntity != null) {
                    // Tag "1" matches the is_finish value sent above.
                    onRequestExamDoneSuccess(isRefresh, mineExamPageBaseEntity, "1");
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                mineExamFragment.finishRefresh();
                if (callback) ToastUtils.showShort(e.getMessage());

            }
        });
    }


    /**
     * Shared by all three list requests; isFinish only labels the result and is not read here, and
     * the fragment gets the list and the int count unchanged.
     */
    private void onRequestExamDoneSuccess(boolean isRefresh, BaseEntity<MineExamPage> mineExamPageBaseEntity, String isFinish) {
        if (mineExamPageBaseEntity == null) return;
        MineExamPage mineExamPage = mineExamPageBaseEntity.getEntity();
        int count = mineExamPage.getCount();
        List<MineExamList> list = mineExamPage.getList();
        if (mineExamFragment != null)
            mineExamFragment.onRequestExamDoneSuccess(isRefresh, list, count, isFinish);
    }


    /**
     * 我的测试：已收藏
     *
     * @param isRefresh
     * @param offset
     */
    public void requestExamStar(boolean isRefresh, int offset) {
        Map<String, String> params = new HashMap<>(4);
        // Only the offset is sent; the starred list has no finish filter.
        params.put("offset", String.valueOf(offset));

        ApiTransformer.getStarExams(params, MineExamPage.class).subscribe(new KYBaseObserver<BaseEntity<MineExamPage>>() {
            @Override
            public void onNext(BaseEntity<MineExamPage> mineExamPageBaseEntity) {
                if (mineExamPageBaseEntity != null) {
                    // getStarExams takes no is_finish, so "0" is a tag used only on the client.
                    onRequestExamDoneSuccess(isRefresh, mineExamPageBaseEntity, "0");
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                mineExamFragment.finishRefresh();
                if (callback) ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * The guards return quietly when the item or its exam is missing, so no request is sent.
     */
    public void doCollectionCancel(final MineExamList mineExamList, final int position) {
        if (mineExamList == null) return;
        Exam exam = mineExamList.getExam();
        if (exam == null) return;
        // The exam id is sent as sn.
        String sn = exam.getId();
        // The action is chosen from the exam's current state: is_star 1 sends "unstar", any other
        // value sends "star".
        String type = exam.getIs_star() == 1 ? "unstar" : "star";
        ApiTransformer.onExamtStar(sn, String.class, type).subscribe(new KYBaseObserver<BaseEntity<String>>() {
            @Override
            public void onNext(BaseEntity<String> s) {
                // Any non-null response counts as success and passes the caller's item and
                // position to onUnStarSuccess; is_star on the local exam is left as it was.
                if (s != null) {
                    mineExamFragment.onUnStarSuccess(mineExamList, position);
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                if (callback) ToastUtils.showShort(e.getMessage());
            }
        });

    }

}
