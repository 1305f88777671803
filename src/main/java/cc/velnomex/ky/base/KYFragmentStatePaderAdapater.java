/*
 * Serves a list of fragments, and optionally a parallel list of tab titles, to a ViewPager through
 * FragmentStatePagerAdapter, with destroyItem left empty so pages are not removed.
 */
package cc.velnomex.ky.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class KYFragmentStatePaderAdapater extends FragmentStatePagerAdapter {

    /**
     * Held by reference, not copied, so getItem and getCount see the list as it is at call time.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * Stays null when the two-argument constructor is used; getPageTitle reads it at the same
     * index as mFragments.
     */
    private ArrayList<String> mTabTitles;

    public KYFragmentStatePaderAdapater(@NonNull FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    public KYFragmentStatePaderAdapater(@NonNull FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> tabTitles) {
        super(fm);
        mFragments = fragments;
        mTabTitles = tabTitles;
    }

    // Pages are intentionally never destroyed.
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitles.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list reports zero pages instead of failing.
        if (mFragments == null) {
            return 0;
        }
        return mFragments.size();
    }

}
