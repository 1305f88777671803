/*
 * Declares an empty class with no members or behaviour.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty

class TeaParty
