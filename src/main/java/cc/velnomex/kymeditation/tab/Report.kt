/*
 * Report data holding text, a user exam id and asks; text() never returns an empty string.
 */
package cc.velnomex.kymeditation.tab

import android.text.TextUtils

data class Report(
    val text :String,
    val userExamId :String,
    val asks : MutableList<String>
){
    fun text():String{
        //为空时返回 MBTI
        if (TextUtils.isEmpty(text))
            return "MBTI"
        return text;
    }
}
