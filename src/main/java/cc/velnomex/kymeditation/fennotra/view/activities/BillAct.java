/*
 * Shows the user's wallet records as a paged list with pull-to-refresh and load-more. A refresh
 * asks CashierUtil for 20 records from offset 0 and replaces the adapter's list. Each load-more
 * first moves the shared offset forward by 20 and then appends the page it gets back. One callback
 * ends both refresh indicators and marks the end of data when a page is empty or missing; the
 * empty view appears only when that happens on a refresh.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.pay.bean.WalletItem;
import cc.velnomex.pay.bean.WalletListBean;
import cc.velnomex.pay.cashier.CashierUtil;
import cc.velnomex.pay.listener.WalletListListener;
import cc.velnomex.pay.utils.MoneyUtils;

import com.app.component.constant.ColorConstant;

import java.util.List;

public class BillAct extends CBaseAct {

    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.fl_empty)
    View mFlEmpty;

    /**
     * Rows are bound from the adapter's own mList, so replaceList and addListAtEndAndNotify are
     * the only ways the shown records change.
     */
    private BaseRecyclerAdapter<WalletItem> adapter;
    /**
     * Start index of the page last requested. It goes back to 0 on a refresh and grows by the page
     * size of 20 before each load-more, so the second load-more of a session asks for offset 40.
     */
    private int offset = 0;

    @Override
    protected int bindLayout() {
        return R.layout.act_bill;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        toolbarFFFFFF("我的账单");
        initAdapter();
    }

    @Override
    protected void loadData() {
        loadData(true);
    }

    /**
     * isRefresh decides both the offset and how the result is used: true replaces the list and
     * false appends to it. The offset is changed before the request is sent, so the field holds
     * the offset of the page just requested.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            offset = 0;
        } else {
            offset += 20;
        }
        CashierUtil.INSTANCE.getWalletList(offset, 20, new WalletListListener() {
            @Override
            public void onGetWalletList(WalletListBean result) {
                // Both indicators are finished here because the same callback ends a refresh and a
                // load-more alike.
                srl.finishRefresh();
                srl.finishLoadMore();
                if (result != null) {
                    List<WalletItem> list = result.getList();
                    if (isRefresh) {
                        adapter.replaceList(list);
                    } else {
                        adapter.addListAtEndAndNotify(list);
                    }
                    // An empty page ends paging. On a refresh the empty view is also shown, since
                    // the list now holds nothing.
                    if (list.isEmpty()) {
                        if (isRefresh) {
                            mFlEmpty.setVisibility(View.VISIBLE);
                        }
                        srl.setNoMoreData(true);
                    }
                } else {
                    // A null result is handled like an empty page.
                    if (isRefresh) {
                        mFlEmpty.setVisibility(View.VISIBLE);
                    }
                    srl.setNoMoreData(true);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }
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

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<WalletItem>(this) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_c_bill;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                WalletItem item = mList.get(position);
                TextView tvValue = holder.getText(R.id.tvValue);
                String pre = "";
                // Recharge rows get a plus sign and one colour, and consume rows get a minus sign
                // and another. Any other type gets no sign, and its text colour is not set here.
                if (item.getType().equals("recharge")) {
                    tvValue.setTextColor(ColorConstant.INSTANCE.get_F58B00());
                    pre = "+";
                } else if (item.getType().equals("consume")) {
                    tvValue.setTextColor(ColorConstant.INSTANCE.getBLACK_80());
                    pre = "-";
                }
                holder.setText(R.id.tvTypeStr, item.getTitle());
                // The amount from MoneyUtils.parseMoney is prefixed with the sign chosen above.
                holder.setText(R.id.tvValue, pre + MoneyUtils.INSTANCE.parseMoney(item.getMoney()));
                holder.setText(R.id.tvDate, item.getStartTime());
                holder.setText(R.id.tvBillName, "月亮币");
            }
        };
        rv.setAdapter(adapter);
    }

}
