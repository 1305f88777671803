/*
 * Binds community feed data to recycler-view rows, and builds local reply objects and reply
 * drafts. The host passes an activity and a network task listener at construction. Before binding
 * it should call setType, setPt3AllTabname and setPreviewHelper, because click handlers, picture
 * helpers and analytics events read those fields later. Each bind method takes a TopicDetailModel
 * from the list and fills the views held by a BaseViewHolder. It stores the row position as a view
 * tag, and listeners read that tag back at tap time to call BackList hooks, start activities or
 * send praise requests through CommunityModel. The reply helpers create reply beans from a
 * ReplyPublishBody and keep unsent reply drafts in user-scoped preferences.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community.mood;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import cc.velnomex.ky.mvp.ui.activity.audio.widget.AudioGroupView;
import cc.velnomex.ky.mvp.ui.activity.mood.MoodShareActivity;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.bean.subject.Subject;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.PreviewHelper;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.fennotra.enums.EAudioMode;
import com.dalnotra.kotlin.commom.enums.EDynamicBizType;
import cc.velnomex.kymeditation.fennotra.enums.EPlanType;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.ArticleListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizCourseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizDPBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizExamBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizMeditationLessonBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizTopicBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SaveEditBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.model.bean.VoteBean;
import cc.velnomex.kymeditation.fennotra.model.body.ReplyPublishBody;
import com.dalnotra.kotlin.commom.body.VoteBody;
import cc.velnomex.kymeditation.fennotra.presenter.ItemEntranceTypePre;
import cc.velnomex.kymeditation.fennotra.presenter.ItemTopicListPre;
import cc.velnomex.kymeditation.fennotra.utils.AntiShake;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.CommentPicPop;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ListUI;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.PicSettingDynamicUtil;
import cc.velnomex.kymeditation.fennotra.utils.PicSettingNewUtil;
import cc.velnomex.kymeditation.fennotra.utils.RoundBackgroundColorSpan;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.activities.community.ArticleDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.DiaryDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.MoodDetailActivity;
import cc.velnomex.kymeditation.fennotra.view.activities.meditation.MeditationDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanDetailAct;
import cc.velnomex.kymeditation.fennotra.widgets.ExpandTxt;
import cc.velnomex.kymeditation.fennotra.widgets.MClickListener;
import cc.velnomex.kymeditation.fennotra.widgets.MyImageSpan;
import cc.velnomex.kymeditation.fennotra.widgets.PopPraise;
import cc.velnomex.kymeditation.fennotra.widgets.PopShare;
import cc.velnomex.kymeditation.fennotra.widgets.TextViewEndImageStr;
import cc.velnomex.kymeditation.fennotra.widgets.TextViewEndStr;
import cc.velnomex.kymeditation.fennotra.widgets.VoteView;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYTimeUtils;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.bean.TimeBean;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.CenterImageSpan;
import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.TimeUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.kotlin.ui.widget.ait.AitEditText;
import com.dalnotra.kotlin.widget.ait.AitpeopleUtil;
import com.kotlin.ui.widget.ait.model.AtBean;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

//动态列表和详情UI
public class ListUI2 {
    /**
     * Shared network model. toPraise and toPopPraise both subscribe to its topicPraise calls, and
     * their observers report progress and errors through listener.
     */
    private final CommunityModel model = new CommunityModel();
    private final AppCompatActivity act;
    /**
     * Host task listener. It is handed to every NetObserver created here and to CommentPicPop, so
     * the host screen receives request callbacks for praise calls and picture menus.
     */
    private final NetControl.TaskListener listener;
    /**
     * Pixel sizes resolved once in the constructor from dimension resources. The timeline variant
     * of diaryListUI uses them for row padding: dp10 on top for the first row, dp5 for the others.
     */
    private final int dp16;
    private final int dp5;
    private final int dp10;
    /**
     * A single presenter instance is reused for every row. recommendListUI re-inits it with the
     * current holder and bean on each bind, so it reflects the row bound last.
     */
    private final ItemTopicListPre itemTopicListPre;
    private final ItemEntranceTypePre itemEntranceTypePre;
    /**
     * Stays null until setPreviewHelper runs. recommendListUI calls it for any post with images,
     * so the preview helper must be set before rows with pictures are bound.
     */
    private PicSettingNewUtil picSetting;
    private PicSettingDynamicUtil picSettingDynamic;
    /**
     * Scratch lengths recomputed for each reply item in setReplyListUI. Only atUserLen is passed
     * on, to TextViewEndImageStr.setText.
     */
    private int userLen = 0;
    private int atUserLen = 0;
    private final CUtils cUtils;
    /**
     * Label palettes from CUtils. labelSize is taken from labelBg.length and used as the divisor
     * in toDynamicDetailAct's index % labelSize, so the background array must be non-empty.
     */
    private final int[] labelBg;
    private final int[] labelColor;
    private final int[] labelJh;
    private final int labelSize;
    /**
     * Holds the text of the last DYNAMIC entry handleListUI saw. It is cleared for each row and
     * copied into vote beans, so a vote only gets its own post's text when the DYNAMIC entry comes
     * before the vote in biz_content.
     */
    private String data = "";
    /**
     * Screen code set through setType. Analytics branches compare against it: 0, 1, 31 and 32 pick
     * UM events, and 31 to 36 pick record events. Codes with no branch log nothing. The picture
     * helpers copy it only when setPreviewHelper runs.
     */
    private int TYPE = 0;
    /**
     * Forwarded to itemTopicListPre.setSpace at the end of each recommendListUI bind.
     */
    private boolean isShowSpace = true;
    protected AntiShake shake;
    /**
     * When false, most tap and long-press handlers return before acting, which makes rows
     * display-only. Handlers read it at tap time, so a change also affects rows that are already
     * bound.
     */
    public boolean isClick = true;
    /**
     * Reaction picker built and wired in the constructor. Its callback sends typed praise requests
     * through toPopPraise.
     */
    private final PopPraise popPraise;
    /**
     * Tab name attached to record events. It may be null: recommendListUI logs an exposure event
     * only when it is set, but other events pass it on as it is.
     */
    private Records.PT3AllTabname pt3AllTabname;
    /**
     * Read only by recommendListUI. When false, a user's mood badge stays hidden there even if
     * mood data exists. diaryFeelingListUI does not check this flag.
     */
    public void setShowFeeling(boolean showFeeling) {
        isShowFeeling = showFeeling;
    }

    private boolean isShowFeeling = true;

    public void setPt3AllTabname(Records.PT3AllTabname pt3AllTabname) {
        this.pt3AllTabname = pt3AllTabname;
    }

    public Records.PT3AllTabname getPT3AllTabname() {
        return pt3AllTabname;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setShowSpace(boolean showSpace) {
        isShowSpace = showSpace;
    }

    /**
     * Call this before setPreviewHelper, because the picture helpers copy TYPE only when they are
     * created.
     */
    public void setType(int type) {
        TYPE = type;
    }

    /**
     * Creates new picture helpers, each capped at three images. The list helper is marked as list
     * mode and the dynamic helper, used for quoted posts, is not. Calling this again replaces
     * both, and later binds use the new instances.
     */
    public void setPreviewHelper(PreviewHelper previewHelper) {
        picSetting = new PicSettingNewUtil();
        picSetting.setList(true);
        picSetting.setType(TYPE);
        picSetting.init(act, previewHelper, 0);
        picSetting.setMaxCount(3);
        picSettingDynamic = new PicSettingDynamicUtil();
        picSettingDynamic.setType(TYPE);
        picSettingDynamic.init(act, previewHelper, 0);
        picSettingDynamic.setMaxCount(3);
    }

    /**
     * Callback hooks for the host screen. Every method has an empty body, so a subclass overrides
     * only the events it handles. setPraiseUI and setPraiseErrUI are called from network
     * callbacks; the other hooks are called from taps.
     */
    public abstract static class BackList {
        public void listReplyClick(String[] strings) {
        }

        public void listMore(String[] strings, View view, String txt, View view1) {
        }

        public void listVoteClick(int pos) {
        }

        public void toAct(TopicDetailModel model) {
        }

        public void toActDetail(TopicDetailModel model) {
        }

        public void toAnswer(String id, String title) {
        }

        public void clickReply(String[] strings, View view, String txt, View view1) {
        }

        public void setPicClick(String url) {
        }

        public void setPraiseUI(boolean isPraise, int pos) {
        }

        public void setPraiseErrUI(String id) {
        }

        public void toReplyPraise(View view, String pos, String id, String isPraise) {
        }

        public void clickUserClick(String topicId, String userId) {
        }

        public void clickTopic(TopicDetailModel model) {
        }

        public void clickComment(TopicDetailModel model) {
        }

        public void clickSend(TopicDetailModel model) {
        }

        public void clickShare(TopicDetailModel model) {
        }

        public void showSharePop(TopicDetailModel model) {
        }
    }

    /**
     * Resolves pixel sizes and label palettes once, then builds the praise and share popups.
     * feelingPicW is assigned first and is read later by diaryFeelingListUI to scale images. The
     * praise popup callback changes the model's reaction type and may send a request.
     */
    public ListUI2(AppCompatActivity act, NetControl.TaskListener listener) {
        feelingPicW = act.getResources().getDimensionPixelOffset(R.dimen.dp_191);
        this.act = act;
        this.listener = listener;

        dp16 = act.getResources().getDimensionPixelOffset(R.dimen.dp_16);
        dp5 = act.getResources().getDimensionPixelOffset(R.dimen.dp_5);
        dp10 = act.getResources().getDimensionPixelOffset(R.dimen.dp_10);
        itemTopicListPre = new ItemTopicListPre();
        itemEntranceTypePre = new ItemEntranceTypePre();
        cUtils = new CUtils();
        labelBg = CUtils.getLabelBGColor();
        labelColor = CUtils.getLabelColor();
        labelJh = CUtils.getLabelJH();
        labelSize = labelBg.length;
        shake = new AntiShake();
        popPraise = new PopPraise();
        popPraise.initPop(act);
        popPraise.setCallBack(new PopPraise.CallBack() {
            @Override
            public void onSelPos(int type, View view, TopicDetailModel model, int pos, ListUI.BackList backList) {
                // Saves the reaction type as a string the first time a reaction is picked, before
                // setPraise_type below overwrites it. Later picks keep that first value.
                if (TextUtils.isEmpty(model.getDefPraiseType())) {
                    model.setDefPraiseType(model.getPraise_type()+"");
                }
                // A request is sent only when the picked type differs from the current one. Inside
                // this branch, type == getPraise_type() is false, so the isPraise argument is
                // false and toPopPraise sends "praise" with the new type.
                if (model.getPraise_type()!=type) {
                    toPopPraise(view, model.getId(), type == model.getPraise_type() && model.isPraise(), type, pos, backList);
                }
                // The local type is updated whatever the request returns. Picking the current type
                // again just closes the popup without a request.
                model.setPraise_type(type);
                popPraise.dismiss();
            }
        });
        popShare = new PopShare();
        popShare.initPop(act);
    }

    /**
     * Reply text view for the current sub-reply in setReplyListUI: tvRR1 for the first item, tvRR2
     * for the second. Code after the slot branches reads it for both cases.
     */
    private int viewId;

    //新闻、方案、文章详情
    public void topicListUI(final BaseViewHolder holder, int pos, final List<TopicDetailModel> mList, int type, int pt) {
        // Overload that accepts a type and pt but ignores both; it binds the same way as the
        // three-argument form.
        topicListUI_(holder, pos, mList);
    }

    public void topicListUI(final BaseViewHolder holder, int pos, final List<TopicDetailModel> mList) {
        topicListUI_(holder, pos, mList);
    }

    /**
     * Binds an article card. A read count above 10000 is shown in units of 万 (ten thousand) with
     * one decimal. For example, 12345 gives 12345 / 10000f = 1.2345, formatted as "1.2万". A count
     * of exactly 10000 stays "10000".
     */
    private void topicListUI_(final BaseViewHolder holder, int pos, final List<TopicDetailModel> mList) {
        TopicDetailModel bean = mList.get(pos);
        ImageLoader.loadList(act, bean.getImage(), (ImageView) holder.get(R.id.iv), 8);
        holder.setText(R.id.tvTitle, bean.getTitle());
        int readCount = bean.getRead_count();
        String txt = readCount + "";
        if (readCount > 10000) {
            txt = new DecimalFormat("0.0").format(readCount / 10000f) + "万";
        }
        holder.setText(R.id.tvPreview, txt + "阅读");
        holder.setText(R.id.tvComment, " • " + bean.getReply_count() + "评论");
        UserBean userBean = bean.getUser();
        // With no user, the name and avatar views are not changed by this bind.
        if (userBean != null) {
            holder.setText(R.id.tvName, userBean.getNickname());
            ImageLoader.loadHeader(act, userBean.getAvatar(), (ImageView) holder.get(R.id.ivHead));
        }
        // MClickListener with the shared AntiShake filters repeated taps before the article detail
        // opens with the bean id.
        holder.get(R.id.ll).setOnClickListener(MClickListener.onClick(shake, new MClickListener.CallBack() {
            @Override
            public void onClick() {
                super.onClick();
                ToActUtils.toAct(act, ArticleDetailAct.class, bean.getId() + "");
            }
        }));
    }

    //详情空间UI
    public void topicSpaceListUI(final BaseViewHolder holder, int pos, final List<ArticleListBean.ResultBean.ListBean> mList) {
        ArticleListBean.ResultBean.ListBean bean = mList.get(pos);
        ImageLoader.loadList(act, bean.getImage(), (ImageView) holder.get(R.id.iv), 8);
        holder.setText(R.id.tvTitle, bean.getTitle());
        int readCount = bean.getRead_count();
        String txt = readCount + "";
        if (readCount > 10000) {
            txt = new DecimalFormat("0.0").format(readCount / 10000f) + "万";
        }

        holder.setText(R.id.tvPreview, txt + "阅读");
        holder.setText(R.id.tvComment, " • " + bean.getReply_count() + "评论");
        ArticleListBean.ResultBean.ListBean.UserBean userBean = bean.getUser();
        if (userBean != null) {
            holder.setText(R.id.tvName, userBean.getNickname());
            ImageLoader.loadHeader(act, userBean.getAvatar(), (ImageView) holder.get(R.id.ivHead));
        }
        holder.get(R.id.ll).setOnClickListener(MClickListener.onClick(shake, new MClickListener.CallBack() {
            @Override
            public void onClick() {
                super.onClick();
                ToActUtils.toAct(act, ArticleDetailAct.class, bean.getId() + "");
            }
        }));
    }

    //心情列表
    public void diaryListUI(final BaseViewHolder holder, int pos, final List<TopicDetailModel> mList, int size, final BackList backList, boolean showDate) {
        // Mood list with a total. The first row shows "共 N 个" (N items) and uses a background
        // variant for the top of a card; every other row hides the count and uses the plain
        // rounded background.
        TopicDetailModel bean = mList.get(pos);
        // create_time holds seconds, so it is multiplied by 1000L to get milliseconds. The long
        // literal keeps the product from overflowing int arithmetic.
        TimeBean timeBean = TimeUtil.getTimeBean(bean.getCreate_time() * 1000L);
        if (pos != 0) { //非第一条
            holder.setVisible(R.id.tvSum, View.GONE);
            holder.setBackgroundRes(R.id.ll, R.drawable.rect_r12_ffffff);
        } else {
            holder.setText(R.id.tvSum, String.format("共 %s 个", size));
            holder.setBackgroundRes(R.id.ll, R.drawable.rect_r12_r_b_l_b_ffffff);
        }
        TextView tvDate = holder.get(R.id.tvDate);
        // Shows tvDate when the layout has one. diaryListUI_ then shows or hides it again
        // according to showDate.
        if (tvDate != null) {
            holder.setVisible(R.id.tvDate, View.VISIBLE);
        }
        holder.setText(R.id.tvTime, timeBean.getWay() + " · " + bean.getCreate_time_show());
        diaryListUI_(holder, pos, mList, bean, backList, timeBean, showDate);
    }

    //心情列表-好友
    private int feelingPicW = 0;

    /**
     * Friend mood card: header, mood badge, a scaled picture, counters and four tap targets. Each
     * target stores the row position as a string tag and parses it back when tapped.
     */
    public void diaryFeelingListUI(final BaseViewHolder holder, final int pos, final List<TopicDetailModel> mList, final BackList backList) {
        TopicDetailModel bean = mList.get(pos);
        UserBean user = bean.getUser();
        // Hides the header, name and mood badge first, then shows them only when data exists. A
        // recycled holder therefore does not keep the previous user's header.
        holder.setVisible(R.id.ivHeader, View.GONE);
        holder.setVisible(R.id.tvName, View.GONE);
        holder.setVisible(R.id.llFeeling, View.GONE);
        if (user != null) {
            holder.setVisible(R.id.ivHeader, View.VISIBLE);
            holder.setVisible(R.id.tvName, View.VISIBLE);
            holder.setHeader(user.getAvatar(),user.getVip(),user.getPicture_frame());
            holder.setText(R.id.tvName, user.getName());
            UserBean.ExtraBean extra = user.getExtra();
            if (extra != null) {
                UserBean.ExtraBean.MoodBean mood = extra.getMood();
                if (mood != null) {
                    holder.setVisible(R.id.llFeeling, View.VISIBLE);
                    holder.setText(R.id.tvFeeling, mood.getName());
                    ImageLoader.load(act, mood.getIcon(), (ImageView) holder.get(R.id.ivFeeling));
                    // The mood is stored as the view tag and read back on tap. The listener opens
                    // the mood detail for the mood's topic id, or shows a "record not found" toast
                    // when there is no extra data or topic id.
                    holder.get(R.id.llFeeling).setTag(mood);
                    holder.get(R.id.llFeeling).setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            UserBean.ExtraBean.MoodBean b = (UserBean.ExtraBean.MoodBean) v.getTag();
                            if (b != null) {
                                UserBean.ExtraBean.MoodBean.Extra e = b.getExtra();
                                if (e != null && !TextUtils.isEmpty(e.getTopic_id())) {
                                    ToActUtils.toAct(act, MoodDetailActivity.class, e.getTopic_id());
                                } else {
                                    ToastUtils.showShort("找不到TA的心情记录");
                                }
                            } else {
                                ToastUtils.showShort("找不到TA的心情记录");
                            }
                        }
                    });
                }
            }
        }

        //图片
        String _pic = bean.getImage();
        // pattern matches only names ending in "---<w>x<h>.<ext>", which this branch parses.
        if (pattern.matcher(_pic).find()) {
            // Dimensions are read from the file name. For ".../p---300x200.jpg", wS is the text
            // between "---" and the last "x", which is "300", and hS is the text between that "x"
            // and the last ".", which is "200". The pattern's extension cannot contain "x", so the
            // last "x" is the separator.
            int startPos = _pic.lastIndexOf("---");
            int lastPos = _pic.lastIndexOf("x");
            String wS = _pic.substring(startPos + 3, lastPos);

            startPos = _pic.lastIndexOf("x");
            lastPos = _pic.lastIndexOf(".");
            String hS = _pic.substring(startPos + 1, lastPos);
            // -2 marks a missing dimension. The regex allows empty digits, as in "---x.jpg", and
            // then the layout size is left unchanged.
            float w = -2;
            if (!TextUtils.isEmpty(wS)) {
                w = Float.valueOf(wS);
            }
            float h = -2;
            if (!TextUtils.isEmpty(hS)) {
                h = Float.valueOf(hS);
            }
            if (w > 0 && h > 0) {
                // The height keeps the aspect ratio at a fixed width. With w = 300, h = 200 and
                // feelingPicW = 600, the height is (int)(200 / 300 * 600) = 400.
                holder.get(R.id.ivDiary).setLayoutParams(new LinearLayout.LayoutParams(feelingPicW, (int) (h * 1.0f / w * feelingPicW)));
            }
            ImageLoader.load(act, bean.getImage(), (ImageView) holder.get(R.id.ivDiary));
        } else {
            // Without dimensions in the name, the bitmap is downloaded first so its width and
            // height can size the view before the image is loaded into it.
            ImageLoader.getBitmap(act, _pic, new ImageLoader.LoadImageCallBack() {
                @Override
                public void onBitmap(Bitmap loadedImage) {
                    int w = loadedImage.getWidth();
                    int h = loadedImage.getHeight();
                    holder.get(R.id.ivDiary).setLayoutParams(new LinearLayout.LayoutParams(feelingPicW, (int) (h * 1.0f / w * feelingPicW)));
                    if (loadedImage != null && loadedImage.isRecycled()) {
                        loadedImage.recycle();
                    }
                    ImageLoader.load(act, bean.getImage(), (ImageView) holder.get(R.id.ivDiary));
                }
            });
        }

        holder.get(R.id.ivDiary).setTag(pos + "");
        holder.get(R.id.ivDiary).setOnClickListener(v -> {
            int index = Integer.valueOf(v.getTag() + "");
            TopicDetailModel bean1 = mList.get(index);
            ToActUtils.toPicView(act, bean1.getImage());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        holder.setText(R.id.tvComment, cUtils.formatNum(bean.getReply_count()));
        // Counts go through cUtils.formatNum before display. setPraiseUI then draws the icon, text
        // and Lottie view from the praise flag and the reaction type.
        holder.setText(R.id.tvPraise, cUtils.formatNum(bean.getPraise_count()));
        //点赞
        cUtils.setPraiseUI(bean.isPraise(), (AppCompatImageView) holder.get(R.id.ivPraise), (TextView) holder.get(R.id.tvPraise),(LottieAnimationView) holder.get(R.id.ivPraiseLot),  bean.getPraise_type(),bean);

        ImageLoader.load(act, R.drawable.svg_comment, (ImageView) holder.get(R.id.ivComment));

        holder.get(R.id.llHeader).setTag(pos + "");
        holder.get(R.id.llHeader).setOnClickListener(new KYClickListener(true) {
            @Override
            public void dealClick(View v) {
                int index = Integer.valueOf(v.getTag() + "");
                ToActUtils.toUserAct(act, mList.get(index));
            }
        });

        // Requires login here, and praise() checks login again before disabling the view and
        // sending the request.
        holder.get(R.id.llPraise).setTag(pos + "");
        holder.get(R.id.llPraise).setOnClickListener(new KYClickListener(true) {
            @Override
            public void dealClick(View v) {
                if (!LoginHelper.isLogin(act)) {
                    return;
                }
                int index = Integer.valueOf(v.getTag() + "");
                TopicDetailModel bean1 = mList.get(index);
                praise(v, bean1, pos, backList);
            }
        });

        // Opens the mood detail with "toComment" set to true, so the detail screen receives a flag
        // to start at commenting.
        holder.get(R.id.llComment).setTag(pos + "");
        holder.get(R.id.llComment).setOnClickListener(new KYClickListener(true) {
            @Override
            public void dealClick(View v) {
                int index = Integer.valueOf(v.getTag() + "");
                TopicDetailModel bean = mList.get(index);
                Intent intent = new Intent(act, MoodDetailActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("toComment", true);
                ToActUtils.toAct(act, intent);
            }
        });

        holder.get(R.id.ll).setTag(pos + "");
        holder.get(R.id.ll).setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                int index = Integer.valueOf(v.getTag() + "");
                TopicDetailModel bean = mList.get(index);
                ToActUtils.toAct(act, MoodDetailActivity.class, bean.getId());
            }
        });
    }

    //心情列表-时间线
    public void diaryListUI(final BaseViewHolder holder, int pos, final List<TopicDetailModel> mList, final BackList backList, boolean showDate) {
        // Timeline mood row. The mood badge is always hidden here, and the first row gets a larger
        // top padding (dp10 instead of dp5) before the shared binder runs.
        holder.setVisible(R.id.llFeeling, View.GONE);
        TopicDetailModel bean = mList.get(pos);
        TimeBean timeBean = TimeUtil.getTimeBean(bean.getCreate_time() * 1000L);
        if (pos != 0) { //非第一条
            holder.get(R.id.linear).setPadding(dp16, dp5, dp16, dp5);
        } else {
            holder.get(R.id.linear).setPadding(dp16, dp10, dp16, dp5);
        }
        diaryListUI_(holder, pos, mList, bean, backList, timeBean, showDate);
    }

    /**
     * Adds dp_5 bottom padding only to the last row and clears it on every other row. For example,
     * with 3 items, only pos 2 is padded.
     */
    private void setPadding(View view, int pos, int listSize) {
        if (pos == listSize - 1) { //最后一条
            view.setPadding(0, 0, 0, act.getResources().getDimensionPixelOffset(R.dimen.dp_5));
        } else {
            view.setPadding(0, 0, 0, 0);
        }
    }

    //心情列表-公用UI
    public void diaryListUI_(final BaseViewHolder holder, int pos, final List<TopicDetailModel> mList, TopicDetailModel bean, final BackList backList, TimeBean timeBean, boolean showDate) {
        setPadding(holder.get(R.id.ll), pos, mList.size());

        UserBean user = bean.getUser();
        holder.setHeader(user.getAvatar(),user.getVip(),user.getPicture_frame());
        holder.setText(R.id.tvName, user.getName());
        holder.setText(R.id.tvMonth, timeBean.getMonthStr());
        holder.setText(R.id.tvDay, timeBean.getDay());
        holder.setText(R.id.tvWeek, timeBean.getWay());
        if (showDate) {
            holder.setVisible(R.id.tvDate, View.VISIBLE);
            setTime(holder, bean.getCreate_time());
        } else {
            holder.setVisible(R.id.tvDate, View.GONE);
        }


        // The plain desc is preferred. Only when it is empty does the loop scan biz_content, and
        // the last DYNAMIC entry wins if several exist.
        String dynamic = bean.getDesc();
        if (TextUtils.isEmpty(dynamic)) {
            List<BizBean> listBiz = bean.getBiz_content();
            int size = listBiz.size();
            for (int i = 0; i < size; i++) {
                BizBean _bean = listBiz.get(i);
                int type = _bean.getType();
                if (type == EDynamicBizType.DYNAMIC.getKey()) { //内容
                    dynamic = _bean.getData();
                }
            }
        }

        // The expanded or collapsed state is written back to the bean, so a row rebound after
        // scrolling reopens in the same state.
        holder.setTextViewEndStr(R.id.tvTxt, dynamic
                , bean.isExpansion(), new TextViewEndStr.ClickListener() {
                    @Override
                    public void onBackClick(boolean isOpen) {
                        bean.setExpansion(isOpen);
                    }
                });

        holder.setVisible(R.id.llPraise, View.VISIBLE);

        // A zero praise count is shown as an empty label instead of "0".
        holder.setText(R.id.tvPraise, bean.getPraise_count() == 0 ? "" : bean.getPraise_count() + "");

        holder.setVisible(R.id.iv, View.GONE);
        //图片
        if (!TextUtils.isEmpty(bean.getImage())) {
            holder.get(R.id.llPraise).setPadding(0, act.getResources().getDimensionPixelOffset(R.dimen.dp_12), act.getResources().getDimensionPixelOffset(R.dimen.dp_16), 0);
            ImageLoader.load(act, bean.getImage(), (ImageView) holder.get(R.id.iv), 3);
            holder.setVisible(R.id.iv, View.VISIBLE);
        } else {
            holder.get(R.id.llPraise).setPadding(0, act.getResources().getDimensionPixelOffset(R.dimen.dp_6), act.getResources().getDimensionPixelOffset(R.dimen.dp_16), 0);
        }
        setHeader(holder, pos, mList, backList);

        //点赞
        cUtils.setPraiseUI(bean.isPraise(), (AppCompatImageView) holder.get(R.id.ivPraise), (TextView) holder.get(R.id.tvPraise),(LottieAnimationView) holder.get(R.id.ivPraiseLot), bean.getPraise_type(),bean);
        // Runs after setPraiseUI, so a bean with show_type 0 hides the praise area even though its
        // state was just drawn.
        if (bean.getShow_type() == 0) {
            holder.setVisible(R.id.llPraise, View.GONE);
        } else {
            holder.setVisible(R.id.llPraise, View.VISIBLE);
        }

        holder.get(R.id.ll).setTag(pos + "");
        // Opens the diary detail, then logs a UM cell click with type "4" for screen codes 0, 31,
        // 1 and 32. Other codes log nothing.
        holder.get(R.id.ll).setOnClickListener(v -> {
            int index = Integer.valueOf(v.getTag() + "");
            //打开动态
            ToActUtils.toAct(act, DiaryDetailAct.class, mList.get(index).getId());

            if (TYPE == 0) {
                UMUtils.onEvent(act, UMParams.clk_com_recommend_cell, UMUtils.getMap("type", "4", "content_id", mList.get(index).getId()));
            }
            if (TYPE == 31) {
                UMUtils.onEvent(act, UMParams.clk_com_following_cell, UMUtils.getMap("type", "4", "content_id", mList.get(index).getId()));
            }
            if (TYPE == 1) { //话题页
                UMUtils.onEvent(act, UMParams.clk_com_topicpage_cell, UMUtils.getMap("type", "4", "content_id", mList.get(index).getId()));
            }
            if (TYPE == 32) {
                UMUtils.onEvent(act, UMParams.clk_com_collectpage_cell, UMUtils.getMap("type", "4", "content_id", mList.get(index).getId()));
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The praise listener is attached only when backList exists. toPraise calls
        // backList.setPraiseUI on the result without a null check.
        if (backList != null) {
            holder.get(R.id.llPraise).setTag(pos + "");
            holder.get(R.id.llPraise).setEnabled(true);
            holder.get(R.id.llPraise).setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    if (!LoginHelper.isLogin(act)) {
                        return;
                    }
                    int index = Integer.valueOf(v.getTag() + "");
                    TopicDetailModel bean = mList.get(index);
                    praise(v, bean, pos, backList);
                }
            });
        }
    }

    //推荐页
    public void recommendListUI(final BaseViewHolder holder, final int pos, final List<TopicDetailModel> mList, final BackList backList) {
        // Feed entry point that always shows the creation time.
        recommendListUI(holder, pos, mList, backList, true);
    }

    //我的提问、帖子
    public void recommendListSetTimeUI(final BaseViewHolder holder, final int pos, final List<TopicDetailModel> mList, final BackList backList, boolean showTime) {
        recommendListUI(holder, pos, mList, backList, showTime);
    }



    /**
     * Matches names ending in "---", optional decimal digits, "x", optional decimal digits, then a
     * dot and an extension with no dot, slash or "x". For example, "---300x200.jpg" and
     * "---12.5x8.png" match.
     */
    Pattern pattern = Pattern.compile("---\\d*(\\.\\d+)?x\\d*(\\.\\d+)?\\.[^./x]+$");
    /**
     * Text removed from draft content in saveReply before it is cached.
     */
    private String replyName = "";

    //推荐页
    private void recommendListUI(final BaseViewHolder holder, final int pos, final List<TopicDetailModel> mList, final BackList backList, boolean showTime) {
        TopicDetailModel bean = mList.get(pos);
        // Logs an exposure event on every bind with position pos, but only when a tab name has
        // been set.
        if(pt3AllTabname!=null){
            UMUtils.event(new RecordUtils.V3ExpoComMainCell(pt3AllTabname,bean.getId(),pos, "其他"));
        }
        setPadding(holder.get(R.id.ll), pos, mList.size());
        UserBean user = bean.getUser();
        holder.setVisible(R.id.ivHeader, View.GONE);
        holder.setVisible(R.id.tvName, View.GONE);
        holder.setVisible(R.id.llFeeling, View.GONE);

        if (user != null) {
            holder.setVisible(R.id.ivHeader, View.VISIBLE);
            holder.setVisible(R.id.tvName, View.VISIBLE);
            holder.setHeader(user.getAvatar(), user.getVip(), user.getPicture_frame());
            holder.setText(R.id.tvName, user.getName());
            UserBean.ExtraBean extra = user.getExtra();
            if (extra != null) {
                UserBean.ExtraBean.MoodBean mood = extra.getMood();
                if (mood != null) {
                    if (isShowFeeling) {
                        holder.setTag(R.id.llFeeling, mood);
                        holder.setVisible(R.id.llFeeling, View.VISIBLE);
                        holder.get(R.id.llFeeling).setOnClickListener(new KYClickListener() {
                            @Override
                            public void dealClick(View v) {
                                UserBean.ExtraBean.MoodBean b = (UserBean.ExtraBean.MoodBean) v.getTag();
                                UserBean.ExtraBean.MoodBean.Extra e = b.getExtra();
                                if (e != null && !TextUtils.isEmpty(e.getTopic_id())) {
                                    ToActUtils.toAct(act, MoodDetailActivity.class, e.getTopic_id());
                                } else {
                                    ToastUtils.showShort("找不到TA的心情记录");
                                }
                            }
                        });
                    } else {
                        holder.setVisible(R.id.llFeeling, View.GONE);
                    }

                    holder.setText(R.id.tvFeeling, mood.getName());
                    ImageLoader.load(act, mood.getIcon(), (ImageView) holder.get(R.id.ivFeeling));
                }
            }
        }

        ImageLoader.load(act, R.drawable.svg_comment, (ImageView) holder.get(R.id.ivComment));
        ImageLoader.load(act, R.drawable.svg_share_2, (ImageView) holder.get(R.id.ivShare));

        // For a top-selected post with a title, the star goes in front of the title and the flag
        // is cleared. Then the body is not prefixed and setTopSelected(false) is used. Without a
        // title, the body gets the two-space prefix and top-selected styling instead.
        boolean isTopSelected = bean.isTopSelected();
        holder.setText(R.id.tvShare, "");
        if (isTopSelected && !TextUtils.isEmpty(bean.getTitle())) {
            // Two leading spaces: the image span replaces index 0 with the star, and index 1 stays
            // as a space between the star and the title.
            SpannableString ss = new SpannableString("  " + bean.getTitle());
            Bitmap bitmap = CenterImageSpan.Companion.getTargetHeightBitmap(act, R.mipmap.ic_community_star, SizeUtils.dp2px(16));
            CenterImageSpan imageSpan = new CenterImageSpan(act, bitmap);
            ss.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            holder.setText(R.id.tvTitle, ss);
            isTopSelected = false;
        } else {
            holder.setText(R.id.tvTitle, bean.getTitle());
        }

        // Beans with show_type 0 get a lock icon next to the title.
        if (bean.getShow_type() == 0) {
            holder.setVisible(R.id.ivLock, View.VISIBLE);
            ImageLoader.load(act, R.drawable.svg_lock_9d9d9d, (ImageView) holder.get(R.id.ivLock));
        } else {
            holder.setVisible(R.id.ivLock, View.GONE);
        }

        ExpandTxt expandTxt = holder.get(R.id.tvExpand);
        //打开动态
        expandTxt.setMOnClickListener(new ExpandTxt.MOnClickListener() {
            @Override
            public void toDynamicDetailAct(View v) {
                if(!isClick){
                    return;
                }
                super.toDynamicDetailAct(v);
                expandTxt.toDynamicDetailAct();
            }
        });
        expandTxt.setMovementMethod(LinkMovementMethod.getInstance());
        // A long press highlights the text and copies it at the anchor view. Returning false
        // leaves the event unconsumed.
        expandTxt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(isClick){
                    v.setBackgroundColor(ContextCompat.getColor(act, R.color.cEDEEF2));
                    CUtils.copy(holder.get(R.id.expandAnchor), ((ExpandTxt) v).getText().toString(), v);
                }
                return false;
            }
        });


        // Unlike diaryListUI_, the last DYNAMIC entry in biz_content is preferred here, and desc
        // is used only when that entry is missing or empty.
        List<BizBean> listBiz = bean.getBiz_content();
        int size = listBiz.size();
        String dynamic = "";
        for (int i = 0; i < size; i++) {
            BizBean _bean = listBiz.get(i);
            int type = _bean.getType();
            if (type == EDynamicBizType.DYNAMIC.getKey()) { //内容
                dynamic = _bean.getData();
            }
        }

        if (TextUtils.isEmpty(dynamic)) {
            dynamic = bean.getDesc();
        }

        if (isTopSelected) {
            dynamic = "  " + dynamic;
        }

        // The subject title is appended as a hashtag and registered on the view so it can be
        // styled and tapped. For example, body "hello" and subject "Sleep" give "hello#Sleep".
        Subject subject = bean.getSubject();
        String topic = "";
        if (subject != null) {
            topic = "#" + subject.getTitle();
            expandTxt.setTopic(topic, subject.getId());
            expandTxt.setPt3AllTabname(pt3AllTabname);
            dynamic += topic;
        } else {
            expandTxt.setTopic("", null);
        }
        if (TextUtils.isEmpty(dynamic)) {
            expandTxt.setVisibility(View.GONE);
        } else {
            expandTxt.setVisibility(View.VISIBLE);
        }

        //置顶
        expandTxt.setTopSelected(isTopSelected);

        // Topic type 6 always starts collapsed with the label "展开", ignoring the saved expansion.
        // Other types use "全文" and restore bean.isExpansion(). Both allow five lines in the screen
        // width minus dp_48.
        if (bean.getTopic_type() == 6) {
            expandTxt.toggleEllipsize(CUtils.getScreenWidth(act) - act.getResources().getDimensionPixelOffset(R.dimen.dp_48), 5, dynamic, "展开", R.color.cff08193c, false, new ExpandTxt.Click() {
                @Override
                public void toUserAct() {
                    if (!isClick) {
                        return;
                    }
                    super.toUserAct();
                    onAtClick(bean);
                }

                //打开全文
                @Override
                public void onOpen() {
                    if (!isClick) {
                        return;
                    }
                    super.onOpen();
                    bean.setExpansion(true);
                    expandTxt.open();
                }

                @Override
                public void toDynamicAct(String id) {
                    if (!isClick) {
                        return;
                    }
                    super.toDynamicAct(id);
                    ToActUtils.toDynamicDetailAct(act, id, -1, false);
                }

                //关闭全文
                @Override
                public void onClose() {
                    if (!isClick) {
                        return;
                    }
                    super.onClose();
                    bean.setExpansion(false);
                    expandTxt.close();
                }
            }, bean.getId(), pos);
        } else {

            expandTxt.toggleEllipsize(CUtils.getScreenWidth(act) - act.getResources().getDimensionPixelOffset(R.dimen.dp_48), 5, dynamic, "全文", R.color.cff08193c, bean.isExpansion(), new ExpandTxt.Click() {
                @Override
                public void toUserAct() {
                    if (!isClick) {
                        return;
                    }
                    super.toUserAct();
                    onAtClick(bean);
                }

                //打开全文
                @Override
                public void onOpen() {
                    if (!isClick) {
                        return;
                    }
                    super.onOpen();
                    bean.setExpansion(true);
                    expandTxt.open();
                }

                @Override
                public void toDynamicAct(String id) {
                    if (!isClick) {
                        return;
                    }
                    super.toDynamicAct(id);
                    ToActUtils.toDynamicDetailAct(act, id, -1, false);
                }

                //关闭全文
                @Override
                public void onClose() {
                    if (!isClick) {
                        return;
                    }
                    super.onClose();
                    bean.setExpansion(false);
                    expandTxt.close();
                }
            }, bean.getId(), pos);
        }

        holder.setText(R.id.tvComment, cUtils.formatNum(bean.getReply_count()));
        holder.setText(R.id.tvPraise, cUtils.formatNum(bean.getPraise_count()));
        //点赞
        cUtils.setPraiseUI(bean.isPraise(), (AppCompatImageView) holder.get(R.id.ivPraise), (TextView) holder.get(R.id.tvPraise),(LottieAnimationView) holder.get(R.id.ivPraiseLot),  bean.getPraise_type(),bean);

        // The container is tagged with the post id and cleared before pictures are added, so a
        // recycled row never shows the previous post's images.
        LinearLayout llPic = holder.get(R.id.llPic);
        llPic.setTag(bean.getId());
        llPic.removeAllViews();
        List<String> listImg = bean.getImages();
        if (!CollectionUtil.isEmpty(listImg)) {
            llPic.setVisibility(View.VISIBLE);
            for (int i = 0, s = listImg.size(); i < s; i++) {
                // setPic is called once per image index. setBackList is called on every pass with
                // an equivalent listener, and the one set last is the one in effect.
                picSetting.setClick(isClick);
                picSetting.setPic((LinearLayout) holder.get(R.id.llPic), listImg.size(), i, listImg);
                picSetting.setBackList(new PicSettingNewUtil.BackList() {
                    @Override
                    public void setClick(String url) {
                        if (!isClick) {
                            return;
                        }
                        super.setClick(url);
                        if (backList != null) {
                            backList.setPicClick(url);
                        }
                    }
                });
            }
        } else {
            llPic.setVisibility(View.GONE);
        }

        //设置点赞事件,注意有些点赞区域没有backList
        if (backList != null) {
            holder.get(R.id.llPraise).setEnabled(true);
            TextView tvComment = holder.get(R.id.tvComment);
            // The tag is "position,width", for example "3,120". The handler uses only the part
            // before the comma. The measured width is 0 if the comment view has not been laid out
            // yet.
            holder.setTag(R.id.llPraise, pos + "," + ((tvComment != null) ? tvComment.getMeasuredWidth() : 0));
            holder.get(R.id.llPraise).setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    if (!isClick) {
                        return;
                    }
                    int index = Integer.valueOf((v.getTag() + "").split(",")[0]);
                    TopicDetailModel bean = mList.get(index);
                    UMUtils.event(new RecordUtils.V3ClkComCellLike(bean.getId(),pt3AllTabname));
                    praise(v, bean, pos, backList);
                }
            });
        }

        //设置评论
        if (backList != null) {
            holder.get(R.id.llComment).setTag(pos + "");
            holder.get(R.id.llComment).setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    if (!isClick) {
                        return;
                    }
                    int index = Integer.valueOf(v.getTag() + "");
                    TopicDetailModel bean = mList.get(index);
                    UMUtils.event(new RecordUtils.V3ClkComCellComment(pt3AllTabname,bean.getId()));
                    // The host's clickComment hook runs before the login check, so the host sees
                    // the tap even when the user is not logged in. The "click_comment" flag,
                    // detail launch and events follow only after login.
                    if (backList != null) {
                        backList.clickComment(bean);
                    }
                    if (!LoginHelper.isLogin(act)) {
                        return;
                    }
                    SPUtils.INSTANCE.putBoolean("click_comment", true);
                    toDynamicDetailAct(v, mList, backList);

                    if (TYPE == 0) {//推荐
                        UMUtils.onEvent(act, UMParams.clk_com_recommend_cell_comment, UMUtils.getMap("content_id", bean.getId()));
                    }
                    if (TYPE == 31) {//关注
                        UMUtils.onEvent(act, UMParams.clk_com_following_cell_comment, UMUtils.getMap("content_id", bean.getId()));
                    }
                    if (TYPE == 1) {//话题页
                        UMUtils.onEvent(act, UMParams.clk_com_topicpage_cell_comment, UMUtils.getMap("content_id", bean.getId()));
                    }
                    if (TYPE == 32) {//我的提问
                        UMUtils.onEvent(act, UMParams.clk_com_homepage_qa_cell_comment, UMUtils.getMap("content_id", bean.getId()));
                    }
                    // Posted as a sticky event, so EventBus keeps it for subscribers that register
                    // later, such as the detail screen that was just started.
                    EventBus.getDefault().postSticky(new Event.DetailScrollEndEvent());
                }
            });
        }

        //分享
        if (backList != null) {
            holder.get(R.id.llShare).setTag(pos + "");
            holder.get(R.id.llShare).setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    if (!isClick) {
                        return;
                    }
                    int index = Integer.valueOf(v.getTag() + "");
                    TopicDetailModel bean = mList.get(index);
                    // Sharing opens the mood share screen with the post image URL as the intent
                    // data.
                    Intent intent = new Intent(act, MoodShareActivity.class);
                    intent.setData(Uri.parse(bean.getImage()));
                    JumpUtil.jump(act, intent);
                }
            });
        }
        LinearLayout llLabel = holder.get(R.id.llLabel);
        if (llLabel != null) {
            holder.setVisible(R.id.llLabel, View.GONE);
        }

        // Header taps are wired after the body so they use the same list and callback for user
        // navigation.
        setHeader(holder, pos, mList, backList);

        //打开动态
        holder.get(R.id.ll).setTag(pos + "");
        holder.get(R.id.ll).setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (!isClick) {
                    return;
                }
                toDynamicDetailAct(v, mList, backList);
            }
        });

        // Sets the relative time before setHelp runs, because setHelp reads tvDate's current text
        // and appends to it.
        if (showTime) { //过去时间
            setTime(holder, bean.getCreate_time());
            holder.setVisible(R.id.tvDate, View.VISIBLE);
        } else {
            holder.setVisible(R.id.tvDate, View.GONE);
        }

        //复制标题
        TextView tvTitle = holder.get(R.id.tvTitle);
        if (tvTitle != null) {
            //长按
            holder.get(R.id.tvTitle).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(isClick){
                        v.setBackgroundColor(ContextCompat.getColor(act, R.color.cEDEEF2));
                        CUtils.copy(holder.get(R.id.titleAnchor), bean.getTitle(), v);
                    }
                    return false;
                }
            });
            //点击
            holder.get(R.id.tvTitle).setTag(pos + "");
            holder.get(R.id.tvTitle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sensors click tracking runs on both paths, so taps are recorded even when
                    // isClick blocks navigation.
                    if (!isClick) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    toDynamicDetailAct(v, mList, backList);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        holder.setVisible(R.id.tvBest, View.GONE);
        holder.setVisible(R.id.line, View.GONE);
        // The hot-reply line is hidden first and shown again only when a best reply with a user
        // exists.
        TopicDetailModel.Reply bestReply = bean.getReply();
        if (bestReply != null && bestReply.getUser() != null) {
            holder.setVisible(R.id.tvBest, View.VISIBLE);
            holder.setVisible(R.id.line, View.VISIBLE);

            String name = bestReply.getUser().getNickname();
            String desc = bestReply.getDesc();
            // Builds " HOT<name>：<desc>". Index 0 becomes the fire icon, indexes 1 to 3 ("HOT")
            // are drawn at 9dp, and indexes 0 to 4 get the rounded background. The name and the
            // colon after it get color and 12dp. For name "Amy", that span is 4 to 8, covering
            // "Amy：".
            SpannableString spannableString = new SpannableString(" " + String.format("HOT%s：%s", name, desc));
            RoundBackgroundColorSpan span = new RoundBackgroundColorSpan(Color.parseColor("#FFF6F6F6"), Color.parseColor("#FF1A1A1A"));

            spannableString.setSpan(span, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            Drawable d = act.getResources().getDrawable(R.mipmap.fire);
            d.setBounds(0, 0, act.getResources().getDimensionPixelOffset(R.dimen.dp_12), act.getResources().getDimensionPixelOffset(R.dimen.dp_12));
            MyImageSpan imgSpan = new MyImageSpan(d);
            spannableString.setSpan(imgSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(9, true), 1, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3B3B3B")), 4, 4 + name.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), 4, 4 + name.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.setText(R.id.tvBest, spannableString);
        }

        //代码用的是同一个View，tag有值则不覆盖，也初始一次，不然到了下一tag的View又有数据
        LinearLayout bizContent = holder.get(R.id.bizContent);
        // The tag is compared as a string, so an untagged view gives "null" and resets. Rebinding
        // the same post id keeps the panels visible; a different id hides all of them before
        // handleListUI shows the ones needed.
        if (!TextUtils.equals(bizContent.getTag() + "", bean.getId())) {
            //隐藏
            bizContent.findViewById(R.id.llPlan).setVisibility(View.GONE);
            bizContent.findViewById(R.id.llArticle).setVisibility(View.GONE);
            bizContent.findViewById(R.id.llMeditation).setVisibility(View.GONE);
            bizContent.findViewById(R.id.llVote).setVisibility(View.GONE);
            holder.get(R.id.llDynamic).setVisibility(View.GONE);
            bizContent.findViewById(R.id.llAudio).setVisibility(View.GONE);
            bizContent.findViewById(R.id.llTest).setVisibility(View.GONE);
        }
        bizContent.setTag(bean.getId() + "");

        List<BizBean> list = bean.getBiz_content();
        handleListUI(holder, pos, bean, bizContent, list);

        // Runs after setTime so the question or answer suffix is appended to the current date
        // text.
        setHelp(holder, bean, backList);

        itemTopicListPre.init(act, holder, bean);
        itemTopicListPre.setClick(isClick);
        itemTopicListPre.setPt3AllTabname(pt3AllTabname);
        //给itemTopicListPre注册监听事件,更新下hint
        itemTopicListPre.updateHint();
        itemTopicListPre.setSpace(isShowSpace);

    }

    /**
     * Question posts (type 4) swap the action bar for a help bar with an answer count and an
     * answer button. Answer posts (type 5) only get a suffix. The suffix is appended to tvDate's
     * existing text, for example "<time>·提出了问题".
     */
    private void setHelp(BaseViewHolder holder, TopicDetailModel bean, BackList backList) {
        holder.get(R.id.llHelpOption).setVisibility(View.GONE);
        holder.get(R.id.llOption).setVisibility(View.VISIBLE);
        TextView view = holder.get(R.id.tvDate);
        String txt = view.getText().toString();

        if (bean.getTopic_type() == 4) { //提问
            holder.get(R.id.llOption).setVisibility(View.GONE);
            holder.get(R.id.llHelpOption).setVisibility(View.VISIBLE);
            ((TextView) holder.get(R.id.tvHelpCount)).setText(bean.getLinked_topic_count() + " 回答");
            ((TextView) holder.get(R.id.tvDate)).setText(txt + "·提出了问题");

            holder.get(R.id.tvToHelp).setOnClickListener(v -> {
                if (!isClick) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (backList != null) {
                    backList.toAnswer(bean.getId(), bean.getTitle());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else if (bean.getTopic_type() == 5) { //类型是回答
            ((TextView) holder.get(R.id.tvDate)).setText(txt + "·回答了问题");
        }
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    /**
     * Walks biz_content in order and shows one panel per recognised type. A later entry of the
     * same type overwrites the earlier one's views. An empty or null list returns before data is
     * reset.
     */
    private void handleListUI(BaseViewHolder holder, final int pos, TopicDetailModel bean, LinearLayout bizContent, List<BizBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        data = "";
        int size = list.size();
        for (int i = 0; i < size; i++) {
            BizBean _bean = list.get(i);
            int type = _bean.getType();

            if (type == EDynamicBizType.DYNAMIC.getKey()) { //动态内容
                data = _bean.getData();
            }
            // Tool entrance entries are skipped, but a DYNAMIC entry has already stored its text
            // above.
            if (type == EDynamicBizType.TOOL_ENTRANCE.getKey()) {
                continue;
            }

            if (type == EDynamicBizType.AUDIO_UTILS.getKey()) { //音频
                bizContent.findViewById(R.id.llAudio).setVisibility(View.VISIBLE);
                AudioGroupView audioGroupView = bizContent.findViewById(R.id.audioGroupView);
                audioGroupView.setPt3AllTabname(pt3AllTabname);
                audioGroupView.setId(bean.getId());
                audioGroupView.addAudioData(_bean.getSound_group());
            } else if (type == EDynamicBizType.ARTICLE.getKey()) { //文章
                BizTopicBean topic = _bean.getTopic();

                // An ARTICLE entry whose nested topic has the DYNAMIC type is a quoted post. It is
                // drawn in llDynamic, which comes from the holder rather than bizContent.
                if (topic.getTopic_type() == EDynamicBizType.DYNAMIC.getKey()) { //动态
                    View llDynamic = holder.get(R.id.llDynamic);
                    ExpandTxt tv = llDynamic.findViewById(R.id.tvDynamic);
                    tv.setMOnClickListener(new ExpandTxt.MOnClickListener() {
                        @Override
                        public void toDynamicDetailAct(View v) {
                            super.toDynamicDetailAct(v);
                            if (!isClick) {
                                return;
                            }
                            tv.toDynamicDetailAct();
                        }
                    });
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    LinearLayout llPicDynamic = llDynamic.findViewById(R.id.llPicDynamic);
                    AppCompatImageView iv = llDynamic.findViewById(R.id.ivNullDynamic);
                    LinearLayout llNull = llDynamic.findViewById(R.id.llNullDynamic);
                    TextView tvNull = llDynamic.findViewById(R.id.tvNullDynamic);
                    // The text, placeholder and picture parts start hidden and are shown again
                    // below only when their data is present.
                    tv.setVisibility(View.GONE);

                    llNull.setVisibility(View.GONE);
                    llPicDynamic.setVisibility(View.GONE);
                    llDynamic.setVisibility(View.VISIBLE);
                    // An id of "0" marks removed content. A placeholder with the topic's desc is
                    // shown, the tap listener is removed, and the placeholder only reports click
                    // tracking.
                    if (TextUtils.equals(topic.getId(), "0")) { //内容被删除
                        llNull.setVisibility(View.VISIBLE);
                        tvNull.setText(topic.getDesc());
                        llDynamic.setOnClickListener(null);
                        ImageLoader.load(act, R.mipmap.def_pic_long, iv);
                        llNull.setOnClickListener(v -> {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    } else {
                        llDynamic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!isClick) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    return;
                                }
                                String id = topic.getId();
                                setClkComOriginal(bean.getId(), id);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        String name = "";
                        String userId = "";
                        UserBean userBean = topic.getUser();
                        if (userBean != null) {
                            name = userBean.getNickname();
                            userId = userBean.getId() + "";
                        }
                        if (!TextUtils.isEmpty(topic.getDesc())) { //有内容才显示文章
                            tv.setVisibility(View.VISIBLE);
                        }
                        tv.setOriginal(true);
                        // Measuring width is the screen width minus dp_76. The desc is cleaned by
                        // CUtils.filterStrEnter, limited to five lines, and can open the original
                        // post, the author or the full text.
                        tv.setmWidthSize(ScreenUtils.getScreenWidth() - act.getResources().getDimensionPixelOffset(R.dimen.dp_76));
                        tv.toggleEllipsize(5, CUtils.filterStrEnter(topic.getDesc()), "全文", R.color.cff08193c, new ExpandTxt.Click() {
                            @Override
                            public void toDynamicAct(String id) {
                                super.toDynamicAct(id);
                                if (!isClick) {
                                    return;
                                }
                                setClkComOriginal(bean.getId(), topic.getId());
                            }

                            @Override
                            public void toUserAct() {
                                super.toUserAct();
                                if (!isClick) {
                                    return;
                                }
                                onAtClick(bean);
                            }

                            //打开全文
                            @Override
                            public void onOpen() {
                                super.onOpen();
                                if (!isClick) {
                                    return;
                                }
                                setClkComOriginal(bean.getId(), topic.getId());
                            }
                        }, topic.getId(), name, userId, topic.getTitle(), act.getResources().getDimensionPixelOffset(R.dimen.dp_16), pos);

                        // The quoted post's pictures go through picSettingDynamic. Tapping a
                        // picture calls setClkComOriginal with the picture URL as the object id.
                        llPicDynamic.setTag(topic.getId());
                        llPicDynamic.removeAllViews();
                        List<String> listImg = topic.getImages();
                        if (!CollectionUtil.isEmpty(listImg)) {
                            llPicDynamic.setVisibility(View.VISIBLE);
                            for (int i2 = 0, s = listImg.size(); i2 < s; i2++) {
                                picSettingDynamic.setPic((LinearLayout) holder.get(R.id.llPicDynamic), listImg.size(), i2, listImg);
                                picSettingDynamic.setBackList(new PicSettingDynamicUtil.BackList() {
                                    @Override
                                    public void setClick(String url) {
                                        super.setClick(url);
                                        if (!isClick) {
                                            return;
                                        }
                                        setClkComOriginal(bean.getId(), url);
                                    }
                                });
                            }
                        }
                    }
                } else {
                    // Any other article entry shows a card with image, title and "<reads>阅读 ·
                    // <replies>评论" and opens the article detail.
                    View llArticle = bizContent.findViewById(R.id.llArticle);
                    llArticle.setVisibility(View.VISIBLE);
                    ImageLoader.load(act, topic.getImage(), (ImageView) llArticle.findViewById(R.id.ivArticle), 1);
                    ((TextView) llArticle.findViewById(R.id.tvArticle)).setText(topic.getTitle());
                    ((TextView) llArticle.findViewById(R.id.tvSubArticle)).setText(String.format("%s阅读 · %s评论", topic.getRead_count(), topic.getReply_count()));
                    llArticle.setOnClickListener(v -> {
                        if (!isClick) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        ToActUtils.toAct(act, ArticleDetailAct.class, topic.getId());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            } else if (type == EDynamicBizType.EXAM.getKey()) { //测试小工具

                View llTest = bizContent.findViewById(R.id.llTest);
                llTest.setVisibility(View.VISIBLE);
                BizExamBean examBean = _bean.getExam();

                ImageLoader.load(act, R.mipmap.tool_easy_exam2, (ImageView) llTest.findViewById(R.id.ivTest));
                ((TextView) llTest.findViewById(R.id.tvTestName)).setText(examBean.getTitle());
                llTest.setOnClickListener(v -> {
                    if (!isClick) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    ActivityBridge.toExamDetailActivity(act, examBean.getId());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else if (type == EDynamicBizType.EXERCISE.getKey()) { //练习
                View llPlan = bizContent.findViewById(R.id.llPlan);
                llPlan.setVisibility(View.VISIBLE);
                BizDPBean dp = _bean.getDp();

                ImageLoader.load(act, R.mipmap.tool_plan2, (ImageView) llPlan.findViewById(R.id.ivPlan));
                ((TextView) llPlan.findViewById(R.id.tvPlanName)).setText(dp.getTitle());
                // Plans of the MINI type are labelled "CBT训练"; every other plan type is labelled
                // "共练营".
                if (dp.getType() == EPlanType.MINI.getKey()) { //小练习
                    ((TextView) llPlan.findViewById(R.id.tvPlanTypeName)).setText("CBT训练");
                } else {
                    ((TextView) llPlan.findViewById(R.id.tvPlanTypeName)).setText("共练营");
                }
                llPlan.setOnClickListener(v -> {
                    if (!isClick) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Link-click analytics with type "1" are sent only on the recommend (0) and
                    // following (31) screens.
                    if (TYPE == 0) {//推荐
                        UMUtils.onEvent(act, UMParams.clk_com_recommend_cell_link, UMUtils.getMap("content_id", dp.getId() + ""
                                , "type", "1"));
                    }
                    if (TYPE == 31) {//关注
                        UMUtils.onEvent(act, UMParams.clk_com_following_cell_link, UMUtils.getMap("content_id", dp.getId() + ""
                                , "type", "1"));
                    }

                    Intent intent = new Intent(act, PlanDetailAct.class);
                    intent.putExtra("id", dp.getId());
                    intent.putExtra("title", dp.getTitle());
                    ToActUtils.toAct(act, intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else if (type == EDynamicBizType.MEDITATION.getKey() || type == EDynamicBizType.MEDITATION_COURSE.getKey()) { //冥想
                View llMeditation = bizContent.findViewById(R.id.llMeditation);
                BizMeditationLessonBean meditationBean;
                // The course is preferred over the lesson. If neither exists, the entry is skipped
                // and the meditation panel stays hidden.
                meditationBean = _bean.getMeditation_course();
                if (meditationBean == null) {
                    meditationBean = _bean.getMeditation_lesson();
                }
                if (meditationBean == null) {
                    continue;
                }
                llMeditation.setVisibility(View.VISIBLE);
                ImageLoader.load(act, R.mipmap.tool_meditation2, (ImageView) llMeditation.findViewById(R.id.ivMed));
                ((TextView) llMeditation.findViewById(R.id.tvMedName)).setText(meditationBean.getTitle());
                // Course entries open the course detail by their own id. Lesson entries need a
                // nested course, or no listener is set. A single-mode course plays the lesson
                // audio directly; otherwise the course detail opens.
                if(type == EDynamicBizType.MEDITATION_COURSE.getKey()){
                    BizMeditationLessonBean b = meditationBean;
                    llMeditation.setOnClickListener(v -> {
                        if (!isClick) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        if (TYPE == 0) {//推荐
                            UMUtils.onEvent(act, UMParams.clk_com_recommend_cell_link, UMUtils.getMap("content_id", b.getId()
                                    , "type", "2"));
                        }
                        if (TYPE == 31) {//关注
                            UMUtils.onEvent(act, UMParams.clk_com_following_cell_link, UMUtils.getMap("content_id", b.getId()
                                    , "type", "2"));
                        }
                        ToActUtils.toAct(act, MeditationDetailAct.class, b.getId());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }else {
                    BizCourseBean courseBean = meditationBean.getCourse();
                    if (courseBean != null) {
                        BizMeditationLessonBean b = meditationBean;
                        llMeditation.setOnClickListener(v -> {
                            if (!isClick) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            if (type == EDynamicBizType.MEDITATION.getKey()) { //课时
                                BizCourseBean courseBean1 = b.getCourse();
                                if (courseBean1.getMode() == EAudioMode.SINGLE.getKey()) { //单集
                                    JumpTargetUtil.INSTANCE.toPlayAudioAct(act, courseBean.getId() + "", b.getId() + "", b.getBg_image());
                                } else {
                                    ToActUtils.toAct(act, MeditationDetailAct.class, courseBean1.getId() + "");
                                }
                            } else {
                                JumpTargetUtil.INSTANCE.toPlayAudioAct(act, courseBean.getId() + "", b.getId() + "", b.getBg_image());
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });

                    }
                }
            } else if (type == EDynamicBizType.VOTE.getKey()) { //投票
                // The vote container is emptied and gets a new VoteView on each bind. The vote is
                // given the DYNAMIC text gathered so far in data.
                LinearLayout llVote = bizContent.findViewById(R.id.llVote);
                llVote.removeAllViews();
                llVote.setVisibility(View.VISIBLE);
                VoteBean bean1 = _bean.getVote_option();
                VoteView voteView = new VoteView(act);
                voteView.setSelBack(new VoteView.SelBack() {
                    @Override
                    public void okBack(VoteBody voteBody, int pos) {
                        // The vote callback only logs a vote record event with the vote id and the
                        // tab name.
                        UMUtils.event(new RecordUtils.V3ClkComVote(bean1.getId()+"",pt3AllTabname));
                    }
                });
                llVote.addView(voteView);
                if (bean1 != null) {
                    bean1.setData(data);
                    List<VoteBean> listVote = new ArrayList<>();
                    listVote.add(bean1);
                    voteView.setClick(isClick);
                    voteView.init(listVote, pos);
                    voteView.setUM(TYPE);
                }
            }
        }
    }

    /**
     * Resolves the row from the tag and returns if the list is empty or the index is out of range.
     * toActDetail is notified first. Questions and answers (types 4 and 5) go to backList.toAct
     * instead of the detail screen.
     */
    private void toDynamicDetailAct(View v, List<TopicDetailModel> mList, BackList backList) {
        int index = Integer.valueOf(v.getTag() + "");
        if (CollectionUtil.isEmpty(mList) || index >= mList.size()) {
            return;
        }
        TopicDetailModel bean1 = mList.get(index);
        if (backList != null) {
            backList.toActDetail(bean1);
        }
        //打开详情
        UMUtils.event(new RecordUtils.V3ClkComCellContent(bean1.getId(),pt3AllTabname));
        if (bean1.getTopic_type() == 4 || bean1.getTopic_type() == 5) {
            if (backList != null) {
                backList.toAct(bean1);
            }
            return;
        }
        if (TYPE == 0) {//推荐
            UMUtils.onEvent(act, UMParams.clk_com_recommend_cell, UMUtils.getMap("type", "1", "content_id", bean1.getId()));
        }
        if (TYPE == 31) {//关注
            UMUtils.onEvent(act, UMParams.clk_com_following_cell, UMUtils.getMap("type", "1", "content_id", bean1.getId()));
        }
        if (TYPE == 1) { //话题页
            UMUtils.onEvent(act, UMParams.clk_com_topicpage_cell, UMUtils.getMap("type", "1", "content_id", bean1.getId()));
        }
        // The label index wraps around the palette size. For example, index 7 with labelSize 5
        // passes 2.
        ToActUtils.toDynamicDetailAct(act, bean1.getId(), index % labelSize, false);
    }


    private PopShare popShare;

    /**
     * Disables the tapped view until the response arrives. toPraise re-enables it on success or
     * error, which blocks repeated taps during the request.
     */
    private void praise(View v, TopicDetailModel bean, int pos, BackList backList) {
        if (!LoginHelper.isLogin(act)) {
            return;
        }
        v.setEnabled(false);
        boolean isPraise = bean.isPraise();
        toPraise(v, bean.getId(), isPraise, pos, backList, bean);
    }

    //个人主页
    private void setHeader(BaseViewHolder holder, final int pos, final List<TopicDetailModel> mList, final BackList backList) {
        holder.setTag(R.id.ivHeader, pos);

        LinearLayout llHeader = holder.get(R.id.llHeaderSub);
        llHeader.setTag(pos);
        if (llHeader != null) {
            llHeader.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    if (!isClick) {
                        return;
                    }
                    clickUserClick(v, mList, backList);
                }
            });
        }
        holder.get(R.id.ivHeader).setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (!isClick) {
                    return;
                }
                clickUserClick(v, mList, backList);
            }
        });
    }

    /**
     * Opens the author's page and sends analytics and the clickUserClick hook. The bean's user
     * must be non-null, because its id is read without a check.
     */
    private void clickUserClick(View v, List<TopicDetailModel> mList, final BackList backList) {
        int index = Integer.valueOf(v.getTag() + "");
        TopicDetailModel bean = mList.get(index);
        ToActUtils.toUserAct(act, bean);
        UserBean userBean = bean.getUser();
        UMUtils.event(new RecordUtils.V3ClkComCellUser(userBean.getId()+"",bean.getId(),pt3AllTabname));
        if (TYPE == 0) { //推荐
            UMUtils.onEvent(act, UMParams.clk_com_recommend_cell_headportrait, UMUtils.getMap("userid", bean.getUser().getId() + "", "content_id", bean.getId()));
        }
        if (TYPE == 31) { //关注
            UMUtils.onEvent(act, UMParams.clk_com_following_cell_headportrait, UMUtils.getMap("userid", bean.getUser().getId() + "", "content_id", bean.getId()));
        }
        if (backList != null) {
            backList.clickUserClick(bean.getId(), bean.getUser().getId() + "");
        }

    }

    /**
     * Sends "unpraise" when already praised and "praise" otherwise. On success it re-enables the
     * view and reports the new state to backList, which must be non-null. On error it calls
     * setPraiseErrUI with the post id.
     */
    private void toPraise(View v, String id, final boolean isPraise, final int position, final BackList backList, final TopicDetailModel tModel) {
        v.setEnabled(false);
        model.topicPraise(id, (isPraise ? "unpraise" : "praise")).subscribe(new NetObserver<BaseBean>(listener) {
            @Override
            public void onComplete(BaseBean bean) {
                super.onComplete(bean);
                v.setEnabled(true);
                backList.setPraiseUI(!isPraise, position);
                // Like events by topic type: 0 logs type "1", 3 logs "4", 4 logs "2" and 5 logs
                // "3". Screen 32 is logged only for type 0, and other topic types log nothing.
                switch (tModel.getTopic_type()) {
                    case 0:
                        if (TYPE == 0) { //推荐
                            UMUtils.onEvent(act, UMParams.clk_com_recommend_cell_like, UMUtils.getMap("type", "1", "content_id", id));
                        }
                        if (TYPE == 31) {//关注
                            UMUtils.onEvent(act, UMParams.clk_com_following_cell_like, UMUtils.getMap("type", "1", "content_id", id));
                        }
                        if (TYPE == 1) { //话题页
                            UMUtils.onEvent(act, UMParams.clk_com_topicpage_cell_like, UMUtils.getMap("type", "1", "content_id", id));
                        }
                        if (TYPE == 32) { //我的提问
                            UMUtils.onEvent(act, UMParams.clk_com_homepage_qa_cell_like, UMUtils.getMap("content_id", id));
                        }

                        break;
                    case 3:
                        if (TYPE == 0) {//推荐
                            UMUtils.onEvent(act, UMParams.clk_com_recommend_cell_like, UMUtils.getMap("type", "4", "content_id", id));
                        }
                        if (TYPE == 31) {//关注
                            UMUtils.onEvent(act, UMParams.clk_com_following_cell_like, UMUtils.getMap("type", "4", "content_id", id));
                        }
                        if (TYPE == 1) { //话题页
                            UMUtils.onEvent(act, UMParams.clk_com_topicpage_cell_like, UMUtils.getMap("type", "4", "content_id", id));
                        }
                        break;
                    case 4:
                        if (TYPE == 0) {
                            UMUtils.onEvent(act, UMParams.clk_com_recommend_cell_like, UMUtils.getMap("type", "2", "content_id", id));
                        }
                        if (TYPE == 31) {
                            UMUtils.onEvent(act, UMParams.clk_com_following_cell_like, UMUtils.getMap("type", "2", "content_id", id));
                        }
                        if (TYPE == 1) { //话题页
                            UMUtils.onEvent(act, UMParams.clk_com_topicpage_cell_like, UMUtils.getMap("type", "2", "content_id", id));
                        }
                        break;
                    case 5:
                        if (TYPE == 0) {
                            UMUtils.onEvent(act, UMParams.clk_com_recommend_cell_like, UMUtils.getMap("type", "3", "content_id", id));
                        }
                        if (TYPE == 31) {
                            UMUtils.onEvent(act, UMParams.clk_com_following_cell_like, UMUtils.getMap("type", "3", "content_id", id));
                        }
                        if (TYPE == 1) { //话题页
                            UMUtils.onEvent(act, UMParams.clk_com_topicpage_cell_like, UMUtils.getMap("type", "3", "content_id", id));
                        }
                        break;
                }
            }

            // Overridden with an empty body, so NetObserver's own onSubscribe is not run for this
            // request.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                backList.setPraiseErrUI(id);
                v.setEnabled(true);
            }
        });
    }

    /**
     * Variant used by the reaction popup. It sends the selected praise type with the request and
     * reports to ListUI.BackList.
     */
    private void toPopPraise(View v, String id, final boolean isPraise, int praiseType, final int position, ListUI.BackList backList) {
        v.setEnabled(false);
        model.topicPraise(id, (isPraise ? "unpraise" : "praise"), praiseType).subscribe(new NetObserver<BaseBean>(listener) {
            @Override
            public void onComplete(BaseBean result) {
                super.onComplete(result);
                v.setEnabled(true);
                backList.setPraiseUI(!isPraise, position);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                backList.setPraiseErrUI(id);
                v.setEnabled(true);
            }
        });
    }


    //回复列表
    public void setReplyListUI(final int pos, final String tabName, BaseViewHolder holder,
                               final TopicDetailModel bean, final int position, final BackList backList) {
        UserBean gUserBean = bean.getUser();
        TopicDetailModel.ReplysBean replysBean = bean.getReplys();
        holder.setHeader(gUserBean.getAvatar(), gUserBean.getVip(), gUserBean.getPicture_frame());

        holder.setEllipseTextView(R.id.tvName, gUserBean.getNickname());
        holder.setVisible(R.id.llRR, View.VISIBLE);
        List<TopicDetailModel.ReplysBean.ItemsBean> listRR = new ArrayList<>();
        if (replysBean != null) {
            listRR = replysBean.getItems();
        }
        String image = bean.getImage();
        if (!TextUtils.isEmpty(image)) {
            holder.setVisible(R.id.llPic, View.VISIBLE);
            ImageLoader.loadList(act, image, (ImageView) holder.get(R.id.ivPic), 8);
            // The tag packs the URL and the comment fields after "#". The click handler keeps only
            // the text before the first "#" as the picture URL.
            holder.get(R.id.ivPic).setTag(image + String.format("#[%s]_[%s]_[%s]_[%s]_[%s]", position, bean.getId(), bean.getUser().getNickname(), bean.getUser_id(), bean.getDesc()));
            holder.get(R.id.ivPic).setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    String s = v.getTag() + "";
                    String url = s.split("#")[0];
                    ToActUtils.toPicView(act, 0, url);
                }
            });
            holder.get(R.id.ivPic).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    CommentPicPop dialog = new CommentPicPop(act, listener);
                    // The picture menu is told whether the comment author matches the current user
                    // by comparing ids as strings.
                    dialog.show(holder.get(R.id.llPicAnchor), bean.getId() + "", TextUtils.equals(gUserBean.getUser_id(), CUtils.getUser().getId() + ""), position);
                    return false;
                }
            });
        } else {
            holder.setVisible(R.id.llPic, View.GONE);
            holder.get(R.id.ivPic).setOnClickListener(null);
        }


        int replyCount = 0;
        if (replysBean != null) {
            replyCount = replysBean.getCount();
        }
        // If replies are counted but no items are loaded, the whole reply block is hidden.
        if (replyCount != 0) { //有回复
            holder.setVisible(R.id.llRR1, View.GONE);
            holder.setVisible(R.id.llRR2, View.GONE);
            int rLen = listRR.size();
            if (rLen == 0) {
                holder.setVisible(R.id.llRR, View.GONE);
            }
            for (int i = 0; i < rLen; i++) {
                TopicDetailModel.ReplysBean.ItemsBean ib = listRR.get(i);
                UserBean userBean = ib.getUser();
                UserBean atUser = ib.getAt_user();
                String image1 = ib.getImage();
                String desc = ib.getDesc();
                if (userBean != null) {
                    userLen = userBean.getNickname().length();
                } else {
                    userLen = 0;
                }
                if (atUser != null) {
                    atUserLen = atUser.getNickname().length();
                } else {
                    atUserLen = 0;
                }

                // Replies to someone are shown as "回复 <name>: <desc>". atUserLen holds that name's
                // length for the text view.
                if (atUser != null) {
                    desc = String.format("回复 %s: %s", atUser.getNickname(), desc);
                }
                // Item 0 fills slot 1 and item 1 fills slot 2. The loop breaks after index 1, so
                // at most two replies are shown.
                if (i == 0) {
                    viewId = R.id.tvRR1;
                    ((TextViewEndImageStr) holder.get(viewId)).setWidthSizeOffset(act.getResources().getDimensionPixelOffset(R.dimen.dp_170));
                    holder.setVisible(R.id.llRR1, View.VISIBLE);
                    holder.get(R.id.llRR1).setTag(ib);
                    holder.get(R.id.llRR1).setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            int[] location = new int[2];
                            v.getLocationOnScreen(location);
                            TopicDetailModel.ReplysBean.ItemsBean ib = (TopicDetailModel.ReplysBean.ItemsBean) v.getTag();
                            UserBean userBean = ib.getUser();
                            UserBean atUser = ib.getAt_user();
                            EventBus.getDefault().post(new Event.DetailCommentEvent(bean, atUser != null ? atUser.getId() + "" : null, userBean.getNickname(), ib.getId() + "", location[1]));
                        }
                    });
                    ImageLoader.loadHeader(act, userBean.getAvatar(), (ImageView) holder.get(R.id.ivRR1));
                    holder.get(R.id.ivRR1).setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            JumpTargetUtil.INSTANCE.toUserDetailAct(act, userBean.getId() + "");
                        }
                    });

                    holder.setText(R.id.tvRRName1, userBean.getNickname());
                    // A 10-digit timestamp is taken as seconds and multiplied by 1000, for example
                    // 1700000000. Others are used as milliseconds, such as the
                    // System.currentTimeMillis() values set by addListReply and getTopicReply.
                    if ((ib.getCreate_time() + "").length() == 10) {
                        holder.setText(R.id.tvRRTime1, KYTimeUtils.getTimeNew(ib.getCreate_time() * 1000L));
                    } else {
                        holder.setText(R.id.tvRRTime1, KYTimeUtils.getTimeNew(ib.getCreate_time()));
                    }
                } else if (i == 1) {
                    viewId = R.id.tvRR2;
                    ((TextViewEndImageStr) holder.get(viewId)).setWidthSizeOffset(act.getResources().getDimensionPixelOffset(R.dimen.dp_170));
                    holder.setVisible(R.id.llRR2, View.VISIBLE);
                    holder.get(R.id.llRR2).setTag(ib);
                    holder.get(R.id.llRR2).setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            int[] location = new int[2];
                            v.getLocationOnScreen(location);
                            TopicDetailModel.ReplysBean.ItemsBean ib = (TopicDetailModel.ReplysBean.ItemsBean) v.getTag();
                            UserBean userBean = ib.getUser();
                            UserBean atUser = ib.getAt_user();
                            EventBus.getDefault().post(new Event.DetailCommentEvent(bean, atUser != null ? atUser.getId() + "" : null, userBean.getNickname(), ib.getId() + "", location[1]));
                        }
                    });

                    ImageLoader.loadHeader(act, userBean.getAvatar(), (ImageView) holder.get(R.id.ivRR2));
                    holder.get(R.id.ivRR2).setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            JumpTargetUtil.INSTANCE.toUserDetailAct(act, userBean.getId() + "");
                        }
                    });

                    holder.setText(R.id.tvRRName2, userBean.getNickname());
                    if ((ib.getCreate_time() + "").length() == 10) {
                        holder.setText(R.id.tvRRTime2, KYTimeUtils.getTimeNew(ib.getCreate_time() * 1000L));
                    } else {
                        holder.setText(R.id.tvRRTime2, KYTimeUtils.getTimeNew(ib.getCreate_time()));
                    }
                }
                String userId = "";
                String uId = "";
                if (userBean != null) {
                    uId = userBean.getId() + "";
                }
                if (atUser != null) {
                    userId = atUser.getId() + "";
                }
                ((TextViewEndImageStr) holder.get(viewId)).setTag(position + "");
                // With an image the picture is attached; without one it is cleared, so the reused
                // text view does not show the previous reply's picture.
                if (!TextUtils.isEmpty(image1)) {
                    ((TextViewEndImageStr) holder.get(viewId)).setImage(image1);
                    ((TextViewEndImageStr) holder.get(viewId)).setText(act, desc, atUserLen, uId, userId);
                    ((TextViewEndImageStr) holder.get(viewId)).setBack(new TextViewEndImageStr.Back() {
                        @Override
                        public void clickContent(View v) {
                            int[] location = new int[2];
                            v.getLocationOnScreen(location);
                            EventBus.getDefault().post(new Event.DetailCommentEvent(bean, null, userBean.getNickname(), ib.getId() + "", location[1]));
                        }

                        @Override
                        public void checkPic(String url) {
                            ToActUtils.toPicView(act, 0, url);
                        }

                        @Override
                        public void longClickContent(View v, String pos, String content) {
                        }
                    });
                } else {
                    ((TextViewEndImageStr) holder.get(viewId)).setImage(null);
                    ((TextViewEndImageStr) holder.get(viewId)).setText(act, desc, atUserLen, uId, userId);
                    ((TextViewEndImageStr) holder.get(viewId)).setBack(new TextViewEndImageStr.Back() {
                        @Override
                        public void clickContent(View v) {
                            int[] location = new int[2];
                            v.getLocationOnScreen(location);
                            EventBus.getDefault().post(new Event.DetailCommentEvent(bean, null, userBean.getNickname(), ib.getId() + "", location[1]));
                        }

                        @Override
                        public void checkPic(String url) {
                            ToActUtils.toPicView(act, 0, url);
                        }

                        @Override
                        public void longClickContent(View v, String pos, String content) {
                        }
                    });
                }
                if (i == 1) { //只显示两条
                    break;
                }
            }
        } else { //隐藏回复
            holder.setVisible(R.id.llRR, View.GONE);
        }
        final int finalReplyCount = replyCount;
        // The "more" link appears only above two replies, for example "全部 5 条回复" (all 5 replies)
        // for a count of 5.
        if (replyCount > 2) {
            holder.setVisible(R.id.llRRMore, View.VISIBLE);
            holder.setText(R.id.tvRRMore, String.format("全部 %s 条回复", replyCount));
        } else {
            holder.setVisible(R.id.llRRMore, View.GONE);
        }
        //点赞
        ((TextView) holder.get(R.id.tvPraise)).setText(cUtils.getTxt(bean.getPraise_count(), ""));
        // Praise state comes from is_praise == 1, with reaction type fixed at 1.
        cUtils.setPraiseUI(bean.getIs_praise() == 1, (AppCompatImageView) holder.get(R.id.ivPraise), (TextView) holder.get(R.id.tvPraise) ,(LottieAnimationView) holder.get(R.id.ivPraiseLot),1,bean);

        holder.get(R.id.llPraise).setEnabled(true);
        // The tag is "position_id_isPraise", for example "2_81_1". The handler splits it on "_",
        // disables the view and passes the parts to toReplyPraise, which must re-enable it.
        holder.get(R.id.llPraise).setTag(position + "_" + bean.getId() + "_" + bean.getIs_praise());
        holder.get(R.id.llPraise).setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (!LoginHelper.isLogin(act)) {
                    return;
                }
                String[] s = (v.getTag() + "").split("_");
                v.setEnabled(false);
                backList.toReplyPraise(v, s[0], s[1], s[2]);
            }
        });
        holder.get(R.id.llHeader).setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                JumpTargetUtil.INSTANCE.toUserDetailAct(act, gUserBean.getId() + "");
            }
        });
        holder.get(R.id.llRR).setTag(position + "");
        holder.get(R.id.llRR).setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                UMUtils.event(new RecordUtils.V3ClkMooddetailAll());
                // Opens the comment detail with the comment id, the tab name and the reply count
                // captured at bind time.
                toCommentDetailAct(v, bean.getId(), tabName, finalReplyCount);
            }
        });
        setTime(holder, bean.getCreate_time());

        holder.get(R.id.llReply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                EventBus.getDefault().post(new Event.DetailCommentEvent(bean, null, bean.getUser().getNickname(), bean.getId() + "", location[1]));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ExpandTxt kyRichTextView = holder.get(R.id.tvReply);
        // Tapping the text starts a reply only when backList is non-null.
        kyRichTextView.setMOnClickListener(new ExpandTxt.MOnClickListener() {
            @Override
            public void toComment(View v) {
                super.toComment(v);
                if (backList != null) {
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    EventBus.getDefault().post(new Event.DetailCommentEvent(bean, null, bean.getUser().getNickname(), bean.getId() + "", location[1]));
                }
            }
        });

        kyRichTextView.setMOnLongClickListener(new ExpandTxt.MOnLongClickListener() {
            @Override
            public void showDialog() {
                super.showDialog();
                kyRichTextView.showDialog(holder.get(R.id.vTxtAnchor), act, bean.getUser_id(), listener);
            }
        });

        //全文
        String desc = bean.getDesc();
        // Comment text is always bound collapsed, with five lines in the screen width minus
        // dp_118.
        kyRichTextView.toggleEllipsize(CUtils.getScreenWidth(act) - act.getResources().getDimensionPixelOffset(R.dimen.dp_118), 5, desc, "展开", R.color.cff08193c, false, new ExpandTxt.Click() {
            @Override
            public void toUserAct() {
                super.toUserAct();
                onAtClick(bean);
            }

            //打开全文
            @Override
            public void onOpen() {
                super.onOpen();
                kyRichTextView.open();
            }

            //关闭全文
            @Override
            public void onClose() {
                super.onClose();
                kyRichTextView.close();
            }
        }, bean.getId(), position);

        if (TextUtils.isEmpty(desc)) { //无内容
            kyRichTextView.setVisibility(View.GONE);
        } else { //有内容
            kyRichTextView.setVisibility(View.VISIBLE);
        }
        //复制内容

        holder.get(R.id.llPic).setTag(String.format("[%s]_[%s]_[%s]_[%s]_[%s]", position, bean.getId(), bean.getUser().getNickname(), bean.getUser_id(), bean.getDesc()));
        holder.get(R.id.llPic).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!LoginHelper.isLogin(act)) {
                    return false;
                }
                String[] s = (v.getTag() + "").split("_");
                if (backList != null) {
                    backList.listMore(s, holder.get(R.id.llPicAnchor), bean.getDesc(), holder.get(R.id.tvReply));
                }
                return false;
            }
        });
    }

    /**
     * The reply-count title, comment id, tab name (passed as "id"), position and type 1 go to
     * CommentDetailAct2, which opens with an alpha fade transition.
     */
    private void toCommentDetailAct(View v, String replyId, String tabName, int replyCount) {
        int index = Integer.valueOf(v.getTag() + "");
        Intent intent = new Intent(act, CommentDetailAct2.class);
        intent.putExtra("title", replyCount + " 条回复");
        intent.putExtra("replyId", replyId);
        intent.putExtra("id", tabName);
        intent.putExtra("pos", index);
        intent.putExtra("type", 1);
        act.startActivity(intent);
        act.overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }

    /**
     * Tags the view "pos_id_nickname" and, after login, passes the split parts to listReplyClick.
     */
    private void setComment(View v, int pos, TopicDetailModel bean, BackList backList) {
        v.setTag(pos + "_" + bean.getId() + "_" + bean.getUser().getNickname());
        v.setOnClickListener(v1 -> {
            if (!LoginHelper.isLogin(act)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            String[] s = (v.getTag() + "").split("_");
            backList.listReplyClick(s);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    //回复列表
    public TopicDetailModel addListReply(BaseRecyclerAdapter adapter, int pos, ReplyPublishBody body) {
        TopicDetailModel gBean = (TopicDetailModel) adapter.getList().get(pos);
        UserBean userBean = new UserBean();
        userBean.setNickname(CUtils.getNickname());
        userBean.setAvatar(CUtils.getAvatar());
        userBean.setId(Long.valueOf(CUtils.getUserId()));
        userBean.setVip(CUtils.getVip());
        userBean.setPicture_frame(CUtils.getAvatarFrame());
        //RR显示
        TopicDetailModel.ReplysBean rp = gBean.getReplys();
        TopicDetailModel.ReplysBean.ItemsBean rb = new TopicDetailModel.ReplysBean.ItemsBean();
        rb.setDesc(body.getDesc());
        rb.setUser(userBean);
        rb.setCreate_time(System.currentTimeMillis());
        if (!TextUtils.isEmpty(body.getImage())) {
            // Uploaded image paths are made absolute by prefixing PIC_API.
            rb.setImage(Params.PIC_API + body.getImage());
        }
        if (rp == null) {
            rp = new TopicDetailModel.ReplysBean();
            rp.setCount(1);
            gBean.setReplys(rp);
        } else {
            rp.setCount(rp.getCount() + 1);
        }
        List<TopicDetailModel.ReplysBean.ItemsBean> list = rp.getItems();
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(rb);
        rp.setItems(list);
        return gBean;
    }

    public TopicDetailModel addTopicReply(ReplyPublishBody body, TopicDetailModel atBody) {
        return addTopicReply_(body, atBody);
    }

    public TopicDetailModel addTopicReply(ReplyPublishBody body) {
        return addTopicReply_(body, null);
    }

    /**
     * Creates a top-level reply model for local display. The id comes from reply_id and is
     * replaced by commendId when that is present. The time is in seconds with the label "刚刚" (just
     * now), and setCreate(true) marks it as created on this device.
     */
    public TopicDetailModel addTopicReply_(ReplyPublishBody body, TopicDetailModel atBody) {
        TopicDetailModel dBean = new TopicDetailModel();
        TopicDetailModel.ReplysBean replysBean = new TopicDetailModel.ReplysBean();
        replysBean.setCount(0);
        if (!TextUtils.isEmpty(body.getImage())) {
            dBean.setImage(Params.PIC_API + body.getImage());
        }

        dBean.setDesc(body.getDesc());
        dBean.setId(body.getReply_id());
        dBean.setReply_id(body.getReply_id());
        // For example, reply_id "55" with commendId "901" gives id "901" while reply_id stays
        // "55".
        if (body.getCommendId() != null) { //获取真实id
            dBean.setId(body.getCommendId());
        }
        dBean.setUser_id(CUtils.getUserId());
        dBean.setAt_user_id(CUtils.getUserId());
        UserBean userBean = new UserBean();
        userBean.setNickname(CUtils.getNickname());
        userBean.setAvatar(CUtils.getAvatar());
        userBean.setId(Long.valueOf(CUtils.getUserId()));
        userBean.setVip(CUtils.getVip());
        userBean.setPicture_frame(CUtils.getAvatarFrame());
        dBean.setUser(userBean);
        dBean.setReplys(replysBean);
        dBean.setCreate_time_show("刚刚");
        dBean.setCreate_time(System.currentTimeMillis() / 1000);
        dBean.setCreate(true);
        //有回复 @
        if (atBody != null && atBody.getUser() != null) {
            UserBean atUser = new UserBean();
            atUser.setNickname(atBody.getUser().getNickname());
            dBean.setAt_user(atUser);
        }
        return dBean;
    }

    //话题下回复
    public TopicDetailModel.ReplysBean.ItemsBean getTopicReply(ReplyPublishBody body, TopicDetailModel atBody) {
        TopicDetailModel.ReplysBean.ItemsBean rItem = new TopicDetailModel.ReplysBean.ItemsBean();
        TopicDetailModel.ReplysBean replysBean = new TopicDetailModel.ReplysBean();
        replysBean.setCount(0);
        if (!TextUtils.isEmpty(body.getImage())) {
            rItem.setImage(Params.PIC_API + body.getImage());
        }

        rItem.setDesc(body.getDesc());
        rItem.setUser_id(CUtils.getUserId());
        rItem.setAt_user_id(CUtils.getUserId());
        UserBean userBean = new UserBean();
        userBean.setNickname(CUtils.getNickname());
        userBean.setAvatar(CUtils.getAvatar());
        userBean.setId(Long.valueOf(CUtils.getUserId()));
        userBean.setVip(CUtils.getVip());
        userBean.setPicture_frame(CUtils.getAvatarFrame());
        rItem.setUser(userBean);
        rItem.setCreate_time(System.currentTimeMillis());
        //有回复 @
        if (atBody != null && atBody.getUser() != null) {
            UserBean atUser = new UserBean();
            atUser.setNickname(atBody.getUser().getNickname());
            rItem.setAt_user(atUser);
        }
        return rItem;
    }

    /**
     * Clears the input, then restores the draft cached under CACHE_REPLY + key. A cached image is
     * loaded from the local reply folder as key plus the URL's file name, for example key "12" and
     * ".../a.jpg" give "12a.jpg", the name saveReply uses.
     */
    public void toReply(String key, AitEditText reply, LinearLayout llReply
            , AppCompatImageView ivPic) {
        reply.setText("");
        Context context = reply.getContext();
        String str = "";
        String picName = "";
        Gson gson = new Gson();
        SaveEditBean bean = gson.fromJson(SPreferencesUtils.getStringUserId(Params.CACHE_REPLY + key), SaveEditBean.class);
        ImageLoader.load(ivPic.getContext(), R.drawable.svg_image_9d9d9d, ivPic);
        if (bean != null) {
            str = bean.getStr();
            String url = bean.getUrl();
            if (!TextUtils.isEmpty(url)) {
                picName = key + url.substring(bean.getUrl().lastIndexOf("/") + 1);
                ImageLoader.loadList(context, CUtils.getDiskCachePath(context) + Params.PATH_KY_PIC_REPLY + "/" + picName, ivPic);
            }
        }

        setSpannableStringEdit(llReply, act, reply, str, "#0175AC");
    }

    /**
     * Rebuilds mention chips in the input from stored text. First, "@[id,name]" tokens become
     * AtBean entries and are replaced by the plain name. Then AitpeopleUtil adds other mentions.
     * Finally, the text between mentions is appended and each mention is inserted as a chip.
     */
    public static void setSpannableStringEdit(LinearLayout llReply,
                                              Activity activity, AitEditText etContent, String text, String pressColor) {
        //1.匹配@[数字,...]生成AtBean列表
        List<AtBean> atList = new ArrayList<>();
        Pattern pattern = Pattern.compile("@\\[\\d+,[^\\]]+\\]");   //@[数字,..]
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            String match = matcher.group();
            // For "@[12,Amy]", substring(2, length - 1) gives "12,Amy", so the id is "12" and the
            // name is "Amy", and the token is replaced by "Amy" in the text.
            String idAndName = match.substring(2, match.length() - 1);
            String[] parts = idAndName.split(",");

            String key = parts[0]; //id
            String userName = parts[1]; //名字
            atList.add(new AtBean(key, userName, 0, 0));

            text = text.replace(match, userName);
        }
        //2.匹配其他可能@人的方式补充AtBean列表
        AitpeopleUtil.getAtBeanList(text, atList);
        //3.以AtBean列表，替换text字符串生成@富文本
        int start = 0;                       //当前截取text的左指针
        int addLen = 0;                      //已插入的@数量
        for (AtBean atBean : atList) {
            com.kotlin.ui.widget.ait.model.UserBean userBean = new com.kotlin.ui.widget.ait.model.UserBean(atBean.getId(), atBean.getName(), null);
            if (start < atBean.getStartPos()) {
                etContent.append(text.substring(start, atBean.getStartPos()));
            }
            // The first chip uses offset 0. A later chip is placed at its start position plus
            // twice the number of chips already inserted, for example start 10 after one chip
            // gives 12.
            CUtils.insertText(etContent, userBean, null, addLen == 0 ? 0 : (atBean.getStartPos() + (addLen * 2)));
            start = atBean.getEndPos();
            addLen++;
        }
        //4.拼接text末尾剩余部分
        if (CollectionUtil.isEmpty(atList)) {
            etContent.setText(text);
        } else {
            if (start != text.length()) {
                etContent.append(text.substring(start));
            }
        }
        llReply.setVisibility(View.VISIBLE);
        // After 300 ms the keyboard is shown and the cursor moves to the end of the restored text.
        etContent.postDelayed(() -> {
            KeyboardUtils.showSoftInput(etContent);
            etContent.setSelection(etContent.getText().length());
        }, 300);
    }

    //回复帖子
    public void toReply(EditText reply, LinearLayout llReply, String str, String url
            , AppCompatImageView ivPic, List<String> atUid) {
        llReply.setVisibility(View.VISIBLE);
        reply.postDelayed(() -> {
            KeyboardUtils.showSoftInput(reply);
        }, 300);
    }

    /**
     * Saves the draft for key as JSON, merged over any cached draft. A new first image or name
     * replaces the cached one. Text from an AitEditText is saved in upload format with replyName
     * removed.
     */
    public void saveReply(EditText reply, List<String> listImg, String url, String key) {
        Gson gson = new Gson();
        SaveEditBean bean = new SaveEditBean();
        String cacheStr = SPreferencesUtils.getStringUserId(Params.CACHE_REPLY + key);
        if (!TextUtils.isEmpty(cacheStr)) {
            SaveEditBean beanCache = gson.fromJson(cacheStr, SaveEditBean.class);
            if (beanCache != null) {
                bean.setName(beanCache.getName());
                bean.setStr(beanCache.getStr());
                bean.setUrl(beanCache.getUrl());
            }
        }
        String text = "";
        if (reply instanceof AitEditText) {
            text = CUtils.getUploadFormatText((AitEditText)reply);
        }else {
            text = reply.getText().toString();
        }

        bean.setStr(text.replace(replyName, ""));

        if (!CollectionUtil.isEmpty(listImg)) {
            bean.setUrl(listImg.get(0));
        }
        if (!TextUtils.isEmpty(url)) {
            bean.setName(url);
        }
        cacheStr = gson.toJson(bean);
        SPreferencesUtils.putUserString(Params.CACHE_REPLY + key, cacheStr);

        // CACHE_REPLY_ID is a comma list with a trailing comma, such as "a,b,c,". Its first entry
        // is the oldest key.
        String idStr = SPreferencesUtils.getStringUserId(Params.CACHE_REPLY_ID);
        String[] idStrs = idStr.split(",");
        String str = bean.getUrl();
        if (!TextUtils.isEmpty(str)) {
            // The image is copied into the reply folder as key plus file name, the name toReply
            // reads back.
            String picName = key + str.substring(str.lastIndexOf("/") + 1);
            CUtils.saveFile(reply.getContext(), str, picName, CUtils.getDiskCachePath(reply.getContext()) + Params.PATH_KY_PIC_REPLY);
        }
        //删除缓存
        if (idStrs.length >= 10) {
            idStr = idStr.substring(idStr.indexOf(",") + 1);
            CUtils.delCache(reply.getContext(), idStrs[0]);
        }
        //清除相同id
        idStr = "," + idStr;
        while (idStr.contains("," + key + ",")) {
            idStr = idStr.replace("," + key + ",", ",");
        }
        idStr = idStr.substring(1) + key + ",";

        SPreferencesUtils.putUserString(Params.CACHE_REPLY_ID, idStr);
    }

    /**
     * Converts seconds to milliseconds, for example 1700000000 to 1700000000000, and shows the
     * relative time in tvDate.
     */
    private void setTime(BaseViewHolder holder, long time) {
        CUtils.setTxt((TextView) holder.get(R.id.tvDate), KYTimeUtils.getTimeNew(time * 1000L));
    }

    /**
     * Logs an at-mention click with the tab that matches the screen code 31 to 36. Other codes log
     * nothing.
     */
    private void onAtClick(TopicDetailModel bean) {
        if (TYPE == 34) { //最近
            UMUtils.event(new RecordUtils.ClkAt(Records.PTAllTabname.ShouYeGuangChangZuiXin));
        }
        if (TYPE == 33) { //推荐
            UMUtils.event(new RecordUtils.ClkAt(Records.PTAllTabname.ShouYeGuangChangTuiJian));
        }
        if (TYPE == 35) {
            UMUtils.event(new RecordUtils.ClkAt(Records.PTAllTabname.HuaTiXiangQingYeZuiXin));
        }
        if (TYPE == 36) { //最热
            UMUtils.event(new RecordUtils.ClkAt(Records.PTAllTabname.HuaTiXiangQingYeZuiRe));
        }
        if (TYPE == 31) { //关注
            UMUtils.event(new RecordUtils.ClkAt(Records.PTAllTabname.GuanZhuYe));
        }
        if (TYPE == 32) { //个人主页
            UMUtils.event(new RecordUtils.ClkAt(Records.PTAllTabname.GeRenZhuYe));
        }
    }

    /**
     * Opens the dynamic detail for objId with label index -1 and logs a content click. It also
     * logs an original-click record with both ids for screen codes 31 to 36.
     */
    private void setClkComOriginal(String id, String objId) {
        ToActUtils.toDynamicDetailAct(act, objId, -1, false);
        UMUtils.event(new RecordUtils.V3ClkComCellContent(objId,pt3AllTabname));

        if (TYPE == 34) { //最近-
            UMUtils.event(new RecordUtils.ClkComOriginal(id, objId, Records.PTAllTabname.ShouYeGuangChangZuiXin));
        }
        if (TYPE == 33) { //推荐-
            UMUtils.event(new RecordUtils.ClkComOriginal(id, objId, Records.PTAllTabname.ShouYeGuangChangTuiJian));
        }
        if (TYPE == 35) { //最新
            UMUtils.event(new RecordUtils.ClkComOriginal(id, objId, Records.PTAllTabname.HuaTiXiangQingYeZuiXin));
        }
        if (TYPE == 36) { //最热
            UMUtils.event(new RecordUtils.ClkComOriginal(id, objId, Records.PTAllTabname.HuaTiXiangQingYeZuiRe));
        }
        if (TYPE == 31) { //关注
            UMUtils.event(new RecordUtils.ClkComOriginal(id, objId, Records.PTAllTabname.GuanZhuYe));
        }

        if (TYPE == 32) {
            UMUtils.event(new RecordUtils.ClkComOriginal(id, objId, Records.PTAllTabname.GeRenZhuYe));
        }
    }


}
