/*
 * Holds a list of TopicBean results and, because it does not extend BaseBean, carries nothing
 * besides that list.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class SearchBean {

    private List<TopicBean> result;

    public List<TopicBean> getResult() {
        return result;
    }

    public void setResult(List<TopicBean> result) {
        this.result = result;
    }
}
