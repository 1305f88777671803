/*
 * Fetches the list of news tags and passes it to the news fragment. getNewsRecommend subscribes to
 * the tag stream from ApiTransformer and takes the whole list from getResult rather than a single
 * entity. It routes that list through onRequestNewsTagComplete, which skips delivery when the
 * controller was built without a fragment. Business errors show a short toast and leave the
 * fragment untouched.
 */
package cc.velnomex.kymeditation.business.news.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.news.NewsTag;
import cc.velnomex.kymeditation.business.news.NewsFragment;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.List;

public class NewsController {

    private final NewsFragment newsFragment;

    private NewsController(NewsFragment newsFragment) {
        this.newsFragment = newsFragment;
    }

    public static NewsController newInstance(NewsFragment newsFragment) {
        return new NewsController(newsFragment);
    }

    public void getNewsRecommend() {
        Observable<BaseEntity<NewsTag>> newsTagObservable = ApiTransformer.getNewsTag(NewsTag.class);
        newsTagObservable.subscribe(new KYBaseObserver<BaseEntity<NewsTag>>() {
            @Override
            public void onNext(BaseEntity<NewsTag> newsTagBaseEntity) {
                if (newsTagBaseEntity != null) {
                    // The tag response carries a list in its result field, and a null list is
                    // passed on as it is.
                    List<NewsTag> newsTags = newsTagBaseEntity.getResult();
                    onRequestNewsTagComplete(newsTags);
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean handleByBusiness) {
                if (handleByBusiness) {
                    // Appending "" keeps the toast text non-null, so a throwable with no message
                    // shows the text "null".
                    ToastUtils.showShort(e.getMessage() + "");
                }
            }
        });
    }

    private void onRequestNewsTagComplete(List<NewsTag> newsTags) {
        if (newsFragment == null) {
            return;
        }
        newsFragment.onRequestNewsTagFinish(newsTags);
    }

}
