/*
 * Shows the list of followed spaces, and an empty state when there are none. Loading goes through
 * a FollowSpacePre presenter: initData, pull-to-refresh and load-more each call apiData with
 * different flags. The presenter answers through the IFollowSpaceView callbacks, which replace or
 * extend the adapter's list, toggle the empty layout and drive the refresh layout. View binding
 * happens in onCreateView and is released in onDestroyView. Each row shows a title, follower and
 * post counts, an avatar, and an admin label when it fits, and a click on the row opens the space
 * detail screen.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.ky.mvp.ui.activity.space.SpaceModule;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.IFollowSpaceView;
import cc.velnomex.kymeditation.fennotra.model.bean.FollowSpaceBean;
import cc.velnomex.kymeditation.fennotra.presenter.FollowSpacePre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.activities.community.SpaceDetailAct;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.MeasureUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;

import java.util.List;

/**
 * Acts as the view for the presenter that it creates itself in createPresenter.
 */
public class SpaceFragment extends CBaseFragment<IFollowSpaceView, FollowSpacePre> implements IFollowSpaceView {

    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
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

    private CUtils cUtils;
    /**
     * The adapter is created in initView and is null before that runs, which is why onMResume
     * checks it.
     */
    private BaseRecyclerAdapter<FollowSpaceBean.ResultBean.ListBean> adapter;
    Unbinder unbinder;

    private String userId;
    private String type;

    @Override
    protected int bindLayout() {
        return R.layout.fra_follow_user;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * unbinder is set only in onCreateView, and unbinding twice throws. This therefore relies on
     * each onDestroyView following its own onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initView() {
        // Sets the empty-state image and texts and builds the row adapter. The bound views such as
        // rv and ivNull must already be filled when this runs.
        cUtils = new CUtils();

        ImageLoader.load(cxt, R.mipmap.null_user, ivNull);
        tvNullHint.setText("你还没有关注的Space哦～");
        tvNullBtn.setText("去探索");

        adapter = new BaseRecyclerAdapter<FollowSpaceBean.ResultBean.ListBean>(cxt) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_follow_space;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                FollowSpaceBean.ResultBean.ListBean bean = mList.get(position);
                // The exposure event is sent on every bind while the fragment is visible, so a row
                // that scrolls back into view is reported again.
                if (isVisibleToUser) {
                    UMUtils.event(new RecordUtils.V3ExpoMineFollowUser(Records.PTMeTabname.GuanZhuDeSpace, null, bean.getId()+"", null));
                }

                holder.setText(R.id.tv, bean.getTitle());

                int star_count = bean.getStar_count();
                int topic_count = bean.getTopic_count();

                TextView textView = holder.get(R.id.tvSub);

                // With 12 followers and 3 posts this gives "12人关注 · 3条动态". If only one count is
                // above zero, only that part is shown. If both are zero, the text is cleared.
                if (star_count > 0 && topic_count > 0) {
                    textView.setText(String.format("%s人关注 · %s条动态", star_count, topic_count));
                } else {
                    // The text is cleared first so that a reused row doesn't keep the previous
                    // bean's text when both counts are zero.
                    textView.setText("");
                    if (star_count > 0) {
                        textView.setText(String.format("%s人关注", star_count));
                    }
                    if (topic_count > 0) {
                        textView.setText(String.format("%s条动态", topic_count));
                    }
                }

                ImageLoader.load(getLifecycleActivity(), bean.getHead_image(), (ImageView) holder.get(R.id.iv), 8);
                // The listener is set again on every bind and captures this row's bean, replacing
                // the listener left from the row's earlier use.
                holder.get(R.id.ll).setOnClickListener(new KYClickListener() {
                    @Override
                    public void dealClick(View v) {
                        UMUtils.event(new RecordUtils.V3ClkMineFollowSpace(bean.getId() + ""));
                        UMUtils.event(new RecordUtils.SpaceEntranceClick(Records.PTCommunityPage.WoGuanZhuDeSpaceLieBiaoYe, bean.getId() + "", bean.getTitle(), "其他"));
                        UMUtils.event(new RecordUtils.SpaceEntranceClick(Records.PTCommunityPage.SpaceLieBiaoYe, bean.getId() + "", bean.getTitle(), "其他"));

                        // The space id is passed to SpaceDetailAct as a string.
                        ToActUtils.toAct(getLifecycleActivity(), SpaceDetailAct.class, bean.getId() + "");
                    }
                });

                // The label is hidden and the title reset to wrap_content on every bind because
                // holders are reused. Without this, a row that earlier narrowed its title or
                // showed the label would keep that state.
                TextView tvLabel = holder.get(R.id.tvLabel);
                tvLabel.setVisibility(View.GONE);
                holder.get(R.id.tv).setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // Admin label is shown only if title and label fit in the row
                if (bean.isIs_admin()) {
                    tvLabel.setVisibility(View.VISIBLE);

                    LinearLayout llConnect = holder.get(R.id.llConnect);
                    TextView tv = holder.get(R.id.tv);

                    // The return values are not used. The widths are read back below through
                    // getMeasuredWidth.
                    MeasureUtil.getMeasuredWidth(tv);
                    MeasureUtil.getMeasuredWidth(tvLabel);
                    MeasureUtil.getMeasuredWidth(llConnect);

                    // Example: a 300px title plus a 60px label is 360px, which exceeds a 320px
                    // row. The label is then hidden and the title gets a fixed width of 300px
                    // minus dp_80 in pixels. If the sum is at most the row width, the label stays
                    // and the title keeps wrap_content.
                    if (tv.getMeasuredWidth() + tvLabel.getMeasuredWidth() > llConnect.getMeasuredWidth()) {
                        tvLabel.setVisibility(View.GONE);

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                tv.getMeasuredWidth()
                                        - cxt.getResources().getDimensionPixelOffset(R.dimen.dp_80), LinearLayout.LayoutParams.WRAP_CONTENT);

                        tv.setLayoutParams(layoutParams);
                    } else {
                        tv.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    }

                }
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The first load passes true for both flags. Pull-to-refresh passes true, false, and
        // load-more passes false, false.
        presnenter.apiData(true, true);
    }

