/*
 * Pages a list of items in a ViewPager. Each page's view is the root view of a BasePager item, and
 * instantiateItem returns that same view as the page key. setData swaps the list reference.
 */
package cc.velnomex.kymeditation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cc.velnomex.kymeditation.business.pagers.BasePager;

import java.util.List;

public class SimplePagerAdapter<T> extends PagerAdapter {

    private List<T> mPagers;
    private final Context mContext;

    public SimplePagerAdapter(Context mContext, List<T> mPagers) {
        this.mContext = mContext;
        this.mPagers = mPagers;
    }

    /**
     * Only the list reference is swapped here. The pager isn't notified, so a refresh has to be
     * requested separately for the change to show.
     */
    public void setData(List<T> mPagers) {
        this.mPagers = mPagers;
    }

    @Override
    public int getCount() {
        return mPagers == null ? 0 : mPagers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so a plain identity check matches a view
        // to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Only a BasePager item supplies a view, through getRootView.
        T baseCardPager = mPagers.get(position);
        View rootView = null;
        if (baseCardPager != null && baseCardPager instanceof BasePager) {
            rootView = ((BasePager) baseCardPager).getRootView();
        }
        container.addView(rootView);
        return rootView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view leaves the item in the list, so it can supply its view again later.
        container.removeView((View) object);
    }
}
