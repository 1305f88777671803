/*
 * Shows one list of the user's exams, chosen by a string under KEY_FRAGMENT_TYPE in the bundle
 * given to initData, with the unfinished list as the fallback. initData picks the fragment and the
 * toolbar title. It then hands both to switchFragment, which either reuses a fragment already
 * registered under the same tag or adds the new one into R.id.fl_fragment, and commits
 * synchronously. The other lifecycle hooks are empty.
 */
package cc.velnomex.kymeditation.business.profile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.profile.fragments.MineExamFinishFragment;
import cc.velnomex.kymeditation.business.profile.fragments.MineExamFragment;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;

public class MineExamActivity extends CBaseAct {
    /**
     * Bundle key whose value is one of the three FRAGMENT_ constants; that value is also used as
     * the fragment tag in switchFragment.
     */
    public static final String KEY_FRAGMENT_TYPE = "KEY_FRAGMENT_TYPE";
    public static final String FRAGMENT_FINISH = "FRAGMENT_FINISH";
    public static final String FRAGMENT_UNFINISH = "FRAGMENT_UNFINISH";
    public static final String FRAGMENT_COLLECT = "FRAGMENT_COLLECT";
    /**
     * Set by initData, and replaced by switchFragment when a fragment with the same tag already
     * exists.
     */
    Fragment tempFragment;

    @Override
    public void initData(Bundle bundle) {
        String fragmentType = FRAGMENT_UNFINISH;
        // With no bundle, or no string under the key, the unfinished list is shown.
        if (bundle != null)
            fragmentType = bundle.getString(KEY_FRAGMENT_TYPE, FRAGMENT_UNFINISH);
        // Each case passes a different one-character argument to the fragment factory.
        switch (fragmentType) {
            case FRAGMENT_FINISH:
                tempFragment = MineExamFinishFragment.newInstance("1");
                cToolbar.initWhiteHead("已完成测评");
                break;
            case FRAGMENT_UNFINISH:
                tempFragment = MineExamFragment.newInstance("2");
                cToolbar.initWhiteHead("未完成测评");
                break;
            // The collect case reuses the unfinished fragment class with another argument and sets
            // no toolbar title.
            case FRAGMENT_COLLECT:
                tempFragment = MineExamFragment.newInstance("0");
                break;
        }
        switchFragment(tempFragment,fragmentType);
    }

    private void switchFragment(Fragment fragment,String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looking the tag up first avoids adding a second copy when the fragment manager already
        // holds one, for example after the activity is recreated and its fragments are restored.
        Fragment existing = fragmentManager.findFragmentByTag(tag);
        if (existing != null) {
            fragment = existing;
            tempFragment = existing;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Adding a fragment that is already added throws IllegalStateException, so add runs only
        // for a new instance; show runs in both cases.
        if (!fragment.isAdded()) {
            transaction.add(R.id.fl_fragment, fragment, tag);
        }
        transaction.show(fragment);
        // commitNow applies the transaction before initData returns, so the fragment is in the
        // layout right away.
        transaction.commitNow();
    }

    @Override
    public void initView() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_mine_exam;
    }

    @Override
    public void initListener() {

    }
}
