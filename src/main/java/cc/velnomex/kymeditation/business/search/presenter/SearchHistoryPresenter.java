/*
 * Fetches the keyword list for SearchHistoryActivity and passes the list from the KeywordModel
 * payload to onGetKeywordListSuccess. An error only shows an optional toast with the exception
 * message, and the activity receives no error callback.
 */
package cc.velnomex.kymeditation.business.search.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.search.Keyword;
import cc.velnomex.kymeditation.bean.search.KeywordModel;
import cc.velnomex.kymeditation.business.search.SearchHistoryActivity;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.List;

public class SearchHistoryPresenter {
    private final SearchHistoryActivity searchHistoryActivity;

    private SearchHistoryPresenter(SearchHistoryActivity searchHistoryActivity) {
        this.searchHistoryActivity = searchHistoryActivity;
    }
    /**
     * Each call creates a new presenter tied to the given activity.
     */
    public static SearchHistoryPresenter newInstance(SearchHistoryActivity activity){
        return new SearchHistoryPresenter(activity) ;
    }

    public void onGetKeywordList(){
        ApiTransformer.getKeywordList(KeywordModel.class).subscribe(new KYBaseObserver<BaseEntity<KeywordModel>>() {
            @Override
            public void onNext(BaseEntity<KeywordModel> entity) {
                if(entity != null){
                    KeywordModel result = entity.getEntity() ;
                    onRequestSuccess(result);
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean isToast) {
                if(isToast){
                    ToastUtils.showShort(e.getMessage());
                }
            }
        });
    }

    private void onRequestSuccess(KeywordModel model){
        // A null envelope or a null model ends the flow with no activity callback, but a null list
        // inside a non-null model is still passed on.
        if(model == null){
            return ;
        }
        if(searchHistoryActivity != null){
            List<Keyword> list = model.getList() ;
            searchHistoryActivity.onGetKeywordListSuccess(list);
        }
    }

}
