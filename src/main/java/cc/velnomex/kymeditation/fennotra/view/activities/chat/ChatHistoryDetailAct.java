/*
 * Shows a read-only chat transcript for one order, whose id comes from the intent extra "id".
 * loadData and pull-to-refresh both ask the presenter for the order. The presenter answers through
 * getData, which stores the order, writes its creation time into a header row and calls
 * setChatBody. The message list then arrives through getBody and replaces the adapter contents. A
 * type number on each ChatHistoryDetailBody selects both its row layout, via the presenter, and
 * how the adapter binds it. An EvaluationSuccess event with tag 8 reloads the data the same way a
 * refresh does.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.IChatHistoryDetailView;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderInfoBean;
import cc.velnomex.kymeditation.fennotra.model.body.ChatHistoryDetailBody;
import cc.velnomex.kymeditation.fennotra.presenter.ChatHistoryDetailPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.DeviceUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.TimeUtils;
import com.noober.background.view.BLLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatHistoryDetailAct extends CBaseAct<IChatHistoryDetailView.IDetailView, ChatHistoryDetailPre> implements IChatHistoryDetailView.IDetailView {


    @BindView(R.id.wrv)
    WrapRecyclerView wrv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Order id read in initData and passed to every presenter.getData call.
     */
    private String id;
    private BaseRecyclerAdapter<ChatHistoryDetailBody> adapter;
    private TextView tvTime;
    /**
     * Set only by getData; setUIData reads it, so it must not run before the first result arrives.
     */
    private OrderInfoBean.ResultBean.OrderBean order;


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_chat_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ChatHistoryDetailAct_ViewBinding, so wrv, srl, bg and
        // ll are usable in the init hooks.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        traToolbarWhiteTxt("聊愈");
        ImageLoader.load(cxt, R.mipmap.chat_bg, bg);
        // The header is inflated without a parent, so tvTime's layout params are set by hand
        // below.
        View inflate = LayoutInflater.from(this).inflate(R.layout.view_time, null);
        tvTime = inflate.findViewById(R.id.tvTime);
        // Width is the window width minus two dp_8 margins, e.g. 1080 px wide with dp_8 = 24 px
        // gives 1032 px.
        tvTime.setLayoutParams(new LinearLayout.LayoutParams(DeviceUtils.getWindowWidth(this) - getResources().getDimensionPixelOffset(R.dimen.dp_8) * 2, ViewGroup.LayoutParams.WRAP_CONTENT));
        wrv.setLayoutManager(new LinearLayoutManager(this));
        wrv.addHeaderView(inflate);
        initAdapter();
        // There is no paging: the load-more footer is shut at once and onLoadMore is empty, so
        // only pull-to-refresh reloads.
        srl.finishLoadMoreWithNoMoreData();
        CUtils.getBarHeight(act, new CUtils.Back() {
            @Override
            public void getHeight(int height) {
                super.getHeight(height);
                // Top padding clears the status bar and bottom padding takes the height passed to
                // the callback, so content is not drawn under either.
                ll.setPadding(0, CUtils.getStatusBarHeight(cxt), 0, height);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");

    }

    @Override
    protected void loadData() {
        presnenter.getData(id, true);
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same request as loadData but with false as the second argument.
                presnenter.getData(id, false);
            }
        });
    }

    @Override
    protected ChatHistoryDetailPre createPresenter() {
        return new ChatHistoryDetailPre(this, this);
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<ChatHistoryDetailBody>(this) {
            @Override
            public int getItemViewType(int position) {
                // Returns the body's own type, so each type the presenter emits needs a matching
                // layout from presenter.getLayout.
                return mList.get(position).getType();
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return presnenter.getLayout(viewType);
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                ChatHistoryDetailBody chatHistoryDetailBody = mList.get(position);
                // An avatar URL wins; with none, a positive sysAvatar value is used, and otherwise
                // no header is set.
                if (TextUtils.isEmpty(chatHistoryDetailBody.getAvatar())) {

                    if (chatHistoryDetailBody.getSysAvatar() > 0) {
                        holder.setHeader(chatHistoryDetailBody.getSysAvatar(), null);
                    }
                } else {
                    holder.setHeader(chatHistoryDetailBody.getAvatar(), chatHistoryDetailBody.getVip(), chatHistoryDetailBody.getPicture_frame());
                }

                switch (chatHistoryDetailBody.getType()) {
                    case 1:
                        holder.setText(R.id.tvStr, chatHistoryDetailBody.getContent());
                        break;
                    case 3:
                        //时间
                        holder.setText(R.id.tvDate, chatHistoryDetailBody.getContent());
                        break;
                    case 8:
                        holder.setText(R.id.tvStr, chatHistoryDetailBody.getDemand());
                        String str = chatHistoryDetailBody.getContent();
                        holder.setText(R.id.tvReplyStr, str);
                        // Both branches are needed because holders are recycled: a row with reply
                        // text must show the line and reply views again after an empty row hid
                        // them.
                        if (TextUtils.isEmpty(str)) {
                            holder.setVisible(R.id.line, View.GONE);
                            holder.setVisible(R.id.tvReplyStr, View.GONE);
                        } else {
                            holder.setVisible(R.id.line, View.VISIBLE);
                            holder.setVisible(R.id.tvReplyStr, View.VISIBLE);
                        }
                        break;
                    case 9:

                        holder.setText(R.id.tvStr, chatHistoryDetailBody.getDemand());
                        holder.setText(R.id.tvTypeStr, chatHistoryDetailBody.getContent());
                        // Tapping the llTypeStr block hands control to the presenter's
                        // toCommentAct; the click is also reported to Sensors analytics.
                        holder.get(R.id.llTypeStr).setOnClickListener(v -> {
                            presnenter.toCommentAct();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        break;
                    case 10:
                        BLLinearLayout llImage = (BLLinearLayout) holder.get(R.id.llImage);
                        String image = chatHistoryDetailBody.getImage();
                        // The image URL is kept as the view's tag as well as loaded into iv.
                        llImage.setTag(image);
                        ImageLoader.load(cxt, image, (ImageView) holder.get(R.id.iv));
                        llImage.setOnClickListener(v -> {
                            // The picture viewer opens at index 0 with this one image only when
                            // CUtils.isShake does not flag the tap; analytics tracking runs either
                            // way.
                            if (!CUtils.isShake(v, shake)) {

                                ToActUtils.toPicView(act, 0, image);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });

                        break;
                }

            }
        };

        wrv.setAdapter(adapter);
    }

    @Override
    public void getData(OrderInfoBean.ResultBean data) {
        // Ends both refresh states after every result, so the load-more footer stays closed after
        // a refresh too.
        srl.finishRefresh();
        srl.finishLoadMoreWithNoMoreData();
        order = data.getOrder();
        setUIData();
    }

    private void setUIData() {
        // Appending "000" to the creation time string turns seconds into milliseconds before
        // parsing, e.g. "12" becomes 12000; a value with non-digits makes Long.valueOf throw
        // NumberFormatException.
        tvTime.setText(TimeUtils.getTimeSpanByNow(Long.valueOf(order.getCreate_time() + "000"), "yyyy年MM月dd日 HH:mm"));
        presnenter.setChatBody();
    }

    @Override
    public void getBody(List<ChatHistoryDetailBody> chatBody) {
        // Swaps in the whole list rather than appending, so each reload replaces the transcript.
        adapter.replaceList(chatBody);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Status bar styling is reapplied on every resume rather than once at creation.
        StatusBarUtil.immersive(act, 0, 0);
        StatusBarUtil.translucentStatus(act);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvaluationSuccessEvent(Event.EvaluationSuccess event) {
        // Only tag 8 triggers a reload; other EvaluationSuccess tags and null events are ignored.
        if (event != null && event.getTag() == 8) {
            presnenter.getData(id, false);
        }
    }
}
