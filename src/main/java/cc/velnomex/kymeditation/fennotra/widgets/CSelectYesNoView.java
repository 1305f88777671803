/*
 * Shows a titled yes/no question as two selectable text views, where picking one selects it and
 * deselects the other. A click reports the choice through Back before updating the selected
 * states, while setChoose restores a saved answer without calling Back. The title comes from an
 * XML attribute or from setTitle.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;

import com.noober.background.view.BLTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CSelectYesNoView extends LinearLayout {

    private final Context cxt;
    private BLTextView tvYes;
    private BLTextView tvNo;
    private String title;
    private TextView tv;

    public CSelectYesNoView(Context context) {
        this(context, null, 0);
    }

    public CSelectYesNoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSelectYesNoView(Context cxt, AttributeSet attrs, int defStyle) {
        super(cxt, attrs, defStyle);
        this.cxt = cxt;

        if (attrs != null) {
            TypedArray taa = cxt.obtainStyledAttributes(attrs, R.styleable.cSelectYesNoView);

            // Read only for XML-inflated views; init then puts it on the title view.
            title = taa.getString(R.styleable.cSelectYesNoView_cSelectYesNoView_00_title);

            taa.recycle();
        }

        init();
    }

    private void init() {
        View v = LayoutInflater.from(cxt).inflate(R.layout.view_c_yes_no_select, this, false);

        tv = v.findViewById(R.id.tvTitle);
        tvYes = v.findViewById(R.id.tvYes);
        tvNo = v.findViewById(R.id.tvNo);

        tvYes.setClickable(true);
        tvNo.setClickable(true);

        // Back gets yes() first, then the selection flips; with no Back set only the visual state
        // changes.
        tvYes.setOnClickListener(view -> {
            if (back != null) {
                back.yes();
            }

            tvYes.setSelected(true);
            tvNo.setSelected(false);

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Mirror of the yes handler: Back gets no(), then no is selected and yes cleared.
        tvNo.setOnClickListener(view -> {
            if (back != null) {
                back.no();
            }

            tvYes.setSelected(false);
            tvNo.setSelected(true);

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        tv.setText(title);

        addView(v);
    }

    public String getHint(){
        // Prefixes the title with a fixed prompt string.
        return "请选择" + tv.getText().toString();
    }

    public void setTitle(String title) {
        tv.setText(title);
    }

    /**
     * 1 selects yes, -1 leaves both views as they are, and any other value, e.g. 0, selects no.
     */
    public void setChoose(int type){
        if(type == -1){
            return;
        }
        if(type == 1){
            tvYes.setSelected(true);
            tvNo.setSelected(false);
        }else{
            tvYes.setSelected(false);
            tvNo.setSelected(true);
        }
    }

    private Back back;

    public void setBack(Back back) {
        this.back = back;
    }

    /**
     * Called only on a user tap, never by setChoose.
     */
    public interface Back {
        void yes();

        void no();
    }

}
