/*
 * A single callback that delivers a TeaPartyMyListBean result to the view.
 */
package cc.velnomex.kymeditation.fennotra.iview.teaparty;

import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.TeaPartyMyListBean;

public interface ITeaPartyMyListView {

    void onGetTeaPartyMyListResult(TeaPartyMyListBean listBean);
}
