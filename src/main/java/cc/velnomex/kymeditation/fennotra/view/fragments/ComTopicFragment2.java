/*
 * Shows a community topic page as one vertical list: a header with two dotted buttons and an ad
 * slot, then rows that are section titles, followed topics or recommended posts. The presenter
 * loads data and pushes it back through setData, setDataMore, finishRefresh and the two dot
 * setters, while pull-to-refresh and load-more call into the presenter again. Both getItemViewType
 * and onBindViewHolder pick a row's kind in the same order: a non-empty title first, then a follow
 * bean, then a pick bean. Row and header clicks log analytics events and open other screens.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.banners.AdLayout;
import cc.velnomex.kymeditation.fennotra.iview.IComTopicView2;
import cc.velnomex.kymeditation.fennotra.model.bean.PickSubjectBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SubjectHomeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SubjectHomeNewBean;
import cc.velnomex.kymeditation.fennotra.presenter.ComTopicPre2;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.ky.mvp.ui.activity.signin.SignInHomeActivity;
import cc.velnomex.kymeditation.fennotra.view.activities.MyFollowTopicListAct;
import cc.velnomex.kymeditation.fennotra.view.activities.TopicList210Act;
import cc.velnomex.kymeditation.fennotra.view.activities.TopicSelectionAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.TopicDetailAct;
import cc.velnomex.kymeditation.fennotra.widgets.CItemTitle;
import cc.velnomex.kymeditation.fennotra.widgets.CPicTxtBtn;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.commom.ConstantAd;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.TimeUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;

import java.util.List;

/**
 * Serves as its own IComTopicView2: createPresenter passes this fragment to ComTopicPre2, and the
 * presenter drives the list through the view callbacks below.
 */
