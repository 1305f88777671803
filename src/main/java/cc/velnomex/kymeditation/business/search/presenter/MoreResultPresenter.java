/*
 * Sends paged home-search requests for MoreResultActivity with the caller's tag, keyword and
 * offset, and forwards the parsed SearchResult or an error to that activity. A request with an
 * empty tag or keyword is dropped before any parameters are built.
 */
package cc.velnomex.kymeditation.business.search.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.search.SearchResult;
import cc.velnomex.kymeditation.business.search.MoreResultActivity;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MoreResultPresenter {
    private final MoreResultActivity moreResultActivity;
    private MoreResultPresenter(MoreResultActivity moreResultActivity) {
        this.moreResultActivity = moreResultActivity;
    }

   public static MoreResultPresenter newInstance(MoreResultActivity activity){
        return new MoreResultPresenter(activity) ;
   }

    public void doSearch(boolean isRefresh, String searchTag, String keyWord,int offset){
       if(StringUtils.isEmpty(searchTag)||StringUtils.isEmpty(keyWord)){
           return ;
       }
        Map<String,String> params = new HashMap<>() ;
        // The offset is sent exactly as given, since the caller keeps track of paging.
        params.put("offset",String.valueOf(offset)) ;
        params.put("keyword",keyWord) ;
        params.put("search_tag",searchTag) ;

        ApiTransformer.doHomeSearch(params, SearchResult.class).subscribe(new KYBaseObserver<BaseEntity<SearchResult>>() {
            @Override
            public void onNext(BaseEntity<SearchResult> entity) {
                // A null envelope gives no callback, while a null payload inside it is still
                // forwarded to onSearchSuccess as null.
                if(entity != null){
                    SearchResult result = entity.getEntity() ;
                    onSearchSuccess(isRefresh,result);
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean isToast) {
                // Every error reaches the activity whatever isToast says, unlike in
                // HomeSearchPresenter.
                if(moreResultActivity != null){
                    moreResultActivity.onSearchError();
                }
            }
        });
    }

    private void onSearchSuccess(boolean isRefresh, SearchResult result){
        if(moreResultActivity != null){
            moreResultActivity.onSearchSuccess(isRefresh,result);
        }
    }

}
