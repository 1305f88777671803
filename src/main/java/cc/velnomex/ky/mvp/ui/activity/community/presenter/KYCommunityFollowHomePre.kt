/*
 * Presenter for the follow feed view, holding an optional replaceable DialogLoading and declaring
 * no members of its own.
 */
package cc.velnomex.ky.mvp.ui.activity.community.presenter

import cc.velnomex.ky.mvp.ui.activity.community.iview.IKYCommunityFollowView
import com.dalnotra.kotlin.base.BPresenter
import com.dalnotra.kotlin.widget.dialog.DialogLoading

class KYCommunityFollowHomePre(var load: DialogLoading? = null) :
    BPresenter<IKYCommunityFollowView>()
