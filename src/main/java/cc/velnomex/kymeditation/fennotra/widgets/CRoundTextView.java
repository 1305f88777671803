/*
 * A text view whose background can be switched between two drawable resources and then filled with
 * one solid color. Each constructor chains to the three-argument one, and each one calls init, so
 * the stored context is just overwritten with the same value. setBackgroungColor needs that stored
 * context to load the drawables.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import cc.velnomex.kymeditation.R;

public class CRoundTextView extends AppCompatTextView {
    private Context cxt;

    public CRoundTextView(Context context) {
        this(context, null);
        init(context);
    }

    public CRoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    public CRoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context cxt) {
        this.cxt = cxt;
    }

    /**
     * isRound picks corners_1 and otherwise corners_0. The chosen drawable is then filled with
     * color, so this call replaces any background set earlier.
     */
    public void setBackgroungColor(int color, boolean isRound) {
        if (isRound) {
            setBackground(AppCompatResources.getDrawable(cxt, R.drawable.corners_1));
        } else {
            setBackground(AppCompatResources.getDrawable(cxt, R.drawable.corners_0));
        }
        // The cast assumes both resources inflate to a GradientDrawable; any other drawable type
        // throws ClassCastException here.
        GradientDrawable gd = (GradientDrawable) getBackground();
        gd.setColor(color);
    }
}
