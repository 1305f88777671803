/*
 * Sends follow and unfollow requests for a user shown in the search results, and on success
 * updates that user's follow flag locally and redraws its row. init must run first: it stores the
 * fragment that both callbacks check, and without it a successful request changes nothing on
 * screen. Both methods share the same pattern: the string form of the user id goes to
 * ApiTransformer, and a KYBaseObserver handles the reply. Failures go to the shared ApiResHelper
 * handler only when the observer passes callback as true.
 */
package cc.velnomex.kymeditation.business.search.presenter;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.business.helper.ApiResHelper;
import cc.velnomex.kymeditation.business.search.fragment.SearchUserFragment;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.LogUtils;

public class SearchUserController {


    private SearchUserFragment searchCommunityFragment;

    /**
     * Only the fragment is kept. Both onUnFollow and onFollow read it when their responses arrive.
     */
    public void init(FragmentActivity activity, SearchUserFragment searchCommunityFragment) {
        this.searchCommunityFragment = searchCommunityFragment;
    }

    /**
     * 取消关注
     *
     * @param user
     * @param position
     */
    public void onUnFollow(UserBean user, int position) {

        // The user must be non-null because its id is read here, and it is the same object whose
        // flag is changed on success.
        ApiTransformer.unstarOther("" + user.getId(), String.class).subscribe(new KYBaseObserver<BaseEntity<String>>() {
            @Override
            public void onNext(BaseEntity<String> baseEntity) {

                LogUtils.e("取消关注成功～");
                // If no fragment has been stored yet, a successful reply leaves both the flag and
                // the list unchanged.
                if (null != searchCommunityFragment) {
                    // After an unstar succeeds, the flag is set to 0; onFollow sets 1. position
                    // must still point at this user's row when the reply arrives.
                    user.setIs_stars(0);
                    searchCommunityFragment.notifyItemChange(position);
                }
            }

            @Override
            public void onHandleError(Throwable throwable, boolean callback) {
                // When callback is false, the error is dropped here.
                if (callback){
                    ApiResHelper.getInstance().onHandleBlackError(throwable);
                }
            }
        });
    }

    /**
     * 关注用户
     *
     * @param user
     * @param position
     */
    public void onFollow(UserBean user, int position) {
        ApiTransformer.starOther("" + user.getId(), String.class).subscribe(new KYBaseObserver<BaseEntity<String>>() {
            @Override
            public void onNext(BaseEntity<String> baseEntity) {
                LogUtils.e("关注成功～");
                if (null != searchCommunityFragment) {
                    user.setIs_stars(1);
                    searchCommunityFragment.notifyItemChange(position);
                }
            }
            @Override
            public void onHandleError(Throwable throwable,boolean callback) {
                if (callback){
                    ApiResHelper.getInstance().onHandleBlackError(throwable);
                }
            }
        });
    }
}
