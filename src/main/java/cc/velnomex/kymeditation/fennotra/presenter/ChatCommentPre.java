/*
 * Submits a consult order evaluation and, once the server call completes, updates the locally
 * stored chat history and notifies the rest of the app. postData first checks the body's own
 * validity and stops with a toast if that fails. On completion it marks the order's chat message
 * as rated, inserts a comment message after it, posts events for the chat, the order list and the
 * Flutter side, then opens the success screen and closes the current activity.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.content.Intent;
import android.text.TextUtils;

import cc.velnomex.ky.flutter.FlutterNotification;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IChatCommentView;
import cc.velnomex.kymeditation.fennotra.model.ChatEvaluationModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.body.ChatBody;
import cc.velnomex.kymeditation.fennotra.model.body.ConsultCommentBody;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.chat.ChatCommentSuccessAct;
import cc.velnomex.kymeditation.utils.ChatBodyUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatCommentPre extends BasePresenter<IChatCommentView>{

    private final ChatEvaluationModel model = new ChatEvaluationModel();
    private final CBaseAct act;
    private final NetControl.TaskListener listener;

    public ChatCommentPre(CBaseAct act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public void postData(ConsultCommentBody body,String showDemandStr){
        // Nothing is sent unless the body judges every rating item filled in; the toast asks the
        // user to rate each option or write their thoughts.
        if (!body.isJudgeSuccess()){//评分失败
            ToastUtils.showShort("请评价每个选项或说出你的想法");
            return;
        }
        model.postConsultCommentData(body).subscribe(new NetObserver<BaseBean>(listener) {
            @Override
            public void onComplete(BaseBean data) {
                super.onComplete(data);
                List<ChatBody> chatHistory = CUtils.getChatHistory();
                String id = body.getOrder_id();
                ChatBodyUtils bodyUtils = new ChatBodyUtils();

                EventBus.getDefault().post(new Event.SetH5FocusableEvent());// h5 获取焦点

                if (chatHistory != null) {
                    int len = chatHistory.size();
                    for (int i = 0; i < len; i++) {
                        ChatBody chatBody = chatHistory.get(i);
                        // Only the first message with a matching order id is changed, and the
                        // break also ends the loop before it reaches the message just inserted.
                        // With a match at index 3, the comment goes in at 4 and the event carries
                        // 3.
                        if (TextUtils.equals(id, chatBody.getOrderId())) {
                            chatBody.setStatus( showDemandStr );//改变订单状态
                            chatBody.setDemand( "查看评价" );
                            chatHistory.add(i + 1, bodyUtils.commentChat( showDemandStr ));
                            // History is saved before CommentSuccessEvent is posted, so the stored
                            // list already holds the change when the event goes out.
                            CUtils.saveChatHistory(chatHistory);
                            EventBus.getDefault().post(new Event.CommentSuccessEvent( i ));
                            break;
                        }
                    }
                }

                FlutterNotification.INSTANCE.postToFlutter("refreshOrderList","");
                EventBus.getDefault().post(new com.dalnotra.kotlin.commom.eventbus.Event.OrderEvaluated());//刷新咨询订单页面状态
                EventBus.getDefault().post(new Event.EvaluationSuccess(body.getOrder_id() ));//刷新订单聊天页面状态

                Intent intent = new Intent();
                intent.setClass(act, ChatCommentSuccessAct.class);//跳转成功页面
                intent.putExtra("id", body.getOrder_id());
                intent.putExtra("score", body.getScore());
                ToActUtils.toAct(act, intent);

                // Finishing after the launch removes the evaluation screen from the back stack.
                act.finish();

            }
        });
    }


}
