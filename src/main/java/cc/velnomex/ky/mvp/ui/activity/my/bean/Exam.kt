package cc.velnomex.ky.mvp.ui.activity.my.bean

//量表
data class Exam(
    val count: Int,
    val finish_num: Int,
    val star_num: Int,
    val unfinish_num: Int
)
