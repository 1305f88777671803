/*
 * Lets the user pick up to 10 match labels from server-supplied groups and save them. apiDetail
 * fetches the groups, builds a synthetic selected group from the user's current labels and puts it
 * at index 0 of listBeans, which feeds both lists. The left list holds group titles and scrolls
 * the right list, where each group shows a grid of label chips. Chip taps keep selList and the
 * selected group's children in step and refresh both lists. The toolbar's right button submits
 * selList and, on a true result, announces the change and closes.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.match;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.MatchModel;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBooleanBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MatchLabelBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 标签设置
 */
public class MatchLabelAct extends CBaseAct {

    @BindView(R.id.rvLeft)
    MRecyclerView rvLeft;
    @BindView(R.id.rvRight)
    MRecyclerView rvRight;

    /**
     * Source of both the label fetch and the save request.
     */
    private final MatchModel model = new MatchModel();
    private BaseRecyclerAdapter adapterLeft, adapterRight;
    /**
     * Server groups with the selected group inserted at index 0; position n means the same group
     * in both lists.
     */
    private List<MatchLabelBean.ResultBean.ListBean> listBeans;
    /**
     * Ids of the chosen labels, kept in the same order as listBeans.get(0).getChildren(); chip
     * taps rely on that alignment.
     */
    private final List<Integer> selList = new ArrayList<>();
    /**
     * The left row whose background is highlighted; null until row 0 is first bound.
     */
    private View tvSel;

    @Override
    protected int bindLayout() {
        return R.layout.act_match_label;
    }

    @Override
    protected void initView() {
        toolbarF8F8FA("我的标签");
        // The right button acts as save; its background later shows whether any label is selected.
        mToolbar.tvRightBtn
                .setVisibility(View.VISIBLE);

        // Adapters start empty here and are filled by apiDetail once the request completes.
        setLeftAdapter();
        setRightAdapter();
    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void loadData() {
        apiDetail();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds rvLeft, rvRight and the tvRightBtn click through MatchLabelAct_ViewBinding.
        ButterKnife.bind(MatchLabelAct.this);
    }

    @OnClick(R.id.tvRightBtn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvRightBtn) {
            // An empty selection never reaches matchTagSetting, so the button does nothing until a
            // label is chosen.
            if (CollectionUtil.isEmpty(selList)) {
                return;
            }
            model
                    .matchTagSetting(selList)
                    .subscribe(new NetObserver<MResultBooleanBean>(MatchLabelAct.this) {
                        @Override
                        public void onComplete(MResultBooleanBean bean) {
                            super.onComplete(bean);
                            if (bean == null) {
                                return;
                            }

                            // Only a true result closes the screen; false leaves it open with no
                            // message.
                            if (bean.getResult()) {
                                ToastUtils.showShort("操作成功");
                                // Lets other screens showing user info refresh after the labels
                                // change.
                                EventBus.getDefault().post(new Event.UploadUserInfoUIEvent());
                                MatchLabelAct.this.finish();
                            }
                        }
                    });
        }
    }

    private void apiDetail() {
        model
                .matchTag()
                .subscribe(new NetObserver<MatchLabelBean>(MatchLabelAct.this) {
                    @Override
                    public void onComplete(MatchLabelBean bean) {
                        super.onComplete(bean);
                        MatchLabelBean.ResultBean resultBean = bean.getResult();
                        if (resultBean == null) {
                            return;
                        }

                        listBeans = resultBean.getList();
                        if (!CollectionUtil.isEmpty(listBeans)) {
                            // Builds the selected group from labels already on the user; for
                            // example, if getMyLabel returns labels with ids 3 and 7, selList
                            // becomes [3, 7] and row 0 shows those two chips.
                            MatchLabelBean.ResultBean.ListBean beanSel = new MatchLabelBean.ResultBean.ListBean();
                            List<MatchLabelBean.ResultBean.ListBean.ChildrenBean> childList = CUtils.getMyLabel(listBeans);
                            // Guarantees the selected group has a mutable list that chip taps can
                            // add to.
                            if (CollectionUtil.isEmpty(childList)) {
                                childList = new ArrayList<>();
                            }
                            for (int i = 0, len = childList.size(); i < len; i++) {
                                selList.add(childList.get(i).getId());
                            }
                            beanSel.setChildren(childList);
                            beanSel.setTitle("已选");
                            // Shows the save button as active when the user already has labels.
                            if (!CollectionUtil.isEmpty(selList)) {
                                mToolbar.tvRightBtn
                                        .setBackgroundResource(R.drawable.rect_r_e1e2e6_ffffff);
                            }

                            // Putting it at index 0 shifts every server group down by one, so both
                            // lists start with the selected group.
                            listBeans.add(0, beanSel);
                            adapterLeft.replaceList(listBeans);
                            adapterRight.replaceList(listBeans);
                        }
                    }
                });
    }

