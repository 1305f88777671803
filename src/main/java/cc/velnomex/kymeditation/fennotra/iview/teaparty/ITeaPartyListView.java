/*
 * Receives the tea party list result and the result of applying to become a host, each as a parsed
 * bean.
 */
package cc.velnomex.kymeditation.fennotra.iview.teaparty;

import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.ApplyTeapartyHostBean;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.TeaPartyListBean;

public interface ITeaPartyListView {

    void getTeaPartyListResult(TeaPartyListBean bean);

    void applyTeaPartyHostResult(ApplyTeapartyHostBean bean);

}
