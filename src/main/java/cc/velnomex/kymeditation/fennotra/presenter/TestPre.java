/*
 * Keeps the fragment and the network task listener for an ITestView presenter, and defines no
 * requests or view updates of its own.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.iview.ITestView;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;

public class TestPre extends BasePresenter<ITestView> {
    private final CBaseFragment act;
    private final NetControl.TaskListener listener;
    public TestPre(CBaseFragment act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }
}
