/*
 * Callbacks a home tab view implements to receive moon data, topic ads, a page of topics and lucky
 * card data, where moon and lucky card data may arrive as null.
 */
package cc.velnomex.kymeditation.tab.iv

import cc.velnomex.kymeditation.tab.bean.HomeMoonTabBean
import cc.velnomex.kymeditation.tab.bean.HomeTopicADItemBean
import cc.velnomex.kymeditation.tab.bean.LuckCardBean
import cc.velnomex.kymeditation.tab.bean.TopicItemBean

interface HomeTabV {
    fun onMoonResponsed(data: HomeMoonTabBean?)

    fun onTopicAdResponsed(datas: MutableList<HomeTopicADItemBean>)

    fun onTopicListResponsed(result: TopicItemBean)

    fun onLuckyCardResponsed(data: LuckCardBean?)

}
