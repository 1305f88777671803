/*
 * Loads a page of the user's favorite topics and hands the items and the total count back to the
 * collection fragment. onRequestFavoriteNews builds the query map, asks ApiTransformer for the
 * favorites stream and subscribes to it. On success the observer unwraps the TopicPage and calls
 * the fragment; on a business error it shows a short toast instead. The fragment is fixed at
 * construction and is the only state the controller keeps.
 */
package cc.velnomex.kymeditation.business.news.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.bean.community.TopicPage;
import cc.velnomex.kymeditation.business.news.NewsCollectionFragment;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;

public class NewsCollectionController {

    private final NewsCollectionFragment newsCollectionFragment;

    private NewsCollectionController(NewsCollectionFragment newsCollectionFragment) {
        this.newsCollectionFragment = newsCollectionFragment;
    }

    public static NewsCollectionController newInstance(NewsCollectionFragment fragment) {
        return new NewsCollectionController(fragment);
    }

    /**
     * isRefresh is not sent to the server; it is carried unchanged into the fragment callback so
     * the fragment can tell a reload from an append.
     */
    public void onRequestFavoriteNews(boolean isRefresh, String topicType, String page) {
        Map<String, String> params = new HashMap<>();
        params.put("topic_type", topicType);
        // page is already a String, so its text is kept as is, and a null page is sent as the text
        // "null" rather than being left out.
        params.put("offset", String.valueOf(page));
        Observable<BaseEntity<TopicPage>> longObservable = ApiTransformer.getMineFavoriteTopic(params,
                TopicPage.class);
        longObservable.subscribe(new KYBaseObserver<BaseEntity<TopicPage>>() {
            @Override
            public void onNext(BaseEntity<TopicPage> tBaseEntity) {
                if (tBaseEntity != null) {
                    TopicPage entity = tBaseEntity.getEntity();
                    List<Topic> items = entity.getItems();
                    // The count arrives as text, and NumberUtils.toInt turns null or non-numeric
                    // text into 0, so "37" gives 37 and "" gives 0.
                    newsCollectionFragment.onRequestDataFinish(isRefresh, items,
                            NumberUtils.toInt(entity.getCount()));
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean handleByBusiness) {
                // Errors that are not marked for business handling produce no toast, and on any
                // error the fragment gets no callback.
                if (handleByBusiness) {
                    ToastUtils.showShort(e.getMessage());
                }
            }
        });
    }
}
