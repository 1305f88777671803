/*
 * Presenter that asks a CommunityModel for clock-home data and subscribes with a NetObserver built
 * from the task listener given at construction, passing the caller's flag straight through to that
 * observer; the completion handler stops on a null response.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IARefreshWrapRecycleView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.ClockHomeBean;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;

public class ARefreshWrapRecyclePre extends BasePresenter<IARefreshWrapRecycleView> {

  private final CommunityModel model = new CommunityModel();
  private final CBaseAct act;
  private final NetControl.TaskListener listener;

  public ARefreshWrapRecyclePre(CBaseAct act, NetControl.TaskListener listener) {
    this.act = act;
    this.listener = listener;

  }

  public void apiData(boolean b) {
    model
        .clockHome()
        .subscribe(
            new NetObserver<ClockHomeBean>(listener, b) {
              @Override
              public void onComplete(ClockHomeBean result) {
                // super.onComplete runs before the null check, so the base observer handles every
                // response, a null one included.
                super.onComplete(result);
                if (result == null) {
                  return;
                }
                result.getResult();
              }
            });
  }
}
