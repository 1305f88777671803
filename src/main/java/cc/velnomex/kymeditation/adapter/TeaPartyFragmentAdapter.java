/*
 * Serves a fixed list of CBaseFragment pages to a FragmentStatePagerAdapter, with optional titles
 * matched by index. The list is final and comes from whichever constructor is used.
 */
package cc.velnomex.kymeditation.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;

import java.util.List;

public class TeaPartyFragmentAdapter extends FragmentStatePagerAdapter {
    private List<String> mTabTitles;
    private final List<CBaseFragment> mFragments;

    public TeaPartyFragmentAdapter(FragmentManager fm, List<CBaseFragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    public TeaPartyFragmentAdapter(FragmentManager fragmentManager, List<CBaseFragment> fragments, List<String> tabTitles) {
        super(fragmentManager);
        this.mFragments = fragments;
        this.mTabTitles = tabTitles;
    }

    /**
     * The superclass is not called, so pages that leave the window keep their fragments and their
     * state is not saved.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }



    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come only from the three-argument constructor and line up with fragments by
        // index.
        return mTabTitles.get(position);
    }

    @Override
    public int getCount() {
        // Returns zero pages when the fragment list is null.
        return mFragments == null ? 0 : mFragments.size();
    }
}
