/*
 * Single callback that receives a list of ConsultDemandBean ListBean entries.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.ConsultDemandBean;

import java.util.List;

public interface IChatQuestionView {

    void getData(List<ConsultDemandBean.ResultBean.ListBean> data);
}
