/*
 * Runs a paged subject search and feeds each page to the search view. The offset field carries the
 * paging position between calls. A refresh resets it to 0, and each full page of 10 advances it by
 * 10. An empty or short page tells the view there is no more to load.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.ISearchView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.SearchBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import java.util.List;

public class SearchPre extends BasePresenter<ISearchView> {
    private final CommunityModel model = new CommunityModel();
    private final CBaseAct act;
    private final NetControl.TaskListener listener;
    /**
     * Start index of the next page. It only moves forward after a full page of 10.
     */
    private int offset = 0;

    public SearchPre(CBaseAct act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    /**
     * The isShowLoading flag goes to the observer. is_refresh decides both the offset reset and
     * how the view treats the result.
     */
    public void searchSubject(String s, boolean isShowLoading, final boolean is_refresh) {
        if (is_refresh) {
            offset = 0;
        }
        model.searchSubject(s, offset).subscribe(new NetObserver<SearchBean>(listener, isShowLoading) {

            @Override
            public void onComplete(SearchBean searchBean) {
                super.onComplete(searchBean);
                if (searchBean == null) {
                    return;
                }
                List<TopicBean> searchBeanResult = searchBean.getResult();
                // An empty page calls setUINull on refresh and marks the end on load-more.
                if (CollectionUtil.isEmpty(searchBeanResult)) {
                    if (is_refresh) {
                        pre.get().setUINull();
                    } else {
                        pre.get().setEnd();
                    }
                    return;
                }


                pre.get().setUI(searchBeanResult, is_refresh);

                // A page shorter than 10 ends paging without moving the offset. For example, pages
                // of 10, 10 and 4 are requested at offsets 0, 10 and 20, and the third marks the
                // end.
                if (searchBean.getResult().size() < 10) {
                    pre.get().setEnd();
                } else {
                    offset = offset + 10;
                }
            }
        });
    }
}
