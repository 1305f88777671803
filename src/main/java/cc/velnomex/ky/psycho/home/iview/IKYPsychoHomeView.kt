/*
 * Implemented by a view to receive home-page results and end loading.
 */
package cc.velnomex.ky.psycho.home.iview

import cc.velnomex.ky.psycho.home.bean.KYPsychoHomeResultBean

interface IKYPsychoHomeView {
    fun updateViewWithData(result: KYPsychoHomeResultBean)
    fun finishLoad()
}
