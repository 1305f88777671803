/*
 * Displays a score of 1 to 5 as that many visible filled stars and hides the remaining star views
 * instead of showing empty ones. Each case in setScore sets the visibility of all five stars,
 * while any other score leaves them as they were. Unlike the check view it shows no title and
 * reads no attributes.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;

public class CStarShowView extends LinearLayout {

    private final Context cxt;

    private AppCompatImageView star1;
    private AppCompatImageView star2;
    private AppCompatImageView star3;
    private AppCompatImageView star4;
    private AppCompatImageView star5;

    public CStarShowView(Context context) {
        this(context, null, 0);
    }

    public CStarShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CStarShowView(Context cxt, AttributeSet attrs, int defStyle) {
        super(cxt, attrs, defStyle);
        this.cxt = cxt;

        if (attrs != null) {
            // The attributes are obtained and recycled, but none is read.
            TypedArray taa = cxt.obtainStyledAttributes(attrs, R.styleable.cStarView);

            taa.recycle();
        }

        init();
    }

    private void init() {
        View v = LayoutInflater.from(cxt).inflate(R.layout.view_c_star_show, this, false);

        star1 = v.findViewById(R.id.star1);
        star2 = v.findViewById(R.id.star2);
        star3 = v.findViewById(R.id.star3);
        star4 = v.findViewById(R.id.star4);
        star5 = v.findViewById(R.id.star5);

        addView(v);
    }

    /**
     * GONE hides the star and frees its layout space, so the visible stars sit together.
     */
    private void setFontImage(AppCompatImageView v) {
        v.setVisibility(View.GONE);
    }

    /**
     * Makes the star visible again before loading the filled image, since an earlier lower score
     * may have hidden it.
     */
    private void setFontImageSel(AppCompatImageView v) {
        v.setVisibility(View.VISIBLE);
        ImageLoader.load(cxt, R.mipmap.star, v);
    }

    /**
     * Each case sets all five stars, so a call fully replaces the previous display; e.g. 2 shows
     * stars 1 and 2 and hides 3 to 5. Scores outside 1 to 5, including 0 and negatives, fall to
     * default and change nothing, so the stars keep their previous state, which before any call is
     * the layout's.
     */
    public void setScore(int score) {

        switch (score) {
            case 1:
                setFontImageSel(star1);
                setFontImage(star2);
                setFontImage(star3);
                setFontImage(star4);
                setFontImage(star5);

                break;
            case 2:
                setFontImageSel(star1);
                setFontImageSel(star2);
                setFontImage(star3);
                setFontImage(star4);
                setFontImage(star5);

                break;
            case 3:
                setFontImageSel(star1);
                setFontImageSel(star2);
                setFontImageSel(star3);
                setFontImage(star4);
                setFontImage(star5);

                break;
            case 4:
                setFontImageSel(star1);
                setFontImageSel(star2);
                setFontImageSel(star3);
                setFontImageSel(star4);
                setFontImage(star5);

                break;
            case 5:
                setFontImageSel(star1);
                setFontImageSel(star2);
                setFontImageSel(star3);
                setFontImageSel(star4);
                setFontImageSel(star5);

                break;
            default:
                break;
        }
    }

}
