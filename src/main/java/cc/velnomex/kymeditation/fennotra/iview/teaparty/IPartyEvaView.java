/*
 * Result callbacks for a tea party evaluation screen, one each for the loaded evaluation detail,
 * the party's header info and the outcome of saving an evaluation.
 */
package cc.velnomex.kymeditation.fennotra.iview.teaparty;

import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.EvaDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.EvaSaveBean;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.TeaPartyTopPageInfoBean;

public interface IPartyEvaView {

    void onGetEvaDetail(EvaDetailBean evaDetailBean);

    void onGetTopPageInfo(TeaPartyTopPageInfoBean partyInfoBean);

    void onSaveEva(EvaSaveBean evaSaveBean);

}
