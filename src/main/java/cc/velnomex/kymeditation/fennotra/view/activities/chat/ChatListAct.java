/*
 * Shows a chat conversation as a RecyclerView of ChatBody rows, where the presenter picks each
 * row's layout from the item's numeric type. loadData gives the presenter CUtils.getChatHistory(),
 * fills the adapter and jumps to the last row. Row clicks pass work to ChatListPresenter, which
 * calls back through the IChatListView methods (notifyItemChanged, refreshAdapter, toBottom,
 * setBody) to update the list. Event bus handlers run on the main thread and forward archive,
 * order, reply, comment and agreement events to the presenter, each one filtered by a tag.
 * adapterCount holds the list size from the last refresh, so a later refresh redraws only from the
 * old last row onward.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.chat;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.IChatView;
import cc.velnomex.kymeditation.fennotra.model.body.ChatBody;
import cc.velnomex.kymeditation.fennotra.presenter.ChatListPresenter;
import cc.velnomex.kymeditation.fennotra.utils.AntiShake;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.ConsumerArchivesAct;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.TimeUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.noober.background.view.BLLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatListAct extends CBaseAct<IChatView.IChatListView, ChatListPresenter>
        implements IChatView.IChatListView {

    @BindView(R.id.rv)
    WrapRecyclerView wrv;
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Holds the ChatBody rows; the presenter receives it in several calls (isNoLastItem,
     * nextQuestion, yes, no, againQuestion) and uses it to read or change rows.
     */
    private BaseRecyclerAdapter<ChatBody> adapter;
    /**
     * One instance is shared by every row click handler, so each click goes through the same
     * CUtils.isShake check.
     */
    private AntiShake shake;
    /**
     * List size as of the last loadData or refreshAdapter; refreshAdapter compares it with the
     * current size to find appended rows.
     */
    private int adapterCount = 0;

    @Override
    protected int bindLayout() {
        return R.layout.act_chat;
    }

    @Override
    protected void initView() {
        traToolbarWhiteTxt("聊愈");
        showLeftIcon();
        wrv.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        shake = new AntiShake();
        ImageLoader.load(cxt, R.mipmap.chat_bg, bg);
        // Once CUtils reports a bar height, the container gets the status bar height as top
        // padding and the reported height as bottom padding.
        CUtils.getBarHeight(act, new CUtils.Back() {
            @Override
            public void getHeight(int height) {
                super.getHeight(height);
                ll.setPadding(0, CUtils.getStatusBarHeight(cxt), 0, height);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        // The history must reach the presenter before getData, because getChatBodyData is read
        // right after and supplies the list shown.
        presnenter.setData(CUtils.getChatHistory());
        presnenter.getData();
        List<ChatBody> data = presnenter.getChatBodyData();
        // Recording the count here lets the first refreshAdapter call treat only rows added after
        // this point as new.
        adapterCount = data.size();
        adapter.replaceList(data);
        if (adapterCount > 0) {
            // Jumps straight to the last message, with no animation. An empty list is skipped
            // because index -1 is not valid.
            wrv.scrollToPosition(adapterCount - 1);
        }
    }

    @Override
    protected ChatListPresenter createPresenter() {
        return new ChatListPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<ChatBody>(this) {
            @Override
            public int getItemViewType(int position) {
                // The ChatBody type doubles as the view type, so the switch in onBindViewHolder
                // and presenter.getLayout must agree on the same numbers.
                return mList.get(position).getType();
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return presnenter.getLayout(viewType);
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int pos) {
                final int position = pos;
                final ChatBody body = mList.get(position);
                // Stores the row's current adapter index in the body, so presenter code that
                // receives only the body can find its row again.
                body.setPos(position);
                switch (body.getType()) {
                    // Each case below fills only the views of the layout chosen for that type. A
                    // type with no case is bound with nothing set.
                    case 12:
                        LinearLayout llQuestion = (LinearLayout) holder.get(R.id.llQuestion);
                        presnenter.initQuestionUI(llQuestion, body.getSelected(), body);
                        holder.setText(R.id.tvStr, body.getContent());
                        holder.setHeader(R.mipmap.moon, null);
                        break;
                    case 6:
                    case 15:
                    case 16:
                    case 7:
                        holder.setText(R.id.tvStr, body.getContent());
                        holder.setText(R.id.tvTypeStr, body.getDemand());
                        holder.setHeader(R.mipmap.moon, null);
                        holder.setBackgroundRes(R.id.point, R.drawable.oval_78849e);
                        holder.setTextColor(R.id.tvTypeStr,
                                ContextCompat.getColor(cxt, R.color.c78849E));
                        // isNoLastItem returning false switches the dot and label to the 7ABAC4
                        // colours. The click handler below acts only under that same false result,
                        // so the highlighted row is also the only one that responds.
                        if (!presnenter.isNoLastItem(adapter, body)) {//最后一项
                            holder.setBackgroundRes(R.id.point, R.drawable.oval_7abac4);
                            holder.setTextColor(R.id.tvTypeStr,
                                    ContextCompat.getColor(cxt, R.color.c7ABAC4));
                        }
                        holder.get(R.id.llTypeStr).setOnClickListener(v -> {
                            // Every click handler in this adapter first passes the view through
                            // CUtils.isShake; when it returns true the click is only tracked and
                            // then dropped.
                            if (CUtils.isShake(v, shake)) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            if (presnenter.isNoLastItem(adapter, body)) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            switch (body.getType()) {
                                case 6:
                                    ToActUtils.toAct(act, ConsumerArchivesAct.class);
                                    break;
                                case 15:
                                    // The agreement flag is keyed per user by appending the user
                                    // id, so one user's choice does not mark another user as
                                    // agreed.
                                    SPreferencesUtils.putBoolean(Params.IS_AGREE + CUtils.getUser().getId(), true);
                                    presnenter.mianZeReplay();
                                    presnenter.agree();
                                    break;
                                case 16:
                                    // Same per-user key pattern as the agreement flag;
                                    // refreshAdapter then redraws and scrolls to the rows the
                                    // presenter appended.
                                    SPreferencesUtils.putBoolean(Params.IS_INTRODUCTION + CUtils.getUser().getId(), true);
                                    presnenter.IntroductionReplay();
                                    presnenter.intoChat();
                                    refreshAdapter();
                                    break;
                                case 7:
                                    UMUtils.onEvent(act, UMParams.v1_clk_i_understand);
                                    ToActUtils.toAct(act, ChatQuestionAct.class);
                                    break;
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        break;
                    case 3:
                        holder.setText(R.id.tvDate,
                                TimeUtils.getTimeSpanByNow(body.getTime(), "yyyy年MM月dd日 HH:mm"));
                        break;
                    case 4:
                        holder.setText(R.id.tvStr, body.getContent());
                        holder.setHeader(R.mipmap.moon, null);
                        // The continue button shows as selected only when the body's selected
                        // value is 1; any other value clears it.
                        holder.get(R.id.tvContinue).setSelected(body.getSelected() == 1);
                        holder.get(R.id.tvContinue).setOnClickListener(v -> {
                            if (CUtils.isShake(v, shake)) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            presnenter.nextQuestion(adapter, body);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        break;
                    case 5:
                        holder.setText(R.id.tvStr, body.getContent());
                        holder.setHeader(body.getAvatar(), body.getVip(), body.getPicture_frame());
                        break;
                    case 1:
                        holder.setText(R.id.tvStr, body.getContent());
                        // The avatar is picked by an exact match on the string "moon"; any other
                        // value, null included, shows the yueshijun image.
                        if (TextUtils.equals(body.getSysAvatar(), "moon")) {
                            holder.setHeader(R.mipmap.moon, null);
                        } else {
                            holder.setHeader(R.mipmap.yueshijun, null);
                        }
                        break;
                    case 8:
                        holder.setText(R.id.tvStr, body.getDemand());
                        holder.setHeader(body.getAvatar(), body.getVip(), body.getPicture_frame());
                        String str = body.getContent();
                        holder.setText(R.id.tvReplyStr, str);
                        // An empty or null reply hides both the divider and the reply text, so a
                        // row without a reply takes no extra space.
                        if (TextUtils.isEmpty(str)) {
                            holder.setVisible(R.id.line, View.GONE);
                            holder.setVisible(R.id.tvReplyStr, View.GONE);
                        } else {
                            holder.setVisible(R.id.line, View.VISIBLE);
                            holder.setVisible(R.id.tvReplyStr, View.VISIBLE);
                        }
                        break;
                    case 9:
                        holder.setText(R.id.tvStr, body.getContent());
                        holder.setText(R.id.tvTypeStr, body.getDemand());
                        holder.setHeader(R.mipmap.moon, null);
                        holder.setBackgroundRes(R.id.point, R.drawable.oval_7abac4);
                        holder.setTextColor(R.id.tvTypeStr,
                                ContextCompat.getColor(cxt, R.color.c7ABAC4));

                        holder.get(R.id.llTypeStr).setOnClickListener(v -> {
                            if (CUtils.isShake(v, shake)) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            // A null or empty status opens the comment screen; any other status
                            // opens the comment detail screen. Both receive the order id.
                            if (TextUtils.isEmpty(body.getStatus())) {
                                //待评论
                                ToActUtils.toAct(act, ChatCommentAct.class, body.getOrderId());
                            } else {
                                //评论详情
                                ToActUtils.toAct(act, ChatCommentDetailAct.class, body.getOrderId());
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        break;
                    case 17:
                        holder.setText(R.id.tvStr, body.getContent());
                        holder.setHeader(R.mipmap.yueshijun, null);
                        break;
                    case 10:
                        holder.setHeader(R.mipmap.yueshijun, null);
                        BLLinearLayout llImage = (BLLinearLayout) holder.get(R.id.llImage);
                        String path = body.getImage();
                        // The path is stored as the view's tag, and the click handler captures the
                        // same path to open the picture viewer at index 0.
                        llImage.setTag(path);
                        ImageLoader.load(cxt, path, (ImageView) holder.get(R.id.iv));
                        llImage.setOnClickListener(v -> {
                            if (CUtils.isShake(v, shake)) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            ToActUtils.toPicView(act, 0, path);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        break;
                    case 2:
                        // Rows are recycled, so both buttons are cleared before the stored answer
                        // (1 = yes, 2 = no) is applied again. Without this, a reused row could
                        // keep an old selection.
                        holder.get(R.id.tvYes).setSelected(false);
                        holder.get(R.id.tvNo).setSelected(false);
                        if (body.getSelected() == 1) {
                            presnenter.clickYes(holder);
                        } else if (body.getSelected() == 2) {
                            presnenter.clickNo(holder);
                        }
                        holder.setText(R.id.tvStr, body.getContent());
                        holder.setHeader(R.mipmap.moon, null);
                        holder.get(R.id.tvYes).setOnClickListener(v -> {
                            if (CUtils.isShake(v, shake)) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            presnenter.yes(adapter, body);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        holder.get(R.id.tvNo).setOnClickListener(v -> {
                            if (CUtils.isShake(v, shake)) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            presnenter.no(adapter, body);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        break;
                    case 11:
                        String content = body.getContent();
                        // Each "。" becomes a space before the span is built. This keeps the string
                        // length the same, so the span indices below match the displayed text.
                        content = content.replaceAll("。", " ");
                        SpannableString ss = new SpannableString(content);
                        // Colours the text from just after the first "：" up to, but not including,
                        // the last "感". For "AB：CD感", start is 2 + 1 = 3 and end is 5, so "CD" is
                        // coloured.
                        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(cxt, R.color.c7ABAC4)),
                                content.indexOf("：") + 1,
                                content.lastIndexOf("感"),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.setText(R.id.tvStr, ss);
                        break;
                    case 14:
                        holder.setHeader(R.mipmap.moon, null);
                        holder.setText(R.id.tvStr, body.getContent());
                        break;
                    case 13:
                        holder.setTextColor(R.id.tvClick,
                                ContextCompat.getColor(cxt, R.color.c78849E));
                        // Uses the same last-item test as the types 6/7/15/16 rows, here only to
                        // pick the 7ABAC4 text colour. The click below calls againQuestion
                        // whatever the test returns.
                        if (!presnenter.isNoLastItem(adapter, body)) {//最后一项
                            holder.setTextColor(R.id.tvClick,
                                    ContextCompat.getColor(cxt, R.color.c7ABAC4));
                        }
                        holder.get(R.id.ll).setOnClickListener(v -> {
                            if (CUtils.isShake(v, shake)) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            presnenter.againQuestion(adapter, body);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        break;
                }
            }
        };
        wrv.setAdapter(adapter);
    }

    /**
     * Handles only tag 10 and ignores other tags; the presenter rebuilds the list through its own
     * initAdapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgreementEvent(Event.AgreementEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getTag()) {
            case 10:
                presnenter.initAdapter();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArchivesSuccessEvent(Event.ArchivesSuccessEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getTag()) {
            case 11:
                // Redraws the current last row and tells the presenter its index, so the archive
                // result attaches to the newest message.
                List<ChatBody> list = adapter.getList();
                int size = list.size();
                if (null != list && size > 0) {
                    adapter.notifyItemChanged(size - 1);
                    presnenter.archivesCreateSuccess(size - 1);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderBuySuccessEvent(Event.OrderBuySuccessEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getTag()) {
            case 12:
                // For tag 12, passes the event's title, sub and dot fields unchanged to the
                // presenter.
                presnenter.orderBuySuccess(event.title, event.sub, event.dot);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatReplyEvent(Event.ChatReplyEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getTag()) {
            case 13:
                // For tag 13, the whole event goes to the presenter, which builds the reply from
                // it.
                presnenter.reply(event);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvaluationSuccessEvent(Event.CommentSuccessEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getTag()) {
            case 14:
                // For tag 14, passes only the event's pos, which identifies the commented row to
                // the presenter.
                presnenter.comment(event.pos);
                break;
        }
    }

    /**
     * Presenter callback for a single row; a position at or beyond the list size is ignored rather
     * than passed to the adapter.
     */
    @Override
    public void notifyItemChanged(int position) {
        if (adapter.getList().size() > position) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void refreshAdapter() {
        int newSize = adapter.getList().size();
        // Example: adapterCount 5 and newSize 8 give intervalRange(4, 4, 0, 200 ms), which emits
        // 4, 5, 6, 7 at 0, 200, 400 and 600 ms. This redraws the old last row and then each new
        // row in turn.
        if (newSize > adapterCount) {
            // Refresh the previous last item and every newly appended one, 200 ms apart
            Observable.intervalRange(adapterCount - 1, newSize - (adapterCount - 1), 0, 200, TimeUnit.MILLISECONDS)
                    .compose(CUtils.schedulersTransformer)
                    .subscribe(position -> adapter.notifyItemChanged(Integer.parseInt(position + "")));
        }
        // The check reads adapterCount before it is updated, so the scroll to bottom runs only
        // when the list already held rows before this refresh.
        if (adapterCount > 0) {
            toBottom(newSize);
        }
        // Saves the adapter's item count as the base for the next refresh comparison.
        adapterCount = adapter.getItemCount();
    }

    @Override
    public void toBottom(int newSize) {
        // Waits one second, which gives the staggered row updates time to start, then smoothly
        // scrolls to index newSize - 1. The callback goes through CUtils.schedulersTransformer.
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .compose(CUtils.schedulersTransformer)
                .subscribe(tick -> wrv.smoothScrollToPosition(newSize - 1));
    }

    @Override
    public void setBody(List<ChatBody> body) {
        // Replaces the adapter's data with the list the presenter supplies. adapterCount is left
        // unchanged.
        adapter.setData(body);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.immersive(act, 0, 0.0f);
        StatusBarUtil.translucentStatus(act);
        // Removes the stored "chatMsgCount" value each time the screen comes to the front;
        // onBackPressed removes it again when the user leaves.
        SPreferencesUtils.removeByKey("chatMsgCount");
        CUtils.pushOpen(act);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SPreferencesUtils.removeByKey("chatMsgCount");
    }
}
