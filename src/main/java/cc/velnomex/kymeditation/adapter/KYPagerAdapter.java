/*
 * Feeds a ViewPager with plain views taken from a list of items, where each item that is a
 * FragmentPager gives its root view as the page. instantiateItem returns that view itself as the
 * page key. That is why isViewFromObject compares by identity and destroyItem can cast the key
 * back to a View to remove it from the container.
 */
package cc.velnomex.kymeditation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cc.velnomex.kymeditation.business.pagers.FragmentPager;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class KYPagerAdapter<T> extends PagerAdapter {

    private List<T> mPagers;
    private final Context mContext;

    public KYPagerAdapter(Context context, List<T> pagers) {
        this.mContext = context;
        this.mPagers = pagers;
    }

    public void setData(List<T> pagers) {
        // Only the list reference changes; the pager picks up the new list after
        // notifyDataSetChanged.
        mPagers = pagers;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager.
        return mPagers == null ? 0 : mPagers.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        T t = mPagers.get(position);
        View rootView = null;
        if (t instanceof FragmentPager) {
            FragmentPager fragmentPager = (FragmentPager) t;
            rootView = fragmentPager.getRootView();
        }
        container.addView(rootView);
        return rootView;
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        container.removeView((View) object);
    }


}
