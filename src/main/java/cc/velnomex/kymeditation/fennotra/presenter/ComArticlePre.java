/*
 * Drives an article feed made of a label strip, a paged news list and a theme block inserted into
 * that list. getData merges three requests and renders once it has counted three responses.
 * getNewsList pages the news list alone, using the scroll id returned by the server and the
 * currently selected tag. The label adapter is built once, and each click goes through
 * refreshData, which stores the selected position and tag and then reloads everything for position
 * 0 or only the news list otherwise. isFinish blocks further paging until a refresh clears it.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IComArticleView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.ComNewsBean;
import cc.velnomex.kymeditation.fennotra.model.bean.NewsLabelBean;
import cc.velnomex.kymeditation.fennotra.model.bean.NewsThemeBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ComArticlePre extends BasePresenter<IComArticleView> {

    private final FragmentActivity act;
    private final NetControl.TaskListener listener;
    
    private final CommunityModel model;
    /**
     * Counts the responses from the merged request in getData. It is reset when getData starts and
     * once the third one arrives.
     */
    private int count = 0;
    /**
     * News rows from the last getData. The theme row is inserted into this list.
     */
    private List<TopicDetailModel> comNewsBean;
    /**
     * Server labels with an extra first entry prepended. refreshData indexes this list directly by
     * adapter position.
     */
    private List<NewsLabelBean.ResultBean> newsLabelBean;

    private ComNewsBean.ResultBean comNewsResult;
    private List<NewsThemeBean.ResultBean.ListBean> newsThemeBean;

    /**
     * scrollId is the cursor for the next news page and is null for the first page. tagId is the
     * selected label id, and it is null for the prepended entry.
     */
    private String scrollId, tagId;
    private BaseRecyclerAdapter adapterLabel;
    
    /**
     * -1 means no label has been chosen yet, and the adapter then highlights position 0.
     */
    private int selPos = -1;
    /**
     * Set when a page comes back short or empty. Cleared by getData or by a refreshing
     * getNewsList.
     */
    private boolean isFinish = false;

    public ComArticlePre(FragmentActivity act, NetControl.TaskListener listener) {
        this.model = new CommunityModel();
        this.tagId = null;
        this.act = act;
        this.listener = listener;
    }

    /**
     * 获取数据
     */
    public void getData(boolean isShowLoading) {
        // Both flags are reset before the merge, so a new load starts counting from zero even if
        // an earlier one stopped partway.
        isFinish = false;
        count = 0;
        // merge emits responses in arrival order, so each one is told apart by instanceof rather
        // than by position. getNews(null, null) asks for the first, untagged page.
        Observable.merge(model.getNewsLabel(), model.getNews(null, null), model.getNewsTheme(1, 0))
                .compose(CUtils.schedulersTransformer).subscribe(new NetObserver<Object>(listener, pre, isShowLoading) {
            @Override
            public void onComplete(Object respond) {
                super.onComplete(respond);
                count++;
                if (respond instanceof NewsLabelBean) {
                    NewsLabelBean labelResponse = (NewsLabelBean) respond;
                    if (labelResponse != null) {
                        if (labelResponse.getResult() != null) {
                            newsLabelBean = labelResponse.getResult();
                            // The extra entry has a null id, so label position 0 maps to an
                            // unfiltered list. Each server label therefore sits one position later
                            // than it does in the response.
                            NewsLabelBean.ResultBean bean = new NewsLabelBean.ResultBean();
                            bean.setTitle("全部");
                            bean.setId(null);
                            newsLabelBean.add(0, bean);
                        }
                    }
                }

                if (respond instanceof ComNewsBean) {
                    ComNewsBean newsResponse = (ComNewsBean) respond;
                    if (newsResponse != null) {
                        if (newsResponse.getResult() != null) {
                            comNewsResult = newsResponse.getResult();
                            if (comNewsResult != null) {
                                comNewsBean = comNewsResult.getItems();
                                if (comNewsBean == null) {
                                    comNewsBean = new ArrayList<>();
                                }
                                scrollId = comNewsResult.getScroll_id();
                                // A first page with fewer than 10 items is treated as the last
                                // page.
                                if (comNewsBean.size() < 10) {
                                    pre.get().loadMoreFinished(true);
                                }
                            } else {
                                pre.get().loadMoreFinished(true);
                            }
                        }
                    }
                }

                if (respond instanceof NewsThemeBean) {
                    NewsThemeBean themeResponse = (NewsThemeBean) respond;
                    if (themeResponse != null) {
                        if (themeResponse.getResult() != null) {
                            NewsThemeBean.ResultBean result = themeResponse.getResult();
                            if (result != null) {
                                newsThemeBean = result.getList();
                            }
                        }
                    }
                }

                // Rendering waits for the third response, whatever the order. For example, theme,
                // news and label arriving in turn give count 1, 2, then 3.
                if (count == 3) {
                    count = 0;
                    TopicDetailModel model = new TopicDetailModel();
                    model.setNewsThemeBean(newsThemeBean);
                    // 如果超过3条数据，则添加一条专题，否则添加到尾部
                    if (comNewsBean.size() > 3) {
                        comNewsBean.add(3, model);
                    } else {
                        comNewsBean.add(model);
                    }
                    pre.get().setUI(comNewsResult.getCount(), newsLabelBean, comNewsBean);
                }
            }
        });
    }

    /**
     * 获取标签
     */
    public void getNewsLabel() {
        model.getNewsLabel().subscribe(new NetObserver<NewsLabelBean>(listener, false) {
            @Override
            public void onComplete(NewsLabelBean data) {
                super.onComplete(data);
            }
        });
    }

    /**
     * 获取文章列表
     */
    public void getNewsList(boolean isShowLoading, boolean isRefresh) {
        // A refresh clears the cursor and the end flag, so the request starts again from the first
        // page.
        if (isRefresh) {
            scrollId = null;
            isFinish = false;
        }

        // Once the end has been reached, a non-refresh call only stops the view's refresh or
        // loading state and sends no request.
        if (isFinish) {
            if (pre != null) {
                pre.get().finishRefreshMore();
            }
            return;
        }
        
        // tagId comes from refreshData, and scrollId is the cursor from the previous response
        // (null on the first page).
        model.getNews(tagId, scrollId).subscribe(new NetObserver<ComNewsBean>(listener, pre, isShowLoading) {

            @Override
            public void onComplete(ComNewsBean respond) {
                super.onComplete(respond);
                if (respond == null) {
                    return;
                }
                
                ComNewsBean.ResultBean bean = respond.getResult();
                if (bean == null) {
                    return;
                }

                // The cursor is stored before the items are checked, so an empty page also
                // replaces it.
                scrollId = bean.getScroll_id();
                
                List<TopicDetailModel> news = bean.getItems();
                if (news != null && news.size() > 0) {
                    if (isRefresh) {
                        pre.get().refreshAdapterUI(bean.getCount(), news);
                    } else {
                        pre.get().moreAdapterUI(bean.getCount(), news);
                    }
                    // A page of 1 to 9 items is shown and then also marks the end.
                    if (news.size() < 10) {
                        isFinish = true;
                        pre.get().loadMoreFinished(true);
                    }
                } else {
                    // On refresh, an empty page clears the view with an empty list. On load more,
                    // nothing is appended and paging ends.
                    if (isRefresh) {
                        pre.get().refreshAdapterUI(bean.getCount(), new ArrayList<>());
                    }
                    isFinish = true;
                    pre.get().loadMoreFinished(true);
                }
            }
        });
    }

    public void setLabelAdapter(List<NewsLabelBean.ResultBean> list) {
        
        // The adapter is created and handed to the view only on the first call. Later calls only
        // replace its list.
        if (adapterLabel == null) {
            adapterLabel = new BaseRecyclerAdapter<NewsLabelBean.ResultBean>(act) {
                @Override
                public int onCreateViewLayoutID(int viewType) {
                    return R.layout.item_topic_label;
                }
                
                @Override
                public void onBindViewHolder(BaseViewHolder holder, final int position) {
                    holder.setText(R.id.tv, mList.get(position).getTitle());
                    TextView tv = holder.get(R.id.tv);
                    // The position is stored as a string tag and parsed back in the click
                    // listener.
                    tv.setTag(position + "");
                    // Selection is reset first because holders are reused, and a recycled view
                    // would otherwise keep an old highlight.
                    tv.setSelected(false);
                    if (selPos == -1 && position == 0)
                        tv.setSelected(true);
                    if (selPos == position)
                        tv.setSelected(true);
                    
                    tv.setOnClickListener(v -> {
                        refreshData(Integer.valueOf(v.getTag() + ""));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            };
            pre.get().setAdapterLabel(adapterLabel);
        }
        adapterLabel.replaceList(list);
    }

    /**
     * 刷新新闻列表，带上 LabelId
     *
     */
    public void refreshData(int pos) {
        // pos indexes newsLabelBean, including the prepended entry, so position 0 gives a null
        // tag.
        tagId = newsLabelBean.get(pos).getId();
        selPos = pos;
        pre.get().labelSel(pos);
        // Position 0 reruns all three requests, which also rebuilds the theme insertion. Other
        // positions reload only the news list for the new tag as a refresh.
        if (pos == 0) {
            getData(true);
        } else {
            getNewsList(true, true);
        }

        // Rebinds every label so the highlight moves to the new selPos.
        adapterLabel.notifyDataSetChanged();
    }

    public void showLabelDialog() {
        EventBus.getDefault().post(new Event.showMoreLabelFragment(newsLabelBean, selPos));
    }

    /**
     * Matches the row count that getData produces. For example, 5 items become 6 with the theme
     * row, while 3 items stay 3.
     */
    public int getSum(int size){
        if (size > 3)
            return size + 1;
        else
            return size;
    }
}
