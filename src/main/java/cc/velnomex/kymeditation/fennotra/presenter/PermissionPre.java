/*
 * Finds out whether a user is an admin and whether they are banned for a topic and space, performs
 * ban and unban requests, and reports both through the Back callback. apiData merges the settings
 * request with the user-status request and folds each reply into the isAdmin and isBan fields. It
 * calls getStatus only once the second reply has arrived, which it tracks in count. apiForbid
 * calls getIsForbid after the server answers with a non-null bean. setBack must be called before
 * replies arrive, or the results are dropped.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.Model;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBooleanBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;

import io.reactivex.Observable;

public class PermissionPre {
    private final String userId;
    private final String spaceId;
    private final String topicId;
    private final Model model;
    /**
     * Last known ban state; it is only overwritten when a reply carries an is_ban value.
     */
    private boolean isBan;

    public void setBack(Back back) {
        this.back = back;
    }

    public interface Back{
        void getStatus(boolean isAdmin, boolean isBan);
        void getIsForbid(boolean isBan);
    }
    /**
     * Sticky across the two merged replies: once either reply reports admin, the value stays true
     * for the object's lifetime.
     */
    private boolean isAdmin;
    private Back back;
    private final NetControl.TaskListener listener;
    /**
     * Number of replies seen by the current apiData call; apiData resets it so that repeated calls
     * wait for two fresh replies.
     */
    private int count;
    public PermissionPre(NetControl.TaskListener listener, String userId, String topicId, String spaceId) {
        model = new Model();
        isAdmin = false;
        isBan = false;
        count = 0;
        this.listener = listener;
        this.userId = userId;
        this.topicId = topicId;
        this.spaceId = spaceId;
    }

    public void apiData(){
        count = 0;
        Observable.merge(model.getSetting(topicId, userId, spaceId), model.getUserStatus(userId))
            .compose(CUtils.schedulersTransformer)
            .subscribe(new NetObserver(listener) {
                @Override
                public void onComplete(Object o) {
                    super.onComplete(o);
                    // Both merged sources are handled as MResultBean, so the same fields are read
                    // whichever reply this is.
                    MResultBean mResultBean = (MResultBean) o;
                    if (mResultBean != null && mResultBean.getResult() != null) {
                        MResultBean.ResultBean result = mResultBean.getResult();
                        if(result.getIs_ban()!=null)
                            isBan = result.isBan();
                        // isAdmin only moves from false to true. If the settings reply says admin
                        // and the status reply says not admin, the combined result is still admin.
                        if(!isAdmin)
                            isAdmin = result.getIs_admin();

                    }
                    count++;
                    // Example: the settings reply arrives first (count 1, no callback), then the
                    // status reply (count 2), and getStatus fires once with the combined values,
                    // in either arrival order.
                    if(count == 2){
                        if (back!= null)
                            back.getStatus(isAdmin,isBan);
                    }
                }
            });
    }

    public void apiUserStatus(){
        model.getUserStatus(userId)
            .subscribe(new NetObserver<MResultBean>(listener) {
                @Override
                public void onComplete(MResultBean bean) {
                    super.onComplete(bean);

                }
            });
    }

    public void apiForbid(String user_id, boolean isForbid){
        model.onForbid(user_id, isForbid)
            .subscribe(new NetObserver<MResultBooleanBean>(listener) {
                @Override
                public void onComplete(MResultBooleanBean bean) {
                    super.onComplete(bean);

                    if (bean == null)
                        return;

                    // isForbid is the state that was requested, not a value read from the
                    // response.
                    if(back!=null)
                        back.getIsForbid(isForbid);
                }
            });

    }
}
