/*
 * Shows a titled row of five star images that display a score from 1 to 5. setScore first resets
 * all five to the empty star image and then fills stars from the first up to the score, so each
 * switch case only lists the stars to fill. The title comes from an XML attribute read before
 * init. getResult returns the fixed value -1.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;

public class CStarCheckView extends LinearLayout {

    private final Context cxt;

    private String str;

    private AppCompatImageView star1;
    private AppCompatImageView star2;
    private AppCompatImageView star3;
    private AppCompatImageView star4;
    private AppCompatImageView star5;

    /**
     * Final and set to -1, so getResult returns -1 on every call.
     */
    private final int result = -1;

    public CStarCheckView(Context context) {
        this(context, null, 0);
    }

    public CStarCheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CStarCheckView(Context cxt, AttributeSet attrs, int defStyle) {
        super(cxt, attrs, defStyle);
        this.cxt = cxt;

        if (attrs != null) {
            TypedArray taa = cxt.obtainStyledAttributes(attrs, R.styleable.cStarView);

            // Read before init so tvTitle can show it; a view built without attrs gets a null
            // title.
            str = taa.getString(R.styleable.cStarView_cStarView_00_title);

            taa.recycle();
        }

        init();
    }

    private void init() {
        View v = LayoutInflater.from(cxt).inflate(R.layout.view_c_star_check, this, false);

        TextView tvTitle = v.findViewById(R.id.tvTitle);
        star1 = v.findViewById(R.id.star1);
        star2 = v.findViewById(R.id.star2);
        star3 = v.findViewById(R.id.star3);
        star4 = v.findViewById(R.id.star4);
        star5 = v.findViewById(R.id.star5);

        tvTitle.setText(str);

        addView(v);
    }

    /**
     * Loads the empty star image into the given star.
     */
    private void setFontImage(AppCompatImageView v) {
        ImageLoader.load(cxt, R.mipmap.unstar, v);
    }

    /**
     * Loads the filled star image into the given star.
     */
    private void setFontImageSel(AppCompatImageView v) {
        ImageLoader.load(cxt, R.mipmap.star, v);
    }

    /**
     * Negative scores return early and leave the stars unchanged. 0 and values above 5 match no
     * case, so after the reset all stars stay empty; e.g. 3 fills stars 1 to 3 and leaves 4 and 5
     * empty.
     */
    public void setScore(int score) {
        if (score < 0) {
            return;
        }

        // The reset runs first so a lower score after a higher one clears the extra stars, e.g. 5
        // then 2 leaves stars 3 to 5 empty.
        setFontImage(star1);
        setFontImage(star2);
        setFontImage(star3);
        setFontImage(star4);
        setFontImage(star5);

        switch (score) {
            case 1:
                setFontImageSel(star1);

                break;
            case 2:
                setFontImageSel(star1);
                setFontImageSel(star2);

                break;
            case 3:
                setFontImageSel(star1);
                setFontImageSel(star2);
                setFontImageSel(star3);

                break;
            case 4:
                setFontImageSel(star1);
                setFontImageSel(star2);
                setFontImageSel(star3);
                setFontImageSel(star4);

                break;
            case 5:
                setFontImageSel(star1);
                setFontImageSel(star2);
                setFontImageSel(star3);
                setFontImageSel(star4);
                setFontImageSel(star5);

                break;
        }
    }

    public int getResult() {
        return result;
    }
}
