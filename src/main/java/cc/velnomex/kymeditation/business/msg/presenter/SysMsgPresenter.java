/*
 * Loads one page of system messages at a given offset and passes the merged rows to the bound
 * SysActivity. requestMsgComment subscribes to getMsgSys. Each emitted entity is unwrapped and
 * given to onRequestFinish, which marks new items 100 and old items 101, places new ones first,
 * and calls the activity with the refresh flag and the list. Handled errors appear as a short
 * toast, and onComplete lets the activity close the indicator that matches isRefresh.
 */
package cc.velnomex.kymeditation.business.msg.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.users.SysMsg;
import cc.velnomex.kymeditation.bean.users.SysMsgListModel;
import cc.velnomex.kymeditation.bean.users.SysMsgPage;
import cc.velnomex.kymeditation.business.msg.ui.SysActivity;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SysMsgPresenter {

    /**
     * Receives every result; fixed at construction.
     */
    private final SysActivity sysActivity;

    private SysMsgPresenter(SysActivity sysActivity) {
        this.sysActivity = sysActivity;
    }

    public static SysMsgPresenter newInstance(SysActivity sysActivity) {
        return new SysMsgPresenter(sysActivity);
    }

    /**
     * The offset is sent as decimal text. isRefresh is final because the anonymous observer
     * captures it.
     */
    public void requestMsgComment(final boolean isRefresh, int offset) {
        Map<String, String> map = new HashMap<>();
        map.put("offset", String.valueOf(offset));
        ApiTransformer.getMsgSys(map, SysMsgPage.class)
                .subscribe(new KYBaseObserver<BaseEntity<SysMsgPage>>() {
                    @Override
                    public void onNext(BaseEntity<SysMsgPage> entity) {
                        if (entity != null) {
                            SysMsgPage commentPage = entity.getEntity();
                            onRequestFinish(isRefresh, commentPage);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean isHandleError) {
                        if (isHandleError) {
                            // Appending "" shows a null message as the text "null".
                            ToastUtils.showShort(e.getMessage()+"");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Base completion handling runs before the activity is notified.
                        super.onComplete();
                        if (sysActivity != null) {
                            sysActivity.onRequestComplete(isRefresh);
                        }
                    }
                });
    }

    private void onRequestFinish(boolean isRefresh, SysMsgPage commentPage) {
        // One combined guard: a null page or a null list ends without any activity callback.
        // getList is read again just below.
        if (commentPage == null || commentPage.getList() == null) {
            return;
        }
        SysMsgListModel list = commentPage.getList();
        List<SysMsg> dataList = new ArrayList<>();
        List<SysMsg> newX = list.getNewX();
        List<SysMsg> old = list.getOld();
        // Items are typed in place. For example, 3 new and 0 old items give 3 rows all typed 100.
        if (!CollectionUtil.isEmpty(newX)) {
            for (SysMsg sysMsg : newX) {
                sysMsg.setMsgType(100);
                dataList.add(sysMsg);
            }
        }
        if (!CollectionUtil.isEmpty(old)) {
            for (SysMsg sysMsg : old) {
                sysMsg.setMsgType(101);
                dataList.add(sysMsg);
            }
        }
        int newMsg = newX == null ? 0 : newX.size();
        // The activity receives the flag and the merged list.
        sysActivity.onRequestDataFinish(isRefresh, dataList);
    }
}
