/*
 * Shows a single-field text editor whose starting text, hint and optional length limit come from
 * the intent extras "text", "placeholder" and "maxLength". initView uses the fields that initData
 * fills, so initData must run first. While the user types, a counter shows the current length
 * against the limit. Send turns newlines into "<br/>", posts the result on the default EventBus as
 * an EditFinishEvent and then closes the screen. Close only finishes.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;

import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

public class PlanEditAct extends CBaseAct {
    @BindView(R.id.llClose)
    LinearLayout llClose;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.llSend)
    LinearLayout llSend;

    /**
     * Prefilled text from the "text" extra; it may be null or empty, and then nothing is
     * prefilled.
     */
    private String text;
    private String placeholder;
    /**
     * Zero means no limit was given: no counter text and no length filter.
     */
    private int maxLength;

    @Override
    protected void initView() {
        StatusBarUtil.immersive(this, Color.TRANSPARENT, 0.0F);
        StatusBarUtil.translucentStatus(this);

        if (!TextUtils.isEmpty(text)) {
            et.setText(text);
            // Puts the cursor after the prefilled text so typing continues at the end.
            et.setSelection(text.length());
        }
        if (maxLength != 0) {
            tvCount.setText("0/" + maxLength);
            setEtCoustomLength(maxLength);
        }
        if (!TextUtils.isEmpty(placeholder)) {
            et.setHint(placeholder);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        text = getIntent().getStringExtra("text");
        placeholder = getIntent().getStringExtra("placeholder");
        String maxLengthStr = getIntent().getStringExtra("maxLength");
        if (!TextUtils.isEmpty(maxLengthStr)){
            // The extra is a decimal string, not an int extra. Integer.valueOf throws
            // NumberFormatException if it is not numeric.
            maxLength = Integer.valueOf(maxLengthStr);
        }

    }

    @Override
    protected void initListener() {
        llClose.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llSend.setOnClickListener(v -> {
            // Every newline character becomes an HTML break before posting, so "a\nb" is sent as
            // "a<br/>b".
            String s = et.getText().toString().replaceAll("\\n", "<br/>");

            EventBus.getDefault().post(new Event.EditFinishEvent(s));
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter updates only when a limit is set. With maxLength 50 and 12
                // characters typed, it shows "12/50".
                if (maxLength != 0) {
                    tvCount.setText(String.format("%s/" + maxLength, et.getText().length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_plan_edit;
    }

    /**
     * Replaces all current input filters with one LengthFilter. A zero or negative length leaves
     * the filters as they are.
     */
    public void setEtCoustomLength(int length) {
        if (length > 0) {
            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
    }
}
