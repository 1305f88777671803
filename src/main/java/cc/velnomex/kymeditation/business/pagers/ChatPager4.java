package cc.velnomex.kymeditation.business.pagers;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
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

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.banners.AdLayout;
import cc.velnomex.kymeditation.base.BaseActivity;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.ConsultModel;
import com.dalnotra.kotlin.entity.bean.ad.ADBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ConsultInfoBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ShowCommentBean;
import cc.velnomex.kymeditation.fennotra.model.bean.VirtualCaseBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ShareUtils;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.activities.ConsumerArchivesAct;
import cc.velnomex.kymeditation.fennotra.view.activities.WebAgreeAct;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;
import cc.velnomex.kymeditation.fennotra.view.activities.chat.ChatAllCommentAct;
import cc.velnomex.kymeditation.fennotra.widgets.CCircleShadowBtn;
import cc.velnomex.kymeditation.fennotra.widgets.CItemTitle;
import cc.velnomex.kymeditation.fennotra.widgets.TextViewEndStr;
import com.dalnotra.kotlin.widget.XCFlowLayout;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.constants.Constants;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatPager4 extends BasePager {

    /**
     * Holds every view the pager touches. Each field is looked up by id when the holder is built,
     * so the layout must contain all of them.
     */
    static class ViewHolder {
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.animLitter)
        LottieAnimationView animLitter;
        @BindView(R.id.vArchive)
        CCircleShadowBtn vArchive;
        @BindView(R.id.vShare)
        CCircleShadowBtn vShare;
        @BindView(R.id.tvMsg)
        TextView tvMsg;
        @BindView(R.id.adLayout)
        AdLayout adLayout;
        @BindView(R.id.rvExample)
        MRecyclerView rvExample;
        @BindView(R.id.rv)
        MRecyclerView rv;
        @BindView(R.id.ky_pager_container)
        LinearLayout kyPagerContainer;
        @BindView(R.id.ivAdd)
        AppCompatImageView ivAdd;
        @BindView(R.id.llAdd)
        LinearLayout llAdd;
        @BindView(R.id.ivQuestion)
        AppCompatImageView ivQuestion;
        @BindView(R.id.ivInto)
        AppCompatImageView ivInto;
        @BindView(R.id.ivShadow)
        AppCompatImageView ivShadow;
        @BindView(R.id.reLayout)
        MRefreshLayout reLayout;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.vComment)
        CItemTitle vComment;
        @BindView(R.id.llQuestion)
        LinearLayout llQuestion;
        @BindView(R.id.vExample)
        CItemTitle vExample;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private ViewHolder viewHolder;

    public ChatPager4(BaseActivity activity) {
        super(activity);
    }

    /**
     * Returns null rather than throwing when called before initPagerView or after the bindings are
     * cleared, which sets adLayout back to null.
     */
    public ADBean getAdInfo() {
        if (viewHolder == null) return null;
        if (viewHolder.adLayout == null) return null;
        return viewHolder.adLayout.getAdInfo();
    }

    private int msgCount;//未读消息数量
    private int msgUnReplyCount;//未回复的消息数量

    private Context cxt;
    private ConsultModel model;
    private ConsultInfoBean.ResultBean.UserBean userBean;

    private BaseRecyclerAdapter<ShowCommentBean.ResultBean> adapterShowComments;
    private BaseRecyclerAdapter<VirtualCaseBean.ResultBean.ListBean> adapterVirtualCase;

    /**
     * These LayoutParams objects are created once and shared by every view they are applied to.
     * Changing one changes all of those views.
     */
    private LinearLayout.LayoutParams lllVirtualCase;
    private ViewGroup.MarginLayoutParams vlp;
    private LinearLayout.LayoutParams lllp;
    private boolean isLitterShow = false;

    @Override
    protected void initPagerView() {
        mPagerView = LayoutInflater.from(mActivity).inflate(R.layout.ky_pager_chat4, mContainer, true);
        cxt = mPagerView.getContext();
        lllp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lllp.rightMargin = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        lllp.leftMargin = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        vlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        vlp.topMargin = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        vlp.bottomMargin = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        // Each case card is the screen width minus dp_74, so the next card shows at the edge. For
        // example, if dp_74 resolves to 222px on a 1080px screen, a card is 858px wide.
        lllVirtualCase = new LinearLayout.LayoutParams(CUtils.getScreenWidth(cxt) - cxt.getResources().getDimensionPixelSize(R.dimen.dp_74), LinearLayout.LayoutParams.MATCH_PARENT);
        lllVirtualCase.rightMargin = cxt.getResources().getDimensionPixelSize(R.dimen.dp_16);
        viewHolder = new ViewHolder(mPagerView);
        // Top padding equals the status bar height, so the header starts below the bar.
        viewHolder.ll.setPadding(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_16), CUtils.getStatusBarHeight(cxt), 0, 0);
        ImageLoader.load(cxt, R.drawable.svg_into_909299, viewHolder.ivInto);
        ImageLoader.load(cxt, R.drawable.svg_explanation_95b4e2, viewHolder.ivQuestion);
        ImageLoader.load(cxt, R.drawable.svg_pencil_ffffff, viewHolder.ivAdd);
        ImageLoader.load(cxt, R.mipmap.shadow_top, viewHolder.ivShadow);

        adapterShowComments = new BaseRecyclerAdapter<ShowCommentBean.ResultBean>(cxt) {

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_show_comment;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                ShowCommentBean.ResultBean bean = mList.get(position);
                ShowCommentBean.ResultBean.UserBean user = bean.getUser();
                holder.setText(R.id.tvName, user.getNickname());
                ImageLoader.load(cxt, user.getAvatar(), (ImageView) holder.get(R.id.ivHeader));
                holder.setTextViewEndStr(R.id.tvSub, bean.getContent());
                ((TextViewEndStr) holder.get(R.id.tvSub)).setClose();
                addLabel(bean.getReply_message_show(), (XCFlowLayout) holder.get(R.id.label));
            }
        };
        viewHolder.rv.setAdapter(adapterShowComments);

        adapterVirtualCase = new BaseRecyclerAdapter<VirtualCaseBean.ResultBean.ListBean>(cxt) {

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_virtual_case;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // The modulo maps any position back into the list: with 3 cases, position 5 shows
                // index 2. The list must not be empty, or the modulo throws ArithmeticException.
                // getData only fills it with non-empty lists.
                VirtualCaseBean.ResultBean.ListBean bean = mList.get(position % mList.size());
                holder.get(R.id.ll).setLayoutParams(lllVirtualCase);
                holder.setText(R.id.tvTitle, bean.getTitle());
                holder.setTextViewEndStr(R.id.tvSub, bean.getQuestion());
                holder.setTextViewEndStr(R.id.tvStr, bean.getAnswer());
                ImageLoader.load(cxt, bean.getAvatar(), (ImageView) holder.get(R.id.ivHeader));

                holder.get(R.id.ll).setOnClickListener(view -> {
                    String link = bean.getLink();
                    KYRouter.getInstance().onUniversityRouterJump(mActivity, link);
                });
            }
        };
        viewHolder.rvExample.setAdapter(adapterVirtualCase);

        // Runs before any data arrives. msgCount is still 0, so this only parks the animation at
        // frame 0.
        showLitter();
        viewHolder.adLayout.setAdId(Constants.CHAT_ADS_ID);
    }

    /**
     * Rebuilds the reply tags on a flow layout that may be recycled. Hiding it first means an
     * empty or null list never shows tags left from an earlier item. removeAllViews stops tags
     * piling up on rebinds.
     */
    private void addLabel(List<String> replyMsgShow, XCFlowLayout tag) {
        tag.setVisibility(View.GONE);
        if (CollectionUtil.isEmpty(replyMsgShow)) return;
        tag.setVisibility(View.VISIBLE);
        tag.removeAllViews();
        int size = replyMsgShow.size();
        for (int i = 0; i < size; i++) {
            String tagStr = replyMsgShow.get(i);
            LinearLayout ll = new LinearLayout(cxt);
            TextView tv = new TextView(cxt);
            // The size is converted to pixels here and set with COMPLEX_UNIT_PX, so 12dp is not
            // scaled a second time.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(12f));
            tv.setTextColor(ContextCompat.getColor(cxt, R.color.c909299));
            ll.setLayoutParams(vlp);
            tv.setPadding(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_8), cxt.getResources().getDimensionPixelOffset(R.dimen.dp_3), cxt.getResources().getDimensionPixelOffset(R.dimen.dp_8), cxt.getResources().getDimensionPixelOffset(R.dimen.dp_3));
            tv.setLayoutParams(lllp);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.rect_r2_c1c3cc_tra);
            tv.setText(tagStr);
            ll.addView(tv);
            tag.addView(ll);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {
        viewHolder.llQuestion.setOnClickListener(view -> ToActUtils.toWebAct(mActivity, WebViewAct.class, "https://cdn.meditation.example/app_h5/consult/consult_qa.html"));
        viewHolder.vArchive.setOnClickListener(view -> ToActUtils.toAct(mActivity, ConsumerArchivesAct.class));
        viewHolder.animLitter.setOnClickListener(view -> ToActUtils.toWebAct(mActivity, WebViewAct.class, NetApi.CHAT_HIS));
        viewHolder.llAdd.setOnClickListener(view -> {
            toChat();
        });

        // A pull to refresh reloads all three requests and sets the ad id again. Only the
        // consult-info request ends the refresh indicator.
        viewHolder.reLayout.setOnRefreshListener(refreshLayout -> {
            getData();
            viewHolder.adLayout.setAdId(Constants.CHAT_ADS_ID);
        });

        viewHolder.vComment.setOnClickListener(view -> ToActUtils.toAct(mActivity, ChatAllCommentAct.class));
        viewHolder.vShare.setOnClickListener(view -> ShareUtils.onChatShowOperation(mActivity, NetApi.getInstance().SHARE_CHAT));
    }

    /**
     * The gates run in order: agreement first, then archive, then the entrance page. While
     * userBean is still null, before consult info has loaded, both gates are skipped.
     */
    private void toChat() {
        if (userBean != null) {
            if (!userBean.isAgreement()) {//是否同意了协议
                // Opened for a result. setAgreement marks the flag and calls toChat again, which
                // moves on to the archive gate.
                ToActUtils.toWebResultAct(mActivity, WebAgreeAct.class, NetApi.EXAM_CHAT_NOTICE);
                return;
            }
            if (!userBean.isHas_archive()) {//是否创建了档案
                ToActUtils.toResultAct(mActivity, ConsumerArchivesAct.class);
                return;
            }
        }

        ToActUtils.toWebAct(mActivity, WebViewAct.class, NetApi.ENTRANCE);
        UMUtils.getInstance().onEvent(mActivity, UMParams.v2_clk_enter_counseling);
    }

    /**
     * Does nothing while userBean is null, so it never starts the chat before consult info has
     * loaded.
     */
    public void setAgreement() {
        if (userBean != null) {
            userBean.setAgreement(true);
            toChat();
        }
    }

    public void setArchivesSuc() {
        if (userBean != null) {
            userBean.setHas_archive(true);
            toChat();
        }
    }

    /**
     * Unread replies take priority over unreplied letters. The red-dot event is true only when
     * msgCount > 0. When logged out, or when both counts are 0, the text and dot are reset to the
     * default.
     */
    private void setMsgCount() {
        if (CUtils.isLogin()) {
            if (msgCount > 0) {
                EventBus.getDefault().post(new Event.ShowChatPointEvent(true));
                viewHolder.tvCount.setVisibility(View.VISIBLE);
                viewHolder.tvCount.setText("" + msgCount);
                viewHolder.tvMsg.setText(String.format("有 %s 封新回信", msgCount));
            } else if (msgUnReplyCount > 0) {
                EventBus.getDefault().post(new Event.ShowChatPointEvent(false));
                viewHolder.tvCount.setVisibility(View.GONE);
                viewHolder.tvMsg.setText("等待月食君回信……");
            }
        }

        // Checked separately from the block above, so a logged-out state always ends in the
        // default text, whatever the stored counts are.
        if (!CUtils.isLogin() || (msgCount == 0 && msgUnReplyCount == 0)) {
            EventBus.getDefault().post(new Event.ShowChatPointEvent(false));
            viewHolder.tvMsg.setText("月食君期待你的来信");
            viewHolder.tvCount.setVisibility(View.GONE);
        }
        // Runs after the counts are updated, so the animation follows the new msgCount.
        showLitter();
    }

    public void umResume() {
        if (mActivity != null) {
            StatusBarUtil.darkMode(mActivity, mActivity.getResources().getColor(R.color.cF8F8FA), 1.0f);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // model is first created here. getData calls model without a null check, so it depends on
        // onResume having run first.
        if (model == null) model = new ConsultModel();
        getData();
        showLitter();
    }

    public void onPreviewImageFinish() {
    }

    /**
     * Plays the animation once, when unread mail first appears. isLitterShow stops replays on
     * later resumes or refreshes. Once the count drops to 0 the flag clears and the animation
     * resets to frame 0, ready to play again.
     */
    public void showLitter() {
        if (msgCount > 0) {
            if (!isLitterShow) {
                viewHolder.animLitter.setAnimation(R.raw.lot_litter);
                // A repeat count of 0 plays the Lottie animation a single time.
                viewHolder.animLitter.setRepeatCount(0);
                viewHolder.animLitter.playAnimation();
                isLitterShow = true;
            }
        } else {
            isLitterShow = false;
            viewHolder.animLitter.setAnimation(R.raw.lot_litter);
            viewHolder.animLitter.setProgress(0);
        }
    }

    public void getData() {
        viewHolder.reLayout.loadMoreFinished(true);
        getConsultInfoData(null);

        model.getVirtualCase()
                .subscribe(new NetObserver<VirtualCaseBean>(null) {
                    @Override
                    public void onComplete(VirtualCaseBean bean) {
                        super.onComplete(bean);
                        // The section is hidden first and shown only for a non-empty list, so an
                        // empty or failed response leaves it hidden.
                        viewHolder.vExample.setVisibility(View.GONE);
                        viewHolder.rvExample.setVisibility(View.GONE);
                        if (bean != null && bean.getResult() != null && !CollectionUtil.isEmpty(bean.getResult().getList())) {
                            viewHolder.vExample.setVisibility(View.VISIBLE);
                            viewHolder.rvExample.setVisibility(View.VISIBLE);
                            adapterVirtualCase.replaceList(bean.getResult().getList());
                        }
                    }
                });

        model.orderShowComments()
                .subscribe(new NetObserver<ShowCommentBean>(null) {
                    @Override
                    public void onComplete(ShowCommentBean bean) {
                        super.onComplete(bean);
                        viewHolder.vComment.setVisibility(View.GONE);
                        viewHolder.rv.setVisibility(View.GONE);
                        // Unlike the cases section, this shows whenever a result exists, even an
                        // empty one.
                        if (bean != null && bean.getResult() != null) {
                            viewHolder.rv.setVisibility(View.VISIBLE);
                            viewHolder.vComment.setVisibility(View.VISIBLE);
                            adapterShowComments.replaceList(bean.getResult());
                        }
                    }
                });
    }

    public void getConsultInfoData(NetControl.TaskListener taskListener) {
        if (model == null) return;
        model.getConsultInfoData()
                .subscribe(new NetObserver<ConsultInfoBean>(taskListener) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The refresh is ended on error as well, so the pull indicator never stays
                        // stuck.
                        viewHolder.reLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete(ConsultInfoBean bean) {
                        super.onComplete(bean);
                        viewHolder.reLayout.finishRefresh();

                        ConsultInfoBean.ResultBean result = bean.getResult();
                        userBean = result.getUser();

                        ConsultInfoBean.ResultBean.EnvelopeBean envelope = result.getEnvelope();
                        // Without an envelope the previous counts are kept and the message text is
                        // not updated.
                        if (envelope != null) {
                            msgCount = envelope.getUnread_count();
                            msgUnReplyCount = envelope.getUnreply_count();

                            setMsgCount();
                        }
                    }
                });
    }

    @Override
    public void setNoMoreData(boolean isNoMoreData) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void finishLoadMoreWithNoMoreData() {

    }

}
