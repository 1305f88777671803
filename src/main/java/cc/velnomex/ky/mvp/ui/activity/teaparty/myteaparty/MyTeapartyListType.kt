package cc.velnomex.ky.mvp.ui.activity.teaparty.myteaparty

/**
 * List kinds for the tabs, each with a number; ENDED and ALTERNATE both carry 2.
 */
enum class MyTeapartyListType(var num:Int){
    RESERVED(3),
    SIGNED(1),
    ENDED(2),
    ALTERNATE(2);
}
