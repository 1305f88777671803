/*
 * Shows one comment and its reply list in a panel that slides up over the screen, with an input
 * bar for replying. initData passes the intent extras and the adapter to CommentDetailPre. The
 * presenter then calls back through the ICommentDetailView methods: setUI fills the header,
 * refreshListUI and moreListUI fill the list, replySuccess handles a sent reply, and the praise
 * methods update the like state. Taps on the header or a reply row go through showKey and toReply,
 * which set the shared reply target fields (replyId, atUserId, hashMapId, saveId). The send button
 * later reads them. Unsent text and picked images are kept as a JSON draft in preferences, under
 * Params.CACHE_REPLY plus saveId. Creating headerHolder and the adapter in initView must come
 * before initData and initListener, which use both.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community.mood;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.PicSettingNewUtil;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct;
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
import com.kotlin.ui.widget.ait.model.RangBean;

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

public class CommentDetailAct2 extends CBaseAct<ICommentDetailView,CommentDetailPre> implements ICommentDetailView {
    @BindView(R.id.edit)
    AitEditText aitEditText;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rv)
    WrapRecyclerView rv;
    @BindView(R.id.ivPic)
    AppCompatImageView ivPic;
    @BindView(R.id.llSend)
    LinearLayout llSend;
    @BindView(R.id.tvSum)
    TextView tvSum;
    @BindView(R.id.llEdit)
    LinearLayout llEdit;
    @BindView(R.id.vBg)
    View vBg;
    @BindView(R.id.llPicBtn)
    LinearLayout llPicBtn;
    @BindView(R.id.ivClose)
    AppCompatImageView ivClose;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.fl)
    FrameLayout fl;
    private CUtils cUtils;
    private BaseRecyclerAdapter<TopicDetailModel> adapter;
    /**
     * topicId, replyId and type come from the intent; topicId and replyId also feed every
     * analytics event below.
     */
    private String topicId;// 动态id
    private String nId;
    private String userName;// 用户名
    private String userId;// 用户id
    private String atUserId;// 回复用户id
    /**
     * replyId is reset to replyIdDef on every showKey, so the reply target is always the comment
     * this screen was opened for.
     */
    private String replyId;// 当前点击评论的id或者回复的id
    private String replyIdDef;// 当前点击评论的id
    /**
     * hashMapId is the id passed to toReply; the send button posts to getId(replyId, hashMapId).
     */
    private String hashMapId;// 当前点击评论的id
    private String title;// 标题
    private UserBean userBean;// 用户
    private int praiseCount; // 点赞数量
    private float startY;// 下滑开始距离
    private float endY;// 下滑结束距离
    private int pos;// 列表item位置
    /**
     * The start value 20 matches sels[2], the "按最早" entry that the sort label shows at first, so
     * choosing that entry again does not reload.
     */
    private int posLast = 20;// 最早排序
    private TopicDetailModel dynamicDetailBean;// 动态
    private ViewHolder headerHolder;
    private int viewId;
    private int clickPos;
    private ListSelDialog selDialog;
    /**
     * saveId is the key suffix of the draft cache, set by toReply from its uId argument.
     */
    private String saveId;
    private int listSum = 0;
    private List<String> imageList = new ArrayList<>();
    /**
     * Maps the index chosen in the sort dialog to the sort type sent to the presenter: 0 → 30
     * (按热度), 1 → 10 (按最新), 2 → 20 (按最早).
     */
    private final int[] sels = {30, 10, 20};
    private View footer;
    private boolean isFst = true;
    private int type;
    private ListUI2 listUI;
    private PicSettingNewUtil picSetting;
    private boolean boolSel = false;
    private final boolean isForward = false;
    /**
     * isAt is set just before a mention is inserted from the picker result, so the next
     * onTextChanged skips the draft save once.
     */
    private boolean isAt = false;
    /**
     * keyH holds the keyboard height plus the dp_48 input bar height, set in keyBoardShow.
     */
    private int keyH = 0;
    /**
     * isFstClick lets only the first keyboard appearance with loaded data open the reply editor
     * through the soft-input listener.
     */
    private boolean isFstClick = true;

    @Override
    protected void initView() {
        // The panel starts one screen height below and slides to 0 over 400 ms while the dim
        // background fades in; back() plays the same animation in reverse.
        StatusBarUtil.darkMode(act, Color.WHITE, 1);
        fl.setTranslationY(CUtils.getScreenHeight(this));
        fl.animate().translationY(0).setDuration(400).start();
        vBg.setAlpha(0);
        vBg.animate().alpha(1).setDuration(400).start();
        ImageLoader.load(cxt, R.drawable.svg_image_9d9d9d, ivPic);
        // The header is a list header of the recycler, so adapter position 0 is at recycler
        // position 1 (see setListPraiseUI).
        View headerView = LayoutInflater.from(cxt).inflate(R.layout.layout_comment_detail_header, null);
        rv.addHeaderView(headerView);
        headerHolder = new ViewHolder(headerView);
        // This local LinearLayout hides the fl field. It wraps the footer spacer, whose height
        // keyBoardShow later sets to the keyboard height so the last rows can scroll above the
        // keyboard.
        LinearLayout fl = new LinearLayout(cxt);
        fl.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_20)));
        footer = new View(cxt);
        fl.addView(footer);
        headerHolder.ll.setLayoutParams(new LinearLayout.LayoutParams(CUtils.getScreenWidth(this), RecyclerView.LayoutParams.WRAP_CONTENT));
        rv.addFooterView(fl);
        // A long press on the comment text opens the copy/delete popup at vTxtAnchor. The delete
        // callback is empty here, and -1 is the position passed for the opened comment itself.
        headerHolder.tvSub.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CommentPop commentPop = new CommentPop(act, CommentDetailAct2.this);
                commentPop.setPopCallbacks(new CommentPop.PopCallbacks() {
                    @Override
                    public void onDelClick() {
                    }
                });
                commentPop.show(headerHolder.vTxtAnchor, replyId, ((TextView) v).getText().toString(), TextUtils.equals(userId, "" + CUtils.getUser().getId()), -1);
                // Returning false leaves the long press unconsumed, so Android can still deliver
                // the tap listener set in initListener when the finger lifts.
                return false;
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(cxt));
        adapter = new BaseRecyclerAdapter<TopicDetailModel>(cxt) {
            // Rows whose model reports isHeader() get view type 1, which uses the sort header
            // layout; every other row is a reply item.
            @Override
            public int getItemViewType(int position) {
                TopicDetailModel bean = mList.get(position);
                if (bean.isHeader()) {
                    return 1;
                } else {
                    return 0;
                }
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                TopicDetailModel bean = mList.get(position);
                if (bean.isHeader()) {
                    setListHeaderUI(holder);
                } else {
                    setListUI(holder, bean, position);
                }
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                if (viewType == 1) {
                    return R.layout.layout_dynamic_detail_list_header;
                } else {
                    return R.layout.item_comment_detail_reply;
                }
            }
        };
        rv.setAdapter(adapter);
        // One second after opening, any AddDynamicAct instance is finished through
        // ActivityManager.
        llSend.postDelayed(() -> ActivityManager.getInstance().finishActivity(AddDynamicAct.class), 1000);
        listUI = new ListUI2(this,this);
        picSetting = new PicSettingNewUtil();
        // previewHelper comes from the base activity; the picture helper uses it to show the
        // header comment's image.
        picSetting.init(this, previewHelper, 0);
    }

    @Override
    protected void initData(Bundle bundle) {
        cUtils = new CUtils();
        title = getIntent().getStringExtra("title");// 标题
        topicId = getIntent().getStringExtra("id");// 动态id
        nId = getIntent().getStringExtra("nId");
        type = getIntent().getIntExtra("type", 0);
        // Both fields start as the same extra; replyIdDef keeps it while replyId may be changed by
        // later taps.
        replyId = replyIdDef = getIntent().getStringExtra("replyId");// 回复id
        // pos defaults to -1 and is only sent back in the result intent from back() and on
        // deletion.
        pos = getIntent().getIntExtra("pos", -1);// 列表item位置
        // The presenter keeps the adapter, which initView has already created.
        presnenter.initData(topicId, replyId, dialogLoading, adapter);
        // type == 1 selects the mood-detail set of analytics events; any other value uses the
        // message/comment set, here and in the listeners below.
        if (type == 1) {
            UMUtils.event(new RecordUtils.V3ClkMoodetailPopup(topicId, replyId));
        } else {
            UMUtils.event(new RecordUtils.V3ViewMessageInterCommentPopup(null, replyId));
        }
    }

    @Override
    protected void loadData() {
        presnenter.getData();
    }

    @Override
    protected void initListener() {
        ivClose.setOnClickListener(v -> {
            back();
        });
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // false, false asks the presenter for the next page to append; onRefresh passes
                // true to reload from the start.
                presnenter.getListData(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Re-enables load-more before reloading, so paging can run again after an earlier
                // page reported no more data.
                reLayout.loadMoreFinished(false);
                presnenter.getListData(true, false);
            }
        });
        // Tapping the comment text or its picture opens the editor to reply to the comment itself,
        // with no @ user; the tapped view gives the scroll position.
        headerHolder.tvSub.setOnClickListener(v -> {
            showKey(null, dynamicDetailBean.getId(), v);
        });
        headerHolder.llPic.setOnClickListener(v -> {
            showKey(null, dynamicDetailBean.getId(), v);
        });
        llSend.setOnClickListener(v -> {
              if (type == 1) {
                  UMUtils.event(new RecordUtils.V3ClkMoodetailPopupSend(topicId, replyId));
              } else {
                  UMUtils.event(new RecordUtils.V3ClkMessageInterCommentPopupSend(null, replyId));
              }
            if (!LoginHelper.isLogin(act)) {
                return;
            }
            // The button stays disabled until replySuccess re-enables it. The 200 ms delay comes
            // before the publish call.
            v.setEnabled(false);
            v.postDelayed(() -> {
                String url = "";
                // The image url comes from the image just picked. Only if none is pending does it
                // fall back to the url stored in the cached draft for saveId.
                if (!CollectionUtil.isEmpty(imageList)) {
                    url = imageList.get(0);
                }
                if (TextUtils.isEmpty(url)) {
                    String replyCacheStr = SPreferencesUtils.getStringUserId(Params.CACHE_REPLY + saveId);
                    if (!TextUtils.isEmpty(replyCacheStr)) {
                        SaveEditBean bean = GsonUtils.getInstance().gson().fromJson(replyCacheStr, SaveEditBean.class);
                        url = bean.getUrl();
                    }
                }
                // getId returns hashMapId whenever it differs from replyId, and otherwise the same
                // value, so the target id is always hashMapId.
                presnenter.replyPublish(aitEditText, url, getId(replyId, hashMapId), atUserId, v, replyIdDef, isForward);
            }, 200);
        });
        llPicBtn.setOnClickListener(v -> {
              if (type == 1) {
                  UMUtils.event(new RecordUtils.V3ClkMoodetailPopupPic(topicId, replyId));
              } else {
                  UMUtils.event(new RecordUtils.V3ClkComPostCommentPic(1, topicId));
              }
            if (!LoginHelper.isLogin(act)) {
                return;
            }
            // isShowKeyword makes onResume reopen the editor after the photo picker returns.
            isShowKeyword = true;
            KeyboardUtils.hideSoftInput(v);
            v.postDelayed(() -> {
                if (type != 1) {
                    UMUtils.event(new RecordUtils.V3ClkMessageInterCommentPopupPic(null, replyId));
                }
                // The picker opens 200 ms after the keyboard is hidden; its result arrives in
                // onActivityResult.
                MatisseHelper.onChoosePhoto(act, 1);
            }, 200);

        });
        headerHolder.llHeader.setOnClickListener(v -> {
            if (!LoginHelper.isLogin(act)) {
                return;
            }
            if (type == 1) {
                UMUtils.event(new RecordUtils.V3ClkMoodetailPopupProfile(topicId, replyId));
            } else {
                UMUtils.event(new RecordUtils.V3ClkMessageInterCommentPopupProfile(null, replyId));
            }
            JumpTargetUtil.INSTANCE.toUserDetailAct(act, userId);
        });
        aitEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the input while the keyboard is up are normal cursor taps. The editor is
                // only re-targeted when the keyboard is hidden and the comment has loaded.
                if (KeyboardUtils.isSoftInputVisible(act)) {
                    return;
                }
                if (dynamicDetailBean != null) {
                    if (type == 1) {
                        UMUtils.event(new RecordUtils.V3ClkMoodetailPopupCommentframe(topicId, replyId));
                    } else {
                        UMUtils.event(new RecordUtils.V3ClkMessageInterCommentPopupFrame1(null, replyId));
                    }
                    showKey(null, dynamicDetailBean.getId(), null);
                }
            }
        });
        KeyboardUtils.registerSoftInputChangedListener(act, height -> {
            // The first time the keyboard opens after the data has loaded, the editor is pointed
            // at the opened comment, just as a tap on the input would do.
            if (height > 0 && isFstClick && dynamicDetailBean != null) {
                if (type == 1) {
                    UMUtils.event(new RecordUtils.V3ClkMoodetailPopupCommentframe(topicId, replyId));
                } else {
                    UMUtils.event(new RecordUtils.V3ClkMessageInterCommentPopupFrame1(null, replyId));
                }
                isFstClick = false;
                showKey(null, dynamicDetailBean.getId(), null);
            }
        });
        headerHolder.llPraise.setOnClickListener(v -> {
              if (!LoginHelper.isLogin(cxt)) {
                  return;
              }
              // The button stays disabled until praisedUI, unPraiseUI or praisedErrUI re-enables
              // it, which blocks double taps while the request runs.
              headerHolder.llPraise.setEnabled(false);
            if (type == 1) {
                UMUtils.event(new RecordUtils.V3ClkMoodetailPopupFrame(topicId, replyId));
            } else {
                UMUtils.event(new RecordUtils.V3ClkMessageInterCommentPopupFrame(null, replyId));
            }
            if (dynamicDetailBean.isPraise()) {
                headerHolder.ivPraiseLot.setVisibility(View.GONE);
            }
              // A null position marks the header comment; the last argument is the current state,
              // so the presenter knows whether to like or unlike.
              presnenter.toReplyPraise(v, null, replyId, dynamicDetailBean.isPraise());
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                UMUtils.event(new RecordUtils.V3ClkComPostCommentBox(topicId,2));
                view.setVisibility(View.VISIBLE);
                // Example: screen 2000 px, keyboard 800 px, dp_48 = 144 px gives keyH 944, leaving
                // 1056 px visible. A comment tapped at y 1300 gives h = 244, so the list scrolls
                // by 244 + 144 = 388 px.
                keyH = height + cxt.getResources().getDimensionPixelOffset(R.dimen.dp_48);
                // 被点击的评论被键盘和输入框遮住的高度
                int  h =  commentH - (CUtils.getScreenHeight(cxt) - keyH);
                // With commentH 0 (no tapped view) h is negative and no scroll happens; the footer
                // still grows by the keyboard plus bar height.
                footer.setVisibility(View.VISIBLE);
                footer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height + cxt.getResources().getDimensionPixelOffset(R.dimen.dp_48)));
                if (h > 0){
                    rv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rv.smoothScrollBy(0,h + cxt.getResources().getDimensionPixelOffset(R.dimen.dp_48));
                        }
                    },200);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard drops the pending image and the typed text and restores the
                // default hint. Only the cached draft keeps unsent input.
                footer.setVisibility(View.GONE);
                imageList.clear();
                view.setVisibility(View.GONE);
                aitEditText.setText("");
                setUserHint();
            }
        });
        // view is a full-screen overlay shown with the keyboard; tapping it closes the keyboard.
        view.setOnClickListener(v -> {
            view.setVisibility(View.GONE);
            KeyboardUtils.hideSoftInput(v);
        });
        aitEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Edits that start before the end of the text may cut into mention ranges.
                // Example: deleting 3 characters at 5 gives start 5, count 3, after 0, so the
                // range is 5–8 and later mentions move by -3.
                if (start < aitEditText.getText().length()) {
                    whenDelText(start, start + count, after - count);
                }
            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // Skips the draft save for the change caused by inserting a mention from the
                // picker.
                if (isAt) {
                    isAt = false;
                    return;
                }
                // Drafts are saved only while the keyboard is up, so clearing the field in
                // keyBoardHide, which runs after the keyboard hides, does not overwrite the stored
                // draft.
                if (KeyboardUtils.isSoftInputVisible(act)) {
                    listUI.saveReply(aitEditText, imageList, userName, saveId);
                }
                if (count == 1 && !TextUtils.isEmpty(cs)) {
                    cs.toString().charAt(start);
                    aitEditText.getSelectionStart();
                    if (boolSel) {
                        boolSel = false;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = aitEditText.getText().length();
                // Over 200 characters, send stops being clickable and the counter shows the
                // overflow as a negative number: 215 characters shows "-15".
                if (len > 200) {
                    llSend.setClickable(false);
                    tvSum.setText("" + (200 - len));
                    tvSum.setVisibility(View.VISIBLE);
                } else {
                    llSend.setClickable(true);
                    tvSum.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Mention ranges for which isWrapped(sourceStart, sourceEnd) is true are removed. Ranges
     * starting at or after sourceEnd are shifted by delCount, which is negative for deletions and
     * positive for insertions.
     */
    private void whenDelText(int sourceStart, int sourceEnd, int delCount) {
        Iterator<FormatRangBean> iterator = aitEditText.mRangeManager.iterator();
        while (iterator.hasNext()) {
            RangBean next = iterator.next();
            if (next.isWrapped(sourceStart, sourceEnd)) {
                iterator.remove();
            } else if (next.getFrom() >= sourceEnd) {
                next.setOffset(delCount);
            }
        }
    }

    /**
     * Sets up the editor for a new reply target. The tapped view's screen y goes into commentH for
     * keyBoardShow's scroll; a null view leaves it 0. The target is the opened comment with
     * atUserId as the @ user, the input id is the detail id, and id2 becomes the draft key.
     */
    private void showKey(String atUserId, String id2, View v) {
        commentH = 0;
        if (v != null){
            int[] vLocation = new int[2];//一个整型数组，用来存储按钮的坐标
            v.getLocationOnScreen(vLocation);//把控件坐标存到数组中
            commentH = vLocation[1];
        }
        replyId = replyIdDef;
        this.atUserId = atUserId;
        if (userBean != null) {
            userName = userBean.getNickname();
        }
        llEdit.setEnabled(true);
        // The hint is set from the author before toReply; row taps then override it with
        // setAtUserHint.
        setUserHint();
        toReply(this.replyId, userName, this.atUserId, dynamicDetailBean.getId(), id2);
    }

    /**
     * Called by the presenter once the comment has loaded. It fills the header and stores the
     * comment, author name and author id that later replies and praise toggles use.
     */
    @Override
    public void setUI(TopicDetailModel bean) {
        dynamicDetailBean = bean;
        praiseCount = dynamicDetailBean.getPraise_count();
        cUtils.setSpannableString(this, headerHolder.tvSub, dynamicDetailBean.getDesc(), "#FF0175AC", true, false);
        // create_time is in seconds and is converted to milliseconds for formatting.
        headerHolder.tvDate.setText(KYTimeUtils.getTimeNew(dynamicDetailBean.getCreate_time() * 1000L));
        userBean = dynamicDetailBean.getUser();
        userName = userBean.getName();
        userId = "" + userBean.getId();
        headerHolder.tvName.setText(userName);
        headerHolder.ivHeader.setData(userBean.getAvatar(), userBean.getVip(), userBean.getPicture_frame());
        setUserHint();
        presnenter.setPraiseUI(bean.isPraise(), praiseCount);
        final String pic = bean.getImage();
        // Only one picture is supported for the header comment; without one the picture area is
        // hidden.
        if (!TextUtils.isEmpty(pic)){
            ArrayList<String> list = new ArrayList<>();
            list.add(pic);
            picSetting.setPic(headerHolder.llPic, 1, 0, list);
            headerHolder.llPic.setVisibility(View.VISIBLE);
        }else {
            headerHolder.llPic.setVisibility(View.GONE);
        }
    }

    /**
     * Reopens the editor for the current target after a photo pick or a ShowKeyEvent. It keeps
     * replyId and atUserId but uses the comment author's id as uId, which also becomes the draft
     * key.
     */
    private void showKeyBoard() {
        if (!LoginHelper.isLogin(act)) {
            return;
        }
        llEdit.setEnabled(true);
        toReply(replyId, userName,atUserId, hashMapId, "" + dynamicDetailBean.getUser().getId());
    }

    @Override
    public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    @Override
    public void loadMoreFinished(boolean hasData) {
        reLayout.loadMoreFinished(hasData);
    }

    @Override
    public void moreListUI(int listSum, List<TopicDetailModel> list) {
        adapter.addListAtEndAndNotify(list);
    }

    /**
     * listSum is the server total and drives both the header text and the empty hint in the list's
     * sort header.
     */
    @Override
    public void refreshListUI(int listSum, List<TopicDetailModel> list) {
        ll.setVisibility(View.VISIBLE);
        this.listSum = listSum;
        presnenter.replaceList(adapter, list);
        headerHolder.tvReplySum.setText(String.format("全部 %s 条回复", this.listSum));
    }

    /**
     * Resets the input, image and placeholder, and adds one to the reply count. The new reply is
     * attached under the reply at clickPos only when an @ user was set.
     */
    @Override
    public void replySuccess(ReplyPublishBody body, String replys2) {
        llSend.setEnabled(true);
        imageList.clear();
        listSum++;
        ImageLoader.load(cxt, R.drawable.svg_image_9d9d9d, ivPic);
        aitEditText.setText("");
        headerHolder.tvReplySum.setText(String.format("全部 %s 条回复", listSum));
        setUserHint();
        body.setReply_id(replys2);
        if (TextUtils.isEmpty(atUserId)) {
            presnenter.addTopicReply(body, null);
        } else {
            presnenter.addTopicReply(body, adapter.getList().get(clickPos));
        }
        // The stored reply count follows the adapter's list size rather than listSum.
        dynamicDetailBean.setReply_count(adapter.getList().size());
        // Deletes the draft for saveId; atUserId is then cleared so the next send goes to the
        // comment itself.
        CUtils.delReplyCache(act, saveId);
        atUserId = null;
        rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                rv.scrollToPosition(0);
            }
        }, 200);
    }

    /**
     * result must hold at least one path, because only the first is used. Its url is merged into
     * the cached draft, which is created when none exists, so the image survives closing the
     * keyboard.
     */
    @Override
    public void onChoosePhotoSuccess(List<String> result) {
        imageList = result;
        llEdit.setVisibility(View.VISIBLE);
        ImageLoader.load(cxt, result.get(0), ivPic, 4);
        String replyCacheStr = SPreferencesUtils.getStringUserId(Params.CACHE_REPLY + saveId);
        SaveEditBean bean = new SaveEditBean();
        if (!TextUtils.isEmpty(replyCacheStr)) {
            bean = GsonUtils.getInstance().gson().fromJson(replyCacheStr, SaveEditBean.class);
        }
        bean.setUrl(result.get(0));
        SPreferencesUtils.putUserString(Params.CACHE_REPLY + saveId, GsonUtils.getInstance().gson().toJson(bean));
        ivPic.postDelayed(() -> CUtils.setFocusable(aitEditText), 200);
    }

    @Override
    public void setListPraiseUI(int pos, int isPraise) {
        // pos is an adapter index; out-of-range positions are ignored. notifyItemChanged adds 1
        // because the list header view sits before the adapter rows.
        if (pos < adapter.getList().size()) {
            TopicDetailModel bean = adapter.getList().get(pos);
            bean.setIs_praise(isPraise);
            final int praise_count = bean.getPraise_count();
            if (isPraise == 1) {
                bean.setPraise_count(praise_count + 1);
            } else {
                bean.setPraise_count(praise_count - 1);
            }
            adapter.notifyItemChanged((pos) + 1);
        }
    }

    @Override
    public void refreshListMoreDelUI(int delPos, String replyId) {
        if (adapter == null) {
            return;
        }
        EventBus.getDefault().post(new Event.DelComment(replyId));
        // delPos -1 means the opened comment itself was deleted, so the screen closes and returns
        // its list position with result code 1.
        if (delPos == -1) {
            Intent intent = new Intent();
            intent.putExtra("pos", pos);
            setResult(1, intent);
            finish();
        } else {
            adapter.remove(delPos);
            listSum--;
            // The row is removed at once; a full rebind follows 300 ms later so positions stored
            // in row tags are rebuilt.
            rv.postDelayed(() -> adapter.notifyDataSetChanged(), 300);
        }
    }

    @Override
    public void refreshTopicReply(TopicDetailModel bean, TopicDetailModel.ReplysBean.ItemsBean model) {
        try {
            // The new reply is inserted at the top after 200 ms; the null check covers an adapter
            // released before the delay ends.
            rv.postDelayed(() -> {
                if (adapter == null) { //避免调用已经销毁的adapter
                    return;
                }
                adapter.addBean(0, bean);
            }, 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(new Event.SendCommentDataEvent(model, replyId));
    }

    @Override
    public void listReplyClick(String[] replyArr) {
        llEdit.setEnabled(true);
        imageList.clear();
        // replyArr[0] must be an integer string; Integer.valueOf throws NumberFormatException
        // otherwise.
        clickPos = Integer.valueOf(replyArr[0]);
        ImageLoader.load(cxt, R.drawable.svg_image_9d9d9d, ivPic);
    }


    /**
     * Stores the reply target state that the send button reads, then loads that target's draft
     * into the editor.
     */
    private void toReply(String commontId, String userName, String atUserId, String id, String uId) {
        this.userName = userName;
        this.replyId = commontId;
        this.atUserId = atUserId;
        this.hashMapId = id;
        this.saveId = uId;
        toReply(uId, aitEditText, llEdit, ivPic);
    }

    public void toReply(String uId, AitEditText aitEditText, LinearLayout llEdit, AppCompatImageView ivPic) {
        if (type == 1) {
            UMUtils.event(new RecordUtils.V3ClkMoodetailPopupSingle(topicId,uId));
        } else {
            UMUtils.event(new RecordUtils.V3ClkMessageInterCommentPopupSingle(null, uId));
        }
        aitEditText.setText("");
        String str = "";
        Context context = aitEditText.getContext();
        Gson gson = new Gson();
        // bean is null when nothing is cached for this uId, which leaves the editor empty with the
        // placeholder image.
        String replyCacheStr = SPreferencesUtils.getStringUserId(Params.CACHE_REPLY + uId);
        SaveEditBean bean = gson.fromJson(replyCacheStr, SaveEditBean.class);
        ImageLoader.load(ivPic.getContext(), R.drawable.svg_image_9d9d9d, ivPic);
        String url = "";
        if (bean != null) {
            str = bean.getStr();
            url = bean.getUrl();
            if (!TextUtils.isEmpty(url)) {
                String filenName = uId + url.substring(bean.getUrl().lastIndexOf("/") + 1);
                String path = CUtils.getDiskCachePath(context) + Params.PATH_KY_PIC_REPLY + "/" + filenName;
                // A cached image url is shown in the picture slot, so a reopened draft shows both
                // its text and its image.
                ImageLoader.loadList(context, url, ivPic);
            }
        }
        setSpannableStringEdit(llEdit, act, aitEditText, str, "#0175AC");
    }

    /**
     * Puts draft text back into the mention input and shows the input bar. Example: "hi @[12,Ann]
     * ok" matches "@[12,Ann]"; substring(2, length - 1) gives "12,Ann", so id "12", name "Ann",
     * and the text becomes "hi Ann ok".
     */
    public static void setSpannableStringEdit(LinearLayout buttomLayout, Activity act, AitEditText edit, String replyTxt, String color) {
        List<AtBean> atBeanList = new ArrayList<AtBean>();
        Pattern pattern = Pattern.compile("@\\[\\d+,[^\\]]+\\]");
        if (!TextUtils.isEmpty(replyTxt)) {
            // 把 @[id,昵称] 替换成昵称
            Matcher matcher = pattern.matcher(replyTxt);
            while (matcher.find()) {
                String s = matcher.group();
                if (!TextUtils.isEmpty(s)) {
                    String[] split = s.substring(2, s.length() - 1).split(",");
                    String name = split[1];
                    AtBean atBean = new AtBean(split[0], name, 0, 0);
                    atBeanList.add(atBean);
                    replyTxt = replyTxt.replace(s, name);
                }
            }
            // AitpeopleUtil.getAtBeanList is handed the plain text and the collected mentions; the
            // loop below then uses each mention's start and end positions.
            AitpeopleUtil.getAtBeanList(replyTxt,atBeanList);
            int lastAtPos = 0;
            int i = 0;
            for (AtBean atBean : atBeanList) {
                com.kotlin.ui.widget.ait.model.UserBean user = new com.kotlin.ui.widget.ait.model.UserBean(atBean.getId(), atBean.getName(), null);
                // Plain text before each mention is appended and the mention is then inserted as a
                // span. Insert offsets: 0 for the first mention, startPos + i * 2 for later ones.
                if (lastAtPos < atBean.getStartPos()) {
                    //@之前的字符
                    edit.append(replyTxt.substring(lastAtPos, atBean.getStartPos()));
                }
                CUtils.insertText(edit, user, null, i == 0 ? 0 : atBean.getStartPos() + i * 2);
                i++;
                lastAtPos = atBean.getEndPos();
            }
            // Without mentions the whole text is set at once; otherwise only the text after the
            // last mention still needs appending.
            if (cc.velnomex.kymeditation.utils.CollectionUtil.isEmpty(atBeanList)) {
                edit.setText(replyTxt);
            } else {
                if (lastAtPos != replyTxt.length()) {
                    //最后一个@之后的字符
                    edit.append(replyTxt.substring(lastAtPos));
                }
            }
            edit.setSelection(edit.getText().length());
        }
        // The bar is shown and the keyboard requested after 300 ms even for an empty draft.
        buttomLayout.setVisibility(View.VISIBLE);
        edit.postDelayed(() -> KeyboardUtils.showSoftInput(edit), 300);
    }


    @Override
    public void nullData() {
        // Shows an empty list, with the header section visible, when there are no replies.
        List<TopicDetailModel> list = new ArrayList<>();
        presnenter.replaceList(adapter, list);
        ll.setVisibility(View.VISIBLE);
    }

    @Override
    public void praisedUI(int praise_count) {
        headerHolder.llPraise.setEnabled(true);
        // A count of 0 shows an empty label instead of "0"; the model is updated so the next tap
        // sends the right current state.
        headerHolder.tvPraise.setText(praise_count != 0 ? "" + praise_count : "");
        headerHolder.tvPraise.setTextColor(ContextCompat.getColor(cxt, R.color.c1A1A1A));
        ImageLoader.load(cxt, R.drawable.svg_praised, headerHolder.ivPraise);
        dynamicDetailBean.setIs_praise(1);
        dynamicDetailBean.setPraise_count(praise_count);
    }

    @Override
    public void unPraiseUI(int praise_count) {
        headerHolder.llPraise.setEnabled(true);
        headerHolder.tvPraise.setText(praise_count != 0 ? "" + praise_count : "");
        headerHolder.tvPraise.setTextColor(ContextCompat.getColor(cxt, R.color.cC5C5C5));
        ImageLoader.load(cxt, R.drawable.svg_praise_9d9d9d, headerHolder.ivPraise);
        dynamicDetailBean.setIs_praise(0);
        dynamicDetailBean.setPraise_count(praise_count);
    }

    @Override
    public void praisedErrUI() {
        // A failed praise request only re-enables the button; the icon and count keep their old
        // state.
        headerHolder.llPraise.setEnabled(true);
    }

    @Override
    protected CommentDetailPre createPresenter() {
        return new CommentDetailPre(this,this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_comment_detail;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode 3 with RESULT_OK is a picked photo: the presenter handles the data, then the
        // editor reopens. resultCode 3 carries a user picked for a mention.
        if (resultCode == RESULT_OK && requestCode == 3) {
            presnenter.onChoosePhotoSuccess(data);
            showKeyBoard();
        } else if (resultCode == 3) {
            com.kotlin.ui.widget.ait.model.UserBean extra = (com.kotlin.ui.widget.ait.model.UserBean) data.getSerializableExtra("RESULT_USER");
            if (extra != null) {
                // A user with an empty id means no user was picked, so a plain "@" is typed at the
                // cursor instead of a mention span.
                if (TextUtils.isEmpty(extra.getUserId())) {
                    boolSel = true;
                    aitEditText.getText().insert(aitEditText.getSelectionStart(), "@");
                } else {
                    isAt = true;
                    CUtils.insertText(aitEditText, extra, replyId,0);
                }
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the activity's @BindView fields to the act_comment_detail views.
        ButterKnife.bind(this);
    }

    /**
     * Binds the sort header row: the empty hint when listSum is 0, the reply count, and the sort
     * menu.
     */
    private void setListHeaderUI(BaseViewHolder holder) {
        ImageLoader.load(cxt, R.drawable.svg_arrow_down_303133, (ImageView) holder.get(R.id.ivSort));
        if (listSum == 0) {
            holder.setVisible(R.id.tvNull, View.VISIBLE);
        } else {
            holder.setVisible(R.id.tvNull, View.GONE);
        }
        holder.setText(R.id.tvComment, String.format("回复 %s", listSum));

        // The default sort label is set only on the first bind, so later rebinds keep the label
        // the user chose.
        if (isFst) {
            holder.setText(R.id.tvSort, "按最早");
        }
        isFst = false;
        holder.get(R.id.llSort).setOnClickListener(v -> {
            // The dialog and its callback are created once and reused on later taps.
            if (selDialog == null) {
                selDialog = new ListSelDialog(cxt);
                selDialog.builder().setData(Arrays.asList("按热度", "按最新", "按最早"), (pos, name) ->
                {
                    int sort_type = sels[pos];
                    if (posLast == sort_type) {
                        return;
                    }
                    // Choosing the current sort does nothing. Otherwise the presenter gets the new
                    // sort type and reloads from the start before the label and posLast are
                    // updated.
                    presnenter.setSortType(sort_type);
                    //初始化数据
                    presnenter.getListData(true, true);
                    holder.setText(R.id.tvSort, name);
                    posLast = sort_type;
                });
            }
            selDialog.show();
        });
    }

    /**
     * Binds one reply row. Its tags carry the position and ids that the click listeners read back,
     * since the listeners are set again on each bind.
     */
    private void setListUI(BaseViewHolder holder, TopicDetailModel bean, int position) {
        UserBean user = bean.getUser();
        holder.setHeader(user.getAvatar(), user.getVip(), user.getPicture_frame());
        ImageLoader.load(cxt, R.drawable.svg_comment_b5bac8, (ImageView) holder.get(R.id.ivComment));
        ImageLoader.load(cxt, R.drawable.svg_more_b5bac8, (ImageView) holder.get(R.id.ivMore));
        holder.setEllipseTextView(R.id.tvName, user.getNickname());
        holder.setText(R.id.tvDate, KYTimeUtils.getTimeNew(bean.getCreate_time() * 1000L));
        final String picUrl = bean.getImage();
        if (!TextUtils.isEmpty(picUrl)) {
            holder.get(R.id.iv).setOnClickListener(v -> {
                        ToActUtils.toPicView(act, 0, picUrl);
                    }
            );
            holder.setVisible(R.id.llPic, View.VISIBLE);
            ImageLoader.load(cxt, picUrl, (ImageView) holder.get(R.id.iv), 1);
        } else {
            holder.get(R.id.iv).setOnClickListener(null);
            holder.setVisible(R.id.llPic, View.GONE);
        }
        UserBean atUser = bean.getAt_user();
        // Replies to another user get the prefix "回复 name: ", and the name is then coloured and
        // made clickable.
        String desc = atUser == null ? bean.getDesc() : String.format("回复 %s: %s", atUser.getNickname(), bean.getDesc());
        TextView textView = (TextView) holder.get(R.id.tvReply);
        SpannableString spannableString = cUtils.setSpannableString(this, textView, desc, "#FF0175AC", true, false);
        // Falls back to a plain SpannableString if the helper returned null.
        if (spannableString == null) {
            spannableString = new SpannableString(desc);
        }
        if (atUser != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
            // The span runs from 2 to name length + 3. For name "Ann" the text "回复 Ann: …" spans
            // [2, 6), which covers " Ann".
            int end = atUser.getNickname().length() + 3;
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF" + "0175AC")), 2, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ToActUtils.toUserAct(act, bean);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, 2, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
        ((TextView) holder.get(R.id.tvPraise)).setText(cUtils.getTxt(bean.getPraise_count(), ""));
        // Both branches hide the Lottie view, so only the static icon shows the praise state after
        // binding.
        if (bean.getIs_praise() == 1) {
            holder.setVisible(R.id.ivPraiseLot, View.GONE);
            ImageLoader.load(cxt, R.drawable.svg_praised, (ImageView) holder.get(R.id.ivPraise));
            ((TextView) holder.get(R.id.tvPraise)).setTextColor(ContextCompat.getColor(cxt, R.color.c1A1A1A));
        } else {
            holder.setVisible(R.id.ivPraiseLot, View.GONE);
            ImageLoader.load(cxt, R.drawable.svg_praise_9d9d9d, (ImageView) holder.get(R.id.ivPraise));
            ((TextView) holder.get(R.id.tvPraise)).setTextColor(ContextCompat.getColor(cxt, R.color.cC5C5C5));
        }
        // Tag format is position_id_state, e.g. "4_abc_1"; the click splits on "_" to get position
        // 4, id "abc" and praised.
        holder.get(R.id.llPraise).setTag(position + "_" + bean.getId() + "_" + bean.getIs_praise());
        holder.get(R.id.llPraise).setEnabled(true);
        holder.get(R.id.llPraise).setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (type == 1) {
                    UMUtils.event(new RecordUtils.V3ClkMoodetailPopupFrame(topicId, bean.getId()));
                } else {
                    UMUtils.event(new RecordUtils.V3ClkMessageInterCommentPopupFrame(topicId, bean.getId()));
                }
                if (!LoginHelper.isLogin(act)) {
                    return;
                }
                String tags = "" + v.getTag();
                String[] tagArr = tags.split("_");
                v.setEnabled(false);
                if (TextUtils.equals(tagArr[2], "1")) {
                    v.findViewById(R.id.ivPraiseLot).setVisibility(View.GONE);
                }
                // The current state is sent so the presenter can toggle it; setListPraiseUI later
                // updates the row.
                presnenter.toReplyPraise(v, tagArr[0], tagArr[1], TextUtils.equals(tagArr[2], "1"));
            }
        });
        // Tag format is nickname,userId,position,replyId. A tap sets the reply target and the @
        // user, then replaces the author hint that showKey set with the reply author's name.
        holder.get(R.id.tvReply).setTag(bean.getUser().getNickname() + "," + bean.getUser().getId() + "," + position + "," + bean.getId());
        holder.get(R.id.tvReply).setOnClickListener(v -> {
            String tags = "" + v.getTag();
            String[] tagArr = tags.split(",");
            showKey(tagArr[1], tagArr[3], v);
            setAtUserHint(tagArr[0]);
            clickPos = Integer.valueOf("" + tagArr[2]);

        });
        holder.get(R.id.tvReply).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CommentPop commentPop = new CommentPop(act, CommentDetailAct2.this);
                commentPop.setPopCallbacks(new CommentPop.PopCallbacks() {
                    @Override
                    public void onDelClick() {
                        // Delete goes through the presenter's confirmation dialog with the row
                        // position; refreshListMoreDelUI later removes the row.
                        presnenter.showDeleteReplyAlertDialog(position);
                    }
                });
                // The last flag is true only when the reply's author is the logged-in user.
                commentPop.show(holder.get(R.id.vTxtAnchor), bean.getId(), ((TextView) v).getText().toString(), TextUtils.equals("" + bean.getUser().getId(), "" + CUtils.getUser().getId()), position);
                return false;
            }
        });
        holder.get(R.id.tvReply).setBackgroundColor(ContextCompat.getColor(cxt, R.color.tra));
        // This tag has no position, so a tap on the picture area does not update clickPos.
        holder.get(R.id.llPic).setTag(bean.getUser().getNickname() + "," + bean.getUser().getId() + "," + bean.getId());
        holder.get(R.id.llPic).setOnClickListener(v -> {
            String tags = "" + v.getTag();
            String[] tagArr = tags.split(",");
            showKey(tagArr[1], tagArr[2], v);
            setAtUserHint(tagArr[0]);

        });
        holder.get(R.id.iv).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CommentPicPop commentPicPop = new CommentPicPop(act, CommentDetailAct2.this);
                // A long press on the reply picture opens the picture popup, with the same author
                // check as for the text.
                commentPicPop.show(holder.get(R.id.vPicAnchor), bean.getId(), TextUtils.equals("" + user.getId(), "" + CUtils.getUser().getId()), position);
                return false;
            }
        });
        holder.get(R.id.llHeader).setOnClickListener(v -> {
            if (!LoginHelper.isLogin(act)) {
                return;
            }
            if (type == 1) {
                UMUtils.event(new RecordUtils.V3ClkMoodetailPopupProfile(topicId, bean.getId()));
            } else {
                UMUtils.event(new RecordUtils.V3ClkMessageInterCommentPopupProfile(null, bean.getId()));
            }
            // Opens the profile of the reply's author; a user who is not logged in is stopped
            // first.
            JumpTargetUtil.INSTANCE.toUserDetailAct(act, "" + user.getId());
        });
    }

    @Override
    public void netError() {
        super.netError();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 设置权限请求结果
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After returning from the photo picker, the editor reopens after 400 ms; the flag is then
        // cleared so other resumes do not reopen it.
        if (isShowKeyword) {
            aitEditText.postDelayed(new Runnable() {
                @Override
                public void run() {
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
        // Tag 202 reopens the editor after 500 ms, but only if this screen is still the top
        // activity by then.
        if (event.getTag() == 202) {
            rv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Activity activity = ActivityManager.getInstance().currentActivity();
                    if (activity == CommentDetailAct2.this) {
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
        if (event.getTag() == 64) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelEvent(com.dalnotra.kotlin.commom.eventbus.Event.DelEvent event) {
        if (event == null) {
            return;
        }
        // Tag 63 removes the reply with the event's id and updates the header count. The loop
        // stops after the first match, so indices do not shift under it.
        if (event.getTag() == 63) {
            if (adapter == null) {
                return;
            }
            final List<TopicDetailModel> list = adapter.getList();
            if (CollectionUtil.isEmpty(list)) {
                return;
            }
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(list.get(i).getId(), event.id)) {
                    adapter.remove(i);
                    listSum--;
                    headerHolder.tvReplySum.setText(String.format("全部 %s 条回复", listSum));
                    break;
                }
            }
        }
    }


    /**
     * Always returns id2: when both are equal id1 is the same value. getId("a","a") gives "a" and
     * getId("a","b") gives "b".
     */
    private String getId(String id1, String id2) {
        String id = id1;
        if (TextUtils.equals(id2, id1)) {
            id = id1;
        } else {
            id = id2;
        }
        return id;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A downward swipe of more than 50 px that ends within the top dp_150 of the screen closes
        // the panel. Example: down at 100, up at 200 with dp_150 = 450 px closes it. Every event
        // still reaches super.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN://手指按下
                startY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP://手指抬起
                endY = ev.getRawY();
                int topDis =   cxt.getResources().getDimensionPixelOffset(R.dimen.dp_150);
                if (endY - startY > 50 && endY < topDis) {
                    onBackPressed();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * commentH is the screen y of the last tapped row or header part; keyBoardShow uses it to
     * scroll that row above the keyboard.
     */
    private int commentH = 0;

    /**
     * After the 400 ms slide-out, result code 1 returns the list position and the current reply
     * count to the caller.
     */
    private void back() {
        vBg.animate().alpha(0).setDuration(400).start();
        fl.animate().translationY(CUtils.getScreenHeight(this)).setDuration(400).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Intent intent = new Intent();
                intent.putExtra("pos", pos);
                intent.putExtra("count", listSum);
                setResult(1, intent);
                finish();
            }
        }).start();
    }

    private void setUserHint() {
        aitEditText.setHint(String.format("回复 %s...", userName));
    }

    private void setAtUserHint(String atName) {
        aitEditText.setHint(String.format("回复 %s...", atName));
    }

    /**
     * Holds the views of the comment header inflated in initView; ButterKnife.bind fills them
     * through CommentDetailAct2$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.ivHeader)
        CHeaderView ivHeader;
        @BindView(R.id.tvName)
        MediumBoldTextView tvName;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvSub)
        KYRichTextView tvSub;
        @BindView(R.id.llHeader)
        LinearLayout llHeader;
        @BindView(R.id.ivPraise)
        AppCompatImageView ivPraise;
        @BindView(R.id.ivPraiseLot)
        LottieAnimationView ivPraiseLot;
        @BindView(R.id.tvPraise)
        TextView tvPraise;
        @BindView(R.id.llPraise)
        LinearLayout llPraise;
        @BindView(R.id.llPic)
        LinearLayout llPic;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tvReplySum)
        TextView tvReplySum;
        @BindView(R.id.vTxtAnchor)
        View vTxtAnchor;
    }
}
