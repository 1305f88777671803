/*
 * Loads one page of praise messages at a given offset and passes the rows to the bound
 * MinePraiseActivity. requestMsgPraise subscribes to getMsgStars. onNext unwraps the page and
 * calls onRequestFinish, which marks new items 100 and old items 101 and puts new ones first. It
 * then reports the rows, the page's count string and the new-item count. Errors reach the user as
 * a short toast only when the observer's isHandleError flag is set. onComplete tells the activity
 * the request has ended, using the same isRefresh flag.
 */
package cc.velnomex.kymeditation.business.msg.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.users.MineMsg;
import cc.velnomex.kymeditation.bean.users.MineMsgListModel;
import cc.velnomex.kymeditation.bean.users.MineMsgPage;
import cc.velnomex.kymeditation.business.msg.ui.MinePraiseActivity;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MinePraisePresenter {

    /**
     * The screen that receives results; it is fixed at construction.
     */
    private final MinePraiseActivity minePraiseActivity;

    private MinePraisePresenter(MinePraiseActivity minePraiseActivity) {
        this.minePraiseActivity = minePraiseActivity;
    }

    public static MinePraisePresenter newInstance(MinePraiseActivity minePraiseActivity) {
        return new MinePraisePresenter(minePraiseActivity);
    }

    /**
     * isRefresh is captured by the observer and passed back unchanged. The offset goes out as its
     * decimal text under the key "offset".
     */
    public void requestMsgPraise(final boolean isRefresh, int offset) {
        Map<String, String> map = new HashMap<>();
        map.put("offset", String.valueOf(offset));
        ApiTransformer.getMsgStars(map, MineMsgPage.class)
                .subscribe(new KYBaseObserver<BaseEntity<MineMsgPage>>() {
                    @Override
                    public void onNext(BaseEntity<MineMsgPage> entity) {
                        if (entity != null) {
                            MineMsgPage commentPage = entity.getEntity();
                            onRequestFinish(isRefresh, commentPage);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean isHandleError) {
                        // Appending "" turns a null message into the text "null" before it is
                        // shown.
                        if (isHandleError) {
                            ToastUtils.showShort(e.getMessage() + "");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The base completion handling runs first, then the activity is told to
                        // close its indicator.
                        super.onComplete();
                        if (minePraiseActivity != null) {
                            minePraiseActivity.onRequestComplete(isRefresh);
                        }
                    }
                });
    }

    /**
     * A null page or a null list ends here without calling the activity, so no rows are added. The
     * indicator is still closed by onComplete.
     */
    private void onRequestFinish(boolean isRefresh, MineMsgPage commentPage) {
        if (commentPage == null) {
            return;
        }
        MineMsgListModel list = commentPage.getList();
        if (list == null) {
            return;
        }
        List<MineMsg> dataList = new ArrayList<>();
        List<MineMsg> newX = list.getNewX();
        List<MineMsg> old = list.getOld();
        String count = commentPage.getCount();
        // New items come first, then old ones. For example, an empty new list and 4 old items give
        // 4 rows all typed 101, and newMsg is 0.
        if (!CollectionUtil.isEmpty(newX)) {
            for (MineMsg mineMsg : newX) {
                mineMsg.setMsgType(100);
                dataList.add(mineMsg);
            }
        }
        if (!CollectionUtil.isEmpty(old)) {
            for (MineMsg mineMsg : old) {
                mineMsg.setMsgType(101);
                dataList.add(mineMsg);
            }
        }
        // A null list and an empty list both count as 0.
        int newMsg = newX == null ? 0 : newX.size();
        minePraiseActivity.onRequestDataFinish(isRefresh, dataList, count, newMsg);
    }
}
