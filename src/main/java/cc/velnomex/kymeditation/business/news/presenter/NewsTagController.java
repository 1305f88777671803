/*
 * Fetches the news tags for the tag dialog and hands them to it. getNewsTag subscribes to the tag
 * stream from ApiTransformer, reads the list from getResult and passes it through
 * onRequestNewsTagComplete. That helper does nothing if the controller was built without a dialog.
 * Business errors only show a short toast, so the dialog receives nothing when the request fails.
 */
package cc.velnomex.kymeditation.business.news.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.news.NewsTag;
import cc.velnomex.kymeditation.business.news.dialog.NewsTagDialog;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.List;

public class NewsTagController {
    private final NewsTagDialog newsTagDialog;

    private NewsTagController(NewsTagDialog newsTagDialog) {
        this.newsTagDialog = newsTagDialog;
    }

    public static NewsTagController newInstance(NewsTagDialog newsTagDialog) {
        return new NewsTagController(newsTagDialog);
    }

    public void getNewsTag() {
        Observable<BaseEntity<NewsTag>> newsTabObservable = ApiTransformer.getNewsTag(NewsTag.class);
        newsTabObservable.subscribe(new KYBaseObserver<BaseEntity<NewsTag>>() {
            @Override
            public void onNext(BaseEntity<NewsTag> newsTagBaseEntity) {
                if (newsTagBaseEntity != null) {
                    // A response whose result list is null is still forwarded, so the dialog's
                    // callback can receive a null list.
                    List<NewsTag> newsTags = newsTagBaseEntity.getResult();
                    onRequestNewsTagComplete(newsTags);
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean handleByBusiness) {
                if (handleByBusiness) {
                    ToastUtils.showShort(e.getMessage() + "");
                }
            }
        });
    }

    private void onRequestNewsTagComplete(List<NewsTag> newsTags) {
        // Without a dialog the fetched tags are dropped silently.
        if (newsTagDialog == null) {
            return;
        }
        newsTagDialog.onGetNewsTagSuccess(newsTags);
    }

}
