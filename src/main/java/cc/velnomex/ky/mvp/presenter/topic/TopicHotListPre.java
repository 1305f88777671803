/*
 * Loads the hot topic list page by page for one id and feeds the results to the bound view. A
 * refresh resets the offset to 0 and replaces the list. A load-more request appends at the end. An
 * empty page shows the empty state on refresh, and in both cases it ends load-more. A null
 * response bean or result leaves the view untouched. The loading indicator is shown only when
 * isLoading is true.
 */
package cc.velnomex.ky.mvp.presenter.topic;

import android.app.Activity;

import cc.velnomex.ky.mvp.ui.activity.community.api.KYCommunityApi;
import cc.velnomex.ky.mvp.ui.activity.community.iview.ITopicHotListView;

import com.dalnotra.kotlin.base.BPresenter;
import com.dalnotra.kotlin.commom.bean.TopicBean;
import com.dalnotra.kotlin.entity.bean.TopicListBean;
import com.dalnotra.kotlin.utils.CollectionUtil;
import com.kotlin.net.HttpConfig;
import com.kotlin.net.callback.HttpCallBack;

import java.util.List;

/**
 * 热门话题列表的 Presenter
 */
public class TopicHotListPre extends BPresenter<ITopicHotListView> {
    private final Activity act;
    /**
     * Offset of the next page to request; the only changes are a reset on refresh and a step after
     * each non-empty page.
     */
    private int offset = 0;

    public TopicHotListPre(Activity act) {
        this.act = act;
    }


    public void getData(final boolean isRefresh, boolean isLoading, String id) {
        if (isRefresh) {
            offset = 0;
        }
        new KYCommunityApi.HttpHomeApi.SubjectListImpl(offset, id).requestBindActivity(new HttpCallBack(isLoading ? HttpConfig.INSTANCE.currentLoading() : null) {

            @Override
            public void onRequestSuccess(String json) {
                TopicListBean mListBean = getGson().fromJson(json, TopicListBean.class);
                if (mListBean != null && mListBean.getResult() != null) {
                    List<TopicBean> mDatas = mListBean.getResult().getList();
                    if (!CollectionUtil.isEmpty(mDatas)) {
                        // The offset steps by a fixed 20, not by mDatas.size(), so a short page of
                        // 7 items still moves it from 20 to 40.
                        offset += 20;
                        if (isRefresh) {
                            pre.get().replaceList(mDatas);
                        } else {
                            pre.get().addListAtEndAndNotify(mDatas);
                        }
                    } else {
                        if (isRefresh) {
                            pre.get().nullData();
                        }
                        pre.get().loadMoreFinished(true);
                    }
                }
            }
        }, act);
    }
}
