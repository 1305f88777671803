/*
 * Holds the router activity and network task listener for the meditation pager view, and declares
 * no methods of its own.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.iview.IMeditationPagerView;
import cc.velnomex.kymeditation.fennotra.router.RouterActivity;

public class MeditationPagerPre extends BasePresenter<IMeditationPagerView> {

    private final RouterActivity act;
    private final NetControl.TaskListener listener;

    public MeditationPagerPre(RouterActivity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }
}
