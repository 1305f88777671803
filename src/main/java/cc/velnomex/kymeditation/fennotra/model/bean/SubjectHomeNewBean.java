/*
 * Plain holder that combines a title and a "more" string with a FollowSubjectsBean nested in
 * SubjectHomeBean and a PickSubjectBean. It has no logic and no parceling, and each of the four
 * fields stays null until its setter is called.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class SubjectHomeNewBean {

    private String moreStr;

    private SubjectHomeBean.ResultBean.FollowSubjectsBean followSubjectsBean;

    private PickSubjectBean pickSubjectBean;

    private String title;

    public String getMoreStr() {
        return moreStr;
    }

    public void setMoreStr(String moreStr) {
        this.moreStr = moreStr;
    }

    public SubjectHomeBean.ResultBean.FollowSubjectsBean getFollowSubjectsBean() {
        return followSubjectsBean;
    }

    public void setFollowSubjectsBean(SubjectHomeBean.ResultBean.FollowSubjectsBean followSubjectsBean) {
        this.followSubjectsBean = followSubjectsBean;
    }

    public PickSubjectBean getPickSubjectBean() {
        return pickSubjectBean;
    }

    public void setPickSubjectBean(PickSubjectBean pickSubjectBean) {
        this.pickSubjectBean = pickSubjectBean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
