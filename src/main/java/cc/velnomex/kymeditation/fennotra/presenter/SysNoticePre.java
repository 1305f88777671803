/*
 * Loads system notices for an ISysNoticeView one page at a time, with the shared offset field as
 * the paging cursor. A refresh sets offset back to 0. Each page that holds items moves the offset
 * on by 10 and goes to the view, either as fresh data or as an appended page. An empty or short
 * page tells the view that loading more has finished. When the first page completes, the stored
 * notice count is removed from preferences.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.ISysNoticeView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.SysNoticeBean;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;

import java.util.List;

public class SysNoticePre extends BasePresenter<ISysNoticeView> {
    private final FragmentActivity act;
    private final NetControl.TaskListener listener;
    private final CommunityModel model = new CommunityModel();
    /**
     * Offset of the next page to request. It is 0 after a refresh and grows by 10 for each page
     * that holds items.
     */
    private int offset = 0;
    public SysNoticePre(FragmentActivity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public void apiData(boolean isRefresh, boolean showLoading) {
        if (isRefresh) {
            offset = 0;
        }
        model.getSysNotice(offset).subscribe(new NetObserver<SysNoticeBean>(listener, pre, showLoading) {
            @Override
            public void onComplete(SysNoticeBean bean) {
                super.onComplete(bean);
                if (bean == null) {
                    return;
                }
                // A null result list ends paging right away. It returns before the preference
                // removal below, so the stored count stays.
                if (bean.getResult() == null) {
                    pre.get().finishMore(true);
                    return;
                }

                // The count is cleared only for the first page, even when that page is empty. For
                // example, offsets 10 and 20 leave the preference alone.
                if (offset == 0) {
                    SPreferencesUtils.removeByKey(Params.SYS_NOTICE_COUNT);
                }
                List<SysNoticeBean.ResultBean> beans = bean.getResult();
                if (beans == null || beans.size() == 0) {
                    pre.get().finishMore(true);
                } else {
                    // The offset grows by 10 whatever the page size, matching the ten-item
                    // threshold below.
                    offset += 10;
                    if (isRefresh) {
                        pre.get().refreshData(beans);
                    } else {
                        pre.get().moreData(beans);
                    }
                    // A short page is the last one. For example, 7 items are still shown, the
                    // offset becomes 10, and then finishMore(true) stops further loading.
                    if (beans.size() < 10) {
                        pre.get().finishMore(true);
                    }
                }
            }
        });
    }
}
