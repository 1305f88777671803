/*
 * Shows an exam question's text options as a vertical list of ExamChoice views in a
 * ConstraintLayout and tracks which ones are chosen. setOptions builds the views, restores saved
 * answers into the question's value list, and wires the confirm button. Taps go through
 * onDealCheckChange to the single-choice or multi-choice handler. These report to an
 * OnChoiceChangeListener and mark the question DONE. setOptions must run before any tap or confirm
 * click, because the handlers read mExamQue and mValueList.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.exam.ExamQue;
import cc.velnomex.kymeditation.bean.exam.Options;
import cc.velnomex.kymeditation.bean.exam.QueAnswers;
import cc.velnomex.kymeditation.enmus.ExamStatus;
import cc.velnomex.kymeditation.enmus.OptionsType;
import cc.velnomex.kymeditation.interfaces.OnChoiceChangeListener;
import cc.velnomex.kymeditation.network.ApiHelper;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

import java.util.ArrayList;
import java.util.List;

public class OptionLayout extends FrameLayout {
    private final Context mContext;

    private ConstraintLayout mLayOptions;
    private FrameLayout mLayImages;

    private int hMargin;
    private int vMargin;

    private final List<ExamChoice> mOptionsView = new ArrayList<>();

    private int mOptionWidth;
    private int mImageOptionWidth;
    private OnChoiceChangeListener onChoiceChangeListener;
    private AppCompatTextView mTvSure;
    private AppCompatTextView mTvHint;
    private List<String> mValueList;
    private ExamQue mExamQue;

    public OptionLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        init();
    }

    public OptionLayout(final Context context) {
        this(context, null);
    }

    public OptionLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.item_view_options, this, true);
        mLayOptions = findViewById(R.id.cl_options);
        mLayImages = findViewById(R.id.cl_images);
        mTvSure = findViewById(R.id.tv_sure);
        mTvHint = findViewById(R.id.tv_hint);

        // hMargin and vMargin are set again in onSetTextOptions; these values hold only until
        // options are laid out.
        hMargin = SizeUtils.dp2px(0);
        vMargin = SizeUtils.dp2px(12);

        // Each option is as wide as the screen minus 140 dp.
        mOptionWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(140);
        mImageOptionWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(140);

    }

    public void setOptions(ExamQue examQue, OptionsType optionsType) {
        if (examQue == null) {
            return;
        }
        mExamQue = examQue;
        mValueList = examQue.getValueList();

        // Clearing views and the tracking list first lets setOptions be called again for another
        // question without leftover options.
        mOptionsView.clear();
        mLayOptions.removeAllViews();
        if (optionsType == OptionsType.TEXT) {
            onSetTextChoiceOptions(examQue);
        }
        // Runs on each setOptions call; the new click listener replaces the previous one.
        initListener();
    }

    private void onSetTextChoiceOptions(ExamQue examQue) {
        // The stored selection is rebuilt from the options' checked flags and any saved answers.
        mValueList.clear();
        List<Options> optionsList = examQue.getOptions();
        QueAnswers answers = examQue.getQueAnswers();
        int size = optionsList.size();
        for (int i = 0; i < size; i++) {
            Options option = optionsList.get(i);
            if (option == null) {
                continue;
            }
            // answers was read before the loop, so clearing it on the question inside the loop
            // does not stop later options from matching their saved ids.
            if (answers != null) {
                List<Integer> mOptionIds = answers.getmOptionIds();
                if (mOptionIds != null) {
                    if (mOptionIds.contains(option.getId())) {
                        option.setChecked(true);
                        examQue.setExamStatus(ExamStatus.DONE);
                        // Values are positions in the full options list, including null and image
                        // entries. For example, options [text, image, text] with the last one
                        // saved give the value "2".
                        mValueList.add(String.valueOf(i));
                    }
                }
            }
            // The contains check stops an option that is both saved and already checked from being
            // added twice.
            if (option.isChecked() && !mValueList.contains(String.valueOf(i))) {
                mValueList.add(String.valueOf(i));
            }
            examQue.setQueAnswers(null);
            if (!option.isImageOption()) {
                ExamChoice choice = new ExamChoice(mContext);
                choice.setId(View.generateViewId());
                choice.setOptions(option);
                mLayOptions.addView(choice);
                mOptionsView.add(choice);
                choice.setIndex(i);
                // The view's index is that same full-list position, so handlers can match views to
                // values.
                choice.setOnCheckedChangeListener(options -> onDealCheckChange(choice, options));
            }
        }
        // Null and image options get no view, so lay out only the views that were added
        onSetTextOptions(mOptionsView.size());
    }

    private void onSetTextOptions(int size) {
        hMargin = SizeUtils.dp2px(0);
        vMargin = SizeUtils.dp2px(4);

        ConstraintSet set = new ConstraintSet();
        set.clone(mLayOptions);
        // Each view is pinned to both parent sides and chained vertically to its neighbours. An
        // empty list applies an unchanged set.
        for (int i = 0; i < size; i++) {
            View view = mOptionsView.get(i);
            set.connect(view.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, hMargin);
            set.connect(view.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, hMargin);
            // ConstraintSet margins are in pixels, so 8 is raw pixels, unlike vMargin, which is
            // converted from dp.
            int topMargin = 8;
            // A single option is held between the parent's top and bottom.
            if (size == 1) {
                set.connect(view.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, topMargin);
                set.connect(view.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, topMargin);
            } else if (i == 0) {
                // The first view is the head of the chain; only it is tied to the parent's top,
                // with vMargin.
                set.connect(view.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, vMargin);
                View nextOptionView = mOptionsView.get(i + 1);
                set.connect(nextOptionView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, hMargin);
                set.connect(nextOptionView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, hMargin);

                set.connect(nextOptionView.getId(), ConstraintSet.TOP, view.getId(), ConstraintSet.BOTTOM, topMargin);
                set.connect(view.getId(), ConstraintSet.BOTTOM, nextOptionView.getId(), ConstraintSet.TOP, topMargin);
            } else if (i < size - 1) {
                View nextOptionView = mOptionsView.get(i + 1);
                set.connect(nextOptionView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, hMargin);
                set.connect(nextOptionView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, hMargin);

                set.connect(nextOptionView.getId(), ConstraintSet.TOP, view.getId(), ConstraintSet.BOTTOM, topMargin);
                set.connect(view.getId(), ConstraintSet.BOTTOM, nextOptionView.getId(), ConstraintSet.TOP, topMargin);
            } else {
                // The last view reconnects the link from the previous view and ties its own bottom
                // to the parent, closing the chain.
                View preOptionView = mOptionsView.get(i - 1);
                set.connect(preOptionView.getId(), ConstraintSet.BOTTOM, view.getId(), ConstraintSet.TOP, topMargin);
                set.connect(view.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, topMargin);
            }
            // Set before applyTo so the fixed width is in place when the constraints apply.
            view.getLayoutParams().width = mOptionWidth;
            // A bias of 0 with both sides constrained pushes each option to the start edge.
            set.setHorizontalBias(view.getId(), 0f);
        }

        set.applyTo(mLayOptions);
    }


    private void initListener() {
        mTvSure.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(final View v) {
                onClickSure();
            }
        });
    }

    private void onClickSure() {
        // An empty selection only shows a toast; nothing is reported.
        if (mValueList.size() <= 0) {
            ToastUtils.showShort("\u60a8\u8fd8\u6ca1\u6709\u9009\u62e9\u9009\u9879\u54e6");
            return;
        }
        // The JSON is built only for the log line below.
        String valueJson = ApiHelper.getInstance().getGsonParser().toJson(mValueList);
        LogUtils.e("valueJson  >>>>>>>>>>>  " + valueJson);
        if (onChoiceChangeListener != null) {
            // Confirming always reports jump 0. The button is hidden and the question marked DONE
            // only when a listener is set.
            onChoiceChangeListener.onChoiceDone(0);
            showBtnSure(false);
            mExamQue.setExamStatus(ExamStatus.DONE);
        }
    }

    private void onDealCheckChange(ExamChoice examItem, Options options) {
        if (mExamQue == null) {
            return;
        }
        // A question that is neither single nor multi choice ignores taps.
        if (mExamQue.isSingleChoice()) {
            onSingleChoiceDone(examItem, options);
        } else if (mExamQue.isMultiChoice()) {
            onMultiChoiceDone(examItem, options);
        }
    }

    private void onMultiChoiceDone(ExamChoice examItem, Options options) {
        int currPos = examItem.getIndex();
        List<String> valueList = mExamQue.getValueList();
        int maxSelection = mExamQue.getMaxChosenCount();
        // The cap is checked before adding, against the count already stored. For example, with a
        // max of 2 and the list ["0","2"], checking index 3 finds size 2 >= 2, so the option and
        // its view are unchecked again and a toast is shown.
        if (valueList.size() >= maxSelection && options.isChecked()) {
            options.setChecked(false);
            examItem.setChecked(false);
            ToastUtils.showShort("\u6700\u591a\u53ef\u9009\u62e9" + maxSelection + "\u4e2a\u7b54\u6848");
            return;
        }
        if (options.isChecked()) {
            // Guarding against duplicates keeps the list size a true count for the cap check.
            if (!valueList.contains(currPos + "")) {
                valueList.add(currPos + "");
            }

            if (valueList.size() >= 1) {
                showBtnSure(true);
                if (onChoiceChangeListener != null) {
                    onChoiceChangeListener.onChoiceChange(options.getJump());
                }
            }
            requestLayout();
        } else {
            // Removing uses the String overload, so the entry is matched by value, not by
            // position.
            valueList.remove(currPos + "");
            // Both checking and unchecking show the confirm button and report the option's jump
            // through onChoiceChange, not onChoiceDone.
            showBtnSure(true);
            if (onChoiceChangeListener != null) {
                onChoiceChangeListener.onChoiceChange(options.getJump());
            }
        }
    }

    private void showBtnSure(boolean isShow) {
        if (isShow) {
            // The hint and the confirm button are always shown or hidden together.
            mTvHint.setVisibility(VISIBLE);
            mTvSure.setVisibility(VISIBLE);
        } else {
            mTvHint.setVisibility(GONE);
            mTvSure.setVisibility(GONE);
        }
    }

    private void onSingleChoiceDone(final ExamChoice examItem, final Options option) {
        int currPos = examItem.getIndex();
        if (option.isChecked()) {
            // Every other view is unchecked, so at most one stays selected; the selection is not
            // written to the value list here.
            for (int i = 0; i < mOptionsView.size(); i++) {
                ExamChoice mExamItem = mOptionsView.get(i);
                if (currPos != mExamItem.getIndex()) {
                    mExamItem.setChecked(false);
                }
            }
            if (onChoiceChangeListener != null) {
                onChoiceChangeListener.onChoiceDone(option.getJump());
                mExamQue.setExamStatus(ExamStatus.DONE);
            }
        } else {
            // Tapping the selected option again checks it back, so a single-choice question cannot
            // be left empty, and the choice is reported again.
            option.setChecked(true);
            examItem.setChecked(true);
            if (onChoiceChangeListener != null) {
                onChoiceChangeListener.onChoiceDone(option.getJump());
                mExamQue.setExamStatus(ExamStatus.DONE);
            }
        }
    }

    public void setOnChoiceChangeListener(OnChoiceChangeListener onChoiceChangeListener) {
        this.onChoiceChangeListener = onChoiceChangeListener;
    }
}
