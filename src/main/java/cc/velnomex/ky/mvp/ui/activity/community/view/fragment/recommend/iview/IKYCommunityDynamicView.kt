/*
 * An empty view contract with no methods, used to type KYCommunityDynamicViewPre.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.iview

interface IKYCommunityDynamicView {
}
