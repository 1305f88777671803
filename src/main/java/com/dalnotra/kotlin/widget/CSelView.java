/*
 * Renders one VoteBean as a column of option rows inside an inflated vote layout. Until the vote
 * counts as finished the rows are an open ballot the user taps; once it is finished they become a
 * results view with vote counts and progress bars. setUI is the entry point and must run first: it
 * stores the bean, rebuilds every row and wires the click handlers. isFinish and isFinishMove
 * change the stored bean's counts locally and then call setUI again. Multi-choice (type 2)
 * selections are kept in ids and single-choice ones in id_2, and getIds reads whichever applies;
 * every outward action goes through the SelBack callback.
 */
package com.dalnotra.kotlin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.dalnotra.kotlin.R;
import com.dalnotra.kotlin.commom.bean.OptionsBean;
import com.dalnotra.kotlin.commom.bean.VoteBean;
import com.dalnotra.kotlin.commom.body.VoteBody;
import com.dalnotra.kotlin.databinding.LayoutTopicDetailVoteBinding;
import com.dalnotra.kotlin.utils.CollectionUtil;
import com.dalnotra.kotlin.utils.CutilsKt;
import com.dalnotra.kotlin.utils.TimeUtil;
import com.dalnotra.kotlin.utils.ToastUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CSelView extends LinearLayout {
    private final Context cxt;

    private final int dp1;
    private final int half;

    /**
     * Reset to 0 on each rebuild in setUI.
     */
    private int h = 0;

    private final Drawable drawableDef;
    private final Drawable drawableSel;

    /**
     * Set by the caller to pick compact list mode, where a vote with more than four options shows
     * three rows plus a "more" row.
     */
    public boolean isList = false;
    /**
     * Recomputed in every setUI; false only when list mode cut the rows, and tap handlers check
     * it.
     */
    private boolean canClick = true;

    /**
     * Text and icon of the row that received the last handled tap on the open ballot, or of the
     * default-selected row in single choice.
     */
    private TextView tvSelOld;
    private ImageView ivSelOld;
    private SelBack selBack;

    private LayoutTopicDetailVoteBinding dataVoteBinding;

    /**
     * Single-choice selection, filled from the bean's def_select in setUI and cleared after
     * isFinish and isFinishMove.
     */
    private String id_2;

    /**
     * Denominator for the result percentages, taken from vote_count when the vote is finished.
     */
    private int sum;

    /**
     * Row position from the last setUI, passed back through SelBack.
     */
    private int pos;

    /**
     * Assigned by isFinishMove to the options of the bean it was given, then installed into
     * this.bean.
     */
    List<OptionsBean> optionsBeans = new ArrayList<>();
    private boolean isFinsih = false;

    private VoteBean bean;

    private String questionId;
    private int type;

    private DateFormat formatter;

    private final String DATE_FORMAT = "yyyy-MM-dd HH:mm";

    public void setSelBack(SelBack selBack) {
        this.selBack = selBack;
    }

    /**
     * Records a vote locally, after the caller has submitted it, and re-renders as results. For
     * indexs ["0","2"] on a three-option vote, options 0 and 2 each gain one, and vote_count and
     * count each gain two. Requires setUI to have run first, because this.bean is dereferenced.
     */
    public void isFinish(int pos, List<String> indexs) {
        // Copied so that user_select holds its own list, separate from the caller's.
        List<String> list = new ArrayList<>();
        list.addAll(indexs);
        // No scheduler is applied, so the subscription runs synchronously and every count has
        // changed before setUI reads the bean below.
        Observable.fromIterable(indexs)
                .subscribe(index -> {
                    int optionIndex = Integer.valueOf(index);
                    List<OptionsBean> optionsBeans = this.bean.getOptions();
                    // Indexes at or beyond the option count are skipped, and then they change
                    // neither the option nor the totals.
                    if (optionsBeans != null && optionsBeans.size() > optionIndex) {
                        int count = optionsBeans.get(optionIndex).getCount();
                        count = count + 1;

                        bean.setVote_count(bean.getVote_count() + 1);
                        bean.setCount(bean.getCount() + 1);

                        optionsBeans.get(optionIndex).setCount(count);
                    }
                });
        this.bean.setUser_select(list);
        // setUI recomputes this flag anyway, and here it comes out true because user_select is now
        // non-empty.
        this.isFinsih = true;
        setUI(this.bean, pos);
        // 清理上次的点击
        this.id_2 = null;
    }

    /**
     * Undoes a vote locally. Each in-range selected option loses one from its count, and
     * vote_count and count lose one per index as well. Requires setUI to have run first, since
     * this.bean is dereferenced.
     */
    public void isFinishMove(int pos, VoteBean voteBean) {
        // With a null bean or no recorded selection there is nothing to subtract, so only the
        // selection is cleared and the view is rebuilt.
        if (voteBean != null && !CollectionUtil.isEmpty(voteBean.getUser_select())) {
            Observable.fromIterable(voteBean.getUser_select())
                    .subscribe(index -> {
                        int optionIndex = Integer.valueOf(index);
                        optionsBeans = voteBean.getOptions();
                        if (null != optionsBeans && optionsBeans.size() > optionIndex) {
                            int count = optionsBeans.get(optionIndex).getCount();
                            count = count - 1;
                            bean.setVote_count(bean.getVote_count() - 1);
                            bean.setCount(bean.getCount() - 1);
                            optionsBeans.get(optionIndex).setCount(count);
                        }
                    });
            this.bean.setOptions(optionsBeans);
        }
        this.bean.setUser_select(new ArrayList<>());
        setUI(this.bean, pos);
        // 清理上次的点击
        this.id_2 = null;
    }

    public void setClick(boolean is) {
        isClick = is;
    }

    private boolean isClick = true;

    private final List<String> ids = new ArrayList<>();

    /**
     * Builds the list sent to selBack. With type 2 it is a copy of ids, for example ["1","3"].
     * Otherwise it is one element holding id_2, and that element is null if nothing was chosen.
     */
    public List<String> getIds() {
        List<String> list = new ArrayList<>();

        if (type == 2) {
            list.addAll(ids);
        } else {
            list.add(id_2);
        }
        return list;
    }

    public CSelView(Context context) {
        this(context, null);
    }

    public CSelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cxt = context;

        // Pixel sizes resolved once from dimension resources.
        dp1 = context.getResources().getDimensionPixelOffset(R.dimen.dp_1);
        half = context.getResources().getDimensionPixelOffset(R.dimen.dp_0_5);

        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.cClickView);
            attributes.recycle();
        }
        // Progress drawables loaded once per view instance.
        drawableDef = getResources().getDrawable(R.drawable.progressbar_horizontal_def);
        drawableSel = getResources().getDrawable(R.drawable.progressbar_horizontal);
        init();
    }

    private void init() {
        formatter = new SimpleDateFormat(DATE_FORMAT);
        // Inflated without a parent and then added by hand, so the binding's root becomes this
        // layout's only child.
        dataVoteBinding = DataBindingUtil.inflate(LayoutInflater.from(cxt),
                R.layout.layout_topic_detail_vote,
                null,
                false
        );
        addView(dataVoteBinding.getRoot());
        // The content starts at full screen width, and callers may narrow it later through
        // setWidth.
        setWidth(ScreenUtils.getScreenWidth());
    }

    /**
     * Sets the inner container's width to the given width minus the dp_32 dimension. For example,
     * with a 1080 px width and dp_32 resolving to 96 px, the container is 984 px wide and wraps
     * its height.
     */
    public void setWidth(int width) {
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(width
                  - cxt.getResources().getDimensionPixelOffset(R.dimen.dp_32),FrameLayout.LayoutParams.WRAP_CONTENT);
        dataVoteBinding.ll.setLayoutParams(params);
    }

    public void setBackgroundRes(int res){
        dataVoteBinding.ll.setBackgroundResource(res);

    }

    /**
     * Rebuilds the whole view from voteBean. It decides finished versus open, formats the end-time
     * hint, configures the confirm button and then inflates one row per visible option. Each call
     * first clears ids and removes the old rows, so calling it again does not duplicate rows.
     */
    public void setUI(VoteBean voteBean, int pos) {
        this.bean = voteBean;
        // A vote counts as finished when the user has a recorded selection, or else when
        // CutilsKt.hasVote reports it.
        if (CollectionUtil.isEmpty(voteBean.getUser_select())) {
            isFinsih = false;
        } else {
            isFinsih = true;
        }
        if (!isFinsih) {
            isFinsih = CutilsKt.hasVote(voteBean);
        }
        this.pos = pos;
        this.questionId = voteBean.getId() + "";
        long now = System.currentTimeMillis();
        long endTime = 0;
        // end_time is in seconds and is turned into milliseconds. For example, 1,700,000,000
        // becomes 1,700,000,000,000. A value of zero or below leaves endTime at 0, which selects
        // the no-end label.
        if (voteBean.getEnd_time() > 0) {
            endTime = voteBean.getEnd_time() * 1000L;
        }
        String endTimeYear = TimeUtil.getTimeString(endTime, "yyyy");
        String nowTimeYear = TimeUtil.getTimeString(now, "yyyy");
        String timeTip;
        if (endTime == 0) {
            timeTip = "永久有效";
        } else if (TextUtils.equals(endTimeYear, nowTimeYear)) {
            timeTip = TimeUtil.getTimeString(endTime, "MM.dd HH:mm");
        } else {
            timeTip = TimeUtil.getTimeString(endTime, "yyyy.MM.dd HH:mm");
        }
        dataVoteBinding.tvHint.setText(String.format("投票人数:%s  结束时间:%s", voteBean.getVote_count(), timeTip));
        if (isFinsih) {
            // Later used as the divisor of each option's share.
            sum = voteBean.getVote_count();

            dataVoteBinding.tvVote.setText(String.format("投票人数:%s", voteBean.getCount()));
            dataVoteBinding.tvVote.setOnClickListener(null);
            dataVoteBinding.tvVote.setVisibility(GONE);

        } else {
            {
                // Open ballot: the button starts in its inactive style and turns active through
                // voteSel once a selection exists.
                voteNormal();
                dataVoteBinding.tvVote.setText("确认投票");
                dataVoteBinding.tvVote.setVisibility(VISIBLE);
                dataVoteBinding.tvVote.setOnClickListener(v -> {
                    // The submitted body always carries ids, the multi-choice list. For single
                    // choice the button is hidden further down, and votes are sent straight from
                    // the row tap instead.
                    if (TextUtils.isEmpty(id_2) && CollectionUtil.isEmpty(ids)) {
                        ToastUtils.showShort("请选择至少一个选项");
                    } else {
                        // 确定发送投票
                        if (selBack != null) {
                            VoteBody voteBody = new VoteBody();
                            voteBody.setOption_index(ids);
                            voteBody.setVote_id(questionId);
                            selBack.okBack(voteBody, pos);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }
        type = voteBean.getType(); // 2：多选
        if (type == 2) {
            dataVoteBinding.tvVoteType.setText("【多选】");
        } else {
            // For single choice the confirm button is hidden in both states.
            dataVoteBinding.tvVote.setVisibility(GONE);
            dataVoteBinding.tvVoteType.setText("");
        }
        // The multi-choice selection starts empty on every render, and the check icons below are
        // also rebuilt unchecked.
        ids.clear();
        dataVoteBinding.llContent.removeAllViews();

        List<OptionsBean> optionsBeans = voteBean.getOptions();
        // With no options the rows stay empty and no click handlers are set.
        if (optionsBeans == null || optionsBeans.size() <= 0) {
            return;
        }
        {
            list.clear();
            h = 0;
            int rowCount = optionsBeans.size();

            canClick = true;
            if (isList) {
                // Example: six options in list mode give three rows plus a "more" row, while four
                // options all show and stay clickable.
                if (rowCount > 4) {
                    canClick = false;
                    rowCount = 3;
                }
            }
            double sumD = 0;
            // Index of the last row drawn; the percentage remainder is computed on that row.
            int childCount = rowCount - 1;
            for (int o = 0; o < rowCount; o++) {
                OptionsBean optionsBean = optionsBeans.get(o);
                View inflate = LayoutInflater.from(cxt).inflate(R.layout.layout_topic_detail_vote_item,
                        null);

                MyProLinearLayout llContent = inflate.findViewById(R.id.llContent);
                TextView tv = inflate.findViewById(R.id.tv);
                LinearLayout ll = inflate.findViewById(R.id.ll);
                TextView tvCount = inflate.findViewById(R.id.tvCount);
                AppCompatImageView ivSel = inflate.findViewById(R.id.ivSel);
                ivSel.setVisibility(GONE);
                // The tag holds the row's multi-choice checked state, as a Boolean that is read
                // back through its string form.
                ivSel.setTag(false);

                dataVoteBinding.llContent.addView(inflate);

                tv.setText(optionsBean.getTitle());
                // The option's own index, not the row position, becomes the tag, and the tap
                // handler sends that tag as the vote index.
                ll.setTag(optionsBean.getIndex());
                if (canClick) {
                    // 问题没有全部投票完成，但已投票，要将已投票选项背景勾选
                    List<String> voteS = voteBean.getDef_select();
                    if (!CollectionUtil.isEmpty(voteS)) {
                        if (type != 2) {
                            // Only the first default is used for single choice. It is matched
                            // against the row position o, and the matching row shows the filled
                            // check icon.
                            String defaultSelect = voteS.get(0);
                            id_2 = defaultSelect;
                            if (TextUtils.equals(defaultSelect, o + "")) {
                                ivSelOld = ivSel;
                                tvSelOld = tv;
                                ivSel.setBackgroundResource(R.mipmap.community_icon_vote_cli);
                                ivSel.setVisibility(VISIBLE);
                            }
                        }
                    } else {
                        if (type == 2) {
                            // With no defaults, multi-choice rows get the empty-circle background,
                            // which is shown later in the open-ballot branch.
                            ivSel.setBackgroundResource(R.drawable.oval_e1e2e6_tra);
                        }
                    }
                }
                tvCount.setVisibility(GONE);
                if (isFinsih) {
                    ivSel.setVisibility(GONE);
                    List<String> user_select = voteBean.getUser_select();
                    if (!CollectionUtil.isEmpty(user_select)) {
                        int size = user_select.size();
                        for (int i = 0; i < size; i++) {
                            String selected = user_select.get(i);
                            // user_select entries are compared with the row position, and matching
                            // rows get a highlight color and darker text.
                            if (TextUtils.equals(selected, o + "")) {
                                llContent.setColor(Color.parseColor("#29646ED9"));
                                tv.setTextColor(ContextCompat.getColor(cxt, R.color.c3B3B3B));
                            }
                        }

                    }

                    tvCount.setVisibility(VISIBLE);
                    double prgress = 0;
                    if (optionsBean.getCount() > 0) {
                        float votes = 1.0f * optionsBean.getCount();
                        // Share of the total in percent. For example, count 3 with sum 12 gives
                        // 25.0, and setProgress below receives the truncated 25.
                        prgress = votes / sum * 100.0;
                    }

                    DecimalFormat format = new DecimalFormat("#.00");
                    // 最后一项取剩余的百分比
                    if (o == childCount) {
                        // The last row takes 100 minus the truncated running total. For example,
                        // earlier shares of 33.33 and 33.33 give a sumD of 66.66, so restPercent
                        // is 34.
                        int restPercent = 100 - (int) sumD;

                        if (restPercent != 0) {
                            String percentText = format.format(restPercent) + "%";
                        }
                    } else {
                        sumD += prgress;

                        if (prgress != 0) {
                            String percentText = format.format(prgress) + "%";
                        }
                    }


                    tvCount.setText(String.format("%s票", optionsBean.getCount()));
                    llContent.setProgress((int) prgress);
                    ll.setOnClickListener(v -> {
                        // Here optionsBeans is the full option list, not rowCount. In list mode a
                        // tap on a voted or truncated vote opens the detail screen; otherwise
                        // cancelBack fires only while hasVote is false.
                        if (isList
                                && (CutilsKt.hasVote(voteBean)
                                || optionsBeans.size() > 4)) {
                            if (selBack != null) {
                                selBack.intoDynamic();
                            }
                        } else {
                            if (selBack != null) {
                                if (!CutilsKt.hasVote(voteBean)) {
                                    selBack.cancelBack(questionId, pos);
                                }
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                } else {
                    // The empty check icons are shown only for multi-choice.
                    if (type == 2) {
                        ivSel.setVisibility(VISIBLE);
                    }

                    ll.setOnClickListener(v -> {
                        // If selBack is null this does not return, but canClick is false for
                        // truncated lists, so the next check still stops the tap.
                        if (isList && optionsBeans.size() > 4) {
                            if (selBack != null) {
                                selBack.intoDynamic();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                        }
                        // setClick can switch off every option tap on the open ballot.
                        if (!isClick || !canClick) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        String tag = v.getTag() + "";
                        AppCompatImageView ivS = v.findViewById(R.id.ivSel);
                        if (type == 2) {
                            // ivSel is this row's icon, captured by the closure. Its tag toggles
                            // between true and false, and ids gains or loses this row's tag to
                            // match.
                            Boolean checked = Boolean.valueOf(ivSel.getTag() + "");
                            if (checked) {
                                ivSel.setTag(false);
                                ivSel.setBackgroundResource(R.drawable.oval_e1e2e6_tra);
                                int size = ids.size();
                                // Only the first equal entry is removed, and ids never holds the
                                // same tag twice through this toggle.
                                for (int i = 0; i < size; i++) {
                                    if (TextUtils.equals(ids.get(i), tag)) {
                                        ids.remove(i);
                                        break;
                                    }
                                }
                            } else {
                                ids.add(tag);
                                ivSel.setTag(true);
                                ivSel.setBackgroundResource(R.mipmap.community_icon_vote_cli);
                            }
                        } else {
                            // A single-choice tap submits at once as a one-element option list, so
                            // with no callback nothing happens.
                            if (selBack == null) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }

                            if (selBack != null) {
                                List<String> list = new ArrayList<>();
                                list.add(tag);

                                VoteBody voteBody = new VoteBody();
                                voteBody.setOption_index(list);
                                voteBody.setVote_id(questionId);
                                selBack.okBack(voteBody, pos);
                            }
                        }

                        tvSelOld = tv;
                        ivSelOld = ivS;

                        if (selBack != null) {
                            // Reports the current selection after every handled tap, through
                            // getIds.
                            selBack.selBack(getIds());
                        }
                        // The confirm button's style follows whether a selection exists: ids for
                        // multi-choice, id_2 for single choice.
                        if (type == 2) {
                            if (CollectionUtil.isEmpty(ids)) {
                                voteNormal();
                            } else {
                                voteSel();
                            }
                        } else {
                            if (TextUtils.isEmpty(id_2)) {
                                voteNormal();
                            } else {
                                voteSel();
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            }

            // Truncated list mode hides the confirm button and appends a row that opens the full
            // vote through intoDynamic.
            if (isList && optionsBeans.size() > 4) {
                dataVoteBinding.tvVote.setVisibility(GONE);
                View inflate = LayoutInflater.from(cxt).inflate(
                        R.layout.layout_topic_detail_vote_item_more_btn,
                        null);
                LinearLayout ll = inflate.findViewById(R.id.ll);

                dataVoteBinding.llContent.addView(inflate);

                ll.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selBack != null) {
                            selBack.intoDynamic();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    /**
     * Active style for the confirm button.
     */
    private void voteSel() {
        dataVoteBinding.tvVote.setBackgroundResource(R.drawable.rect_r2_1a646ed9);
        dataVoteBinding.tvVote.setTextColor(ContextCompat.getColor(cxt, R.color.color_646ED9));
    }

    /**
     * Inactive style for the confirm button, used when nothing is selected.
     */
    private void voteNormal() {
        dataVoteBinding.tvVote.setBackgroundResource(R.drawable.rect_r2_e6e8ed);
        dataVoteBinding.tvVote.setTextColor(ContextCompat.getColor(cxt, R.color.c40));
    }

    /**
     * Cleared in setUI and not read anywhere else in this class.
     */
    private final List<Integer> list = new ArrayList<>();

    /**
     * Outward events. okBack carries a VoteBody, sent on confirm or on a single-choice tap.
     * cancelBack is sent on a tap on a finished, not-yet-voted row. intoDynamic opens the full
     * vote. selBack reports the selection after each tap.
     */
    public interface SelBack {
        void okBack(VoteBody voteBody, int pos);

        void cancelBack(String questionId, int pos);

        void intoDynamic();

        void selBack(List<String> index);
    }
}
