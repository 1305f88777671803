package cc.velnomex.ky.mvp.model.teaparty.data

/**
 * The sign-up order of a tea party row. The list only checks whether a row has one: a null order
 * means the user has not signed up.
 */
class OrderData
