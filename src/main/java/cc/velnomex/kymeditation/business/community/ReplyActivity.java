/*
 * Shows a header comment with its author, praise state and a paged list of replies, and lets the
 * user reply, praise, sort, copy, report, delete or ban. Lifecycle hooks read the topic and reply
 * ids from a view link or from extras, create the presenter, and ask it for the header and the
 * first page. Results come back through the public on...Success and on...Error methods, which fill
 * commentModel, mReplyList and mReplyCount. The reply input panel is driven by mTargetReply, which
 * holds who is being answered, and by isBottomMenuShow. Most taps first call checkBottomMenuShow,
 * which closes an open panel and stores the draft for each target user through ReplyHelper. Admin
 * status, fetched for logged-in users, switches the more-menus to the presenter's ban flow.
 */
package cc.velnomex.kymeditation.business.community;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.ReplyRecyclerAdapter;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.community.CommentModel;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.bean.community.ReplyCacheModel;
import cc.velnomex.kymeditation.bean.community.ReplyInfo;
import cc.velnomex.kymeditation.bean.community.ReplyListModel;
import cc.velnomex.kymeditation.bean.community.TargetReply;
import cc.velnomex.kymeditation.bottomsheets.BottomMenuDialog;
import cc.velnomex.kymeditation.bottomsheets.SheetItem;
import cc.velnomex.kymeditation.business.community.helpr.ReplyHelper;
import cc.velnomex.kymeditation.business.community.presenter.ReplyPresenter;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.MatisseHelper;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.ClipboardUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.TimeUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.utils.UriUtils;
import cc.velnomex.kymeditation.view.EllipseTextView;
import cc.velnomex.kymeditation.view.FontImageView;
import cc.velnomex.kymeditation.view.KyFontImageView;
import cc.velnomex.kymeditation.widgets.KYRichTextView;
import cc.velnomex.kymeditation.widgets.MaterialCircleImageView;
import cc.velnomex.kymeditation.widgets.dialogs.CommentDialogHelper;

import com.bumptech.glide.Glide;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.eventbus.EventType;
import com.dalnotra.kotlin.commom.eventbus.MessageEvent;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mikepenz.iconics.IconicsDrawable;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Description 话题的回复详情
 */
