/*
 * Callbacks for a reply screen: the topic as a TopicDetailModel, a BizBean, a success message
 * after sending, a selection dialog result and a subject name.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BizBean;

public interface IReplyTopicView {
    public void setUI(TopicDetailModel bean);

    public void setBiz(BizBean bean);

    public void sendSuccess(String msg);

    public void listSelDialogBack(int listSelMode,String curPicName);

    public void getSubjectName(String subjectName);
}
