/*
 * A vote card that inflates one vote layout and lets setUI fill it from a VoteBean: a hint with
 * voter count and end time, a single- or multiple-choice label, and one row per option. Until the
 * vote counts as finished, rows can be tapped and the choice is kept in id (single) or ids (type
 * 2, multiple). The vote button then passes a VoteBody to SelBack.okBack. Once finished (local
 * flag, hasVote, or isFinish), rows show counts and percentages instead. isFinish changes the
 * bean's counts and calls setUI again, so setUI must have run first to supply bean.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.model.bean.OptionsBean;
import cc.velnomex.kymeditation.fennotra.model.bean.VoteBean;
import com.dalnotra.kotlin.commom.body.VoteBody;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.utils.TimeUtil;
import com.dalnotra.kotlin.widget.MyProLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CSelView extends LinearLayout {

    /**
     * 单选和复选标识
     * */
    private int type;
    /**
     * Selected option index as a string in single-choice mode; null or empty means nothing is
     * chosen.
     */
    private String id;
    /**
     * Selected option indexes in multiple-choice mode, in the order they were tapped; setUI clears
     * it each time it runs.
     */
    private List<String> ids = new ArrayList<>();
    private List<Integer> list = new ArrayList<>();
    private final Context cxt;
    private final int dp1;
    private final int half;

    private ViewHolder viewHolder;
    private VoteBean bean;

    private final Drawable drawableDef;
    private final Drawable drawableSel;

    public void setSelBack(SelBack selBack) {
        this.selBack = selBack;
    }

    /**
     * ds holds the option indexes just voted for, as numeric strings; a non-numeric entry makes
     * Integer.valueOf throw. Any index outside the option list is skipped. For each valid index,
     * that option's count, vote_count and count all go up by one. Example: ds ["0","2"] with
     * option counts 5,3,1 gives 6,3,2, and vote_count and count each rise by 2.
     */
    public void isFinish(int pos, List<String> ds) {
        List<String> sels = new ArrayList<>();
        if (type == 2) {
            for (int i = 0, len = ids.size(); i < len; ++i) {
                sels.add(ids.get(i));
            }
        } else {
            sels.add(id);
        }
        // Without a scheduler this subscription runs synchronously, so every count is updated
        // before user_select is replaced and setUI re-renders.
        Observable.fromIterable(ds).subscribe(byId -> {
            int index = Integer.valueOf(byId);
            List<OptionsBean> os = bean.getOptions();
            if (os != null && os.size() > index) {
                int count = os.get(index).getCount() + 1;
                bean.setVote_count(bean.getVote_count() + 1);
                bean.setCount(bean.getCount() + 1);
                List<String> us = bean.getUser_select();
                if (CollectionUtil.isEmpty(us)) {
                    us = new ArrayList<>();
                }
                us.add(index + "");
                bean.setUser_select(us);
                os.get(index).setCount(count);
            }
        });
        // This replaces whatever the loop added to user_select, so the highlighted rows become the
        // current selection (ids for type 2, otherwise id).
        bean.setUser_select(sels);
        // Forces setUI into result mode; nothing in this class sets the flag back to false.
        isFinsih = true;
        setUI(bean, pos);
    }

    public CSelView(Context cxt, AttributeSet attrs, int defStyleAttr) {
        super(cxt, attrs, defStyleAttr);
        this.cxt = cxt;
        dp1 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_1);
        half = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_0_5);
        TypedArray array;
        if (attrs != null) {
            array = cxt.obtainStyledAttributes(attrs, R.styleable.cClickView);
            array.recycle();
        }
        drawableDef = getResources().getDrawable(R.drawable.progressbar_horizontal_def);
        drawableSel = getResources().getDrawable(R.drawable.progressbar_horizontal);
        // init inflates through cxt, so it has to run after cxt is assigned above.
        init();
    }

    public CSelView(Context context) {
        this(context, null, 0);
    }

    public CSelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        formatter = new SimpleDateFormat(DATE_FORMAT);
        // Inflated without attaching, then added explicitly so the container becomes this
        // LinearLayout's only child view.
        View viewContainer = LayoutInflater.from(cxt).inflate(R.layout.layout_topic_detail_vote, this, false);
        viewHolder = new ViewHolder(viewContainer);
        addView(viewContainer);
    }

    public void setBackgroundRes(int backgroundRes) {
        viewHolder.ll.setBackgroundResource(backgroundRes);
    }

    public void setUI(@NonNull VoteBean bean, final int pos) {
        this.bean = bean;
        // isFinsih is sticky. A local selection or an existing vote switches it on, and a later
        // bean without a vote does not switch it off.
        if (bean.isLocalSel()) {
            isFinsih = true;
        }
        if (!isFinsih) {
            isFinsih = bean.hasVote();
        }
        {
            this.pos = pos;
            questionId = bean.getId() + "";
            long currentTime = System.currentTimeMillis();
            // end_time is in seconds and is converted to milliseconds. A value of 0 means no
            // deadline, so the hint shows only the voter count.
            long endTime = bean.getEnd_time() * 1000L;
            if (endTime == 0) {
                viewHolder.tvHint.setText(String.format("投票人数：%s", bean.getCount()));
            } else {
                // day stays -1 when the end time is not in the future, which shows the ended
                // label. Otherwise TimeUtil.getDay decides, and any result other than -1 shows the
                // formatted end time.
                int day = -1;
                if (endTime > currentTime) {
                    day = TimeUtil.getDay(currentTime, endTime);
                }
                if (day != -1) {
                    viewHolder.tvHint.setText(String.format("投票人数：%s   结束时间：%s", bean.getCount(), TimeUtil.getTimeString(endTime, "yyyy.MM.dd HH:mm")));
                } else {
                    viewHolder.tvHint.setText(String.format("投票人数：%s   已结束", bean.getCount()));
                }
            }

            // Type 2 means multiple choice; every other value is treated as single choice, both
            // here and in the click handlers.
            type = bean.getType();
            switch (type) {
                case 2: {/*复选*/
                    viewHolder.tvVoteType.setText("(多选)");
                }
                break;

                default: {
                    viewHolder.tvVoteType.setText("(单选)");
                }
                break;
            }
            if (isFinsih) {
                // vote_count is the denominator for every option's percentage below.
                sum = bean.getVote_count();
                viewHolder.tvVote.setText(String.format("投票人数: %s", bean.getCount()));
                viewHolder.tvVote.setOnClickListener(null);
                viewHolder.tvVote.setVisibility(GONE);
            } else {
                viewHolder.tvVote.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Submitting needs a selection. With no SelBack set, the click is only
                        // tracked and nothing is sent.
                        if (TextUtils.isEmpty(id) && CollectionUtil.isEmpty(ids)) {
                            ToastUtils.showShort("请选择至少一个选项");
                        } else {
                            if (selBack == null) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            List<String> ss = null;
                            switch (type) {
                                case 2: {/*复选*/
                                    // For multiple choice the body gets the ids list itself, not a
                                    // copy.
                                    ss = ids;
                                }
                                break;

                                default: {
                                    ss = new ArrayList<>();
                                    ss.add(id);
                                }
                                break;
                            }
                            VoteBody body = new VoteBody();
                            body.setOption_index(ss);
                            body.setVote_id(questionId);
                            selBack.okBack(body, pos);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            // Only the multiple-choice list is reset here. id keeps its old value unless
            // def_select sets it below.
            ids.clear();
            viewHolder.llContent.removeAllViews();
            List<OptionsBean> options = bean.getOptions();
            if (options != null && options.size() > 0) {
                int len = options.size();
                list.clear();
                double d = 0.0;
                for (int i = 0; i < len; ++i) {
                    final OptionsBean data = options.get(i);
                    final View viewItem = LayoutInflater.from(cxt).inflate(R.layout.layout_topic_detail_vote_item2, null);
                    MyProLinearLayout llContent = viewItem.findViewById(qa.R.id.llContent);
                    TextView tv = viewItem.findViewById(R.id.tv);
                    LinearLayout ll = viewItem.findViewById(R.id.ll);
                    LinearLayout llSel = viewItem.findViewById(R.id.llSel);
                    TextView tvCount = viewItem.findViewById(R.id.tvCount);
                    // This tag holds the row's selected state for multiple-choice toggling and
                    // starts as false.
                    viewItem.findViewById(R.id.llSel).setTag(false);
                    ImageView ivSel = viewItem.findViewById(R.id.ivSel);
                    ivSel.setVisibility(GONE);
                    ImageLoader.load(cxt, R.drawable.svg_hook, ivSel);
                    viewHolder.llContent.addView(viewItem);
                    tv.setText(data.getTitle());
                    // The option's own index is stored on the row, and the click handler reads it
                    // back as the selection value.
                    ll.setTag(data.getIndex());
                    List<String> sels = bean.getDef_select();
                    if (!CollectionUtil.isEmpty(sels)) {
                        switch (type) {
                            case 2: {

                            }
                            break;

                            default: {
                                // In single-choice mode the first default selection becomes id.
                                // The matching row is remembered as the previous selection so that
                                // a later tap on another row can reset its look.
                                id = sels.get(0);
                                // Compares with the loop position i, not with the option's stored
                                // index.
                                if (TextUtils.equals(id, i + "")) {
                                    ivSelOld = ivSel;
                                    llSelOld = llSel;
                                    tvSelOld = tv;
                                    ivSel.setVisibility(VISIBLE);
                                    llSel.setBackgroundResource(R.drawable.oval_0175ac);
                                }
                            }
                            break;
                        }
                    }
                    if (isFinsih) {
                        // In result mode every row whose position appears in user_select gets the
                        // darker text and the highlighted bar color.
                        List<String> us = bean.getUser_select();
                        int len1 = 0;
                        if (!CollectionUtil.isEmpty(us)) {
                            len1 = us.size();
                            for (int j = 0; j < len1; ++j) {
                                String sj = us.get(j);
                                if (TextUtils.equals(sj, i + "")) {
                                    tvCount.setTextColor(ContextCompat.getColor(cxt, R.color.c3B3B3B));
                                    llContent.setColor(Color.parseColor("#EBF0F9"));
                                    tv.setTextColor(ContextCompat.getColor(cxt, R.color.c3B3B3B));
                                }
                            }
                        }
                        tvCount.setVisibility(VISIBLE);
                        llSel.setVisibility(GONE);
                        // f is this option's percentage of sum; it uses float division, so a zero
                        // sum gives NaN or Infinity rather than throwing.
                        double f = data.getCount() * 1.f / sum * 100.0;
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        // A zero share is not formatted, so it keeps this "0%" text.
                        String progress = "0%";
                        // The last row shows 100 minus the truncated total of the earlier shares,
                        // so the shown values add up to about 100. Example: counts 1,1,1 and sum 3
                        // give 33.33% twice, d = 66.67, so the last row shows 100 - 66 = 34%.
                        if (i == (len - 1)) {
                            int n = 100 - (int) d;
                            if (n != 0) {
                                progress = decimalFormat.format(n) + "%";
                            }
                        } else {
                            d += f;
                            if (f != 0) {
                                progress = decimalFormat.format(f) + "%";
                            }
                        }
                        // Removing ".00" turns whole values such as "25.00%" into "25%".
                        tvCount.setText(String.format("%s票 · %s", data.getCount(), progress.replace(".00", "")));
                        // The bar uses the truncated share, so 33.33 gives a progress of 33.
                        llContent.setProgress((int) f);
                    } else {
                        ll.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // When setClick(false) has been called, taps are only tracked and
                                // the selection stays the same.
                                if (!isClick) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    return;
                                }
                                String index = v.getTag() + "";
                                ImageView ivClicked = v.findViewById(R.id.ivSel);
                                ImageLoader.load(cxt, R.drawable.svg_hook, ivClicked);
                                switch (type) {
                                    case 2: {/*复选*/
                                        // Multiple choice toggles the row: a selected row is
                                        // unselected and its index removed from ids, otherwise the
                                        // index is added and the row is marked.
                                        boolean select = Boolean.valueOf(llSel.getTag() + "");
                                        if (select) {
                                            ivClicked.setVisibility(GONE);
                                            llSel.setTag(false);
                                            llSel.setBackgroundResource(R.drawable.oval_e6e6e6_tra);
                                            for (int i = 0, len = ids.size(); i < len; ++i) {
                                                String sj = ids.get(i);
                                                if (TextUtils.equals(sj, index)) {
                                                    ids.remove(i);
                                                    break;
                                                }
                                            }
                                        } else {
                                            ids.add(index);
                                            ivClicked.setVisibility(VISIBLE);
                                            llSel.setTag(true);
                                            llSel.setBackgroundResource(R.drawable.oval_0175ac);
                                        }
                                    }
                                    break;

                                    default: {
                                        // Single choice first resets the previously selected row.
                                        // Tapping the row that is already selected clears id;
                                        // tapping another row makes it the selection.
                                        if (llSelOld != null) {
                                            tvSelOld.setTextColor(ContextCompat.getColor(cxt, R.color.c6C6C6C));
                                            ivSelOld.setVisibility(GONE);
                                            llSelOld.setBackgroundResource(R.drawable.oval_e6e6e6_tra);
                                        }
                                        if (!TextUtils.equals(id, index)) {
                                            tv.setTextColor(ContextCompat.getColor(cxt, R.color.c3B3B3B));
                                            id = index;
                                            ivClicked.setVisibility(VISIBLE);
                                            llSel.setBackgroundResource(R.drawable.oval_0175ac);
                                        } else {
                                            tv.setTextColor(ContextCompat.getColor(cxt, R.color.c6C6C6C));
                                            id = null;
                                            ivClicked.setVisibility(GONE);
                                            llSel.setBackgroundResource(R.drawable.oval_e6e6e6_tra);
                                        }
                                    }
                                    break;
                                }
                                // The tapped row always becomes the previous row, even after a
                                // deselect, so the next tap resets it.
                                tvSelOld = tv;
                                ivSelOld = ivClicked;
                                llSelOld = llSel;
                                if (selBack != null) {
                                    // In single-choice mode with nothing chosen, the callback gets
                                    // a one-element list holding null.
                                    selBack.selBack(getIds());
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * 是否可以点击
     */
    private boolean isClick = true;
    /**
     * 回调
     * */
    private SelBack selBack;

    /**
     * Turns row taps on or off; it is read at tap time, so it also affects rows that are already
     * rendered.
     */
    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * selBack gets the current selection after every row tap; okBack gets the finished request and
     * the list position when the vote button is pressed.
     */
    public static interface SelBack {
        public void selBack(List<String> ds);
        public void okBack(VoteBody body, int pos);
    }
    
    /**
     * Returns a new list: a copy of ids for type 2, otherwise exactly one element, id, which may
     * be null.
     */
    public List<String> getIds() {
        List<String> list = new ArrayList<>();
        switch (type) {
            case 2: {
                list.addAll(ids);
            }
            break;

            default: {
                list.add(id);
            }
            break;
        }
        return list;
    }

    /**
     * Fields are filled by the matching generated binder when the holder is built in init.
     */
    static class ViewHolder {
        @BindView(qa.R.id.llContent)
        LinearLayout llContent;
        @BindView(R.id.tvVote)
        TextView tvVote;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tvVoteType)
        TextView tvVoteType;
        @BindView(R.id.tvHint)
        TextView tvHint;
        @BindView(R.id.ivIcVote)
        AppCompatImageView ivIcVote;

        ViewHolder(View container) {
            ButterKnife.bind(this, container);
        }
    }

    /**
     * String form of the bean id, used as vote_id in the submitted body.
     */
    private String questionId;
    private boolean isFinsih = false;
    /**
     * Copy of vote_count taken in result mode and used as the percentage denominator.
     */
    private int sum;
    /**
     * List position from the last setUI call, passed back unchanged to okBack.
     */
    private int pos;
    private final String DATE_FORMAT = "yyyy-MM-dd HH:mm";
    private DateFormat formatter;

    /**
     * These three fields point at the last row tapped, or the default row in single-choice mode;
     * only the single-choice branch uses them to undo the old selection's look.
     */
    private ImageView ivSelOld;
    private LinearLayout llSelOld;
    private TextView tvSelOld;

}
