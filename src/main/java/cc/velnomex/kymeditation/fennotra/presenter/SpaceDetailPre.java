/*
 * Loads one space's detail and toggles whether the user follows it. apiData fetches the space
 * whose id was stored by initData, shows it and records its current follow state. toFollow sends
 * the opposite state and flips the stored flag only after the server confirms success.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.ISpaceDetailView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.SpaceDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.StringBean;
import cc.velnomex.kymeditation.utils.ToastUtils;

public class SpaceDetailPre extends BasePresenter<ISpaceDetailView> {
    private final FragmentActivity act;
    private final NetControl.TaskListener listener;
    private final CommunityModel model = new CommunityModel();
    /**
     * Values sent to spaceFollow: 0 to unfollow and 1 to follow.
     */
    private final int UN_STAR = 0;
    private final int STAR = 1;
    private String id;
    private SpaceDetailBean.ResultBean resultBean;
    /**
     * Follow state as last known. It is false until apiData completes and is flipped only on a
     * successful toggle.
     */
    private boolean isFollow;


    public SpaceDetailPre(FragmentActivity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public void initData(String space_id) {
        id = space_id;
    }

    /**
     * Requires initData first. A non-null response must carry a result, because isIs_star is read
     * from it directly.
     */
    public void apiData(boolean isShowLoading) {
        model.getSpaceDetail(id)
                .subscribe(new NetObserver<SpaceDetailBean>(listener, pre, isShowLoading) {

                    @Override
                    public void onComplete(SpaceDetailBean bean) {
                        super.onComplete(bean);
                        if (bean == null) return;
                        resultBean = bean.getResult();
                        isFollow = resultBean.isIs_star();
                        pre.get().setUI(resultBean);
                    }
                });
    }

    public void toFollow() {
        // If followed, sends UN_STAR (0), otherwise STAR (1). On failure a toast is shown and the
        // flag stays as it was.
        model.spaceFollow(id, isFollow ? UN_STAR : STAR).subscribe(new NetObserver<StringBean>(listener, false) {
            @Override
            public void onComplete(StringBean s) {
                super.onComplete(s);
                if (!s.isSuc()) {
                    ToastUtils.showShort("操作失败");
                    return;
                }


                isFollow = !isFollow;
                if (isFollow) {
                    pre.get().followedUI();
                } else {
                    pre.get().unFollowUI();
                }
            }
        });
    }
}
