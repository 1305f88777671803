package cc.velnomex.message.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 发送者的会员信息，icon 为会员图标
 */
@Parcelize
data class Vip(var icon: String?) : Parcelable
