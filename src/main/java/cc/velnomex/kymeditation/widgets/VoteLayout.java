/*
 * A poll card. setData binds a VoteModel, fills in the end time, title and submit label, and
 * builds one VoteProgressBar per sorted option. Taps on the bars update their check state and the
 * shared resultList under single- or multi-choice rules. Submitting bumps the model's counts
 * locally and hands the vote id and chosen indexes to OnVoteListener. When onVoteSuccess is
 * called, it records the choices in the model and rebuilds the card in its voted state.
 */
package cc.velnomex.kymeditation.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.subject.VoteModel;
import cc.velnomex.kymeditation.bean.subject.VoteOptions;
import cc.velnomex.kymeditation.business.topic.other.VoteOptionComp;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYTimeUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.math.NumberUtils;

public class VoteLayout extends FrameLayout {

    /**
     * Options currently chosen, in the order they were picked; setData clears it so choices never
     * carry over between models.
     */
    private final List<VoteOptions> resultList = new CopyOnWriteArrayList<>();
    private final Context mContext;
    private AppCompatTextView tvTitle;
    private LinearLayout layVotes;
    private AppCompatTextView tvSubmit;
    private AppCompatTextView tvEndTime;
    private VoteModel mVoteModel;
    private List<VoteProgressBar> mProgressBarList;
    private int mChoiceCount;
    /**
     * Pattern for the end-time label, with a fixed suffix after the minutes.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm 结束");



    public VoteLayout(@NonNull Context context) {
        this(context, null);
    }

    public VoteLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoteLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Inflates the layout with this view as the parent and looks up the four views that the
     * binding code writes to; this must happen before setData.
     */
    private void init() {
        mProgressBarList = new ArrayList<>();
        LayoutInflater.from(mContext).inflate(R.layout.view_vote_layout,
                this, true);
        tvTitle = findViewById(R.id.tv_vote_title);
        layVotes = findViewById(R.id.ll_sub_vote);
        tvSubmit = findViewById(R.id.tv_vote_submit);
        tvEndTime = findViewById(R.id.tv_end_time);
    }

