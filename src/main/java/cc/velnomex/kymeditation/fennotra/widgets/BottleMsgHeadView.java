/*
 * FrameLayout that fills itself from layout_space_msg_headview; the shorter constructors chain
 * into the three-argument one, so every construction path inflates it.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import cc.velnomex.kymeditation.R;

public class BottleMsgHeadView extends FrameLayout {
    public BottleMsgHeadView(Context context) {
        this(context, null);
    }

    public BottleMsgHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottleMsgHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With a null root, the layout's root layout_ attributes are not applied, and addView
        // gives the child default params instead.
        View rootView = inflate(context, R.layout.layout_space_msg_headview, null);

        addView(rootView);
    }
}
