/*
 * Runs a screen where the user keeps a personal list of at most ten questions and browses
 * recommended templates grouped by category. initData creates the presenter, initView sets up both
 * lists, and doBusiness attaches adapters to the two shared lists and asks the presenter for data.
 * initListener uses the adapters and touch helper created in doBusiness, so doBusiness must run
 * first. Adds, deletes and reorders send the full list of question texts to the presenter, and the
 * local list changes only when the presenter calls back onSaveSuccess; onLoadSuccess,
 * onGetRecommendSuccess and onGetPageQuestionComplete refill the lists in place.
 */
package cc.velnomex.kymeditation.business.friends.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.friends.Pages;
import cc.velnomex.kymeditation.bean.friends.Question;
import cc.velnomex.kymeditation.bean.friends.QuestionModel;
import cc.velnomex.kymeditation.bottomsheets.EditQuestionDialogFragment;
import cc.velnomex.kymeditation.business.friends.adapter.MineQuestionAdapter;
import cc.velnomex.kymeditation.business.friends.adapter.TemplateAdapter;
import cc.velnomex.kymeditation.business.friends.callback.KYItemTouchCallback;
import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.business.friends.presenter.TemplatePresenter;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.enmus.TemplateOperation;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.view.FontImageView;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TemplateActivity extends BaseToolbarActivity {

    @BindView(R.id.nest_scroll_view)
    NestedScrollView mNestScrollView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_recommend)
    RecyclerView mRecyclerViewRecommend;
    @BindView(R.id.tv_mine_question)
    AppCompatTextView mTvMineQuestion;
    @BindView(R.id.iv_sort)
    AppCompatImageView mImgSort;
    @BindView(R.id.font_add_question)
    FontImageView mFontAddQuestion;
    @BindView(R.id.ll_add_question)
    LinearLayout mLayAddQuestion;

    /**
     * Drag helper for the personal list; drags are started by hand from the item touch listener,
     * not by a long press.
     */
    private ItemTouchHelper mItemTouchHelper;
    private KYItemTouchCallback mItemTouchHelperCallback;
    private TemplateAdapter templateAdapter;
    private MineQuestionAdapter mineQuestionAdapter;
    private TemplatePresenter templatePresenter;
    /**
     * Template picked by the latest onAddQuestion call; both onSaveSuccess overloads read it back
     * for ADD, so it must be set before an ADD save reports success.
     */
    private QuestionModel questionModel;

    /**
     * Flat recommend list: for each category a TITLE row, that category's current page of items,
     * then a FOOTER row whose Pages start and end are indexes into this list.
     */
    private final CopyOnWriteArrayList<QuestionModel> mQuestionModels = new CopyOnWriteArrayList<>();
    /**
     * Passed to the adapter and KYCache as this very instance, which is why every refresh clears
     * and refills it rather than assigning a new list.
     */
    private final List<Question> mMineQuestions = new CopyOnWriteArrayList<>();
    private int mDefaultTitleColor;
    /**
     * True while reordering: item clicks and long clicks are ignored, and the touch listener
     * consumes events.
     */
    private boolean mSortMode = false;

    /**
     * Starts with a transparent, line-free toolbar over immersive content; the scroll listener in
     * initListener turns it white as the page scrolls.
     */
    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            StatusBarUtil.setNotchParams(mToolbar,mActivity);

            mToolbar.setBackgroundColor(Color.TRANSPARENT);
            mToolbar.showLeftMenus(false);
            mToolbar.showRightMenus(false);
            mToolbar.showCancelBtn(false);
            mToolbar.showLeftIcon(true);
            mToolbar.isShowToolbarLine(false);
            mToolbar.setSearchTextColor(Color.WHITE);

            StatusBarUtil.immersive(mActivity, Color.TRANSPARENT, 0.f);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        templatePresenter = TemplatePresenter.newInstance(this);
    }

    @Override
    public void initView() {
        mDefaultTitleColor = mActivity.getResources().getColor(R.color.c_33383E);

        mFontAddQuestion.setFontIcon(KYFontEclipse.Icon.ky_icon_follow).setSizeDp(14, 14).update();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManagerRecommend = new LinearLayoutManager(mActivity);
        linearLayoutManagerRecommend.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewRecommend.setLayoutManager(linearLayoutManagerRecommend);
    }

    @Override
    public void doBusiness() {
        // Registers the empty list early; onLoadSuccess registers it again after filling it.
        KYCache.getInstance().setQuestions(mMineQuestions);

        mineQuestionAdapter = new MineQuestionAdapter(mActivity);
        mineQuestionAdapter.setData(mMineQuestions);
        mRecyclerView.setAdapter(mineQuestionAdapter);

        mItemTouchHelperCallback = new KYItemTouchCallback(mineQuestionAdapter);
        mItemTouchHelper = new ItemTouchHelper(mItemTouchHelperCallback);

        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

        templateAdapter = new TemplateAdapter(mActivity);
        templateAdapter.setData(mQuestionModels);
        mRecyclerViewRecommend.setAdapter(templateAdapter);

        onRequestData(true);
    }

    /**
     * Returns silently if initData has not yet created the presenter; isRefresh does not change
     * what is requested.
     */
    public void onRequestData(boolean isRefresh) {
        if (templatePresenter==null) return;

        templatePresenter.onRequestMineQuestions();
        templatePresenter.onGetRecommendTemplate();
    }

    @Override
    public void initListener() {
        mLayAddQuestion.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                showAddQuestionDialog();
            }
        });

        mImgSort.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                onClickSort();
            }
        });

        // Tap opens the edit dialog for that position and long press asks to delete; both do
        // nothing in sort mode.
        mineQuestionAdapter.setOnItemClickListener(new MineQuestionAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(Question question, int position) {
                if (!mSortMode) {
                    showEditQuestionDialog(position);
                }
            }

            @Override
            public void onItemLongClick(Question question, int position) {
                if (!mSortMode) {
                    onRemoveQuestion(question, position);
                }
            }
        });

        // startDrag is called on every ACTION_DOWN whatever the mode, but the event is consumed
        // only when mSortMode is true, so outside sort mode normal clicks still reach the item.
        mineQuestionAdapter.setOnItemTouchListener((v, event, holder) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    mItemTouchHelper.startDrag(holder);
                }
                break;
            }
            return mSortMode;
        });

        templateAdapter.setOnAddQuestionListener(this::onAddQuestion);

        // Each category keeps its own page cursor in Pages; the cursor moves by one before the
        // page is fetched, and at either end a toast is shown and no request is made.
        templateAdapter.setOnPageChangeListener(new TemplateAdapter.OnPageChangeListener() {
            @Override
            public void onPre(QuestionModel questionModel, int pos) {
                Pages pages = questionModel.getPages();
                if (pages.isFirstPage()) {
                    ToastUtils.showShort("已经是第一页");
                    return;
                }
                pages.setCurr(pages.getCurr() - 1);
                onGetTemplateByCate(questionModel, pos);
            }

            @Override
            public void onNext(QuestionModel questionModel, int pos) {
                Pages pages = questionModel.getPages();
                if (pages.isLastPage()) {
                    ToastUtils.showShort("已经是最后一页");
                    return;
                }

                pages.setCurr(pages.getCurr() + 1);
                onGetTemplateByCate(questionModel, pos);
            }
        });

        // alpha is scrollY over dp2px(200); for example, at scrollY equal to dp2px(100) the
        // toolbar is white at 0.5. Below 50 raw pixels it is transparent. Between 50 and
        // dp2px(160) the alpha follows the scroll. Past dp2px(160) the status bar is fully opaque,
        // while the toolbar alpha keeps rising and goes above 1.0 once scrollY passes dp2px(200).
        mNestScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            float alpha = scrollY * 1.0f / SizeUtils.dp2px(200);
            if (scrollY < SizeUtils.dp2px(160)) {
                if (scrollY < 50) {
                    mToolbar.setBackgroundColor(Color.TRANSPARENT);
                    mToolbar.isShowToolbarLine(false);
                    StatusBarUtil.translucentStatus(mActivity);
                    mToolbar.setToolbarAlpha(1.0f);
                }else {
                    mToolbar.setBackgroundColor(Color.WHITE);
                    StatusBarUtil.darkMode(mActivity, Color.WHITE,alpha);
                    mToolbar.setToolbarAlpha(alpha);
                    mToolbar.isShowToolbarLine(true);
                }
            }else {
                mToolbar.setBackgroundColor(Color.WHITE);
                StatusBarUtil.darkMode(mActivity, Color.WHITE, 1.0f);
                mToolbar.setToolbarAlpha(alpha);
            }
        });
    }

    /**
     * The progress dialog shown here is dismissed in onGetPageQuestionComplete.
     */
    private void onGetTemplateByCate(QuestionModel questionModel, final int pos) {
        showProgressDialog();
        if (templatePresenter!=null) {
            templatePresenter.onGetTemplateByCate(questionModel, pos);
        }
    }

    /**
     * The first tap enters sort mode and shows the save icon. The second tap sends the current
     * order as a SWAP and switches the icon back at once. mSortMode goes back to false only in
     * onSaveSuccess(SWAP), so a SWAP that never succeeds leaves the list in sort mode.
     */
    private void onClickSort() {
        if (!mSortMode) {
            mImgSort.setImageResource(R.drawable.icon_button_save);
        } else {
            mImgSort.setImageResource(R.drawable.icon_button_sort);
        }

        if (!mSortMode) {
            mSortMode = true;
            mineQuestionAdapter.setSortMode(mSortMode);
            mineQuestionAdapter.notifyDataSetChanged();
        } else {
            // Texts are collected in the current order of mMineQuestions, skipping null entries.
            ArrayList<String> questions = new ArrayList<>();
            for (int i=0; i<mMineQuestions.size(); i++) {
                Question question = mMineQuestions.get(i);
                if (question!=null) {
                    questions.add(question.getContent());
                }
            }
            templatePresenter.onSaveTemplate(TemplateOperation.SWAP, questions);
        }
    }

    /**
     * Sends the full set of texts that should exist after the add: with 3 questions saved, 4
     * strings go out, the template's text being last. The local list grows only in onSaveSuccess.
     * A null questionModel sends nothing but still clears the stored template.
     */
    private void onAddQuestion(QuestionModel questionModel, int pos) {
        if (mMineQuestions!=null && mMineQuestions.size() >= 10) {
            ToastUtils.showShort("最多可以设置10个问题");
            return;
        }

        this.questionModel = questionModel;
        ArrayList<String> questions = new ArrayList<>();
        if (questionModel!=null) {
            Question question = questionModel.getQuestion();
            for (int i=0; i<mMineQuestions.size(); i++) {
                Question que = mMineQuestions.get(i);
                if (que!=null) {
                    questions.add(que.getContent());
                }
            }
            questions.add(question.getContent());
            templatePresenter.onSaveTemplate(TemplateOperation.ADD, questions, pos);
        }
    }

    /**
     * After confirmation, sends every text except the one at pos; with 5 questions and pos 2, the
     * 4 other texts go out in order. The row is removed locally by index in onSaveSuccess(DELETE).
     */
    private void onRemoveQuestion(final Question question, int pos) {
        FriendsDialogHelper.showDeleteQuestionDialog(mActivity, "确认要删除此问题？", () -> {
            ArrayList<String> questions = new ArrayList<>();
            for (int i=0; i<mMineQuestions.size(); i++) {
                if (pos!=i) {
                    Question que = mMineQuestions.get(i);
                    if (que!=null) {
                        questions.add(que.getContent());
                    }
                }
            }

            templatePresenter.onSaveTemplate(TemplateOperation.DELETE, questions, pos);
        });
    }

    /**
     * Opens the dialog in edit mode for the position; when the save succeeds the whole personal
     * list is reloaded instead of being patched.
     */
    public void showEditQuestionDialog(int pos) {
        EditQuestionDialogFragment.newInstance(UserCache.getInstance().getCurrUid(), true)
                .setQuestion(pos)
                .setOnSaveTemplateSuccessCallback(() -> {
                    if (templatePresenter!=null) {
                        templatePresenter.onRequestMineQuestions();
                    }
                }).show(getSupportFragmentManager(), "EditQuestionDialogFragment");
    }

    /**
     * Same ten-question cap as onAddQuestion, checked before the dialog opens.
     */
    public void showAddQuestionDialog() {
        if (mMineQuestions!=null && mMineQuestions.size() >= 10) {
            ToastUtils.showShort("最多可以设置10个问题");
            return;
        }

        EditQuestionDialogFragment.newInstance(UserCache.getInstance().getCurrUid(), false)
                .setOnSaveTemplateSuccessCallback(() -> {
                    if (templatePresenter!=null) {
                        templatePresenter.onRequestMineQuestions();
                    }
                }).show(getSupportFragmentManager(), "EditQuestionDialogFragment");
    }

    /**
     * Refills in place so the adapter and KYCache keep seeing the same instance; addAll needs a
     * non-null list, and flag is not read.
     */
    public void onLoadSuccess(List<Question> mineQuestions, int flag) {
        mMineQuestions.clear();
        mMineQuestions.addAll(mineQuestions);
        mineQuestionAdapter.notifyDataSetChanged();

        KYCache.getInstance().setQuestions(mMineQuestions);
    }

    /**
     * Dismisses the progress dialog; a null or empty result leaves the recommend list empty.
     */
    public void onGetRecommendSuccess(List<QuestionModel> questionModels) {
        dismissProgressDialog();
        mQuestionModels.clear();
        if (!CollectionUtil.isEmpty(questionModels)) {
            mQuestionModels.addAll(questionModels);
        }

        templateAdapter.notifyDataSetChanged();
    }

    /**
     * DELETE removes index pos locally and shows a toast only if the removed entry is non-null.
     * ADD builds a new Question from the stored template, using its cate_id as id and the current
     * user's uid. Other operations do nothing here.
     */
    public void onSaveSuccess(TemplateOperation operation, int pos) {
        switch (operation) {
            case DELETE:
                Question question = mMineQuestions.remove(pos);
                if (question!=null) {
                    ToastUtils.showShort("删除成功");
                    mineQuestionAdapter.notifyDataSetChanged();
                }
                break;
            case ADD:
                question = questionModel.getQuestion();
                Question newQuestion = new Question();
                newQuestion.setContent(question.getContent());
                newQuestion.setId(question.getCate_id());
                newQuestion.setUser_id(UserCache.getInstance().getCurrUid());

                mMineQuestions.add(newQuestion);
                mineQuestionAdapter.notifyDataSetChanged();
                ToastUtils.showShort("添加成功");
                break;
        }
    }

    /**
     * Unlike the overload with pos, ADD here appends the template's own Question object; SWAP ends
     * sort mode. DELETE is not handled in this overload.
     */
    public void onSaveSuccess(TemplateOperation operation) {
        switch (operation) {
            case ADD:
                Question question = questionModel.getQuestion();
                mMineQuestions.add(question);
                mineQuestionAdapter.notifyDataSetChanged();
                break;
            case SWAP:
                mSortMode = false;
                mineQuestionAdapter.setSortMode(mSortMode);
                mineQuestionAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Replaces one category's page in the flat list, then shifts later categories. Example: with
     * start 3 and end 8, five rows are removed and four new rows are inserted at 3, giving end 7.
     * Every later TITLE and FOOTER moves up by one, so all ranges are recomputed. An empty result
     * keeps the old page.
     */
    public void onGetPageQuestionComplete(QuestionModel questionModel, List<QuestionModel> questionModels, int pos) {
        LogUtils.e("count : " + pos);
        dismissProgressDialog();
        if (CollectionUtil.isEmpty(questionModels)) {
            return;
        }

        Pages pages = questionModel.getPages();
        if (pages==null) return;

        // Clearing the subList view removes indexes start through end minus one from
        // mQuestionModels.
        mQuestionModels.subList(pages.getStart(), pages.getEnd()).clear();

        LogUtils.e("pages.getStart() : " + pages.getStart());
        LogUtils.e("questionList.size() : " + questionModels.size());
        mQuestionModels.addAll(pages.getStart(), questionModels);
        pages.setEnd(pages.getStart() + questionModels.size());
        pages.getPage_size();

        // Recompute each category's page range: items after a TITLE up to its FOOTER
        int star = 0;
        QuestionModel item;
        for (int i=0; i<mQuestionModels.size(); i++) {
            item = mQuestionModels.get(i);
            switch (item.getQuestionType()) {
                case TITLE:
                    star = i + 1;
                    break;
                // A FOOTER's range ends just before itself; a FOOTER with no TITLE before it
                // starts at 0.
                case FOOTER:
                    Pages itemPages = item.getPages();
                    itemPages.setStart(star);
                    itemPages.setEnd(i);
                    break;
            }
        }

        templateAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the question cache before the base class tears the screen down.
     */
    @Override
    protected void onDestroy() {
        KYCache.getInstance().clearQuestions();
        super.onDestroy();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_templete;
    }
}
