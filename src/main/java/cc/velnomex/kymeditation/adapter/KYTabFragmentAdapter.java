/*
 * Pages a list of BlankFragment instances in a ViewPager, with optional tab titles from the
 * three-argument constructor. getItem returns the fragment at the position, getCount follows the
 * list size and is zero for a null list, and getPageTitle reads the titles by the same position.
 */
package cc.velnomex.kymeditation.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cc.velnomex.kymeditation.business.profile.fragments.BlankFragment;

import java.util.List;

public class KYTabFragmentAdapter extends FragmentStatePagerAdapter {

    private final List<BlankFragment> mFragments;
    private List<String> mTabTitles;


    public KYTabFragmentAdapter(@NonNull FragmentManager fm, List<BlankFragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }


    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    public KYTabFragmentAdapter(@NonNull FragmentManager fm, List<BlankFragment> fragments, List<String> tabTitles) {
        super(fm);
        this.mFragments = fragments;
        mTabTitles = tabTitles;
    }

    /**
     * The empty override skips the base class removal and state saving, so each BlankFragment
     * stays attached once it is created.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages are intentionally kept alive.
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Needs the titles list with one entry per fragment; the two-argument constructor leaves
        // it unset.
        return mTabTitles.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
