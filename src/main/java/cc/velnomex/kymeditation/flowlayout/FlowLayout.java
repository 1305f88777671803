package cc.velnomex.kymeditation.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.velnomex.kymeditation.flowlayout.listener.OnTagClickListener;

import com.dalnotra.kotlin.widget.XCFlowLayout;

import java.util.List;

/**
 * Tags in rows that wrap, one TextView per TagInfo. A tap reports the tag through onTagClick; a long
 * press takes the tag off the layout and reports it through onTagDelete.
 */
public class FlowLayout extends XCFlowLayout {

    private OnTagClickListener onTagClickListener;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Replaces the shown tags. A null list clears the layout.
     */
    public void setTags(List<TagInfo> tagInfos) {
        removeAllViews();
        if (tagInfos == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int padH = (int) (12 * density);
        int padV = (int) (5 * density);
        int margin = (int) (5 * density);
        for (TagInfo tagInfo : tagInfos) {
            if (tagInfo == null) {
                continue;
            }
            TextView tv = new TextView(getContext());
            tv.setText(tagInfo.tagName);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setPadding(padH, padV, padH, padV);
            tv.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tagInfo);
                }
            });
            tv.setOnLongClickListener(v -> {
                removeView(v);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagDelete(tagInfo);
                }
                return true;
            });
            MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, margin);
            addView(tv, lp);
        }
    }
}
