/*
 * Shows one comment and its replies in a sheet that slides up over the screen, with an input bar
 * for replying, liking, attaching one picture and mentioning users. initData reads the intent
 * extras and hands the ids to the presenter, and loadData asks it for the comment. The presenter
 * then calls back setUI, refreshListUI or moreListUI, the praise callbacks and replySuccess. The
 * reply target (replyId, atUserId, hashMapId, saveId, userName) is set by showKey or toReply and
 * read by the send button. Drafts are kept in preferences under Params.CACHE_REPLY plus saveId,
 * and the soft-keyboard listener resizes a list footer and resets the input.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.business.helper.MatisseHelper;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.fennotra.iview.ICommentDetailView;
import cc.velnomex.kymeditation.fennotra.model.bean.SaveEditBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.model.body.ReplyPublishBody;
import cc.velnomex.kymeditation.fennotra.presenter.CommentDetailPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.CommentPicPop;
import cc.velnomex.kymeditation.fennotra.utils.CommentPop;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ListUI;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.PicSettingNewUtil;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.fennotra.widgets.ListSelDialog;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.KYTimeUtils;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.widgets.KYRichTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnotra.kotlin.utils.ActivityManager;
import com.dalnotra.kotlin.utils.CollectionUtil;
import com.dalnotra.kotlin.utils.GsonUtils;
import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.SoftKeyBoardListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.widget.MediumBoldTextView;
import com.kotlin.ui.widget.ait.AitEditText;
import com.dalnotra.kotlin.widget.ait.AitpeopleUtil;
import com.kotlin.ui.widget.ait.model.AtBean;
import com.google.gson.Gson;
import com.kotlin.ui.widget.ait.model.FormatRangBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity acts as its own ICommentDetailView, so the presenter built in createPresenter calls
 * back into the overrides below.
 */
public class CommentDetailAct extends CBaseAct<ICommentDetailView, CommentDetailPre> implements ICommentDetailView {

    /**
     * Bound by ButterKnife.bind in onCreate. `view` is the overlay shown while the keyboard is up;
     * tapping it hides the keyboard.
     */
    @BindView(R.id.vBg) View vBg;
    @BindView(R.id.view) View view;
    @BindView(R.id.fl) FrameLayout fl;
    @BindView(R.id.edit) AitEditText aitEditText;
    @BindView(R.id.llPicBtn) LinearLayout llPicBtn;
    @BindView(R.id.llSend) LinearLayout llSend;
    @BindView(R.id.llEdit) LinearLayout llEdit;
    @BindView(R.id.reLayout) MRefreshLayout reLayout;
    @BindView(R.id.rv) WrapRecyclerView rv;
    @BindView(R.id.tvSum) TextView tvSum;
    @BindView(R.id.ivClose) AppCompatImageView ivClose;
    @BindView(R.id.ivPic) AppCompatImageView ivPic;
    @BindView(R.id.ll) LinearLayout ll;
    private String topicId;
    /**
     * Current reply target id. showKey resets it to replyIdDef, and it is sent with every publish.
     */
    private String replyId;
    /**
     * Copy of the "replyId" extra that showKey restores into replyId.
     */
    private String replyIdDef;
    private String atUserId;
    /**
     * Set from toReply's topicId argument and passed through getId as the publish target.
     */
    private String hashMapId;
    /**
     * Suffix of the draft key Params.CACHE_REPLY + saveId. It is used for loading, saving and
     * deleting drafts and for attaching pictures.
     */
    private String saveId;
    private UserBean userBean;
    private BaseRecyclerAdapter<TopicDetailModel> adapter;
    private TopicDetailModel dynamicDetailBean;

    private View footer;

    private String title;
    /**
     * Bound to the comment header inflated in initView.
     */
    private ViewHolder headerHolder;
    /**
     * Sort code now applied. It starts at 20, which matches the label the list header shows on its
     * first bind.
     */
    private int posLast = 20;
    private ListSelDialog selDialog;
    /**
     * Maps the index of the sort dialog entry to the sort code sent to the presenter: entry 0
     * gives 30, entry 1 gives 10, entry 2 gives 20.
     */
    private final int[] sels = new int[] { 30, 10, 20 };
    private CUtils cUtils;
    private ListUI listUI;
    /**
     * Caller's "pos" extra, or -1 when absent. It is returned unchanged in the result intent.
     */
    private int pos;
    /**
     * Lets the sort label be set only on the first bind of the list header, so later rebinds keep
     * the label the user chose.
     */
    private boolean isFst = true;
    /**
     * Total reply count. refreshListUI sets it, replySuccess adds one, and each delete path
     * subtracts one.
     */
    private int listSum = 0;
    /**
     * Pictures chosen for the reply. Only the first entry is used.
     */
    private List<String> imageList = new ArrayList<>();
    private PicSettingNewUtil picSetting;
    private int praiseCount;
    /**
     * Set when a bare "@" is inserted for a picked user that has no id.
     */
    private boolean boolSel = false;
    /**
     * Adapter index of the reply being answered. replySuccess reads it when atUserId is set.
     */
    private int clickPos;
    private final boolean isForward = false;

