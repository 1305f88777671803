/*
 * Presenter bound to IPsychoFeatHomeView that adds no behaviour beyond BPresenter.
 */
package cc.velnomex.ky.psycho.featHome.presenter

import cc.velnomex.ky.psycho.featHome.iview.IPsychoFeatHomeView
import com.dalnotra.kotlin.base.BPresenter

class PsychoFeatHomePre : BPresenter<IPsychoFeatHomeView>()
