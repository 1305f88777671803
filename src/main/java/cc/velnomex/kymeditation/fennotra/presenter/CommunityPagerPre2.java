/*
 * Empty presenter for the community pager view; it adds nothing to BasePresenter.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import cc.velnomex.kymeditation.fennotra.iview.ICommunityPagerView;

public class CommunityPagerPre2 extends BasePresenter<ICommunityPagerView> {

}
