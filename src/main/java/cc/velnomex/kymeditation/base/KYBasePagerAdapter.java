/*
 * Generic ViewPager adapter holding the caller's list, with page creation and removal left to
 * subclasses.
 */
package cc.velnomex.kymeditation.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class KYBasePagerAdapter<T> extends PagerAdapter {
    protected String TAG;
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> datas;

    public KYBasePagerAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setData(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return this.datas;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return this.datas == null ? 0 : datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison, so instantiateItem in a subclass is expected to return the page
        // view itself as its key.
        return view == object;
    }
}
