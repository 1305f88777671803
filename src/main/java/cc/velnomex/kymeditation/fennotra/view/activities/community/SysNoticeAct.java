/*
 * Shows a paged list of system notices with pull-to-refresh and load-more, driven by SysNoticePre.
 * onCreate binds the views, initView builds the adapter, loadData makes the first request, and the
 * refresh listener asks either for a fresh list or for more. Results come back through the
 * ISysNoticeView methods: refreshData replaces the list, moreData appends to it, and finishMore
 * and finishRefreshMore settle the refresh layout. Page-view timing is reported between onResume
 * and onPause.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.fennotra.iview.ISysNoticeView;
import cc.velnomex.kymeditation.fennotra.model.bean.SysNoticeBean;
import cc.velnomex.kymeditation.fennotra.presenter.SysNoticePre;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SysNoticeAct extends CBaseActivity<ISysNoticeView, SysNoticePre> implements ISysNoticeView {

    @BindView(R.id.wrv)
    WrapRecyclerView wrv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Holds the rows shown in wrv; refreshData replaces its contents wholesale and moreData
     * extends them.
     */
    private BaseRecyclerAdapter<SysNoticeBean.ResultBean> adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // The toolbar title comes from the launching intent's "title" extra, which is null if the
        // caller did not set it.
        toolbarF8F8FA(getIntent().getStringExtra("title"));

        adapter = new BaseRecyclerAdapter<SysNoticeBean.ResultBean>(cxt) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.view_sys_notice;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                SysNoticeBean.ResultBean bean = mList.get(position);
                SysNoticeBean.ResultBean.RowBean row = bean.getRow();
                holder.setHeaderVip(R.mipmap.ic_sys);
                //图片
                String image = row.getImage();
                // TextUtils.isEmpty treats null and an empty string alike, so a notice without an
                // image hides the image view with GONE instead of leaving blank space.
                if (!TextUtils.isEmpty(image)) {
                    holder.setVisible(R.id.iv, View.VISIBLE);
                    ImageLoader.load(SysNoticeAct.this.cxt, image, (ImageView) holder.get(R.id.iv));
                } else {
                    holder.setVisible(R.id.iv, View.GONE);
                }
                //描述
                holder.setText(R.id.tvSub, row.getDesc());
                //标题
                holder.setText(R.id.tvTitle, row.getTitle());
                holder.setText(R.id.tvDate, bean.getCreate_time_show());

                // Only notices with a url get the check row and a click target. Otherwise the
                // listener is set to null because holders are recycled, and a listener left from
                // an earlier row would open that row's url.
                if (TextUtils.isEmpty(bean.getUrl())) {
                    holder.setVisible(R.id.llCheck, View.GONE);
                    holder.get(R.id.llContent).setOnClickListener(null);
                } else {
                    holder.setVisible(R.id.llCheck, View.VISIBLE);
                    ImageLoader.load(SysNoticeAct.this.cxt, R.drawable.svg_into_c1c3cc, (ImageView) holder.get(R.id.ivArrow));
                    // The lambda captures the bean bound at this position, so the tap hands that
                    // notice's url to KYRouter together with the activity.
                    holder.get(R.id.llContent).setOnClickListener(view -> KYRouter.getInstance().onUniversityRouterJump(SysNoticeAct.this.act, bean.getUrl()));
                }
            }
        };

        wrv.setLayoutManager(new LinearLayoutManager(this));
        wrv.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Initial request. The first argument is true here and on refresh but false on load-more,
        // and the second argument is true only on this first call.
        presnenter.apiData(true, true);
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Calls loadMoreFinished(false) on the refresh layout before refetching;
                // finishMore makes the same call with the presenter's flag.
                reLayout.loadMoreFinished(false);
                presnenter.apiData(true, false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presnenter.apiData(false, false);
            }
        });
    }

    @Override
    protected SysNoticePre createPresenter() {
        // The activity is passed twice to SysNoticePre, and it is also the ISysNoticeView whose
        // methods below receive the results.
        return new SysNoticePre(this, this);
    }

    @Override
    public void finishRefreshMore() {
        // Ends both the refresh and the load-more animation, so this one callback serves whichever
        // request was running.
        reLayout.finishRefresh();
        reLayout.finishLoadMore();
    }

    @Override
    public void finishMore(boolean isMore) {
        reLayout.loadMoreFinished(isMore);
    }

    @Override
    public void refreshData(List<SysNoticeBean.ResultBean> result) {
        // Posts Event.UpdateMsg with a null payload on the default EventBus each time a fresh list
        // arrives, so subscribers elsewhere can react. Pages appended through moreData post
        // nothing.
        EventBus.getDefault().post(new Event.UpdateMsg(null));
        adapter.replaceList(result);
    }

    @Override
    public void moreData(List<SysNoticeBean.ResultBean> result) {
        adapter.addListAtEndAndNotify(result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds SysNoticeAct_ViewBinding over the window's decor view, filling wrv, reLayout and
        // ll; any of those ids missing from the layout throws here.
        ButterKnife.bind(this);
    }


    @Override
    protected int bindLayout() {
        return R.layout.act_sys_notice;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end use the same UMParams key, so the two calls pair up around the time the
        // screen is visible.
        UMUtils.onPageStart(UMParams.v1_pv_message_notify);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.v1_pv_message_notify);
    }
}
