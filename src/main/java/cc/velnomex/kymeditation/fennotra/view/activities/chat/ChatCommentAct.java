/*
 * Collects a review of a chat order: an overall rating picked from three text buttons, three star
 * ratings and free text, which are then handed to the presenter. The order id is read from the
 * "id" intent extra. initView preselects the first rating button, which sets score to "3". The
 * star callbacks and the rating buttons all call setNextBtn, which restyles the upload button
 * according to whether all four scores are present. On upload, the shared body is cleared and
 * refilled, then passed to postData together with the selected button's label.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.IChatCommentView;
import cc.velnomex.kymeditation.fennotra.listener.CTextWatcher;
import cc.velnomex.kymeditation.fennotra.model.body.ConsultCommentBody;
import cc.velnomex.kymeditation.fennotra.presenter.ChatCommentPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.CStarView;

import com.dd.ShadowLayout;

/**
 * 评价
 */
public class ChatCommentAct extends CBaseAct<IChatCommentView, ChatCommentPre> implements IChatCommentView {
    @BindView(R.id.tvUpload)
    TextView tvUpload;
    @BindView(R.id.et)
    EditText et;

    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvSatisfaction)
    TextView tvSatisfaction;

    @BindView(R.id.tvGeneral)
    TextView tvGeneral;
    @BindView(R.id.tvNoSatisfaction)
    TextView tvNoSatisfaction;
    @BindView(R.id.csv1)
    CStarView csv1;
    @BindView(R.id.csv2)
    CStarView csv2;
    @BindView(R.id.csv3)
    CStarView csv3;
    @BindView(R.id.slClose)
    ShadowLayout slClose;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    private CTextWatcher cTextWatcher;
    /**
     * The currently highlighted overall-rating button. It is null until initView's first
     * setSelectBtn call, so the reset-previous branch is skipped on that first call.
     */
    private TextView tvSelect;

    /**
     * A single request body reused for every submission; the upload handler calls clear() on it
     * before setting any field.
     */
    private final ConsultCommentBody body = new ConsultCommentBody();
    private String id;
    /**
     * The label text of the selected rating button, sent to postData alongside the body.
     */
    private String commentStr;
    /**
     * The overall rating: "3" for tvSatisfaction, "2" for tvGeneral and "1" for tvNoSatisfaction.
     */
    private String score;


    @Override
    protected void initView() {
        toolbarF8F8FA("评价");
        ImageLoader.load(cxt, R.drawable.svg_back_000102, ivBack);
        cTextWatcher = new CTextWatcher();
        CUtils.cancelFocusable(et);
        mToolbar.isShowToolbarLine(false);
        // Set together with the tvSatisfaction preselection below, so the overall score is not
        // empty once initView has run.
        score = "3";
        setSelectBtn(tvSatisfaction);
    }

    @Override
    protected ChatCommentPre createPresenter() {
        return new ChatCommentPre(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initListener() {
        csv1.setBack(new CStarView.Back() {
            @Override
            public void getResult(int poi) {
                setNextBtn();
            }
        });
        csv2.setBack(new CStarView.Back() {
            @Override
            public void getResult(int poi) {
                setNextBtn();
            }
        });
        csv3.setBack(new CStarView.Back() {
            @Override
            public void getResult(int poi) {
                setNextBtn();
            }
        });
        tvUpload.setOnClickListener(v -> {
            // Does nothing when shake.check returns true for this button's id.
            if (shake.check(v.getId())) {
                return;
            }
            // clear() runs first so that nothing from an earlier submission remains in the reused
            // body.
            body.clear();
            body.setContent(et.getText().toString());
            body.setOrder_id(id);
            body.setScore(score);
            body.setScore1(csv1.getScore());
            body.setScore2(csv2.getScore());
            body.setScore3(csv3.getScore());
            // The click is handled whatever style setNextBtn last gave the button.
            presnenter.postData(body,commentStr);
        });
        et.addTextChangedListener(cTextWatcher);
        cTextWatcher.setBack((num) -> {
            // Shows the count reported by CTextWatcher against 500; for example, 12 is shown as
            // "12/500".
            tvNum.setText(String.format("%s/500",num));
        });

        tvSatisfaction.setOnClickListener(v -> {
            // Re-clicking the selected button returns early, so its style and the score are left
            // unchanged.
            if(tvSelect==v){
                return;
            }
            score = "3";
            setSelectBtn((TextView) v);
        });
        tvGeneral.setOnClickListener(v -> {
            if(tvSelect==v){
                return;
            }
            score = "2";
            setSelectBtn((TextView) v);
        });
        tvNoSatisfaction.setOnClickListener(v -> {
            if(tvSelect==v){
                return;
            }
            score = "1";
            setSelectBtn((TextView) v);
        });
        // initView made et unfocusable. On finger lift this shows the keyboard and restores
        // focusability. Returning false lets the EditText still handle the touch itself.
        et.setOnTouchListener((v, ev) -> {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                CUtils.showKeyboard(et);
                CUtils.setFocusable(et);
            }
            return false;
        });
    }

    /**
     * Uses the grey style (rect_r_b5bac8 with white text) while the overall score or any star
     * score is empty. It switches to a white background with dark text once all four are
     * non-empty. Only the appearance changes.
     */
    private void setNextBtn() {

        if(TextUtils.isEmpty(score) || TextUtils.isEmpty(csv1.getScore()) || TextUtils.isEmpty(csv2.getScore()) || TextUtils.isEmpty(csv3.getScore())){
            tvUpload.setBackgroundResource(R.drawable.rect_r_b5bac8);
            tvUpload.setTextColor(ContextCompat.getColor(cxt, R.color.cffffff));
        }else {
            tvUpload.setBackgroundResource(R.drawable.rect_r_ffffff);
            tvUpload.setTextColor(ContextCompat.getColor(cxt, R.color.c000102));
        }
    }

    /**
     * Stores the label in commentStr, highlights the new button, returns the previously selected
     * button to the unselected style, records the new selection, then refreshes the upload
     * button's style.
     */
    private void setSelectBtn(TextView tv) {
        commentStr=tv.getText().toString();
        tv.setTextColor(ContextCompat.getColor(cxt, R.color.cffffff));
        tv.setBackgroundResource(R.drawable.rect_r4_95b4e2);
        if (null!=tvSelect) {
            tvSelect.setBackgroundResource(R.drawable.rect_r4_c1c3cc_tra);
            tvSelect.setTextColor(ContextCompat.getColor(cxt, R.color.c909299));
        }
        tvSelect = tv;
        setNextBtn();
    }


    @Override
    protected int bindLayout() {
        // The layout that BindView ids such as tvUpload, csv1 and slClose must resolve in.
        return R.layout.act_chat_evaluation;
    }


}
