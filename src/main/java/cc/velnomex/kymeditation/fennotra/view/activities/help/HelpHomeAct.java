/*
 * Shows a refreshable list of help sessions, with an ad slot and a feedback footer, and gets its
 * data through a HelpHomePre presenter. initView builds the adapter and footer, loadData asks the
 * presenter for the first page and the ad, and initListener wires pull-to-refresh, load-more and
 * the footer click. The presenter answers through the view methods: replaceList or addList fill
 * the adapter, setEnableLoadMore switches paging and finishRefreshMore closes the indicators. Two
 * main-thread event bus handlers either reload the list or report that an ad was shown.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.help;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.banners.AdLayout;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.fennotra.iview.IHelpHomeView;
import cc.velnomex.kymeditation.fennotra.model.bean.HelpHomeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserInfoBean;
import cc.velnomex.kymeditation.fennotra.presenter.HelpHomePre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity;
import cc.velnomex.kymeditation.fennotra.widgets.MClickListener;
import cc.velnomex.kymeditation.fennotra.widgets.TextViewEndStr;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.view.KYCoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HelpHomeAct extends CBaseActivity<IHelpHomeView, HelpHomePre> implements IHelpHomeView {

    @BindView(R.id.adLayout)
    AdLayout adLayout;
    @BindView(R.id.coordinator)
    CollapsingToolbarLayout coordinator;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.rv)
    WrapRecyclerView rv;
    @BindView(R.id.kyCoordinatorLayout)
    KYCoordinatorLayout kyCoordinatorLayout;
    /**
     * Rows hold HelpHomeBean.ResultBean.ListBean items, and pages arrive here through replaceList
     * and addList.
     */
    private BaseRecyclerAdapter<HelpHomeBean.ResultBean.ListBean> adapter;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;

    /**
     * llFeedback and tvFeedback belong to the inflated footer, not the activity layout, so they
     * are looked up by hand in initView and stay null until it runs.
     */
    LinearLayout llFeedback;
    TextView tvFeedback;
    private CUtils cUtils;

    private String id;

    @Override
    protected void initView() {
        whiteToolbar("群聊互助会");
        cUtils = new CUtils();
        //kyCoordinatorLayout没有用到
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Each bind resets and recomputes every view state, because a recycled holder keeps
        // whatever the previous item set.
        adapter = new BaseRecyclerAdapter<HelpHomeBean.ResultBean.ListBean>(this) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_help_home;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder baseHolder, int viewType) {
                HelpHomeBean.ResultBean.ListBean bean = mList.get(viewType);
                ImageLoader.load(HelpHomeAct.this.cxt, bean.getImage(), (ImageView) baseHolder.get(R.id.ivPic), 8);

                // Items the user has not signed up for get an empty string, so a recycled label
                // does not linger.
                baseHolder.setText(R.id.tvLabel, bean.isSign_up() ? "已报名" : "");
                ((TextViewEndStr) baseHolder.get(R.id.tvTitle)).setBold();
                ((TextViewEndStr) baseHolder.get(R.id.tvTitle)).setText(bean.getTitle(), bean.getTag());

                baseHolder.setText(R.id.tvTime, String.format("开始时间：%s", bean.getStart_time()));
                baseHolder.setText(R.id.tvCount, String.format("报名人数：%d/%d", bean.getSign_up_count(), bean.getMax_count()));
                baseHolder.setText(R.id.tvSub, bean.getSummary());

                // The presenter applies the status code to the status TextView itself.
                presnenter.getStatusStr(bean.getHos_status(), ((TextView) baseHolder.get(R.id.tvStatus)));

                // The badge is hidden first and shown only when the item is exactly full. With a
                // max of 20 and 20 signed up it appears, and with 19 of 20 it stays hidden.
                baseHolder.setVisible(R.id.tvCountStatus, View.GONE);

                //已满
                if (bean.getMax_count() == bean.getSign_up_count()) {
                    baseHolder.setVisible(R.id.tvCountStatus, View.VISIBLE);
                }

                // The enter button appears only for status 1 when the user is signed up. Status 1
                // without sign-up, or sign-up under any other status, keeps it hidden.
                baseHolder.setVisible(R.id.tvInto, View.GONE);
                //进行中
                if (bean.getHos_status() == 1 && bean.isSign_up()) {
                    baseHolder.setVisible(R.id.tvInto, View.VISIBLE);
                }
                // MClickListener.onClick wraps the callback together with the activity's shake
                // value, and a tap on the button goes straight to the chat through the presenter.
                baseHolder.get(R.id.tvInto).setOnClickListener(MClickListener.onClick(shake, new MClickListener.CallBack(){
                    @Override
                    public void onClick() {
                        super.onClick();
                        presnenter.toHelpChatAct(bean);
                    }
                }));

                baseHolder.get(R.id.ll).setOnClickListener(MClickListener.onClick(shake, new MClickListener.CallBack(){
                    @Override
                    public void onClick() {
                        super.onClick();

                        // A row tap follows the button's state. If the enter button is showing,
                        // the row opens the chat as well; otherwise it opens HelpDetailAct and
                        // passes the item id as a string.
                        if (baseHolder.get(R.id.tvInto).isShown()){
                            presnenter.toHelpChatAct(bean);
                        }else{
                            ToActUtils.toAct(HelpHomeAct.this.act,HelpDetailAct.class, "" + bean.getId());
                        }
                    }
                }));
            }
        };
        rv.setAdapter(adapter);
        //footer view
        View footerView = LayoutInflater.from(this).inflate(R.layout.view_help_feedback, null);
        rv.addFooterView(footerView);
        llFeedback = footerView.findViewById(R.id.llFeedback);
        tvFeedback = footerView.findViewById(R.id.tvFeedback);

        //lp
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CUtils.getScreenWidth(this) - cxt.getResources().getDimensionPixelOffset(R.dimen.dp_31), LinearLayout.LayoutParams.WRAP_CONTENT);
        llFeedback.setLayoutParams(layoutParams);
        //feedback
        tvFeedback.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvFeedback.getPaint().setAntiAlias(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Keeps the "id" extra from the launching intent.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void loadData() {
        // The initial load passes true for both flags. Pull-to-refresh below passes true and
        // false, and load-more passes false for both.
        presnenter.getData(true, true);
        presnenter.setAD(adLayout);
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                presnenter.getData(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is re-enabled before reloading, because setEnableLoadMore(false) may
                // have switched it off during earlier paging.
                reLayout.setEnableLoadMore(true);
                presnenter.setAD(adLayout);
                presnenter.getData(true, false);
            }
        });

        //feedback
        llFeedback.setOnClickListener(v -> ActivityBridge.toFeedbackActivity(act));
    }

    @Override
    public void finishRefreshMore() {
        // Both indicators are closed, because the same callback ends either a refresh or a
        // load-more.
        reLayout.finishRefresh();
        reLayout.finishLoadMore();
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        reLayout.setEnableLoadMore(enable);
    }

    @Override
    public void replaceList(List<HelpHomeBean.ResultBean.ListBean> list) {
        adapter.replaceList(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHelpHomeRefreshEvent(Event.HelpHomeRefresh event) {
        // A null event is ignored and only tag 60 triggers a reload, which uses the same arguments
        // as pull-to-refresh.
        if (event != null && event.getTag() == 60) {
            presnenter.getData(true, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onADShowEvent(Event.ADShowEvent event) {
        // Only tag 79 is handled. The event's id and the ad slot's current ad info are passed to
        // CUtils.adShow.
        if (event != null && event.getTag() == 79) {
            CUtils.adShow(getCxt(), event.id, adLayout.getAdInfo());
        }
    }

    @Override
    public void addList(List<HelpHomeBean.ResultBean.ListBean> list) {
        // Appends a page after the existing rows, whereas replaceList swaps the whole list.
        adapter.addListAtEnd(list);
    }


    @Override
    public boolean useEventBus() {
        // Tells the base activity that this screen wants the event bus, which the two @Subscribe
        // handlers rely on.
        return true;
    }


    @Override
    protected HelpHomePre createPresenter() {
        // The activity is passed to the presenter for both constructor arguments.
        return new HelpHomePre(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's content view through
        // HelpHomeAct_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_help_home;
    }


    @Override
    public void setUI(UserInfoBean.ResultBean resultBean) {

    }

    /**
     * Holder whose fields are filled by HelpHomeAct$ViewHolder_ViewBinding when it is constructed
     * with a row view.
     */
    static class ViewHolder {
        @BindView(R.id.ivPic)
        ImageView ivPic;
        @BindView(R.id.tvLabel)
        TextView tvLabel;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvSub)
        TextView tvSub;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.tvStatus)
        TextView tvStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
