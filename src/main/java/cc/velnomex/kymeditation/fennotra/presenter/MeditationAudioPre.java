/*
 * Loads meditation categories and pages through the courses of one category. Course paging keeps a
 * shared offset: a refresh resets it to 0, and each non-null reply advances it by 10. The view
 * receives either a replacement list or an appended page, and is told loading has finished once a
 * page comes back with fewer than 10 items.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IMeditationAudioView;
import cc.velnomex.kymeditation.fennotra.model.MeditationModel;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCategoryBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCategoryCourseBean;

import java.util.ArrayList;
import java.util.List;

public class MeditationAudioPre extends BasePresenter<IMeditationAudioView> {
    private final Activity act;
    private final NetControl.TaskListener listener;
    private final MeditationModel model = new MeditationModel();
    /**
     * Start index of the next course page. It is read when a request is sent and advanced only
     * when that request's reply arrives.
     */
    private int offset = 0;

    public MeditationAudioPre(Activity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }
     
     public void getData(boolean progress) {
        model.getMeditationCategory()
                .subscribe(new NetObserver<MeditationCategoryBean>(listener,progress) {
                    @Override
                    public void onComplete(MeditationCategoryBean s) {
                        super.onComplete(s);
                        if (s != null && s.getResult() != null) {
                            pre.get().initCategoryUI(s.getResult());
                        }
                    }
                });
    }

    /**
     * Example: a refresh sends offset 0 and leaves it at 10, and the next load-more sends 10 and
     * leaves 20. If that page holds 7 items, loadMoreFinished(true) stops further loading. The
     * progress flag is !isRefresh, so only load-more passes true.
     */
    public void getDataCourse(int category_id, boolean isRefresh) {
        if (isRefresh) {
            offset = 0;
            pre.get().loadMoreFinished(false);
        }
        model.getMeditationCategoryCourse(category_id, offset)
                .subscribe(new NetObserver<MeditationCategoryCourseBean>(listener,!isRefresh) {
                    @Override
                    public void onComplete(MeditationCategoryCourseBean s) {
                        super.onComplete(s);
                        if (s != null && s.getResult() != null) {
                            List<MeditationCategoryCourseBean.ResultBean.ListBean> list = s.getResult().getList();
                            // A null list is treated as empty. It still advances the offset and,
                            // having fewer than 10 items, ends load-more.
                            if (list == null) list = new ArrayList<>();
                            offset += 10;
                            if (isRefresh) {
                                pre.get().initRefreshCategoryCourseUI(list);
                            } else
                                pre.get().initCategoryCourseUI(list);
                            if (list.size() < 10)
                                pre.get().loadMoreFinished(true);
                        }
                    }
                });
    }

}
