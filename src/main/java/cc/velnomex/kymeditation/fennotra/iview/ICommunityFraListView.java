/*
 * View contract for a community list feed declaring the same methods as
 * ICommunityFraListSpaceView. It takes a HotSpaceListBean result, banner show and hide calls,
 * recommended topics, and refreshed or appended TopicDetailModel pages.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.model.bean.CommunityBannerBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HotSpaceListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;

import java.util.List;

public interface ICommunityFraListView extends IBaseView {

    void getSpace(HotSpaceListBean.ResultBean resultBean);

    void moreAdapterUI(List<TopicDetailModel> topicDetailModels);

    void praisedUI(int position);

    void unPraiseUI(int position);

    /**
     * Praise failures carry a String message, while praise successes carry only a position.
     */
    void praisedErrUI(String msg);

    void refreshAdapterUI(List<TopicDetailModel> topicDetailModels);

    void setHelpBannerUI(CommunityBannerBean.ResultBean resultBean);

    void hideHelpBanner();

    void setMatchBannerUI(CommunityBannerBean.ResultBean resultBean);

    void hideMatchBanner();

    void setRecTopicUI(List<TopicBean> topicBeen);

    /**
     * Shielded content is given by a long id and an int vType.
     */
    void shieldRefreshUI(long shieldId, int vType);
}
