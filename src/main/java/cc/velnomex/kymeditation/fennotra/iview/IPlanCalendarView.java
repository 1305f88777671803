/*
 * View callbacks for a calendar: month data from CalendarMonthBean results, day entries from
 * CalendarDateBean lists, and refresh and paging end states.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.CalendarDateBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CalendarMonthBean;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;

import java.util.List;

public interface IPlanCalendarView extends IBaseView{

    public void refreshUI(List<CalendarMonthBean.ResultBean> monthList);

    public void moreUI(List<CalendarDateBean.ResultBean.ListBean> dateList);

    public void setAdapter(List<CalendarDateBean.ResultBean.ListBean> list);

    public void finishRefresh();

    public void setNoMoreData();

    /**
     * testUI, articleUI, writeUI and meditationUI each take a BaseViewHolder from the
     * wraprecyclerview package so the view fills one row directly; writeUI also gets the row
     * position and a content string.
     */
    public void testUI(BaseViewHolder helper);

    public void articleUI(BaseViewHolder helper);

    public void writeUI(BaseViewHolder helper, int position, String content);

    public void meditationUI(BaseViewHolder helper);
}