    @Override protected void initView() {
        StatusBarUtil.darkMode(act, Color.WHITE, 1F);
        // The sheet starts one screen height below and slides to 0 over 400 ms while the
        // background fades in. back() runs the reverse.
        fl.setTranslationY(CUtils.getScreenHeight(this));
        fl.animate().translationY(0).setDuration(400).start();
        vBg.setAlpha(0);
        vBg.animate().alpha(1).setDuration(400).start();

        ImageLoader.load(cxt, R.drawable.svg_image_9d9d9d, ivPic);
        // The header is inflated with no parent and added as a RecyclerView header, so adapter
        // item n sits at list position n + 1.
        View v = LayoutInflater.from(cxt).inflate(R.layout.layout_comment_detail_header, null);
        rv.addHeaderView(v);
        headerHolder = new ViewHolder(v);

        // Footer container of at least 20dp. Its child footer is resized to keyboard height plus 48dp while
        // typing, so the last rows can scroll above the input bar.
        LinearLayout l = new LinearLayout(cxt);
        // Footer container of at least 20dp. Its child footer is resized in keyBoardShow.
        l.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        l.setMinimumHeight(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_20));
        l.addView(footer = new View(cxt));
        //底部
        headerHolder.ll.setLayoutParams(new LinearLayout.LayoutParams(CUtils.getScreenWidth(this), LinearLayout.LayoutParams.WRAP_CONTENT));
        rv.addFooterView(l);
        // A long press on the comment text opens CommentPop at the text anchor. It passes the
        // comment id, the text, and whether the logged-in user wrote the comment, with -1 in place
        // of a list position.
        headerHolder.tvSub.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                CommentPop commentPop = new CommentPop(act, CommentDetailAct.this);
                commentPop.setPopCallbacks(new CommentPop.PopCallbacks() {
                    @Override public void onDelClick() {
                    }
                });
                commentPop.show(headerHolder.vTxtAnchor, replyId, ((TextView) v).getText().toString(), TextUtils.equals(userId, CUtils.getUser().getId() + ""), -1);
                // Returning false leaves the long click unconsumed, so Android may still deliver a
                // click to tvSub on release.
                return false;
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(cxt));
        // Items whose isHeader() is true get view type 1 and the list-header layout, which holds
        // the reply count and sort selector. All other items are reply rows.
        adapter = new BaseRecyclerAdapter<TopicDetailModel>(cxt) {
            @Override public int getItemViewType(int position) {
                TopicDetailModel item = mList.get(position);
                if (item.isHeader()) {
                    return 1;
                }
                return 0;
            }

            @Override public void onBindViewHolder(BaseViewHolder holder, int position) {
                TopicDetailModel model = mList.get(position);
                if (model.isHeader()) {
                    setListHeaderUI(holder);
                } else {
                    setListUI(holder, model, position);
                }
            }

            @Override public int onCreateViewLayoutID(int viewType) {
                if (viewType == 1) {
                    return R.layout.layout_dynamic_detail_list_header;
                }
                return R.layout.item_comment_detail_reply;
            }
        };
        rv.setAdapter(adapter);

        // One second after setup, any open AddDynamicAct in the activity stack is finished.
        llSend.postDelayed(() -> ActivityManager.getInstance().finishActivity(AddDynamicAct.class), 1000);

        listUI = new ListUI(this, this);
        picSetting = new PicSettingNewUtil();
        picSetting.init(this, previewHelper, 0);
    }

    /**
     * Binds the list-header row: the empty hint when listSum is 0, the reply count, and the sort
     * selector.
     */
    private void setListHeaderUI(BaseViewHolder holder) {
        ImageLoader.load(cxt, R.drawable.svg_arrow_down_303133, holder.get(R.id.ivSort));
        if (listSum == 0) {
            holder.setVisible(R.id.tvNull, View.VISIBLE);
        } else {
            holder.setVisible(R.id.tvNull, View.GONE);
        }
        holder.setText(R.id.tvComment, String.format("回复 %s", listSum));

        if (isFst) {
            holder.setText(R.id.tvSort, "按最早");
        }
        isFst = false;

        // The dialog is created once on the first tap and reused. Its callback keeps the holder
        // that was bound when it was created.
        holder.get(R.id.llSort).setOnClickListener(v -> {
            if (selDialog == null) {
                selDialog = new ListSelDialog(cxt);
                selDialog.builder().setData(Arrays.asList("按热度", "按最新", "按最早"), (position, sort) -> {
                    // Example: posLast starts at 20, so picking entry 2 (code 20) returns without
                    // reloading. Picking entry 0 gives 30, which calls setSortType(30), reloads
                    // with getListData(true, true), updates the label and stores 30.
                    int po = sels[position];
                    if (posLast == po) {
                        return;
                    }
                    presnenter.setSortType(po);
                    presnenter.getListData(true, true);
                    holder.setText(R.id.tvSort, sort);
                    posLast = po;
                });
            }
            selDialog.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void setListUI(BaseViewHolder holder, TopicDetailModel bean, int position) {
        //头像
        UserBean userBean = bean.getUser();
        holder.setHeader(userBean.getAvatar(), userBean.getVip(), userBean.getPicture_frame());
        ImageLoader.load(cxt, R.drawable.svg_comment_b5bac8, holder.get(R.id.ivComment));
        ImageLoader.load(cxt, R.drawable.svg_more_b5bac8, holder.get(R.id.ivMore));
        holder.setEllipseTextView(R.id.tvName, userBean.getNickname());
        // create_time is in seconds. Multiplying by 1000L turns it into milliseconds and keeps the
        // product in long, so it does not overflow int.
        holder.setText(R.id.tvDate, KYTimeUtils.getTimeNew(bean.getCreate_time() * 1000L));

        //图片
        final String url = bean.getImage();
        // Rows are recycled, so the no-image branch clears the click listener and hides the
        // picture. Otherwise the previous row's picture action would remain.
        if (!TextUtils.isEmpty(url)) {
            holder.get(R.id.iv).setOnClickListener(v -> {
                ToActUtils.toPicView(act, 0, url);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            holder.setVisible(R.id.llPic, View.VISIBLE);
            ImageLoader.load(cxt, url, holder.get(R.id.iv), 1);
        } else {
            holder.get(R.id.iv).setOnClickListener(null);
            holder.setVisible(R.id.llPic, View.GONE);
        }
        //内容
        TextView tv;
        String s;
        UserBean atUser = bean.getAt_user();
        // A reply to a specific user is shown with a reply prefix and that user's nickname in
        // front of the text.
        if (atUser == null) {
            s = bean.getDesc();
        } else {
            s = String.format("回复 %s: %s", atUser.getNickname(), bean.getDesc());
        }
        tv = holder.get(R.id.tvReply);
        SpannableString spannableString = cUtils.setSpannableString(this, tv, s, "#FF0175AC", true, false);
        // setSpannableString may return null, in which case plain text is used as the base for the
        // spans below.
        if (spannableString == null) {
            spannableString = new SpannableString(s);
        }
        if (atUser != null) {
            // LinkMovementMethod is required for the ClickableSpan to receive taps. Highlight
            // colour 0 hides the tap highlight.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setHighlightColor(0);
            // The prefix before the nickname is three characters (two plus a space). The span [2,
            // 3 + length) therefore covers the space and the nickname; for a nickname of length 4,
            // end is 7.
            int end = 3 + atUser.getNickname().length();
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0175AC")), 2, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override public void onClick(View widget) {
                    ToActUtils.toUserAct(act, bean);
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, 2, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannableString);
        }
        (holder.<TextView>get(R.id.tvPraise)).setText(cUtils.getTxt(bean.getPraise_count(), ""));
        // Both branches hide the Lottie view. Liked rows show the filled icon and dark count,
        // others the grey icon and light count.
        if (bean.getIs_praise() == 1) {
            holder.setVisible(R.id.ivPraiseLot, View.GONE);
            ImageLoader.load(cxt, R.drawable.svg_praised, (holder.get(R.id.ivPraise)));
            ((holder.<TextView>get(R.id.tvPraise))).setTextColor(ContextCompat.getColor(cxt, R.color.c1A1A1A));
        } else {
            holder.setVisible(R.id.ivPraiseLot, View.GONE);
            ImageLoader.load(cxt, R.drawable.svg_praise_9d9d9d, (holder.get(R.id.ivPraise)));
            ((holder.<TextView>get(R.id.tvPraise))).setTextColor(ContextCompat.getColor(cxt, R.color.cC5C5C5));
        }
        // Tag format "position_id_isPraise", for example "4_abc_1", which the click handler splits
        // on "_". The id must therefore contain no underscore.
        holder.get(R.id.llPraise).setTag(position + "_" + bean.getId() + "_" + bean.getIs_praise());
        // Re-enabled on every bind, because a tap disables it until the presenter answers.
        holder.get(R.id.llPraise).setEnabled(true);
        (holder.get(R.id.llPraise)).setOnClickListener(new KYClickListener() {
            @Override public void dealClick(View v) {
                if (!LoginHelper.isLogin(act)) {
                    return;
                }
                String s = v.getTag() + "";
                String[] split = s.split("_");
                // Disabled at once so repeated taps cannot send a second like request.
                v.setEnabled(false);

                if (TextUtils.equals(split[2], "1")) {
                    v.findViewById(R.id.ivPraiseLot).setVisibility(View.GONE);
                }
                // The current like state is passed so the presenter can toggle it for the item at
                // split[0].
                presnenter.toReplyPraise(v, split[0], split[1], TextUtils.equals(split[2], "1"));
            }
        });
        (holder.get(R.id.tvReply)).setTag(bean.getUser().getNickname() + "," + bean.getUser().getId() + "," + position + "," + bean.getId());
        holder.get(R.id.tvReply).setOnClickListener(v -> {
            String tag = v.getTag() + "";
            String[] split = tag.split(",");
            showKey(split[1], split[3], v);
            setAtUserHint(split[0]);
            // Set after showKey, which does not touch clickPos; replySuccess reads it.
            clickPos = Integer.valueOf(split[2] + "");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        (holder.get(R.id.tvReply)).setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                CommentPop commentPop = new CommentPop(act, CommentDetailAct.this);
                commentPop.setPopCallbacks(new CommentPop.PopCallbacks() {
                    @Override public void onDelClick() {
                        // Deletion goes through the presenter's confirmation dialog with this
                        // row's adapter position.
                        presnenter.showDeleteReplyAlertDialog(position);
                    }
                });
                commentPop.show((holder.get(R.id.vTxtAnchor)), bean.getId(), ((TextView) v).getText().toString(), TextUtils.equals(bean.getUser().getId() + "", CUtils.getUser().getId() + ""), position);
                return false;
            }
        });
        (holder.get(R.id.tvReply)).setBackgroundColor(ContextCompat.getColor(cxt, R.color.tra));
        //回复图片
        holder.get(R.id.llPic).setTag(bean.getUser().getNickname() + "," + bean.getUser().getId() + "," + bean.getId());
        holder.get(R.id.llPic).setOnClickListener(v -> {
            String tag = v.getTag() + "";
            String[] split = tag.split(",");
            showKey(split[1], split[2], v);
            setAtUserHint(split[0]);
            clickPos = position;
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        (holder.get(R.id.iv)).setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                CommentPicPop commentPop = new CommentPicPop(act, CommentDetailAct.this);
                // userBean here is the row's local author, not the activity field.
                commentPop.show((holder.get(R.id.vPicAnchor)), bean.getId(), TextUtils.equals(userBean.getId() + "", CUtils.getUser().getId() + ""), position);
                return false;
            }
        });

        (holder.get(R.id.llHeader)).setOnClickListener(v -> {
            if (!LoginHelper.isLogin(act)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            JumpTargetUtil.INSTANCE.toUserDetailAct(act, userBean.getId() + "");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * replyId and replyIdDef both come from the "replyId" extra. The presenter receives the
     * comment id, reply id, loading dialog and adapter.
     */
    @Override protected void initData(Bundle extras) {
        cUtils = new CUtils();
        title = getIntent().getStringExtra("title");
        topicId = getIntent().getStringExtra("id");
        replyId = getIntent().getStringExtra("replyId");
        replyIdDef = getIntent().getStringExtra("replyId");
        pos = getIntent().getIntExtra("pos", -1);
        presnenter.initData(topicId, replyId, dialogLoading, adapter);
    }

    @Override protected void loadData() {
        presnenter.getData();
    }

    @Override public void netError() {
        super.netError();
    }

    @Override protected void initListener() {
        ivClose.setOnClickListener(v -> {
            back();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override public void onLoadMore(RefreshLayout refreshLayout) {
                presnenter.getListData(false, false);
            }

            // A refresh clears the finished state of load-more before reloading the first page.
            // onLoadMore asks for the next page.
            @Override public void onRefresh(RefreshLayout refreshLayout) {
                reLayout.loadMoreFinished(false);
                presnenter.getListData(true, false);
            }
        });
        // Tapping the comment text or its pictures opens the editor aimed at the comment, with no
        // mentioned user, and uses the comment id as the draft key.
        headerHolder.tvSub.setOnClickListener(v -> {
            showKey(null, dynamicDetailBean.getId(), v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        headerHolder.llPic.setOnClickListener(v -> {
            showKey(null, dynamicDetailBean.getId(), v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Send is disabled immediately and re-enabled in replySuccess. After 200 ms the picture is
        // the first chosen image, or else the URL saved in the draft, or else "".
        llSend.setOnClickListener(v -> {
            UMUtils.event(new RecordUtils.V3ClkComPostCommentSend(2, topicId));
            if (!LoginHelper.isLogin(act)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            v.setEnabled(false);
            v.postDelayed(() -> {
                String s = !CollectionUtil.isEmpty(imageList) ? imageList.get(0) : "";
                if (TextUtils.isEmpty(s)) {
                    String imgDate = SPreferencesUtils.getStringUserId(Params.CACHE_REPLY + saveId);
                    if (!TextUtils.isEmpty(imgDate)) {
                        Gson gson = GsonUtils.getInstance().gson();
                        SaveEditBean saveEditBean = gson.fromJson(imgDate, SaveEditBean.class);
                        s = saveEditBean.getUrl();
                    }
                }
                // The text, picture, target id, mentioned user and replyIdDef all go to the
                // presenter, which publishes and answers through replySuccess.
                presnenter.replyPublish(aitEditText, s, getId(replyId, hashMapId), atUserId, v, replyIdDef, false);
            }, 200);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // isShowKeyword makes onResume reopen the editor after the picker returns. The keyboard is
        // hidden first and the picker opens 200 ms later.
        llPicBtn.setOnClickListener(v -> {
            UMUtils.event(new RecordUtils.V3ClkComPostCommentPic(1, topicId));
            if (!LoginHelper.isLogin(act)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            isShowKeyword = true;
            KeyboardUtils.hideSoftInput(v);
            v.postDelayed(() -> MatisseHelper.onChoosePhoto(act, 1), 200);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        headerHolder.llHeader.setOnClickListener(v -> {
            if (!LoginHelper.isLogin(act)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            JumpTargetUtil.INSTANCE.toUserDetailAct(act, userId);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A tap on the input while the keyboard is hidden aims the editor back at the comment
        // itself.
        aitEditText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!KeyboardUtils.isSoftInputVisible(act)) {
                    showKey(null, dynamicDetailBean.getId(), null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        headerHolder.llPraise.setOnClickListener(v -> {
            if (!LoginHelper.isLogin(cxt)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Disabled until praisedUI, unPraiseUI or praisedErrUI enable it again.
            headerHolder.llPraise.setEnabled(false);
            if (dynamicDetailBean.isPraise()) {
                headerHolder.ivPraiseLot.setVisibility(View.GONE);
            }
            presnenter.toReplyPraise(v, null, replyId, dynamicDetailBean.isPraise());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override public void keyBoardShow(int height) {
                UMUtils.event(new RecordUtils.V3ClkComPostCommentBox(topicId, 2));
                view.setVisibility(View.VISIBLE);
                // keyH is the keyboard height plus 48dp for the input bar. last is how far the
                // tapped anchor's top lies below the top of that area.
                keyH = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_48) + height;
                // Example: screen 2000 px, keyboard 800 px, 48dp = 144 px gives keyH 944. An
                // anchor at y 1300 gives last 244, and the list scrolls by 388 after 200 ms. A
                // null anchor leaves commentH 0, so last is negative and nothing scrolls.
                int last = commentH - (CUtils.getScreenHeight(cxt) - (keyH));

                footer.setVisibility(View.VISIBLE);
                // The footer grows to keyboard plus 48dp so the last rows can scroll above the
                // input bar.
                footer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height + cxt.getResources().getDimensionPixelOffset(R.dimen.dp_48)));
                if (last > 0) {
                    final int finalLast = last;
                    rv.postDelayed(new Runnable() {
                        @Override public void run() {
                            rv.smoothScrollBy(0, finalLast + cxt.getResources().getDimensionPixelOffset(R.dimen.dp_48));
                        }
                    }, 200);
                }
            }

            // Hiding the keyboard drops the chosen picture and the typed text and resets the hint
            // to the comment author. The draft in preferences is kept.
            @Override public void keyBoardHide(int h) {
                footer.setVisibility(View.GONE);
                imageList.clear();
                view.setVisibility(View.GONE);
                aitEditText.setText("");
                setUserHint();
            }
        });

        view.setOnClickListener(v -> {
            view.setVisibility(View.GONE);
            KeyboardUtils.hideSoftInput(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        aitEditText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Edits that start before the end of the text go to whenDelText, which drops
                // mention ranges inside [start, start + count) and shifts later ones by after -
                // count. For example, deleting 3 characters at 5 shifts ranges from 8 onward by
                // -3.
                if (start < aitEditText.getText().length()) {
                    whenDelText(start, start + count, after - count);
                }
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // isAt is set just before a picked user is inserted, so that single change skips
                // the draft save below.
                if (isAt) {
                    isAt = false;
                    return;
                }
                // Drafts are saved only while the soft keyboard is visible.
                if (KeyboardUtils.isSoftInputVisible(act)) {
                    listUI.saveReply(aitEditText, imageList, userName, saveId);
                }
                if (count == 1 && !TextUtils.isEmpty(s)) {
                    s.toString().charAt(start);
                    aitEditText.getSelectionStart();
                    if (boolSel) {
                        boolSel = false;
                    }
                }
            }

            @Override public void afterTextChanged(Editable s) {
                int length = aitEditText.getText().length();
                // Above 200 characters, send stops responding and tvSum shows the negative excess;
                // 205 characters show "-5".
                if (length > 200) {
                    llSend.setClickable(false);
                    tvSum.setText(200 - length + "");
                    tvSum.setVisibility(View.VISIBLE);
                } else {
                    llSend.setClickable(true);
                    tvSum.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Comment author's id and display name, filled by setUI. userName is later replaced with the
     * target's nickname by showKey and toReply.
     */
    private String userId;
    private String userName;

    /**
     * 文本变化前调整 @ 区间
     * <p>
     * start：变化开始的位置
     * count1：被替换区间的结束位置，区间内的 @ 被移除
     * count2：长度变化量，之后的 @ 区间按此偏移
     */
    private void whenDelText(int start, int count1, int count2) {
        Iterator<FormatRangBean> iterator = aitEditText.mRangeManager.iterator();
        while (iterator.hasNext()) {
            FormatRangBean next = iterator.next();
            if (next.isWrapped(start, count1)) {
                // Removing through the iterator keeps the walk over the range list valid while
                // entries are dropped.
                iterator.remove();
            } else if (next.getFrom() >= count1) {
                next.setOffset(count2);
            }
        }
    }

    /**
     * Aims the editor at the comment, optionally mentioning uid. The anchor's screen y is kept in
     * commentH for the scroll in keyBoardShow, and a null anchor leaves it 0.
     */
    private void showKey(String uid, String saveKeyId, View ancher) {
        commentH = 0;
        if (ancher != null) {
            int[] location = new int[2];
            ancher.getLocationOnScreen(location);
            commentH = location[1];
        }
        // Every new target starts from the original reply id, not from whatever an earlier reply
        // left in replyId.
        replyId = replyIdDef;
        atUserId = uid;
        if (userBean != null) {
            userName = userBean.getNickname();
        }
        llEdit.setEnabled(true);
        setUserHint();
        toReply(replyId, userName, atUserId, dynamicDetailBean.getId(), saveKeyId);
    }

    /**
     * Stores the loaded comment and fills the header. It also sets userBean, userName and userId,
     * which showKey, the hint and the author check depend on.
     */
    @Override public void setUI(TopicDetailModel bean) {
        dynamicDetailBean = bean;

        praiseCount = bean.getPraise_count();
        String s = dynamicDetailBean.getDesc();
        cUtils.setSpannableString(this, headerHolder.tvSub, s, "#FF0175AC", true, false);
        headerHolder.tvDate.setText(KYTimeUtils.getTimeNew(dynamicDetailBean.getCreate_time() * 1000L));
        userBean = dynamicDetailBean.getUser();
        // Here the name comes from getName. showKey later takes getNickname from the same user.
        userName = userBean.getName();
        userId = userBean.getId() + "";

        headerHolder.tvName.setText(userName);
        headerHolder.ivHeader.setData(userBean.getAvatar(), userBean.getVip(), userBean.getPicture_frame());

        setUserHint();

        // The presenter decides the like icon and count for the header from the comment's state.
        presnenter.setPraiseUI(bean.isPraise(), praiseCount);

        String imgUrl = bean.getImage();
        if (!TextUtils.isEmpty(imgUrl)) {
            List<String> list = new ArrayList<>();
            list.add(imgUrl);
            // A single image URL is laid out in the header picture area.
            picSetting.setPic(headerHolder.llPic, 1, 0, list);
            headerHolder.llPic.setVisibility(View.VISIBLE);
        } else {
            headerHolder.llPic.setVisibility(View.GONE);
        }
    }

    /**
     * Reopens the editor after the photo picker or a ShowKeyEvent, keeping the current target. The
     * draft key stays saveId, or becomes the comment author's id when none is set.
     */
    private void showKeyBoard() {
        if (!LoginHelper.isLogin(act)) {
            return;
        }
        llEdit.setEnabled(true);
        toReply(replyId, userName, atUserId, hashMapId, TextUtils.isEmpty(saveId) ? dynamicDetailBean.getUser().getId() + "" : saveId);
    }

    @Override public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    @Override public void loadMoreFinished(boolean isFinish) {
        reLayout.loadMoreFinished(isFinish);
    }

    /**
     * Appends the next page. sum is not used here, so listSum keeps the value from the last
     * refresh.
     */
    @Override public void moreListUI(int sum, List<TopicDetailModel> list) {
        adapter.addListAtEndAndNotify(list);
    }

    /**
     * Replaces the whole list through the presenter and takes sum as the new reply count.
     */
    @Override public void refreshListUI(int sum, List<TopicDetailModel> list) {
        ll.setVisibility(View.VISIBLE);
        listSum = sum;
        presnenter.replaceList(adapter, list);

        headerHolder.tvReplySum.setText(String.format("全部 %s 条回复", listSum));
    }

    @Override public void replySuccess(ReplyPublishBody body, String reply_id) {
        llSend.setEnabled(true);
        imageList.clear();
        // The count is raised locally, not reloaded.
        listSum++;
        ImageLoader.load(cxt, R.drawable.svg_image_9d9d9d, ivPic);
        aitEditText.setText("");
        headerHolder.tvReplySum.setText(String.format("全部 %s 条回复", listSum));
        setUserHint();
        body.setReply_id(reply_id);

        // atUserId must be read before it is cleared below. Empty means a reply to the comment
        // itself; otherwise the item at clickPos is passed as the reply being answered.
        if (TextUtils.isEmpty(atUserId)) {
            presnenter.addTopicReply(body, null);
        } else {
            presnenter.addTopicReply(body, adapter.getList().get(clickPos));
        }
        dynamicDetailBean.setReply_count(listSum);
        // The sent draft is deleted under the same saveId it was saved with.
        CUtils.delReplyCache(act, saveId);
        atUserId = null;
        rv.postDelayed(new Runnable() {
            @Override public void run() {
                rv.scrollToPosition(0);
            }
        }, 200);
    }

    /**
     * Keeps the chosen pictures and shows the first. Its URL is merged into the draft JSON under
     * the current saveId, so any saved text stays. The list must hold at least one entry.
     */
    @Override public void onChoosePhotoSuccess(List<String> list) {
        imageList = list;
        llEdit.setVisibility(View.VISIBLE);
        ImageLoader.load(cxt, list.get(0), ivPic, 4);
        SaveEditBean saveEditBean;
        String imgDate = SPreferencesUtils.getStringUserId(Params.CACHE_REPLY + saveId);
        if (!TextUtils.isEmpty(imgDate)) {
            Gson gson = GsonUtils.getInstance().gson();
            saveEditBean = gson.fromJson(imgDate, SaveEditBean.class);
        } else {
            saveEditBean = new SaveEditBean();
        }
        saveEditBean.setUrl(list.get(0));
        SPreferencesUtils.putUserString(Params.CACHE_REPLY + saveId, GsonUtils.getInstance().gson().toJson(saveEditBean));
        ivPic.postDelayed(() -> {
            // Focus returns to the input 200 ms later.
            CUtils.setFocusable(aitEditText);
        }, 200);
    }

    @Override public void setListPraiseUI(int pos, int isPraise) {
        // Positions beyond the current list are ignored. The count moves by one in the new like
        // direction.
        if (pos < adapter.getList().size()) {
            TopicDetailModel beanLast = adapter.getList().get(pos);
            beanLast.setIs_praise(isPraise);
            int praise_count = beanLast.getPraise_count();
            if (isPraise == 1) {
                beanLast.setPraise_count(praise_count + 1);
            } else {
                beanLast.setPraise_count(praise_count - 1);
            }
            // Adding 1 skips the header view, so adapter item 0 is list row 1.
            adapter.notifyItemChanged(pos + 1);
        }
    }

    @Override public void refreshListMoreDelUI(int pos, String topic_reply_id) {
        if (adapter == null) {
            return;
        }
        // Other screens learn of the deletion by id before this screen changes.
        EventBus.getDefault().post(new Event.DelComment(topic_reply_id));
        // Position -1 means the comment itself was deleted: the screen returns the caller's pos
        // with result 1 and finishes. Any other value removes that reply row.
        if (pos == -1) {//删除评论
            Intent intent = new Intent();
            intent.putExtra("pos", this.pos);
            setResult(1, intent);
            finish();
        } else {//删除回复
            adapter.remove(pos);
            listSum--;
            headerHolder.tvReplySum.setText(String.format("全部 %s 条回复", listSum));
            // The full refresh runs 300 ms after the removal, so the row positions stored in tags
            // are rebuilt.
            rv.postDelayed(() -> adapter.notifyDataSetChanged(), 300);
        }
    }

    @Override public void refreshTopicReply(TopicDetailModel listModel, TopicDetailModel.ReplysBean.ItemsBean itemsBean) {
        try {
            // The new reply is inserted at the top 200 ms later, and skipped if the adapter is
            // gone.
            rv.postDelayed(() -> {
                if (adapter == null) {
                    return;
                }
                adapter.addBean(0, listModel);
            }, 200);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The event carries the new item and the current replyId.
        EventBus.getDefault().post(new Event.SendCommentDataEvent(itemsBean, replyId));
    }

    @Override public void listReplyClick(String[] split) {
        llEdit.setEnabled(true);
        imageList.clear();
        // split[0] must be an integer string; it becomes the answered row's index.
        clickPos = Integer.valueOf(split[0]);
        ImageLoader.load(cxt, R.drawable.svg_image_9d9d9d, ivPic);
    }

    /**
     * Stores the whole reply target, then loads the draft saved under id into the editor.
     */
    private void toReply(String replyId, String name, String userId, String topicId, String id) {
        this.userName = name;
        this.replyId = replyId;
        this.atUserId = userId;
        this.hashMapId = topicId;
        this.saveId = id;
        toReply(id, aitEditText, llEdit, ivPic);
    }

    public void toReply(String id, AitEditText edit, LinearLayout llEdit, AppCompatImageView imgII) {
        // The box is cleared first so the draft replaces any old text and does not append to it.
        edit.setText("");
        Context context = edit.getContext();
        String imgDate = SPreferencesUtils.getStringUserId(Params.CACHE_REPLY + id);
        String url;
        String str = "";

        Gson gson = new Gson();
        // Gson returns null for a missing draft, which leaves str empty and shows only the
        // placeholder picture.
        SaveEditBean fromJson = gson.fromJson(imgDate, SaveEditBean.class);
        ImageLoader.load(imgII.getContext(), R.drawable.svg_image_9d9d9d, imgII);
        if (fromJson != null) {
            str = fromJson.getStr();
            url = fromJson.getUrl();
            if (!TextUtils.isEmpty(url)) {
                String nm = id + url.substring(fromJson.getUrl().lastIndexOf("/") + 1);
                final String dir = CUtils.getDiskCachePath(context) + Params.PATH_KY_PIC_REPLY + "/" + nm;
                // A picture saved in the draft replaces the placeholder just loaded.
                ImageLoader.loadList(context, url, imgII);
            }
        }
        setSpannableStringEdit(llEdit, act, edit, str, "#0175AC");
    }

    /**
     * Restores draft text in which mentions are stored as "@[id,name]". Each mention is rebuilt as
     * a mention span and the plain text between them is appended; then the editor is shown and the
     * keyboard opens 300 ms later, even for an empty draft.
     */
    public static void setSpannableStringEdit(LinearLayout llEdit, Activity act, AitEditText edit, String str, String color) {
        List<AtBean> atBeanList = new ArrayList<>();
        String regex = "@\\[\\d+,[^\\]]+\\]";

        // 编译正则表达式
        Pattern pattern = Pattern.compile(regex);
        if (!TextUtils.isEmpty(str)) {
            Matcher matcher = pattern.matcher(str);
            // 查找匹配项
            while (matcher.find()) {
                String match = matcher.group();
                if (!TextUtils.isEmpty(match)) {
                    // Example: "hi @[12,Ann] ok" matches "@[12,Ann]". The inner part "12,Ann"
                    // gives id 12 and name Ann, and str becomes "hi Ann ok".
                    String substring = match.substring(2, match.length() - 1);
                    String[] split = substring.split(",");
                    String s = split[1];
                    // Positions start at 0 here. The list is then passed to
                    // AitpeopleUtil.getAtBeanList together with the plain text.
                    atBeanList.add(new AtBean(split[0], s, 0, 0));
                    str = str.replace(match, s);
                }
            }
            AitpeopleUtil.getAtBeanList(str, atBeanList);

            int count = 0;
            int leis = 0;
            for (AtBean bean : atBeanList) {
                com.kotlin.ui.widget.ait.model.UserBean user = new com.kotlin.ui.widget.ait.model.UserBean(bean.getId(), bean.getName(), null);
                if (count < bean.getStartPos()) {
                    String s = str.substring(count, bean.getStartPos());
                    edit.append(s);
                }
                // The first mention is inserted at 0. Later ones go at their start plus 2 for each
                // mention already inserted, so the second mention starting at 10 goes at 12.
                int startPos = leis == 0 ? 0 : bean.getStartPos() + leis * 2;
                CUtils.insertText(edit, user, null, startPos);
                leis += 1;
                count = bean.getEndPos();
            }
            // Without mentions the text is set in one step. Otherwise only the tail after the last
            // mention's end is appended.
            if (cc.velnomex.kymeditation.utils.CollectionUtil.isEmpty(atBeanList)) {
                edit.setText(str);
            } else {
                if (count != str.length()) {
                    edit.append(str.substring(count));
                }
            }
            edit.setSelection(edit.getText().length());
        }
        llEdit.setVisibility(View.VISIBLE);
        edit.postDelayed(() -> KeyboardUtils.showSoftInput(edit), 300);
    }

    /**
     * An empty result clears the list through the presenter and still shows the list area.
     */
    @Override public void nullData() {
        List<TopicDetailModel> list = new ArrayList<>();
        presnenter.replaceList(adapter, list);
        ll.setVisibility(View.VISIBLE);
    }

    /**
     * Keyboard plus input bar height, from the last keyBoardShow.
     */
    private int keyH = 0;
    /**
     * Screen y of the tapped anchor, or 0 when there was none.
     */
    private int commentH = 0;
    private boolean isAt = false;

    /**
     * Shows the liked state with the server's count. A count of 0 shows an empty label, and the
     * comment model is updated to match.
     */
    @Override public void praisedUI(int number) {
        headerHolder.llPraise.setEnabled(true);
        String re = "";
        if (number != 0) {
            re += number;
        }
        headerHolder.tvPraise.setText(re);
        headerHolder.tvPraise.setTextColor(ContextCompat.getColor(cxt, R.color.c1A1A1A));
        ImageLoader.load(cxt, R.drawable.svg_praised, headerHolder.ivPraise);
        dynamicDetailBean.setIs_praise(1);
        dynamicDetailBean.setPraise_count(number);
    }

    /**
     * Mirror of praisedUI for the unliked state; it also writes the new count to the model.
     */
    @Override public void unPraiseUI(int number) {
        headerHolder.llPraise.setEnabled(true);
        String re = "";
        if (number != 0) {
            re += number;
        }
        headerHolder.tvPraise.setText(re);
        headerHolder.tvPraise.setTextColor(ContextCompat.getColor(cxt, R.color.cC5C5C5));
        ImageLoader.load(cxt, R.drawable.svg_praise_9d9d9d, headerHolder.ivPraise);
        dynamicDetailBean.setIs_praise(0);
        dynamicDetailBean.setPraise_count(number);
    }

    /**
     * Only re-enables the button, leaving the shown state as it was.
     */
    @Override public void praisedErrUI() {
        headerHolder.llPraise.setEnabled(true);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 3 with RESULT_OK is the picture picker: the presenter handles the result, then
        // the editor reopens on the same target.
        if (resultCode == RESULT_OK && requestCode == 3) {
            presnenter.onChoosePhotoSuccess(data);
            showKeyBoard();
        } else if (resultCode == 3) {
            com.kotlin.ui.widget.ait.model.UserBean user = (com.kotlin.ui.widget.ait.model.UserBean) data.getSerializableExtra("RESULT_USER");
            if (user != null) {
                if (TextUtils.isEmpty(user.getUserId())) {
                    boolSel = true;
                    aitEditText.getText().insert(aitEditText.getSelectionStart(), "@");
                } else {
                    isAt = true;
                    CUtils.insertText(aitEditText, user, replyId, 0);
                }
            }
        }
    }

    @Override protected void onPause() {
        super.onPause();
        // Before setUI has run there is nothing to report. After that, each pause posts the like
        // and reply counts for other screens.
        if (dynamicDetailBean != null) {
            EventBus.getDefault().post(new Event.RefreshDynamicDetailList(dynamicDetailBean.isPraise(), dynamicDetailBean.getPraise_count(), dynamicDetailBean.getReply_count(), replyId));
        }
    }

    @Override public void onBackPressed() {
        back();
    }

    /**
     * Fades the background and slides the sheet down over 400 ms. Only when the animation ends is
     * result 1 set with pos and the reply count, and the activity finished.
     */
    private void back() {
        vBg.animate().alpha(0).setDuration(400).start();
        fl.animate().translationY(CUtils.getScreenHeight(this)).setDuration(400).setListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Intent intent = new Intent();
                intent.putExtra("pos", pos);
                intent.putExtra("count", listSum);
                setResult(1, intent);
                finish();
            }
        }).start();
    }

    @NonNull @Override protected CommentDetailPre createPresenter() {
        return new CommentDetailPre(this, this);
    }

    /**
     * Views of the comment header inflated in initView, bound by the generated binding class.
     */
    static class ViewHolder {
        @BindView(R.id.vTxtAnchor) View vTxtAnchor;
        @BindView(R.id.ivHeader) CHeaderView ivHeader;
        @BindView(R.id.tvName) MediumBoldTextView tvName;
        @BindView(R.id.tvDate) TextView tvDate;
        @BindView(R.id.tvSub) KYRichTextView tvSub;
        @BindView(R.id.llHeader) LinearLayout llHeader;
        @BindView(R.id.ivPraise) AppCompatImageView ivPraise;
        @BindView(R.id.ivPraiseLot) LottieAnimationView ivPraiseLot;
        @BindView(R.id.tvPraise) TextView tvPraise;
        @BindView(R.id.llPraise) LinearLayout llPraise;
        @BindView(R.id.llPic) LinearLayout llPic;
        @BindView(R.id.ll) LinearLayout ll;
        @BindView(R.id.tvReplySum) TextView tvReplySum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override public boolean useEventBus() {
        return true;
    }

    @Override protected int bindLayout() {
        return R.layout.act_comment_detail;
    }

    /**
     * Binding runs after super.onCreate, which must already have set the content view for the ids
     * to be found.
     */
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are also forwarded to EasyPermissions with this activity as the receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override protected void onResume() {
        super.onResume();
        // Reopens the editor 400 ms after returning from the picker. The flag is cleared on every
        // resume, so this happens once.
        if (isShowKeyword) {
            aitEditText.postDelayed(new Runnable() {
                @Override public void run() {
                    showKeyBoard();
                }
            }, 400);
        }
        isShowKeyword = false;
        UMUtils.event(new RecordUtils.V3ViewComPostPopup());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowKeyEvent(Event.ShowKeyEvent event) {
        if (event == null) {
            return;
        }
        // Tag 202 reopens the editor 500 ms later, but only if this activity is then the current
        // one.
        if (event.getTag() == 202) {
            rv.postDelayed(new Runnable() {
                @Override public void run() {
                    Activity activity = ActivityManager.getInstance().currentActivity();
                    if (activity == CommentDetailAct.this) {
                        showKeyBoard();
                    }
                }
            }, 500);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(com.dalnotra.kotlin.commom.eventbus.Event.FinishEvent event) {
        if (event == null) {
            return;
        }
        // Tag 64 closes this screen at once, without the slide-down animation or a result.
        if (event.getTag() == 64) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelEvent(com.dalnotra.kotlin.commom.eventbus.Event.DelEvent event) {
        if (event == null) {
            return;
        }
        // Tag 63 removes the first reply whose id matches, lowers the count and stops searching.
        if (event.getTag() == 63) {
            if (adapter == null) {
                return;
            }
            List<TopicDetailModel> list = adapter.getList();
            if (CollectionUtil.isEmpty(list)) {
                return;
            }
            for (int i = 0, size = list.size(); i < size; i++) {
                TopicDetailModel bean = list.get(i);
                if (TextUtils.equals(bean.getId(), event.id)) {
                    adapter.remove(i);
                    listSum--;
                    headerHolder.tvReplySum.setText(String.format("全部 %s 条回复", listSum));
                    break;
                }
            }
        }
    }

    /**
     * Returns hashMapId unless it equals replyId, in which case the equal replyId is returned.
     */
    private String getId(String replyId, String hashMapId) {
        if (TextUtils.equals(hashMapId, replyId)) {
            return replyId;
        }
        return hashMapId;
    }

    private float endY;
    private float startY;

    /**
     * Swipe-down to dismiss: the raw y must move down more than 50 px between touch and release,
     * and the release must be above 150dp from the top. Example: down at 40, up at 200 with 150dp
     * = 450 px closes the sheet. The event still goes to super.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float downY = event.getRawY();
                startY = downY;
                break;
            case MotionEvent.ACTION_UP:
                float upY = event.getRawY();
                endY = upY;
                int dimen = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_150);
                if (endY - startY > 50 && endY < dimen) {
                    onBackPressed();
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * The hint names userName, which setUI and toReply keep current.
     */
    private void setUserHint() {
        aitEditText.setHint(String.format("回复 %s...", userName));
    }

    private void setAtUserHint(String hint) {
        aitEditText.setHint(String.format("回复 %s...", hint));
    }
}