    /**
     * Runs on every bind and replaces the previous click listener; once the model reports a vote,
     * taps do nothing.
     */
    private void initListener() {
        tvSubmit.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (mVoteModel.hasVote()) return;
                onClickSubmit();
            }
        });
    }

    private OnVoteListener onVoteListener;
    /**
     * Each chosen option's count goes up by one; NumberUtils.toInt treats a missing or non-numeric
     * count as 0. For example, two choices with counts "4" and null become "5" and "1", vote_count
     * rises by 2 and count by 1. The option indexes are sent as strings. Nothing is redrawn here.
     */
    private void onClickSubmit() {
        if (mVoteModel == null) return;
        if (CollectionUtil.isEmpty(resultList)) {
            ToastUtils.showShort("请选择至少一个选项");
            return;
        }
        List<String> optionIds = new ArrayList<>();
        for (int i = 0; i < resultList.size(); i++) {
            VoteOptions voteOptions = resultList.get(i);
            if (voteOptions != null) {
               voteOptions.setCount(String.valueOf(NumberUtils.toInt(voteOptions.getCount())+1));
               optionIds.add(String.valueOf(voteOptions.getIndex()));

               // The vote total grows once per chosen option.
               mVoteModel.setVote_count(mVoteModel.getVote_count() + 1);
            }
        }
        // The voter count grows once per submit.
        mVoteModel.setCount(mVoteModel.getCount() + 1);
        if (this.onVoteListener != null) {
            this.onVoteListener.onVote(mVoteModel.getId(), optionIds);
        }
    }

    /**
     * Returns this so calls can be chained.
     */
    public VoteLayout setChoiceCount(int choiceCount) {
     this.mChoiceCount = choiceCount;
     return this;
    }


    public void setData(VoteModel voteModel) {
        this.mVoteModel = voteModel;
        resultList.clear();
        onInitVoteModel();
    }

    /**
     * The submit label shows the voter count once the model reports a vote, and otherwise shows a
     * prompt.
     */
    private void onInitVoteModel() {
        if (mVoteModel == null) return;
        tvEndTime.setText(KYTimeUtils.getTimeFormatSeconds(mVoteModel.getEnd_time(),dateFormat));
        if (mVoteModel.hasVote()) {
            tvSubmit.setText(String.format("共有%d人投票",mVoteModel.getCount()));
        } else {
            tvSubmit.setText("投票");
        }
        tvTitle.setText(mVoteModel.getQuestion());
        onInitVoteOptions();
        initListener();
    }

    private void onInitVoteOptions() {
        // Rebinding drops the previous bars and their views before new ones are built.
        if (!CollectionUtil.isEmpty(mProgressBarList)) {
            mProgressBarList.clear();
            layVotes.removeAllViews();
        }
        VoteOptionComp comp = new VoteOptionComp();
        List<VoteOptions> options = mVoteModel.getOptions();
        List<Integer> userSelect = mVoteModel.getUser_select();
        if (userSelect == null) {
            userSelect = new ArrayList<>();
        }
        // With no options, the old bars are already gone and no new ones are added.
        if (CollectionUtil.isEmpty(options)) return;
        // Sorts the model's own list in place. The tap handler below looks bars up by getIndex(),
        // so each option's index has to match its position after sorting.
        Collections.sort(options, comp);
        for (int i = 0; i < options.size(); i++) {
            VoteOptions optionsBean = options.get(i);
            VoteProgressBar voteProgressBar = new VoteProgressBar(mContext);
            // userSelect is matched against positions here: in a voted model, the option at each
            // saved position is marked selected.
            if (mVoteModel.hasVote() && userSelect.contains(i) ) {
                optionsBean.setSelected(true);
            }
            voteProgressBar.setVoteOption(optionsBean);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = SizeUtils.dp2px(12);
            layVotes.addView(voteProgressBar, layoutParams);
            voteProgressBar.setVoteDone(mVoteModel.hasVote());
            mProgressBarList.add(voteProgressBar);
            // In multi-choice mode a tap toggles only that bar and its entry in resultList. In
            // single-choice mode a tap on a checked bar unchecks it; otherwise every bar is
            // unchecked, resultList is emptied and only the tapped bar is checked, so at most one
            // choice remains.
            voteProgressBar.setOnVoteChangedListener((optionsBean1, isCheck) -> {
                if (optionsBean1 == null) return;
                int optionIndex = optionsBean1.getIndex();
                VoteProgressBar bar;
                if (!mVoteModel.isSingleChoice()) {
                    bar = mProgressBarList.get(optionIndex);
                    if (bar.isVoteChecked()) {
                        bar.setVoteStatue(false);
                        onRemoveSingleChoice(optionsBean1);
                    } else {
                        bar.setVoteStatue(true);
                        onAddSingleOptions(optionsBean1);
                    }
                }else {
                    bar = mProgressBarList.get(optionIndex);
                    if (bar.isVoteChecked()) {
                        bar.setVoteStatue(false);
                        onRemoveSingleChoice(optionsBean1);
                    } else {
                        for (int j = 0; j < mProgressBarList.size(); j++) {
                            VoteProgressBar progressBar = mProgressBarList.get(j);
                            if (progressBar.isVoteChecked()) {
                                progressBar.setVoteChecked(false);
                            }
                        }
                        onRemoveAllChoice();
                        bar.setVoteStatue(true);
                        onAddSingleOptions(optionsBean1);
                    }
                }
            });
            // The bar's maximum is the model's vote total, or 100 while there are no votes so the
            // range is never zero. Its progress is the option's count, or 0 if unparsable. With
            // vote_count 8, a count of "2" fills a quarter.
            voteProgressBar.setMAX(mVoteModel.getVote_count()<=0?100:mVoteModel.getVote_count());
            voteProgressBar.setProgress(NumberUtils.toInt(optionsBean.getCount()));
        }
    }

    private void onAddSingleOptions(VoteOptions optionsBean1) {
        if (optionsBean1 == null) return;
        resultList.add(optionsBean1);
        LogUtils.e("选中 ： " + optionsBean1.getIndex());
    }

    /**
     * Removes the first entry equal to the option under VoteOptions.equals, if there is one.
     */
    public void onRemoveSingleChoice(VoteOptions optionsBean) {
        if (optionsBean == null) return;
        resultList.remove(optionsBean);
        LogUtils.e("取消选中 ： " + optionsBean.getIndex());
    }

    public void onRemoveAllChoice() {
        if (resultList != null) {
            resultList.clear();
        }
    }

    /**
     * Appends the chosen options' indexes to the model's user selections, creating and storing a
     * list first if the model had none. It then rebinds everything so the bars and label show the
     * voted state. resultList is left as it is.
     */
    public void onVoteSuccess() {
        if (mVoteModel == null) return;
        List<Integer> userSelect = mVoteModel.getUser_select();
        if (userSelect == null) {
            userSelect = new ArrayList<>();
            mVoteModel.setUser_select(userSelect);
        }
        if (!CollectionUtil.isEmpty(resultList)) {
            for (int i = 0; i < resultList.size(); i++) {
                userSelect.add(resultList.get(i).getIndex());
            }
        }
        onInitVoteModel();
    }

    public void setOnVoteListener(OnVoteListener onVoteListener) {
        this.onVoteListener = onVoteListener;
    }

    /**
     * Receives the vote id and the chosen option indexes as strings, in the order they were
     * picked.
     */
    public interface OnVoteListener {
        public void onVote(String voteId, List<String> optionIds);
    }
}
