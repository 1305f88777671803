/*
 * Receives company search results as a list, plus a no-argument signal to go on to company info.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.CompanySearchBean;

import java.util.List;

public interface ICompanyLoginView  {

    void getCompanySearch(List<CompanySearchBean.ResultBean> data);

    void toCompanyInfo();
}
