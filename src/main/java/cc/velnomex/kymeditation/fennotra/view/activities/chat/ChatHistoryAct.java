/*
 * Shows the user's past question orders in a pull-to-refresh list, fetched from the model in pages
 * of ten by offset. A refresh resets the offset and replaces the rows, while load-more appends.
 * Each row shows time, price, title, question and a reply label taken from the consult status and
 * the refund flag. Tapping a row opens the detail screen with that order's id. An event tagged 9
 * marks the matching orders as replied in place.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.ChatHistoryModel;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderListBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.dalnotra.kotlin.utils.TimeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatHistoryAct extends CBaseAct {

    @BindView(R.id.rv)
    WrapRecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private BaseRecyclerAdapter<OrderListBean.ResultBean.ListBean> adapter;
    private ChatHistoryModel model;
    /**
     * Start index of the next page; it grows by 10 after each page whose list is non-null.
     */
    private int offset = 0;
    /**
     * Passed to NetObserver until the first successful load, then false for later requests.
     */
    private boolean isFst = true;

    @Override
    protected int bindLayout() {
        return R.layout.act_chat_history;
    }

    @Override
    protected void loadData() {
        loadData(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        model = new ChatHistoryModel();
    }

    @Override
    protected void initView() {
        toolbarF8F8FA("聊愈历史");
        initAdapter();
        View headerView = new View(this);
        // This 8dp blank header takes position 0 in the wrapped list, so each row's adapter
        // position is one more than its list index.
        headerView.setLayoutParams(new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(8)));
        rv.addHeaderView(headerView);
    }

    private void loadData(boolean isRefresh){
        // After two pages the offset is 20; a refresh sets it back to 0 and the result replaces
        // the rows.
        if(isRefresh) offset = 0;
        model.getOrderListData(offset).subscribe(new NetObserver<OrderListBean>(this,isFst) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both error and success finish the refresh and load-more indicators, so neither
                // stays spinning.
                CUtils.finishRefreshMore(srl);
            }

            @Override
            public void onComplete(OrderListBean orderListBean) {
                super.onComplete(orderListBean);
                // Cleared only on success, so after a failed first load the next request still
                // passes true.
                isFst = false;
                CUtils.finishRefreshMore(srl);
                OrderListBean.ResultBean result = orderListBean.getResult();
                if(result != null){
                    List<OrderListBean.ResultBean.ListBean> list = result.getList();
                    if(list != null){
                        // The offset grows by 10 whatever the page size. A page shorter than 10,
                        // such as 7 items, also ends paging, as does a null list. A null result
                        // changes neither.
                        offset += 10;
                        if(isRefresh) adapter.replaceList(list);
                        else adapter.addListAtEndAndNotify(list);
                        if(list.size() < 10) srl.setNoMoreData(true);
                    } else {
                        srl.setNoMoreData(true);
                    }
                }

            }
        });
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

      // positions are shifted by one because of the header view
      adapter.setOnItemClickListener((parent, view, position, id) -> {
          Intent intent = new Intent();
          intent.setClass(this, ChatHistoryDetailAct.class);
          // The order id is sent as a string extra built by concatenation.
          intent.putExtra("id",""+adapter.getList().get(position-1).getId());
          ToActUtils.toAct(act, intent);
          SensorsDataAutoTrackHelper.trackListView(parent, view, position);
      });

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initAdapter(){
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter<OrderListBean.ResultBean.ListBean>(this) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_chat_history;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int holderPosition) {
                OrderListBean.ResultBean.ListBean item = getList().get(holderPosition);
                // Multiplying by 1000L treats create_time as seconds and gives the millisecond
                // long that is formatted.
                holder.setText(R.id.tvDate,String.format("时间：%s", TimeUtils.getTime(item.getCreate_time()*1000L, "yyyy年MM月dd日 HH:mm:ss")));
                holder.setText(R.id.tvPrice,""+item.getDot_app_show());
                holder.setText(R.id.tvTitle,item.getDemand());
                holder.setText(R.id.tvContent,item.getQuestion());

                int status = item.getConsult_status();
                // Status 4 and status 1 set the reply label and background here. Other statuses clear them.
                if(status == 4) {
                    holder.setText(R.id.tvReply, "已回复");
                    holder.setBackgroundRes(R.id.tvReply, R.drawable.rect_r12_r_t_b_cdd1d9);
                } else if(status == 1){
                    holder.setText(R.id.tvReply,"未回复");
                    holder.setBackgroundRes(R.id.tvReply, R.drawable.rect_r12_r_t_b_06cdce);
                } else {
                    holder.setText(R.id.tvReply, "");
                    holder.setBackgroundRes(R.id.tvReply, 0);
                }
                // This runs after the status branch, so a refunded order shows the refunded label
                // even with status 4 or 1.
                if(item.getRefund() == 1){
                    holder.setText(R.id.tvReply,"已退款");
                    holder.setBackgroundRes(R.id.tvReply, R.drawable.rect_r12_r_t_b_cdd1d9);
                }
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToConsultStatusEvent(Event.ToConsultStatus event) {
        if(event != null){
            if(event.getTag() == 9){
                // Events that arrive before the adapter exists, or while the list is empty, do
                // nothing.
                if(adapter == null) return;
             List<OrderListBean.ResultBean.ListBean> resultList = adapter.getList();
             if(resultList == null || resultList.size() <=0) return;
             int size = resultList.size();
              for(int i = 0; i<size;i++){
                  OrderListBean.ResultBean.ListBean orderBean = resultList.get(i);
                  // Ids are compared as strings because the event carries a string id. The loop
                  // does not stop at the first match, so every matching row is updated.
                  if(!TextUtils.equals(""+orderBean.getId(),event.id)) continue;
                  orderBean.setConsult_status(4);
                  // The index is shifted by one to account for the header row.
                  adapter.notifyItemChanged(i+1);
              }
            }
        }
    }
}
