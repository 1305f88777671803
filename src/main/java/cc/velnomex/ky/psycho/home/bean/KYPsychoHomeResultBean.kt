/*
 * Pairs an optional home config with a non-null list of floors.
 */
package cc.velnomex.ky.psycho.home.bean

data class KYPsychoHomeResultBean(val home_config: KYPsychoHomeConfigBean?, val list: List<PsychoFloorData>)
