/*
 * Shows the user's practice history as a month or week calendar header above a list of dated plan
 * items, and plays audio items in an inline player bar. initView builds the header and list
 * adapter, picks the single or series CBT type from the intent, then calls setDate, which passes
 * the date to both calendars and the presenter. The presenter answers through refreshUI (marked
 * days), setAdapter and moreUI (rows) and finishRefresh. Listeners set in initListener keep the
 * two calendars in step, reload on pull-to-refresh or a picked month, and drive the player. While
 * audio plays, a one-second RxJava interval moves the seek bar, and audioClose stops both the
 * player and that timer.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.fennotra.iview.IPlanCalendarView;
import cc.velnomex.kymeditation.fennotra.model.bean.CalendarDateBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CalendarMonthBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CardBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ChecklistBean;
import cc.velnomex.kymeditation.fennotra.presenter.PlanCalendarPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesH5Utils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;
import cc.velnomex.kymeditation.fennotra.widgets.calendar.MonthCalendar;
import cc.velnomex.kymeditation.fennotra.widgets.calendar.WeekCalendar;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;
import cc.velnomex.kymeditation.dialogs.YearTimeDialog;
import cc.velnomex.kymeditation.network.NetApi;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import cc.velnomex.kymeditation.utils.KYStringUtils;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.GsonUtils;
import com.dalnotra.kotlin.utils.SimpleObserver;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.widget.media.AndroidMediaController;
import com.dalnotra.kotlin.widget.media.IjkVideoView;
import com.noober.background.view.BLLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Activity that pairs with PlanCalendarPre through CBaseAct and receives its callbacks. It also
 * handles the player close button as a click listener and applies monthCalendar Y offsets as an
 * animator update listener.
 */
