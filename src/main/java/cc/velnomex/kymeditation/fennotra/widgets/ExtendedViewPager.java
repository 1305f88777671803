package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * The pager of the picture viewer; it keeps a "page/count" label up to date as the pages change.
 */
public class ExtendedViewPager extends ViewPager {
    private TextView countView;
    private List<String> urls;

    public ExtendedViewPager(Context context) {
        super(context);
        init();
    }

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCount(position);
            }
        });
    }

    /**
     * tv shows the 1-based number of the page at pos and the count of urls; it stays empty for a
     * single picture.
     */
    public void setPageCount(TextView tv, List<String> urls, int pos) {
        this.countView = tv;
        this.urls = urls;
        showCount(pos);
    }

    private void showCount(int position) {
        if (countView == null || urls == null) {
            return;
        }
        if (urls.size() <= 1) {
            countView.setText("");
        } else {
            countView.setText(String.format("%s/%s", position + 1, urls.size()));
        }
    }
}
