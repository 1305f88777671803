/*
 * View callbacks that each deliver one part of a MeditationHomeBean result as its own list,
 * OperatingBean entries and SceneBean entries.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.MeditationHomeBean;

import java.util.List;

public interface IMeditationHomeView extends IBaseView {

    //获取Banner
    public void getOperating(List<MeditationHomeBean.ResultBean.OperatingBean> list);

    //获取当前情绪
    public void getScent(List<MeditationHomeBean.ResultBean.SceneBean> list);

}
