/*
 * Holds one CardBean two levels deep: the outer object carries a DataBean, which carries the card,
 * and each level stays null until its setter is called.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import cc.velnomex.kymeditation.fennotra.model.bean.CardBean;

public class PlanFinishBean2 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private CardBean card;

        public CardBean getCard() {
            return card;
        }

        public void setCard(CardBean card) {
            this.card = card;
        }
    }
}
