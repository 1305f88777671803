/*
 * Keeps the activity and SearchCommunityFragment passed to init; requestData puts the given offset
 * into a parameter map.
 */
package cc.velnomex.kymeditation.business.search.presenter;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.business.search.fragment.SearchCommunityFragment;

import java.util.HashMap;
import java.util.Map;

public class SearchCommunityController {
    private FragmentActivity mActivity;
    private SearchCommunityFragment searchCommunityFragment;

    public void init(FragmentActivity activity, SearchCommunityFragment fragment) {
        mActivity = activity;
        searchCommunityFragment = fragment;
    }

    public void requestData(boolean isRefresh,int offset){
        Map<String,String> params = new HashMap<>() ;
        // The offset is stored as its decimal string, as in the other search requests.
        params.put("offset",String.valueOf(offset)) ;
    }

}
