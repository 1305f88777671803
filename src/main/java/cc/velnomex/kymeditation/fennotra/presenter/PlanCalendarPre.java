/*
 * Loads a plan history for a chosen date and month and flattens the nested per-plan entries into
 * one list of rows for a calendar view. init stores year, month and day. loadData merges the day
 * request with the month request: month results go to refreshUI, day results go through
 * setCalendarDate, and finishRefresh runs after both replies or on an error. setCalendarDate turns
 * each plan into a title row followed by its items, copies the plan and subject data onto each
 * item, and sets the star, end and last flags before calling setAdapter. guideShow shows a
 * one-time guide over a target view and remembers in a preference that it was dismissed.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IPlanCalendarView;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.CalendarDateBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CalendarMonthBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanLogBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import com.dalnotra.kotlin.widget.guide.GuiderView;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.utils.SimpleObserver;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class PlanCalendarPre extends BasePresenter<IPlanCalendarView> {
    private final CBaseAct act;
    private final PlanModel planModel;
    /**
     * Month as passed to init; loadData pads single-digit values to two digits.
     */
    private String month;
    private String year;
    private final int offset = 0;
    /**
     * Replies received by the current loadData; it is reset to zero after two replies or on an
     * error.
     */
    private int count = 0;
    /**
     * Raw plans from the last day response; its size is compared with itemIndex to detect the
     * final plan.
     */
    private List<CalendarDateBean.ResultBean> list;
    private String day;
    /**
     * Title row of the plan currently being expanded; the flatMap function and the observer share
     * it.
     */
    private CalendarDateBean.ResultBean.ListBean listBeanTitle;
    /**
     * Flattened rows handed to setAdapter; the same instance is cleared and refilled on every
     * load.
     */
    private final List<CalendarDateBean.ResultBean.ListBean> listBean = new ArrayList<>();
    private final NetControl.TaskListener listener;
    /**
     * True from the moment a plan's title row is built until that plan's first item arrives, which
     * is when the title is actually appended.
     */
    private boolean isTitle;
    private PlanLogBean planLogBean;
    /**
     * 1-based index of the plan being expanded, compared with list.size() to set the last flag.
     */
    int itemIndex = 0;

    public List<CalendarDateBean.ResultBean> getList() {
        return list;
    }

    public PlanCalendarPre(CBaseAct act, NetControl.TaskListener listener) {
        this.act=act;
        this.listener = listener;
        planModel = new PlanModel();
    }

    public void init(String year, String month, String day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setPlanType(PlanLogBean.Result.ListBean item, BaseViewHolder holder){
        // Types 0, 1 and 2 each use their own view routine; types 3 and 4 share writeUI, which
        // gets the type and id to tell them apart. Any other type changes nothing.
        int type = item.getType();
        switch (type) {
            case 0:
                pre.get().testUI(holder);
                break;
            case 1:pre.get().meditationUI(holder);break;
            case 2:pre.get().articleUI(holder);break;
            case 3:
            case 4:
                pre.get().writeUI(holder,item.getType(),item.getId());
                break;
        }
    }

    public void getHistoryDate(String year, String day, int page) {
        // The year argument is sent as the date query and day is stored. Only the day rows are
        // rebuilt; finishRefresh is not called on this path.
        this.day = day;
        planModel.getHistoryDate(year, page).subscribe(new NetObserver<CalendarDateBean>(listener, true) {
            @Override
            public void onComplete(CalendarDateBean calendarDateBean) {
                super.onComplete(calendarDateBean);

                if (calendarDateBean != null)
                    setCalendarDate(calendarDateBean);
            }
        });
    }

    public void loadData(boolean isRefresh, int page) {
        // Builds the year-month prefix: month "3" becomes "03" and "11" stays as it is, while day
        // is appended without padding. Integer.valueOf throws if month is not numeric.
        String string = year + "-" + (Integer.valueOf(month) < 10 ? ("0" + month) : month);
        // Both requests run at once and their replies can arrive in either order, so onComplete
        // tells them apart by type.
        Observable.merge(planModel.getHistoryDate(string + "-" + day, page), planModel.getHistoryMonthDate(string, page))
                .compose(CUtils.schedulersTransformer)
                .subscribe(new NetObserver(listener, isRefresh) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Resets the counter so the next loadData starts counting from zero.
                        count = 0;
                        pre.get().finishRefresh();
                    }

                    @Override
                    public void onComplete(Object o) {
                        super.onComplete(o);
                        try {
                            // The counter rises for every reply, whatever its type, so two replies
                            // of any kind end the round.
                            count++;
                            if (o instanceof CalendarDateBean) {
                                CalendarDateBean calendarDateBean = (CalendarDateBean) o;
                                if (calendarDateBean != null)
                                    setCalendarDate(calendarDateBean);
                            }

                            if (o instanceof CalendarMonthBean) {
                                CalendarMonthBean bean = (CalendarMonthBean) o;
                                List<CalendarMonthBean.ResultBean> result = bean.getResult();
                                pre.get().refreshUI(result);
                            }

                            if (count == 2) {
                                count = 0;
                                pre.get().finishRefresh();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


     /**
      * Example: plans A (items a1, a2) and B (item b1) become rows [A-title, a1, a2, B-title, b1].
      * a1 and b1 get star, a2 and b1 get end, and B-title and b1 get last.
      */
     private void setCalendarDate(CalendarDateBean calendarDateBean) {
        list = calendarDateBean.getResult();
        // A null or empty result still calls setAdapter with the cleared rows, so the view shows
        // an empty list.
        if (CollectionUtil.isEmpty(list)) {
            listBean.clear();
            pre.get().setAdapter(listBean);
        } else {
            listBean.clear();
            // Restarted for each load so the plan index counts from 1 again.
            itemIndex=0;
            Observable.fromIterable(list)
                    .compose(CUtils.schedulersTransformer)
                    .flatMap(new Function<CalendarDateBean.ResultBean, ObservableSource<CalendarDateBean.ResultBean.ListBean>>() {
                        @Override
                        public ObservableSource<CalendarDateBean.ResultBean.ListBean> apply(CalendarDateBean.ResultBean resultBean) throws Exception {
                            ++itemIndex;
                            int type = resultBean.getType();
                            isTitle = true;
                            listBeanTitle = new CalendarDateBean.ResultBean.ListBean();
                            CalendarDateBean.ResultBean.ListBean.SubPlanBean subPlanBean = new CalendarDateBean.ResultBean.ListBean.SubPlanBean();
                            subPlanBean.setTitle(resultBean.getTitle());
                            listBeanTitle.setSub_plan(subPlanBean);
                            listBeanTitle.setTitle(true);
                            listBeanTitle.setPlanId(resultBean.getId());
                            // The mini flag is set only for plans of type 2 and is later copied
                            // onto every item of that plan.
                            listBeanTitle.setMini(type == 2);
                            CalendarDateBean.ResultBean.ShareBean share = resultBean.getShare();
                            if (share != null) {
                                CalendarDateBean.ResultBean.ShareBean.SubjectBean subject = share.getSubject();
                                if (subject != null) {
                                    listBeanTitle.setSubjectId(subject.getId());
                                    listBeanTitle.setSubjectName(subject.getTitle());
                                }
                            }
                            // A plan whose list is empty adds no title row, because the title is
                            // only appended when the plan's first item arrives.
                            return Observable.fromIterable(resultBean.getList());
                        }
                    })
                    .subscribe(new SimpleObserver<CalendarDateBean.ResultBean.ListBean>() {
                        @Override
                        public void onNext(CalendarDateBean.ResultBean.ListBean listBean1) {
                            if (isTitle) {
                                //如果是 title 设置 end， 并修改 isTitle 状态为 false
                                listBeanTitle.setLast(itemIndex == list.size());
                                isTitle = false;
                                // Calling setEnd before adding the new title marks the final item
                                // of the previous plan as the end of its group.
                                setEnd();
                                listBean.add(listBeanTitle);
                                listBean1.setStar(true);
                            }
                            // Every item inherits the plan id, subject and mini flag from its
                            // plan's title row.
                            listBean1.setSubjectName(listBeanTitle.getSubjectName());
                            listBean1.setSubjectId(listBeanTitle.getSubjectId());
                            listBean1.setPlanId(listBeanTitle.getPlanId());
                            listBean1.setMini(listBeanTitle.isMini());
                            listBean1.setLast(itemIndex==list.size());
                            listBean.add(listBean1);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Rows built before the failure are still marked and shown.
                            setEnd();
                            pre.get().setAdapter(listBean);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            //首先需要一个自带 最后一个 item setEnd() 方法，
                            setEnd();
                            pre.get().setAdapter(listBean);
                        }
                    });
        }
    }

    /**
     * Marks only the current final row; does nothing when no rows exist yet.
     */
    private void setEnd() {
        if (!CollectionUtil.isEmpty(listBean)) {
            listBean.get(listBean.size() - 1).setEnd(true);
        }
    }

    private GuiderView mGV;
    public void guideShow(View view) {
        // The default of true means the guide keeps appearing until a click stores false.
        boolean flag = SPreferencesUtils.getUserBoolean(Params.PLAN_GUIDE_CALENDAR, true);//首次引导
        if (!flag)
            return;
        View guide = LayoutInflater.from(act).inflate(R.layout.item_guide_plan_calendar, null);
        RelativeLayout rl =  guide.findViewById(R.id.rl);
        // Forces the hint layout to the full screen width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CUtils.getScreenWidth(act), ViewGroup.LayoutParams.WRAP_CONTENT);
        rl.setLayoutParams(params);
        ImageView iv =  guide.findViewById(R.id.iv);
        ImageLoader.load(act,R.mipmap.guide_ad_plan_calendar, iv);

        mGV = new GuiderView.Builder(act)
                .setTargetView(view)
                .setHintView(guide)
                .setHintViewDirection(40)
                .setHintViewMarginTop(act.getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Hides the guide, stores false so it does not show
                                            // again, then reports the click to the analytics
                                            // helper.
                                            mGV.hide();
                                            SPreferencesUtils.putUserBoolean(Params.PLAN_GUIDE_CALENDAR, false);
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    }
                ).create();
        mGV.show();
    }

}
