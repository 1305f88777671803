/*
 * Runs the home page search for HomeSearchActivity with a fixed tag, always starting at offset 0,
 * and passes the parsed SearchResult to the activity's onSearchSuccess. Errors reach the activity
 * only when the observer flags them for a toast, and completion dismisses the activity's progress
 * dialog.
 */
package cc.velnomex.kymeditation.business.search.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.search.SearchResult;
import cc.velnomex.kymeditation.business.search.HomeSearchActivity;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;

import java.util.HashMap;
import java.util.Map;

public class HomeSearchPresenter {
    private final HomeSearchActivity homeSearchActivity;
    /**
     * Fixed search_tag value sent with every home search.
     */
    private final String mSearchTag = "255";
    private HomeSearchPresenter(HomeSearchActivity homeSearchActivity){
        this.homeSearchActivity = homeSearchActivity;
    }

    public static HomeSearchPresenter getInstance(HomeSearchActivity homeSearchActivity){
        return new HomeSearchPresenter(homeSearchActivity) ;
    }



    /**
     * 搜索
     */
    public void doSearch(boolean isRefresh, String keyWord){
        // The offset is always 0, so isRefresh only affects how the activity handles the result,
        // not which page is requested.
        int offset = 0 ;
        Map<String,String> params = new HashMap<>() ;
        params.put("offset",String.valueOf(offset)) ;
        params.put("keyword",keyWord) ;
        params.put("search_tag",mSearchTag) ;


        ApiTransformer.doHomeSearch(params, SearchResult.class).subscribe(new KYBaseObserver<BaseEntity<SearchResult>>() {
            @Override
            public void onNext(BaseEntity<SearchResult> entity) {
                if(entity != null){
                    SearchResult result = entity.getEntity() ;
                    onSearchSuccess(isRefresh,result);
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean isToast) {
                // Errors not flagged for a toast are dropped, and the activity gets no error
                // callback for them.
                if(isToast){
                    if(homeSearchActivity != null){
                        homeSearchActivity.onSearchError();
                    }
                }
            }

            @Override
            public void onComplete() {
                // Completion is the only path here that dismisses the activity's progress dialog.
                super.onComplete();
                if(homeSearchActivity != null){
                    homeSearchActivity.dismissProgressDialog() ;
                }
            }
        });
    }

    private void onSearchSuccess(boolean isRefresh, SearchResult result){
        if(homeSearchActivity != null){
            homeSearchActivity.onSearchSuccess(isRefresh,result);
        }
    }
}
