/*
 * Pages the system notice list and handles the actions on its items. apiData loads pages of
 * notices using an offset that it keeps across calls, and reports refresh, more, empty or end
 * states to the view. toCommentDetailAct works out the reply id from an item's reply URL and opens
 * the comment detail screen. dynamicFollow asks for confirmation only before unfollowing; toFollow
 * sends the request and then updates the view by id.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;
import android.content.Intent;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IMsgSysView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.NoticeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.StringBean;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.community.CommentDetailAct;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.widget.dialog.common.DialogHelper;
import com.dalnotra.kotlin.widget.dialog.common.OnOptionListener;

import java.util.List;

public class MsgSysPre extends BasePresenter<IMsgSysView> {

    private final Activity act;
    private final NetControl.TaskListener listener;
    private final CommunityModel model = new CommunityModel();
    /**
     * Offset of the next page. It is reset to 0 on refresh and grows by 10 for each page that is
     * not empty.
     */
    private int offset = 0;

    public MsgSysPre(Activity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public void apiData(boolean isRefresh, boolean showLoading) {
        // Resetting here makes a refresh always request the first page, whatever has been loaded
        // before.
        if (isRefresh) offset = 0;
        model.getNotice(offset).subscribe(new NetObserver<NoticeBean>(listener, pre, showLoading) {
            @Override
            public void onComplete(NoticeBean data) {
                super.onComplete(data);
                if (data == null) return;
                if (data.getResult() == null) {
                    MsgSysPre.this.pre.get().finishMore(true);
                    return;
                }
                List<NoticeBean.ResultBean.ListBean> list = data.getResult().getList();
                // An empty list only counts as no data on a refresh. On load-more it falls to the
                // else branch: the offset still grows by 10, moreData gets the empty list, and
                // loading more ends because 0 < 10.
                if (list == null || (list.size() == 0 && isRefresh)) {
                    MsgSysPre.this.pre.get().finishMore(true);
                    MsgSysPre.this.pre.get().nullData();
                } else {
                    // Assumes a page size of 10. For example, after a refresh that returns 10
                    // items the offset is 10; a following page of 4 items sets it to 20 and ends
                    // loading more.
                    MsgSysPre.this.offset += 10;
                    if (isRefresh) MsgSysPre.this.pre.get().refreshData(data.getResult().getList());
                    else MsgSysPre.this.pre.get().moreData(list);
                    // A short page is taken as the last one, so no further load-more is offered.
                    if (list.size() < 10) {
                        MsgSysPre.this.pre.get().finishMore(true);
                    }
                }
            }
        });
    }


    public void toCommentDetailAct(NoticeBean.ResultBean.ListBean bean) {
        // Splits the reply URL at "?". With no "?", the result has one element and id stays the
        // notice's own id. With a query, the id comes from the "id" value that getURlParams
        // returns for params[1].
        String[] params = bean.getReply_url().split("\\?");
        String id = bean.getId() + "";
        if (params != null && params.length >= 2) {
            id = KYStringUtils.getURlParams(params[1]).get("id");
        }
        Intent intent = new Intent(act, CommentDetailAct.class);
        intent.putExtra("title", "评论详情");
        intent.putExtra("replyId", id);
        // The topic id goes under "id", and the reply id chosen above goes under "replyId".
        intent.putExtra("id", bean.getTopic().getId());
        ToActUtils.toResultAct(act, intent);
    }

    /**
     * isFollow means the user is followed now. Unfollowing needs a tap on the dialog's right
     * button, while following goes straight to toFollow.
     */
    public void dynamicFollow(String id, String userId, boolean isFollow) {
        if (isFollow) {
            DialogHelper.INSTANCE.showIosDoubleButtonDialog(act, "确定要取消关注？", "", "取消", "确定",
                    new OnOptionListener() {
                        @Override
                        public void onRight() {
                            toFollow(id, userId, isFollow);
                        }

                        @Override
                        public void onLeft() {
                        }
                    });
        } else {
            toFollow(id, userId, isFollow);
        }
    }

    private void toFollow(String id, String userId, boolean isFollow) {
        // "unstar" is sent when the user is followed now, and "star" when not.
        model.userFollow(userId, isFollow ? "unstar" : "star").subscribe(new NetObserver<StringBean>(listener) {
            @Override
            public void onComplete(StringBean data) {
                super.onComplete(data);
                // On success the view switches that item's follow state by id; otherwise a short
                // failure toast is shown.
                if (data.isSuc()) {
                    if (isFollow) MsgSysPre.this.pre.get().unFollowUI(id);
                    else MsgSysPre.this.pre.get().followUI(id);
                } else {
                    ToastUtils.showShort("操作失败");
                }
            }
        });
    }

}
