/*
 * Shows a dropdown menu of strings next to an anchor and reports which row was tapped. The
 * constructor builds the popup and its recycler adapter once, so one instance can be shown
 * repeatedly. Each show replaces the rows, displays the popup and installs a click listener. That
 * listener calls the given PopCallbacks, dismisses, and forwards the click to SensorsData
 * tracking. When the popup closes for any reason, vBg's background is set to R.color.tra and
 * listAdapter is refreshed.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;

import com.dalnotra.kotlin.utils.MeasureUtil;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ShowPop {
    /**
     * Optional view whose background is reset on dismiss; when it is null, listAdapter is not
     * refreshed either.
     */
    private final View vBg;
    private View anchor;
    private final Context cxt;
    private final PopupWindow pop;
    private PopCallbacks popCallbacks;
    private BaseRecyclerAdapter<String> adapter = null;
    private final BaseRecyclerAdapter listAdapter;

    public interface PopCallbacks {
        void onItemClick(int position);
    }

    @SuppressLint("ClickableViewAccessibility")
    public ShowPop(Context cxt, View vBg, BaseRecyclerAdapter listAdapter) {
        this.cxt = cxt;
        this.listAdapter = listAdapter;
        this.vBg = vBg;
        View v = LayoutInflater.from(cxt).inflate(R.layout.layout_pop_more, null);
        MRecyclerView recyclerView = v.findViewById(R.id.rv);
        adapter = new BaseRecyclerAdapter<String>(cxt) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                holder.setText(R.id.tv, mList.get(position));
                if (position == mList.size() - 1) {
                    holder.setVisible(R.id.line, View.GONE);
                } else {
                    holder.setVisible(R.id.line, View.VISIBLE);
                }
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_pop;
            }
        };
        recyclerView.setAdapter(adapter);
        // Wrapping the menu in a LinearLayout gives it a 10 dp right margin inside the popup's
        // content.
        LinearLayout ll = new LinearLayout(cxt);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = UIUtil.dip2px(cxt, 10);
        ll.addView(v, params);
        pop = new PopupWindow(ll, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pop.setAnimationStyle(R.style.PopupWindowAnimation);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setViewBg();
            }
        });
    }

    /**
     * Opens 6 dp right of the anchor's left edge and 40 dp above its bottom edge. Any exception
     * while measuring, filling or showing is swallowed, and the click listener is still installed
     * afterwards.
     */
    public void show(List<String> data, View anchor, PopCallbacks popCallbacks) {
        this.anchor = anchor;
        if (cxt == null || pop == null) {
            return;
        }
        try {
            MeasureUtil.getHeight(anchor);
            adapter.replaceList(data);
            pop.showAsDropDown(anchor, UIUtil.dip2px(cxt, 6), -UIUtil.dip2px(cxt, 40));
        } catch (Exception e) {
        }
        // The listener captures this call's popCallbacks argument and is replaced on each show, so
        // taps report to the most recent caller.
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popCallbacks != null) {
                    popCallbacks.onItemClick(position);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    /**
     * Does nothing if pop is null; otherwise dismissing triggers setViewBg through the dismiss
     * listener.
     */
    public void dismiss() {
        if (pop == null) {
            return;
        }
        pop.dismiss();
    }

    private void setViewBg() {
        if (vBg != null) {
            vBg.setBackgroundColor(ContextCompat.getColor(cxt, R.color.tra));
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
        }
    }
}
