/*
 * Variant of the frame button that inflates a second layout, which also holds a count text view
 * next to the clickable region, icon and badge. The constructor uses the same cFrameBtnView
 * styleable as the first variant and recycles the array without reading any value. init() then
 * inflates the layout and caches the four children. Callers reach the children only through the
 * getters; getTextView() returns the count view.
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

import cc.velnomex.kymeditation.R;

import com.dalnotra.kotlin.widget.CountTextView;

public class CFrameBtnView2 extends LinearLayout {
    private final Context cxt;
    private RelativeLayout rlBtn;
    private AppCompatImageView iv;
    private CountTextView countTextView;
    private TextView point;

    public TextView getPoint() {
        return point;
    }

    public RelativeLayout getRlBtn() {
        return rlBtn;
    }

    public AppCompatImageView getIv() {
        return iv;
    }

    public CountTextView getTextView() {
        return countTextView;
    }

    public CFrameBtnView2(@NonNull Context context) {
        this(context, null);
    }

    public CFrameBtnView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CFrameBtnView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
     * Runs once, from the constructor, so every getter refers to views from this single inflation.
     * A getter returns null only if the layout has no view with the matching id.
     */
    private void init() {
        View inflate = LayoutInflater.from(cxt).inflate(R.layout.view_c_frame_btn2, this, false);
        rlBtn = inflate.findViewById(R.id.rlBtn);
        iv = inflate.findViewById(R.id.iv);
        point = inflate.findViewById(R.id.point);
        countTextView = inflate.findViewById(R.id.tvCount);

        addView(inflate);
    }

}
