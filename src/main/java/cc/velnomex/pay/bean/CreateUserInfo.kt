package cc.velnomex.pay.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 商品的创建者信息
 */
@Parcelize
class CreateUserInfo : Parcelable