public class ReplyActivity extends BaseToolbarActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.cl_user)
    ConstraintLayout mLayUserTop;
    @BindView(R.id.tv_name)
    EllipseTextView mTvName;
    @BindView(R.id.tv_praise_num)
    TextView mTvPraiseNum;
    @BindView(R.id.tv_update_time)
    TextView mTvUpdateTime;
    @BindView(R.id.tv_host_content)
    KYRichTextView mTvHostContent;
    @BindView(R.id.iv_image_top)
    RoundedImageView mIvTop;
    @BindView(R.id.tv_reply_num)
    TextView mTvReplyNum;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.civ_avatar)
    MaterialCircleImageView mIvAvatar;
    @BindView(R.id.font_sort)
    FontImageView kyFontSort;
    @BindView(R.id.ll_top_content)
    LinearLayout mLayTopContent;
    @BindView(R.id.ll_praise)
    LinearLayout mLayPraise;
    @BindView(R.id.fl_comment_bottom)
    FrameLayout mLayComment;
    @BindView(R.id.iv_praise)
    KyFontImageView mTopFontPraise;
    @BindView(R.id.iv_reply)
    KyFontImageView mTopFontReply;
    @BindView(R.id.lay_comment_menu)
    LinearLayout mLayCommentBottomMenu;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.tv_comment)
    TextView mTvBottomReply;
    @BindView(R.id.iv_choose_image)
    RoundedImageView mImgChoseImg;
    @BindView(R.id.fl_bottom_layout)
    FrameLayout mLayBottomMenus;
    @BindView(R.id.ll_sort)
    LinearLayout mLaySort;

    // 热帖数据
    private CommentModel commentModel;

    /**
     * Group of the header comment, taken from commentModel in onGetReplyInfoSuccess. It supplies
     * the id for the admin check and for the join-group event, and stays null until the header has
     * loaded.
     */
    private Group group;
    /**
     * Keeps reply drafts per user: onReplyCache writes one keyed by the target user's id as text,
     * and onRestoreReplyCache reads it back.
     */
    private ReplyHelper replyHelper;

    private String mTopicId;    // topicId
    /**
     * Null when the screen opens without a reply id; onRequestData then falls back to
     * commentModel's id once the header has loaded, and keeps that id for later pages.
     */
    private String mPageReplyId;   // 回复ID 列表中回复的 ID

    // 回复相关内容
    private TargetReply mTargetReply;

    /**
     * Runs the requests for this screen: header, pages, praise, publish, delete and ban. It is
     * created and given this activity in initData, before doBusiness uses it.
     */
    private ReplyPresenter replyPresenter;

    /**
     * Set only by onRequestAdminSuccess. While it is false, the more-menus offer copy, reply and
     * report or delete instead of the presenter's ban flow.
     */
    private boolean isAdmin = false; // 是否是管理员
    /**
     * Created in doBusiness over mReplyList. initListener registers listeners on it, so doBusiness
     * must run before initListener.
     */
    private ReplyRecyclerAdapter mAdapter;

    /**
     * Changed in place only. onRequestReplyFinish clears and fills it, a publish prepends to it,
     * and a delete shrinks it, each followed by an adapter notify call. Its size is the offset of
     * the next page.
     */
    private final List<ReplyInfo> mReplyList = new ArrayList<>();// 列表数据 -> 全量
    /**
     * Placeholder shown in the image slot whenever no image is chosen; it is built once in
     * initView.
     */
    private IconicsDrawable iconPicture;
    /**
     * True while the reply panel counts as open. showBottomReply sets it only after its 200 ms
     * delay, so a tap inside that window is not yet treated as closing the panel.
     */
    private boolean isBottomMenuShow = false; // 是否显示回复底部区域
    /**
     * Last draft built by onReplyCache; replyHelper keeps the drafts for each user.
     */
    private ReplyCacheModel mReplyCacheModel;
    /**
     * Total reply count. It is taken from the server with each page and moved by one on a local
     * publish or delete, and the count label shows it.
     */
    private int mReplyCount;

    // 排序类型 1 最热 ， 0 最新 ， 2 最早
    private String mSortType = "2";

    @Override
    public int bindLayout() {
        return R.layout.activity_reply_detail;
    }

    @Override
    protected void onSettingToolbar() {
        // White toolbar with a dark title and a more icon on the right; the icon's click is wired
        // in initListener. The status bar is set to dark mode to suit the white background.
        if (mToolbar != null) {
            mToolbar.setMainTitle("回复详情");
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
            mToolbar.setBackgroundColor(Color.WHITE);
            mToolbar.showLeftMenus(true);
            mToolbar.showRightMenus(true);
            mToolbar.setRightIconSize(KYFontApp.Icon.ky_gengduo, mContext.getResources().getColor(R.color.c_BABDC3), 20);
        }
        StatusBarUtil.darkMode(mActivity);
    }

    /**
     * Presenter callback for the header comment: stores it and its group, then fills the header.
     * onFirstRefreshUi does nothing before this runs, because commentModel starts as null.
     */
    public void onGetReplyInfoSuccess(CommentModel commentModel){
        this.commentModel = commentModel;
        this.group = commentModel.getGroup();
        onFirstRefreshUi();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter must exist before doBusiness, which passes it the ids read below.
        replyPresenter = new ReplyPresenter();
        replyPresenter.init(this);

        replyHelper = ReplyHelper.newInstance();

        Intent intent = getIntent();
        // A view intent carries the ids as the query parameters topicid and replyid. Any other
        // start passes them as the extras topic_id and reply_id, and either one may be absent.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Map<String,String> map = UriUtils.getQueryMap(intent.getData());
            if (!CollectionUtil.isEmpty(map)) {
                mTopicId = map.get("topicid");
                mPageReplyId = map.get("replyid");
            }
            // A link without a reply id shows a toast and finishes the screen.
            if(StringUtils.isEmpty(mPageReplyId)){
                ToastUtils.showShort("当前回复不存在 ID ："+mPageReplyId);
                finish();
            }
        } else {
            if (intent.hasExtra("topic_id")) {
                mTopicId = intent.getStringExtra("topic_id");
            }
            if (intent.hasExtra("reply_id")) {
                mPageReplyId = intent.getStringExtra("reply_id");
            }
        }
    }

    /**
     * 首次刷新界面
     */
    private void onFirstRefreshUi(){
        // Fills the header and the input hint from commentModel and, for a logged-in user, starts
        // the admin check. It returns at once while the header has not loaded, which is the case
        // on the first call from onFirstRequestData.
        if(this.commentModel == null || replyPresenter == null){
            return;
        }

        UserBean user = commentModel.getUser();
        mEtInput.setHint("回复 " + user.getName());

        // Order matters here. initHeaderData writes the bare praise count, then updatePraise
        // replaces it with the prefixed label. For example, a count of 5 ends as the lit or unlit
        // prefix followed by 5.
        initHeaderData(); // 初始化头部数据
        updatePraise(this.commentModel); // 刷新点亮

        if(UserCache.getInstance().isLogin()){
            // With no group known, the admin check is asked with the id "0".
            String groupId = this.group == null ? "0" : String.valueOf(this.group.getId());
            replyPresenter.requestIsAdmin(groupId);
        }
    }

    private void onPreShowReply(CommentModel commentModel, boolean showSoftInput){
        // Targets the header comment by setting the top flag and its author, restores any draft
        // kept for that author, and opens the panel when showSoftInput is true.
        if(commentModel == null){
            return;
        }

        mTargetReply.setTop(true);
        mTargetReply.setUser(commentModel.getUser());

        UserBean userBean = commentModel.getUser();
        mEtInput.setHint("回复 " + userBean.getName());

        // 回复回复对象的时候，属于顶部评论，需要加载缓存消息
        onRestoreReplyCache(userBean);
        showBottomReply(showSoftInput);
    }

    // 恢复回复的缓存数据
    private void onRestoreReplyCache(UserBean userBean){
        // Restores the draft for the given user into the input and the image slot. A null user, or
        // no draft, clears the text and shows the placeholder. Otherwise a saved image path is
        // added to mChooseImages so it goes out with the reply. Saved text replaces the input;
        // when the saved text is empty, the hint is shown instead.
        if(userBean == null){
            mEtInput.getText().clear();
            mImgChoseImg.setImageDrawable(iconPicture);
            return;
        }

        ReplyCacheModel mCacheModel = replyHelper.getCacheReplyMode(String.valueOf(userBean.getId()));
        if(mCacheModel == null){
            mEtInput.getText().clear();
            mImgChoseImg.setImageDrawable(iconPicture);
            mEtInput.setHint("回复：" + userBean.getName());
            return;
        }

        String imagePath = mCacheModel.getImage();
        if(StringUtils.isEmpty(imagePath)){
            mImgChoseImg.setImageDrawable(iconPicture);
        }else{
            mChooseImages.add(imagePath);
            ImageLoaderV4.getInstance().displayImage(mActivity, imagePath, mImgChoseImg);
        }

        String text = mCacheModel.getContent();
        if(StringUtils.isEmpty(text)){
            mEtInput.setHint("回复：" + userBean.getName());
        }else{
            mEtInput.setText(text);
        }
    }

    /**
     * 加入小组成功
     */
    public void onJoinGroupSucc(boolean isReplyOperation){
        // Runs after the user joins the group. It marks the group as followed and broadcasts the
        // change, then sends the pending reply when isReplyOperation is true, or opens the input
        // panel otherwise. Nothing happens when no group is known.
        if(this.group == null){
            return;
        }

        this.group.setFollow(1);
        notifyJoinGroupSuccess();

        if(isReplyOperation){
            onSendComment(this);
        }else{
            showBottomReply(true);
        }
    }

    // 发送数据关系数据刷新
    private void notifyJoinGroupSuccess() {
        // Reuses the inherited mMessageEvent. It posts that event on the default EventBus with the
        // group id as text and true in data1, and posts nothing when the event object is null.
        if (mMessageEvent == null) {
            return;
        }
        mMessageEvent.eventType = EventType.ADD_OR_QUIT_GROUP_SUCCESS;
        if (this.group != null) {
            mMessageEvent.data = "" + this.group.getId();
        }
        mMessageEvent.data1 = true;
        EventBus.getDefault().post(mMessageEvent);
    }

    /**
     * 回复
     * @param replyInfo 回复的 item 数据
     */
    public void onPreShowReply(ReplyInfo replyInfo,boolean showSoftInput) {
        // Targets a reply in the list by clearing the top flag, after the login check, and
        // restores that author's draft. With showSoftInput true the panel opens; with false the
        // current input is sent at once through onSendComment.
        if (!LoginHelper.isLogin(mActivity)) {
            return;
        }

        if(replyInfo == null){
            return;
        }

        mTargetReply.setTop(false);
        UserBean userBean = replyInfo.getUser();
        mTargetReply.setUser(userBean);
        onRestoreReplyCache(userBean);
        if(showSoftInput){
            showBottomReply(showSoftInput);
        }else{
            onSendComment(mActivity);
        }
    }

    @Override
    public void initView() {
        // One-time view setup. The sort label starts as earliest, which matches the default of
        // mSortType.
        mSmartRefreshLayout.setHeaderHeight(120f);
        // Grey 30 dp picture icon used as the empty state of the image slot.
        iconPicture = new IconicsDrawable(mContext)
                .icon(KYFontEclipse.Icon.ky_icon_image)
                .color(Color.parseColor("#BABDC3"))
                .sizeDpX(30)
                .sizeDpY(30);
        mImgChoseImg.setImageDrawable(iconPicture);
        mImgChoseImg.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Opens the photo picker through MatisseHelper; onActivityResult reads Matisse
                // path results.
                MatisseHelper.onChoosePhoto(mActivity,1);
            }
        });

        mTopFontReply.setFontIcon(KYFontEclipse.Icon.ky_icon_reply_nor).update();
        mTopFontPraise.setFontIcon(KYFontEclipse.Icon.ky_icon_light_nor).setSizeDp(18, 18).update();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        kyFontSort.setFontIcon(KYFontEclipse.Icon.ky_icon_change_nor).setSizeDp(14, 14).update();

        // Lets the list ask for the next page by itself at the end of the scroll, through the
        // load-more listener set in initListener.
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mTvSort.setText("按最早");
    }

    public boolean checkBottomMenuShow(){
        // Closes the reply panel if it is open and reports whether it did. Listeners call this
        // first and stop when it returns true, so a tap on an open panel only closes it. The draft
        // is cached before the panel hides, and the hide waits 200 ms so the keyboard goes first.
        if (mLayCommentBottomMenu != null && isBottomMenuShow) {
            mEtInput.clearFocus();
            KeyboardUtils.hideSoftInput(mEtInput);
            onReplyCache();
            mEtInput.postDelayed(() -> mLayCommentBottomMenu.setVisibility(View.GONE), 200);
            isBottomMenuShow = false;
            return true;
        }
        return false;
    }

    private void onReplyCache(){
        // Saves the trimmed input as a draft for the target user, then empties both the input and
        // mChooseImages. Only the first chosen image is kept; with no images the draft's image is
        // null. Nothing is saved before the header and the target exist.
        if(mTargetReply == null || commentModel == null){
            return;
        }
        mReplyCacheModel = new ReplyCacheModel();
        UserBean target = mTargetReply.getUser();
        String content = mEtInput.getText().toString().trim();
        LogUtils.e("userId : " + target.getId() + "\n" + content);
        mReplyCacheModel.setReplyTarget(target);
        mReplyCacheModel.setContent(content);
        if(!CollectionUtil.isEmpty(mChooseImages)){
            mReplyCacheModel.setImage(mChooseImages.get(0));
        }else{
            mReplyCacheModel.setImage(null);
        }
        mChooseImages.clear();

        // 清空
        mEtInput.getText().clear();

        // 回复缓存
        replyHelper.addReplyCache(String.valueOf(target.getId()), mReplyCacheModel);
    }

    // 刷新点赞信息
    public void updatePraise(CommentModel commentModel){
        // Shows the header's praise state. The icon and the count are selected when praised, and
        // the label prefix differs by state. For example, a praised comment with 12 praises shows
        // the lit prefix followed by 12.
        if (commentModel == null) {
            return;
        }

        mTopFontPraise.setSelected(commentModel.isPraise());
        mTvPraiseNum.setSelected(commentModel.isPraise());
        if (commentModel.isPraise()) {
            mTvPraiseNum.setText(String.format("亮了 %d ", commentModel.getPraise_count()));
        } else {
            mTvPraiseNum.setText(String.format("点亮 %d ", commentModel.getPraise_count()));
        }
    }

    @Override
    public void doBusiness() {
        // mTargetReply and the adapter are created here, so handlers that use them must not run
        // earlier. The presenter gets the ids, then the first page is requested.
        mTargetReply = new TargetReply();
        mAdapter = new ReplyRecyclerAdapter(mContext,getLayoutInflater());
        mAdapter.setData(mReplyList);
        mRecyclerView.setAdapter(mAdapter);

        replyPresenter.initData(mTopicId,mPageReplyId);
        onFirstRequestData();
    }

    public void onFirstRequestData(){
        // Resets to the default earliest sort and reloads from the start; this also runs after
        // login.
        mSortType = "2";
        mTvSort.setText("按最早");
        onRequestData(true);
        onFirstRefreshUi();
    }

    /**
     * 请求数据
     *
     * @param isRefresh 是否是下拉刷新
     */
    public void onRequestData(boolean isRefresh) {
        // A refresh reloads the header through getReplyInfo and asks for replies from offset 0. A
        // load-more uses the current list size as the offset; for example, 20 loaded replies give
        // offset 20.
        if(replyPresenter == null){
            return;
        }

        if(isRefresh){
            replyPresenter.getReplyInfo(mPageReplyId);
        }

        int offset = isRefresh ? 0 : mReplyList.size();
        // When the screen opened without a reply id, the loaded header's id is used instead and is
        // kept for later pages.
        if(StringUtils.isEmpty(mPageReplyId) && commentModel != null){
            mPageReplyId = "" + commentModel.getId();
        }
        replyPresenter.requestData(mTopicId,mPageReplyId,mSortType,isRefresh, offset);
    }

    // 初始数据
    private void initHeaderData(){
        // Writes the header's author, praise count, relative time, text and image. The text view
        // and the image view are hidden when their value is empty.
        if (commentModel != null) {
            UserBean userBean = commentModel.getUser();
            if (userBean != null) {
                mTvName.setEllipseText(userBean.getName());
                Glide.with(mContext).load(userBean.getAvatar()).into(mIvAvatar);
            }

            mTvPraiseNum.setText(String.valueOf(commentModel.getPraise_count()));
            mTvUpdateTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(commentModel.getCreate_time()));
            if (StringUtils.isEmpty(commentModel.getDesc())) {
                mTvHostContent.setVisibility(View.GONE);
            } else {
                mTvHostContent.setVisibility(View.VISIBLE);
                mTvHostContent.setContent(commentModel.getDesc());
            }

            if (StringUtils.isEmpty(commentModel.getImage())) {
                mIvTop.setVisibility(View.GONE);
            } else {
                mIvTop.setVisibility(View.VISIBLE);
                ImageLoaderV4.getInstance().displayImage(mContext, commentModel.getImage(), mIvTop);
            }
        }
    }

    private List<String> mPreviewList = new ArrayList<>();
    /**
     * Images attached to the next reply. The picker or a restored draft fills it, and it is
     * cleared on caching and on a successful publish.
     */
    private List<String> mChooseImages = new ArrayList<>();

    @Override
    public void onPreviewImageFinish() {
        // Runs when the photo preview closes and restores the dark status bar.
        if(mActivity != null){
            StatusBarUtil.darkMode(mActivity);
        }
    }

    @Override
    public void initListener() {
        // Every tap first tries to close the reply panel. Actions taken for the user also need
        // LoginHelper.isLogin to pass.
        mIvAvatar.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if(checkBottomMenuShow()){
                    return;
                }
                onToMineActivity();
            }
        });

        // Tapping the app bar only closes an open reply panel.
        mAppBarLayout.setOnClickListener(v -> {
            if(checkBottomMenuShow()){
                return;
            }
        });

        if (mToolbar != null) {
            mToolbar.getRightLayout().setOnClickListener(v -> {
                if(checkBottomMenuShow()){
                    return;
                }
                if(!LoginHelper.isLogin(mActivity)){
                    return;
                }
                onClickTopRightMenu();
            });
        }

        mLayUserTop.setOnClickListener(v -> {
            if(checkBottomMenuShow()){
                return;
            }
            onToMineActivity();
        });

        mIvTop.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if(checkBottomMenuShow()){
                    return;
                }

                if(commentModel == null){
                    return;
                }

                String thumb = commentModel.getImage();
                if(StringUtils.isEmpty(thumb)){
                    return;
                }

                // The preview gets one image and its source view, starting at index 0.
                String[] images = new String[]{thumb};
                View[] imageViews = new View[]{mIvTop};
                onPreviewPhoto(images,imageViews,0);
            }
        });

        mLayPraise.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if(checkBottomMenuShow()){
                    return;
                }
                if(!LoginHelper.isLogin(mActivity)){
                    return;
                }
                onClickPraise();
            }
        });

        mLayComment.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if(checkBottomMenuShow()){
                    return;
                }
                if(!LoginHelper.isLogin(mActivity)){
                    return;
                }

                // 首次回复用户
                onPreShowReply(commentModel,true);
            }
        });

        // Send does not call checkBottomMenuShow, because it is tapped while the panel is open.
        mTvSend.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if(!LoginHelper.isLogin(mActivity)){
                    return;
                }
                onSendComment(mActivity);
            }
        });

        // Load-more appends the next page from the current list size; refresh reloads the header
        // and the first page.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                onRequestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRequestData(true);
            }
        });

        // 列表项点击：点赞、空白处、回复、头像、@用户
        mAdapter.setOnMenuClickListener(new ReplyRecyclerAdapter.OnMenuClickListener() {
            @Override
            public void onClickPraise(ReplyInfo info, int position) {
                // 点赞
                if(checkBottomMenuShow()){
                    return;
                }

                if(replyPresenter == null){
                    return;
                }

                // A praise on a list item goes straight to the presenter; onPriaseOperationSuccess
                // redraws only that row.
                replyPresenter.onReplyInfoPraise(info,position);
            }

            @Override
            public void onClickBlank(ReplyInfo info,int position) {  // 点击空白区域
                if(checkBottomMenuShow()){
                    return;
                }

                if(!LoginHelper.isLogin(mActivity)){
                    return;
                }

                if(info == null){
                    return;
                }

                // 首次回复用户
                onPreShowReply(info,true);
            }

            @Override
            public void onCLickReply(ReplyInfo info,int position) { // 点击  回复框
                if(checkBottomMenuShow()){
                    return;
                }

                if(!LoginHelper.isLogin(mActivity)){
                    return;
                }

                if(info == null){
                    return;
                }

                // 打开输入框用户
                onPreShowReply(info,true);
            }

            @Override
            public void onClickAvatar(ReplyInfo info) {
                if(checkBottomMenuShow()){
                    return;
                }
                if(!LoginHelper.isLogin(mActivity)){
                    return;
                }
                if(replyPresenter != null){
                    // The avatar of a list item opens that user's page through the presenter.
                    replyPresenter.onToMineActivity(info);
                }
            }

            @Override
            public void onClickAtUser(UserBean userBean) {
                if(checkBottomMenuShow()){
                    return;
                }
                if (!LoginHelper.isLogin(mActivity)) {
                    return;
                }
                if (userBean != null) {
                    // An @-mention opens the personal page of the mentioned user, by id.
                    ActivityBridge.toPersonalActivity(mActivity, "" + userBean.getId());
                }
            }
        });

        // 图片预览
        mAdapter.setOnPreviewImageListener((data,views,position) -> {
            if(checkBottomMenuShow()){
                return;
            }
            // Previews the tapped item's images from the given position, unless the tap only
            // closed the panel.
            onPreviewPhoto(data,views,position);
        });

        // 更多操作
        mAdapter.setOnOperateMoreClickListener((replyInfo,positon) -> {
            if(checkBottomMenuShow()){
                return;
            }
            if(!LoginHelper.isLogin(mActivity)){
                return;
            }
            // Opens the item's more-menu; which menu appears depends on isAdmin and on who wrote
            // the reply.
            onShowBottomSheetDialog(replyInfo,positon);
        });

        mCollapsingToolbarLayout.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (checkBottomMenuShow()) {
                    return;
                }
                if (!LoginHelper.isLogin(mActivity)) {
                    return;
                }
                onPreShowReply(commentModel,true);
            }
        });

        mLaySort.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Sorting works even while the panel is open, because it does not call
                // checkBottomMenuShow.
                onSwitchSortType();
            }
        });

        mLayBottomMenus.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // The bottom bar opens the panel only while the keyboard is hidden. It marks the
                // panel open at once, not after the delay in showBottomReply, and aims the reply
                // at the header comment.
                if (!KeyboardUtils.isSoftInputVisible(mActivity)) {
                    isBottomMenuShow = true;
                    mLayCommentBottomMenu.setVisibility(View.VISIBLE);
                    onPreShowReply(commentModel,true);
                }
            }
        });

        mTvHostContent.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (checkBottomMenuShow()) {
                    return;
                }
                if (!LoginHelper.isLogin(mActivity)) {
                    return;
                }
                onPreShowReply(commentModel,true);
            }
        });
    }

    /**
     * 切换排序方式
     */
    private void onSwitchSortType(){
        // Shows the three sort choices. Each choice records an analytics event, calls onSort with
        // its code and updates the label. Choices are matched by id, so the list order can change
        // without touching the switch.
        if(mActivity == null){
            return;
        }
        List<SheetItem> items = new ArrayList<>();
        SheetItem item = new SheetItem.Builder().id(R.id.bottom_sheet_one).desc("按最热").isLast(false).build();
        SheetItem item2 = new SheetItem.Builder().id(R.id.bottom_sheet_two).desc("按最新").isLast(false).build();
        SheetItem item3 = new SheetItem.Builder().id(R.id.bottom_sheet_thr).desc("按最早").isLast(true).build();
        items.add(item3);
        items.add(item);
        items.add(item2);

        BottomMenuDialog dialog = BottomMenuDialog.create(mActivity);
        dialog.setSheetItems(items).setOnSheetItemClick(id -> {
            switch (id){
                case R.id.bottom_sheet_one:
                    UMUtils.onEvent(mActivity, UMParams.v1_clk_com_topicdetail_replydetail_sort, UMUtils.getMap(UMParams.status,"最热"));
                    onSort("1");
                    mTvSort.setText("按最热");
                    break;
                case R.id.bottom_sheet_two:
                    UMUtils.onEvent(mActivity, UMParams.v1_clk_com_topicdetail_replydetail_sort, UMUtils.getMap(UMParams.status,"最新"));
                    onSort("0");
                    mTvSort.setText("按最新");
                    break;
                case R.id.bottom_sheet_thr:
                    UMUtils.onEvent(mActivity, UMParams.v1_clk_com_topicdetail_replydetail_sort, UMUtils.getMap(UMParams.status,"最早"));
                    onSort("2");
                    mTvSort.setText("按最早");
                    break;
            }
        });
        dialog.show();
    }

    // 排序相关点击操作
    private void onSort(String sortType) {
        // Picking the current sort does nothing. Otherwise the refresh layout's no-more-data state
        // is cleared first, because a last page seen earlier would otherwise block load-more in
        // the new order. The list then reloads from offset 0.
        if (StringUtils.equals(mSortType, sortType)) {
            return;
        }

        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setNoMoreData(false);
        }
        mSortType = sortType;
        onRequestData(true);
    }

    private void onToMineActivity() {
        // Opens the header author's page, using commentModel's user id.
        if(checkBottomMenuShow()){
            return;
        }
        if(!LoginHelper.isLogin(mActivity)){
            return;
        }
        if(this.commentModel == null){
            return;
        }

        ActivityBridge.toPersonalActivity(mActivity, String.valueOf(commentModel.getUser_id()));
    }

    /**
     * 得到焦点，弹出输入框
     */
    private void showBottomReply(boolean isShow){
        // With isShow false nothing happens here, so callers clear isBottomMenuShow themselves.
        // With true the panel shows and the input takes focus; 200 ms later the keyboard opens and
        // the panel is marked open.
        if(isShow){
            mLayCommentBottomMenu.setVisibility(View.VISIBLE);
            mEtInput.requestFocus(); // 请求焦点
            // 延时显示软键盘
            mEtInput.postDelayed(() -> {
                KeyboardUtils.showSoftInput(mEtInput);
                isBottomMenuShow = true;
            }, 200);
        }
    }

    /**
     * 发送回复
     */
    private void onSendComment(Context context){
        // Rejects a reply that has neither text after trimming nor images. Otherwise it hides the
        // keyboard, resets the image slot and hides the panel after 200 ms, shows progress, and
        // hands the images, mTargetReply and the text to the presenter. The progress is dismissed
        // in onPublishReplySuccess, onPublishError or onGetReplyError.
        String content = mEtInput.getText().toString().trim();
        if(StringUtils.isEmpty(content) && CollectionUtil.isEmpty(mChooseImages)){
            ToastUtils.showShort("你还没有输入任何内容哦");
            return;
        }
        KeyboardUtils.hideSoftInput(mEtInput);
        mLayCommentBottomMenu.postDelayed(() -> {
            mImgChoseImg.setImageDrawable(iconPicture);
            mLayCommentBottomMenu.setVisibility(View.GONE);
        },200);
        showProgressDialog();
        replyPresenter.onPublishReply(this,mChooseImages,mTargetReply,content);
    }

    // 操作更多
    // 删除(自己/管理员/小组管理员/)、举报、复制、回复、
    private void onShowBottomSheetDialog(ReplyInfo replyInfo, int position) {
        // Menu for a list item. No menu is built here for admins; the presenter is asked with the
        // item and its position, and onReplyInfoForbidSuccess builds the admin menu from a ban
        // state. Other users get copy and reply, plus delete for their own reply or report for
        // anyone else's.
        if (isAdmin) {
            // 管理员操作
            if (replyPresenter != null) {
                replyPresenter.onReplyForbid(replyInfo, position);
            }
        } else {
            // 判断是否是本人
            if (isReplyMine(replyInfo)) {
                List<SheetItem> items = new ArrayList<>();
                SheetItem item = new SheetItem.Builder().id(R.id.bottom_sheet_thr).desc("复制").isLast(true).build();
                SheetItem item2 = new SheetItem.Builder().id(R.id.bottom_sheet_two).desc("回复").isLast(false).build();
                SheetItem item3 = new SheetItem.Builder().id(R.id.bottom_sheet_one).desc("删除").isLast(false).build();
                items.add(item);
                items.add(item2);
                items.add(item3);
                BottomMenuDialog dialog = BottomMenuDialog.create(mActivity);
                dialog.setSheetItems(items).setOnSheetItemClick(id -> {
                    switch (id) {
                        case R.id.bottom_sheet_one:
                            if(checkBottomMenuShow()){
                                return;
                            }
                            if (!LoginHelper.isLogin(mActivity)) {
                                return;
                            }
                            showDeleteReplyAlertDialog(replyInfo, position);
                            break;
                        case R.id.bottom_sheet_two:
                            if(checkBottomMenuShow()){
                                return;
                            }
                            if(!LoginHelper.isLogin(mActivity)){
                                return;
                            }
                            LogUtils.e("回复");
                            // The hint is set here as well, but onPreShowReply then restores the
                            // draft, which may set the hint again.
                            UserBean user = replyInfo.getUser();
                            mEtInput.setHint("回复：" + user.getName());
                            onPreShowReply(replyInfo,true);
                            break;
                        case R.id.bottom_sheet_thr:
                            ClipboardUtils.copyText(replyInfo.getDesc());
                            ToastUtils.showShort("已复制～");
                            break;
                    }
                });
                dialog.show();
                return;
            }
            List<SheetItem> items = new ArrayList<>();
            SheetItem item = new SheetItem.Builder().id(R.id.bottom_sheet_thr).desc("复制").isLast(true).build();
            SheetItem item2 = new SheetItem.Builder().id(R.id.bottom_sheet_two).desc("回复").isLast(false).build();
            SheetItem item3 = new SheetItem.Builder().id(R.id.bottom_sheet_one).desc("举报").color(mContext.getResources().getColor(R.color.c_FB4363)).isLast(false).build();
            items.add(item);
            items.add(item2);
            items.add(item3);
            BottomMenuDialog dialog = BottomMenuDialog.create(mActivity);
            dialog.setSheetItems(items).setOnSheetItemClick(id -> {
                switch (id) {
                    case R.id.bottom_sheet_one:
                        if(checkBottomMenuShow()){
                            return;
                        }
                        if (!LoginHelper.isLogin(mActivity)) {
                            return;
                        }
                        if (replyPresenter != null) {
                            // Reports the reply by its own id.
                            String objId = "" + replyInfo.getId();
                            ActivityBridge.toReportActivity(mActivity, objId,2);
                        }
                        break;
                    case R.id.bottom_sheet_two:
                        if(checkBottomMenuShow()){
                            return;
                        }
                        if(!LoginHelper.isLogin(mActivity)){
                            return;
                        }
                        if(replyInfo != null){
                            UserBean ownUser = replyInfo.getUser();
                            if(mEtInput != null){
                                mEtInput.setHint("回复：" + ownUser.getName());
                            }
                            onPreShowReply(replyInfo,true);
                        }
                        break;
                    case R.id.bottom_sheet_thr:
                        ClipboardUtils.copyText(replyInfo.getDesc());
                        ToastUtils.showShort("已复制～");
                        break;
                }
            });
            dialog.show();
        }
    }

    /**
     * 删除提示
     */
    public void showDeleteReplyAlertDialog(ReplyInfo replyInfo, int position) {
        // Asks for confirmation before the presenter deletes the list item;
        // onDeleteReplyItemSuccess removes it from the list.
        CommentDialogHelper.showOptionDialog(mActivity, "确认删除此条回复？", () -> {
            if(replyPresenter != null){
                replyPresenter.onDeleteReply(replyInfo,position);
            }
        });
    }

    public void onReplyInfoForbidSuccess(boolean isBanned, ReplyInfo replyInfo,int position) {
        // Builds the admin menu for a list reply. isBanned picks the label of the ban entry and is
        // passed on to doTopUserBan.
        if (replyPresenter == null) {
            return;
        }
        if (replyInfo == null) {
            return;
        }

        List<SheetItem> items = new ArrayList<>();
        SheetItem item3 = new SheetItem.Builder().id(R.id.bottom_sheet_four).desc("复制").isLast(true).build();
        SheetItem item = new SheetItem.Builder().id(R.id.bottom_sheet_thr).desc("回复").isLast(false).build();
        SheetItem item2 = new SheetItem.Builder().id(R.id.bottom_sheet_one).desc("删除").isLast(false).build();
        items.add(item3);
        items.add(item);
        items.add(item2);

        // Both ids are compared as strings, so the author id is turned into text first.
        String userId = "" + replyInfo.getUser_id();
        String currerntId = CUtils.getUserId();
        boolean isMine = TextUtils.equals(userId, currerntId);
        // The ban entry is left out only when the reply's author is the current user. The
        // ban itself targets the reply's own user id.
        if (!isMine) {
            SheetItem item4 = isBanned ? new SheetItem.Builder().id(R.id.bottom_sheet_two).desc("取消禁言").isLast(false).build() :
                    new SheetItem.Builder().id(R.id.bottom_sheet_two).desc("禁言3天").isLast(false).build();
            items.add(item4);
        }
        BottomMenuDialog dialog = BottomMenuDialog.create(mActivity);
        dialog.setSheetItems(items).setOnSheetItemClick(id -> {
            switch (id) {
                case R.id.bottom_sheet_one:
                    if(checkBottomMenuShow()){
                        return;
                    }
                    showDeleteReplyAlertDialog(replyInfo, position);
                    break;
                case R.id.bottom_sheet_two:
                    if(checkBottomMenuShow()){
                        return;
                    }
                    if (replyPresenter != null) {
                        String objId = "" + replyInfo.getUser_id();
                        replyPresenter.doTopUserBan(isBanned, objId);
                    }
                    break;
                case R.id.bottom_sheet_thr:
                    if(checkBottomMenuShow()){
                        return;
                    }

                    onPreShowReply(replyInfo,true);
                    break;
                case R.id.bottom_sheet_four:
                    ClipboardUtils.copyText(replyInfo.getDesc());
                    ToastUtils.showShort("已复制～");
                    break;
            }
        });
        dialog.show();
    }

    // 点击顶部更多
    private void onClickTopRightMenu() {
        // Header more-menu: admins go through the presenter's onForbid, the author gets the menu
        // with delete, and anyone else gets the menu with report.
        if(commentModel == null){
            return;
        }
        
        if (isAdmin) {
            showAdminDialog(); // 点击更多
        } else {
            // 判断是否是我发布的
            if (isCommentMine(commentModel)) {
                showMineDialog();
            } else {
                showOtherDialog();
            }
        }
    }

    // 他人发布
    private void showOtherDialog() {
        // Copy, reply and report for someone else's header comment; the report uses the header's
        // id.
        List<SheetItem> items = new ArrayList<>();
        SheetItem item = new SheetItem.Builder().id(R.id.bottom_sheet_one).desc("举报").color(mContext.getResources().getColor(R.color.c_FB4363)).isLast(false).build();
        SheetItem item2 = new SheetItem.Builder().id(R.id.bottom_sheet_two).desc("回复").isLast(false).build();
        SheetItem item3 = new SheetItem.Builder().id(R.id.bottom_sheet_thr).desc("复制").isLast(false).build();
        items.add(item3);
        items.add(item2);
        items.add(item);

        BottomMenuDialog dialog = BottomMenuDialog.create(mActivity);
        dialog.setSheetItems(items).setOnSheetItemClick(id -> {
            switch (id) {
                case R.id.bottom_sheet_one:
                    if (replyPresenter != null) {
                        String objId = "" + commentModel.getId();
                        ActivityBridge.toReportActivity(mActivity, objId,2);
                    }
                    break;
                case R.id.bottom_sheet_thr:
                    ClipboardUtils.copyText(commentModel.getDesc());
                    ToastUtils.showShort("已复制～");
                    break;
                case R.id.bottom_sheet_two:
                    // Same steps as onPreShowReply for the header, but without its login check.
                    if(commentModel != null){
                        UserBean topUserBean = commentModel.getUser();
                        mEtInput.setHint("回复：" + topUserBean.getName());
                        mTargetReply.setTop(true);
                        mTargetReply.setUser(topUserBean);
                        onRestoreReplyCache(topUserBean);
                        showBottomReply(true);
                    }
                    break;
            }
        });
        dialog.show();
    }

    // 自己发布
    private void showMineDialog() {
        // 自己发布 删除、复制、回复
        List<SheetItem> items = new ArrayList<>();
        // Copy, reply and delete for the user's own header comment.
        SheetItem item = new SheetItem.Builder().id(R.id.bottom_sheet_one).desc("删除").isLast(false).build();
        SheetItem item2 = new SheetItem.Builder().id(R.id.bottom_sheet_two).desc("回复").isLast(false).build();
        SheetItem item3 = new SheetItem.Builder().id(R.id.bottom_sheet_thr).desc("复制").isLast(true).build();
        items.add(item3);
        items.add(item2);
        items.add(item);

        BottomMenuDialog dialog = BottomMenuDialog.create(mActivity);
        dialog.setSheetItems(items).setOnSheetItemClick(id -> {
            switch (id) {
                case R.id.bottom_sheet_one:
                    showDeleteTopReplyAlertDialog();
                    break;
                case R.id.bottom_sheet_two:
                    if(checkBottomMenuShow()){
                        return;
                    }

                    if(commentModel != null){
                        UserBean user = commentModel.getUser();
                        mEtInput.setHint("回复：" + user.getName());
                        onPreShowReply(commentModel,true);
                    }
                    break;
                case R.id.bottom_sheet_thr:
                    ClipboardUtils.copyText(commentModel.getDesc());
                    ToastUtils.showShort("已复制～");
                    break;
            }
        });
        dialog.show();
    }

    private void showDeleteTopReplyAlertDialog() {
        // On confirmation the presenter deletes the header comment itself.
        CommentDialogHelper.showOptionDialog(mActivity, "确认删除此条回复？", () -> {
            if(replyPresenter != null){
                replyPresenter.onDeleteReplyTop(commentModel);
            }
        });
    }

    // 管理员操作
    private void showAdminDialog() {
        if(replyPresenter != null){
            // onRequestForbidSuccess is the method that builds the admin menu for the header from
            // a ban state.
            replyPresenter.onForbid(commentModel); // 点击更多
        }
    }

    public void onRequestForbidSuccess(boolean isBanned, CommentModel commentModel) {
        // Admin menu for the header comment. Unlike the list version it always includes the ban
        // entry, even when the header's author is the current user, and the ban targets the header
        // author's id.
        if (replyPresenter == null) return;
        if (commentModel == null) return;
        List<SheetItem> items = new ArrayList<>();
        SheetItem item3 = new SheetItem.Builder().id(R.id.bottom_sheet_four).desc("复制").isLast(true).build();
        SheetItem item = new SheetItem.Builder().id(R.id.bottom_sheet_thr).desc("回复").isLast(false).build();
        SheetItem item2 = new SheetItem.Builder().id(R.id.bottom_sheet_one).desc("删除").isLast(false).build();
        SheetItem item4 = isBanned ? new SheetItem.Builder().id(R.id.bottom_sheet_two).desc("取消禁言").isLast(false).build() :
                new SheetItem.Builder().id(R.id.bottom_sheet_two).desc("禁言3天").isLast(false).build();
        items.add(item3);
        items.add(item);
        items.add(item2);
        items.add(item4);
        BottomMenuDialog dialog = BottomMenuDialog.create(mActivity);
        dialog.setSheetItems(items).setOnSheetItemClick(id -> {
            switch (id) {
                case R.id.bottom_sheet_one:
                    showDeleteTopReplyAlertDialog();
                    break;
                case R.id.bottom_sheet_two:
                    if (replyPresenter != null) {
                        replyPresenter.doTopUserBan(isBanned, "" + commentModel.getUser_id());
                    }
                    break;
                case R.id.bottom_sheet_thr:
                    if(checkBottomMenuShow()){
                        return;
                    }
                    onPreShowReply(commentModel,true);
                    break;
                case R.id.bottom_sheet_four:
                    ClipboardUtils.copyText(commentModel.getDesc());
                    ToastUtils.showShort("已复制～");
                break;
            }
        });
        dialog.show();
    }

    // 点赞相关
    private void onClickPraise(){
        if(replyPresenter != null && commentModel !=null){
            replyPresenter.onReplyPraise(commentModel);
        }
    }

    // 请求完毕
    public void onRequestReplyFinish(ReplyListModel result, boolean isRefresh) {
        // Applies one page of replies. A null result closes the running indicator, marks the list
        // as having no more data and sets the count to zero, and shows the empty view when nothing
        // is loaded.
        if (result == null) {
            if (isRefresh) {
                mSmartRefreshLayout.finishRefresh();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();

            if (CollectionUtil.isEmpty(mReplyList)) {
                showEmptyView(0);
            }
            mReplyCount = 0;
            return;
        }

        mReplyCount = result.getCount();
        List<ReplyInfo> items = result.getItems();
        // A refresh replaces the list. A load-more appends and treats a page of fewer than 10
        // items as the last; for example, a page of 7 items stops further load-more.
        if (isRefresh) {
            mReplyList.clear();
            mSmartRefreshLayout.finishRefresh();
        } else {
            if (CollectionUtil.isEmpty(items) || items.size() < 10) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }

        // The count label uses the server's total, not the size of the list.
        mTvReplyNum.setText(String.format(getString(R.string.reply_num_formatter), result.getCount()));
        mReplyList.addAll(items);

        if (CollectionUtil.isEmpty(mReplyList)) {
            showEmptyView(0);
        } else {
            removeEmptyView();
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the results to EasyPermissions so it can call the two permission callbacks above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 3 is read as picked photos. The keyboard is
        // reopened 300 ms later so the user can go on typing.
        if (resultCode == RESULT_OK && requestCode == 3) {
            onChoosePhotoSuccess(data);

            mEtInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 重新弹出键盘
                    KeyboardUtils.showSoftInput(mEtInput);
                }
            },300);
        }
    }

    private void onChoosePhotoSuccess(Intent data) {
        //数据
        List<String> mResults = Matisse.obtainPathResult(data);
        // Replaces mChooseImages with the picked paths and previews the first one; an empty pick
        // changes nothing.
        if (mResults.size() > 0) {
            mChooseImages.clear();
            mChooseImages.addAll(mResults);
            LogUtils.e("选择图片路径 >> " + mResults.get(0));
            String imagePath = mResults.get(0);
            if(!StringUtils.isEmpty(imagePath)){
                ImageLoaderV4.getInstance().displayImage(mActivity,imagePath,mImgChoseImg);
            }else{
                ToastUtils.showShort("图片获取失败");
            }
        }
    }

    public void onDeleteReplySuccess() {
        // Closes the screen, since the header it showed is gone.
        finish();
    }

    // 禁言成功
    public void onBanSuccess(boolean isBanned) {
        // isBanned is the state before the action, so true means the ban was lifted.
        ToastUtils.showShort(isBanned ? "取消禁言成功" : "禁言成功");
    }

    public boolean isCommentMine(CommentModel commentModel) {
        // Compares the header author's id with the current user's id from UserCache; a null
        // comment is never the user's own.
        if (commentModel == null) {
            return false;
        }
        return commentModel.getUser_id() == UserCache.getInstance().getCurrUserId();

    }

    /**
     * Same check as isCommentMine, applied to a list reply.
     */
    public boolean isReplyMine(ReplyInfo replyInfo) {
        if (replyInfo == null) {
            return false;
        }

        return replyInfo.getUser_id() == UserCache.getInstance().getCurrUserId();
    }

    /**
     * 判断当前用户是否是管理员
     */
    public void onRequestAdminSuccess(Result data) {
        // A null result counts as not an admin.
        if (data == null) {
            isAdmin = false;
        } else {
            isAdmin = data.isAdmin();
        }
    }

    /**
     * 发布回复成功
     */
    public void onPublishReplySuccess(ReplyInfo replyInfo) {
        // Puts the new reply at the top, adds one to the count and refreshes the label, then
        // empties the input and the chosen images. A null reply still clears the input and shows
        // the success toast.
        dismissProgressDialog();
        showBottomReply(false);
        isBottomMenuShow = false;
        if (replyInfo != null) {
            removeEmptyView();
            mAdapter.notifyItemInserted(0);
            mReplyList.add(0, replyInfo);
            mReplyCount++;
            updateRecyclerView();
            mAdapter.notifyDataSetChanged();
        }

        if (mEtInput != null) {
            mEtInput.getText().clear();
        }

        if(!CollectionUtil.isEmpty(mChooseImages)){
            mChooseImages.clear();
        }
        ToastUtils.showShort("回复成功～");
    }

    /**
     * 监听登录成功
     */
    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        // Only LOGIN_SUCCESS is handled here; the base class receives every event first.
        super.onEventMainThread(messageEvent);
        if (messageEvent == null) {
            return;
        }

        switch (messageEvent.eventType) {
            case LOGIN_SUCCESS:  // 登录成功
                onLoginSucc();
                break;
        }
    }

    private void onLoginSucc() {
        // After login, the admin check runs again when the group is known, and the page reloads
        // with the default sort.
        if (UserCache.getInstance().isLogin()) { // 登录成功
            if (group != null) {
                replyPresenter.requestIsAdmin("" + group.getId());
            }

            onFirstRequestData();
        }
    }

    public void onPublishError() {
        // Only dismisses the progress; the typed text and the chosen images are kept.
        dismissProgressDialog();
    }

    // 删除
    public void onDeleteReplyItemSuccess(ReplyInfo replyInfo, int position) {
        // Removes the deleted reply as an object, notifies its position, then lowers the count by
        // one.
        if (CollectionUtil.isEmpty(mReplyList)) {
            return;
        }

        if (mAdapter == null) {
            return;
        }

        mReplyList.remove(replyInfo);
        mReplyCount--;
        mAdapter.notifyItemRemoved(position);
        updateRecyclerView();
    }

    private void updateRecyclerView() {
        // Rewrites the count label from mReplyCount.
        mTvReplyNum.setText(String.format(getString(R.string.reply_num_formatter), mReplyCount));
    }

    public void onPriaseOperationSuccess(ReplyInfo replyInfo, int position) {
        // Redraws only the changed row.
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(position);
        }
    }

    public void trackPraise(CommentModel commentModel) {
        if (commentModel != null) {
            AppCompatActivity mActivity = this.mActivity;
        }
    }

    /**
     * Group of the header comment; null until the header loads.
     */
    public Group getGroup() {
        return group;
    }

    public void onGetReplyError(Throwable throwable) {
        // A header request error that carries a message shows it and closes the screen after 600
        // ms. An error without a message only dismisses the progress.
        dismissProgressDialog();
        if (throwable == null) {
            return;
        }

        if (!StringUtils.isEmpty(throwable.getMessage())) {
            ToastUtils.showShort(throwable.getMessage());
            onTopicDelete();
        }
    }

    private void onTopicDelete() {
        // Nothing is scheduled when the inherited content layout is null.
        if (mLayContent != null) {
            mLayContent.postDelayed(() -> {
                finish();
            }, 600);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics page record for this screen.
        UMUtils.onPageStart(UMParams.v1_pv_com_post_replydetail);
    }

    @Override
    public void onPause() {
        // Hides the keyboard whenever the screen leaves the foreground, then ends the analytics
        // page record.
        super.onPause();
        if (mEtInput != null) {
            KeyboardUtils.hideSoftInput(mEtInput);
        }
        UMUtils.onPageEnd(UMParams.v1_pv_com_post_replydetail);
    }
}
