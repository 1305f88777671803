/*
 * Issues home-search requests for ArticleSearchActivity using a tag, keyword and offset chosen by
 * the caller, and reports the outcome back to that activity. A plain RxJava Observer passes each
 * response payload, along with the tag it was searched under, to onSearchSuccess, and passes any
 * error to onSearchError. Subscribe and complete events are ignored.
 */
package cc.velnomex.kymeditation.business.search.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.search.SearchResult;
import cc.velnomex.kymeditation.business.search.ArticleSearchActivity;
import cc.velnomex.kymeditation.network.ApiTransformer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ArticleSearchPresenter {

    private final ArticleSearchActivity homeSearchActivity;
    private ArticleSearchPresenter(ArticleSearchActivity homeSearchActivity){
        this.homeSearchActivity = homeSearchActivity ;
    }

    /**
     * Each call creates a new presenter bound to the given activity rather than returning a shared
     * one.
     */
    public static ArticleSearchPresenter getInstance(ArticleSearchActivity homeSearchActivity){
        return new ArticleSearchPresenter(homeSearchActivity) ;
    }

    public void doSearch(boolean isRefresh, String searchTag, String keyWord,int offset){
        // An empty tag or empty keyword cancels the request silently, and the activity gets no
        // callback.
        if(StringUtils.isEmpty(searchTag)||StringUtils.isEmpty(keyWord)){
            return ;
        }
        Map<String,String> params = new HashMap<>() ;
        params.put("offset",String.valueOf(offset)) ;
        params.put("keyword",keyWord) ;
        params.put("search_tag",searchTag) ;

         ApiTransformer.doHomeSearch(params, SearchResult.class).subscribe(new Observer<BaseEntity<SearchResult>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseEntity<SearchResult> result) {
                    if(result != null){
                        SearchResult data = result.getEntity() ;
                        // The tag of this request is passed back with the data, and isRefresh is
                        // forwarded unchanged.
                        onSearchSuccess(isRefresh,searchTag,data);
                    }
            }

            @Override
            public void onError(Throwable e) {
                if(homeSearchActivity != null){
                    homeSearchActivity.onSearchError();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void onSearchSuccess(boolean isRefresh, String searchTag, SearchResult result){
        if(homeSearchActivity != null){
            homeSearchActivity.onSearchSuccess(isRefresh,searchTag,result);
        }
    }

}
