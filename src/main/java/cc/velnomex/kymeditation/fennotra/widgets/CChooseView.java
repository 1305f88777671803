/*
 * Shows a tappable row with a selection icon that starts in the unselected state. A tap reports
 * this view, together with the id and title given to setBack, to the Back callback, then switches
 * the icon to selected. Nothing here clears the other rows. The callback is expected to do that
 * with setUnSel, and setSel and setUnSel let callers set the icon directly.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CChooseView extends LinearLayout {

    private Context cxt;
    private boolean sel;
    private Back back;

    /**
     * Stores s as the id and type as the title; both are handed back unchanged in choose.
     */
    public void setBack(Back back, String s, String type) {
        this.back = back;
        this.id = s;
        this.title = type;
    }

    private String id;
    private String title;

    public CChooseView(Context context) {
        this(context, null);
    }

    public CChooseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CChooseView(Context cxt, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(cxt, attrs, defStyleAttr);
        this.cxt = cxt;
        sel = false;
        if (attrs != null) {
            // No attributes are read; the array is recycled immediately.
            TypedArray array = cxt.obtainStyledAttributes(attrs, R.styleable.cSelectView);

            array.recycle();
        }

        init();
    }

    private void init() {
        View v = LayoutInflater.from(cxt).inflate(R.layout.layout_c_choose_item, this, false);
        addView(v);
        LinearLayout llChoose = v.findViewById(R.id.llChoose);
        AppCompatImageView ivChoose = v.findViewById(R.id.ivChoose);

        ImageLoader.load(cxt, R.mipmap.sel, ivChoose);
        // The selected icon is applied after the callback, even when back is null, and a repeated
        // tap keeps it selected rather than toggling it off.
        llChoose.setOnClickListener(v1 -> {
            if (back != null) {
                back.choose(this, id, title);
            }
            ImageLoader.load(cxt, R.mipmap.seled, v1.findViewById(R.id.ivChoose));
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });
    }

    /**
     * Looks up ivChoose inside the given view; passing this CChooseView works, because
     * findViewById searches its inflated child.
     */
    public void setSel(View v) {
        ImageLoader.load(cxt, R.mipmap.seled, v.findViewById(R.id.ivChoose));
    }

    public void setUnSel(View v) {
        ImageLoader.load(cxt, R.mipmap.sel, v.findViewById(R.id.ivChoose));
    }

    public interface Back {
        void choose(CChooseView view, String id, String s);
    }
}
