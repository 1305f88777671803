/*
 * Shows a paged, pull-to-refresh list of community interaction notices: likes, replies and
 * follows. It works with a MsgSysPre presenter, which calls back through the IMsgSysView methods.
 * Refresh and load-more gestures call presnenter.apiData with a reset flag, and the presenter
 * answers through refreshData, moreData, nullData, finishMore and finishRefreshMore. Each row is
 * bound by its message group type: "stars" and "reply" rows show text and a linked topic card, and
 * "fan" rows show a follow button. The id field keeps the notice whose avatar was last tapped, so
 * later follow or unfollow EventBus events can update that row.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.fennotra.iview.IMsgSysView;
import cc.velnomex.kymeditation.fennotra.model.bean.NoticeBean;
import cc.velnomex.kymeditation.fennotra.presenter.MsgSysPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.activities.VoteListAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.ArticleDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.DiaryDetailAct;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.ClipboardUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgCommunityFragment extends CBaseFragment<IMsgSysView, MsgSysPre> implements IMsgSysView {

    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are only valid between
     * those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.tvNull)
    TextView tvNull;
    /**
     * Created in initAdapter during initView; refreshData, moreData and adapterList all assume it
     * already exists.
     */
    private BaseRecyclerAdapter<NoticeBean.ResultBean.ListBean> adapter;
    private CUtils cUtils;
    /**
     * Notice id recorded when an avatar is tapped, then read and cleared by the follow and
     * unfollow event handlers.
     */
    private String id;
    /**
     * True only until the first loadData call; it is passed as apiData's second argument and
     * cleared even if the presenter is absent or the call throws.
     */
    private boolean isFst = true;

    @Override
    public void finishRefreshMore() {
        // Both are finished because this one callback ends whichever indicator, refresh or
        // load-more, is active.
        reLayout.finishRefresh();
        reLayout.finishLoadMore();
    }

    @Override
    public void loadMoreFinished(boolean noMoreData) {

    }


    @Override
    protected void initView() {
        // The adapter must be attached before the presenter can deliver list data.
        initAdapter();
        SpannableString textWord = new SpannableString("还没有小伙伴和你互动哦，快去社区逛逛吧!");
        // Colours characters 12 up to, but not including, 18 of the message; these offsets must be
        // changed if the text changes.
        textWord.setSpan(new ForegroundColorSpan(Color.parseColor("#95B4E2")), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNull.setText(textWord);
    }

    /**
     * Exceptions from the presenter are printed and swallowed, so a failed first load leaves the
     * list as it was.
     */
    public void loadData() {
        if (null != presnenter) {
            try {
                presnenter.apiData(true, isFst);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        isFst = false;
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_msg_sys;
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // false asks for the next page, which arrives through moreData and is appended.
                presnenter.apiData(false, false);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the stored notice count and posts a zero count so the unread badge resets
                // before fresh data is fetched.
                SPreferencesUtils.removeByKey(Params.SYS_NOTICE_COUNT);
                EventBus.getDefault().post(new Event.SetCommunityMsgCountEvent(0));
                // Re-enables load-more in case an earlier finishMore(true) had switched it off,
                // then requests the first page again.
                reLayout.loadMoreFinished(false);
                presnenter.apiData(true, false);

            }
        });
        // The empty-state text doubles as a shortcut to the home recommend screen.
        tvNull.setOnClickListener(v -> {
            ToActUtils.toHomeRecommendAct(act);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void nullData() {
        tvNull.setVisibility(View.VISIBLE);
        rv.setVisibility(View.GONE);
    }

    @Override
    public boolean useEventBus() {
        // Opts this fragment in to EventBus, which the @Subscribe follow and unfollow handlers
        // below rely on.
        return true;
    }

    @Override
    protected void initData() {

    }

    /**
     * The CUtils instance is shared by every bound row for name shortening, spannable text and
     * praise visuals.
     */
    private void initAdapter() {
        cUtils = new CUtils();
        adapter = new BaseRecyclerAdapter<NoticeBean.ResultBean.ListBean>(cxt) {

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_notice;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // mList is the adapter's backing list, the one filled by replaceList and
                // addListAtEndAndNotify.
                final NoticeBean.ResultBean.ListBean bean = mList.get(position);
                final NoticeBean.ResultBean.ListBean.UserBean user = bean.getUser();
                // With no user, the avatar and name are not rebound, so a recycled row keeps
                // whatever it showed before.
                if (user != null) {
                    holder.setHeader(user.getAvatar(), user.getVip(), user.getPicture_frame());
                    holder.setText(R.id.tvName, cUtils.nameEllipsis(user.getNickname()));
                }
                holder.setText(R.id.tvDate, bean.getCreate_time_show());

                // The header container and the avatar behave the same way: they record the notice
                // id and open the user page unless the user is missing or has id 0.
                holder.get(R.id.llHeader).setOnClickListener(v -> {
                    // The id is stored before the user check, so even a tap that opens nothing
                    // replaces the pending id.
                    id = bean.getId() + "";
                    if (user == null || user.getId() == 0) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    JumpTargetUtil.INSTANCE.toUserDetailAct(act, bean.getUser().getId() + "");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                holder.get(R.id.ivHeader).setOnClickListener(v -> {
                    id = bean.getId() + "";
                    if (user == null || user.getId() == 0) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    JumpTargetUtil.INSTANCE.toUserDetailAct(act, bean.getUser().getId() + "");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // Rows are recycled, so every optional view is hidden and click listeners are
                // cleared here; the type switch below then turns on only what this row needs.
                holder.setVisible(R.id.ivPraise, View.GONE);
                holder.setVisible(R.id.tvDesc, View.GONE);
                final TextView tv = holder.get(R.id.tvDesc);
                // A long press copies the description text and shows a toast; it is re-attached on
                // every bind.
                tv.setOnLongClickListener(v -> {
                    ClipboardUtils.copyText(tv.getText());
                    ToastUtils.showShort("已复制～");
                    return true;
                });
                holder.setVisible(R.id.tvSub, View.GONE);
                holder.setVisible(R.id.tvNameSub, View.GONE);
                holder.setVisible(R.id.ivPic, View.GONE);
                holder.setVisible(R.id.llNull, View.GONE);
                holder.setVisible(R.id.llContent, View.GONE);

                holder.get(R.id.tvDesc).setOnClickListener(null);
                holder.get(R.id.ll).setOnClickListener(null);
                holder.get(R.id.tvNameSub).setOnClickListener(null);

                String type = bean.getMessage_group_type();
                holder.get(R.id.llContent).setOnClickListener(null);
                holder.setVisible(R.id.tvFollow, View.GONE);
                // Group types other than "stars", "reply" and "fan" leave the row with only the
                // header and date.
                switch (type) {
                    case "stars":
                    case "reply":
                        final LinearLayout llNull = holder.get(R.id.llNull);
                        final AppCompatImageView ivNull = holder.get(R.id.ivNull);
                        final LinearLayout llContent = holder.get(R.id.llContent);
                        llNull.setVisibility(View.GONE);
                        final NoticeBean.ResultBean.ListBean.TopicBean topic = bean.getTopic();
                        holder.setText(R.id.tvNameSub, bean.getTip());
                        holder.setVisible(R.id.tvNameSub, View.VISIBLE);
                        holder.setVisible(R.id.tvDesc, View.VISIBLE);
                        if (TextUtils.equals(type, "reply")) {
                            // The reply text is rendered in #FF0175AC through CUtils and hidden
                            // again when the description is empty.
                            cUtils.setSpannableString(getLifecycleActivity(), tv, bean.getDesc(), "#FF0175AC", true, false);
                            if (TextUtils.isEmpty(bean.getDesc())) {
                                holder.setVisible(R.id.tvDesc, View.GONE);
                            }
                            String tipMsg = bean.getTip();
                            // The row and the description both open reply_url through KYRouter and
                            // log a comment-click event; an empty URL only records the tap.
                            holder.get(R.id.ll).setOnClickListener(v -> {
                                if (TextUtils.isEmpty(bean.getReply_url())) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    return;
                                }
                                UMUtils.event(new RecordUtils.ClkMessageComment());
                                KYRouter.getInstance().onUniversityRouterJump(getLifecycleActivity(), bean.getReply_url());
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            holder.get(R.id.tvDesc).setOnClickListener(v -> {
                                if (TextUtils.isEmpty(bean.getReply_url())) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    return;
                                }
                                UMUtils.event(new RecordUtils.ClkMessageComment());
                                KYRouter.getInstance().onUniversityRouterJump(getLifecycleActivity(), bean.getReply_url());
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });

                            // Picks the subtitle. If at_user is set, the text names that user; if
                            // not and the topic type is 4, fixed answer text is used; otherwise
                            // the server tip is kept. Message type 31 then replaces it with vote
                            // text, and type 1 replaces everything with comment text. For example,
                            // message_type 1 with an at_user still shows the comment text.
                            final NoticeBean.ResultBean.ListBean.UserBean at_user = bean.getAt_user();
                            if (null == at_user) {
                                if (null != topic && topic.getTopic_type() == 4) {
                                    tipMsg = "回答了你的提问";
                                }
                            } else {
                                tipMsg = "回复了@" + cUtils.nameEllipsis(at_user.getNickname());
                            }
                            String nameSub = bean.getMessage_type() == 31 ? "投票了你的动态" : tipMsg;
                            holder.setText(R.id.tvNameSub, bean.getMessage_type() == 1 ? "评论了你" : nameSub);

                            // Message type 31 opens VoteListAct with the vote id, and other types
                            // ask the presenter for the comment detail. A non-empty reply_url is
                            // then routed as well, so one tap can start two screens.
                            holder.get(R.id.tvNameSub).setOnClickListener(v -> {
                                if (bean.getMessage_type() == 31) {
                                    ToActUtils.toAct(act, VoteListAct.class, bean.getVote().getId() + "");
                                } else {
                                    presnenter.toCommentDetailAct(bean);
                                }
                                if (TextUtils.isEmpty(bean.getReply_url())) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    return;
                                }
                                UMUtils.event(new RecordUtils.ClkMessageComment());
                                KYRouter.getInstance().onUniversityRouterJump(getLifecycleActivity(), bean.getReply_url());
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            // A topic without an id shows the default-picture placeholder in place
                            // of the content card.
                            if (topic == null || TextUtils.isEmpty(topic.getId())) {
                                ImageLoader.load(act, R.mipmap.def_pic, ivNull);
                                llNull.setVisibility(View.VISIBLE);
                                llNull.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
                                llContent.setVisibility(View.GONE);
                            } else {
                                llContent.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Like branch: only the header, the subtitle and the praise icon
                            // styled by setPraiseUI are shown.
                            holder.setVisible(R.id.tvDesc, View.GONE);
                            holder.setVisible(R.id.tvSub, View.GONE);

                            cUtils.setPraiseUI(bean.getPrize_type(), (AppCompatImageView) holder.get(R.id.ivPraise), cxt);
                            // For bean type 5, the subtitle follows the topic type: 5 answer, 1
                            // article, 3 diary, and 0 is delegated to setPraiseTextUI. Other topic
                            // types, or a null topic, keep the tip set earlier. Any other bean
                            // type shows fixed comment-like text.
                            if (bean.getType() == 5) {
                                if (topic != null) {
                                    switch (topic.getTopic_type()) {
                                        case 5:
                                            holder.setText(R.id.tvNameSub, String.format("赞了你的%s", "回答"));
                                            break;
                                        case 0:
                                            cUtils.setPraiseTextUI(bean.getPrize_type(), holder.get(R.id.tvNameSub));
                                            break;
                                        case 1:
                                            holder.setText(R.id.tvNameSub, String.format("赞了你的%s", "文章"));
                                            break;
                                        case 3:
                                            holder.setText(R.id.tvNameSub, String.format("赞了你的%s", "日记"));
                                            break;
                                    }
                                }
                            } else {
                                holder.setText(R.id.tvNameSub, "赞了你的评论");
                            }
                        }

                        // Applies to both branches: the content card is shown only when the topic
                        // has an id, which overrides any visibility set above.
                        holder.setVisible(R.id.llContent, View.GONE);
                        if (topic != null && !TextUtils.isEmpty(topic.getId())) {
                            holder.setVisible(R.id.llContent, View.VISIBLE);
                            holder.setVisible(R.id.ivPic, View.GONE);
                            String image = topic.getImage();
                            if (!TextUtils.isEmpty(image)) {
                                holder.setVisible(R.id.ivPic, View.VISIBLE);
                                ImageLoader.load(cxt, image, (ImageView) holder.get(R.id.ivPic), 4);
                            }
                            // Uses the topic title, or falls back to the topic description when
                            // the title is empty, with padding taken from the dp_16 and dp_15
                            // dimensions.
                            cUtils.setSpannableString(act, (TextView) holder.get(R.id.tvSub), TextUtils.isEmpty(topic.getTitle()) ? topic.getDesc() : topic.getTitle(), "#FF0175AC", true, false, act.getResources().getDimensionPixelOffset(R.dimen.dp_16), act.getResources().getDimensionPixelOffset(R.dimen.dp_15));
                            // The card and its text open the notice url, not reply_url, and log a
                            // post-click event.
                            holder.get(R.id.llContent).setOnClickListener(v -> {
                                if (TextUtils.isEmpty(bean.getUrl())) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    return;
                                }
                                UMUtils.event(new RecordUtils.ClkMessagePost(null));
                                KYRouter.getInstance().onUniversityRouterJump(getLifecycleActivity(), bean.getUrl());
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            holder.get(R.id.tvSub).setOnClickListener(v -> {
                                if (TextUtils.isEmpty(bean.getUrl())) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    return;
                                }
                                UMUtils.event(new RecordUtils.ClkMessagePost(null));
                                KYRouter.getInstance().onUniversityRouterJump(getLifecycleActivity(), bean.getUrl());
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                        }
                        break;
                    case "fan":
                        holder.setVisible(R.id.tvFollow, View.VISIBLE);
                        holder.setText(R.id.tvNameSub, "关注了你");
                        holder.setVisible(R.id.tvNameSub, View.VISIBLE);
                        holder.setText(R.id.tvDate, bean.getCreate_time_show());
                        // is_star chooses the button state: followed shows grey text on a light
                        // background, and not followed shows white text on a dark background.
                        if (user.isIs_star()) {
                            holder.setText(R.id.tvFollow, "已关注");
                            holder.setTextColor(R.id.tvFollow, ContextCompat.getColor(cxt, R.color.c9D9D9D));
                            holder.setBackgroundRes(R.id.tvFollow, R.drawable.rect_r_f0f0f0);
                        } else {
                            holder.setText(R.id.tvFollow, "关注");
                            holder.setTextColor(R.id.tvFollow, ContextCompat.getColor(cxt, R.color.cffffff));
                            holder.setBackgroundRes(R.id.tvFollow, R.drawable.rect_r_576b89);
                        }
                        // Passes the current is_star so the presenter knows which way to toggle;
                        // the row itself changes only later, through followUI or unFollowUI.
                        holder.get(R.id.tvFollow).setOnClickListener(v -> {
                            presnenter.dynamicFollow(bean.getId() + "", bean.getUser().getId() + "", user.isIs_star());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        break;
                }

            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super has inflated the layout from bindLayout, because ButterKnife
        // looks the views up in that root.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound views to null, so any callback that arrives after this and touches
        // rv, reLayout or tvNull would fail.
        unbinder.unbind();
    }

    @Override
    protected MsgSysPre createPresenter() {
        return new MsgSysPre(act, this);
    }

    /**
     * Maps a topic type to its detail screen: 0, 6 and 31 open dynamic detail, 1 article, 3 diary,
     * 4 help and 5 reply; any other type does nothing.
     */
    private void toAct(String id, int type) {
        switch (type) {
            case 0:
            case 6:
                ToActUtils.toDynamicDetailAct(act, id, -1, false);
                break;
            case 1:
                ToActUtils.toAct(act, ArticleDetailAct.class, id);
                break;
            case 3:
                ToActUtils.toAct(act, DiaryDetailAct.class, id);
                break;
            case 4:
                ToActUtils.toHelpDetailAct(act, id);
                break;
            case 5:
                ToActUtils.toReplyDetailAct(act, id);
                break;
            case 31:
                ToActUtils.toDynamicDetailAct(act, id, -1, false);
                break;
        }
    }

    @Override
    public void finishMore(boolean isNull) {
        // isNull goes straight to the refresh layout; onRefresh later resets it with false.
        reLayout.loadMoreFinished(isNull);
    }

    @Override
    public void refreshData(List<NoticeBean.ResultBean.ListBean> list) {
        tvNull.setVisibility(View.GONE);
        rv.setVisibility(View.VISIBLE);
        // Replaces the whole list, whereas moreData appends a page at the end.
        adapter.replaceList(list);
    }

    @Override
    public void moreData(List<NoticeBean.ResultBean.ListBean> listBeanList) {
        adapter.addListAtEndAndNotify(listBeanList);
    }

    @Override
    public void unFollowUI(String id) {
        adapterList(id, false);
    }

    @Override
    public void followUI(String id) {
        adapterList(id, true);
    }

    /**
     * Finds the first notice whose id, as a string, equals id, sets its user's is_star and redraws
     * only that row; it stops at the first match and does nothing on an empty list.
     */
    private void adapterList(String id, boolean isFollow) {
        List<NoticeBean.ResultBean.ListBean> list = adapter.getList();
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            NoticeBean.ResultBean.ListBean followBean = list.get(i);
            if (TextUtils.equals(followBean.getId() + "", id)) {
                followBean.getUser().setIs_star(isFollow);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Only tag 70 applies the follow to the recorded notice, and id is cleared after any follow
     * event, so a second event changes nothing until another avatar is tapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(cc.velnomex.kymeditation.fennotra.utils.eventbus.Event.FollowEvent event) {
        if (!TextUtils.isEmpty(id) && event != null && event.getTag() == 70) {
            adapterList(id, true);
        }
        id = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnFollowEvent(cc.velnomex.kymeditation.fennotra.utils.eventbus.Event.UnFollowEvent event) {
        // Mirrors onFollowEvent for tag 71, marking the recorded notice's user as not followed.
        if (!TextUtils.isEmpty(id) && event != null && event.getTag() == 71) {
            adapterList(id, false);
        }
        id = null;
    }

}
