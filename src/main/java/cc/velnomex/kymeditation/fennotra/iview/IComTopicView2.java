/*
 * View contract for SubjectHomeNewBean lists. It declares finishRefresh besides the inherited
 * finishRefreshMore, plus two int counters.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.SubjectHomeNewBean;

import java.util.List;

public interface IComTopicView2 extends IBaseView{

    void setData(List<SubjectHomeNewBean> data);

    void setDataMore(List<SubjectHomeNewBean> data);

    void finishRefresh();

    void setCheckPoint(int chechPoint);

    void setPickPoint(int pickPoint);
}
