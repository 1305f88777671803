/*
 * Follow button view that inflates a button layout and shows a title on its single text view. The
 * constructor reads several attributes (label strings, width, height, color, title and a line
 * flag) into fields before init() runs. Of these fields, init() and setTitle() use only the title.
 * The OnClick and Back interfaces and their setters store the supplied callbacks in fields.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;

public class CFollowBtn extends LinearLayout {
    private TextView tv;
    private int unColor;
    private final Context cxt;
    private String title;
    private boolean isHideLine;
    private int color;
    private String str;
    private int w;
    private int h;
    private String unStr;
    public CFollowBtn(@NonNull Context context) {
        this(context, null);
    }

    public CFollowBtn(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Without attrs every read is skipped, so title stays null and the button shows no text.
     */
    public CFollowBtn(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.cxt = context;

        if (attrs != null) {
            @SuppressLint("Recycle") TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.cFollowBtn);
            str = array.getString(R.styleable.cFollowBtn_cFollowBtn_01_str);
            unStr = array.getString(R.styleable.cFollowBtn_cFollowBtn_05_unStr);
            // When the attributes are absent, width and height fall back to the dp_32 and dp_72
            // dimension resources, converted to whole pixels.
            w = array.getDimensionPixelOffset(R.styleable.cFollowBtn_cFollowBtn_04_w, getResources().getDimensionPixelOffset(R.dimen.dp_32));
            h = array.getDimensionPixelOffset(R.styleable.cFollowBtn_cFollowBtn_00_h, getResources().getDimensionPixelOffset(R.dimen.dp_72));
            color = array.getResourceId(R.styleable.cFollowBtn_cFollowBtn_02_color, ContextCompat.getColor(context, R.color.c000102));
            title = array.getString(2);
            isHideLine = array.getBoolean(0, false);
            array.recycle();
        }

        init();
    }

    private void init() {
        // Inflated detached and then added, so the layout root becomes this view's only child.
        View inflate = LayoutInflater.from(cxt).inflate(R.layout.btn_follow, this, false);
        tv = inflate.findViewById(R.id.btn);
        tv.setText(title);
        addView(inflate);
    }

    /**
     * Changes only the displayed text; the title field keeps the value from the constructor.
     */
    public void setTitle(String title) {
        tv.setText(title);
    }

    private OnClick onClick;

    public void onClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void click();
    }

    private Back back;

    public Back getBack() {
        return back;
    }

    public void setBack(Back back) {
        this.back = back;
    }

    public interface Back {
        void onTextChanged(String s);
    }

}
