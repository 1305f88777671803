/*
 * Holds the exam activity given to getInstance in a final field and offers no other behaviour;
 * each getInstance call returns a new presenter.
 */
package cc.velnomex.kymeditation.business.profile.presenter;

import cc.velnomex.kymeditation.business.profile.MineExamActivity;

/**
 * 我的測試界面
 */
public class MineExamPresenter {


    private final MineExamActivity mineExamActivity;

    private MineExamPresenter(MineExamActivity mineExamActivity) {
        this.mineExamActivity = mineExamActivity;
    }

    public static MineExamPresenter getInstance(MineExamActivity mineExamActivity) {
        return new MineExamPresenter(mineExamActivity);
    }

}
