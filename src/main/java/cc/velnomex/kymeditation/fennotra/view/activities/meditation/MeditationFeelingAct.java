/*
 * Shows a paged list of meditation comments with pull-to-refresh and load-more. Loading and praise
 * requests go to MeditationFeelingPre, which reports back through the IMeditationFeelingView
 * callbacks refreshListUI, moreListUI, loadMoreFinished, setListPraiseUI and praiseErrUI. initView
 * builds the adapter and hands the refresh layout and the intent's "id" extra to the presenter.
 * loadData requests the first page, and initListener wires refresh and load-more. A praise click
 * records the bean in pendingPraise by its adapter position; the later result is applied only if
 * the same bean object is still at that position.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.meditation;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.IMeditationFeelingView;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanCommentBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.presenter.MeditationFeelingPre;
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

import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.TimeUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeditationFeelingAct extends CBaseAct<IMeditationFeelingView, MeditationFeelingPre> implements IMeditationFeelingView {

    /**
     * Filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.refreshLayout)
    MRefreshLayout reLayout;

    private BaseRecyclerAdapter adapter;

    private CUtils cUtils;

    /**
     * Maps an adapter position to the bean whose praise request is in flight. A second click at
     * the same position overwrites the earlier entry. The map is emptied whenever the list is
     * replaced.
     */
    private final Map<Integer, PlanCommentBean.ResultBean.ListBean> pendingPraise = new HashMap<>();

    @Override
    protected void initView() {
        cToolbar.initNewHead("冥想感悟");
        cUtils = new CUtils();
        adapter = new BaseRecyclerAdapter<PlanCommentBean.ResultBean.ListBean>(cxt) {
            @Override
            public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
                // 用户头像
                PlanCommentBean.ResultBean.ListBean bean = mList.get(position);
                // A row with no user hides the avatar, blanks the name and removes the avatar
                // listener. This matters because recycled holders would otherwise keep the
                // previous row's avatar and click target.
                UserBean user = bean.getUser();
                // When user is null, the header is hidden, the name cleared and the header click
                // listener removed.
                if (user != null) {
                    baseViewHolder.setVisible(R.id.ivHeader, View.VISIBLE);
                    ((CHeaderView) baseViewHolder.get(R.id.ivHeader)).setData(user.getAvatar(), user.getVip(), user.getPicture_frame());
                    baseViewHolder.setEllipseTextView(R.id.tvName, user.getNickname());
                    baseViewHolder.get(R.id.ivHeader).setOnClickListener(view -> {
                        // The user detail screen opens only when CUtils.toLogin(act) returns true,
                        // with the user id converted to a String. The click is tracked on both
                        // paths.
                        if (!CUtils.toLogin(act)) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        } else {
                            JumpTargetUtil.INSTANCE.toUserDetailAct(act, user.getId() + "");
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                } else {
                    baseViewHolder.setVisible(R.id.ivHeader, View.INVISIBLE);
                    baseViewHolder.setEllipseTextView(R.id.tvName, "");
                    baseViewHolder.get(R.id.ivHeader).setOnClickListener(null);
                }
                // 评论内容
                TextViewEndStr textViewEndStr = baseViewHolder.get(R.id.tvDesc);
                // The expanded state is written back to the bean, so a recycled holder shows the
                // row expanded or collapsed as the user left it.
                textViewEndStr.setText(bean.getComment(), bean.isExpansion(), new TextViewEndStr.ClickListener() {
                    @Override
                    public void onBackClick(boolean isOpen) {
                        bean.setExpansion(isOpen);
                    }
                });
                // 评论时间
                baseViewHolder.setText(R.id.tvDate, TimeUtil.getTimeString(bean.getCreate_time() * 1000L, "yyyy-MM-dd HH:mm"));
                // 点赞
                cUtils.setPraiseUI(bean.isIs_star(),
                        baseViewHolder.get(R.id.ivPraise), baseViewHolder.get(R.id.tvPraise), baseViewHolder.get(R.id.ivPraiseLot),
                        1, null);
                // Appending "" passes a String, so the count is shown as text and not taken as a
                // resource id.
                baseViewHolder.setText(R.id.tvPraise, bean.getPraise_num() + "");
                baseViewHolder.get(R.id.llPraise).setOnClickListener(view -> {
                    if (!CUtils.toLogin(act)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    } else {
                        // position and bean are captured at bind time. The bean is recorded before
                        // the request so setListPraiseUI can check that the row still holds it.
                        pendingPraise.put(position, bean);
                        presnenter.commentStar(view, bean.getId(), bean.isIs_star(), position);
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                // 解读
                PlanCommentBean.ResultBean.ListBean.ReplyBean reply = bean.getReply();
                if (reply != null) {
                    String content = reply.getComment();
                    String nickName = reply.getUser().getNickname();
                    // Layout of the text: index 0 gets the image span, index 1 is a space, and
                    // indices 2–4 cover the two-character label that gets the rounded background.
                    // The nickname starts at index 5. For a nickname "Ann", indices 5–8 get the
                    // colour span set below.
                    SpannableString spannableString = new SpannableString("  " + String.format("官方 %s：%s", nickName, content));
                    spannableString.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#FFFFFFFF"), Color.parseColor("#FF1A1A1A")), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Drawable drawable = act.getResources().getDrawable(R.mipmap.vip_diamond);
                    // The drawable needs explicit bounds, here 12dp square, or the image span
                    // shows nothing.
                    drawable.setBounds(0, 0, act.getResources().getDimensionPixelOffset(R.dimen.dp_12), act.getResources().getDimensionPixelOffset(R.dimen.dp_12));  //要设置显示的大小，否则默认不显示
                    spannableString.setSpan(new MyImageSpan(drawable, "#FFFFFFFF"), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // The end index is nickName.length() + 5, so a null nickname would throw here,
                    // as would a reply with no user on the line that reads it.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3B3B3B")), 5, nickName.length() + 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    baseViewHolder.setText(R.id.tvReply, spannableString);
                    baseViewHolder.setVisible(R.id.llReply, View.VISIBLE);
                } else {
                    // GONE rather than INVISIBLE, so a comment without a reply takes no space for
                    // the reply block.
                    baseViewHolder.setVisible(R.id.llReply, View.GONE);
                }
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_meditation_detail_comment;
            }
        };
        rv.setAdapter(adapter);

        // getStringExtra returns null when the intent has no "id" extra, and that null goes to the
        // presenter unchanged.
        presnenter.initData(reLayout, getIntent().getStringExtra("id"));
    }

    @Override
    public void loadMoreFinished(boolean isFinished) {
        reLayout.loadMoreFinished(isFinished);
    }

    @Override
    protected void loadData() {
        // Initial load uses (true, true); pull-to-refresh uses (true, false) and load-more uses
        // (false, false).
        presnenter.getMeditationComment(true, true);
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
                // Clears the no-more-data state before refetching, so load-more works again after
                // a refresh.
                reLayout.loadMoreFinished(false);
                presnenter.getMeditationComment(true, false);
            }
        });
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_meditation_feeling;
    }

    @Override
    protected MeditationFeelingPre createPresenter() {
        return new MeditationFeelingPre(MeditationFeelingAct.this, this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void moreListUI(int pageNo, List<PlanCommentBean.ResultBean.ListBean> list) {
        // Appends the next page to the rows already shown.
        adapter.addListAtEnd(list);
    }

    @Override
    public void refreshListUI(int pageNo, List<PlanCommentBean.ResultBean.ListBean> list) {
        rv.setVisibility(View.VISIBLE);
        // After the list is replaced, any praise reply still in flight finds no entry here and is
        // ignored in setListPraiseUI.
        pendingPraise.clear();
        adapter.replaceList(list);
    }

    @Override
    public void praiseErrUI(String commentId) {
        adapterNotifyItemChanged(adapter, commentId);
    }

    /**
     * Searches the adapter for the comment with this id and rebinds only the first match. This
     * redraws the row from the bean's unchanged is_star state. Nothing happens when
     * CollectionUtil.isEmpty reports the list empty or no id matches.
     */
    public static void adapterNotifyItemChanged(BaseRecyclerAdapter<PlanCommentBean.ResultBean.ListBean> adapter, String commentId) {
        List<PlanCommentBean.ResultBean.ListBean> list = adapter.getList();
        if (CollectionUtil.isEmpty(list)) return;
        int listSize = list.size();
        for (int i = 0; i < listSize; i++) {
            if (TextUtils.equals(list.get(i).getId(), commentId)) {
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void setListPraiseUI(int position, boolean isStar) {
        // The entry is removed whether or not it still matches, so no stale entry is left behind.
        PlanCommentBean.ResultBean.ListBean pending = pendingPraise.remove(position);
        // The size check comes first, so a shorter list cannot cause an out-of-range get.
        // Comparing with == tests identity, so an equal-looking bean from a refreshed list is not
        // updated.
        if (position < adapter.getList().size() && pending == adapter.getList().get(position)) {
            PlanCommentBean.ResultBean.ListBean bean = (PlanCommentBean.ResultBean.ListBean) adapter.getList().get(position);
            bean.setIs_star(isStar);
            int num = bean.getPraise_num();
            // The count moves by one toward the new state. For example, praise_num 4 with isStar
            // true becomes 5, and with isStar false becomes 3.
            if (isStar) {
                num = num + 1;
                bean.setPraise_num(num);
            } else {
                num = num - 1;
                bean.setPraise_num(num);
            }
            // The row is rebound 200 ms later, posted through rv, using the position captured when
            // the result arrived.
            rv.postDelayed(() -> adapter.notifyItemChanged(position), 200);
        }
    }
}
