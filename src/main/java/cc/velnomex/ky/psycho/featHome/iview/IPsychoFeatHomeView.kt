/*
 * Declares a view contract for the feature home screen with no methods.
 */
package cc.velnomex.ky.psycho.featHome.iview

interface IPsychoFeatHomeView
