/*
 * Shows a paged list of the user's letters and their replies for one of two list types, with
 * pull-to-refresh, load-more and an empty-state prompt. newInstance stores the type in the
 * arguments and initData reads it back. loadData then pulls pages of ten through ChatHistoryModel
 * into a BaseRecyclerAdapter, whose binder turns each item's consult, read, comment and refund
 * flags into a label, the shown text and an optional button. Each successful response with a
 * result also posts the total count on EventBus. refreshData lets a caller mark one row as
 * commented without reloading the list.
 */
package cc.velnomex.kymeditation.business.profile.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.ChatHistoryModel;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderListBean.ResultBean.ListBean.ConsultBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.TimeUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;
import cc.velnomex.kymeditation.fennotra.view.activities.chat.ChatCommentAct;
import cc.velnomex.kymeditation.fennotra.view.activities.chat.ChatCommentDetailAct;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.network.NetApi;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatFragment extends BaseFragment {
    @BindView(R.id.rv)
    MRecyclerView           rv;
    @BindView(R.id.reLayout)
    MRefreshLayout          reLayout;
    @BindView(R.id.ivNull)
    AppCompatImageView ivNull;
    @BindView(R.id.tvNullHint)
    TextView tvNullHint;
    @BindView(R.id.tvNullBtn)
    TextView tvNullBtn;
    @BindView(R.id.llNullBtn)
    LinearLayout llNullBtn;
    @BindView(R.id.llNull)
    LinearLayout llNull;
    @BindView(R.id.ivNullTxtIcon)
    AppCompatImageView ivNullTxtIcon;
    /**
     * Paging cursor sent to the server. It is reset to 0 on refresh and raised by 10 after each
     * non-empty page, so successive pages use 0, then 10, then 20.
     */
    private int                                       offset  = 0;
    /**
     * Created only in doBusiness, and loadData dereferences it, so no load may run before
     * doBusiness has run.
     */
    private ChatHistoryModel                          model;
    /**
     * List type from the arguments. A value of 1 requests list kind 2 from the server; any other
     * value requests kind 3. It stays 0 until initData reads it.
     */
    private int type;
    /**
     * Passed to each NetObserver. It is true until the first successful response and stays true
     * after a failed one.
     */
    private boolean isFst = true;
    /**
     * Built once by initAdapter and kept across refreshes. Refresh swaps its whole list, while
     * load-more appends to it.
     */
    private BaseRecyclerAdapter<OrderListBean.ResultBean.ListBean> adapter;
    /**
     * Set in onCreateView and released in onDestroyView. After that the bound view fields are
     * null.
     */
    Unbinder unbinder;

    /**
     * Finds the first item whose id, turned into text, equals id. It sets that item to commented
     * and redraws only that row, so the row's button switches from rating to viewing the comment.
     * An id that matches nothing leaves the list unchanged.
     */
    public void refreshData(String id) {
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            OrderListBean.ResultBean.ListBean data = adapter.getArrayList().get(i);
            if(TextUtils.equals(data.getId()+"" , id)){
                data.setComment_status(1);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Stores the type under the key that initData reads. initData falls back to 1 when the key is
     * absent.
     */
    public static ChatFragment newInstance(int type) {
        Bundle args = new Bundle();
        ChatFragment fragment = new ChatFragment();
        args.putInt("ky_chat_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void initView() {
        ImageLoader.load(mActivity, R.mipmap.null_chat, ivNull);
        tvNullHint.setText("心事无处安放？烦恼无人倾听？月食君陪着你…");
        tvNullBtn.setText("给月食君写信");
        ImageLoader.load(mActivity, R.drawable.svg_pen_ffffff, ivNullTxtIcon);
        ivNullTxtIcon.setVisibility(View.VISIBLE);
        initAdapter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("ky_chat_type", 1);
        }
        onRequestData(true);
    }

    @Override
    public void doBusiness() {
        model = new ChatHistoryModel();
        // The first load runs in refresh mode, which resets offset to 0 and replaces any rows the
        // adapter already holds.
        loadData(true);
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        // reLayout is null once the view has been unbound, so a reload request after onDestroyView
        // does nothing.
        if(reLayout != null)
        reLayout.autoRefresh();
    }

    private void loadData(final boolean isRefresh) {
        if (isRefresh) offset = 0;
        // The server list kind is 2 for type 1 and 3 for any other type. offset selects the page.
        model.getOrderListData(offset, type == 1 ? 2 : 3)
                .subscribe(new NetObserver<OrderListBean>(this,isFst) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Ends the refresh or load-more spinner so the layout can be pulled again.
                        // The current rows are left as they were.
                        CUtils.finishRefreshMore(reLayout);
                    }

                    @Override
                    public void onComplete(OrderListBean result) {
                        super.onComplete(result);
                        // Every successful response hides the empty view first. The empty branch
                        // below may show it again.
                        llNull.setVisibility(View.GONE);
                        isFst = false;
                        CUtils.finishRefreshMore(reLayout);
                        OrderListBean.ResultBean resultBn = result.getResult();
                        if (resultBn != null) {
                            // Posted only when the result is non-null, carrying this fragment's
                            // type together with the server's total count.
                            EventBus.getDefault().post(new  Event.ChatCountEvent(type,resultBn.getCount()));
                            List<OrderListBean.ResultBean.ListBean> list = resultBn.getList();
                            if (list != null && list.size() > 0) {
                                // Advanced only for non-empty pages, so a load-more that returns
                                // nothing asks for the same page next time. A short page, for
                                // example 4 items, means there is no more data and turns load-more
                                // off.
                                offset += 10;
                                if (isRefresh)
                                    adapter.replaceList(list);
                                else
                                    adapter.addListAtEndAndNotify(list);
                                //数据不足的情况处理（根据实际情况选择）
                                if (list.size() < 10)
                                    reLayout.loadMoreFinished(true);
                            } else {
                                // offset is 0 only if no page has arrived since the last refresh.
                                // So the empty view appears for an empty first page but not for an
                                // empty load-more.
                                if (offset == 0) {
                                    llNull.setVisibility(View.VISIBLE);
                                }
                                // Clears rows left over from the previous load when a refresh
                                // comes back empty.
                                if (isRefresh)
                                    adapter.replaceList(new ArrayList<>());
                                // Turns load-more off until the next pull-to-refresh turns it back
                                // on.
                                reLayout.loadMoreFinished(true);
                            }
                        }
                    }
                });
    }

    private void initAdapter() {
        // Builds the adapter only once per fragment instance. A later call returns before touching
        // rv.
        if (adapter != null) return;
        adapter = new BaseRecyclerAdapter<OrderListBean.ResultBean.ListBean>(getContext()) {

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_chat_history2;
            }

            @Override
            public void onBindViewHolder(final BaseViewHolder helper, int position) {
                // Rows are recycled, so every view that some branch below changes is first reset
                // here to its default or is set by every branch.
                final OrderListBean.ResultBean.ListBean data = mList.get(position);
                // create_time is in seconds. The 1000L makes the multiplication use long, because
                // 1,700,000,000 seconds times 1000 would exceed the int range.
                helper.setText(R.id.tvDate, String.format("%s 发出", TimeUtils.getTime(data.getCreate_time() * 1000L, "yyyy年MM月dd日 HH:mm:ss")));
                helper.setText(R.id.tvPrice, data.getDot_show() + "");


                List<ConsultBean> consult = data.getConsult();
                if (!CollectionUtil.isEmpty(consult)) {
                    // Shows the consult entry with reply flag 0, the sent letter, by default. The
                    // reply branches below overwrite it with the entry whose flag is 1.
                    setReplyContent(consult, helper, 0);
                }
                ImageLoader.load(mContext,R.mipmap.chat_water_mark,(ImageView) helper.get(R.id.ivWatermark));
                // The button is hidden by default; only the read-reply branch shows it.
                helper.setVisible(R.id.tvBtn, View.GONE);
                helper.setTextColor(R.id.tvReply, ContextCompat.getColor(mContext,R.color.c909299));
                int consultStatus = data.getConsult_status();
                helper.setText(R.id.tvName, "To " + data.getPen_name());
                // For status 4 (read), the row shows the reply date, the read label, and a rate or
                // view-comment button chosen by comment_status. For status 4 (unread), it shows
                // the reply text with the new-reply label. Status 1 addresses the row to 月食君 with
                // the waiting label. Any other status keeps the defaults.
                if (consultStatus == 4) {//回信
                    //阅读状态0=未读, 1=已读
                    if (data.getRead_status() == 1) {
                        setReplyContent(consult, helper, 1);
                        helper.setText(R.id.tvDate, String.format("%s 回信", TimeUtils.getTime(data.getEnd_time() * 1000L, "yyyy年MM月dd日 HH:mm:ss")));
                        helper.setVisible(R.id.tvBtn, View.VISIBLE);
                        helper.setTextColor(R.id.tvReply, ContextCompat.getColor(mContext,R.color.c95B4E2));
                        helper.setText(R.id.tvReply, "已读回信");
                        // 评论状态 0=未评论
                        if (data.getComment_status() == 0) {
                            helper.setText(R.id.tvBtn, "评价一下");
                            helper.setBackgroundRes(R.id.tvBtn,R.drawable.rect_r_95b4e2);
                            helper.setTextColor(R.id.tvBtn, ContextCompat.getColor(mContext,R.color.cffffff));
                            // Both buttons open their screen with the item id as text.
                            helper.get(R.id.tvBtn).setOnClickListener(v -> ToActUtils.toAct(getActivity(), ChatCommentAct.class, data.getId() + ""));
                        } else {
                            helper.setText(R.id.tvBtn, "查看评价");
                            helper.setBackgroundRes(R.id.tvBtn,R.drawable.rect_r_edeef2);
                            helper.setTextColor(R.id.tvBtn, ContextCompat.getColor(mContext,R.color.c303133));
                            helper.get(R.id.tvBtn).setOnClickListener(v -> ToActUtils.toAct(getActivity(), ChatCommentDetailAct.class, data.getId() + ""));
                        }
                    } else {
                        setReplyContent(consult, helper, 1);
                        helper.setText(R.id.tvReply, "新回信");
                        helper.setTextColor(R.id.tvReply, ContextCompat.getColor(mContext,R.color.cC74635));
                    }
                } else if (consultStatus == 1) {//月食君
                    toYunShiJun(helper, consult, data);
                    helper.setText(R.id.tvReply, "等待回信");
                    helper.setTextColor(R.id.tvReply, ContextCompat.getColor(mContext,R.color.cEFB227));
                }
                //	退款状态0无1已退款
                if (data.getRefund() == 1) {
                    toYunShiJun(helper, consult, data);
                    helper.setText(R.id.tvReply, "已退款");
                    helper.setTextColor(R.id.tvReply, ContextCompat.getColor(mContext,R.color.c909299));
                    helper.setVisible(R.id.tvBtn, View.GONE);
                }
                // Reset first because a recycled view from the last row may be bound to another
                // position. The bottom spacer shows only on the last row.
                helper.setVisible(R.id.vBottom,  View.GONE);
               if(position == mList.size() -1)
                   helper.setVisible(R.id.vBottom,  View.VISIBLE);
            }
        };
        rv.setAdapter(adapter);
        // Opens the web view at the detail URL with the clicked item's id appended.
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            String url = NetApi.CHAT_MAIL_DETAIL + adapter.getList().get(position).getId();
            ToActUtils.toWebAct(mActivity, WebViewAct.class, url);
        });
    }

    /**
     * Addresses the row to 月食君 and shows the send date and the letter with reply flag 0 in place
     * of any reply.
     */
    private void toYunShiJun(BaseViewHolder helper, List<ConsultBean> consult, OrderListBean.ResultBean.ListBean data) {
        helper.setText(R.id.tvName, "To 月食君");
        helper.setText(R.id.tvDate, String.format("%s 发出", TimeUtils.getTime(data.getCreate_time() * 1000L, "yyyy年MM月dd日 HH:mm:ss")));
        setReplyContent(consult, helper, 0);
    }

    /**
     * Writes each consult whose reply flag equals reply into tvContent in list order, so the last
     * match wins. With no match, or a list CollectionUtil treats as empty, tvContent keeps its
     * previous text. No scheduler is given, so the writes happen during the call.
     */
    private void setReplyContent(List<ConsultBean> consults, BaseViewHolder helper, int reply) {
        if (!CollectionUtil.isEmpty(consults)) {
            Observable.fromIterable(consults)
                    .filter(consultBean -> consultBean.getReply() == reply)
                    .subscribe(consultBean -> helper.setText(R.id.tvContent, consultBean.getContent()));
        }
    }

    @Override
    public void initListener() {
        // The empty-state button opens the home chat screen.
        llNullBtn.setOnClickListener(v -> ToActUtils.toHomeChatAct(getActivity()));
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Continues from the current offset and appends to the list.
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Turns load-more back on, since a short or empty page may have turned it off,
                // then reloads from offset 0.
                reLayout.loadMoreFinished(false);
                loadData(true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields, which is why finishRefresh and onReloadData check reLayout first.
        unbinder.unbind();
    }

    /**
     * Stops the refresh or load-more spinner for callers outside the fragment. It does nothing
     * once the view is unbound.
     */
    public void finishRefresh() {
        if(reLayout != null)
            CUtils.finishRefreshMore(reLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by the base class and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this,contentView);
        return contentView;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_chat;
    }
}
