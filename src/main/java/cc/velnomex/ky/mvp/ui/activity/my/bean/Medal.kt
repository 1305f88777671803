package cc.velnomex.ky.mvp.ui.activity.my.bean

//勋章
data class Medal(
    val count: Int,
    val modals: List<Modal>
)
