/*
 * Search response whose result is a list of entries, each holding only a name String; the list is
 * null until set, and a name may be null.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class CompanySearchBean extends BaseBean {

    private List<CompanySearchBean.ResultBean> result;

    public List<CompanySearchBean.ResultBean> getResult() {
        return result;
    }

    public void setResult(List<CompanySearchBean.ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