public class ComTopicFragment2 extends CBaseFragment<IComTopicView2, ComTopicPre2> implements IComTopicView2 {
    /**
     * These three are filled by ButterKnife in onCreateView and set to null in onDestroyView, so
     * they are usable only between those calls.
     */
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rv)
    WrapRecyclerView rv;
    /**
     * Holds SubjectHomeNewBean rows; setData replaces the whole list and setDataMore appends to
     * it.
     */
    private BaseRecyclerAdapter adapter;
    /**
     * Used only by initRec to build the subject label row.
     */
    private CUtils cUtils;

    /**
     * View type ids: getItemViewType returns them and onCreateViewLayoutID maps each one to a
     * layout.
     */
    private static final int TITLE = 0x0;
    private static final int FOLLOW = 0x1;
    private static final int REC = 0x2;
    /**
     * These header views come from the inflated header, not from ButterKnife, so unbind does not
     * clear them.
     */
    CPicTxtBtn btnCheck;
    AdLayout adLayout;
    CPicTxtBtn btnSelection;


    @Override
    protected void initView() {
        uMExposureName = UMParams.expo_com_topic_recommendedtopics_cell;
        cUtils = new CUtils();
        adapter = new BaseRecyclerAdapter<SubjectHomeNewBean>(cxt) {
            @Override
            public int getItemViewType(int position) {
                SubjectHomeNewBean item = mList.get(position);
                // The order matters: an item that has a title and also a bean is treated as a
                // title row, and this must stay in step with onBindViewHolder.
                if (!TextUtils.isEmpty(item.getTitle())) {
                    return TITLE;
                } else if (item.getFollowSubjectsBean() != null) {
                    return FOLLOW;
                } else if (item.getPickSubjectBean() != null) {

                }
                // An item with none of the three fields set also ends here, so it gets the
                // recommend layout but onBindViewHolder binds nothing into it.
                return REC;
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                // Any other type, REC included, uses the recommend layout.
                switch (viewType) {
                    case TITLE:
                        return R.layout.fragment_com_topic2_title;
                    case FOLLOW:
                        return R.layout.item_topic_follow;
                }
                return R.layout.item_topic_recommend;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                SubjectHomeNewBean model = mList.get(position);
                if (!TextUtils.isEmpty(model.getTitle())) {
                    initTitle(holder, model.getTitle(), model.getMoreStr());
                } else if (model.getFollowSubjectsBean() != null) {
                    initFollow(holder, model.getFollowSubjectsBean(), position);
                } else if (model.getPickSubjectBean() != null) {
                    initRec(holder, model.getPickSubjectBean());
                }
            }
        };
        rv.setAdapter(adapter);

        View viewHeader = View.inflate(cxt, R.layout.fragment_com_topic2_tab, null);
        // This is the header's own container, not the bound ll field; giving it the screen width
        // makes the header span the full row.
        LinearLayout ll = viewHeader.findViewById(R.id.ll);
        ll.setLayoutParams(new ViewGroup.LayoutParams(CUtils.getScreenWidth(cxt), ViewGroup.LayoutParams.WRAP_CONTENT));
        btnCheck = viewHeader.findViewById(R.id.btnCheck);
        adLayout = viewHeader.findViewById(R.id.adLayout);
        btnSelection = viewHeader.findViewById(R.id.btnSelection);

        LinearLayoutManager manager = new LinearLayoutManager(cxt);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.addHeaderView(viewHeader);
        // The header carries the two dotted buttons that initListener wires up and the ad slot set
        // here.
        adLayout.setAdId(ConstantAd.INSTANCE.getTOPIC_ADS_ID());

    }

    private void initTitle(BaseViewHolder holder, String title, String more) {
        CItemTitle vTitle = (CItemTitle) holder.get(R.id.vTitle);
        vTitle.setStr(title);
        vTitle.setMoreStr(more);
        vTitle.setMoreIc(View.GONE);
        // Only the two literal titles become clickable; any other title row does nothing on click.
        // The first opens MyFollowTopicListAct, the second logs a more-click and opens
        // TopicList210Act.
        if (TextUtils.equals("最近关注", title)) {
            vTitle.setOnClickListener(v -> {
                ToActUtils.toAct(act, MyFollowTopicListAct.class);
            });
        } else if (TextUtils.equals("推荐话题", title)) {
            vTitle.setOnClickListener(v -> {
                UMUtils.event(new RecordUtils.ClkComTopicMore());
                ToActUtils.toAct(act, TopicList210Act.class);
                UMUtils.onEvent(act, UMParams.clk_com_topic_more);
            });
        }
    }

    /**
     * 关注
     *
     * @param holder
     * @param f
     */
    private void initFollow(BaseViewHolder holder, SubjectHomeBean.ResultBean.FollowSubjectsBean f, int position) {
        // An unread topic shows the dot.
        if (f.isRead()) {
            holder.setVisible(R.id.point, View.GONE);
        } else {
            holder.setVisible(R.id.point, View.VISIBLE);
        }
        holder.setText(R.id.tv, f.getTitle());
        // The position is stored as a string tag at bind time and parsed back on click, so a
        // recycled row reports the position it was last bound to.
        holder.get(R.id.rl).setTag(position + "");
        holder.get(R.id.rl).setOnClickListener(v -> {
            int positionTag = Integer.valueOf(v.getTag() + "");
            UMUtils.event(new RecordUtils.ClkComTopicRecentfollowed(f.getId() + ""));
            UMUtils.onEvent(act, UMParams.clk_com_topic_recentfollowed,
                    UMUtils.getMap("topic_id", f.getId() + ""));
            ToActUtils.toAct(act, TopicDetailAct.class, f.getId() + "");

            // The dot is cleared 600 ms later, after the detail screen has been opened; the read
            // flag is set on the bean itself, so later rebinds of that item hide the dot.
            if (!f.isRead()) {
                v.postDelayed(() -> {
                    adapter.notifyItemChanged(positionTag);
                    f.setRead(true);
                }, 600);
            }
        });
    }

    private void initRec(BaseViewHolder holder, PickSubjectBean recderBean) {
        // This runs on every bind, so a row that scrolls back into view is logged again.
        UMUtils.event(new RecordUtils.ExpoComTopicRecommendedtopicsCell(recderBean.getSubject_id() + "",
                recderBean.getId() + "", CUtils.getCommunityType(recderBean.getTopic_type())));
        List<String> list = recderBean.getImages();
        if (!CollectionUtil.isEmpty(list)) {
            holder.setVisible(R.id.llPic, View.VISIBLE);
            // All three slots are reset to INVISIBLE first because holders are reused; only
            // indices 0 to 2 are shown. With two images, iv1 and iv2 show and iv3 keeps its space
            // but stays blank; a fourth image and any after it are ignored.
            holder.setVisible(R.id.iv1, View.INVISIBLE);
            holder.setVisible(R.id.iv2, View.INVISIBLE);
            holder.setVisible(R.id.iv3, View.INVISIBLE);
            for (int i = 0; i < list.size(); i++) {
                String u = list.get(i);
                switch (i) {
                    case 0:
                        holder.setVisible(R.id.iv1, View.VISIBLE);
                        ImageLoader.load(act, u, (ImageView) holder.get(R.id.iv1));
                        break;
                    case 1:
                        holder.setVisible(R.id.iv2, View.VISIBLE);
                        ImageLoader.load(act, u, (ImageView) holder.get(R.id.iv2));
                        break;
                    case 2:
                        holder.setVisible(R.id.iv3, View.VISIBLE);
                        ImageLoader.load(act, u, (ImageView) holder.get(R.id.iv3));
                        break;
                }
            }
        } else {
            // With no images, the whole picture strip is removed from the layout.
            holder.setVisible(R.id.llPic, View.GONE);
        }
        holder.setText(R.id.tvTitle, recderBean.getTitle());
        holder.setText(R.id.tvSub, recderBean.getDesc());

        PickSubjectBean.SubjectBean subject = recderBean.getSubject();
        if (subject != null) {
            holder.setVisible(R.id.label, View.VISIBLE);
            cUtils.setLabelLinear((LinearLayout) holder.get(R.id.label), subject.getTitle(), subject.getTag_show());
        } else {
            holder.setVisible(R.id.label, View.GONE);
        }

        holder.get(R.id.llLabel).setOnClickListener(v -> {
            // A post with no subject has its label hidden, and here the click does nothing.
            if (subject == null) {
                return;
            }
            UMUtils.event(new RecordUtils.ClkComTopicRecommendedtopicsCellTopic(recderBean.getSubject_id() + ""));
            ToActUtils.toAct(act, TopicDetailAct.class, subject.getId() + "");
            UMUtils.onEvent(act, UMParams.clk_com_topic_recommendedtopics_cell_topic,
                    UMUtils.getMap("topic_id", subject.getId() + ""));
        });
        holder.get(R.id.ll).setOnClickListener(v -> {
            UMUtils.event(new RecordUtils.ClkComTopicRecommendedtopicsCellContent(recderBean.getId() + "",
                    recderBean.getSubject_id() + ""));
            ToActUtils.toDynamicDetailAct(act, recderBean.getId() + "", -1, false);
            UMUtils.onEvent(act, UMParams.clk_com_topic_recommendedtopics_cell_content,
                    UMUtils.getMap("content_id", recderBean.getId() + "",
                            "topic_id", (subject != null ? subject.getId() : recderBean.getSubject_id()) + ""));
        });
        // Each slot opens the picture viewer at its own index in the full image list.
        holder.get(R.id.iv1).setOnClickListener(v -> ToActUtils.toPicView(act, 0, list));
        holder.get(R.id.iv2).setOnClickListener(v -> ToActUtils.toPicView(act, 1, list));
        holder.get(R.id.iv3).setOnClickListener(v -> ToActUtils.toPicView(act, 2, list));
    }

    @Override
    public void initData() {
        // The first load passes true, and pull-to-refresh passes false to the same call.
        presnenter.apiData(true);
    }

    @Override
    public void setPickPoint(int isVisible) {
        btnSelection.setPointVisibility(isVisible);
    }

    @Override
    public void setCheckPoint(int isVisible) {
        btnCheck.setPointVisibility(isVisible);
    }

    @Override
    public void finishRefreshMore() {

    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more calls pickedSubjects rather than apiData, so it does not reload the
                // whole page.
                presnenter.pickedSubjects();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presnenter.apiData(false);
            }
        });
        btnCheck.setOnClickListener(v -> {
            UMUtils.event(new RecordUtils.ClkComTopicCleckin());
            // Resetting the presenter flag and hiding the dot are delayed 400 ms, so they run
            // after navigation has begun.
            btnCheck.postDelayed(() -> {
                presnenter.setHaveClockFalse();
                btnCheck.setPointVisibility(View.GONE);
            }, 400);
            // Today's date is stored as a yyyyMMdd integer under HAVE_CLOCK_TIME.
            SPreferencesUtils.putUserInteger("HAVE_CLOCK_TIME", TimeUtil.getTimeInt("yyyyMMdd"));
            ToActUtils.toAct(act, SignInHomeActivity.class);
            UMUtils.onEvent(act, UMParams.clk_com_topic_cleckin);
        });
        btnSelection.setOnClickListener(v -> {
            UMUtils.event(new RecordUtils.ClkComTopicSelected());
            btnSelection.postDelayed(() -> {
                // Stores the presenter's latest article id under HAVE_CLOCK, 400 ms after the
                // click, together with hiding the dot.
                SPreferencesUtils.putUserInteger("HAVE_CLOCK", presnenter.getLatestArticleId());
                btnSelection.setPointVisibility(View.GONE);
            }, 400);
            ToActUtils.toAct(act, TopicSelectionAct.class);
            UMUtils.onEvent(act, UMParams.clk_com_topic_selected);
        });

    }

    @Override
    public void finishRefresh() {
        // The presenter calls this after a load; it ends the layout's loading state through
        // finishRefreshMore.
        reLayout.finishRefreshMore();
    }

    @Override
    public void setData(List<SubjectHomeNewBean> list) {
        adapter.replaceList(list);
    }

    @Override
    public void setDataMore(List<SubjectHomeNewBean> list) {
        adapter.addListAtEnd(list);
    }

    @Override
    public Context getCxt() {
        return getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens here, after the base class has inflated the layout, and fills reLayout,
        // ll and rv; onDestroyView releases the unbinder.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected ComTopicPre2 createPresenter() {
        return new ComTopicPre2(act, this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_com_topic2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Exposure tracking starts only while the fragment is marked visible to the user.
        if (getUserVisibleHint()) {
            setUMExposure();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This matches the check in onResume, so only a visible fragment stops its tracking.
        if (getUserVisibleHint()) {
            setUMExposurePause();
        }
    }

    /**
     * Rebinds every row; the null check covers a call made before initView has created the
     * adapter.
     */
    public void mResume() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
