/*
 * View contract for an article list filtered by labels. Every list callback carries an int require
 * with the data, and setUI delivers the labels and first topics together.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.model.bean.NewsLabelBean;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;

import java.util.List;

public interface IComArticleView extends IBaseView{

    void setUI(int require, List<NewsLabelBean.ResultBean> labelBeen, List<TopicDetailModel> topicDetailModels);

    void refreshAdapterUI(int require, List<TopicDetailModel> topicDetailModels);

    void moreAdapterUI(int require, List<TopicDetailModel> topicDetailModels);

    void labelSel(int position);

    /**
     * The view is given the label adapter instance itself rather than label data.
     */
    void setAdapterLabel(BaseRecyclerAdapter labelAdapter);

    void loadMoreFinished(boolean end);
}
