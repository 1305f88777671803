/*
 * Presenter for the detail page of a past question: getData loads the order info, stores its parts
 * in fields and hands the result to the view. setChatBody reads those fields to rebuild a list of
 * typed rows: the question, a system tip, replies with an optional date line, and a comment
 * prompt. getLayout maps each row type to an item layout. isConsultStatus survives across reloads,
 * so a change from waiting to answered posts one event.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.text.TextUtils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IChatHistoryDetailView;
import cc.velnomex.kymeditation.fennotra.model.ChatDetailModel;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderInfoBean;
import cc.velnomex.kymeditation.fennotra.model.body.ChatHistoryDetailBody;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.chat.ChatCommentAct;
import cc.velnomex.kymeditation.fennotra.view.activities.chat.ChatCommentDetailAct;

import com.dalnotra.kotlin.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatHistoryDetailPre extends BasePresenter<IChatHistoryDetailView.IDetailView> {
    private final CBaseAct act;
    private final NetControl.TaskListener taskListener;
    private final ChatDetailModel model;
    private final List<ChatHistoryDetailBody> bodys;  //显示的聊天内容
    private OrderInfoBean.ResultBean resultBean;
    private OrderInfoBean.ResultBean.UserBean user;
    private OrderInfoBean.ResultBean.MoonBean moon;
    private OrderInfoBean.ResultBean.OrderBean order;
    private List<OrderInfoBean.ResultBean.ConsultBean> consult;
    private OrderInfoBean.CommentBean comment;
    private boolean isConsultStatus = true; //为 false 时表示上次仍在等待回复，收到回复后需通知状态变化

    public ChatHistoryDetailPre(CBaseAct act, NetControl.TaskListener taskListener) {
        this.act = act;
        this.taskListener = taskListener;
        model = new ChatDetailModel();
        bodys = new ArrayList<>();
    }

    /**
     * showLoading is passed to the observer. A reply with a null result stores nothing and does
     * not call the view.
     */
    public void getData(String id,boolean showLoading) {
        model.getOrderData(id)
                .subscribe(new NetObserver<OrderInfoBean>(taskListener,showLoading) {
                    @Override
                    public void onComplete(OrderInfoBean orderInfoBean) {
                        super.onComplete(orderInfoBean);
                        resultBean = orderInfoBean.getResult();
                        if (resultBean != null) {
                            user = resultBean.getUser();
                            moon = resultBean.getMoon();
                            order = resultBean.getOrder();
                            consult = resultBean.getConsult();
                            comment = resultBean.getComment();
                            pre.get().getData(resultBean);
                        }
                    }
                });
    }

    /**
     * Reads user, order and consult stored by getData, so it needs a completed load. The list is
     * cleared first so repeated calls don't duplicate rows.
     */
    public void setChatBody() {
        bodys.clear();
        //请求内容
        ChatHistoryDetailBody body = new ChatHistoryDetailBody();
        body.setAvatar(getStr(user.getAvatar()));
        body.setPicture_frame(getStr(user.getPicture_frame()));
        body.setVip(user.getVip());
        String demand = getStr(order.getDemand());
        // The bullet prefix is added only when there is demand text.
        if (!TextUtils.isEmpty(demand)) demand = "• " + demand;
        body.setDemand(demand);
        // Type 8 uses the reply layout in getLayout; the first consult entry is the question text.
        body.setType(8);
        if (consult != null && consult.size() > 0)
            body.setContent(getStr(consult.get(0).getContent())); //请求内容详情
        bodys.add(body);
        //系统提示
        ChatHistoryDetailBody sysTip = new ChatHistoryDetailBody();
        sysTip.setSysAvatar(R.mipmap.moon);
        // A zero dot selects the 48-hour wait text; any other value selects the 24-hour text.
        sysTip.setContent(getStr(order.getDot() == 0 ? "信息发送成功，月食君会在48小时内回复你哦，这期间可以先在月食里逛逛，有更多新鲜功能等你发掘" : "信息发送成功，月食君会在24小时内回复你哦，这期间可以先在月食里逛逛，有更多新鲜功能等你发掘"));
        sysTip.setType(1);
        bodys.add(sysTip);
        //是月食君回复内容
        if (order.getConsult_status() != 1) {
            // For example, a load with status 1 sets the flag false; a later load with status 2
            // posts ToConsultStatus once and resets the flag; further loads post nothing.
            if (!isConsultStatus) {
                EventBus.getDefault().post(new Event.ToConsultStatus("" + order.getId()));
                isConsultStatus = true;
            }
            //月食君的回复
            for (int i = 0, size = consult.size(); i < size; i++) {
                OrderInfoBean.ResultBean.ConsultBean replyBean = consult.get(i);
                if (replyBean.getReply() != 0) {
                    // A date line is added only before the entry at index 1, and only when that
                    // entry is a reply.
                    if (i == 1) {
                        ChatHistoryDetailBody dateLine = new ChatHistoryDetailBody();
                        // create_time is in seconds; appending three zeros turns it into
                        // milliseconds, so 1700000000 becomes 1700000000000.
                        dateLine.setContent(TimeUtils.getTimeSpanByNow(Long.parseLong(replyBean.getCreate_time() + "000"), "yyyy年MM月dd日 HH:mm"));
                        dateLine.setType(3);
                        bodys.add(dateLine);
                    }
                    ChatHistoryDetailBody yueshijun = new ChatHistoryDetailBody();
                    yueshijun.setSysAvatar(R.mipmap.yueshijun);
                    String content = getStr(replyBean.getContent());
                    List<String> list = replyBean.getImages();
                    // Text wins over images; without text only the first image is shown, and with
                    // neither no row is added.
                    if (!TextUtils.isEmpty(content)) { //回复文字
                        yueshijun.setContent(content);
                        yueshijun.setType(1);
                        bodys.add(yueshijun);
                    } else if (list != null && list.size() > 0) { //回复图片
                        yueshijun.setImage(list.get(0));
                        yueshijun.setType(10);
                        bodys.add(yueshijun);
                    }
                }
            }
            //评价
            ChatHistoryDetailBody commentNav = new ChatHistoryDetailBody();
            commentNav.setSysAvatar(R.mipmap.moon);
            commentNav.setDemand("来对月食君的回复做个评价吧，你的反馈对我们很重要。会有工作人员查看跟进你的评价哦~");
            // With no order the prompt gets no button text; status 0 means not yet commented.
            if (order != null) {
                if (order.getComment_status() == 0)
                    commentNav.setContent("点击评价");
                else commentNav.setContent("查看评价");
            }
            commentNav.setType(9);
            bodys.add(commentNav);
        } else {
            isConsultStatus = false;
        }
        pre.get().getBody(bodys);
    }

    /**
     * Both null and empty become "", so the row setters never get null from here.
     */
    private String getStr(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * Not yet commented opens the comment form with the order id; otherwise it opens the comment
     * detail by the comment's id.
     */
    public void toCommentAct() {
        if (order == null) return;
        if (order.getComment_status() == 0)
            ToActUtils.toAct(act, ChatCommentAct.class, order.getId() + "");
        else ToActUtils.toAct(act, ChatCommentDetailAct.class, comment.getId());
    }

    /**
     * Types 3, 8, 9 and 10 get their own layouts; every other type, including 1, uses the text
     * layout.
     */
    public int getLayout(int type) {
        int layout = R.layout.item_chat_txt;
        switch (type) {
            case 3:
                layout = R.layout.item_chat_date;
                break;
            case 8:
                layout = R.layout.item_chat_reply_chat;
                break;
            case 9:
                layout = R.layout.item_chat_click;
                break;
            case 10:
                layout = R.layout.item_chat_image;
                break;
            default:
                break;
        }
        return layout;
    }

}
