/*
 * Lists tarot spreads, each with an index, a display label, the number of cards it draws and a
 * layout key string.
 */
package com.velnomex.imchat.enum_

enum class CardArrayType(val index:Int,val desc: String,val cardNum:Int,val cardLayout:String) {


    /**
     * The index matches the ordinal and the name suffix here, for example type_3 has index 3 and
     * draws 7 cards.
     */
    type_0(0,"时间之流三牌阵",3,"time_flow"),
    type_1(1,"爱情维纳斯牌阵（高阶）",8,"love_venus"),
    type_2(2,"桃花预测牌阵（高阶）",6,"lucky_love_blossom"),
    type_3(3,"关系六芒星牌阵（高阶）",7,"relationship_hexagram"),
    type_4(4,"事业/学业路径牌阵（高阶）",7,"career_path"),
    type_5(5,"财富金字塔牌阵（高阶）",4,"wealth_pyramid");


}
