/*
 * Renders an exam's questions as a chat-like list with three row kinds, chosen from each
 * question's ExamType: an opening title row, free-text input rows and choice rows. Every row shows
 * the current user's avatar, read once from UserCache in the constructor, next to the avatar of
 * the exam target. Because every bind reads mTarget, setTarget must be called before rows are
 * bound. User actions are not handled here; they are forwarded to up to three optional listeners.
 * Those are OnNextChoiceListener for choice progress and the start button, OnEditBlankListener for
 * opening the text editor, and OnPreviewPhotoListener for image previews. A null listener simply
 * drops the action.
 */
package cc.velnomex.kymeditation.business.exams.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.exam.ExamQue;
import cc.velnomex.kymeditation.bean.exam.ExamUser;
import cc.velnomex.kymeditation.bean.exam.QueAnswers;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.exams.other.OptionHelper;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.enmus.ExamStatus;
import cc.velnomex.kymeditation.enmus.ExamType;
import cc.velnomex.kymeditation.enmus.OptionsType;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import cc.velnomex.kymeditation.interfaces.OnChoiceChangeListener;
import cc.velnomex.kymeditation.interfaces.OnPreviewPhotoListener;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.view.ImageOptionLayout;
import cc.velnomex.kymeditation.view.OptionLayout;

import com.dalnotra.kotlin.utils.KYClickListener;

import org.apache.commons.lang3.StringUtils;

