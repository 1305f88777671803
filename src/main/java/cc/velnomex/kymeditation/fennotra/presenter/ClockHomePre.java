/*
 * Loads the clock-in home payload and flattens its three lists into one list of typed rows for the
 * view. Each non-empty section becomes one TITLE row followed by one row per item, always in the
 * order MY, ACT, MORE. The day count goes to the view first, then the rebuilt list goes to setUI.
 * One list instance is kept for the presenter's lifetime and is cleared and refilled on every
 * successful response.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IClockHomeView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.ClockHomeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ClockHomeBean.ResultBean.MoreBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ClockHomeBean.ResultBean.UserClockBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ClockHomeBean.ResultBean.ValidClockBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ClockHomeDataBean;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ClockHomePre extends BasePresenter<IClockHomeView> {

    private final CBaseAct act;
    private final CommunityModel model;
    private final NetControl.TaskListener listener;

    /**
     * Row list shared across apiData calls. setUI receives this same instance, not a copy.
     */
    private final List<ClockHomeDataBean> data;

    public ClockHomePre(CBaseAct act, NetControl.TaskListener listener) {
        this.model = new CommunityModel();
        this.data = new ArrayList<>();
        this.act = act;
        this.listener = listener;
    }

    /**
     * isShowLoading is only forwarded to NetObserver. A null response or a null result leaves both
     * the current rows and the view unchanged.
     */
    public void apiData(boolean isShowLoading) {
        model.clockHome().subscribe(new NetObserver<ClockHomeBean>(listener, isShowLoading) {
            @Override
            public void onComplete(ClockHomeBean respond) {
                super.onComplete(respond);
                if (respond != null) {
                    if (respond.getResult() != null) {
                        pre.get().setAllDays(respond.getResult().getDays());
                        // The list is cleared only after the null checks, so a response with no
                        // result keeps the previous rows. Without the clear, each reload would
                        // append a second copy of every section.
                        data.clear();
                        List<UserClockBean> bean_mine = respond.getResult().getUser_clock();
                        // Example: two user clocks, no valid clocks and one more item give five
                        // rows: TITLE, MY, MY, TITLE, MORE.
                        if (!CollectionUtil.isEmpty(bean_mine)) {
                            data.add(setTitle("我的打卡"));
                            // fromIterable with no scheduler emits on the calling thread and
                            // finishes before subscribe returns. These rows are therefore already
                            // in the list when setUI runs below.
                            Observable.fromIterable(bean_mine)
                                    .subscribe(bean -> {
                                        ClockHomeDataBean b = new ClockHomeDataBean();
                                        b.setUserClockBean(bean);
                                        b.setType(ClockHomeDataBean.Type.MY);
                                        data.add(b);
                                    });
                        }

                        List<ValidClockBean> bean_act = respond.getResult().getValid_clock();
                        if (!CollectionUtil.isEmpty(bean_act)) {
                            data.add(setTitle("打卡活动"));
                            Observable.fromIterable(bean_act)
                                    .subscribe(bean -> {
                                        ClockHomeDataBean b = new ClockHomeDataBean();
                                        b.setValidClockBean(bean);
                                        b.setType(ClockHomeDataBean.Type.ACT);
                                        data.add(b);
                                    });
                        }
                        
                        List<MoreBean> bean_more = respond.getResult().getMore();
                        if (!CollectionUtil.isEmpty(bean_more)) {
                            data.add(setTitle("发现更多"));
                            Observable.fromIterable(bean_more)
                                    .subscribe(bean -> {
                                        ClockHomeDataBean b = new ClockHomeDataBean();
                                        b.setMoreBean(bean);
                                        b.setType(ClockHomeDataBean.Type.MORE);
                                        data.add(b);
                                    });
                        }
                        
                        // Reached even when all three lists are empty, in which case the view gets
                        // an empty list.
                        pre.get().setUI(data);
                    }
                }
            }
        });
    }
    
    /**
     * Builds a header row that carries only the text and the TITLE type. Its clock beans stay
     * unset.
     */
    private ClockHomeDataBean setTitle(String title){
        ClockHomeDataBean titleBean = new ClockHomeDataBean();
        titleBean.setStr(title);
        titleBean.setType(ClockHomeDataBean.Type.TITLE);
        return titleBean;
    }
}
