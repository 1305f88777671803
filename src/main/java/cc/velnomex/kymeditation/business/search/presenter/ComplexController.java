/*
 * Stores the activity and ComplexFragment given to init, and sends a home-search request for a
 * keyword and search tag whose payload is parsed as Result.
 */
package cc.velnomex.kymeditation.business.search.presenter;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.business.search.fragment.ComplexFragment;
import cc.velnomex.kymeditation.network.ApiTransformer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ComplexController {
    private FragmentActivity mActivity;
    private ComplexFragment mineReplyFragment;

    public void init(FragmentActivity activity, ComplexFragment fragment) {
        mActivity = activity;
        mineReplyFragment = fragment;
    }

    /**
     *
     * @param searchTag 搜索标志
     * @param keyword   搜索的关键词
     */
    public void doSearch(String searchTag, String keyword) {
        // Only keyword and search_tag are sent; unlike the paged searches, no offset is included.
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("search_tag", searchTag);
        // The response type here is Result rather than the SearchResult used by the other search
        // requests.
        ApiTransformer.doHomeSearch(params, Result.class).subscribe(new Observer<BaseEntity<Result>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseEntity<Result> result) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
