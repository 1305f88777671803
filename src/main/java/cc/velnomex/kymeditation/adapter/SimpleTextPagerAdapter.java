/*
 * Shows ten identical pages. Each one is inflated fresh from view_text with no data bound, and the
 * view itself serves as the page key.
 */
package cc.velnomex.kymeditation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cc.velnomex.kymeditation.R;

public class SimpleTextPagerAdapter extends PagerAdapter {
    private final Context mContext;


    public SimpleTextPagerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // The count is fixed, and the position never affects what a page shows.
        return 10;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated without attaching it, then added explicitly, because the pager
        // expects instantiateItem to do the adding.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_text, container, false);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
