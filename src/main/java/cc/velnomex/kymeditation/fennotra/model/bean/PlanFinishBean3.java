/*
 * Carries a plan's finish result in one flat object: a plan id string, an int effect level, a
 * CardBean, and a share block that nests a subject with its own id and title. Every field is a
 * plain getter/setter pair with no checks, so object fields stay null and effect_level stays 0
 * until they are set.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import cc.velnomex.kymeditation.fennotra.model.bean.CardBean;

public class PlanFinishBean3 {

    private PlanFinishBean3.ShareBean share;
    private String plan_id;
    /**
     * No range is enforced, so any int is stored as given.
     */
    private int effect_level;
    private CardBean card;

    public PlanFinishBean3.ShareBean getShare() {
        return share;
    }

    public void setShare(PlanFinishBean3.ShareBean share) {
        this.share = share;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public int getEffect_level() {
        return effect_level;
    }

    public void setEffect_level(int effect_level) {
        this.effect_level = effect_level;
    }

    public CardBean getCard() {
        return card;
    }

    public void setCard(CardBean card) {
        this.card = card;
    }

    /**
     * This is the only link from the share block down to its subject. Reaching a subject title
     * takes getShare().getSubject().getTitle(), and each step of that chain can return null.
     */
    public static class ShareBean {

        private PlanFinishBean3.ShareBean.SubjectBean subject;

        public PlanFinishBean3.ShareBean.SubjectBean getSubject() {
            return subject;
        }

        public void setSubject(PlanFinishBean3.ShareBean.SubjectBean subject) {
            this.subject = subject;
        }

        public static class SubjectBean {

            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
