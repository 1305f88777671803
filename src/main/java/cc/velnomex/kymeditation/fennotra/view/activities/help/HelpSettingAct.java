/*
 * Shows the chat settings of a help session: title, summary, join and sign-up counts, and a member
 * list whose avatars are greyed unless the member appears in a users map. initData passes the
 * intent id to HelpSettingPre. loadData and pull-to-refresh ask the presenter for the session
 * details and the user list, and it answers through setUI, setUserList and getUsers. setUI in turn
 * requests chat room info using the session's max count. Load-more does nothing here.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.help;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.IHelpSettingView;
import cc.velnomex.kymeditation.fennotra.model.bean.HosDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HosUserBean;
import cc.velnomex.kymeditation.fennotra.presenter.HelpSettingPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.rxs.observers.SimpleObserver;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HelpSettingAct extends CBaseActivity<IHelpSettingView, HelpSettingPre> implements IHelpSettingView {

    @BindView(R.id.refreshLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.tvSub)
    TextView tvSub;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCountLeft)
    TextView tvCountLeft;
    @BindView(R.id.tvCountRight)
    TextView tvCountRight;
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.ll)
    LinearLayout ll;
    private BaseRecyclerAdapter<HosUserBean.ResultBean.ListBean> adapter;
    private CUtils cUtils;
    /**
     * Maps member id to a Long, and only whether a non-null value exists matters here: members
     * with one show in colour, all others in grey. The field is null until getUsers first runs.
     */
    private HashMap<String, Long> users;

    private String id;
    /**
     * Reused buffer for the filtered members, cleared at the start of each setUserList call.
     */
    private List<HosUserBean.ResultBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected void initView() {
        whiteToolbar("群聊设置");
        // Top padding equal to the status bar height keeps the content below the status bar.
        ll.setPadding(0, CUtils.getStatusBarHeight(this), 0, 0);
        // Load-more is marked finished up front, because this list does not page.
        reLayout.loadMoreFinished(true);
        adapter = new BaseRecyclerAdapter<HosUserBean.ResultBean.ListBean>(this) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_help_setting;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int viewType) {
                HosUserBean.ResultBean.ListBean bean = mList.get(viewType);
                holder.setHeader(bean.getAvatar(), bean.getVip());
                // A number of 0 shows an empty label, and any other value shows the number itself.
                holder.setText(R.id.tvNum, bean.getNumber() != 0 ? "" + bean.getNumber() : "");
                // Until getUsers delivers a map, users is null and every avatar is greyed. The
                // colour filter is set in both branches, so recycled holders never keep the
                // previous state.
                if (users != null && users.get(bean.getId()) != null) {
                    ((CHeaderView) holder.get(R.id.ivHeader)).getIvHeader().setColorFilter(null);
                } else {
                    ((CHeaderView) holder.get(R.id.ivHeader)).getIvHeader().setColorFilter(presnenter.toGrayImage());
                }
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        cUtils = new CUtils();
        // The id is kept for the later getChatRoomInfo call and also handed to the presenter here.
        id = getIntent().getStringExtra("id");
        presnenter.initData(id);
    }

    @Override
    protected void loadData() {
        // The first load passes true to apiData and refresh passes false; both paths also reload
        // the users.
        presnenter.apiData(true);
        presnenter.userData();

    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presnenter.apiData(false);
                presnenter.userData();
            }
        });
    }

    @Override
    public void setUserList(List<HosUserBean.ResultBean.ListBean> list) {
        // Only members whose number is above 0 are kept, so numbers 3, 0 and 5 give two rows. The
        // adapter is replaced once in onComplete rather than per item, so the new list appears all
        // at once. Threading follows CUtils.schedulersTransformer.
        listBeans.clear();
        Observable.fromIterable(list)//数据
                .filter(new Predicate<HosUserBean.ResultBean.ListBean>() {
                    @Override
                    public boolean test(HosUserBean.ResultBean.ListBean listBean) throws Exception {
                        return listBean.getNumber() > 0;
                    }
                }).compose(CUtils.schedulersTransformer)
                .subscribe(new SimpleObserver<HosUserBean.ResultBean.ListBean>() {
                    @Override
                    public void onNext(HosUserBean.ResultBean.ListBean listBean) {
                        listBeans.add(listBean);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        adapter.replaceList(listBeans);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void setUI(HosDetailBean.ResultBean bean) {
        tvTitle.setText(bean.getTitle());
        tvSub.setText("简介：" + bean.getSummary());
        tvCountLeft.setText("" + bean.getJoin_count());
        // With a join count of 5 and a sign-up count of 12, the header reads "5" on the left and
        // "/12" on the right.
        tvCountRight.setText(String.format("/%s", "" + bean.getSign_up_count()));

        // Chat room info is requested only once the details have arrived, because the call needs
        // the session's max count.
        presnenter.getChatRoomInfo(id, bean.getMax_count());
    }

    @Override
    public void getUsers(HashMap<String, Long> users) {
        this.users = users;
        // Redraws every row, so each avatar is recoloured against the new map.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void finishRefreshMore() {
        // Only the refresh indicator is closed, because load-more never runs here.
        reLayout.finishRefresh();
    }

    @Override
    protected HelpSettingPre createPresenter() {
        return new HelpSettingPre(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_help_setting;
    }


}
