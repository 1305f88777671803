/*
 * Presenter for the search result screen. It only keeps the activity and task listener, and
 * defines no requests of its own.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.iview.ISearchResultView;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;

public class SearchResultPre extends BasePresenter<ISearchResultView> {
    private final CBaseAct act;
    private final NetControl.TaskListener listener;

    public SearchResultPre(CBaseAct act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }


}
