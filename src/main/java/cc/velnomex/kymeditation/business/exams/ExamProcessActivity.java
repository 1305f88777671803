/*
 * Runs one questionnaire for an order id as a chat-like list that grows one question at a time.
 * mDataList holds the full set, with a title entry at index 0 and questions after it, and
 * mExamList holds the part shown so far. Each question's currIndex is its index in mDataList.
 * Answers come from adapter callbacks or the blank-input bar and go through onDealNextQuestion.
 * That method appends the next question, follows a jump, or cuts the list back after an edit, and
 * after each step it writes the progress to UserCache. Page type 47 reloads that cache through
 * onParseAnswers, and the submit bar appears once ExamHelper reports every shown question done.
 */
package cc.velnomex.kymeditation.business.exams;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.exam.ExamQue;
import cc.velnomex.kymeditation.bean.exam.ExamQuestionModel;
import cc.velnomex.kymeditation.bean.exam.QueAnswers;
import cc.velnomex.kymeditation.bean.exam.TargetQue;
import cc.velnomex.kymeditation.bean.home.Exam;
import cc.velnomex.kymeditation.business.exams.adapter.ProcessAdapter;
import cc.velnomex.kymeditation.business.exams.other.QueComp;
import cc.velnomex.kymeditation.business.exams.presenter.ExamProcessPresenter;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.DialogHelper;
import cc.velnomex.kymeditation.business.pagers.other.ExamHelper;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.utils.DeviceUtils;
import cc.velnomex.kymeditation.enmus.ExamStatus;
import cc.velnomex.kymeditation.network.ApiHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.view.KYTabFrameLayout;
import cc.velnomex.kymeditation.view.XHorizontalProgressBar;
import cc.velnomex.kymeditation.widgets.ExamRecyclerView;
import cc.velnomex.kymeditation.widgets.KYChatEditText;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.KeyboardStateObserver;
import com.dalnotra.kotlin.utils.SimpleObserver;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Setup runs through the base activity's hooks. initListener depends on the adapter that
 * doBusiness creates.
 */
