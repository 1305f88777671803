/*
 * Callback contract for a view that composes a post. It receives picked list entries, a subject
 * name, chosen photo paths, a loaded TopicDetailModel, the send result and two exit signals. It
 * does not extend IBaseView, so it has no finishRefreshMore.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.model.bean.NewUserBean;

import java.util.List;

public interface IAddDynamicView{

    void listSelDialogBack(int position, String title);

    void getSubjectName(String name);

    void onChoosePhotoSuccess(List<String> photoUrl);

    void setUI(TopicDetailModel topicDetailModel);

    void sendSuccess(String proj);

    void getNewSubject(NewUserBean.ResultBean resultBean);

    void out();

    void saveOut();
}