    private void setLeftAdapter() {
        adapterLeft = new BaseRecyclerAdapter<MatchLabelBean.ResultBean.ListBean>(cxt) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_label_left;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                // Highlights row 0 the first time it is bound; after that tvSel follows the last
                // tapped row.
                if (tvSel == null) {
                    if (position == 0) {
                        tvSel = holder.get(R.id.tv);
                        tvSel.setBackgroundResource(R.color.cF6F7FA);
                    }
                }

                MatchLabelBean.ResultBean.ListBean bean = mList.get(position);
                holder.setText(R.id.tv, bean.getTitle());

                // Moves the highlight to the tapped row and scrolls the right list to the same
                // position, which works because both adapters are built from listBeans.
                holder.get(R.id.tv).setOnClickListener(view -> {
                    if (tvSel != null) {
                        tvSel.setBackgroundResource(R.color.cEDEFF4);
                    }
                    tvSel = view;
                    tvSel.setBackgroundResource(R.color.cF6F7FA);

                    rvRight.smoothMoveToPosition(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });

                // Resets the height first because holders are reused; a row collapsed earlier
                // would otherwise stay 1 px tall.
                holder.get(R.id.ll).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Groups with no labels collapse to 1 px; only the selected group at position 0
                // gets its count appended, e.g. "已选 3".
                if (CollectionUtil.isEmpty(bean.getChildren())) {
                    holder.get(R.id.ll).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                } else {
                    if (position == 0) {
                        holder.setText(R.id.tv, bean.getTitle() + " " + bean.getChildren().size());
                    }
                }
            }
        };
        rvLeft.setAdapter(adapterLeft);
    }

    private void setRightAdapter() {
        adapterRight = new BaseRecyclerAdapter<MatchLabelBean.ResultBean.ListBean>(cxt) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_label_right;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                MatchLabelBean.ResultBean.ListBean bean = mList.get(position);
                // Same height reset as the left list, needed for reused holders.
                holder.get(R.id.ll).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                holder.setText(R.id.tv, bean.getTitle());
                if (!CollectionUtil.isEmpty(bean.getChildren())) {
                    holder.setVisible(R.id.tv, View.VISIBLE);
                    holder.setVisible(R.id.rv, View.VISIBLE);

                    setItemAdapter((MRecyclerView) holder.get(R.id.rv), bean.getChildren());
                } else {
                    // An empty selected group keeps its title so its header stays visible; other
                    // empty groups hide both title and grid.
                    if (position != 0) {
                        holder.setVisible(R.id.tv, View.GONE);
                    }
                    holder.setVisible(R.id.rv, View.GONE);
                }

                if (CollectionUtil.isEmpty(bean.getChildren())) {
                    holder.get(R.id.ll).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
            }
        };
        rvRight.setAdapter(adapterRight);
    }

    /**
     * Builds the chip grid for one group; a chip is drawn highlighted when its id is in selList,
     * so every grid reflects the current selection after a refresh.
     */
    private void setItemAdapter(MRecyclerView rv, List<MatchLabelBean.ResultBean.ListBean.ChildrenBean> childrenBeans) {
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<MatchLabelBean.ResultBean.ListBean.ChildrenBean>(cxt) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_label_item;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                MatchLabelBean.ResultBean.ListBean.ChildrenBean childrenBean = mList.get(position);
                holder.setText(R.id.tv, childrenBean.getTitle());

                if (selList.contains(childrenBean.getId())) {
                    holder.setTextColor(R.id.tv, ContextCompat.getColor(MatchLabelAct.this.cxt, R.color.cffffff));
                    holder.setBackgroundRes(R.id.tv, R.drawable.rect_r4_98b6e4);
                } else {
                    holder.setTextColor(R.id.tv, ContextCompat.getColor(MatchLabelAct.this.cxt, R.color.c606166));
                    holder.setBackgroundRes(R.id.tv, R.drawable.rect_r4_dee0eb_tra);
                }
                holder.get(R.id.tv).setOnClickListener(view -> {
                    // Read at tap time, so the check below always sees the current selected group.
                    final List<MatchLabelBean.ResultBean.ListBean.ChildrenBean> childrenBeans1 = listBeans.get(0).getChildren();
                    // contains depends on ChildrenBean equality; a chip already in the selected
                    // group is removed, otherwise it is added.
                    if (childrenBeans1.contains(childrenBean)) {
                        // The index found in selList is also used on childrenBeans1, which holds
                        // because both lists are always appended to and removed from together;
                        // e.g. with selList [3, 7, 9], tapping label 7 gives j = 1 and removes the
                        // second entry of both.
                        for (int j = 0, len = selList.size(); j < len; j++) {
                            if (selList.get(j) == childrenBean.getId()) {
                                childrenBeans1.remove(j);
                                // An int argument picks the remove-by-index overload, not
                                // remove-by-value.
                                selList.remove(j);
                                break;
                            }
                        }

                        // Once the last label is removed, the save button goes back to its
                        // inactive look.
                        if (CollectionUtil.isEmpty(selList)) {
                            mToolbar.tvRightBtn
                                    .setBackgroundResource(R.drawable.rect_r_b5bac8);
                        }
                    } else {
                        // With 10 labels selected, an eleventh tap only shows the toast and
                        // changes nothing.
                        if (childrenBeans1.size() == 10) {
                            ToastUtils.showShort("最多可选择10个标签");
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        childrenBeans1.add(childrenBean);
                        selList.add(childrenBean.getId());
                        mToolbar.tvRightBtn
                                .setBackgroundResource(R.drawable.rect_r_e1e2e6_ffffff);
                    }

                    // Refreshes both lists so row 0, its count and the chip colours in every group
                    // match the new selection.
                    adapterLeft.notifyDataSetChanged();
                    adapterRight.notifyDataSetChanged();

                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        };
        rv.setAdapter(adapter);
        // The grid adapter is set first and then given this group's labels.
        adapter.replaceList(childrenBeans);
    }
}
