/*
 * Callback through which a presenter delivers the parsed chat index.
 */
package cc.velnomex.kymeditation.tab.iv

import cc.velnomex.kymeditation.tab.bean.HomeChatIndexBean

interface HomeChatTabV {

    fun onIndexResponsed(homeChatIndexBean: HomeChatIndexBean)

}
