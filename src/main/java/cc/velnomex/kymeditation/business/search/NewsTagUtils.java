/*
 * Static helpers that style a tag TextView as selected, unselected or grayed out, each by setting
 * a background drawable and a fixed text color.
 */
package cc.velnomex.kymeditation.business.search;

import android.graphics.Color;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;

public class NewsTagUtils {

    public static void setSelectTag(TextView view) {
        view.setBackgroundResource(R.drawable.tag_select);
        view.setTextColor(Color.WHITE);
    }

    public static void setUnSelectTag(TextView view) {
        view.setBackgroundResource(R.drawable.round_rect_gray);
        // The int is a packed ARGB color with a full alpha byte.
        view.setTextColor(0xFF645E66);
    }

    public static void setGraySelectTag(TextView view) {
        view.setBackgroundResource(R.drawable.tag_uncheck);
        view.setTextColor(0xFFDBDCDE);
    }

}
