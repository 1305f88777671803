/*
 * Uses TopicDetailModel directly as its result, with no wrapper class of its own, so getResult is
 * null until setResult runs.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;

public class DynamicDetailBean extends BaseBean {

    private TopicDetailModel result;

    public TopicDetailModel getResult() {
        return result;
    }

    public void setResult(TopicDetailModel result) {
        this.result = result;
    }
}
