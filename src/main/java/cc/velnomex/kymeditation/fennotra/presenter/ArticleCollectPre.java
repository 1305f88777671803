/*
 * Presenter for the user's collected articles: getData pages through them ten at a time by offset,
 * and unStar removes one. The running total sum comes from the count returned with a refresh and
 * is kept in step by unStar, and each change is broadcast as a CountArticleCollectEvent. The
 * offset is shared, so a refresh resets it to 0 before fetching.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IArticleCollectView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.ArticleCollectBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ArticleCollectPre extends BasePresenter<IArticleCollectView> {

  private final CommunityModel model = new CommunityModel();
  private final Activity act;
  private int offset = 0;
  private final NetControl.TaskListener listener;
  private int sum = 0;

  public ArticleCollectPre(Activity act, NetControl.TaskListener listener) {
    this.act = act;
    this.listener = listener;
  }

  /**
   * Lets the caller replace the inherited view reference.
   */
  public void setPre(WeakReference<IArticleCollectView> pre) {
    this.pre = pre;
  }

  public void getData(boolean b, boolean showLoading) {
    if (b) {
      offset = 0;
    }

    model
        .getArticleCollect(offset)
        .subscribe(
            new NetObserver<ArticleCollectBean>(listener, pre, showLoading) {
              @Override
              public void onComplete(ArticleCollectBean result) {
                super.onComplete(result);
                if (result == null) {
                  return;
                }

                ArticleCollectBean.ResultBean resultBean = result.getResult();
                if (resultBean == null) {
                  return;
                }

                if (b) {
                  // The total is taken only from refresh responses; a failure while posting the
                  // event is ignored.
                  sum = resultBean.getCount();
                  try {
                    EventBus.getDefault().post(new Event.CountArticleCollectEvent(sum));
                  } catch (Exception e) {
                  }
                }
                try {
                  // The offset advances before the items are checked, so an empty or missing page
                  // still moves it by 10.
                  offset += 10;
                  List<ArticleCollectBean.ResultBean.ItemsBean> items = resultBean.getItems();
                  if (items != null) {
                    // An empty page shows the empty state on refresh or ends loading on load-more;
                    // a missing item list always ends loading.
                    if (items.size() == 0) {
                      if (b) {
                        pre.get().nullData();
                      } else {
                        pre.get().loadMoreFinished(true);
                      }
                      return;
                    }
                    if (b) {
                      pre.get().refreshAdapterUI(items);
                    } else {
                      pre.get().moreAdapterUI(items);
                    }
                    // Fewer than 10 items marks the last page.
                    if (items.size() < 10) {
                      pre.get().loadMoreFinished(true);
                    }
                  } else {
                    pre.get().loadMoreFinished(true);
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            });
  }

  // 取消收藏
  public void unStar(String topicId, final int pos) {
    // On completion the view drops the item at pos, and the total drops by one and is broadcast
    // again, so 25 becomes 24; the response body is not inspected.
    model
        .doTopicUnStar(topicId)
        .subscribe(
            new NetObserver<MResultBean>(listener) {
              @Override
              public void onComplete(MResultBean result) {
                super.onComplete(result);
                pre.get().unStarSuc(pos);
                sum--;
                EventBus.getDefault().post(new Event.CountArticleCollectEvent(sum));
              }
            });
  }
}
