/*
 * Loads one page of fan messages at a given offset and hands the result to the bound
 * MineFansActivity. requestData sends the offset as a string parameter and subscribes an observer.
 * For each emitted entity, the observer passes the unwrapped page to onRequestFansMsgFinish. That
 * method tags items from the new list with type 100 and items from the old list with type 101,
 * joins them with new ones first, and calls the activity's onRequestDataFinish. On completion the
 * activity's onRequestComplete gets the same isRefresh flag, so it can close the matching refresh
 * or load-more indicator.
 */
package cc.velnomex.kymeditation.business.msg.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.users.MsgFans;
import cc.velnomex.kymeditation.bean.users.MsgFansList;
import cc.velnomex.kymeditation.bean.users.MsgFansPage;
import cc.velnomex.kymeditation.business.msg.ui.MineFansActivity;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFansPresenter {

    /**
     * Receives every result; set once by the constructor.
     */
    private final MineFansActivity mineFansActivity;

    private MineFansPresenter(MineFansActivity mineFansActivity) {
        this.mineFansActivity = mineFansActivity;
    }

    /**
     * The constructor is private, so this factory is the way to create a presenter.
     */
    public static MineFansPresenter newInstance(MineFansActivity mineFansActivity) {
        return new MineFansPresenter(mineFansActivity);
    }

    /**
     * isRefresh is final because the anonymous observer captures it and passes it back unchanged
     * to both activity callbacks. The offset is sent as its decimal text; for example, 20 is sent
     * as "20".
     */
    public void requestData(final boolean isRefresh, int offset) {
        Map<String, String> map = new HashMap<>();
        map.put("offset", String.valueOf(offset));
        ApiTransformer.getMsgFans(map, MsgFansPage.class)
                .subscribe(new KYBaseObserver<BaseEntity<MsgFansPage>>() {
                    @Override
                    public void onNext(BaseEntity<MsgFansPage> entity) {
                        // A null entity produces no data callback. The loading indicator is then
                        // ended only by onComplete below.
                        if (entity != null) {
                            MsgFansPage commentPage = entity.getEntity();
                            onRequestFansMsgFinish(commentPage, isRefresh);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean isHandleError) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mineFansActivity != null) {
                            mineFansActivity.onRequestComplete(isRefresh);
                        }
                    }
                });
    }

    /**
     * The item objects from the page are changed in place by setMsgType before being added, so the
     * activity gets beans that already carry their type. For example, 2 new and 3 old items give 5
     * rows typed 100, 100, 101, 101, 101, and newMsgCount is 2.
     */
    private void onRequestFansMsgFinish(MsgFansPage commentPage, boolean isRefresh) {
        if (commentPage == null) {
            return;
        }
        List<MsgFans> dataList = new ArrayList<>();
        MsgFansList list = commentPage.getList();
        List<MsgFans> newX = list.getNewX();
        List<MsgFans> old = list.getOld();
        String count = commentPage.getCount();
        if (!CollectionUtil.isEmpty(newX)) {
            for (MsgFans msgFans : newX) {
                msgFans.setMsgType(100);
                dataList.add(msgFans);
            }
        }
        if (!CollectionUtil.isEmpty(old)) {
            for (MsgFans msgFans : old) {
                msgFans.setMsgType(101);
                dataList.add(msgFans);
            }
        }
        // A null list and an empty list both give 0.
        int newMsgCount = newX == null ? 0 : newX.size();
        mineFansActivity.onRequestDataFinish(isRefresh, dataList, count, newMsgCount);
    }
}
