/*
 * Shows a full-screen promotional notice built from an ActivityNewsBean, which arrives as JSON in
 * the "str" intent extra. initData parses that JSON into bean, and initView reads bean for the
 * image (value), title (desc) and subtitle, so initData has to run before initView. Three views,
 * ll, llClose and tvBtn, close the screen through onBackPressed, which also applies exit_anim as
 * the screen leaves. There is no data loading or listener setup, and the presenter is a plain
 * BasePresenter.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.model.bean.ActivityNewsBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;

import com.dalnotra.kotlin.utils.GsonUtils;

/**
 * 头部活动框
 */

public class TraHintAct extends CBaseAct {
    @BindView(R.id.ivClose)
    AppCompatImageView ivClose;
    @BindView(R.id.llClose)
    LinearLayout llClose;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.iv)
    AppCompatImageView iv;
    @BindView(R.id.tvSub)
    TextView tvSub;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.ll)
    LinearLayout ll;

    private ActivityNewsBean bean;
    /**
     * The raw JSON string is kept next to the parsed bean.
     */
    private String beanJson;

    @Override
    protected int bindLayout() {
        return R.layout.act_tra_hint_frame;
    }

    @Override
    protected void initView() {
        traToolbarWhite();
        // The close icon comes from a drawable resource, while iv below is loaded from the bean's
        // value field.
        ImageLoader.load(act, R.drawable.svg_circle_close_ffffff,ivClose);

        ImageLoader.load(act, bean.getValue(),iv);
        tvTitle.setText(bean.getDesc());
        tvSub.setText(bean.getSubtitle());
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        beanJson = getIntent().getStringExtra("str");
        // Gson maps the JSON onto ActivityNewsBean fields by name.
        bean = GsonUtils.getInstance().gson().fromJson(beanJson,ActivityNewsBean.class);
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
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed, so the transition applies to this screen finishing: 0
        // gives no enter animation for the screen underneath, and exit_anim plays as this one
        // leaves.
        act.overridePendingTransition(0,R.anim.exit_anim);
    }

    @OnClick({R.id.ll, R.id.llClose, R.id.tvBtn})
    public void onViewClicked(View view) {
        // All three ids share one branch, so tapping the background, the close area or the button
        // has the same effect.
        switch (view.getId()) {
            case R.id.ll:
            case R.id.llClose:
            case R.id.tvBtn:
                onBackPressed();
                break;
        }
    }
}