    @Override
    protected void initListener() {
        // The empty-state button logs a click and opens the space category selection screen.
        llNullBtn.setOnClickListener(v -> {
            UMUtils.event(new RecordUtils.V3ClkMineFollowSpaceFind());
            SpaceModule.INSTANCE.toSpaceCategorySelectActivity(getLifecycleActivity());
        });
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presnenter.apiData(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the load-more state with false before asking the presenter for fresh
                // data.
                reLayout.loadMoreFinished(false);
                presnenter.apiData(true, false);
            }
        });
    }

    @Override
    protected FollowSpacePre createPresenter() {
        // The presenter gets the hosting activity and this fragment as its view.
        return new FollowSpacePre(getLifecycleActivity(), this);
    }


    @Override
    public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    @Override
    public void loadMoreFinished(boolean isMore) {
        reLayout.loadMoreFinished(isMore);
    }

    /**
     * Holds the total passed to the latest refreshAdapterUI. moreAdapterUI leaves it unchanged.
     */
    private int listSum = 0;

    @Override
    public void refreshAdapterUI(int sum, List<FollowSpaceBean.ResultBean.ListBean> arrData) {
        // Replaces the whole list and switches from the empty layout back to the list, undoing the
        // visibility change made by nullData. The load-more setting that nullData turned off is
        // not touched here.
        listSum = sum;
        adapter.replaceList(arrData);
        llNull.setVisibility(View.GONE);
        rv.setVisibility(View.VISIBLE);
    }

    @Override
    public void moreAdapterUI(int sum, List<FollowSpaceBean.ResultBean.ListBean> arrData) {
        // Appends a page of rows. sum is ignored here, and the visibility of the empty layout is
        // left as it is.
        adapter.addListAtEndAndNotify(arrData);
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    public void setData(String userId, String type) {
        this.userId = userId;
        this.type = type;
    }

    @Override
    public void nullData() {
        // Runs when there is nothing to list: load-more is turned off and the empty layout
        // replaces the list.
        reLayout.setEnableLoadMore(false);
        llNull.setVisibility(View.VISIBLE);
        rv.setVisibility(View.GONE);
    }

    public void onMResume() {
        // Redraws the rows and logs a page-view event. Redrawing while the fragment is visible
        // sends each row's exposure event again from onBindViewHolder.
        if (adapter != null) adapter.notifyDataSetChanged();
        UMUtils.event(new RecordUtils.V3ViewMineFollowUser(Records.PTMeTabname.GuanZhuDeSpace));
    }
}