public class ExamProcessActivity extends BaseToolbarActivity {
    @BindView(R.id.recycler_view)
    ExamRecyclerView mRecyclerView;
    @BindView(R.id.fl_bottom_menu)
    FrameLayout mLayBottomMenu;
    @BindView(R.id.cl_progress)
    ConstraintLayout mLayProgress;
    @BindView(R.id.cl_exam_edit)
    ConstraintLayout mLayEdit;
    @BindView(R.id.cl_exam_report)
    ConstraintLayout mLayCheckReport;
    @BindView(R.id.et_input)
    KYChatEditText etInput;
    @BindView(R.id.tv_send)
    AppCompatTextView mBtnSend;
    @BindView(R.id.xhpb)
    XHorizontalProgressBar mProgressBar;
    @BindView(R.id.tv_progress_num)
    AppCompatTextView mTvProgress;
    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.lay_tab)
    KYTabFrameLayout mLayTab;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    private int topH;
    /**
     * Window height in pixels, read in initData. The scroll listener compares the list's scroll
     * range with it to decide whether the back-to-top bar is shown.
     */
    private int height;

    private ProcessAdapter mAdapter;
    /**
     * Full question sequence in order: the title entry from onAddTitleExam at index 0, then every
     * server question. With 10 questions it holds 11 items, so the last valid currIndex is 10.
     */
    private final List<ExamQue> mDataList = new ArrayList<>();
    /**
     * Items currently shown by the adapter, starting with the title entry. This list is both
     * rendered and cached, so any truncation must be followed by notifyDataSetChanged and
     * onCacheProcess.
     */
    private final List<ExamQue> mExamList = new ArrayList<>();
    /**
     * Blank question being typed into, with its adapter position. Set by the edit-blank callback
     * and read by onClickDone and showEditView.
     */
    private TargetQue mTargetQue;
    /**
     * Questions keyed by their id as a string, built by onRestoreExamStatus. Only cached answers
     * whose key is in this map are restored.
     */
    private final Map<String, ExamQue> mQuestionMap = new HashMap<>();
    private LinearLayoutManager mLinearlayoutManager;
    private ExamQuestionModel mExamQuestionModel;
    private ExamProcessPresenter examProcessPresenter;
    private String mOrderId;
    /**
     * 48 starts fresh and 47 restores cached progress. It stays 0 when the intent has no
     * ky_page_type extra, and onDealExamProcessBefore then does neither.
     */
    private int mPageType;

    public ExamProcessActivity() {
    }

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightMenus(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("测试");
            mToolbar.setMainTitleSize(13);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
        }
        // Applies a dark status bar. onPreviewImageFinish reapplies it with a white colour after
        // an image preview closes.
        StatusBarUtil.darkMode(mActivity, 0, 0);
    }

    @Override
    public void initData(Bundle extras) {
        height = DeviceUtils.getWindowHeight(mContext);
        Intent intent = getIntent();
        // mOrderId stays null without this extra. It is the key for the presenter requests and for
        // every UserCache read, write and clear.
        if (intent.hasExtra("order_id")) {
            mOrderId = intent.getStringExtra("order_id");
        }
        if (intent.hasExtra("ky_page_type")) {
            mPageType = intent.getIntExtra("ky_page_type", 48);
        }
        examProcessPresenter = ExamProcessPresenter.newInstance(this);
    }

    @Override
    public void initView() {
        mSmartRefreshLayout.setEnableLoadMore(false);
        mLinearlayoutManager = new LinearLayoutManager(mActivity);
        mLinearlayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearlayoutManager);
        // The input bar stays hidden until a blank question is tapped and showEditView(true) runs.
        mLayEdit.setVisibility(View.GONE);
    }

    /**
     * "Continue" rebuilds the list from the cached JSON. "Cancel" deletes that cache and keeps the
     * list as it is, holding only the title entry.
     */
    private void onShowContinueDialog(String jsonStr) {
        DialogHelper.showOptionsDialog(mActivity, "是否从上次中断的位置继续答题？", new DialogHelper.OnOptionsListener() {
            @Override
            public void onSure() {
                // 进入缓存
                onRestoreExamCache(jsonStr);
            }

            @Override
            public void onCancel() {
                // 重新开始
                onDealRestart();
            }
        });
    }

    private void onDealRestart() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // Only the stored cache for this order is removed. mExamList is not reset here.
        UserCache.getInstance().onClearSingleExamCacheById(mOrderId)
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean deleted) {
                        LogUtils.e("清除成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("清除失败");
                    }
                });
    }

    @Override
    public void doBusiness() {
        mAdapter = new ProcessAdapter(mActivity);
        // The adapter is handed mExamList, so everything added to or cut from that list later
        // shows up after notifyDataSetChanged.
        mAdapter.setData(mExamList);
        mRecyclerView.setAdapter(mAdapter);
        onRequestData();
    }

    public void onRequestData() {
        // Does nothing if initData has not created the presenter.
        if (examProcessPresenter != null) {
            examProcessPresenter.onRequestQuestionList(mOrderId);
        }
    }

    @Override
    public void initListener() {

        mLayTab.setOnTabListener(() -> {
            if (KeyboardUtils.isSoftInputVisible(mActivity)) {
                KeyboardUtils.hideSoftInput(etInput);
            }
        });

        // mAdapter is only assigned in doBusiness, so it must already have run before this line.
        mAdapter.setOnNextChoiceListener(new ProcessAdapter.OnNextChoiceListener() {
            @Override
            public void onNextChoice(ExamQue mCurQue, int pos, int nextIndex) {
                onDealNextQuestion(mCurQue, pos, nextIndex);
            }

            @Override
            public void onChoiceChange(ExamQue mCurQue, int pos, int nextIndex) {
                // A changed choice marks the question MODIFY and hides the submit bar. The next
                // onNextChoice then takes the edit branch of onDealNextQuestion, because the
                // question is no longer first-time.
                mCurQue.setExamStatus(ExamStatus.MODIFY);
                showSubmitView(false);
            }
        });

        mLayCheckReport.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (examProcessPresenter != null) {
                    // The whole shown list, title entry included, goes to the presenter.
                    examProcessPresenter.onExamFinish(mOrderId, mExamList);
                }
            }
        });

        mAdapter.setOnEditBlankListener((mCurQue, pos) -> {
            // A fresh TargetQue on each tap means a later onClickDone writes to the most recently
            // tapped blank.
            mTargetQue = new TargetQue();
            mTargetQue.setPosition(pos);
            mTargetQue.setExamQue(mCurQue);
            showSubmitView(false);
            showEditView(true);
        });

        mBtnSend.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onClickDone();
            }
        });

        mAdapter.setOnPhotoPreviewListener(this::onPreviewPhoto);


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // computeVerticalScrollRange is the full content height, so the back-to-top bar
                // appears only once all the loaded items together are taller than the window.
                if (recyclerView.computeVerticalScrollRange() > height) {
                    llTop.setVisibility(View.VISIBLE);
                } else {
                    llTop.setVisibility(View.GONE);
                }
            }
        });

        llTop.setOnClickListener(v -> {
            int target = 0;
            // Scrolls back to the first item, the title entry.
            mRecyclerView.setTargetPosition(target);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 监听键盘变化,错误的弹起
        KeyboardStateObserver.getKeyboardStateObserver(this).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {

            }

            @Override
            public void onKeyboardHide() {
                // Hiding the keyboard by any means, including the back key, also hides the input
                // bar so it does not stay open without a keyboard.
                showEditView(false);
            }
        });
    }

    @Override
    public void onPreviewImageFinish() {
        super.onPreviewImageFinish();
        if (mActivity != null) {
            // The preview changes the status bar, so dark mode is restored here.
            StatusBarUtil.darkMode(mActivity, Color.WHITE, 1);
        }
    }

    /**
     * An empty input only shows a toast and keeps the bar open. Otherwise the text becomes the
     * tapped blank's answer.
     */
    private void onClickDone() {
        String content = etInput.getText().toString();
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入答案");
            return;
        }
        if (mTargetQue != null) {
            // The field is cleared before showEditView runs again, so the next blank starts empty
            // unless it has a stored answer of its own.
            etInput.getText().clear();
            KeyboardUtils.hideSoftInput(etInput);
            showEditView(false);

            ExamQue examQue = mTargetQue.getExamQue();
            int pos = mTargetQue.getPosition();

            QueAnswers queAnswers = new QueAnswers();
            queAnswers.setAnswer(content);
            // Replaces any earlier QueAnswers object rather than editing it, so a re-answered
            // blank keeps only the new text.
            examQue.setQueAnswers(queAnswers);

            // Jump index 0 means "no jump": move to the question right after this one's currIndex.
            onDealNextQuestion(examQue, pos, 0);
        }
    }

    /**
     * jumpIndex 0 means go on in order. A jumpIndex of -1, or one at or past mDataList.size() - 1,
     * ends the exam. Any other value jumps so the next question is mDataList[jumpIndex + 1]. First
     * answers only append. Re-answers may cut mExamList after pos when the path changes.
     */
    private void onDealNextQuestion(ExamQue curQue, int pos, int jumpIndex) {
        LogUtils.e("jump : " + jumpIndex);
        // 题目处理
        if (curQue.isFirstDo()) {
            // 设置完成
            curQue.setExamStatus(ExamStatus.DONE);
            // First answer with no jump: append mDataList[currIndex + 1]. For currIndex 3 that is
            // item 4, scrolled to pos + 1.
            if (jumpIndex == 0) {
                // 继续下一个操作
                onNextQuestion(pos, curQue.getCurrIndex());
            } else {
                // 需要跳转的
                if (jumpIndex != -1 && jumpIndex < mDataList.size() - 1) {
                    // Example with mDataList size 11: jumpIndex 5 passes the check and appends
                    // item 6, while jumpIndex 10 falls to the end branch.
                    onJumpNext(pos, jumpIndex);
                } else {
                    // 全部结束了
                    onCacheProcess();
                    onExamFinish();
                }
            }
        } else {
            // 修改动作
            if (jumpIndex == 0) {
                // Edit of an earlier answer. Sequence exams keep their fixed order, so only
                // redraw, scroll and re-cache.
                if (mExamQuestionModel.isSequence()) {
                    mAdapter.notifyDataSetChanged();
                    scrollToPosition(pos + 1);
                    onCacheProcess();
                } else {
                    // For branching exams, if the item after pos is no longer the one this answer
                    // leads to, everything after pos is dropped. The new next question is then
                    // appended.
                    if (isTestProcessChange(curQue.getCurrIndex(), pos)) {
                        int qIndex = curQue.getCurrIndex();
                        mExamList.subList(pos + 1, mExamList.size()).clear();
                        mAdapter.notifyDataSetChanged();
                        onNextQuestion(pos, qIndex);
                    } else {
                        mAdapter.notifyDataSetChanged();
                        scrollToPosition(pos + 1);
                        onCacheProcess();
                    }
                }
            } else {
                // 需要跳转的
                if (jumpIndex != -1 && jumpIndex < mDataList.size() - 1) {
                    // Same check, using the jump target as the base index.
                    if (isTestProcessChange(jumpIndex, pos)) {
                        mExamList.subList(pos + 1, mExamList.size()).clear();
                        mAdapter.notifyDataSetChanged();
                        onNextQuestion(pos, jumpIndex);
                    } else {
                        mAdapter.notifyDataSetChanged();
                        scrollToPosition(mExamList.size() - 1);
                        onCacheProcess();
                    }
                } else {
                    // 全部结束了
                    mExamList.subList(pos + 1, mExamList.size()).clear();
                    // The edited answer now ends the exam, so items after pos were cut before this
                    // redraw.
                    mAdapter.notifyDataSetChanged();
                    onCacheProcess();
                    onExamFinish();
                }
            }
        }
    }

    /**
     * Finished when onExamFinish has set the model index to -1. Otherwise the last shown item must
     * be at currIndex -1 or the last mDataList index, and isDoneBefore must also hold for it.
     */
    public boolean isExamFinish() {
        if (CollectionUtil.isEmpty(mExamList) && mExamQuestionModel == null) {
            return false;
        }
        if (mExamQuestionModel.getCurrIndex() == -1) {
            return true;
        } else {
            ExamQue endQue = mExamList.get(mExamList.size() - 1);
            // Example: with 11 items in mDataList, a last shown currIndex of 10 counts as the end
            // of the path.
            boolean isFinishQueue = endQue.getCurrIndex() == -1 || endQue.getCurrIndex() == mDataList.size() - 1;
            return isFinishQueue && endQue.isDoneBefore();
        }
    }

    /**
     * True when pos is the last shown item, or the next shown item's currIndex differs from
     * nextIndex + 1. Example: pos 2, nextIndex 4, next shown currIndex 5 gives false, so the path
     * is kept.
     */
    public boolean isTestProcessChange(int nextIndex, int pos) {
        return pos >= mExamList.size() - 1 || (mExamList.get(pos + 1).getCurrIndex() != nextIndex + 1);
    }

    /**
     * Appends mDataList[nextIndex + 1] and records that index on both the question and the model.
     * onDealNextQuestion has already checked nextIndex < mDataList.size() - 1, so the get stays in
     * range.
     */
    private void onJumpNext(int pos, int nextIndex) {
        if (nextIndex < mDataList.size() + 1) {
            ExamQue currentQue = mDataList.get(nextIndex + 1);
            mExamQuestionModel.setCurrIndex(nextIndex + 1);
            currentQue.setCurrIndex(nextIndex + 1);
            mExamList.add(currentQue);
            mAdapter.notifyDataSetChanged();
            scrollToPosition(mExamList.size() - 1);
            onUpdateProgress(false);
            onCacheProcess();
        } else {
            mAdapter.notifyDataSetChanged();
            onExamFinish();
        }
    }

    /**
     * Only sequence exams show progress. The title entry is left out of both counts: 4 shown items
     * of 11 reads "3/10题".
     */
    private void onUpdateProgress(boolean isDone) {
        if (mProgressBar != null && mTvProgress != null && mExamQuestionModel.isSequence()) {
            if (isDone) {
                mTvProgress.setText(mExamList.size() - 1 + "/" + (mDataList.size() - 1) + "题");
                mProgressBar.setProgress(mExamList.size() - 1);
            } else {
                mTvProgress.setText(mExamList.size() - 1 + "/" + (mDataList.size() - 1) + "题");
                mProgressBar.setProgress(mExamList.size() - 1);
            }
        }
    }

    /**
     * index is the currIndex of the answered question. Below the last index, mDataList[index + 1]
     * is appended. At the last index the exam is finished instead.
     */
    private void onNextQuestion(int p, int index) {
        if (index < mDataList.size() - 1) {
            ExamQue currentQue = mDataList.get(index + 1);
            // If that question is already shown, nothing is appended, scrolled or cached.
            if (!mExamList.contains(currentQue)) {
                mExamList.add(currentQue);
                mAdapter.notifyDataSetChanged();
                // currIndex is set on the appended question so that later isTestProcessChange and
                // isExamFinish checks can read it.
                currentQue.setCurrIndex(index + 1);
                mExamQuestionModel.setCurrIndex(index + 1);
                scrollToPosition(p + 1);
                onUpdateProgress(false);
                onCacheProcess();
            }
        } else {
            mAdapter.notifyDataSetChanged();
            onCacheProcess();
            onExamFinish();
        }
    }

    /**
     * Runs after a 100 ms delay, following the notifyDataSetChanged calls before it. It also
     * finishes the exam when isExamFinish already holds, such as after restoring a completed
     * cache.
     */
    private void scrollToPosition(int pos) {
        mRecyclerView.postDelayed(() -> {
            mRecyclerView.setTargetPosition(pos);
            if (isExamFinish()) {
                onExamFinish();
            }
        }, 100);
    }

    /**
     * Closes the input bar, updates progress, then after 100 ms asks ExamHelper whether every
     * shown question is done. Any result other than true, errors included, keeps the submit bar
     * hidden.
     */
    private void onExamFinish() {
        showEditView(false);
        onUpdateProgress(true);
        mLayBottomMenu.postDelayed(() -> ExamHelper.hasExamDone(mExamList).subscribe(new SimpleObserver<Boolean>() {
            @Override
            public void onNext(Boolean allDone) {
                if (allDone) {
                    // Index -1 makes isExamFinish return true from now on.
                    mExamQuestionModel.setCurrIndex(-1);
                    showSubmitView(true);
                } else {
                    showSubmitView(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                showSubmitView(false);
            }
        }), 100);
    }

    /**
     * Showing fits the keyboard type to the targeted blank and pre-fills its stored answer. Hiding
     * also closes the soft keyboard.
     */
    private void showEditView(boolean show) {
        if (show) {
            mLayBottomMenu.setVisibility(View.VISIBLE);
            mLayEdit.setVisibility(View.VISIBLE);
            if (mTargetQue != null) {
                ExamQue examQue = mTargetQue.getExamQue();
                // Numeric blanks get a number keypad. Other blanks use plain text input.
                if (examQue.isNumberBlank()) {
                    // Only the input type changes here. The field's text and the keyboard are
                    // handled below.
                    etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    etInput.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                QueAnswers queAnswers = examQue.getQueAnswers();
                if (queAnswers != null) {
                    // The stored answer is filled in with the cursor at its end, so the user can
                    // keep typing or delete from there.
                    etInput.setText(queAnswers.getAnswer());
                    String answer = queAnswers.getAnswer();
                    if (answer != null) {
                        etInput.setSelection(answer.length());
                    }
                }
                // The keyboard is requested through post, after the visibility changes above.
                etInput.post(() -> KeyboardUtils.showSoftInput(etInput));
            } else {
                etInput.post(() -> KeyboardUtils.showSoftInput(etInput));
            }
        } else {
            mLayBottomMenu.setVisibility(View.GONE);
            mLayEdit.setVisibility(View.GONE);
            // The edit bar and the submit bar share mLayBottomMenu, so hiding one also hides the
            // other's container.
            etInput.post(() -> KeyboardUtils.hideSoftInput(etInput));
        }
    }

    /**
     * Called with false whenever the user edits or types, so the report button only shows after
     * onExamFinish confirms every shown question is done.
     */
    private void showSubmitView(boolean show) {
        if (show) {
            mLayBottomMenu.setVisibility(View.VISIBLE);
            mLayCheckReport.setVisibility(View.VISIBLE);
        } else {
            mLayBottomMenu.setVisibility(View.GONE);
            mLayCheckReport.setVisibility(View.GONE);
        }
    }

    /**
     * 请求题目成功
     *
     * @param res res
     */
    public void onRequestQuestionSuccess(ExamQuestionModel res) {
        // The progress bar maximum is the question count alone. This matches onUpdateProgress,
        // which subtracts the title entry from mDataList.
        mExamQuestionModel = res;
        List<ExamQue> questions = mExamQuestionModel.getQuestions();
        if (mExamQuestionModel.isSequence()) {
            mLayProgress.setVisibility(View.VISIBLE);
            mProgressBar.setMAX(questions.size());
            // mExamList is still empty here, so the label starts at "0/N题".
            mTvProgress.setText(String.format("%s/%s题", mExamList.size() + "", questions.size() + ""));
        } else {
            mLayProgress.setVisibility(View.GONE);
        }
        if (mToolbar != null) {
            Exam exam = mExamQuestionModel.getExam();
            if (exam != null) {
                mToolbar.setMainTitle(exam.getTitle());
            }
        }


        mAdapter.setTarget(mExamQuestionModel.getUser());
        // The title entry must be added before the questions so it sits at mDataList index 0 and
        // currIndex values line up with positions.
        onAddTitleExam(false);
        mDataList.addAll(questions);
        onDealExamProcessBefore(questions);
    }

    /**
     * The title entry has id -1 and type -1 and is already DONE, so it never waits for an answer.
     * onRestoreExamCache and progress counting both rely on it.
     */
    private void onAddTitleExam(boolean isFinish) {
        String title = mExamQuestionModel.getTip();
        ExamQue examQue = new ExamQue();
        examQue.setId(-1);
        examQue.setType(-1);
        examQue.setExamStatus(ExamStatus.DONE);
        examQue.setTitle(title);
        mExamList.add(examQue);
        mDataList.add(examQue);
    }

    private void onDealExamProcessBefore(List<ExamQue> questions) {
        switch (mPageType) {
            // Fresh start: only the title entry is shown.
            case 48:
                // 从头开始
                mAdapter.notifyDataSetChanged();
                break;
            case 47:
                // 继续答题
                onRestoreExamStatus(questions);
                break;
        }
    }

    /**
     * Question ids are turned into string keys because the cached JSON's "answers" object is keyed
     * by string. A missing or empty cache just redraws the title.
     */
    private void onRestoreExamStatus(List<ExamQue> questions) {
        mQuestionMap.clear();
        for (int i = 0; i < questions.size(); i++) {
            ExamQue examQue = questions.get(i);
            String key = examQue.getId() + "";
            mQuestionMap.put(key, examQue);
        }
        UserCache.getInstance().getCachedExamProcess(mOrderId).subscribe(new SimpleObserver<String>() {
            @Override
            public void onNext(String json) {
                LogUtils.e("json >> " + json);
                if (!StringUtils.isEmpty(json)) {
                    onShowContinueDialog(json);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * Marks the title entry done, rebuilds answers from JSON, refreshes progress, and finishes at
     * once if the restored path is already complete.
     */
    private void onRestoreExamCache(String json) {
        // 第一个有可能是默认的标题，标记为完成
        if (!CollectionUtil.isEmpty(mExamList)) {
            ExamQue examQue = mExamList.get(0);
            if (examQue.getId() == -1) {
                examQue.setExamStatus(ExamStatus.DONE);
            }
        }
        onParseAnswers(json);
        onUpdateProgress(false);
        if (isExamFinish()) {
            onExamFinish();
        }
    }

    /**
     * The cache is cleared on every success. Moving to the report page and closing this screen
     * only happen when a report value came back.
     */
    public void onSubmitSuccess(String report) {
        ToastUtils.showShort("提交成功");
        onClearExamCache();
        if (!StringUtils.isEmpty(report)) {
            String url = KYStringUtils.getExamReportUrl(report);
            ActivityBridge.toWebExamActivity(mActivity, url, 49);
            finish();
        }
    }

    private void onClearExamCache() {
        UserCache.getInstance().onClearSingleExamCacheById(mOrderId)
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean deleted) {
                        if (deleted) {
                            LogUtils.e("删除缓存成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("删除缓存失败");
                    }
                });
    }

    /**
     * Saves the whole shown list as {"answers": ...} under the order id after each step.
     * onParseAnswers reads this same shape back.
     */
    private void onCacheProcess() {
        Map<String, Object> mTempAnswer = ExamHelper.getCacheObjectMap(mExamList);
        Map<String, Object> request = new HashMap<>();
        request.put("answers", mTempAnswer);
        String json = ApiHelper.getInstance().getGsonParser().toJson(request);
        LogUtils.e("mOrderId >> " + mOrderId);
        LogUtils.e("json : " + json);
        UserCache.getInstance().onCacheExamProcess(mOrderId, json).subscribe(new SimpleObserver<Boolean>() {
            @Override
            public void onNext(Boolean saved) {
                if (saved) {
                    LogUtils.e("缓存成功～");
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * For each cached id that matches a question, the stored type and index are applied and a new
     * answer is attached. The question is then appended to mExamList.
     */
    public void onParseAnswers(String json) {
        if (StringUtils.isEmpty(json)) {
            mAdapter.notifyDataSetChanged();
        } else {
            try {
                JSONObject object = new JSONObject(json);
                JSONObject answers = object.optJSONObject("answers");
                Iterator<String> iterator = answers.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (mQuestionMap.containsKey(key)) {
                        ExamQue examQue = mQuestionMap.get(key);
                        JSONObject mObject = answers.getJSONObject(key);
                        int type = mObject.optInt("type");
                        if (examQue != null) {
                            examQue.setType(type);
                            // The restored index becomes currIndex, so appending questions and
                            // checking for the end work the same way as during live answering.
                            int index = mObject.optInt("index");
                            QueAnswers queAnswers = new QueAnswers();
                            examQue.setCurrIndex(index);
                            examQue.setQueAnswers(queAnswers);
                            // The restored question is appended in the order the JSON keys come
                            // back. The sort in the finally block puts the list in its final
                            // order.
                            mExamList.add(examQue);
                            if (examQue.isBlank()) {
                                // A blank's value is its typed text. An empty string leaves the
                                // question not DONE.
                                String value = mObject.optString("value");
                                queAnswers.setAnswer(value);
                                if (!StringUtils.isEmpty(value)) {
                                    examQue.setExamStatus(ExamStatus.DONE);
                                }
                            } else {
                                // Non-blank values are option id arrays, added to the answer's id
                                // list. An empty array leaves the question not DONE.
                                JSONArray va = mObject.optJSONArray("value");
                                List<Integer> mOptionIds = queAnswers.getmOptionIds();
                                for (int i = 0; i < va.length(); i++) {
                                    mOptionIds.add(va.getInt(i));
                                }
                                if (!CollectionUtil.isEmpty(mOptionIds)) {
                                    examQue.setExamStatus(ExamStatus.DONE);
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // A parse error stops the loop, but the questions added so far still get sorted
                // and shown below.
                e.printStackTrace();
            } finally {
                if (!CollectionUtil.isEmpty(mExamList)) {
                    // QueComp sets the display order of everything restored, and the view then
                    // scrolls to the last item.
                    Collections.sort(mExamList, new QueComp());
                    mAdapter.notifyDataSetChanged();
                    scrollToPosition(mExamList.size() - 1);
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public int bindLayout() {
        // Layout that holds every view id bound above.
        return R.layout.activity_exam_process;
    }

    @Override
    public boolean useEventBus()            {
        return true;
    }


}