public class PlanCalendarAct extends CBaseAct<IPlanCalendarView, PlanCalendarPre> implements IPlanCalendarView, View.OnClickListener, ValueAnimator.AnimatorUpdateListener {
    @BindView(R.id.video_view)
    IjkVideoView audioView;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.refreshLayout)
    MRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    WrapRecyclerView rv;
    /**
     * These header views are found in the separately inflated calendar header rather than bound by
     * ButterKnife, because that header is added to rv as a header view.
     */
    private LinearLayout llDate;
    MonthCalendar monthCalendar;
    WeekCalendar weekCalendar;
    private RelativeLayout rlCalendar;
    private TextView tvDate;
    private AppCompatImageView ivArrow;
    /**
     * Filled by setDate from the pattern "yyyy-M-dd", so month has no leading zero and day has two
     * digits: a day in March gives month "3" and a day such as "05".
     */
    private String curYear;
    private String month;
    private String day;
    private Date date;
    private SimpleDateFormat sdf;
    private YearTimeDialog timeDialog;

    /**
     * mMonth is one-based; both values seed YearTimeDialog and are updated by its callback.
     */
    private int mYear;
    private int mMonth;
    private BaseRecyclerAdapter<CalendarDateBean.ResultBean.ListBean> adapter;
    /**
     * Overwritten each time a title row is bound, so it holds the most recently bound plan title.
     */
    private String planTitle;
    /**
     * Reused between loads and cleared only when a non-empty month result arrives.
     */
    private final List<LocalDate> localDates = new ArrayList<>();

    @BindView(R.id.llVideo)
    LinearLayout llVideo;
    @BindView(R.id.llVideoClose)
    LinearLayout llVideoClose;
    @BindView(R.id.tvVideoName)
    TextView tvVideoName;
    @BindView(R.id.ivVideoClose)
    AppCompatImageView ivVideoClose;
    @BindView(R.id.tvStart)
    TextView tvVideoStart;
    @BindView(R.id.tvEnd)
    TextView tvVideoEnd;
    @BindView(R.id.sBar)
    SeekBar sBar;
    @BindView(R.id.ivVideoStart)
    AppCompatImageView ivVideoStart;
    @BindView(R.id.llVideoStart)
    BLLinearLayout llVideoStart;
    /**
     * The one-second progress ticker; audioPlay replaces it and audioClose disposes it.
     */
    private Disposable videoDisposable;
    /**
     * Pixel size of the marker view from dp_36, used for both its width and height.
     */
    private int viewCalendarW;
    private View viewCalendar;
    private final int startIndex = 0;
    /**
     * isNest and isLast are read once in refreshUI to page both calendars forward or back, then
     * reset there.
     */
    private boolean isNest = false;
    /**
     * Keyed by LocalDate.toString() (yyyy-MM-dd), with is_star as a string value; it is never
     * cleared, so entries build up across loaded months.
     */
    private final HashMap<String, String> starMap = new HashMap<>();
    private final int[] colors = new int[]{R.color.cEFB226, R.color.c95B4E2, R.color.c203B2B, R.color.c3471B0};
    /**
     * Counts bound title rows and wraps at 4, the length of colors; setAdapter and finishRefresh
     * reset it to 0.
     */
    private int colorPos = 0;
    private TextView tvOpen;
    private final boolean isShow = true;
    /**
     * Playback position from the previous tick, compared with the current one to tell whether
     * audio is actually advancing.
     */
    private long posOld = 0;
    /**
     * Cell height from the first matching CalendarHeightEvent; while it is 0 no event has been
     * applied, so the marker is positioned only once.
     */
    private float viewHeight = 0.0f;
    /**
     * True while the full month view is shown; toggled by tvOpen.
     */
    private boolean isOpen = true;
    private boolean isLast = false;
    /**
     * Month calendar height, captured on the first toggle when the view has been laid out; the
     * collapsed header uses one fifth of it.
     */
    private int calendarHeight = 0;
    private boolean isCBT = true;
    private final int CBT_TYPE = 2;
    private final int COMMON_TYPE = 1;
    /**
     * Type sent with every presenter load: CBT_TYPE (2) for single CBT history, COMMON_TYPE (1)
     * for series; initView overwrites this default.
     */
    private int currentType = CBT_TYPE;
    private final String IS_CBT = "IS_CBT";

    @Override
    protected PlanCalendarPre createPresenter() {
        return new PlanCalendarPre(this, this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_plan_calendar;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        UMUtils.onEvent(this, UMParams.v1_clk_history);
        // The extra is stored into isCBT and tested in one step. A missing extra counts as false,
        // which selects the series title and COMMON_TYPE. isCBT is read again when a card row is
        // opened.
        if (isCBT = getIntent().getBooleanExtra(IS_CBT, false)) {
            toolbarFFFFFF("单节CBT练习历史");
            currentType = CBT_TYPE;
        } else {
            // 系列 CBT 练习
            toolbarFFFFFF("系列CBT练习历史");
            currentType = COMMON_TYPE;
        }
        // Top padding equal to the status bar height keeps the content below the status bar.
        ll.setPadding(0, CUtils.getStatusBarHeight(this), 0, 0);
        viewCalendarW = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_36);
        // Inflated with no parent because it is handed to rv as a header view.
        View view = LayoutInflater.from(cxt).inflate(R.layout.layout_calendar_header, null);
        this.llDate = view.findViewById(R.id.llDate);
        this.tvDate = view.findViewById(R.id.tvDate);
        this.ivArrow = view.findViewById(R.id.ivArrow);
        tvOpen = view.findViewById(R.id.tvOpen);
        this.rlCalendar = view.findViewById(R.id.rlCalendar);
        this.viewCalendar = view.findViewById(R.id.viewCalendar);
        this.monthCalendar = view.findViewById(R.id.monthCalendar);
        this.weekCalendar = view.findViewById(R.id.weekCalendar);

        rv.setLayoutManager(new LinearLayoutManager(cxt));
        rv.addHeaderView(view);
        // A blank footer dp_90 high adds space after the last row.
        View footView = new View(cxt);
        footView.setLayoutParams(new RecyclerView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_90)));
        rv.addFooterView(footView);

        // Replaces the seek bar thumb with audio_point scaled to a dp_60 square.
        BitmapDrawable drawable = CUtils.getNewDrawable(this, R.drawable.audio_point, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_60), cxt.getResources().getDimensionPixelOffset(R.dimen.dp_60));
        this.sBar.setThumb(drawable);

        ImageLoader.load(act, R.drawable.svg_close_909299, ivVideoClose);
        ImageLoader.load(act, R.drawable.svg_video_start, ivVideoStart);
        ImageLoader.load(act, R.drawable.svg_arrow_drop_down_line, ivArrow);

        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives the one-based month the dialog expects.
        mMonth = calendar.get(Calendar.MONTH) + 1;
        this.adapter = new BaseRecyclerAdapter<CalendarDateBean.ResultBean.ListBean>(cxt) {

            @Override
            public int onCreateViewLayoutID(int viewType) {
                // View type 1 is a content row; any other type uses the title layout.
                if (viewType == 1) {
                    return R.layout.item_plan_calendar2;
                } else {
                    return R.layout.item_plan_calendar_title;
                }
            }

            @Override
            public int getItemViewType(int position) {
                // Rows flagged as titles get type 0 and all others type 1, matching
                // onCreateViewLayoutID.
                if (mList.get(position).isTitle()) {
                    return 0;
                } else {
                    return 1;
                }
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                CalendarDateBean.ResultBean.ListBean listBean = mList.get(position);
                CalendarDateBean.ResultBean.ListBean.SubPlanBean subPlanBean = listBean.getSub_plan();
                if (getItemViewType(position) == 0) {
                    // Each connector line is first made visible and then hidden if needed, because
                    // recycled holders keep the visibility set by an earlier bind.
                    View vLineTop = holder.get(R.id.vLineTop);
                    if (vLineTop != null) {
                        vLineTop.setVisibility(View.VISIBLE);
                    }
                    // The first list item has nothing above it, so its top connector is hidden; a
                    // last item hides the bottom connector.
                    if (position == 0) {
                        if (vLineTop != null) {
                            vLineTop.setVisibility(View.INVISIBLE);
                        }
                    }
                    View vLineBottom = holder.get(R.id.vLineBottom);
                    if (vLineBottom != null) {
                        vLineBottom.setVisibility(View.VISIBLE);
                    }
                    if (listBean.isLast()) {
                        if (vLineBottom != null) {
                            vLineBottom.setVisibility(View.INVISIBLE);
                        }
                    }
                    planTitle = subPlanBean.getTitle();
                    holder.setText(R.id.tv, planTitle);
                    colorPos++;
                    if (colorPos == 4) {
                        colorPos = 0;
                    }
                } else {
                    // Builds "Day" plus the one-based index, then "・title" if a title exists.
                    // Index 0 with title "A" gives "Day1・A", and with an empty title just "Day1".
                    // Mini rows then replace this with the bare title.
                    holder.setText(R.id.tvTitle, String.format("Day%s%s", subPlanBean.getIndex() + 1, TextUtils.isEmpty(subPlanBean.getTitle()) ? "" : "・" + subPlanBean.getTitle()));
                    if (listBean.isMini()) {
                        holder.setText(R.id.tvTitle, String.format("%s%s", "", TextUtils.isEmpty(subPlanBean.getTitle()) ? "" : subPlanBean.getTitle()));
                    }
                    String sub = "";
                    int icon = -1;
                    // The item type decides the label, the icon and what a tap opens. A type not
                    // listed leaves sub empty and icon at -1, and no listener is set in this bind.
                    switch (listBean.getType()) {
                        case 1:
                            CalendarDateBean.ResultBean.ListBean.NewsBean news = listBean.getNews();
                            sub = "文章";
                            icon = R.drawable.svg_file_list_3_line;
                            holder.get(R.id.ll).setOnClickListener(v -> {
                                // Most handlers call audioClose first, so leaving the screen stops
                                // playback and its ticker.
                                audioClose();
                                ToActUtils.toWebAct(act, WebViewAct.class, NetApi.H5_ARTICLE + news.getId());
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            break;
                        case 2:
                            CalendarDateBean.ResultBean.ListBean.AudioBean audio = listBean.getAudio();
                            sub = "音频";
                            icon = R.drawable.svg_disc_line;
                            holder.get(R.id.ll).setOnClickListener(v -> {
                                // The progress dialog stays up until onPrepared, a buffering-end
                                // info event, or an advancing tick dismisses it.
                                showProgressDialog();
                                audioPlay(audio.getTitle(), audio.getUrl());
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            break;
                        case 4:
                            CalendarDateBean.ResultBean.ListBean.MeditationBean meditation = listBean.getMeditation();
                            sub = "冥想";
                            icon = R.drawable.svg_mental_health_line;
                            holder.get(R.id.ll).setOnClickListener(v -> {
                                audioClose();
                                // The meditation item is stored as JSON under a fixed user key
                                // before H5_MEDTATION opens; writing and input rows do the same
                                // with their own keys.
                                SPreferencesH5Utils.putUserString("app-play-meditation-info", GsonUtils.getInstance().gson().toJson(meditation));
                                ToActUtils.toWebAct(act, WebViewAct.class, NetApi.H5_MEDTATION);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            break;
                        case 5:
                            sub = "checklist";
                            icon = R.drawable.svg_folder_chart_line;
                            holder.get(R.id.ll).setOnClickListener(v -> {
                                // The checklist is read when tapped, not when bound, and passed as
                                // the "Parcelable" extra to CheckListAct, which opens with a
                                // bottom-to-top transition.
                                ChecklistBean planChecklistV2Resp = listBean.getCheck_list();
                                audioClose();
                                Intent intent = new Intent(act, CheckListAct.class);
                                intent.putExtra("Parcelable", planChecklistV2Resp);
                                ToActUtils.toActBottomToTop(act, intent);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            break;
                        case 6:
                            CalendarDateBean.ResultBean.ListBean.ExamBean exam = listBean.getExam();
                            sub = "测试";
                            icon = R.drawable.svg_todo_line;
                            holder.get(R.id.ll).setOnClickListener(v -> {
                                audioClose();
                                // The report address is built from the exam's order id.
                                String url = KYStringUtils.getExamReportUrl(exam.getOrder_id());
                                ActivityBridge.toWebExamActivity(act, url, 49);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            break;
                        case 7:
                            CalendarDateBean.ResultBean.ListBean.WritingBean writing = listBean.getWriting();
                            sub = "书写";
                            icon = R.drawable.svg_quill_pen_line;
                            holder.get(R.id.ll).setOnClickListener(v -> {
                                audioClose();
                                SPreferencesH5Utils.putUserString("app-plan-writing-info", GsonUtils.getInstance().gson().toJson(writing));
                                ToActUtils.toWebAct(act, WebViewAct.class, NetApi.H5_WRITING);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            break;
                        case 11:
                            CalendarDateBean.ResultBean.ListBean.InputBean input = listBean.getInput();
                            sub = "输入";
                            icon = R.drawable.svg_draft_line;
                            holder.get(R.id.ll).setOnClickListener(v -> {
                                audioClose();
                                SPreferencesH5Utils.putUserString("app-plan-input-info", GsonUtils.getInstance().gson().toJson(input));
                                ToActUtils.toWebAct(act, WebViewAct.class, NetApi.H5_INPUT);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            break;
                        case 20:
                            CardBean card = listBean.getCard();
                            sub = "打卡";
                            icon = R.drawable.svg_calendar_check_line;
                            holder.get(R.id.ll).setOnClickListener(v -> {
                                audioClose();
                                Intent intent = new Intent(act, CardAct.class);
                                // The card type mirrors currentType: 2 for single CBT history, 1
                                // for series.
                                card.setType(isCBT ? 2 : 1);
                                intent.putExtra("Parcelable", card);
                                intent.putExtra("id", listBean.getSubjectId());
                                intent.putExtra("title", listBean.getSubjectName());
                                intent.putExtra("planId", listBean.getPlanId());
                                intent.putExtra("IS_MINI_DAY", listBean.isMini());
                                ToActUtils.toAct(act, intent);
                                // Mini-day cards log the CBT finish-card event; other cards log
                                // the camp event, which also carries the subject id.
                                if (listBean.isMini()) {
                                    UMUtils.event(new RecordUtils.ViewPracticeCbtFinishcard(listBean.getPlanId(), "2"));
                                } else {
                                    UMUtils.event(new RecordUtils.ViewPracticeCampFinishcard(listBean.getPlanId(), listBean.getSubjectId(), "2"));
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            break;
                        case 21:
                            CalendarDateBean.ResultBean.ListBean.CertBean cert = listBean.getCert();
                            sub = "证书";
                            icon = R.drawable.svg_award_line;
                            // Certificate rows override the "Day…" title set above with
                            // "完成「title」".
                            holder.setText(R.id.tvTitle, String.format("完成「%s」", subPlanBean.getTitle()));
                            holder.get(R.id.ll).setOnClickListener(v -> {
                                audioClose();
                                Intent intent = new Intent(act, CertAct.class);
                                intent.putExtra("Parcelable", cert);
                                intent.putExtra("isPlanCalendarAct", true);
                                intent.putExtra("id", listBean.getSubjectId());
                                intent.putExtra("title", listBean.getSubjectName());
                                intent.putExtra("planId", listBean.getPlanId());
                                intent.putExtra("IS_MINI_DAY", listBean.isMini());
                                ToActUtils.toAct(act, intent);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            break;
                        default:
                            break;
                    }

                    holder.setText(R.id.tvSub, sub);
                    ImageLoader.load(cxt, icon, holder.get(R.id.ivIcon));
                    ImageLoader.load(cxt, R.drawable.svg_arrow_drop_right_line, holder.get(R.id.ivArrow));

                    holder.setVisible(R.id.line, View.VISIBLE);
                    // Default background first, then a framed one for starred rows that are not
                    // the end, or a bottom-rounded one for end rows.
                    holder.setBackgroundRes(R.id.ll, R.drawable.rect_r4_edeef2_ffffff_r_l);
                    if (listBean.isStar() && !listBean.isEnd()) {
                        holder.setBackgroundRes(R.id.ll, R.drawable.rect_r_l_f0f0f0_ffffff_frame);
                    } else if (listBean.isEnd()) {
                        holder.setBackgroundRes(R.id.ll, R.drawable.rect_r4_f0f0f0_ffffff_r_b_l);
                    }
                    // The content connector is hidden on the last item so the line does not run
                    // past it.
                    View vLineContent = holder.get(R.id.vLineContent);
                    if (vLineContent != null) {
                        vLineContent.setVisibility(View.VISIBLE);
                    }
                    if (listBean.isLast()) {
                        if (vLineContent != null) {
                            vLineContent.setVisibility(View.GONE);
                        }
                    }
                    // End rows show the bottom spacer and hide the divider; other rows reset both
                    // because holders are reused.
                    holder.setVisible(R.id.vBottom, View.GONE);
                    if (listBean.isEnd()) {
                        holder.setVisible(R.id.vBottom, View.VISIBLE);
                        holder.setVisible(R.id.line, View.GONE);
                    }
                }
            }
        };
        rv.setAdapter(adapter);
        // 关闭加载更多
        refreshLayout.setEnableLoadMore(false);

        monthCalendar.setDefaultSelectFitst(true);
        weekCalendar.setDefaultSelectFitst(true);

        // The first load starts here for the current date, since initData and loadData are empty.
        setDate(CUtils.getCurDate());
    }

    @Override
    public void testUI(BaseViewHolder holder) {
        ImageLoader.load(cxt, R.mipmap.ic_test_finish, holder.get(R.id.ivType));
    }

    @Override
    public void meditationUI(BaseViewHolder holder) {
        ImageLoader.load(cxt, R.mipmap.ic_meditation_finish, holder.get(R.id.ivType));
    }

    @Override
    public void articleUI(BaseViewHolder holder) {
        ImageLoader.load(cxt, R.mipmap.ic_read_finish, holder.get(R.id.ivType));
    }

    @Override
    public void writeUI(BaseViewHolder holder, int type, String id) {
        ImageLoader.load(cxt, R.mipmap.ic_write_finish, holder.get(R.id.ivType));
        holder.setVisible(R.id.ivInto, View.VISIBLE);
        holder.get(R.id.ivInto).setOnClickListener(v -> {
            if (type == 3) {
                toWeb("/plan/dialogue/history?id=" + id);
            } else if (type == 4) {
                toWeb("/plan/screen/history?id=" + id);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Passes a relative path in the Params.URL extra; CUtils.toWebAct does the navigation.
     */
    private void toWeb(String url) {
        Intent intent = new Intent();
        intent.putExtra(Params.URL, url);
        CUtils.toWebAct(act, intent);
    }

    @Override
    public void finishRefreshMore() {
        CUtils.finishRefreshMore(refreshLayout);
    }

    @Override
    public void setNoMoreData() {
        refreshLayout.setNoMoreData(true);
    }

    @Override
    public void refreshUI(List<CalendarMonthBean.ResultBean> dateList) {
        // An empty result keeps the previously marked dates, but the header title is still
        // updated.
        if (dateList.size() > 0) {
            localDates.clear();
            for (int i = 0, size = dateList.size(); i < size; i++) {
                CalendarMonthBean.ResultBean resultBean = dateList.get(i);
                LocalDate localDate = new LocalDate(resultBean.getDate());
                localDates.add(localDate);
                starMap.put(localDate.toString(), resultBean.getIs_star() + "");
            }
            monthCalendar.setTaskAllList(localDates, starMap);
            weekCalendar.setTaskAllList(localDates, starMap);
        }
        // The title is the year and the unpadded month joined by a dot, such as year "2024" and
        // month "3" giving "2024.3".
        tvDate.setText(String.format("%s.%s", curYear, month));
        if (isNest) {
            monthCalendar.toNextPager();
            weekCalendar.toNextPager();
        } else if (isLast) {
            monthCalendar.toLastPager();
            weekCalendar.toLastPager();
        }
        isNest = isLast = false;
    }

    @Override
    public void moreUI(List<CalendarDateBean.ResultBean.ListBean> list) {
        adapter.addListAtEnd(list);
    }

    @Override
    public void setAdapter(List<CalendarDateBean.ResultBean.ListBean> list) {
        // Resets the title-row counter because the list is replaced from the start; moreUI appends
        // and keeps it.
        colorPos = 0;
        adapter.replaceList(list);
    }

    @Override
    protected void initListener() {
        tvOpen.setOnClickListener(v -> {
            // The month height is measured on the first tap, when the month view is still visible
            // and laid out; later taps reuse it.
            if (calendarHeight == 0) {
                calendarHeight = monthCalendar.getHeight();
            }
            if (isOpen) {
                viewCalendar.setVisibility(View.GONE);
                monthCalendar.setVisibility(View.GONE);
                weekCalendar.setVisibility(View.VISIBLE);
                isOpen = false;
                tvOpen.setText("展开");
                // Collapsing shows only the week calendar at one fifth of the month height, so 500
                // px becomes 100 px.
                rlCalendar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, calendarHeight / 5));
            } else {
                viewCalendar.setVisibility(View.VISIBLE);
                monthCalendar.setVisibility(View.VISIBLE);
                weekCalendar.setVisibility(View.GONE);
                isOpen = true;
                tvOpen.setText("收起");
                rlCalendar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, calendarHeight));

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llDate.setOnClickListener(v -> {
            // The dialog and its callback are created once. The callback updates mYear and mMonth
            // so the next opening starts at the last picked month, then reloads through setDate.
            if (this.timeDialog == null) {
                timeDialog = new YearTimeDialog();
                timeDialog.setCallBack((millseconds, year1, month1) -> {
                    mYear = year1;
                    mMonth = month1;
                    tvDate.setText(String.format("%s.%s", year1, month1));
                    setDate(new Date(millseconds));
                });
            }
            timeDialog.setDate(mYear, mMonth);
            timeDialog.showDialog(this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout1) {
                // Stops audio before reloading so the player bar does not outlive the rows it came
                // from.
                audioClose();
                presnenter.loadData(false, currentType);
            }
        });

        // 周日历切换时，月日历同步选中该日期
        weekCalendar.setOnCalendarChangedListener((baseCalendar, year1, month1, localDate, startIndex, count) -> {
            // Selecting in the week calendar selects the same date in the month calendar; the
            // month listener below re-inits the week calendar.
            monthCalendar.onClickCurrectMonthOrWeekDate(localDate);
        });

        // 月日历切换时，周日历同步
        monthCalendar.setOnCalendarChangedListener((baseCalendar, year1, month1, localDate, startIndex, count) -> {
            weekCalendar.init(localDate.toString());
        });

        // 点月视图中的日期
        monthCalendar.setOnCalendarClickListener((baseCalendar, year1, month1, localDate, startIndex, count) -> {
            audioClose();
            // Pads the month to two digits, so "3" becomes "03" and "11" stays, before building
            // the year-month-day string sent with currentType.
            String m = Integer.valueOf(month1) < 10 ? "0" + month1 : month1 + "";
            presnenter.getHistoryDate(year1 + "-" + m + "-" + localDate, localDate, currentType);
        });
        llVideoClose.setOnClickListener(this);
        audioView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                // Playback starts once prepared. The seek bar max is set to the duration, in the
                // same units the ticker passes to setProgress.
                dismissProgressDialog();
                audioView.start();
                tvVideoEnd.setText(CUtils.stringForTime(audioView.getDuration()));
                sBar.setMax(audioView.getDuration());
                ImageLoader.load(act, R.drawable.svg_video_puase, ivVideoStart);
            }
        });
        audioView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                switch (what) {
                    // Buffering shows the progress dialog; buffering end or render start hides it.
                    // Returning false leaves the event unhandled.
                    case IjkMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        showProgressDialog();
                        break;
                    case IjkMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    case IjkMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                        dismissProgressDialog();
                        break;
                }
                return false;
            }
        });
        llVideoStart.setOnClickListener(v -> {
            // Toggles play and pause and swaps the icon to show the action a next tap performs.
            if (audioView.isPlaying()) {
                audioView.pause();
                ImageLoader.load(act, R.drawable.svg_video_start, ivVideoStart);
            } else {
                audioView.start();
                ImageLoader.load(act, R.drawable.svg_video_puase, ivVideoStart);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        sBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Updates the elapsed label for user drags and for the ticker's setProgress calls
                // alike.
                tvVideoStart.setText(CUtils.stringForTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the drag ends, so moving the thumb does not trigger repeated
                // seeks.
                int progress = seekBar.getProgress();
                audioView.seekTo(progress);
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        audioView.setOnCompletionListener((iMediaPlayer, b) -> {
            // Only when the second argument is false does it reset the icon and bar to the start
            // and stop the ticker.
            if (!b) {
                ImageLoader.load(act, R.drawable.svg_video_start, ivVideoStart);
                sBar.setProgress(0);
                videoDisposable.dispose();
            }
        });
    }

    private void setDate(Date date) {
        this.date = date;
        // The month is unpadded and the day is padded to two digits. Both calendars are
        // initialised with the same formatted string.
        this.sdf = new SimpleDateFormat("yyyy-M-dd");
        String nowStr = sdf.format(this.date);
        String[] strs = nowStr.split("-");
        curYear = strs[0];
        month = strs[1];
        day = strs[2];
        monthCalendar.init(sdf.format(this.date));
        weekCalendar.init(sdf.format(this.date));
        // The presenter gets the new year, month and day before loadData(true, currentType) is
        // called.
        presnenter.init(curYear, month, day);
        presnenter.loadData(true, currentType);
    }

    @Override
    public void finishRefresh() {
        // Resets the title-row counter together with ending the refresh animation.
        colorPos = 0;
        CUtils.finishRefreshMore(refreshLayout);
    }

    public void audioPlay(String title, String url) {
        this.llVideo.setVisibility(View.VISIBLE);
        // Loads the native player libraries before a source is set on the view.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        AndroidMediaController mediaController = new AndroidMediaController(this, false);
        audioView.setMediaController(mediaController);
        audioView.setVideoURI(Uri.parse(url));
        audioView.start();
        tvVideoStart.setText("00:00");
        tvVideoName.setText(title);
        // Any earlier ticker is disposed before a new one starts, so only one updates the bar at a
        // time.
        if (videoDisposable != null) {
            videoDisposable.dispose();
        }
        // Ticks every second on the scheduler chosen by CUtils.schedulersTransformer. The
        // subscription is kept in onSubscribe so audioClose and completion can stop it.
        Observable.interval(1, TimeUnit.SECONDS).compose(CUtils.schedulersTransformer).subscribe(new SimpleObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                videoDisposable = disposable;
            }

            @Override
            public void onNext(Object o) {
                int curTime = audioView.getCurrentPosition();
                // The dialog is dismissed only when the position has moved since the last tick and
                // the player is playing, which shows playback is really under way.
                if (curTime > posOld) {
                    if (audioView.isPlaying()) {
                        dismissProgressDialog();
                    }
                }
                posOld = curTime;
                tvVideoStart.setText(CUtils.stringForTime(curTime));
                sBar.setProgress(curTime);
            }

            // Errors from the ticker are ignored, and the progress simply stops updating.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Any click stops audio first; the close button also hides the player bar.
        audioClose();
        int i = v.getId();
        if (i == R.id.llVideoClose) {
            llVideo.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base class onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        audioClose();
    }

    private void audioClose() {
        // Hides the bar, stops playback and disposes the ticker. Disposing an already disposed
        // ticker has no effect, so repeated calls are harmless.
        this.llVideo.setVisibility(View.GONE);
        audioView.stopPlayback();
        if (videoDisposable != null) {
            videoDisposable.dispose();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Set only when onPause paused audio that was playing in a visible bar, so onResume restarts
     * only that case.
     */
    private boolean isPause = false;

    @Override
    public void onPointerCaptureChanged(boolean hasFocus) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isShown is false when the bar or any parent is hidden, so a closed player is left alone.
        if (this.llVideo.isShown()) {
            if (audioView.isPlaying()) {
                isPause = true;
                audioView.pause();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPause) {
            this.audioView.start();
        }
        isPause = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCalendarHeightEvent(Event.CalendarHeightEvent event) {
        // Only events tagged 98 are handled, and only the first, while viewHeight is still 0.
        if (event != null && event.getTag() == 98) {
            if (viewHeight == 0) {
                viewHeight = event.height;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewCalendarW, viewCalendarW);
                // An even line count puts the marker's top at half the cell height; an odd count
                // raises it by half the marker size. With height 120 and a 36 px marker that gives
                // 60 or 42.
                if (event.mLineNum % 2 == 0) {
                    params.topMargin = (int) viewHeight / 2;
                } else {
                    params.topMargin = (int) viewHeight / 2 - viewCalendarW / 2;
                }
                params.leftMargin = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_3);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                viewCalendar.setLayoutParams(params);
                // The guide is shown one second later on the positioned marker, through the
                // presenter.
                viewCalendar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presnenter.guideShow(viewCalendar);
                    }
                }, 1000);
            }
        }
    }

    protected ValueAnimator monthValueAnimator;

    private ValueAnimator getValueAnimator(int duration) {
        // Each animator reports to this activity, which acts only on updates from
        // monthValueAnimator.
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(this);
        return valueAnimator;
    }

    private void autoToWeekBySetY() {

        float startY = monthCalendar.getY();
        // Integer division: a calendarHeight of 503 gives an end Y of 100.
        float endY = calendarHeight / 5;

        monthValueAnimator = getValueAnimator(1000);

        monthValueAnimator.setFloatValues(startY, endY);
        monthValueAnimator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Updates from other animators are ignored; the animated float is applied to monthCalendar
        // as its Y.
        if (animation == monthValueAnimator) {
            float y = (float) animation.getAnimatedValue();

            // 设置Y坐标偏移量（这里的Y坐标是相对于父节点的，所以实际效果上Y是会有偏差的）
            monthCalendar.setY(y);
        }
    }
}
