/*
 * Holds a nullable list of PsychoFloorPlanBean entries, so callers must handle null.
 */
package cc.velnomex.ky.psycho.examHome.bean

import cc.velnomex.ky.psycho.home.bean.PsychoFloorPlanBean

data class KYAutoMultiBean(var list: List<PsychoFloorPlanBean>?);
