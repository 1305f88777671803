/*
 * Reuses the single-select exercise list but sets type to the MULTI key before the parent's
 * initData runs.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import cc.velnomex.kymeditation.fennotra.enums.EExerciseTypeMode;

public class AddExerciseListFragment extends AddExerciseListSingleFragment {
    @Override
    protected void initData() {
        type = EExerciseTypeMode.MULTI.getKey();
        super.initData();
    }
}
