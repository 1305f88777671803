/*
 * Runs a scripted consultation chat by adding ChatBody rows (date rows, question cards, replies,
 * prompts) to one shared list that the view renders. Each addition is also saved locally. getData
 * loads the tips, the question lists and the user flags, then either opens the agreement page or
 * calls initAdapter. initAdapter shows the waiting text for a pending order or adds a question
 * card. Taps go through yes, no, nextQuestion, againQuestion and the question-row click handler,
 * and most of these use isNoLastItem so that only the newest card reacts. Methods that read
 * userBean or the tips depend on getData having completed first.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IChatView;
import cc.velnomex.kymeditation.fennotra.model.ChatDetailModel;
import cc.velnomex.kymeditation.fennotra.model.ChatListModel;
import cc.velnomex.kymeditation.fennotra.model.bean.ConsultInfoBean;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderInfoBean;
import cc.velnomex.kymeditation.fennotra.model.body.ChatBody;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.router.RouterActivity;
import cc.velnomex.kymeditation.fennotra.view.activities.ConsumerArchivesAct;
import cc.velnomex.kymeditation.fennotra.view.activities.WebAgreeAct;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.utils.ChatBodyUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.TimeUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChatListPresenter extends BasePresenter<IChatView.IChatListView> {
    private final ChatListModel model = new ChatListModel();
    private final ChatDetailModel modelOrderDetail = new ChatDetailModel();
    private List<ChatBody> chatBodies = new ArrayList<>();
    private List<ConsultInfoBean.ResultBean.QuestionBean> questionBeans;
    private List<ConsultInfoBean.ResultBean.QuestionSecondBean> questionSecondBeans;
    private ConsultInfoBean.ResultBean.UserBean userBean;
    private final ChatBodyUtils bodyUtils = new ChatBodyUtils();
    /**
     * Index into questionBeans for the current yes/no question. no() increases it, and it goes
     * back to 0 after the answer at index 2 or when the user asks again, so it stays in the range
     * 0..2.
     */
    private int question = 0;
    private String agreement_tip, archives_tip, order_create_tip, recommend_tip;
    private final RouterActivity act;
    private final NetControl.TaskListener listener;
    /**
     * Stays true unless setData received a non-empty list; initAdapter uses it to choose between
     * fetching the order detail and adding the waiting text directly.
     */
    private boolean isDataNull = true;
    private OrderInfoBean.ResultBean.OrderBean order;
    /**
     * posLast is the row index last highlighted in a question list; dot chooses between the
     * 48-hour waiting text (0) and the 24-hour text (any other value).
     */
    private int posLast, dot;

    public ChatListPresenter(RouterActivity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    /**
     * A null or empty list leaves the current list unchanged, which starts as an empty ArrayList,
     * and marks the data as missing; only a non-empty list replaces it.
     */
    public void setData(List<ChatBody> bodies) {
        isDataNull = true;
        if (bodies != null && bodies.size() > 0) {
            isDataNull = false;
            chatBodies = bodies;
        }
    }

    public List<ChatBody> getChatBodyData() {
        return chatBodies;
    }

    public void getData() {
        if (!CUtils.isLogin()) return;
        // The fields filled in this callback (questions, user flags and tips) are read later by
        // nearly every other method of this presenter.
        model.getConsultInfoData().subscribe(new NetObserver<ConsultInfoBean>(listener) {
            @Override
            public void onComplete(ConsultInfoBean baseBean) {
                super.onComplete(baseBean);
                ConsultInfoBean.ResultBean resultBean = baseBean.getResult();
                questionBeans = resultBean.getQuestion();
                questionSecondBeans = resultBean.getQuestion_second();
                userBean = resultBean.getUser();
                agreement_tip = resultBean.getAgreement_tip();
                archives_tip = resultBean.getArchives_tip();
                recommend_tip = resultBean.getRecommend_tip();
                order_create_tip = resultBean.getOrder_create_tip();

                // addBody does nothing while the list is empty, so this first date row is what
                // lets every later addBody call append anything.
                if (chatBodies != null && chatBodies.size() == 0)//说明从未聊天，需添加时间
                    addTime();

                // Without agreement, only the web notice page is opened and the list is refreshed;
                // initAdapter is not called from this branch.
                if (!userBean.isAgreement()) {
                    ToActUtils.toWebAct(act, WebAgreeAct.class, NetApi.EXAM_CHAT_NOTICE);
                    pre.get().refreshAdapter();
                } else
                    initAdapter();
            }
        });
    }

    public void initAdapter() {
        // With order_status 2 a question card is never added. Instead, the fetched order detail or
        // the waiting text ends the chat.
        if (userBean.getOrder_status() == 2) {
            if (isDataNull)//本地没数据，请求详情接口，得出咨询内容
                getOrderDetail(userBean.getOrder_id() + "");
            else//本地有数据，直接进入待回复界面
                waitBody();
        } else {
            // lastI is the row count, so lastI - 1 is the newest row.
            int lastI = chatBodies.size();
            // 最后一条是“继续”或“重新提问”时不再追加问题
            if (chatBodies != null && lastI > 0 && (chatBodies.get(lastI - 1).getType() == 4
                    || chatBodies.get(lastI - 1).getType() == 13)) {

            } else
                initQuestion();
        }

        pre.get().refreshAdapter();
    }

    public void initQuestion() {
        // First-time users get the card built by chooseQuestionFst and others the one from
        // chooseQuestion, both from questionSecondBeans, which initQuestionUI may have replaced.
        if (userBean.isIs_first_in())
            addBody(bodyUtils.chooseQuestionFst(questionSecondBeans));
        else
            addBody(bodyUtils.chooseQuestion(questionSecondBeans));

        pre.get().refreshAdapter();
    }

    /**
     * Marks the card as answered "no" (2). Example: with question 0 the index becomes 1 and
     * initAdapter adds the next card; with question 2 the series ends in the archive prompt or the
     * "enter" prompt.
     */
    public void no(BaseRecyclerAdapter<ChatBody> adapter, ChatBody body) {
        if (isNoLastItem(adapter, body)) return;
        body.setSelected(2);
        adapter.notifyItemChanged(body.getPos());
        if (question == 2) {//已问到第三题了，不需要咨询师回复
            question = 0;
            addBody(bodyUtils.typeReplayTxt("否"));
            if (!userBean.isHas_archive()) {//没有档案去创建档案
                createArchives();
                pre.get().refreshAdapter();
                // The archive prompt is added and the list refreshed first; after a 100 ms timer
                // run through CUtils.schedulersTransformer the archives screen opens.
                Observable.timer(100, TimeUnit.MILLISECONDS).compose(CUtils.schedulersTransformer)
                        .subscribe(tick -> ToActUtils.toAct(act, ConsumerArchivesAct.class));
            } else {//说明已经创建了档案
                intoChat();
                pre.get().refreshAdapter();
            }
        } else {
            question++;
            addBody(bodyUtils.typeReplayTxt("否"));
            initAdapter();
        }
    }

    public void createArchives() {
        // Type 6 row, which getLayout renders with the clickable item layout.
        addBody(bodyUtils.typeArchives(archives_tip, "填写个人档案", 6));
    }

    public boolean isHasArchive() {
        return userBean.isHas_archive();
    }

    /**
     * Marks the card as answered "yes" (1), then adds the reply, the tip for the current question
     * index and an ask-again card; question is not changed here.
     */
    public void yes(BaseRecyclerAdapter<ChatBody> adapter, ChatBody body) {
        if (isNoLastItem(adapter, body)) return;
        body.setSelected(1);
        adapter.notifyItemChanged(body.getPos());
        addBody(bodyUtils.typeReplayTxt("是"));
        addBody(bodyUtils.typeTxt(questionBeans.get(question).getTip(), "moon"));
        addBody(bodyUtils.typeAgainQuestion());//重新问一次
        pre.get().refreshAdapter();
    }

    /**
     * Resets the counter so the next series of questions starts again from the first question.
     */
    public void againQuestion(BaseRecyclerAdapter<ChatBody> adapter, ChatBody body) {
        if (isNoLastItem(adapter, body)) return;
        question = 0;
        initQuestion();
    }

    /**
     * position is the row of the archive prompt, which is marked as filled; the first visit
     * continues to the introduction and later visits get the type 7 "enter" prompt.
     */
    public void archivesCreateSuccess(int position) {
        chatBodies.get(position).setDemand("已填写");
        addBody(bodyUtils.typeReplayTxt("已提供"));
        if (userBean.isIs_first_in())//第一次进入聊天
            introduction();//开始介绍
        else//已经创建好了档案
            addBody(bodyUtils.typeArchives("你的个人档案已经建立成功啦~" + order_create_tip, "进入", 7));
        pre.get().refreshAdapter();
    }

    /**
     * 介绍
     */
    public void introduction() {
        // The preference key includes the user id, so each account keeps its own record of having
        // seen the introduction.
        if (SPreferencesUtils.getBoolean(Params.IS_INTRODUCTION + CUtils.getUser().getId(), false)) {//已经了解过了
            intoChat();
            pre.get().refreshAdapter();
        } else {//未了解，需显示介绍面板
            // Type 16 row; IntroductionReplay adds the user's answer to it.
            addBody(bodyUtils.typeArchives(recommend_tip, "我了解了", 16));
        }
    }

    public void mianZeReplay() {
        addBody(bodyUtils.typeReplayTxt("我已阅读并同意"));
    }

    /**
     * Without an archive the archive prompt comes first; otherwise the introduction or the "enter"
     * prompt follows directly.
     */
    public void agree() {
        if (!isHasArchive()) {
            createArchives();
        } else {
            introduction();
        }
        pre.get().refreshAdapter();
    }

    /**
     * 介绍内容点击了解之后
     */
    public void IntroductionReplay() {
        addBody(bodyUtils.typeReplayTxt("我了解了"));
    }

    public void intoChat() {
        addBody(bodyUtils.typeArchives(order_create_tip, "进入", 7));
    }

    /**
     * 购买成功
     */
    public void orderBuySuccess(String demand, String orderId, int dot) {
        this.dot = dot;
        int lastI = chatBodies.size() - 1;
        chatBodies.get(lastI).setDemand("已填写");
        addBody(bodyUtils.typeReplyChat(demand, orderId));
        waitBody();
        pre.get().refreshAdapter();
    }

    public void waitBody() {
        // dot comes from orderBuySuccess and stays 0 until that is called, so the 48-hour text is
        // the default.
        String replyBody = dot == 0 ? "信息发送成功，月食君会在48小时内回复你哦，这期间可以先在月食里逛逛，有更多新鲜功能等你发掘" : "信息发送成功，月食君会在24小时内回复你哦，这期间可以先在月食里逛逛，有更多新鲜功能等你发掘";
        addBody(bodyUtils.typeTxtWait(replyBody));
    }

    //订单回复内容
    public void reply(Event.ChatReplyEvent event) {
        // Replaces the whole list with the saved history and hands it to the view.
        chatBodies = CUtils.getChatHistory();
        pre.get().setBody(chatBodies);
        pre.get().refreshAdapter();
    }

    //回复评论是否满意
    public void comment(int position) {
        // Reloads the history, rebinds the rows at position and position + 1, and scrolls to the
        // end when position + 1 is the second-to-last index; e.g. size 10 with position 7 gives 8
        // == 8, so toBottom(10) runs.
        chatBodies = CUtils.getChatHistory();
        if (chatBodies == null) return;
        int lastI = chatBodies.size();
        if (lastI > position) {
            pre.get().setBody(chatBodies);
            pre.get().notifyItemChanged(position);
            pre.get().notifyItemChanged(position + 1);
            if (lastI - 2 == position + 1)
                pre.get().toBottom(lastI);
        }
    }

    /**
     * Clearing is_first_in makes later initQuestion calls use chooseQuestion instead of the
     * first-time variant.
     */
    public void nextQuestion(BaseRecyclerAdapter<ChatBody> adapter, ChatBody body) {
        if (isNoLastItem(adapter, body)) return;
        body.setSelected(1);
        userBean.setIs_first_in(false);//已问过第一次之后回答为一次
        addBody(bodyUtils.typeReplayTxt("继续"));
        addBody(bodyUtils.chooseQuestion(questionSecondBeans));
        pre.get().refreshAdapter();
    }

    public void saveChatBody(List<ChatBody> bodies) {
        CUtils.saveChatHistory(bodies);
    }

    /**
     * True when body is not the newest row. Example: 5 rows and pos 3 give 4 != 3, so the tap is
     * ignored.
     */
    public boolean isNoLastItem(BaseRecyclerAdapter<ChatBody> adapter, ChatBody body) {
        return adapter.getList().size() - 1 != body.getPos();
    }

    private void addTime() {
        chatBodies.add(bodyUtils.typeDate(0));
    }

    /**
     * Skips the body when the list is empty, when its content equals the newest row's content, or
     * when the newest row is the waiting text. After the waiting text, no other body can be
     * appended through this method.
     */
    private void addBody(ChatBody body) {
        if (!CollectionUtil.isEmpty(chatBodies)) {
            int lastI = chatBodies.size() - 1;
            String lasBody = chatBodies.get(lastI).getContent();
            if (TextUtils.isEmpty(lasBody))
                lasBody = "";
            // lastI is at least 0 here, because the list is known to be non-empty.
            if (lastI >= 0 && (TextUtils.equals(body.getContent(), lasBody)
                    || lasBody.contains("信息发送成功，月食君会在")))
                return;//防止重复添加
            body.setTime(System.currentTimeMillis());
            // Walks back over type 3 date rows to the newest real message, without looking at
            // index 0. Example: rows [date, msgA, date] give lastI 2 and then 1, and msgA is 5
            // minutes old, so a date row is added before the body.
            while (lastI > 0) {//跳过末尾的时间条，与上一条消息相隔超过两分钟时添加时间
                ChatBody last = chatBodies.get(lastI);
                if (last.getType() == 3)
                    lastI--;
                else {
                    if (TimeUtils.getMinutes(last.getTime(), body.getTime()) > 2)//与上一条信息时间差不超过两分钟，不添加时间
                        addTime();
                    break;
                }
            }
            chatBodies.add(body);//本地添加内容同时需保存本地

            // The whole list is saved again after each addition, so the local history matches what
            // is shown.
            saveChatBody(chatBodies);
        }
    }

    /**
     * Only the selected state of the two option views changes here; the answer itself is recorded
     * by yes() or no().
     */
    public void clickYes(BaseViewHolder holder) {
        holder.get(R.id.tvYes).setSelected(true);
        holder.get(R.id.tvNo).setSelected(false);
    }

    public void clickNo(BaseViewHolder holder) {
        holder.get(R.id.tvYes).setSelected(false);
        holder.get(R.id.tvNo).setSelected(true);
    }

    /**
     * Missing order or consult data gives empty strings; the reply row is followed by the waiting
     * text.
     */
    private void getOrderDetail(String orderId) {
        modelOrderDetail.getOrderData(orderId).subscribe(new NetObserver<OrderInfoBean>(listener) {
            @Override
            public void onComplete(OrderInfoBean baseBean) {
                super.onComplete(baseBean);
                OrderInfoBean.ResultBean resultBean = baseBean.getResult();
                order = resultBean.getOrder();
                List<OrderInfoBean.ResultBean.ConsultBean> contentBeans = resultBean.getConsult();
                String demand = order != null ? order.getDemand() : "";
                String content = contentBeans != null && contentBeans.size() > 0 ? contentBeans.get(0).getContent() : "";
                addBody(bodyUtils.typeReplyChat(demand, content));
                waitBody();
                pre.get().refreshAdapter();
            }
        });
    }

    /**
     * Rebuilds one view row per second-level question of body. It also replaces the presenter's
     * questionSecondBeans with this body's list, which later cards then use.
     */
    public void initQuestionUI(LinearLayout llContainer, int seledP, ChatBody body) {
        List<ConsultInfoBean.ResultBean.QuestionSecondBean> secondBeans = body.getQuestionSecondBeans();
        questionSecondBeans = secondBeans;
        if (secondBeans == null || secondBeans.size() == 0) return;
        Context context = llContainer.getContext();
        llContainer.removeAllViews();
        for (int i = 0, size = questionSecondBeans.size();
             i < size; i++) {
            ConsultInfoBean.ResultBean.QuestionSecondBean questionBean = questionSecondBeans.get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_item_chat_question, null);
            llContainer.addView(view);
            LinearLayout llChoose = view.findViewById(R.id.llChoose);
            // The row index is stored as a String tag, and the click handler reads it back to find
            // the chosen question.
            llChoose.setTag(i + "");
            AppCompatImageView ivChoose = view.findViewById(R.id.ivChoose);
            if (seledP == i) {
                posLast = i;
                ImageLoader.load(context, R.mipmap.seled, ivChoose);
            } else
                ImageLoader.load(context, R.mipmap.sel, ivChoose);
            TextView tvQuestion = view.findViewById(R.id.tvQuestion);
            tvQuestion.setText(questionBean.getTitle());
            llChoose.setOnClickListener(v -> {
                // A card that already has a choice (anything other than -1) ignores further taps
                // and only records the click.
                if (body.getSelected() != -1) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                UMUtils.onEvent(act, UMParams.v1_clk_counseling_questions);

                int pos = Integer.valueOf("" + v.getTag());
                // posLast is one presenter-wide field, so the row it points to is the one most
                // recently marked selected or tapped in any list.
                View lastRow = llContainer.getChildAt(posLast);
                if (lastRow != null) {
                    ImageView ivChoosed = (ImageView) lastRow.findViewById(R.id.ivChoose);
                    ImageLoader.load(context, R.mipmap.sel, ivChoosed);
                }
                ImageView ivChoose2 = v.findViewById(R.id.ivChoose);
                ImageLoader.load(context, R.mipmap.seled, ivChoose2);

                // Recording the choice on the body locks this card against further taps.
                body.setSelected(pos);
                ConsultInfoBean.ResultBean.QuestionSecondBean questionSecondBean = secondBeans.get(pos);
                String txt = questionSecondBean.getTitle();
                // Tag 2 ends the questions. First-time users who agreed before continue through
                // agree(), first-time users who have not agreed get the type 15 agreement prompt,
                // and returning users get the "enter" prompt. Other tags show the tip and an
                // ask-again card.
                if (questionSecondBean.getTag() == 2) {//不需要回复
                    addBody(bodyUtils.typeReplayTxt(txt));
                    if (userBean.isIs_first_in()) {//第一次进来
                        if (SPreferencesUtils.getBoolean(Params.IS_AGREE + CUtils.getUser().getId(), false)) {//同意了
                            agree();
                        } else//重新加上需要同意样式
                            addBody(bodyUtils.typeArchives(agreement_tip, "我已阅读并同意", 15));
                    } else {//已不是第一次进来
                        intoChat();
                    }
                } else {
                    addBody(bodyUtils.typeReplayTxt(txt));
                    addBody(bodyUtils.typeTxt(questionSecondBean.getTip(), "moon"));
                    addBody(bodyUtils.typeAgainQuestion());//重新问一次
                }

                pre.get().refreshAdapter();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Types 6, 7, 9, 15 and 16 share the clickable row layout, and any type not listed falls back
     * to the plain text layout.
     */
    public int getLayout(int type) {
        int layout;
        switch (type) {
            case 3:
                layout = R.layout.item_chat_date;
                break;
            case 11:
                layout = R.layout.item_chat_comment;
                break;
            case 2:
                layout = R.layout.item_chat_txt_y_n_choose;
                break;
            case 5:
                layout = R.layout.item_chat_reply_txt;
                break;
            case 4:
                layout = R.layout.item_chat_txt_continue;
                break;
            case 10:
                layout = R.layout.item_chat_image;
                break;
            case 6:
            case 7:
            case 9:
            case 15:
            case 16:
                layout = R.layout.item_chat_click;
                break;
            case 8:
                layout = R.layout.item_chat_reply_chat;
                break;
            case 13:
                layout = R.layout.item_question_again;
                break;
            case 12:
                layout = R.layout.item_chat_question;
                break;
            default:
                layout = R.layout.item_chat_txt;
                break;
        }
        return layout;
    }
}
