/*
 * Shows paged flipped-box records on two tabs, draw history on the left and collected boxes on the
 * right, and lets the user open, delete or unfollow each entry. Each tab keeps its own list and
 * offset. The indicator callbacks point the one adapter at a tab's list, apiData appends that
 * tab's next page and advances its offset by ten, and nullUI switches between the empty page and
 * the list after every change. isShowLeft is also read while binding rows and on clicks, so one
 * row layout tags followed boxes and deletes on history but logs exposure and unfollows on the
 * collected tab.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanBoxCollectBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.pour.widget.PourIndicator;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.commom.Constant;
import com.dalnotra.kotlin.commom.bean.BoxBean;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.TimeUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.websocket.util.GsonUtil;
import com.dalnotra.kotlin.widget.TagView.CenterImageSpan;
import com.dalnotra.kotlin.widget.TagView.TagTextView;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.kotlin.ui.widget.common.empty.EmptyPageView;
import com.kotlin.ui.widget.roundview.RoundedImageView;
import com.kotlin.ui.widget.toolbar.CommonToolBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class BoxHistoryCollectAct extends CBaseAct {

    @BindView(R.id.layoutEmpty)
    EmptyPageView layoutEmpty;

    @BindView(R.id.rv)
    MRecyclerView rv;

    @BindView(R.id.refreshLayout)
    MRefreshLayout reLayout;

    @BindView(R.id.ll)
    LinearLayout ll;

    @BindView(R.id.common_toolbar)
    public CommonToolBar commonToolBar;

    @BindView(R.id.indicator)
    public PourIndicator mIndicator;

    /**
     * One adapter serves both tabs; replaceList switches its backing list between leftData and
     * rightData, and rows read isShowLeft at bind time to pick their tag and actions.
     */
    private BaseRecyclerAdapter<PlanBoxCollectBean.ResultBean.ListBean> adapter;
    private final PlanModel planModel = new PlanModel();
    /**
     * Tab titles, left then right: draw history and collected.
     */
    private final String[] indicator = {"抽取历史", "已收藏"};

    /**
     * True while the history tab is shown; it picks the endpoint in apiData, the list a pull-down
     * refresh clears, and what the row tag, click and action button do.
     */
    public boolean isShowLeft = true;
    //左查询索引
    private int offset_left = 0;
    //右查询索引
    private int offset_right = 0;

    /**
     * Nine card images; a row shows card[bean.getIndex()], so that index must lie in 0 to 8 or
     * binding throws ArrayIndexOutOfBoundsException.
     */
    private final int[] card = {
            R.mipmap.box1, R.mipmap.box2, R.mipmap.box3, R.mipmap.box4, R.mipmap.box5,
            R.mipmap.box6, R.mipmap.box7, R.mipmap.box8, R.mipmap.box9};

    /**
     * Pages loaded so far for each tab; they persist across tab switches so a loaded tab reappears
     * without a request, and only a refresh of that tab clears them.
     */
    private final List<PlanBoxCollectBean.ResultBean.ListBean> leftData = new ArrayList<>();
    private final List<PlanBoxCollectBean.ResultBean.ListBean> rightData = new ArrayList<>();

    @Override
    protected void initView() {
        StatusBarUtil.darkMode(this);
        // Top padding equal to the status bar height keeps the content below the status bar, whose
        // icons are switched to dark mode just above.
        ll.setPadding(0, CUtils.getStatusBarHeight(this), 0, 0);
        commonToolBar.initLeftIcon(CommonToolBar.Type.BLACK_BACK);
        commonToolBar.addCenterText("心理翻翻乐");
        commonToolBar.setCenterTextColor("#1a1a1a");
        commonToolBar.setOnParentViewClickListener(new CommonToolBar.OnParentViewClickListener() {
            @Override
            public void onLeftParentClick(View v) {
                finish();
            }
        });

        mIndicator.setText(indicator[0], indicator[1]);
        mIndicator.setOnTitleClickListener(new PourIndicator.OnTitleClickListener() {
            @Override
            public void onLeftClick() {
                isShowLeft = true;
                //左侧
                if (leftData.isEmpty()) {
                    // Nothing cached for history yet: the adapter is pointed at the empty list
                    // first, then the first page is requested at offset_left without the loading
                    // flag, and the response appends into leftData and redraws.
                    adapter.replaceList(leftData);
                    apiData(false, false);
                } else {
                    // Cached pages exist, so they are shown and the empty or list view is reset
                    // without a new request.
                    adapter.replaceList(leftData);
                    nullUI();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRightClick() {
                isShowLeft = false;
                if (rightData.isEmpty()) {
                    // Same as the left tab, using rightData and offset_right for the collected
                    // list.
                    adapter.replaceList(rightData);
                    apiData(false, false);
                } else {
                    adapter.replaceList(rightData);
                    nullUI();
                    adapter.notifyDataSetChanged();
                }
            }
        });

        adapter = new BaseRecyclerAdapter<PlanBoxCollectBean.ResultBean.ListBean>(this) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_box_collect;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                PlanBoxCollectBean.ResultBean.ListBean bean = mList.get(position);
                PlanBoxCollectBean.ResultBean.ListBean.BoxBean boxBean = bean.getBox();
                // The title gets a trailing space so the collected tag can be drawn over that last
                // character; with no box the title stays empty and no tag is added.
                String title = "";
                if (boxBean != null) {
                    title = boxBean.getTitle() + " ";
                }

                RoundedImageView iv = holder.get(R.id.iv);
                iv.setImageResource(card[bean.getIndex()]);

                TagTextView label = holder.get(R.id.label);
                SpannableString span = new SpannableString(title);
                // On the history tab a followed box gets an inline tag image in place of the
                // trailing space, e.g. title "Calm" becomes "Calm " of length 5 and the span
                // covers index 4 to 5. On the collected tab, binding logs an exposure event
                // instead, once per bind.
                if (isShowLeft) {
                    if (bean.isIs_follow() && !title.isEmpty()) {
                        //收藏了
                        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_box_label, null);
                        TextView tv = view.findViewById(R.id.tv);
                        final Bitmap bitmap = convertViewToBitmap(view);
                        Drawable d = new BitmapDrawable(bitmap);
                        // The drawable is as tall as the tag text and dp_2 wider, leaving a small
                        // gap after the tag.
                        d.setBounds(0, 0, tv.getWidth() + tv.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_2), tv.getHeight());
                        CenterImageSpan what = new CenterImageSpan(d);
                        span.setSpan(what, title.length() - 1, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                } else {
                    UMUtils.event(new RecordUtils.V3ExpoMineCollectFlip(bean.getId() + ""));
                }

                label.setText(span);

                TextView desc = holder.get(R.id.desc);
                desc.setText(boxBean != null ? boxBean.getSummary() : "");

                TextView tvTime = holder.get(R.id.tvTime);
                // create_time is in seconds, so it is multiplied by 1000 for the millisecond
                // formatter; the pattern prints year, month and day in Chinese form.
                tvTime.setText(TimeUtils.getTime(bean.getCreate_time() * 1000L, "yyyy年MM月dd日"));

                View content = holder.get(R.id.content);
                // Opening a row saves a BoxBean holding the current tab flag and the record id as
                // JSON under "box_info" before jumping to the box practice web page, and logs a
                // collected-item click only on the collected tab.
                content.setOnClickListener(v -> {
                    BoxBean boxBean1 = new BoxBean();
                    boxBean1.setShow(isShowLeft);
                    boxBean1.setContent("");
                    boxBean1.setOrderId(bean.getId());
                    SPUtils.INSTANCE.putString("box_info", GsonUtil.INSTANCE.getGson().toJson(boxBean1));
                    JumpUtil.jumpWeb(cxt,
                            "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                            Constant.INSTANCE.getH5_BOX_PRACTICE());

                    if (!isShowLeft) {
                        UMUtils.event(new RecordUtils.V3ClkMineCollectFlipSku(bean.getId() + "", Records.PTCollectskuType.Sku));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                View llDel = holder.get(R.id.llDel);
                // The action button deletes the history record on the left tab and unfollows the
                // box on the right tab, passing the position captured when this row was bound.
                llDel.setOnClickListener(v -> {
                    if (isShowLeft) {
                        //删除
                        boxDelete(bean.getId() + "", position);
                    } else {
                        //取消收藏
                        boxFollow(bean.getId() + "", position);
                        UMUtils.event(new RecordUtils.V3ClkMineCollectFlipSku(bean.getId() + "", Records.PTCollectskuType.ShanChu));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        };
        rv.setAdapter(adapter);
    }

    /**
     * Renders a detached view to a bitmap: UNSPECIFIED measure specs let it take its natural size,
     * layout places it at the origin with that size, and the drawing cache then holds its pixels;
     * without the measure and layout steps the view would have no size to draw.
     */
    private static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_box_collect;
    }

    /**
     * Base setup is empty; the subclasses call it and then set isShowLeft to choose the starting
     * tab.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {
        // The first load starts the current tab from offset 0 with the loading flag on.
        apiData(true, true);
    }

    /**
     * Fetches the next page for the tab isShowLeft names, history via planBoxHistory(offset_left)
     * and collected via planCollectBox(offset_right). isRefresh first resets that tab's offset to
     * 0 and clears its list; isLoading is passed through to NetObserver.
     */
    public void apiData(boolean isRefresh, boolean isLoading) {
        if (isRefresh) {
            if (isShowLeft) {
                offset_left = 0;
                leftData.clear();
            } else {
                offset_right = 0;
                rightData.clear();
            }
        }
        // The tab is captured before the request so the response lands in the list it was asked
        // for even if the user switches tabs while it is in flight; the adapter is repointed only
        // if that tab is still showing.
        final boolean requestLeft = isShowLeft;
        if (isShowLeft) {
            planModel.planBoxHistory(offset_left).subscribe(new NetObserver<PlanBoxCollectBean>(this, isLoading) {
                @Override
                public void onComplete(PlanBoxCollectBean result) {
                    super.onComplete(result);
                    // Load-more is finished on every completion, including a null result, so the
                    // refresh layout leaves its loading state whether or not data arrived.
                    reLayout.finishRefreshMore();
                    // Only a non-null result advances the offset by ten, so a failed page is asked
                    // for again at the same offset on the next load-more; after two good pages
                    // offset_left is 20.
                    if (result != null && result.getResult() != null) {
                        if (requestLeft) {
                            offset_left += 10;
                        } else {
                            offset_right += 10;
                        }
                        List<PlanBoxCollectBean.ResultBean.ListBean> data = result.getResult().getList();
                        if (requestLeft) {
                            leftData.addAll(data);
                            if (isShowLeft) adapter.replaceList(leftData);
                        } else {
                            rightData.addAll(data);
                            if (!isShowLeft) adapter.replaceList(rightData);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // Runs even when there is no result, so a tab with nothing loaded shows the
                    // empty page.
                    nullUI();
                }
            });
        } else {
            planModel.planCollectBox(offset_right).subscribe(new NetObserver<PlanBoxCollectBean>(this, isLoading) {
                @Override
                public void onComplete(PlanBoxCollectBean result) {
                    super.onComplete(result);
                    // Same handling as the history branch, applied to the collected request.
                    reLayout.finishRefreshMore();
                    if (result != null && result.getResult() != null) {
                        if (requestLeft) {
                            offset_left += 10;
                        } else {
                            offset_right += 10;
                        }
                        List<PlanBoxCollectBean.ResultBean.ListBean> data = result.getResult().getList();
                        if (requestLeft) {
                            leftData.addAll(data);
                            if (isShowLeft) adapter.replaceList(leftData);
                        } else {
                            rightData.addAll(data);
                            if (!isShowLeft) adapter.replaceList(rightData);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    nullUI();
                }
            });
        }
    }

    /**
     * Deletes a history record on the server; on success it removes the entry at the bound
     * position from leftData, redraws and rechecks the empty state, and on failure nothing changes
     * locally.
     */
    private void boxDelete(String id, int position) {
        planModel.boxDelete(id).subscribe(new NetObserver<BaseBean>(getTaskListener()) {

            @Override
            public void onComplete(BaseBean result) {
                super.onComplete(result);
                if (result.isSuc()) {
                    ToastUtils.showShort("已删除");
                    leftData.remove(position);
                    adapter.notifyDataSetChanged();
                    nullUI();
                }
            }
        });
    }

    /**
     * Sends an unfollow (false) for the box; on success it drops the entry at the bound position
     * from rightData and redraws, and otherwise leaves the list untouched.
     */
    private void boxFollow(String id, int position) {
        planModel.boxFollow(id, false).subscribe(new NetObserver<BaseBean>(getTaskListener()) {
            @Override
            public void onComplete(BaseBean result) {
                super.onComplete(result);
                if (result.isSuc()) {
                    ToastUtils.showShort("已取消收藏");
                    rightData.remove(position);
                    adapter.notifyDataSetChanged();
                    nullUI();
                }
            }
        });
    }

    /**
     * Reads whichever tab list the adapter currently holds: when it is empty the empty page shows
     * and the list hides, otherwise the reverse.
     */
    private void nullUI() {
        if (CollectionUtil.isEmpty(adapter.getList())) {
            layoutEmpty.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        } else {
            layoutEmpty.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        // Pull-up appends the next page of the current tab and pull-down clears and reloads it;
        // neither passes the loading flag.
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                apiData(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                layoutEmpty.setVisibility(View.GONE);
                // The empty page is hidden until the reload completes, and loadMoreFinished(false)
                // turns load-more back on for the fresh list.
                reLayout.loadMoreFinished(false);
                apiData(true, false);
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
        // ButterKnife.bind fills the @BindView fields from this activity's view tree through
        // BoxHistoryCollectAct_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
