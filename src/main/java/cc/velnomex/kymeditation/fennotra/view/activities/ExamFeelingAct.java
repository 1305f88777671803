/*
 * Shows a paged, pull-to-refresh list of comments, each row with the author's avatar, collapsible
 * text, time, a praise toggle and an optional styled reply. initView hands the refresh layout and
 * the intent's id and order id to the presenter from createPresenter. Results come back through
 * refreshListUI, which replaces the list, or moreListUI, which appends to it, and loadMoreFinished
 * reports paging. After a praise tap, setListPraiseUI edits the bound bean in place, while
 * praiseErrUI redraws the matching row by id.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.IExamFeelingView;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanCommentBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.presenter.ExamFeelingPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.Params;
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

import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.TimeUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ExamFeelingAct extends CBaseAct<IExamFeelingView, ExamFeelingPre> implements IExamFeelingView {

    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.refreshLayout)
    MRefreshLayout reLayout;
    private BaseRecyclerAdapter adapter;
    /**
     * One helper instance, shared by every row binding, draws the praise icon state.
     */
    private CUtils cUtils;

    @Override
    protected void initView() {
        cToolbar.initNewHead("测试感悟");

        cUtils = new CUtils();
        adapter = new BaseRecyclerAdapter<PlanCommentBean.ResultBean.ListBean>(cxt) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // The bean is final so the click lambdas below can still read it after binding
                // ends.
                final PlanCommentBean.ResultBean.ListBean bean = mList.get(position);

                UserBean user = bean.getUser();
                // A comment without a user leaves the header, the name and the avatar click
                // untouched for this row.
                if (user != null) {
                    ((CHeaderView) holder.get(R.id.ivHeader)).setData(user.getAvatar(), user.getVip(), user.getPicture_frame());

                    holder.setEllipseTextView(R.id.tvName, user.getNickname());
                    holder.get(R.id.ivHeader).setOnClickListener(view -> {
                        // The analytics helper records the click on both branches. Only when
                        // CUtils.toLogin returns true does the author's detail page open, with the
                        // id turned into a string by concatenation.
                        if (!CUtils.toLogin(act)){
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        JumpTargetUtil.INSTANCE.toUserDetailAct(act, user.getId() + "");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                }

                TextViewEndStr textViewEndStr = holder.get(R.id.tvDesc);
                // The expanded state lives on the bean rather than the view, so a row that scrolls
                // away and is rebound shows the state the user left it in.
                textViewEndStr.setText(bean.getContent(), bean.isExpansion(), new TextViewEndStr.ClickListener() {
                    @Override
                    public void onBackClick(boolean isAll) {
                        bean.setExpansion(isAll);
                    }
                });

                // create_time is in seconds, and multiplying by 1000L gives long milliseconds
                // before formatting; for example, 60 becomes 60000.
                holder.setText(R.id.tvDate, TimeUtil.getTimeString(bean.getCreate_time() * 1000L, "yyyy-MM-dd HH:mm"));

                // The icon comes from the bean's flag and the count text from the bean's count, so
                // both show whatever setListPraiseUI last stored.
                cUtils.setPraiseUI(bean.isIs_star(), holder.get(R.id.ivPraise), holder.get(R.id.tvPraise), holder.get(R.id.ivPraiseLot), 1, null);
                holder.setText(R.id.tvPraise, bean.getPraise_num() + "");

                holder.get(R.id.llPraise).setOnClickListener(view -> {
                    if (!CUtils.toLogin(act)){
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // Sends the id, the current star flag and the bind-time position;
                    // setListPraiseUI checks any position against the list size before using it.
                    presnenter.commentStar(view, bean.getId(), bean.isIs_star(), position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });

                PlanCommentBean.ResultBean.ListBean.ReplyBean reply = bean.getReply();
                if (reply != null) {
                    String replyStr = reply.getContent();
                    String replyName = reply.getUser().getNickname();

                    // leading characters hold the image span, followed by the badge label and the nickname
                    SpannableString replySpannableString = new SpannableString("  " + String.format("官方 %s：%s", replyName, replyStr));
                    // The indices follow the string built above: 0 and 1 are the leading spaces, 2
                    // to 4 cover the two-character badge label, 4 is a space, and the nickname
                    // starts at 5.
                    replySpannableString.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#FFFFFFFF"), Color.parseColor("#FF1A1A1A")), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Drawable vipDrawable = act.getResources().getDrawable(R.mipmap.vip_diamond);
                    vipDrawable.setBounds(0, 0, act.getResources().getDimensionPixelOffset(R.dimen.dp_12), act.getResources().getDimensionPixelOffset(R.dimen.dp_12));
                    replySpannableString.setSpan(new MyImageSpan(vipDrawable, "#FFFFFFFF"), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The nickname span runs from 5 to 5 plus its length, so a three-letter
                    // nickname covers 5 to 8 and ends just before the full-width colon.
                    replySpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3B3B3B")), 5, replyName.length() + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    holder.setText(R.id.tvReply, replySpannableString);

                    // Visibility is set on both branches, so a recycled row never keeps the reply
                    // block of an earlier comment.
                    holder.setVisible(R.id.llReply, View.VISIBLE);
                } else {
                    holder.setVisible(R.id.llReply, View.GONE);
                }
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_exam_detail_comment;
            }
        };
        rv.setAdapter(adapter);

        presnenter.initData(reLayout, getIntent().getStringExtra("id"), getIntent().getStringExtra(Params.ORDER_ID));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void loadMoreFinished(boolean isAllLoaded) {
        reLayout.loadMoreFinished(isAllLoaded);
    }

    @Override
    protected void loadData() {
        // The second flag is true only on this first load; refresh passes true and false, and
        // load-more passes false and false.
        presnenter.getMeditationComment(true, true);
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presnenter.getMeditationComment(false, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reports false through the same call used for paging, so an earlier all-loaded
                // report does not stay in force once the list is reloaded.
                reLayout.loadMoreFinished(false);
                presnenter.getMeditationComment(true, false);
            }
        });
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_exam_feeling;
    }

    @Override
    protected ExamFeelingPre createPresenter() {
        return new ExamFeelingPre(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    public void moreListUI(int toltalPage, List<PlanCommentBean.ResultBean.ListBean> newsList) {
        adapter.addListAtEnd(newsList);
    }

    @Override
    public void refreshListUI(int toltalPage, List<PlanCommentBean.ResultBean.ListBean> newsList) {
        rv.setVisibility(View.VISIBLE);
        // This class makes rv visible only here, on a full result, and swaps the whole list for
        // the new page.
        adapter.replaceList(newsList);
    }

    @Override
    public void praiseErrUI(String id) {
        adapterNotifyItemChanged(adapter, id);
    }


    /**
     * Scans linearly and stops at the first bean whose id matches, so only one row is redrawn even
     * if ids repeat. An empty list returns at once. TextUtils.equals treats two nulls as equal,
     * and the row is redrawn from the bean's current values.
     */
    public static void adapterNotifyItemChanged(BaseRecyclerAdapter<PlanCommentBean.ResultBean.ListBean> adapter, String id) {
        List<PlanCommentBean.ResultBean.ListBean> list = adapter.getList();
        if (CollectionUtil.isEmpty(list)) return;

        int lenght = list.size();
        for (int i = 0; i < lenght; i++) {
            PlanCommentBean.ResultBean.ListBean bean = list.get(i);
            if (TextUtils.equals(bean.getId(), id)) {
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void setListPraiseUI(int position, boolean isStar) {
        // Positions past the end of the current list are ignored.
        if (position < adapter.getList().size()) {
            PlanCommentBean.ResultBean.ListBean bean = (PlanCommentBean.ResultBean.ListBean) adapter.getList().get(position);

            bean.setIs_star(isStar);
            int praiseNum = bean.getPraise_num();
            if (isStar) {
                // The count moves by exactly one per call whatever the previous flag was; for
                // example, 4 becomes 5 on star and 3 on unstar.
                bean.setPraise_num(++praiseNum);
            } else {
                bean.setPraise_num(--praiseNum);
            }

            // The rebind is posted 200 ms later on the list's handler, so the row keeps its
            // current drawing until then even though the bean already holds the new values.
            rv.postDelayed(() -> adapter.notifyItemChanged(position), 200);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
