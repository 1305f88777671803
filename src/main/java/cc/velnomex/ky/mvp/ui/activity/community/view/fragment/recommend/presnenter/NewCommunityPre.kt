/*
 * Declares a presenter typed to INewCommunityView that adds nothing to what BPresenter supplies.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.presnenter

import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.iview.INewCommunityView

import com.dalnotra.kotlin.base.BPresenter

class NewCommunityPre : BPresenter<INewCommunityView>()
