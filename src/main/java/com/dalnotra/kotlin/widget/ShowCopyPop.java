/*
 * Shows a popup list of strings next to an anchor view and reports which row was tapped. The
 * constructor inflates the list once and builds a wrap-content PopupWindow; each show call swaps
 * in new rows and a new item listener before or after displaying it. A tap calls the callback with
 * the row position and dismisses. Any dismissal resets the optional background view vBg to
 * R.color.tra.
 */
package com.dalnotra.kotlin.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.dalnotra.kotlin.R;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ShowCopyPop {
    private Context cxt;
    private PopupWindow pop;
    private BaseRecyclerAdapter<String> adapter;
    private View anchor;
    private View vBg;

    public ShowCopyPop(Context mContext, final View vBg) {
        this.cxt = mContext;
        this.vBg = vBg;

        View view = LayoutInflater.from(cxt).inflate(R.layout.layout_pop_more, null);
        MRecyclerView rvList = view.findViewById(R.id.rv);
        adapter = new BaseRecyclerAdapter<String>(cxt) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_pop;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder helper, int position) {
                helper.setText(R.id.tv, mList.get(position));
                // Hides the divider on the last row only, so rows recycled from other positions
                // get it back.
                if (position == mList.size() - 1)
                    helper.setVisible(R.id.line, View.GONE);
                else helper.setVisible(R.id.line, View.VISIBLE);
            }
        };
        rvList.setAdapter(adapter);

        LinearLayout linearLayout = new LinearLayout(cxt);
        linearLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        pop = new PopupWindow(linearLayout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Outside touches are allowed to dismiss the window; the empty BitmapDrawable gives it a
        // non-null background.
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setViewBg();
            }
        });
    }

    public void show(List<String> listMoreArr, View anchor, final PopCallbacks popCallbacks) {
        // The default vertical offset is negative, pulling the popup 11dp up over the anchor's
        // bottom edge.
        show(listMoreArr, anchor, -cxt.getResources().getDimensionPixelSize(R.dimen.dp_11), popCallbacks);
    }

    public void show(List<String> listMoreArr, View anchor, final int offsetY, final PopCallbacks popCallbacks) {
        this.anchor = anchor;
        if (cxt == null || pop == null) {
            return;
        }
        // An exception while replacing the rows or showing is swallowed, and the item listener
        // below is still set.
        try {
            adapter.replaceList(listMoreArr);
            /**
             * pop show location problem
             * */
            pop.showAsDropDown(anchor, UIUtil.dip2px(cxt, 2), offsetY);
        } catch (Exception e) {

        }

        // Set on each call, replacing the previous listener, so the row callback always belongs to
        // the latest show.
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popCallbacks != null)
                    popCallbacks.onItemClick(position);
                dismiss();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    public void showAtLocation(List<String> listMoreArr, View anchor, int xoff,
                               final PopCallbacks popCallbacks) {
        this.anchor = anchor;
        if (cxt == null || pop == null) {
            return;
        }

        adapter.replaceList(listMoreArr);
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            if (popCallbacks != null)
                popCallbacks.onItemClick(position);
            dismiss();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        View v = pop.getContentView();
        // (1 << 30) - 1 is the largest size a MeasureSpec can hold, so AT_MOST measures the
        // content at its natural size before it is shown.
        v.measure(View.MeasureSpec.makeMeasureSpec((1 << 30) - 1,
                View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(
                (1 << 30) - 1, View.MeasureSpec.AT_MOST));

        /**
         * showAtLocation(View parent, int gravity, int x, int y)
         * x: The x location of anchor's origin  y: The y location of anchor's origin
         */
        pop.showAtLocation(anchor, Gravity.TOP | Gravity.START, location[0] - xoff,
                location[1] - v.getMeasuredHeight());
    }

    public void dismiss() {
        if (pop != null) pop.dismiss();
    }

    /**
     * Called from the dismiss listener, so every way the popup closes resets the background.
     */
    private void setViewBg() {
        if (vBg != null) vBg.setBackgroundColor(ContextCompat.getColor(cxt, R.color.tra));
    }

    public interface PopCallbacks {
        void onItemClick(int position);
    }
}
