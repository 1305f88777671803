/*
 * Supplies data for a help room's settings screen. initData stores the room id, and apiData and
 * userData fetch the room detail and user list from MatchModel. getChatRoomInfo asks the RongIM
 * client for the chat room's members and reports each member's join time. initData must run before
 * the two MatchModel requests. Join times go into the shared users map, which every
 * getChatRoomInfo call clears and refills and which is handed to the view as the same instance.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import androidx.appcompat.app.AppCompatActivity;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IHelpSettingView;
import cc.velnomex.kymeditation.fennotra.model.MatchModel;
import cc.velnomex.kymeditation.fennotra.model.bean.HosDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HosUserBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import com.dalnotra.kotlin.utils.JLog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.ChatRoomMemberInfo;

import java.util.HashMap;
import java.util.List;

public class HelpSettingPre extends BasePresenter<IHelpSettingView> {

    private AppCompatActivity act;
    private MatchModel model;
    private NetControl.TaskListener listener;
    private String id;
    /**
     * Maps member user id to join time; a repeated user id keeps the last join time seen.
     */
    private HashMap<String, Long> users = new HashMap<>();

    public HelpSettingPre(AppCompatActivity act, NetControl.TaskListener listener) {
        this.model = new MatchModel();
        this.act = act;
        this.listener = listener;
    }

    /**
     * 初始化数据
     * @param id 帮帮房间id
     */
    public void initData(String id) {
        this.id = id;
    }

    /**
     * 请求数据
     * @param showDialog 是否显示loading
     */
    public void apiData(boolean showDialog) {
        model.hosDetail(id).subscribe(new NetObserver<HosDetailBean>(listener, pre, showDialog) {
            @Override
            public void onComplete(HosDetailBean value) {
                super.onComplete(value);
                if (value == null) return;
                HosDetailBean.ResultBean bean = value.getResult();
                if (bean != null) {
                    HelpSettingPre.this.pre.get().setUI(bean);
                }
            }
        });
    }

    /**
     * 用户列表
     */
    public void userData() {
        // Unlike apiData, this request never shows a loading dialog.
        model.hosUsers(id).subscribe(new NetObserver<HosUserBean>(listener, pre, false) {

            @Override
            public void onComplete(HosUserBean value) {
                super.onComplete(value);
                if (value == null) return;
                // The list is passed on as is, even when null; only a null response is skipped,
                // and getResult() must be non-null.
                List<HosUserBean.ResultBean.ListBean> list = value.getResult().getList();
                HelpSettingPre.this.pre.get().setUserList(list);
            }
        });
    }

    /**
     * 成员列表
     */
    public void getChatRoomInfo(String roomId, int count) {
        // 聊天室成员列表
        RongIMClient.getInstance().getChatRoomInfo(roomId, count, ChatRoomInfo.ChatRoomMemberOrder.RC_CHAT_ROOM_MEMBER_DESC,
                new RongIMClient.ResultCallback<ChatRoomInfo>() {

                    // The count argument and the descending member order go straight to the
                    // client. On success the members are walked through an Observable composed
                    // with CUtils.schedulersTransformer.
                    @Override
                    public void onSuccess(ChatRoomInfo chatRoomInfo) {
                        // 获取参与时间
                        Observable.fromIterable(chatRoomInfo.getMemberInfo())
                                .compose(CUtils.schedulersTransformer)
                                .subscribe(new Observer<ChatRoomMemberInfo>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // Clearing on subscribe drops join times from any earlier
                                        // call, so the map holds only the latest member list.
                                        users.clear();
                                    }

                                    @Override
                                    public void onNext(ChatRoomMemberInfo info) {
                                        users.put(info.getUserId(), info.getJoinTime());
                                    }

                                    // Errors while walking the members are ignored, and getUsers
                                    // is then not called.
                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onComplete() {
                                        // The view receives the users field itself, so the next
                                        // call clears what it was given.
                                        pre.get().getUsers(users);
                                    }
                                });
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // A failed member query is only logged; the view is not told.
                        JLog.d(errorCode.getMessage());
                    }
                });
    }

    public ColorMatrixColorFilter toGrayImage() {
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 removes all colour, so anything drawn with this filter appears grayscale.
        // Each call builds a new filter and touches no other state.
        cm.setSaturation(0);
        return new ColorMatrixColorFilter(cm);
    }
}
