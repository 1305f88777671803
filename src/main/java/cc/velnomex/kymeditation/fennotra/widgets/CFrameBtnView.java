/*
 * Button-like container that inflates a frame layout holding a clickable region, an icon and a
 * small badge text view. Each child is exposed through a getter, so callers set images, listeners
 * and badge text themselves. The constructor obtains the styled attribute array and recycles it
 * without reading any value, then init() inflates the layout and caches the children. setSize()
 * resizes only the icon.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cc.velnomex.kymeditation.R;

public class CFrameBtnView extends LinearLayout {
    private final Context cxt;
    private RelativeLayout rlBtn;
    private AppCompatImageView iv;
    private TextView point;
    public CFrameBtnView(@NonNull Context context) {
        this(context, null);
    }

    public CFrameBtnView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CFrameBtnView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.cxt = context;

        if (attrs != null) {
            TypedArray typedArray =
                    context.obtainStyledAttributes(attrs, R.styleable.cFrameBtnView);
            typedArray.recycle();
        }

        init();
    }

    /**
     * Runs once, from the constructor, so the getters return the children cached here for the
     * whole life of the view.
     */
    private void init() {
        View inflate = LayoutInflater.from(cxt).inflate(R.layout.view_c_frame_btn, this, false);
        rlBtn = inflate.findViewById(R.id.rlBtn);
        iv = inflate.findViewById(R.id.iv);
        point = inflate.findViewById(R.id.point);

        addView(inflate);
    }

    public RelativeLayout getRlBtn() {
        return rlBtn;
    }

    public AppCompatImageView getIv() {
        return iv;
    }

    public TextView getPoint() {
        return point;
    }

    /**
     * Replaces the icon's layout params with new LinearLayoutCompat params of the given pixel
     * size, which drops any margins set before. For example, setSize(48, 48) gives a 48 by 48
     * pixel icon.
     */
    public void setSize(int width, int height) {
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(width, height);
        iv.setLayoutParams(layoutParams);
    }

}
