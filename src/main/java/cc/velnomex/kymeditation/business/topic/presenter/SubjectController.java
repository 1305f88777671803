/*
 * Fetches the list of subject genres for a SubjectFragment, then passes that list and its count
 * back through onRequestSubjectGenreFinish. Failures are swallowed without feedback, and a null
 * response entity produces no callback.
 */
package cc.velnomex.kymeditation.business.topic.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.subject.SubjectGenre;
import cc.velnomex.kymeditation.bean.subject.SubjectGenreModel;
import cc.velnomex.kymeditation.business.topic.SubjectFragment;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;

import java.util.List;

public class SubjectController {

    private final SubjectFragment subjectFragment;

    private SubjectController(SubjectFragment subjectFragment) {
        this.subjectFragment = subjectFragment;
    }

    /**
     * Each call creates a new controller bound to the given fragment; nothing is cached or shared.
     */
    public static SubjectController getInstance(SubjectFragment subjectFragment) {
        return new SubjectController(subjectFragment);
    }

    public void onRequestSubjectGenre() {
        ApiTransformer.getSubjectGenre(SubjectGenreModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<SubjectGenreModel>>() {
                    @Override
                    public void onNext(BaseEntity<SubjectGenreModel> t) {
                        SubjectGenreModel genreModel = t.getEntity();
                        onRequestSubjectGenreSuccess(genreModel);
                    }

                    // Errors are ignored completely, so the fragment is never told that the
                    // request failed.
                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {

                    }
                });
    }

    private void onRequestSubjectGenreSuccess(SubjectGenreModel genreModel) {
        if (genreModel != null) {
            // The model's count is passed on as the offset argument.
            int offset = genreModel.getCount();
            List<SubjectGenre> genreList = genreModel.getList();
            if (subjectFragment != null) {
                subjectFragment.onRequestSubjectGenreFinish(genreList, offset);
            }
        }
    }
}
