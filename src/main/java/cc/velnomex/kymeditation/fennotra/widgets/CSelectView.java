/*
 * Renders a single-choice question with one row per option; clicking a row moves the selected icon
 * from the previously selected row to the clicked one and passes that option's key to Back.
 * posLast holds the selected row index and starts at 0, so the first click resets row 0's icon
 * whatever it showed. setChoose preselects a row without notifying Back. Title text and divider
 * visibility come from XML attributes read before init builds the layout.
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
import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.model.bean.UserArchivesBean;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.view.FontImageView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class CSelectView extends LinearLayout {

    private final Context cxt;

    private TextView tvQuestion;
    private LinearLayout llQuestions;

    private String str;
    private boolean isHideLine;
    private int selectColor;
    private int selectedColor;

    /**
     * Index of the row last marked selected; 0 until a click or setChoose changes it.
     */
    private int posLast;

    public CSelectView(Context context) {
        this(context, null, 0);
    }

    public CSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSelectView(Context cxt, AttributeSet attrs, int defStyle) {
        super(cxt, attrs, defStyle);
        this.cxt = cxt;

        if (attrs != null) {
            TypedArray taa = cxt.obtainStyledAttributes(attrs, R.styleable.cSelectView);

            str = taa.getString(R.styleable.cSelectView_cSelectView_03_str);
            isHideLine = taa.getBoolean(R.styleable.cSelectView_cSelectView_02_isHideLine, false);

            selectColor = taa.getColor(R.styleable.cSelectView_cSelectView_00_selectColor, ContextCompat.getColor(cxt, R.color.cDEE1E7));
            selectedColor = taa.getColor(R.styleable.cSelectView_cSelectView_01_selectedColor, ContextCompat.getColor(cxt, R.color.cDEB8AA));

            taa.recycle();
        }

        init();
    }

    private void init() {
        View v = LayoutInflater.from(cxt).inflate(R.layout.view_c_select, this, false);

        tvQuestion = v.findViewById(R.id.tvQuestion);
        LinearLayout llLine = v.findViewById(R.id.llLine);
        llQuestions = v.findViewById(R.id.llQuestions);

        tvQuestion.setText(str);
        if (isHideLine) {
            llLine.setVisibility(View.GONE);
        }

        addView(v);

    }

    public void setQuestions(List<UserArchivesBean.ResultBean.QuestionBean.OptionBean> list) {
        for (int i = 0, n = list.size(); i < n; i++) {
            UserArchivesBean.ResultBean.QuestionBean.OptionBean optionBean = list.get(i);

            View vItem = LayoutInflater.from(cxt).inflate(R.layout.layout_c_select_item, null);

            LinearLayout llChoose = vItem.findViewById(R.id.llChoose);
            // The row index is stored as a string tag; the listener parses it back to find both
            // the row and the matching entry in list.
            llChoose.setTag(i + "");
            AppCompatImageView ivChoose = vItem.findViewById(R.id.ivChoose);
            ImageLoader.load(cxt , R.mipmap.sel , ivChoose);

            TextView tvTitle = vItem.findViewById(R.id.tvQuestion);
            tvTitle.setText(optionBean.getValue());

            llChoose.setOnClickListener(v -> {
                int title = Integer.valueOf(v.getTag() + "");

                // The old icon is reset before the new one is set, so clicking the already
                // selected row leaves it selected.
                ImageLoader.load(cxt, R.mipmap.sel, llQuestions.getChildAt(posLast).findViewById(R.id.ivChoose));
                ImageLoader.load(cxt, R.mipmap.seled, v.findViewById(R.id.ivChoose));

                posLast = title;

                if (back != null) {
                    // The key is taken from the list passed to this call and turned into a String
                    // by concatenation.
                    back.choose(list.get(title).getKey() + "");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            llQuestions.addView(vItem);
        }
    }

    private void setFontImage(FontImageView v) {
        v.setFontIcon(KYFontApp.Icon.ky_feedback_nor)
                .setFontColor(selectColor)
                .setSizeDp(14, 14)
                .update();
    }



    public void setTitle(String title) {
        tvQuestion.setText(title);
    }

    public String getHint() {
        return "请选择" + tvQuestion.getText().toString();
    }

    /**
     * -1 means no preselection; any other index marks that row and becomes posLast so the next
     * click resets it. Back is not called, and setQuestions must have added the row first.
     */
    public void setChoose(int index) {
        if(index == -1){
            return;
        }
        posLast = index;
        ImageLoader.load(cxt, R.mipmap.seled, llQuestions.getChildAt(index).findViewById(R.id.ivChoose));
    }

    private Back back;

    public void setBack(Back back) {
        this.back = back;
    }

    /**
     * Receives the key of the clicked option as a String.
     */
    public interface Back {
        void choose(String key);
    }

}
