/*
 * Presents an image-choice exam question. ExamImageItemLayout renders the options, and this view
 * tracks the chosen answers and a confirm button. setOptions stores the ExamQue, restores any
 * saved answers into it, and wires item, photo and confirm clicks. The chosen answers live in the
 * question's valueList as option indices written as strings; the restore step, the click handler
 * and the confirm check all share that list. Single-choice questions finish on the first tap,
 * while multi-choice questions collect picks up to getMaxChosenCount and finish only when the
 * confirm button is pressed.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.exam.ExamQue;
import cc.velnomex.kymeditation.bean.exam.Options;
import cc.velnomex.kymeditation.bean.exam.QueAnswers;
import cc.velnomex.kymeditation.business.exams.view.ExamImageItemLayout;
import cc.velnomex.kymeditation.enmus.ExamStatus;
import cc.velnomex.kymeditation.enmus.OptionsType;
import cc.velnomex.kymeditation.interfaces.OnChoiceChangeListener;
import cc.velnomex.kymeditation.interfaces.OnPreviewPhotoListener;
import cc.velnomex.kymeditation.network.ApiHelper;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

import java.util.List;

/**
 * 图片问题
 */
public class ImageOptionLayout extends FrameLayout {
    ExamImageItemLayout mImagesLayout;
    private final Context mContext;
    private ConstraintLayout mLayOptions;
    private AppCompatTextView mTvSure;
    private AppCompatTextView mTvHint;

    private int hMargin;
    private int vMargin;
    private int mOptionWidth;
    private int mImageOptionWidth;
    private ExamQue mExamQue;
    private OnChoiceChangeListener onChoiceChangeListener;

    public ImageOptionLayout(Context context) {
        this(context, null);
    }

    public ImageOptionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageOptionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        View mContentView = LayoutInflater.from(mContext).inflate(R.layout.item_view_image_options, this, true);
        mImagesLayout = mContentView.findViewById(R.id.images_layout);
        mLayOptions = mContentView.findViewById(R.id.cl_options);
        mTvSure = mContentView.findViewById(R.id.tv_sure);
        mTvHint = mContentView.findViewById(R.id.tv_hint);

