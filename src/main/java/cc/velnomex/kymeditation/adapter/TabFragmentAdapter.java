/*
 * Serves a fixed list of BaseFragment pages to a FragmentStatePagerAdapter, with optional titles
 * matched by index. The list reference is final and is set once by either constructor.
 */
package cc.velnomex.kymeditation.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cc.velnomex.kymeditation.base.BaseFragment;

import java.util.List;

public class TabFragmentAdapter extends FragmentStatePagerAdapter {
    private List<String> mTabTitles;
    private final List<BaseFragment> mFragments;

    public TabFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    public TabFragmentAdapter(FragmentManager fragmentManager, List<BaseFragment> fragments, List<String> tabTitles) {
        super(fragmentManager);
        this.mFragments = fragments;
        this.mTabTitles = tabTitles;
    }

    /**
     * Without a call to super, a page that leaves the window is neither removed nor has its
     * fragment state saved.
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
        // The title at a position belongs to the fragment at the same index. Only the
        // three-argument constructor supplies the list.
        return mTabTitles.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list yields zero pages.
        return mFragments == null ? 0 : mFragments.size();
    }
}
