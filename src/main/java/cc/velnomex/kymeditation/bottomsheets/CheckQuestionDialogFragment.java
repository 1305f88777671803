/*
 * Bottom sheet that lists a user's questions and, when answering is enabled, lets one be answered.
 * Page one holds the question list and page two the answer form; both are one screen wide inside a
 * scroll container, so switching pages is a smooth scroll by one screen width. The user id travels
 * in the arguments, initData creates the controller and doBusiness asks it for that user's
 * questions. onLoadSuccess appends questions to the list the adapter was given. A tapped
 * question's text becomes the page-two title, and sending passes title and answer to the optional
 * callback and dismisses the sheet.
 */
package cc.velnomex.kymeditation.bottomsheets;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.friends.Question;
import cc.velnomex.kymeditation.bottomsheets.presenter.QuestionDialogController;
import cc.velnomex.kymeditation.business.friends.adapter.QuestionAdapter;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.view.FontImageView;
import cc.velnomex.kymeditation.view.LinearScrollView;

import com.dalnotra.kotlin.utils.KYClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 检查问题
 */
public class CheckQuestionDialogFragment extends BaseBottomSheetDialogFragment {

    @BindView(R.id.view_tab)
    View mTabView;
    @BindView(R.id.cl_dialog)
    ConstraintLayout mLayDialog;
    @BindView(R.id.cl_page_one)
    LinearLayout mPageOne;
    @BindView(R.id.cl_page_two)
    ConstraintLayout mPageTwo;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_question_content)
    LinearScrollView mLayContent;
    @BindView(R.id.iv_question_back)
    FontImageView mFontBack;
    @BindView(R.id.iv_problem_img)
    AppCompatImageView mImgQuestion;
    @BindView(R.id.tv_question_top)
    AppCompatTextView mTvQuestionTitle;
    @BindView(R.id.tv_send)
    AppCompatTextView mTvSend;
    @BindView(R.id.et_answer)
    AppCompatEditText mEtAnswer;

    private final List<Question> mDataList = new ArrayList<>();
    private QuestionAdapter questionAdapter;

    private QuestionDialogController questionDialogController;

    private int mScreenWidth;//屏幕的宽
    private String mUserId;

    private boolean isEnableAnswer = false;

    /**
     * Stores the user id in the arguments bundle under "user_id", which initData reads back;
     * Android keeps arguments across fragment recreation, unlike plain fields.
     */
    public static CheckQuestionDialogFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        CheckQuestionDialogFragment fragment = new CheckQuestionDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        Bundle bundle = getArguments();

        if (bundle != null) {
            // mUserId stays null when no arguments were set, and that null is what doBusiness then
            // passes to the controller.
            mUserId = bundle.getString("user_id");
        }

        questionDialogController = QuestionDialogController.newInstance(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_bottom_template;
    }

    @Override
    protected void initView() {

        mScreenWidth = ScreenUtils.getScreenWidth();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        questionAdapter = new QuestionAdapter(mActivity);
        questionAdapter.setData(mDataList);
        mRecyclerView.setAdapter(questionAdapter);

        // Each page is exactly one screen wide, so scroll offset 0 shows page one and offset
        // mScreenWidth shows page two.
        mPageOne.getLayoutParams().width = mScreenWidth;
        mPageTwo.getLayoutParams().width = mScreenWidth;

        mFontBack.setFontColor(mActivity.getResources().getColor(R.color.white))
                .setSizeDp(14, 14)
                .setFontIcon(KYFontEclipse.Icon.ky_icon_back).update();

        mFontBack.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                showPageOne();
            }
        });

        // With answering disabled, taps are ignored and the list is read-only.
        questionAdapter.setOnItemClickListener(item -> {
            if (isEnableAnswer) {
                onShowPageTwoAnswerQuestion(item);
            }
        });

        mTvSend.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                onSendAnswer();
            }
        });

        // While the answer field still has text to scroll, the parent is asked not to intercept
        // touches, so a drag scrolls the field instead of the sheet. ACTION_MASK strips the
        // pointer index bits, and on ACTION_UP the request is lifted. Returning false lets the
        // field handle the event as usual.
        mEtAnswer.setOnTouchListener((view, event) -> {
            if (view.getId() == R.id.et_answer) {
                if (canVerticalScroll(mEtAnswer)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });

    }


    /**
     * Compares the laid-out text height with the visible height inside the compound padding.
     * Example: text 400 px tall in a 220 px field with 10 px padding top and bottom gives 400 −
     * 200 = 200, so at scrollY 0 it returns true (0 < 199). Text 100 px tall gives −100, and at
     * scrollY 0 both tests fail, so it returns false. Any scrollY above zero counts as scrollable.
     */
    static boolean canVerticalScroll(AppCompatEditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();

        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();

        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * An empty answer shows a toast and keeps the sheet open, while an empty title means no
     * question was picked, so it returns silently. The sheet is dismissed after sending even when
     * no callback is set.
     */
    private void onSendAnswer() {
        String sendContent = mEtAnswer.getText().toString();

        if (StringUtils.isEmpty(sendContent)) {
            ToastUtils.showShort("您还没有作答");
            return;
        }

        String questionTitle = mTvQuestionTitle.getText().toString();

        if (StringUtils.isEmpty(questionTitle)) {
            return;
        }

        //发送
        if (null != onAnswerSendCallback) {
            onAnswerSendCallback.onAnswerSend(questionTitle, sendContent);
        }

        dismiss();
    }

    private void onShowPageTwoAnswerQuestion(Question question) {
        if (null != question) {
            mTvQuestionTitle.setText(question.getContent());
        }
        showPageTwo();
    }


    @Override
    protected void doBusiness() {
        questionDialogController.onRequestQuestions(mUserId);
    }

    /**
     * Appends without clearing, so each call adds its questions after those already shown.
     */
    public void onLoadSuccess(List<Question> questionList, int position) {
        mDataList.addAll(questionList);
        questionAdapter.notifyDataSetChanged();
    }

    public void showPageTwo() {
        // mLayContent is null before views are bound and after unbind, so a late call does
        // nothing.
        if (null == mLayContent) {
            return;
        }

        mLayContent.smoothScrollTo(mScreenWidth, 0);
    }

    /**
     * Clearing the answer here means the next question picked starts with an empty field.
     */
    public void showPageOne() {
        if (null == mLayContent) {
            return;
        }
        mLayContent.smoothScrollTo(0, 0);
        mEtAnswer.getText().clear();
    }

    /**
     * The item click listener reads the flag at tap time, so it can be changed while the sheet is
     * open.
     */
    public CheckQuestionDialogFragment isAnswerEnable(boolean enable) {
        isEnableAnswer = enable;
        return this;
    }

    private OnAnswerSendCallback onAnswerSendCallback;

    public CheckQuestionDialogFragment setOnAnswerSendCallback(OnAnswerSendCallback listener) {
        this.onAnswerSendCallback = listener;
        return this;
    }

    public interface OnAnswerSendCallback {
        void onAnswerSend(String question, String answer);
    }
}
