/*
 * Loads the current user's subjects page by page for a MineSubjectFragment. onRequestSubjectList
 * sends the paging offset. On success the page's list and count are handed back to the fragment
 * together with the refresh flag. On failure a toast is shown only when the observer flags the
 * error for display, and the fragment gets no callback.
 */
package cc.velnomex.kymeditation.business.topic.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.subject.SubjectModel;
import cc.velnomex.kymeditation.bean.subject.SubjectPageModel;
import cc.velnomex.kymeditation.business.topic.MineSubjectFragment;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineSubjectController {

    private final MineSubjectFragment subjectTagFragment;

    private MineSubjectController(MineSubjectFragment subjectTagFragment) {
        this.subjectTagFragment = subjectTagFragment;
    }

    /**
     * Each call builds a new controller bound to the given fragment.
     */
    public static MineSubjectController newInstance(MineSubjectFragment subjectTagFragment) {
        return new MineSubjectController(subjectTagFragment);
    }

    /**
     * offset is sent unchanged as a string; isRefresh is only carried through so the fragment can
     * tell a refresh from a later page.
     */
    public void onRequestSubjectList(boolean isRefresh, String offset) {
        Map<String, String> params = new HashMap<>();
        params.put("offset", offset);
        ApiTransformer.onGetMineSubject(params, SubjectPageModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<SubjectPageModel>>() {
                    @Override
                    public void onNext(BaseEntity<SubjectPageModel> t) {
                        SubjectPageModel pageModel = t.getEntity();
                        onRequestSuccess(isRefresh, pageModel);
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }
                });
    }

    private void onRequestSuccess(boolean isRefresh, SubjectPageModel pageModel) {
        // A null page body is dropped without a callback, as is a missing fragment.
        if (subjectTagFragment != null && pageModel != null) {
            List<SubjectModel> dataList = pageModel.getList();
            // The page's count is handed to the fragment as its offset argument.
            int offset = pageModel.getCount();
            subjectTagFragment.onRequestFinish(isRefresh, dataList, offset);
        }
    }
}
