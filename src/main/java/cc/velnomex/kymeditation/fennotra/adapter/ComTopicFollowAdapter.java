/*
 * Binds the community "following" feed. Each TopicDetailModel row is mapped to a view type and
 * layout, then bound as a horizontal strip of recommended users or as a post, diary, topic list or
 * title row. Post and diary rows are drawn by a shared ListUI helper; its callbacks forward praise
 * changes to ComFollowPre and log analytics events, and the more-menu goes through MorePre. init
 * must run before any row is bound, because it creates ListUI, MorePre and the layout params that
 * binding reads. The recommended-user strip reuses one nested adapter across binds, and follow
 * toggles go through CommunityModel with the shared task listener.
 */
package cc.velnomex.kymeditation.fennotra.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.SearchTopicBean;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.business.helper.PreviewHelper;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BizBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizExamBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizMeditationLessonBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizTopicBean;
import cc.velnomex.kymeditation.fennotra.model.bean.RecommendUserBean;
import cc.velnomex.kymeditation.fennotra.model.bean.StringBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.model.bean.VoteBean;
import cc.velnomex.kymeditation.fennotra.presenter.ComFollowPre;
import cc.velnomex.kymeditation.fennotra.presenter.MorePre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ListUI;
import cc.velnomex.kymeditation.fennotra.utils.PicSettingUtil;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.TopicSearchListAct;
import cc.velnomex.kymeditation.fennotra.view.activities.UserRecommendListAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.TopicDetailAct;
import cc.velnomex.kymeditation.fennotra.widgets.CAddFollowView;
import cc.velnomex.kymeditation.fennotra.widgets.CItemTitle;
import cc.velnomex.kymeditation.fennotra.widgets.TextViewEndStr;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.widget.dialog.DialogLoading;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ComTopicFollowAdapter  extends BaseRecyclerAdapter<TopicDetailModel> {
    private PicSettingUtil picSetting;
    /**
     * Pixel offset of dp_5, set in init. It is applied as top padding to the row at position 0
     * only.
     */
    private int top;
    private ListUI listUI;
    private String keyword;
    /**
     * Size of the recommended-user pool, used only to decide whether the strip's refresh button is
     * shown.
     */
    private int userCount;
    /**
     * Sends the follow and unfollow requests for recommended users.
     */
    private final CommunityModel model = new CommunityModel();
    private ViewGroup.MarginLayoutParams tagParams;

    public ComTopicFollowAdapter(Context context) {
        super(context);
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    @Override
    public int getItemViewType(int position) {
        TopicDetailModel topic = mList.get(position);
        if (!CollectionUtil.isEmpty(topic.getRecommendUserList())) {
            return 5;
        }
        switch (topic.getTopic_type()) {
            case 0:
            case 4: //求助
            case 5: //回复
                return 0;
            case 1:
                return 4;
            case 3:
                return 3;
            case 7:
                return 7;
            case 100:
                return 1;
            case 30:
                return 30;
            case 44:
                return 44;
            default:
                return 0;
        }
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        switch (viewType) {
            default:
            case 0:
                return R.layout.item_community_help;
            case 1://topic
                return R.layout.item_search_topic;
            case 4:
                return R.layout.item_community_article;
            case 3://日记
                return R.layout.item_user_diary;
            case 5:
                return R.layout.item_follow_user;
            case 7:
                return R.layout.item_feeling_diary;
            case 30:
                return R.layout.item_search_community_title;
            case 44:
                return R.layout.item_community_follow_title;
        }
    }

    /**
     * Holds the row from the latest onBindViewHolder call and is overwritten on every bind, so it
     * reflects no particular holder afterwards.
     */
    private TopicDetailModel topicDetailModel;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int pos) {
        topicDetailModel = mList.get(pos);
        if (!CollectionUtil.isEmpty(topicDetailModel.getRecommendUserList())) {
            // Starting and ending the page at once records a single exposure of the
            // recommended-user strip each time it is bound.
            UMUtils.onPageStart(UMParams.expo_com_following_recommendedusers);
            UMUtils.onPageEnd(UMParams.expo_com_following_recommendedusers);
            // The nested adapter and its RecyclerView hookup are created only on the first bind of
            // a recommended row. Later binds reuse it and only swap its list.
            if (userAdapter == null) {
                userAdapter = new BaseRecyclerAdapter<RecommendUserBean.ResultBean.ListBean>(cxt) {
                    @Override
                    public int onCreateViewLayoutID(int viewType) {
                        return R.layout.item_follow_item_user;
                    }

                    @Override
                    public void onBindViewHolder(BaseViewHolder holder, int position) {
                        // Each user card gets the fixed width and height computed in init.
                        holder.get(R.id.ll).setLayoutParams(itemLayoutParams);
                        RecommendUserBean.ResultBean.ListBean res = mList.get(position);
                        UserBean user = res.getUser();

                        // This exposure event is logged on every bind of a user card.
                        UMUtils.event(new RecordUtils.V3ExpoComFollowingUser(user.getId() + ""));

                        // While isClick is true, the per-user recommended exposure event is
                        // skipped. A successful follow toggle sets isClick to true before the card
                        // is redrawn.
                        if (!isClick) {
                            UMUtils.event(new RecordUtils.ExpoComFollowingRecommendedusers(user.getId() + ""));
                            holder.get(R.id.ll).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isClick = false;
                                }
                            }, 400);
                        }
                        TextViewEndStr tv = holder.get(R.id.tvFollowSub);
                        if (TextUtils.isEmpty(res.getTip())) {
                            // INVISIBLE rather than GONE keeps the tip's space, so cards with and
                            // without a tip stay the same height.
                            tv.setVisibility(View.INVISIBLE);
                        } else {
                            tv.setVisibility(View.VISIBLE);
                            tv.setText(res.getTip());
                        }
                        holder.setText(R.id.tvFollowName, user.getNickname());
                        holder.setHeader(user.getAvatar(), user.getVip(), user.getPicture_frame());
                        CAddFollowView vFollow = holder.get(R.id.vFollow);
                        // The bind position is stored as a string tag and parsed back on click,
                        // which gives the listener the index to refresh.
                        vFollow.setTag(position + "");
                        if (!res.isFollow()) {
                            vFollow.unFollow();
                        } else {
                            vFollow.follow();
                        }
                        vFollow.setOnClickListener(v -> {
                            int pos = Integer.valueOf(v.getTag() + "");
                            UMUtils.event(new RecordUtils.V3ClkComFollowingFindFollow(user.getId() + ""));
                            UMUtils.event(new RecordUtils.OperationModeClick(
                                    Records.PTOperationInPage.SheQuGuanZhu,
                                    "用户推荐",user.getId()+"",user.getNickname()));
                            // Sends "unstar" when the user is already followed and "star"
                            // otherwise. The local state changes only after the server reports
                            // success.
                            model.userFollow(user.getId() + "", res.isFollow() ? "unstar" : "star")
                                    .subscribe(new NetObserver<StringBean>(listener) {
                                        @Override
                                        public void onComplete(StringBean dat) {
                                            super.onComplete(dat);
                                            if (dat.isSuc()) {
                                                isClick = true;
                                                // The follow flag is flipped right away. The
                                                // matching is_stars value (1 for followed, 0 for
                                                // not) and the toast follow after a 200 ms delay.
                                                res.setFollow(!res.isFollow());
                                                vFollow.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (res.isFollow()) {
                                                            res.getUser().setIs_stars(1);
                                                            ToastUtils.showShort("关注成功");
                                                        } else {
                                                            res.getUser().setIs_stars(0);
                                                            ToastUtils.showShort("取消关注成功");
                                                        }
                                                        // Only this one card is redrawn, which re-runs its
                                                        // bind with the new follow state.
                                                        userAdapter.notifyItemChanged(pos);
                                                    }
                                                },200);
                                            } else {
                                                // On failure only a toast is shown, and res keeps
                                                // its old follow state.
                                                ToastUtils.showShort("关注失败");
                                            }
                                        }
                                    });
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        holder.get(R.id.ivHeader).setOnClickListener(v -> {
                            toUserAct(user.getId() + "");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        holder.get(R.id.tvFollowName).setOnClickListener(v -> {
                            toUserAct(user.getId() + "");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }
                };
                MRecyclerView rv = holder.get(R.id.rv);
                rv.setAdapter(userAdapter);
            }
            // The list is replaced on every bind, so the strip always shows the row's current
            // recommendations.
            userAdapter.replaceList(topicDetailModel.getRecommendUserList());
            holder.get(R.id.llToAll).setOnClickListener(v -> {
                UMUtils.event(new RecordUtils.V3ClkComFollowingFindMore());
                ToActUtils.toAct(cxt, UserRecommendListAct.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Refresh appears only when the pool exceeds ten. For example, a userCount of 10 hides
            // it and 11 shows it.
            if (userCount > 10) {
                holder.setVisible(R.id.llRefresh, View.VISIBLE);
            } else {
                holder.setVisible(R.id.llRefresh, View.GONE);
            }

            holder.get(R.id.llRefresh).setOnClickListener(v -> {
                UMUtils.event(new RecordUtils.ClkComFollowingRecommendedusersRefresh());
                // Asks the presenter to reload recommended users; the new list arrives through a
                // later rebind of this row.
                comFollowPre.getUserRecommend(true,true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // A recommended row is fully bound here, so the topic_type switch below must not run
            // for it.
            return;
        }
        switch (topicDetailModel.getTopic_type()) {
            case 0:
            case 4: //求助
            case 5: //回复
            case 6:
                TopicDetailModel model1 = mList.get(pos);
                // Logs a cell exposure with the community type derived from topic_type and the row
                // id.
                UMUtils.event(new RecordUtils.ExpoComFollowingCell(CUtils.getCommunityType(model1.getTopic_type()),model1.getId()));
                listUI.recommendListUI(holder, pos, mList, new ListUI.BackList() {
                    @Override
                    public void setPraiseUI(boolean isClick, int pos) {
                        comFollowPre.setPraiseUI(isClick, pos);
                        UMUtils.event(new RecordUtils.ClkComFollowingCellLike(
                                CUtils.getCommunityType(mList.get(pos).getTopic_type()),
                                mList.get(pos).getId()
                        ));
                    }

                    @Override
                    public void setPraiseErrUI(String str) {
                        comFollowPre.setPraiseErrUI(str);
                    }

                    @Override
                    public void listVoteClick(int position) {
                        // The position is checked against the current list size before notifying,
                        // because the list may have shrunk since the vote view was bound.
                        if (position < getList().size()) {
                            notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void toAnswer(String question_id, String label) {
                        super.toAnswer(question_id, label);
                        // Keeps the question id so that callers can read it through getQuestionId
                        // after the answer screen returns.
                        questionId = question_id;
                        ToActUtils.toAnswerAct(cxt, question_id, label, listener);
                    }

                    @Override
                    public void toAct(TopicDetailModel model) {
                        super.toAct(model);
                        String id = model.getId();
                        // Reply rows (type 5) open reply detail and log type "3". Help rows (type
                        // 4) open help detail and log type "2". Other types open nothing here
                        // beyond what super does.
                        if (model.getTopic_type() == 5) {
                            UMUtils.onEvent(cxt, UMParams.clk_com_following_cell, UMUtils.getMap("type", "3", "content_id", model.getId()));
                            ToActUtils.toReplyDetailAct(cxt, id);
                        }
                        if (model.getTopic_type() == 4) {
                            UMUtils.onEvent(cxt, UMParams.clk_com_following_cell, UMUtils.getMap("type", "2", "content_id", model.getId()));
                            ToActUtils.toHelpDetailAct(cxt, id);
                        }
                    }

                    @Override
                    public void showSharePop(TopicDetailModel model) {
                        super.showSharePop(model);
                        UMUtils.event(new RecordUtils.ClkComMainCellShare(model.getId(), Records.PTAllTabname.GuanZhuYe));
                    }

                    @Override
                    public void setPicClick(String pic) {
                        super.setPicClick(pic);
                        UMUtils.event(new RecordUtils.ClkComFollowingCellImage(pic));
                    }

                    @Override
                    public void clickTopic(TopicDetailModel model) {
                        super.clickTopic(model);
                        UMUtils.event(new RecordUtils.ClkComFollowingCellTopic(model.getId(), model.getSubject_id()));
                    }

                    @Override
                    public void clickShare(TopicDetailModel model) {
                        super.clickShare(model);
                        UMUtils.event(new RecordUtils.ClkComFollowingCellShare(CUtils.getCommunityType(model.getTopic_type()), model.getId()));
                    }

                    @Override
                    public void clickComment(TopicDetailModel model) {
                        super.clickComment(model);
                        UMUtils.event(new RecordUtils.ClkComFollowingCellComment(CUtils.getCommunityType(model.getTopic_type()),
                                model.getId()));
                    }

                    @Override
                    public void toActDetail(TopicDetailModel model) {
                        super.toActDetail(model);
                        UMUtils.event(new RecordUtils.ClkComFollowingCell(CUtils.getCommunityType(model.getTopic_type()),
                                model.getSubject_id(),
                                model.getId()));
                    }

                    @Override
                    public void clickUserClick(String userId, String userName) {
                        super.clickUserClick(userId, userName);
                        UMUtils.event(new RecordUtils.ClkComFollowingCellHeadportrait(userId));
                    }
                });
                // Holders are recycled, so padding is reset explicitly: only the first row gets
                // the top offset, and all other rows get zero.
                if (pos == 0) {
                    holder.get(R.id.ll).setPadding(0, top, 0, 0);
                } else {
                    holder.get(R.id.ll).setPadding(0, 0, 0, 0);
                }
                // Tags the row with the following-tab list type before the more-menu reads the
                // model.
                model1.setListType(Records.PT3AllTabname.GuanZhu.getValue());
                showMore(holder, model1,pos);
                break;
            case 1:
                listUI.topicListUI(holder, pos, mList);
                break;
            case 2://话题名字
                break;
            case 3://日记
                listUI.diaryListUI(holder, pos, mList, new ListUI.BackList() {
                    @Override
                    public void setPraiseUI(boolean isClick, int pos) {
                        comFollowPre.setPraiseUI(isClick, pos);
                    }

                    @Override
                    public void setPraiseErrUI(String str) {
                        comFollowPre.setPraiseErrUI(str);
                    }
                }, true);
                // Same first-row top padding rule as for posts, applied to the diary container.
                if (pos == 0) {
                    holder.get(R.id.llDiary).setPadding(0, top, 0, 0);
                } else {
                    holder.get(R.id.llDiary).setPadding(0, 0, 0, 0);
                }
                break;
            case 7:
                listUI.diaryFeelingListUI(holder, pos, mList, new ListUI.BackList() {
                    @Override
                    public void setPraiseUI(boolean isClick, int pos) {
                        super.setPraiseUI(isClick, pos);
                        // Praise is updated locally: is_praise becomes 1 or 0, and the count moves
                        // by one. For example, 4 becomes 5 on praise and 5 becomes 4 on unpraise.
                        mList.get(pos).setIs_praise(isClick ? 1 : 0);
                        int count = mList.get(pos).getPraise_count();
                        if (isClick) {
                            mList.get(pos).setPraise_count(++count);
                        } else {
                            mList.get(pos).setPraise_count(--count);
                        }
                        // Notifies through the outer adapter passed to init, not through this
                        // adapter instance.
                        adapter.notifyItemChanged(pos);
                    }
                });
                showMore(holder, mList.get(pos), pos);
                break;
            case 30:
                break;
            case 44:
                // Title rows (type 44) only show their label text. Type 30 and type 2 rows bind
                // nothing.
                holder.setText(R.id.tv, mList.get(pos).getLabel_title());
                break;
            case 100:
                topicUI(holder, mList.get(pos));
                break;
        }
    }

    /**
     * Outer list adapter from init. Diary praise refreshes go through it, and MorePre receives it
     * when the menu acts on a row.
     */
    private BaseRecyclerAdapter adapter;
    private AppCompatActivity cxt;
    private DialogLoading dialogLoading;
    private MorePre morePre;

    /**
     * A 1x1 size used to collapse shielded rows.
     */
    private LinearLayout.LayoutParams hiddenLayoutParams;
    /**
     * Full-width, wrap-height size that restores rows which are not shielded.
     */
    private LinearLayout.LayoutParams fullWidthLayoutParams;

    private void showMore(BaseViewHolder holder, TopicDetailModel model, int pos) {
        // With a null model, the button is left untouched and its listener and size are not
        // changed.
        if (model == null) return;
        holder.setVisible(R.id.llMore, View.VISIBLE);
        ImageLoader.load(mContext, R.drawable.svg_more_000000, holder.get(R.id.ivMore));
        holder.get(R.id.llMore).setOnClickListener(v -> {
            UMUtils.event(new RecordUtils.V3ClkComCellMore(model.getId(), listUI.getPT3AllTabname()));

            // Guests get only the click tracking. The menu does not open and no biz data is
            // stored.
            if (!LoginHelper.isLogin(mContext)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            List<BizBean> bizBeanList = model.getBiz_content();
            // Each biz entry writes biz_id from whichever of exam, vote, topic or lesson is
            // non-null, and writes biz_type every time. Later writes overwrite earlier ones, so
            // the values stored at the end come from the last entry that set them.
            if (!CollectionUtil.isEmpty(bizBeanList)){
                int lenth = bizBeanList.size();
                for (int j = 0; j < lenth; j++) {
                    BizBean biz = bizBeanList.get(j);
                    BizExamBean examBean = biz.getExam();
                    VoteBean vote_option = biz.getVote_option();
                    BizTopicBean topicBean = biz.getTopic();
                    BizMeditationLessonBean meditationLessonBean = biz.getMeditation_lesson();
                    if (examBean != null){
                        SPreferencesUtils.putString("biz_id",examBean.getId());
                    }
                    if (vote_option != null){
                        SPreferencesUtils.putString("biz_id",biz.getData());
                    }
                    if (topicBean != null){
                        SPreferencesUtils.putString("biz_id",topicBean.getId());
                    }
                    if (meditationLessonBean != null){
                        SPreferencesUtils.putString("biz_id",meditationLessonBean.getId());
                    }
                    SPreferencesUtils.putInteger("biz_type",biz.getType());
                }
            }

            // Opens the more-menu for this row with mode 2. It passes the outer adapter so that
            // the menu's result can update the list.
            morePre.moreClick(cxt, dialogLoading, model, 2, adapter, listUI.getPT3AllTabname());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Shielded items collapse to a 1x1 layout
        if (model.isIs_shield()) {
            holder.get(R.id.ll).setLayoutParams(hiddenLayoutParams);
        } else {
            // This restores normal size on a recycled holder that was collapsed for a shielded
            // item.
            holder.get(R.id.ll).setLayoutParams(fullWidthLayoutParams);
        }
    }

    private void toUserAct(String userId) {
        // Logs three click events for the user before opening that user's detail screen.
        UMUtils.event(new RecordUtils.V3ClkComFollowingFindUser(userId));
        UMUtils.onEvent(cxt, UMParams.clk_com_following_recommendedusers, UMUtils.getMap("user_id", userId));
        UMUtils.event(new RecordUtils.ClkComFollowingRecommendedusers(userId));
        JumpTargetUtil.INSTANCE.toUserDetailAct(cxt, userId);
    }

    private CUtils cUtils;
    private int dp1;
    private int dp3;
    private BaseRecyclerAdapter<RecommendUserBean.ResultBean.ListBean> userAdapter;
    /**
     * Task listener from init. It is shared by ListUI, MorePre, the follow requests and the answer
     * screen.
     */
    private NetControl.TaskListener listener;
    /**
     * Set after a successful follow toggle and read when user cards bind, to skip the per-user
     * recommended exposure event.
     */
    private boolean isClick;
    /**
     * Card size for the recommended-user strip, computed once in init.
     */
    private LinearLayout.LayoutParams itemLayoutParams;

    public void init(DialogLoading dialogLoading, BaseRecyclerAdapter adapter, AppCompatActivity cxt,
                     PreviewHelper previewHelper, ComFollowPre pre, NetControl.TaskListener listener) {
        this.dialogLoading = dialogLoading;
        this.adapter = adapter;
        this.cxt = cxt;
        // Number of label backgrounds, 4 for the array below. Field initializers run before init,
        // so the array is already set.
        this.labelSize = labelBg.length;
        cUtils = new CUtils();
        picSetting = new PicSettingUtil();
        // Image settings allow at most three pictures.
        picSetting.init(cxt, previewHelper, 0);
        picSetting.setMaxCount(3);
        this.comFollowPre = pre;
        listUI = new ListUI(cxt, listener);
        // Sets ListUI to list type 31 and to the following-tab name, which its analytics events
        // and menu calls use.
        listUI.setType(31);
        listUI.setPt3AllTabname(Records.PT3AllTabname.GuanZhu);
        listUI.setPreviewHelper(previewHelper);
        top = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_5);
        this.listener = listener;
        // Card width is half the screen width minus dp_140, and the height is dp_172. For example,
        // with a 1080 px screen and dp_140 at 420 px, the width is (1080 - 420) / 2 = 330 px.
        itemLayoutParams = new LinearLayout.LayoutParams((CUtils.getScreenWidth(
                this.cxt) - cxt.getResources().getDimensionPixelOffset(R.dimen.dp_140)) / 2,
                cxt.getResources().getDimensionPixelOffset(R.dimen.dp_172));
        itemLayoutParams.rightMargin = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_12);
        dp1 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_1);
        dp3 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_3);
        hiddenLayoutParams = new LinearLayout.LayoutParams(1, 1);
        fullWidthLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Created last, with the same activity and listener, for the more-menu clicks in showMore.
        morePre = new MorePre(cxt, listener);
    }

    private int[] labelBg = {R.drawable.rect_r13_deb8aa, R.drawable.rect_r13_98c2cc,
            R.drawable.rect_r13_bac5c1, R.drawable.rect_r13_8893a9};
    private int labelSize;
    private final boolean topicTitleShow = false;

    /**
     * Rebuilds the topic list from scratch on each bind: the title is hidden and the container's
     * old rows are removed first, because the holder may be recycled.
     */
    public void topicUI(BaseViewHolder holder, TopicDetailModel model) {
        holder.setVisible(R.id.vTitle, View.GONE);
        LinearLayout ll = holder.get(R.id.ll);
        ll.removeAllViews();
        // The title's "more" button is shown only when there are more than ten subjects, and it
        // opens the topic search list for the current keyword.
        if (model.getSubject_count() > 10) {
            ((CItemTitle) holder.get(R.id.vTitle)).showMoreBtn(View.VISIBLE);
            holder.get(R.id.vTitle).setOnClickListener(v -> {
                ToActUtils.toAct(cxt, TopicSearchListAct.class, keyword);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            ((CItemTitle) holder.get(R.id.vTitle)).showMoreBtn(View.GONE);
        }
        List<SearchTopicBean> arr = model.getSubjects();
        if (!CollectionUtil.isEmpty(arr)) {
            // The title becomes visible only when at least one subject exists, so an empty list
            // leaves the title hidden.
            holder.setVisible(R.id.vTitle, View.VISIBLE);
            int len = arr.size();
            for (int i = 0; i < len; i++) {
                SearchTopicBean item = arr.get(i);
                View view = LayoutInflater.from(cxt).inflate(R.layout.item_community_topic,
                        null);
                // Each subject gets its own freshly inflated row with its own ButterKnife-bound
                // holder.
                TopicViewHolder holder1 = new TopicViewHolder(view);
                cUtils.setLabelLinear(holder1.label, item.getTitle(), item.getTag_show());
                // Shows the content count and the view count (uv) for the subject.
                holder1.tvTxt.setText("内容 • " + item.getTopic_num());
                holder1.tvPreview.setText("浏览 • " + item.getUv());
                holder1.ll.setOnClickListener(v -> {
                    ToActUtils.toAct(cxt, TopicDetailAct.class, item.getId() + "");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                ImageLoader.load(cxt, R.drawable.svg_jinghao, holder1.iv);
                ll.addView(view);
                // Every row shows its divider except the last. For example, with 3 subjects the
                // dividers of rows 0 and 1 show, and the divider of row 2 is hidden.
                holder1.line.setVisibility(View.VISIBLE);
                if (i == len - 1) {
                    holder1.line.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Holds the views of one topic row. Its fields are filled and cleared by the generated
     * ViewBinding class.
     */
    static class TopicViewHolder {
        @BindView(R.id.iv)
        AppCompatImageView iv;
        @BindView(R.id.label)
        LinearLayout label;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tvPreview)
        TextView tvPreview;
        @BindView(R.id.tvTxt)
        TextView tvTxt;

        TopicViewHolder(View view) {
            // Binding throws if any of the six ids is missing from the inflated row.
            ButterKnife.bind(this, view);
        }
    }

    private ComFollowPre comFollowPre;
    /**
     * Starts as an empty string and is replaced when a post's answer action runs.
     */
    private String questionId = "";

    /**
     * Returns the id of the last question opened for answering from this feed.
     */
    public String getQuestionId() {
        return questionId;
    }
}
