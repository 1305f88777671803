/*
 * Loads pages of subjects that belong to one genre for a SubjectTagFragment. onRequestSubjectList
 * sends the genre id and offset. On success the page's list and count go back to the fragment
 * together with the refresh flag. Failures end in onHandleError instead of a fragment callback.
 */
package cc.velnomex.kymeditation.business.topic.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.subject.SubjectModel;
import cc.velnomex.kymeditation.bean.subject.SubjectPageModel;
import cc.velnomex.kymeditation.business.topic.SubjectTagFragment;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubjectTagController {

    private final SubjectTagFragment subjectTagFragment;

    private SubjectTagController(SubjectTagFragment subjectTagFragment) {
        this.subjectTagFragment = subjectTagFragment;
    }

    /**
     * Each call creates a new controller bound to the given fragment.
     */
    public static SubjectTagController newInstance(SubjectTagFragment subjectTagFragment) {
        return new SubjectTagController(subjectTagFragment);
    }

    /**
     * genreId and offset are put into the map unchanged, and isRefresh is only carried through to
     * the fragment callback.
     */
    public void onRequestSubjectList(boolean isRefresh, String genreId, String offset) {
        Map<String, String> params = new HashMap<>();
        params.put("genre_id", genreId);
        params.put("offset", offset);
        ApiTransformer.getSubjectList(params, SubjectPageModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<SubjectPageModel>>() {
                    @Override
                    public void onNext(BaseEntity<SubjectPageModel> t) {
                        SubjectPageModel pageModel = t.getEntity();
                        onRequestSuccess(isRefresh, pageModel);
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        // Only errors not handled centrally are toasted; others give no feedback
                        // and no fragment callback.
                        if (callback) {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * pageModel is read without a null check, while the fragment reference is checked; the page's
     * count is passed to the fragment as its offset argument.
     */
    private void onRequestSuccess(boolean isRefresh, SubjectPageModel pageModel) {
        if (subjectTagFragment != null) {
            List<SubjectModel> dataList = pageModel.getList();
            int offset = pageModel.getCount();
            subjectTagFragment.onRequestFinish(isRefresh, dataList, offset);
        }
    }
}
