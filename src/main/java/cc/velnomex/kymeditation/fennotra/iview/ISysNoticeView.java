/*
 * View callbacks that replace or extend a list of SysNoticeBean results and end paging with a
 * hasMoreData flag.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.SysNoticeBean;

import java.util.List;

public interface ISysNoticeView extends IBaseView{
    public void refreshData(List<SysNoticeBean.ResultBean> list);

    public void moreData(List<SysNoticeBean.ResultBean> list);

    public void finishMore(boolean hasMoreData);

}
