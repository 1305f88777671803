/*
 * Pairs a country name with its Codes entry and a grouping letter, which is derived from the name
 * by default; sorting orders by that letter and puts "#" after A to Z.
 */
package com.kotlin.login.slidebar

import com.kotlin.login.data.Codes
import net.sourceforge.pinyin4j.PinyinHelper

/**
 * 国家区号的索引数据：按名字的拼音首字母分组、排序
 */
class CountryQuickIndexData(
    val name: String,
    val code: Codes,
    val firstLetter: String = getFirstLetter(name)
) : Comparable<CountryQuickIndexData> {

    override fun compareTo(other: CountryQuickIndexData): Int {
        // "#" 排在字母之后
        if (firstLetter == "#" && other.firstLetter != "#") {
            return 1
        }
        if (firstLetter != "#" && other.firstLetter == "#") {
            return -1
        }
        // Equal letters compare as 0, so a stable sort keeps input order within a group.
        return firstLetter.compareTo(other.firstLetter)
    }

    companion object {

        /**
         * 名字首字的拼音首字母（大写），不是字母的为 "#"
         */
        fun getFirstLetter(name: String): String {
            if (name.isEmpty()) {
                return "#"
            }
            val c = name[0]
            val pinyins = PinyinHelper.toHanyuPinyinStringArray(c)
            // pinyin4j gives null for non-Chinese characters, so those are tested as themselves;
            // e.g. 中 → "zhong1" → "Z", while '1' → "#".
            val letter = if (pinyins != null && pinyins.isNotEmpty()) pinyins[0][0] else c
            return if (letter in 'a'..'z' || letter in 'A'..'Z') letter.uppercaseChar().toString() else "#"
        }
    }
}
