/*
 * Receives moon tab data, possibly null, and the game list from a presenter.
 */
package cc.velnomex.kymeditation.tab.iv

import cc.velnomex.kymeditation.tab.bean.GameBean
import cc.velnomex.kymeditation.tab.bean.HomeMoonTabBean

interface MoonBackTabV {
    fun onMoonResponsed(data: HomeMoonTabBean?)
    fun onGameListGet(datas: List<GameBean>)

}
