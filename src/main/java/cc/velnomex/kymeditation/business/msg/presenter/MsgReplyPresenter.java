/*
 * Loads one page of reply messages at a given offset and hands the merged rows to the bound
 * MsgReplyActivity. requestMsgComment subscribes to getMsgReply. onNext passes the unwrapped page
 * to onRequestFinish, which tags new items 100 and old items 101 and puts new ones first. The
 * activity's onRequestDataFinish receives only the refresh flag and the list. Handled errors are
 * toasted, and onComplete reports the end of the request with the same isRefresh flag.
 */
package cc.velnomex.kymeditation.business.msg.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.users.MineMsg;
import cc.velnomex.kymeditation.bean.users.MineMsgListModel;
import cc.velnomex.kymeditation.bean.users.MineMsgPage;
import cc.velnomex.kymeditation.business.msg.ui.MsgReplyActivity;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgReplyPresenter {

    /**
     * The screen that receives results; it is assigned once.
     */
    private final MsgReplyActivity msgReplyActivity;

    private MsgReplyPresenter(MsgReplyActivity msgReplyActivity) {
        this.msgReplyActivity = msgReplyActivity;
    }

    public static MsgReplyPresenter newInstance(MsgReplyActivity msgReplyActivity) {
        return new MsgReplyPresenter(msgReplyActivity);
    }

    /**
     * The offset is sent as its decimal text. isRefresh is captured so each callback can report
     * which kind of request ended.
     */
    public void requestMsgComment(final boolean isRefresh, int offset) {
        Map<String, String> map = new HashMap<>();
        map.put("offset", String.valueOf(offset));
        ApiTransformer.getMsgReply(map, MineMsgPage.class)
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
                        if (isHandleError) {
                            // The message is passed as is, without an appended "", so a null
                            // message reaches ToastUtils.showShort unchanged.
                            ToastUtils.showShort(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs the base completion handling before the activity closes its refresh
                        // or load-more indicator.
                        super.onComplete();
                        if (msgReplyActivity != null) {
                            msgReplyActivity.onRequestComplete(isRefresh);
                        }
                    }
                });
    }

    /**
     * Stops without a callback when the page or its list is null; onComplete still ends the
     * indicator.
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
        // The beans are typed in place: 100 for new items, 101 for old ones. For example, 1 new
        // and 2 old items give rows typed 100, 101, 101.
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
        int newMsg = newX == null ? 0 : newX.size();
        // Only the flag and the merged list go to the activity.
        msgReplyActivity.onRequestDataFinish(isRefresh, dataList);
    }
}
