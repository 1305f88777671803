/*
 * Pages a list of fragments in a ViewPager, with optional tab titles taken from the three-argument
 * constructor. The page count follows the fragment list, and a null list gives zero pages.
 */
package cc.velnomex.kymeditation.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CollectFragmentAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> mFragments;
    private List<String> mTabTitles;

    public CollectFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }
    public CollectFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> tabTitles) {
        super(fm);
        this.mFragments = fragments;
        this.mTabTitles = tabTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by the same index as the fragments, so there must be one title per page
        // and the titles list must have been given.
        return mTabTitles.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }



    /**
     * With no super call, FragmentStatePagerAdapter never removes the fragment or saves its state
     * when the page moves out of range.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages are intentionally kept alive.
    }
}