public class ProcessAdapter extends KYBaseRecyclerAdapter<ExamQue, BaseViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder. They must
     * stay distinct.
     */
    private static final int QUESTION_CHOICE = 0;
    private static final int QUESTION_INPUT = 1;
    private static final int QUESTION_HINT = 2;

    /**
     * Exam target whose avatar is shown on every row. It is set by setTarget and dereferenced on
     * every bind.
     */
    private ExamUser mTarget;
    /**
     * Snapshot of the cached user taken at construction. Later changes to the cache do not reach
     * rows already in this adapter.
     */
    private final PubUser mPubUser;
    private OnPreviewPhotoListener onPhotoPreviewListener;

    OnNextChoiceListener onNextChoiceListener;
    OnEditBlankListener onEditBlankListener;

    public ProcessAdapter(Context context) {
        super(context);
        mPubUser = UserCache.getInstance().getCacheUserInfo();
    }

    @Override
    public int getItemViewType(int position) {
        // ExamType INPUT maps to an input row and TITLE to a title row. Every other type falls
        // through to a choice row, so new choice kinds need no change here.
        ExamType examType = ExamType.getTypeByKey(datas.get(position).getType());

        switch (examType) {
            case INPUT:
                return QUESTION_INPUT;
            case TITLE:
                return QUESTION_HINT;
            default:
                return QUESTION_CHOICE;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case QUESTION_INPUT:
                return new ProcessInputViewHolder(mInflater.inflate(R.layout.item_view_process_input, parent, false));
            case QUESTION_CHOICE:
                return new ProcessChoiceViewHolder(mInflater.inflate(R.layout.item_view_process_choice, parent, false));
            case QUESTION_HINT:
                return new ProcessTitleViewHolder(mInflater.inflate(R.layout.item_view_question_title, parent, false));
        }
        // getItemViewType only yields the three codes above, so this branch is not reached by
        // views created from it.
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ExamQue question = datas.get(position);

        // Dispatch is on the holder's class rather than the view type, so each holder is filled by
        // the method that knows its fields.
        if (holder instanceof ProcessChoiceViewHolder) {
            onSetChoiceData((ProcessChoiceViewHolder) holder, question, position);
        } else if (holder instanceof ProcessInputViewHolder) {
            onSetInputData((ProcessInputViewHolder) holder, question, position);
        } else if (holder instanceof ProcessTitleViewHolder) {
            onSetTitleData((ProcessTitleViewHolder) holder, question, position);
        }
    }

    /**
     * Toggles between the not-yet-started state and the done state of the opening row. In the
     * not-yet-started state the begin button and divider line are visible and the answer bubble is
     * hidden. In the done state it is the other way round.
     */
    private void onSetTitleData(ProcessTitleViewHolder holder, ExamQue question, int position) {
        if (question.isDoneBefore()) {
            holder.viewLine.setVisibility(View.GONE);
            holder.tvBegin.setVisibility(View.GONE);
            holder.clAnswer.setVisibility(View.VISIBLE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.tvBegin.setVisibility(View.VISIBLE);
            holder.clAnswer.setVisibility(View.GONE);
        }

        // The user's nickname and the question title are joined with one space, so nickname "Ann"
        // and title "starts the test" give "Ann starts the test".
        holder.tvTitle.setText(String.format("%s %s", mPubUser.getNickname(), question.getTitle()));

        ImageLoaderV4.getInstance().displayImage(mContext, mPubUser.getAvatar(), holder.rivAnswer);
        KYStringUtils.setImageSmart(mContext, holder.rivTarget, KYStringUtils.getAvatarUrl(mTarget.getAvatar_show()));

        // Tapping begin reports progress 0 through onNextChoice and then marks the question DONE.
        // The status is changed only when a listener is set, so without one the row stays
        // unstarted.
        holder.tvBegin.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (onNextChoiceListener != null) {
                    onNextChoiceListener.onNextChoice(question, position, 0);
                    question.setExamStatus(ExamStatus.DONE);
                }
            }
        });
    }

    /**
     * Fills a choice row. It sets the spacing, the avatars, an optional question image, the title,
     * and then exactly one of the two option layouts depending on whether the options are images.
     */
    private void onSetChoiceData(ProcessChoiceViewHolder holder, ExamQue question, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mLayItem.getLayoutParams();
        // Only the last row gets a 50 dp bottom margin, leaving room below the list. The explicit
        // reset to 0 matters because recycled holders keep the margin from a previous last
        // position.
        if (position == datas.size() - 1) {
            layoutParams.bottomMargin = SizeUtils.dp2px(50);
        } else {
            layoutParams.bottomMargin = 0;
        }

        ImageLoaderV4.getInstance().displayImage(mContext, mPubUser.getAvatar(), holder.rivAnswer);

        // An empty or null image URL hides the question picture; otherwise it is loaded and a tap
        // previews that single image at index 0.
        if (StringUtils.isEmpty(question.getImage_show())) {
            holder.rivQuestion.setVisibility(View.GONE);
        } else {
            holder.rivQuestion.setVisibility(View.VISIBLE);

            ImageLoaderV4.getInstance().displayImage(mContext, question.getImage_show(), holder.rivQuestion);
            holder.rivQuestion.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    if (onPhotoPreviewListener != null) {
                        onPhotoPreviewListener.onPreviewPhoto(new String[]{question.getImage_show()}, new View[]{holder.rivQuestion}, 0);
                    }
                }
            });
        }

        KYStringUtils.setImageSmart(mContext, holder.rivTarget, KYStringUtils.getAvatarUrl(mTarget.getAvatar_show()));

        // Questions that are not single choice get their choice type appended after two spaces in
        // parentheses, so the user can tell multi-answer questions apart.
        if (!question.isSingleChoice()) {
            holder.tvTitle.setText(String.format("%s  (%s)", question.getTitle(), question.getChoiceType()));
        } else {
            holder.tvTitle.setText(question.getTitle());
        }

        // The image and text option layouts are mutually exclusive; each branch hides one and
        // shows the other, so a recycled row never shows both.
        if (OptionHelper.isImageOption(question)) {
            holder.optionLayout.setVisibility(View.GONE);
            holder.imageOptionLayout.setVisibility(View.VISIBLE);
            holder.imageOptionLayout.setOptions(question, OptionsType.IMAGE);
            // The listener is replaced on every bind so callbacks carry this row's question and
            // position. onChoiceChange forwards intermediate progress, onChoiceDone forwards the
            // final progress as onNextChoice, and cancel is ignored.
            holder.imageOptionLayout.setOnChoiceChangeListener(new OnChoiceChangeListener() {
                @Override
                public void onChoiceChange(int progress) {
                    if (onNextChoiceListener != null) {
                        onNextChoiceListener.onChoiceChange(question, position, progress);
                    }
                }

                @Override
                public void onChoiceCancel(ExamQue question) {
                }

                @Override
                public void onChoiceDone(int progress) {
                    if (onNextChoiceListener != null) {
                        onNextChoiceListener.onNextChoice(question, position, progress);
                    }
                }
            });

            // The preview opens at the tapped index.
            holder.imageOptionLayout.setOnPhotoPreviewListener((imgUrls, roundedImageViews, pos) -> {
                if (onPhotoPreviewListener != null) {
                    onPhotoPreviewListener.onPreviewPhoto(imgUrls, roundedImageViews, pos);
                }
            });
        } else {
            holder.imageOptionLayout.setVisibility(View.GONE);
            holder.optionLayout.setVisibility(View.VISIBLE);
            holder.optionLayout.setOptions(question, OptionsType.TEXT);
            // The same forwarding as the image branch applies to text options: intermediate
            // changes go to onChoiceChange and completion goes to onNextChoice.
            holder.optionLayout.setOnChoiceChangeListener(new OnChoiceChangeListener() {
                @Override
                public void onChoiceChange(int progress) {
                    if (onNextChoiceListener != null) {
                        onNextChoiceListener.onChoiceChange(question, position, progress);
                    }
                }

                @Override
                public void onChoiceCancel(ExamQue question) {
                }

                @Override
                public void onChoiceDone(int progress) {
                    if (onNextChoiceListener != null) {
                        onNextChoiceListener.onNextChoice(question, position, progress);
                    }
                }
            });
        }
    }

    /**
     * Fills a free-text row. Its flow matches the choice row, but the last-row margin is larger
     * and the row shows either an input prompt or the saved answer.
     */
    private void onSetInputData(ProcessInputViewHolder holder, ExamQue question, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mLayItem.getLayoutParams();
        // Here the last row gets 150 dp, more than a choice row, and other rows are reset to 0 for
        // the same recycling reason.
        if (position == datas.size() - 1) {
            layoutParams.bottomMargin = SizeUtils.dp2px(150);
        } else {
            layoutParams.bottomMargin = 0;
        }

        ImageLoaderV4.getInstance().displayImage(mContext, mPubUser.getAvatar(), holder.rivAnswer);

        if (StringUtils.isEmpty(question.getImage_show())) {
            holder.rivQuestion.setVisibility(View.GONE);
            // The click handler is cleared along with hiding the image, so a recycled row cannot
            // preview the previous question's picture.
            holder.rivQuestion.setOnClickListener(null);
        } else {
            holder.rivQuestion.setVisibility(View.VISIBLE);

            ImageLoaderV4.getInstance().displayImage(mContext, question.getImage_show(), holder.rivQuestion);
            holder.rivQuestion.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    if (onPhotoPreviewListener != null) {
                        onPhotoPreviewListener.onPreviewPhoto(new String[]{question.getImage_show()}, new View[]{holder.rivQuestion}, 0);
                    }
                }
            });
        }

        KYStringUtils.setImageSmart(mContext, holder.rivTarget, KYStringUtils.getAvatarUrl(mTarget.getAvatar_show()));

        holder.tvTitle.setText(question.getTitle());

        // The saved answer is shown only when answers exist and hasDone accepts this question's
        // type. Otherwise the input prompt and its line are shown instead.
        QueAnswers queAnswers = question.getQueAnswers();
        if (queAnswers != null && queAnswers.hasDone(question.getType())) {
            holder.tvInput.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.GONE);

            holder.tvAnswer.setText(queAnswers.getAnswer());
            holder.mLayAnswer.setVisibility(View.VISIBLE);
            holder.tvAlter.setVisibility(View.VISIBLE);
        } else {
            holder.mLayAnswer.setVisibility(View.GONE);
            holder.tvInput.setVisibility(View.VISIBLE);
            holder.viewLine.setVisibility(View.VISIBLE);
        }

        // Both the input prompt and the alter button open the same editor through onEditBlank. A
        // first answer and an edit therefore go through one callback.
        holder.tvInput.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (onEditBlankListener != null) {
                    onEditBlankListener.onEditBlank(question, position);
                }
            }
        });

        holder.tvAlter.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (onEditBlankListener != null) {
                    onEditBlankListener.onEditBlank(question, position);
                }
            }
        });
    }

    public void setOnNextChoiceListener(OnNextChoiceListener onNextChoiceListener) {
        this.onNextChoiceListener = onNextChoiceListener;
    }

    /**
     * Must be called with a non-null target before the list is bound, since every row type reads
     * its avatar.
     */
    public void setTarget(ExamUser target) {
        mTarget = target;
    }

    public void setOnEditBlankListener(OnEditBlankListener onEditBlankListener) {
        this.onEditBlankListener = onEditBlankListener;
    }

    /**
     * onNextChoice signals that a question is finished, either a choice completed or the start
     * button on the title row with progress 0. onChoiceChange reports intermediate progress while
     * the user is still choosing.
     */
    public interface OnNextChoiceListener {
       void onNextChoice(ExamQue question, int position, int progress);

       void onChoiceChange(ExamQue question, int position, int progress);
    }

    /**
     * Asks the host to collect or edit the text answer for the given question and bound position.
     */
    public interface OnEditBlankListener {
        void onEditBlank(ExamQue question, int position);
    }

    /**
     * Holds the views of the opening title row. It is a non-static inner class, so each holder
     * keeps a reference to its adapter.
     */
    public class ProcessTitleViewHolder extends BaseViewHolder {
        private final AppCompatTextView tvTitle;
        private final AppCompatTextView tvBegin;
        private final AppCompatTextView tvAnswer;
        private final RoundedImageView rivTarget;
        private final RoundedImageView rivAnswer;
        private final ConstraintLayout clAnswer;
        private final View viewLine;

        public ProcessTitleViewHolder(View view) {
            super(view);

            clAnswer = view.findViewById(R.id.cl_answer);
            rivTarget = view.findViewById(R.id.riv_image);
            rivAnswer = view.findViewById(R.id.riv_avatar_answer);

            tvTitle = view.findViewById(R.id.tv_title);
            tvBegin = view.findViewById(R.id.tv_begin);

            tvAnswer = view.findViewById(R.id.tv_answer);
            viewLine = view.findViewById(R.id.view_line);
        }
    }

    /**
     * Holds the views of a free-text row. mLayItem's layout params are adjusted to set the
     * last-row margin, and mLayAnswer holds the saved answer.
     */
    public class ProcessInputViewHolder extends BaseViewHolder {
        private final LinearLayout mLayItem;
        private final ConstraintLayout mLayAnswer;

        private final RoundedImageView rivTarget;
        private final RoundedImageView rivAnswer;
        private final RoundedImageView rivQuestion;

        private final AppCompatTextView tvTitle;
        private final AppCompatTextView tvInput;
        private final AppCompatTextView tvAnswer;
        private final AppCompatTextView tvAlter;

        private final View viewLine;

        public ProcessInputViewHolder(View view) {
            super(view);
            mLayItem = view.findViewById(R.id.ll_exam_item);
            mLayAnswer = view.findViewById(R.id.cl_answer);

            rivTarget = view.findViewById(R.id.riv_image);
            rivAnswer = view.findViewById(R.id.riv_avatar_answer);
            rivQuestion = view.findViewById(R.id.riv_question);

            tvTitle = view.findViewById(R.id.tv_title);
            tvInput = view.findViewById(R.id.tv_input);

            tvAnswer = view.findViewById(R.id.tv_answer);
            tvAlter = view.findViewById(R.id.tv_alter);
            viewLine = view.findViewById(R.id.view_line);
        }
    }

    /**
     * Holds the views of a choice row. Both option layouts are looked up because the bind step
     * decides per question which one is visible.
     */
    public static class ProcessChoiceViewHolder extends BaseViewHolder {
        private final LinearLayout mLayItem;

        private final RoundedImageView rivTarget;
        private final RoundedImageView rivAnswer;
        private final RoundedImageView rivQuestion;

        private final AppCompatTextView tvTitle;
        private final FrameLayout layOptions;
        private final OptionLayout optionLayout;
        private final ImageOptionLayout imageOptionLayout;

        public ProcessChoiceViewHolder(View view) {
            super(view);
            mLayItem = view.findViewById(R.id.ll_exam_item);

            rivTarget = view.findViewById(R.id.riv_image);
            rivAnswer = view.findViewById(R.id.riv_avatar_answer);
            rivQuestion = view.findViewById(R.id.riv_question);

            tvTitle = view.findViewById(R.id.tv_title);
            layOptions = view.findViewById(R.id.fl_options);
            optionLayout = view.findViewById(R.id.option_layout);
            imageOptionLayout = view.findViewById(R.id.image_option_layout);
        }
    }

    /**
     * Optional. When it is null, taps on question and option images open nothing.
     */
    public void setOnPhotoPreviewListener(OnPreviewPhotoListener onPhotoPreviewListener) {
        this.onPhotoPreviewListener = onPhotoPreviewListener;
    }
}
