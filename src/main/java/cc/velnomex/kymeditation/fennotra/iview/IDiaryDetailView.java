/*
 * Praise callbacks that take no position, a praise count passed as a String, and setUI with the
 * loaded TopicDetailModel.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;

public interface IDiaryDetailView {

    void praisedUI();

    void unPraiseUI();

    void praisedCount(String count);

    void praisedErrUI();

    void setUI(TopicDetailModel topicDetailModel);

}
