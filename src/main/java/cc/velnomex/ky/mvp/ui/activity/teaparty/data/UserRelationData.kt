package cc.velnomex.ky.mvp.ui.activity.teaparty.data

import com.dalnotra.kotlin.entity.bean.userhome.UserHomeBean

//获取个人信息
class UserRelationData (
        val result: UserHomeBean,
        val status:String
)
