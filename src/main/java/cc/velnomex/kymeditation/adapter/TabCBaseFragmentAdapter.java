/*
 * Feeds fragments from a list to a FragmentStatePagerAdapter, with optional tab titles matched by
 * index. setmFragments swaps the list and refreshes the pager. clear empties the current list in
 * place without refreshing.
 */
package cc.velnomex.kymeditation.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dalnotra.kotlin.utils.CollectionUtil;

import java.util.List;

public class
TabCBaseFragmentAdapter extends FragmentStatePagerAdapter {
    private List<String> mTabTitles;
    private List<? extends Fragment> mFragments;

    public TabCBaseFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    public TabCBaseFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> tabTitles) {
        super(fragmentManager);
        this.mFragments = fragments;
        this.mTabTitles = tabTitles;
    }

    /**
     * The superclass is not called, so a page leaving the window neither removes its fragment nor
     * saves its state.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    /**
     * This clears the very list passed in, so any other holder of that reference sees it emptied.
     * The pager is not notified here.
     */
    public void clear(){
        if (!CollectionUtil.isEmpty(mFragments)){
            mFragments.clear();
        }
    }


    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched to fragments by index, and only the three-argument constructor sets
        // them.
        return mTabTitles.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list reports zero pages.
        return mFragments == null ? 0 : mFragments.size();
    }

    /**
     * 设置新集合数据并刷新适配器
     * @param mFragments
     */
    public void setmFragments(List<? extends Fragment> mFragments) {
        // notifyDataSetChanged makes the pager query getCount and its items again for the new
        // list.
        this.mFragments = mFragments;
        notifyDataSetChanged();
    }
}
