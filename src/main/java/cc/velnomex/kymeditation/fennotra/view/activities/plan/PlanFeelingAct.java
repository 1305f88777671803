/*
 * Shows practice comments for the item whose "id" extra is handed to the presenter, in a
 * pull-to-refresh list that loads more pages. The presenter fetches pages and calls back:
 * refreshListUI replaces the list, moreListUI appends to it and loadMoreFinished updates the
 * footer. The first load passes (true, true), a pull refresh (true, false) and load more (false,
 * false). A praise click stores the clicked bean under its bound position in praiseBeans before
 * calling commentStar. setListPraiseUI then takes it out again to find where that bean sits now,
 * sets its star flag, adjusts its count and rebinds the row.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.IPlanFeelingView;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanCommentBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.presenter.PlanFeelingPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.RoundBackgroundColorSpan;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.fennotra.widgets.MyImageSpan;
import cc.velnomex.kymeditation.fennotra.widgets.TextViewEndStr;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.TimeUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlanFeelingAct extends CBaseAct<IPlanFeelingView, PlanFeelingPre> implements IPlanFeelingView {

    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.refreshLayout)
    MRefreshLayout reLayout;

    private BaseRecyclerAdapter adapter;
    private CUtils cUtils;
    /**
     * Key is the adapter position captured when the row was bound; value is the bean clicked
     * there. A second click at the same position before the reply overwrites the entry, and each
     * reply removes one entry.
     */
    private final Map<Integer, PlanCommentBean.ResultBean.ListBean> praiseBeans = new HashMap<>();

    @Override
    protected void initView() {

        cToolbar.initNewHead("练习感悟");
        cUtils = new CUtils();


        // The adapter binds each comment row: author, expandable text, date, praise state and an
        // optional official reply.
        adapter = new BaseRecyclerAdapter<PlanCommentBean.ResultBean.ListBean>(cxt) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                PlanCommentBean.ResultBean.ListBean listBean = mList.get(position);

                UserBean user = listBean.getUser();
                // Avatar, name and the profile click are set when the comment has a user, and
                // cleared otherwise.
                if (user != null) {
                    holder.setVisible(R.id.ivHeader, View.VISIBLE);
                    ((CHeaderView) holder.get(R.id.ivHeader)).setData(user.getAvatar(), user.getVip(), user.getPicture_frame());
                    holder.setEllipseTextView(R.id.tvName, user.getNickname());
                    holder.get(R.id.ivHeader).setOnClickListener(v -> {
                        // When toLogin returns false, the click is only tracked and the profile is
                        // not opened.
                        if (!CUtils.toLogin(act)) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        JumpTargetUtil.INSTANCE.toUserDetailAct(act, "" + user.getId());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                } else {
                    holder.setVisible(R.id.ivHeader, View.INVISIBLE);
                    holder.get(R.id.ivHeader).setOnClickListener(null);
                    holder.setEllipseTextView(R.id.tvName, "");
                }

                ((TextViewEndStr) holder.get(R.id.tvDesc)).setText(listBean.getComment(), listBean.isExpansion(), new TextViewEndStr.ClickListener() {
                    @Override
                    public void onBackClick(boolean isExpansion) {
                        listBean.setExpansion(isExpansion);
                    }
                });

                // create_time is treated as seconds. Multiplying by 1000L turns it into
                // milliseconds in long arithmetic, so large values do not overflow int.
                holder.setText(R.id.tvDate, TimeUtil.getTimeString(listBean.getCreate_time() * 1000L, "yyyy-MM-dd HH:mm"));

                cUtils.setPraiseUI(listBean.isIs_star(), (AppCompatImageView) holder.get(R.id.ivPraise), (TextView) holder.get(R.id.tvPraise),
                        (LottieAnimationView) holder.get(R.id.ivPraiseLot), 1, null);
                // Set after setPraiseUI, so the bean's praise_num is the count the row shows.
                holder.setText(R.id.tvPraise, listBean.getPraise_num() + "");
                holder.get(R.id.llPraise).setOnClickListener(v -> {
                    if (!CUtils.toLogin(act)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Recorded before the request so setListPraiseUI can find this bean even if
                    // the list shifts meanwhile.
                    praiseBeans.put(position, listBean);
                    presnenter.commentStar(v, listBean.getId(), listBean.isIs_star(), position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                PlanCommentBean.ResultBean.ListBean.ReplyBean reply = listBean.getReply();
                if (reply != null) {
                    String comment = reply.getComment();
                    final String nickName = reply.getUser().getNickname();
                    // The text is two spaces, the label "官方", a space, then nickname, "：" and
                    // comment. The offsets below depend on that layout: 0 is the icon slot, 2–4
                    // the label and 5 the nickname start. For nickname "Ann" the colour span
                    // covers 5 to 8.
                    SpannableString spannableString = new SpannableString("  " + String.format("官方 %s：%s", nickName, comment));
                    RoundBackgroundColorSpan colorSpan = new RoundBackgroundColorSpan(Color.parseColor("#FFFFFFFF"), Color.parseColor("#FF1A1A1A"));
                    spannableString.setSpan(colorSpan, 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Drawable drawable = act.getResources().getDrawable(R.mipmap.vip_diamond);
                    // The drawable needs bounds before an image span can draw it. It is sized to a
                    // 12dp square.
                    drawable.setBounds(0, 0, act.getResources().getDimensionPixelOffset(R.dimen.dp_12), act.getResources().getDimensionPixelOffset(R.dimen.dp_12));
                    MyImageSpan imageSpan = new MyImageSpan(drawable, "#FFFFFFFF");
                    spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3B3B3B")), 5, nickName.length() + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.tvReply, spannableString);
                    holder.setVisible(R.id.llReply, View.VISIBLE);
                } else {
                    holder.setVisible(R.id.llReply, View.GONE);
                }
            }

            @Override
            public int onCreateViewLayoutID(int itemType) {
                return R.layout.item_meditation_detail_comment;
            }
        };
        rv.setAdapter(adapter);

        // Hands the presenter the refresh layout and the comment target id before any page is
        // requested.
        presnenter.initData(reLayout, getIntent().getStringExtra("id"));
    }

    @Override
    public void loadMoreFinished(boolean more) {
        reLayout.loadMoreFinished(more);
    }

    @Override
    protected void loadData() {
        presnenter.getMeditationComment(true, true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presnenter.getMeditationComment(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the load-more footer before the first page is fetched again.
                reLayout.loadMoreFinished(false);
                presnenter.getMeditationComment(true, false);

            }
        });
    }


    @Override
    protected PlanFeelingPre createPresenter() {
        return new PlanFeelingPre(this, this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_meditation_feeling;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void moreListUI(int lastIndex, List<PlanCommentBean.ResultBean.ListBean> list) {
        adapter.addListAtEnd(list);
    }

    @Override
    public void refreshListUI(int lastIndex, List<PlanCommentBean.ResultBean.ListBean> list) {
        rv.setVisibility(View.VISIBLE);
        adapter.replaceList(list);
    }

    @Override
    public void praiseErrUI(String favourite_id) {
        adapterNotifyItemChanged(adapter, favourite_id);
    }

    /**
     * Scans the list in order and rebinds only the first row whose id equals favourite_id. An
     * empty list or no match changes nothing. TextUtils.equals also accepts null ids.
     */
    public static void adapterNotifyItemChanged(BaseRecyclerAdapter<PlanCommentBean.ResultBean.ListBean> adapter, String favourite_id) {
        List<PlanCommentBean.ResultBean.ListBean> list = adapter.getList();
        if(CollectionUtil.isEmpty(list)) return;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(list.get(i).getId(), favourite_id)) {
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void setListPraiseUI(int position, boolean add) {
        // The bean clicked at this position is looked up in the current list; it is ignored when a
        // refresh replaced or removed it before the praise call returned.
        PlanCommentBean.ResultBean.ListBean clicked = praiseBeans.remove(position);
        // With no recorded bean, the raw position is used. indexOf gives -1 when the bean has left
        // the list, and the range check below then skips it.
        final int index = clicked == null ? position : adapter.getList().indexOf(clicked);
        if (index >= 0 && index < adapter.getList().size()) {
            PlanCommentBean.ResultBean.ListBean listBean = (PlanCommentBean.ResultBean.ListBean) adapter.getList().get(index);
            listBean.setIs_star(add);

            // The count moves by one each way, for example 7 becomes 8 on add and 6 on remove.
            int praise_num = listBean.getPraise_num();
            if (add) {
                praise_num++;
                listBean.setPraise_num(praise_num);
            } else {
                praise_num--;
                listBean.setPraise_num(praise_num);
            }

            // The rebind runs 200 ms later on the list's handler, using the bean's current index.
            rv.postDelayed(()    -> {
                adapter.notifyItemChanged(index);
            }, 200);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
