/*
 * Receives the MBTI result and the parsed hepan configuration, both non-null, from a presenter.
 */
package cc.velnomex.kymeditation.tab.iv

import cc.velnomex.kymeditation.tab.HepanJsonBean
import cc.velnomex.kymeditation.tab.MBTIBean

interface MBTIView {

    fun onResponseMbti(mbti: MBTIBean)
    fun onResponseHePanConfig(config: HepanJsonBean)
}
