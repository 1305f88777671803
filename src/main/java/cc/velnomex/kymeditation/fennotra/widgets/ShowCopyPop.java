/*
 * Shows a list of strings in a dropdown popup below an anchor view and reports which row the user
 * tapped. The constructor inflates a RecyclerView whose adapter draws a divider under every row
 * except the last. It wraps that view in a PopupWindow. On every dismissal it resets a
 * caller-supplied background view to a colour resource. show swaps in the new list, opens the
 * popup offset from the anchor, and registers a click listener that passes the position to the
 * callbacks and then closes the popup.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ShowCopyPop {
    /**
     * A single adapter is reused across show calls. Each call replaces its list instead of
     * creating a new adapter.
     */
    private BaseRecyclerAdapter<String> adapter = null;
    private PopCallbacks popCallbacks;
    private PopupWindow pop;
    private Context cxt;
    private View vBg;
    private View anchor;


    public ShowCopyPop(Context cxt, View vBg) {
        this.cxt = cxt;
        this.vBg = vBg;
        View contentView = LayoutInflater.from(cxt).inflate(R.layout.layout_pop_more, null);

        MRecyclerView rv = contentView.findViewById(R.id.rv);
        adapter = new BaseRecyclerAdapter<String>(this.cxt) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_pop;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder helper, int position) {
                helper.setText(R.id.tv, mList.get(position));
                // Example: with three items, positions 0 and 1 show the divider and position 2
                // hides it. With one item, its divider is hidden.
                if (position == mList.size() - 1) {
                    helper.setVisible(R.id.line, View.GONE);
                } else {
                    helper.setVisible(R.id.line, View.VISIBLE);
                }
            }
        };
        rv.setAdapter(adapter);
        // The popup wraps its content in both directions.
        LinearLayout ll = new LinearLayout(cxt);
        // The inflated content fills the width of this wrapper, and the popup itself wraps the
        // wrapper's size.
        ll.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        pop = new PopupWindow(ll, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setAnimationStyle(R.style.PopupWindowAnimation);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        // The background, together with focusable and outside-touchable, lets a tap outside or
        // back close the popup.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal: a row tap, an outside tap, back, or dismiss(). So the
                // background view is reset no matter how the popup closes.
                setViewBg();
            }
        });
    }

    public void show(List<String> list, View anchor, PopCallbacks popCallbacks) {
        this.anchor = anchor;
        if (cxt != null) {
            if (this.pop != null) {
                try {
                    this.adapter.replaceList(list);
                    // The popup is shifted 2dp right and lifted by the dp_11 dimension so it
                    // overlaps the anchor's bottom edge. If replacing the list or showing throws,
                    // the exception is swallowed and the listener below is still set.
                    this.pop.showAsDropDown(anchor, UIUtil.dip2px(cxt, 2), -cxt.getResources().getDimensionPixelSize(R.dimen.dp_11));
                    //调整显示的位置
                } catch (Exception e) {

                }

                // The listener is replaced on every call and uses this call's popCallbacks
                // argument, so taps are reported to whoever called show last.
                this.adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Callbacks may be null. The popup still closes after a tap.
                        if (popCallbacks != null) {
                            popCallbacks.onItemClick(position);
                        }
                        dismiss();
                    }
                });
            }
        }
    }

    public void dismiss() {
        if (pop != null) {
            pop.dismiss();
        }
    }

    public interface PopCallbacks {
        public void onItemClick(int position);
    }

    /**
     * 设置背景颜色
     */
    private void setViewBg() {
        if (vBg != null) {
            // Resolved through the context given to the constructor. Nothing happens when no
            // background view was passed.
            vBg.setBackgroundColor(ContextCompat.getColor(cxt, R.color.tra));
        }
    }
}
