/*
 * An empty view contract that declares no methods to implement.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.iview

interface INewCommunityView {
}
