/*
 * Holds a SubjectCollectionActivity reference and can only be created through newInstance. It has
 * no other behavior.
 */
package cc.velnomex.kymeditation.business.profile.presenter;

import cc.velnomex.kymeditation.business.profile.SubjectCollectionActivity;

public class CollectionPresenter {

    private final SubjectCollectionActivity subjectCollectionActivity;

    /**
     * The constructor is private, so newInstance is the only way to build one.
     */
    private CollectionPresenter(SubjectCollectionActivity subjectCollectionActivity) {
        this.subjectCollectionActivity = subjectCollectionActivity;
    }

    public static CollectionPresenter newInstance(SubjectCollectionActivity activity) {
        return new CollectionPresenter(activity);
    }

}
