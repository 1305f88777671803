/*
 * Pages a fixed list of FlutterBoostFragment instances through a FragmentStatePagerAdapter, with
 * optional titles matched by index. The list field is final, so the set of pages is chosen at
 * construction.
 */
package cc.velnomex.kymeditation.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.idlefish.flutterboost.containers.FlutterBoostFragment;

import java.util.List;

public class
TabCBaseFragmentAdapter2 extends FragmentStatePagerAdapter {
    private List<String> mTabTitles;
    private final List<FlutterBoostFragment> mFragments;

    public TabCBaseFragmentAdapter2(FragmentManager fm, List<FlutterBoostFragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    public TabCBaseFragmentAdapter2(FragmentManager fragmentManager, List<FlutterBoostFragment> fragments, List<String> tabTitles) {
        super(fragmentManager);
        this.mFragments = fragments;
        this.mTabTitles = tabTitles;
    }

    /**
     * Leaving the method empty skips the superclass, so departing pages keep their fragments and
     * no state is saved for them.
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
        // Titles are set only by the three-argument constructor and are read by fragment index.
        return mTabTitles.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mFragments == null ? 0 : mFragments.size();
    }
}
