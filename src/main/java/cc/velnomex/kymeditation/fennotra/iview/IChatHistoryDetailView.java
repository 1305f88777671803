/*
 * The outer type declares nothing itself and only holds the nested IDetailView contract.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.OrderInfoBean;
import cc.velnomex.kymeditation.fennotra.model.body.ChatHistoryDetailBody;

import java.util.List;

public interface IChatHistoryDetailView {

    /**
     * A nested interface is implicitly public and static; it receives order info and
     * ChatHistoryDetailBody rows.
     */
    interface IDetailView {
        void getData(OrderInfoBean.ResultBean data);
        void getBody(List<ChatHistoryDetailBody> data);
    }

}