        hMargin = SizeUtils.dp2px(0);
        vMargin = SizeUtils.dp2px(12);
        mOptionWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(140);
        mImageOptionWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(140);

    }

    public void setOptions(ExamQue examQue, OptionsType optionType) {
        // A null question is ignored and mExamQue keeps any earlier value. Only OptionsType.IMAGE
        // builds the options, but the confirm listener is set for every type.
        if (examQue == null) {
            return;
        }
        mExamQue = examQue;


        if (OptionsType.IMAGE == optionType) {
            onAddImageOption(examQue);
        }

        initListener();
    }

    private void initListener() {
        mTvSure.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onClickSure();
            }
        });
    }

    private void onAddImageOption(ExamQue examQue) {
        if (examQue == null) {
            return;
        }
        List<Options> options = examQue.getOptions();
        List<String> valueList = examQue.getValueList();

        QueAnswers queAnswers = examQue.getQueAnswers();
        /**
         * 初始化从本地答题信息去判断是否有check项，
         * 组装条件选择数据列表
         */
        if (queAnswers != null) {
            // Each option whose id is among the saved ids is marked checked, its index is appended
            // to valueList, and the question becomes DONE. With option ids 7, 9 and 12 and saved
            // ids 9 and 12, valueList gains "1" and "2".
            List<Integer> optionIds = queAnswers.getmOptionIds();
            for (int i = 0; i < options.size(); i++) {
                Options choice = options.get(i);
                if (optionIds != null && optionIds.contains(choice.getId())) {
                    choice.setChecked(true);
                    examQue.setExamStatus(ExamStatus.DONE);
                    valueList.add(String.valueOf(i));
                }
            }
            // Clearing the saved answers makes the restore run only once; without this, a later
            // call for the same question would append the same indices again.
            examQue.setQueAnswers(null);
        }

        // The images layout reads the question, checked flags included, so the restore has to
        // happen before update().
        mImagesLayout.images(examQue).update();

        // Item clicks pass the option and its index, and that index is what gets stored in
        // valueList as a string.
        mImagesLayout.setOnItemClickListener((examOption, i) -> onImageChoiceSelected(examQue, examOption, i));

        mImagesLayout.setOnPhotoClickListener((photos, views, position) -> {
            if (onPhotoPreviewListener != null) {
                onPhotoPreviewListener.onPreviewPhoto(photos, views, position);
            }
        });

    }


    private void onImageChoiceSelected(ExamQue examQue, Options examOption, int i) {

        // A single-choice question reports the option's jump target straight away and leaves
        // valueList untouched.
        if (examQue.isSingleChoice()) {

            if (onChoiceChangeListener != null) {
                onChoiceChangeListener.onChoiceDone(examOption.getJump());
            }

            return;
        }

        /**
         * 多选 与 限选
         */
        List<String> valueList = mExamQue.getValueList();

        int choiceCount = mExamQue.getMaxChosenCount();

        // The option's checked flag is read as its new state. When valueList is already at the
        // limit and the tap checked another option, the check is undone and a toast shows the
        // limit. With a limit of 2 and valueList holding "0" and "2", checking option 1 is
        // reverted.
        if (valueList.size() >= choiceCount && examOption.isChecked()) {
            examOption.setChecked(false);
            ToastUtils.showShort("最多可选择" + choiceCount + "个答案");
            return;
        }

        if (examOption.isChecked()) {
            // The contains check keeps the same index from being stored twice.
            if (!valueList.contains("" + i)) {
                valueList.add("" + i);
            }

            /**
             * 当前为多选时,
             * 需要用户手动点击确定跳转
             */
            if (valueList.size() >= 1) {
                showBtnSure(true);
                if (onChoiceChangeListener != null) {
                    onChoiceChangeListener.onChoiceChange(examOption.getJump());
                }
            }

            mImagesLayout.update();

        } else {

            // Removing by the string form removes that index's entry rather than the element at a
            // position in the list.
            valueList.remove("" + i);
            // Unchecking still shows the confirm button, even when valueList becomes empty;
            // onClickSure then rejects the empty list.
            showBtnSure(true);
            if (onChoiceChangeListener != null) {
                onChoiceChangeListener.onChoiceChange(examOption.getJump());
            }
        }
    }

    /**
     * 点击确认
     */
    private void onClickSure() {

        List<String> valueList = mExamQue.getValueList();

        // Confirming with no chosen option only shows a toast.
        if (valueList.size() <= 0) {
            ToastUtils.showShort("您还没有选择选项哦");
            return;
        }

        LogUtils.e("valueJson  >>>>>>>>>>>  " + ApiHelper.getInstance().getGsonParser().toJson(valueList));

        // Completion, hiding the button and marking the question DONE happen only when a listener
        // is set. A fixed 0 is passed to onChoiceDone instead of any option's jump target.
        if (onChoiceChangeListener != null) {
            onChoiceChangeListener.onChoiceDone(0);
            showBtnSure(false);
            mExamQue.setExamStatus(ExamStatus.DONE);
        }

    }

    private void showBtnSure(boolean visible) {
        // The hint and the confirm button are shown or hidden together.
        if (visible) {
            mTvHint.setVisibility(VISIBLE);
            mTvSure.setVisibility(VISIBLE);
        } else {
            mTvHint.setVisibility(GONE);
            mTvSure.setVisibility(GONE);
        }
    }

    public void setOnChoiceChangeListener(OnChoiceChangeListener onChoiceChangeListener) {
        this.onChoiceChangeListener = onChoiceChangeListener;
    }

    private OnPreviewPhotoListener onPhotoPreviewListener;

    public void setOnPhotoPreviewListener(OnPreviewPhotoListener onPhotoPreviewListener) {
        this.onPhotoPreviewListener = onPhotoPreviewListener;
    }


}
