/*
 * Builds a horizontally scrolling tab strip from a list of items, with one inflated tab per item
 * added to an inner LinearLayout. init(list) fills titles, fls and sizes in step, where sizes
 * holds the running estimate of each tab's right edge. setTab blends the title sizes of the
 * current and next tab by a paging fraction, and showLine moves the underline to one tab. getX
 * turns the stored widths into a scroll offset that centres a tab. Clicks and added items are
 * reported through the Back callback.
 */
package com.dalnotra.kotlin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalnotra.kotlin.R;
import com.dalnotra.kotlin.commom.bean.SubjectgenreBean;
import com.dalnotra.kotlin.utils.KYClickListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CTabView extends HorizontalScrollView {
    private final Context cxt;

    private TextView tv;

    private final int unSelectTextSize;
    private final int selectTextSize;

    private View line;
    /**
     * fls, titles and sizes are parallel lists indexed by tab position, and init(list) refills all
     * three together.
     */
    private ArrayList<FrameLayout> fls = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Float> sizes = new ArrayList<>();
    private LinearLayout ll;

    private boolean isSelect = false;

    public ArrayList<FrameLayout> getFls() {
        return fls;
    }

    public ArrayList<String> getTitles() {
        return titles;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public interface Back {
        void click(int index);

        void addView(String val);
    }

    private Back back;
    /**
     * Padding added to each measured title width when estimating tab widths.
     */
    private int dp22;

    public void setBack(Back back) {
        this.back = back;
    }

    public CTabView(Context context) {
        this(context, null);
    }

    public CTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dp22 = context.getResources().getDimensionPixelOffset(R.dimen.dp_22);

        cxt = context;
        // init only inflates the container and does not read the text sizes, so it can run before
        // those final fields are assigned below.
        init();

        unSelectTextSize = context.getResources().getDimensionPixelOffset(R.dimen.dp_15);
        selectTextSize = context.getResources().getDimensionPixelOffset(R.dimen.dp_18);
    }

    private void init() {
        View inflate = LayoutInflater.from(cxt).inflate(R.layout.view_tab,
                this,
                false);
        ll = inflate.findViewById(R.id.ll);

        addView(inflate);
    }

    /**
     * Restores the last current title to the unselected size, then interpolates. With sizes of 45
     * and 54 px and an alpha of 0.4, the offset is 3.6: the current tab gets 50.4 px and the next
     * gets 48.6 px. The position must be a valid index into fls.
     */
    public void setTab(int position, Float alpha) {
        if (tv != null) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectTextSize);
            tv.setTextColor(ContextCompat.getColor(cxt, R.color.c40));
        }
        TextView currentTv = fls.get(position).findViewById(R.id.tv);

        float offset = (selectTextSize - unSelectTextSize) * alpha;
        currentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize - offset);
        currentTv.setTextColor(ContextCompat.getColor(cxt, R.color.c000000));

        tv = currentTv;

        // The last tab has no right-hand neighbour to grow.
        if (position >= fls.size() - 1) {
            return;
        }
        TextView textView = fls.get(position + 1).findViewById(R.id.tv);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, offset + unSelectTextSize);
        textView.setTextColor(ContextCompat.getColor(cxt, R.color.c40));
    }

    /**
     * Only one underline is visible at a time; the previously shown one is hidden first.
     */
    public void showLine(int position) {
        if (line != null) {
            line.setVisibility(View.GONE);
        }
        line = fls.get(position).findViewById(R.id.line);
        line.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces all tabs with the items in the list. Each item's id is reported through addView
     * before its tab is inflated.
     */
    public void init(List<SubjectgenreBean.ResultBean.ListBean> list) {
        titles.clear();
        ll.removeAllViews();
        fls.clear();
        sizes.clear();

        float total = 0;

        for (SubjectgenreBean.ResultBean.ListBean listBean : list) {
            titles.add(listBean.getTitle());

            if (back != null) {
                back.addView("" + listBean.getId());
            }

            View inflate = LayoutInflater.from(cxt).inflate(R.layout.layout_topic_tab,
                    null);

            FrameLayout fl = inflate.findViewById(R.id.fl);
            TextView tv = inflate.findViewById(R.id.tv);
            tv.setText(listBean.getTitle());

            tv.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    if (back != null) {
                        // The position comes from indexOf, so it is the first element equal to
                        // this item.
                        back.click(list.indexOf(listBean));
                    }
                }
            });
            // Running total. For example, titles measuring 60 and 80 px with dp22 at 66 px give
            // sizes of 126 and 272.
            total += tv.getPaint().measureText(listBean.getTitle()) + dp22;
            sizes.add(total);

            // The tag is the 1-based tab number.
            tv.setTag(sizes.size() + "");
            fls.add(fl);
            ll.addView(inflate);
        }

    }

    /**
     * Returns how far to scroll so the tab's centre sits at the middle of the screen, computed as
     * right edge minus half the screen minus half the tab width. For example, with a right edge of
     * 900, a width of 150 and a 1080 px screen, the result is 900 − 540 − 75 = 285. Negative
     * results are clamped to 0, for tabs near the start.
     */
    public int getX(int position) {
        float left = 0;
        if (position > 0) {
            left = sizes.get(position - 1);
        }
        float right = sizes.get(position);
        float width = sizes.get(position) - left;
        float itemX_half = width / 2;
        float offset_to_center = right - UIUtil.getScreenWidth(cxt) / 2 - itemX_half;
        offset_to_center = offset_to_center < 0 ? 0 : offset_to_center;

        return (int) offset_to_center;
    }
}
