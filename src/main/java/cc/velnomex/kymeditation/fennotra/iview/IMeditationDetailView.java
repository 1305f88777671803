/*
 * Callbacks for a course detail screen: course info from a MeditationCourseBean result, activity
 * info from ActEffectiveBean, a star toggle, and a paged PlanCommentBean comment list. The list
 * has praise updates by position and a separate empty case.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.ActEffectiveBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCourseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanCommentBean;

import java.util.List;

public interface IMeditationDetailView {
    public void initUI(MeditationCourseBean.ResultBean info);

    public void toAudioPlayAct();

    public void star(boolean isStar);

    public void setActUI(ActEffectiveBean.ResultBean bean);

    public void setMoreEndBtn();

    public void setMoreShowBtn();

    public void nullComment();

    /**
     * refreshListUI and moreListUI both take the same int isComment tag along with a page of
     * comments.
     */
    public void refreshListUI(int isComment, List<PlanCommentBean.ResultBean.ListBean> list);

    public void moreListUI(int isComment,List<PlanCommentBean.ResultBean.ListBean> list);

    /**
     * praisePos gives the row by position and isPraise gives its new state; a failed praise goes
     * to praiseErrUI with a message.
     */
    public void setListPraiseUI(int praisePos,boolean isPraise);

    public void praiseErrUI(String msg);

    public void loadMoreFinished(boolean enable);

    public void payBtnHint();

}
