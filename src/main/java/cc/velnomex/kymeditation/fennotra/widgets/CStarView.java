/*
 * A titled five-star rating row: it inflates view_c_star, paints every star in the unselected look
 * and gives each star a click handler that sets result to that star's position. A click repaints
 * the stars up to and including the clicked one in the selected look and the rest unselected. It
 * then passes the new value to the Back callback if one is set and logs the click with the
 * analytics helper. Callers read the rating as an int from getResult, -1 before any click, or as a
 * string from getScore, null before any click.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.view.FontImageView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CStarView  extends LinearLayout {

    /**
     * Kept after construction because init and both icon helpers need it to inflate the layout and
     * resolve colors.
     */
    private final Context cxt;
    private String title;

    /**
     * Number of selected stars, 1 to 5 after a click; -1 means no rating yet, and both getters
     * rely on that value.
     */
    private int result = -1;

    /**
     * Optional listener; every click handler checks it for null before calling.
     */
    private Back back;

    /**
     * May be set at any time; only clicks made afterwards are reported, and passing null stops
     * reporting.
     */
    public void setBack(Back back) {
        this.back = back;
    }

    public int getResult() {
        return result;
    }

    public CStarView(Context context) {
        this(context , null);
    }

    public CStarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, and attributes are read before init because init copies title
     * into tvTitle once.
     */
    public CStarView(Context cxt, AttributeSet attrs, int defStyleAttr) {
        super(cxt, attrs, defStyleAttr);
        this.cxt = cxt;
        if (attrs != null) {
            TypedArray typedArray = cxt.obtainStyledAttributes(attrs, R.styleable.cStarView);
            // A view built in code (attrs null) keeps title null, so tvTitle shows nothing.
            title = typedArray.getString(R.styleable.cStarView_cStarView_00_title);
            typedArray.recycle();
        }
        init();
    }

    /**
     * The layout is inflated with attachToRoot false and added with addView at the end, so the
     * stars are wired and painted first. The star views are locals captured by the click lambdas,
     * so only those lambdas repaint them later.
     */
    private void init() {
        View view = LayoutInflater.from(cxt).inflate(R.layout.view_c_star, this, false);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        FontImageView star1 = view.findViewById(R.id.star1);
        FontImageView star2 = view.findViewById(R.id.star2);
        FontImageView star3 = view.findViewById(R.id.star3);
        FontImageView star4 = view.findViewById(R.id.star4);
        FontImageView star5 = view.findViewById(R.id.star5);
        tvTitle.setText(title);
        // Each handler repaints all five stars, not only the ones that change, so the row is right
        // whatever the previous rating was; going from 4 to 2, stars 3 and 4 turn back to
        // unselected.
        star1.setOnClickListener(v -> {
            result = 1;
            setFontImageSel(star1);
            setFontImage(star2);setFontImage(star3);setFontImage(star4);setFontImage(star5);

            if (back!=null)
                back.getResult(result);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        star2.setOnClickListener(v -> {
            result = 2;
            setFontImageSel(star1);setFontImageSel(star2);
            setFontImage(star3);setFontImage(star4);setFontImage(star5);

            if (back!=null)
                back.getResult(result);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        star3.setOnClickListener(v -> {
            result = 3;
            setFontImageSel(star1);setFontImageSel(star2);setFontImageSel(star3);
            setFontImage(star4);setFontImage(star5);
            if (back!=null)
                back.getResult(result);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        star4.setOnClickListener(v -> {
            result = 4;
            setFontImageSel(star1);setFontImageSel(star2);setFontImageSel(star3);setFontImageSel(star4);
            setFontImage(star5);

            if (back!=null)
                back.getResult(result);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        star5.setOnClickListener(v -> {
            result = 5;
            setFontImageSel(star1);setFontImageSel(star2);setFontImageSel(star3);setFontImageSel(star4);setFontImageSel(star5);

            if (back!=null)
                back.getResult(result);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Starting state: all five unselected, matching result -1.
        setFontImage(star1);setFontImage(star2);setFontImage(star3);setFontImage(star4);setFontImage(star5);
        addView(view);
    }

    /**
     * Unselected look: the ky_favorite glyph in color cCDD1D9 at 18 by 18 dp, with the chain
     * ending in update().
     */
    private void setFontImage(FontImageView iv) {
        iv.setFontIcon(KYFontApp.Icon.ky_favorite)
                .setFontColor(ContextCompat.getColor(cxt, R.color.cCDD1D9))
                .setSizeDp(18, 18)
                .update();
    }

    /**
     * Selected look: same size, but the ky_favorite_select glyph in color cF79D23, so only glyph
     * and color differ between the two states.
     */
    private void setFontImageSel(FontImageView iv) {
        iv.setFontIcon(KYFontApp.Icon.ky_favorite_select)
                .setFontColor(ContextCompat.getColor(cxt, R.color.cF79D23))
                .setSizeDp(18, 18)
                .update();
    }

    /**
     * String form of the rating, for example 3 gives "3"; it returns null rather than "-1" when
     * nothing is chosen, so callers can treat null as unrated.
     */
    public String getScore() {
        return result==-1?null:""+ result;
    }

    /**
     * Receives the rating 1 to 5 on every click, including a repeated click on the same star.
     */
    public interface Back{
        void getResult(int result);
    }
}
