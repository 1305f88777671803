/*
 * Binds community list rows to BaseViewHolder views: article cards, diary and mood cards, full
 * feed posts with their embedded content, and comment rows with up to two reply previews. Each
 * bind method reads a TopicDetailModel from the given list and fills texts, images and visibility.
 * It stores the row position as a view tag, and click handlers parse that tag back to re-read the
 * list when the tap happens. Taps open activities, log analytics events and call back into a
 * caller-supplied BackList; praise taps go through praise/toPraise or the PopPraise popup and
 * toPopPraise, which send requests through CommunityModel. Rows share mutable fields: TYPE picks
 * which analytics events fire, isClick gates many handlers, and the space/topic/sku fields are
 * refilled by getUMUtilsData just before each event that reads them. Reply helpers build local
 * reply models and save or restore per-user reply drafts in preferences.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.SpaceBean;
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
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.activities.community.ArticleDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.CommentDetailAct;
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
import cc.velnomex.kymeditation.dialogs.ShareDialog;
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
import com.dalnotra.kotlin.entity.bean.community.SoundGroupBean;
import com.dalnotra.kotlin.utils.CenterImageSpan;
import com.dalnotra.kotlin.utils.CutilsKt;
import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.MyObserver;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.TimeUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.kotlin.ui.widget.ait.AitEditText;
import com.dalnotra.kotlin.widget.ait.AitpeopleUtil;
import com.kotlin.ui.widget.ait.model.AtBean;
import com.google.gson.Gson;
import com.kotlin.login.AppCache;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 社区列表条目的界面绑定
 */
public class ListUI {
    /**
     * Sends the praise and unpraise requests for toPraise and toPopPraise; one instance serves
     * every row bound by this object.
     */
    private final CommunityModel model = new CommunityModel();
    private final int feelingPicW = 125; //图片宽度
    private final int feelingPicH = 270; //图片高度
    /**
     * Handed to MClickListener.onClick by both article-row binders, so the two kinds of article
     * card share one AntiShake instance.
     */
    protected AntiShake shake;
    /**
     * Chosen by getUMUtilsData from TYPE. It stays null until a TYPE with a mapping is seen, and
     * keeps its previous value when TYPE matches none of the mapped cases.
     */
    Records.PTCommunityPage ptCommunityPage;
    /**
     * Refilled by getUMUtilsData for the post being acted on. Defaults are "0" and "" when the
     * post has no space. Events built right after that call read these fields, so the refill must
     * come first.
     */
    String spaceId, spaceName;
    /**
     * Subject id and title of the post last passed to getUMUtilsData, or "0" and "" when it has no
     * subject.
     */
    String topicId, topicName;
    /**
     * Written while setReplyListUI walks the reply previews. The long-click callbacks read them
     * when they fire, not when they are bound, so they see the values left by the latest bind.
     */
    private int viewAnchor1, viewAnchor2;
    /**
     * Id of the reply text view for the current preview slot, either tvRR1 or tvRR2, chosen by the
     * loop index in setReplyListUI.
     */
    private int viewId;
    private final AppCompatActivity act;
    private final NetControl.TaskListener listener;
    /**
     * Pixel offsets read once from dimension resources in the constructor. diaryListUI uses them
     * as row padding, so they follow the device density.
     */
    private final int dp16, dp5, dp10;
    /**
     * Reset from the reply author's nickname for each preview in setReplyListUI.
     */
    private int userLen = 0;//RR总名称长度
    /**
     * Zero unless the reply targets another user, then that user's nickname length. It is passed
     * to TextViewEndImageStr.setText with the "回复 name: " text.
     */
    private int atUserLen = 0;//RRrAt名称长度
    private final ItemTopicListPre itemTopicListPre;
    private final ItemEntranceTypePre itemEntranceTypePre;
    private final CUtils cUtils;
    /**
     * The three arrays come from CUtils. labelSize below is the length of the background array,
     * and toDynamicDetailAct uses it as the modulus for the label index it passes on.
     */
    private final int[] labelBg;
    private final int[] labelColor;
    private final int[] labelJh;
    private final int labelSize;
    /**
     * Both picture helpers are null until setPreviewHelper runs. recommendListUI calls picSetting
     * for posts with images, and handleListUI calls picSettingDynamic for reposted originals with
     * images, so setPreviewHelper must come before those binds.
     */
    private PicSettingNewUtil picSetting;
    private PicSettingDynamicUtil picSettingDynamic;
    private final PopPraise popPraise;
    private String data = "";
    /**
     * Other values seen here are 1, 31 to 36, 41 to 43 and 47; they select analytics event names
     * and page enums. setPreviewHelper copies TYPE into the picture helpers when it runs, so
     * setType has to be called first for them to see it.
     */
    private int TYPE = 0;//0表示推荐动态
    private boolean isShowSpace = true;
    private boolean isShowFeeling = true;//是否显示心情
    /**
     * When false, many handlers in recommendListUI, handleListUI and setHelp return without
     * acting. Some still report the click to SensorsDataAutoTrackHelper first. It is also passed
     * to the picture helpers, the presenter and VoteView.
     */
    public boolean isClick = true;//屏幕列表是否可点击
    /**
     * Replaced by CUtils.getSkuData in getUMUtilsData. skuType and skuId are cleared there and
     * refilled by the audio-group click observer, which splits each sku string.
     */
    private ArrayList<String> skuArr = new ArrayList<>();
    private ArrayList<String> skuType = new ArrayList<>();
    private ArrayList<String> skuId = new ArrayList<>();
    private final PopShare popShare;
    /**
     * Set through setReplyName. saveReply removes every occurrence of this text from the draft
     * before storing it.
     */
    private String replyName = "";//缓存输入信息Name
    /**
     * Matches only URLs ending in "---<w>x<h>.<ext>". Callers then cut the size out by the last
     * "---", the last "x" and the last ".".
     */
    private final Pattern pattern = Pattern.compile("---\\d*(\\.\\d+)?x\\d*(\\.\\d+)?\\.[^./x]+$");
    /**
     * Passed on to ExpandTxt, AudioGroupView, the presenter and many events. When it is null,
     * clickUserClick skips its cell-user and entrance events.
     */
    private Records.PT3AllTabname pt3AllTabname;


    /**
     * The activity supplies resources, popups and activity launches. The listener is handed to
     * each NetObserver and comment popup. Construction wires the praise popup callback, so
     * PopPraise can be used as soon as this returns.
     */
    public ListUI(final AppCompatActivity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;

        dp16 = act.getResources().getDimensionPixelOffset(R.dimen.dp_16);
        dp5 = act.getResources().getDimensionPixelOffset(R.dimen.dp_5);
        dp10 = act.getResources().getDimensionPixelOffset(R.dimen.dp_10);

        itemTopicListPre = new ItemTopicListPre();
        itemEntranceTypePre = new ItemEntranceTypePre();
        cUtils = new CUtils();

        // Only the background array's length is kept separately, as labelSize; the arrays
        // themselves are not reread in this class.
        labelBg = CUtils.getLabelBGColor();
        labelColor = CUtils.getLabelColor();
        labelJh = CUtils.getLabelJH();
        labelSize = labelBg.length;

        shake = new AntiShake();

        popPraise = new PopPraise();
        popPraise.initPop(act);
        // onSelPos runs when the user picks praise type pos in the popup for the post tDetailModel
        // at list index detailPos.
        popPraise.setCallBack(new PopPraise.CallBack() {
            @Override
            public void onSelPos(int pos, View view, TopicDetailModel tDetailModel, int detailPos, BackList backList) {
                //第一次弹出弹框 存储默认点赞类型
                if (TextUtils.isEmpty(tDetailModel.getDefPraiseType())) {
                    tDetailModel.setDefPraiseType(tDetailModel.getPraise_type() + "");
                }
                //点赞类型变化时提交
                if (tDetailModel.getPraise_type() != pos) {
                    boolean isPraise = pos == tDetailModel.getPraise_type() && tDetailModel.isPraise();
                    toPopPraise(view, tDetailModel.getId(), isPraise, pos, detailPos, backList);
                }
                // The new type is stored locally whether or not a request went out, then the popup
                // closes.
                tDetailModel.setPraise_type(pos);
                popPraise.dismiss();
            }
        });
        popShare = new PopShare();
        popShare.initPop(act);
    }

    public void setShowFeeling(boolean showFeeling) {
        isShowFeeling = showFeeling;
    }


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

    public void setType(int type) {
        this.TYPE = type;
    }

    /**
     * Builds the two picture helpers from the given PreviewHelper. Each gets the current TYPE and
     * a limit of three. The first is also marked as a list helper. Calling it again replaces both
     * helpers.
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
     * The sum and position arguments are accepted but not read; both overloads bind the same way.
     */
    public void topicListUI(BaseViewHolder holder, int pos, List<TopicDetailModel> mList, int sum, int position) {
        topicListUI_(holder, pos, mList);
    }

    public void topicListUI(BaseViewHolder holder, int pos, List<TopicDetailModel> mList) {
        topicListUI_(holder, pos, mList);
    }

    /**
     * Fills an article card: cover image, title, read and reply counts, author, and a tap that
     * opens ArticleDetailAct with the post id as text.
     */
    private void topicListUI_(BaseViewHolder holder, int pos, List<TopicDetailModel> mList) {
        TopicDetailModel bean = mList.get(pos);
        ImageLoader.loadList(act, bean.getImage(), (ImageView) holder.get(R.id.iv), 8);
        holder.setText(R.id.tvTitle, bean.getTitle());
        int num = bean.getRead_count();
        String None = "";
        // Counts above 10000 are shown in units of 万 with one decimal. For example, 12345 becomes
        // 1.2345, is formatted as "1.2" and shows "1.2万阅读". Exactly 10000 is not above the limit
        // and shows "10000阅读".
        if (num > 10000) {
            DecimalFormat format = new DecimalFormat("0.0");
            String content = format.format(num / 10000.0f);
            None = content + "万";
        } else {
            None = num + "";
        }
        holder.setText(R.id.tvPreview, None + "阅读");
        holder.setText(R.id.tvComment, " • " + bean.getReply_count() + "评论");
        UserBean userBean = bean.getUser();
        if (userBean != null) {
            holder.setText(R.id.tvName, userBean.getNickname());
            ImageLoader.loadHeader(act, userBean.getAvatar(), (ImageView) holder.get(R.id.ivHead));
        }
        // The click wrapper gets the shared AntiShake. The handler reads bean from this bind, not
        // from a tag.
        holder.get(R.id.ll).setOnClickListener(MClickListener.onClick(shake, new MClickListener.CallBack() {
            @Override
            public void onClick() {
                super.onClick();
                ToActUtils.toAct(act, ArticleDetailAct.class, bean.getId() + "");
            }
        }));
    }

    /**
     * Same layout as topicListUI_ but for ArticleListBean items, with the same 万 formatting rule.
     * A tap also logs V3ClkComSpacePgcAll before opening the article.
     */
    public void topicSpaceListUI(BaseViewHolder holder, int pos, List<ArticleListBean.ResultBean.ListBean> mList) {
        ArticleListBean.ResultBean.ListBean bean = mList.get(pos);
        ImageLoader.loadList(act, bean.getImage(), (ImageView) holder.get(R.id.iv), 8);
        holder.setText(R.id.tvTitle, bean.getTitle());
        int num = bean.getRead_count();
        String None = "";
        if (num > 10000) {
            DecimalFormat format = new DecimalFormat("0.0");
            String content = format.format(num / 10000.0f);
            None = content + "万";
        } else {
            None = num + "";
        }
        holder.setText(R.id.tvPreview, None + "阅读");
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
                UMUtils.event(new com.dalnotra.kotlin.utils.record.RecordUtils.V3ClkComSpacePgcAll(bean.getId() + ""));
                ToActUtils.toAct(act, ArticleDetailAct.class, bean.getId() + "");
            }
        }));
    }


    /**
     * id is the total count shown on the first row as "共 N 个". Only the first row shows the total
     * and gets the background variant used for the first item; the other rows hide it and use the
     * fully rounded background.
     */
    public void diaryListUI(BaseViewHolder holder, int pos, List<TopicDetailModel> mList, int id, BackList backList, boolean isShowDate) {
        TopicDetailModel bean = mList.get(pos);
        // Creation time is stored in seconds and converted to milliseconds for TimeUtil.
        TimeBean timeBean = TimeUtil.getTimeBean(bean.getCreate_time() * 1000l);
        if (pos == 0) {
            //相关日记
            holder.setText(R.id.tvSum, String.format("共 %s 个", id));
            holder.setVisible(R.id.tvSum, View.VISIBLE);
            holder.setBackgroundRes(R.id.ll, R.drawable.rect_r12_r_b_l_b_ffffff);
        } else {
            holder.setVisible(R.id.tvSum, View.GONE);
            holder.setBackgroundRes(R.id.ll, R.drawable.rect_r12_ffffff);
        }
        // tvDate is made visible here, but diaryListUI_ runs afterwards and hides it again when
        // isShowDate is false.
        if (holder.get(R.id.tvDate) != null) {
            holder.setVisible(R.id.tvDate, View.VISIBLE);
        }
        holder.setText(R.id.tvTime, String.format("%s · %s", timeBean.getWay(), bean.getCreate_time_show()));
        diaryListUI_(holder, pos, mList, bean, backList, timeBean, isShowDate);
    }

    /**
     * Binds a mood card: author with optional mood badge, a picture sized from its URL or from the
     * loaded bitmap, counts, and taps that open MoodDetailActivity or the picture viewer. TYPE 31
     * logs an exposure event on each bind.
     */
    public void diaryFeelingListUI(BaseViewHolder holder, int pos, List<TopicDetailModel> mList, BackList backList) {
        TopicDetailModel bean = mList.get(pos);
        if (TYPE == 31) {
            UMUtils.event(new com.dalnotra.kotlin.utils.record.RecordUtils.V3ExpoComFollowNoncard(bean.getId()));
        }
        UserBean userBean = bean.getUser();
        //用户
        holder.setVisible(R.id.ivHeader, View.GONE);
        holder.setVisible(R.id.tvName, View.GONE);
        holder.setVisible(R.id.llFeeling, View.GONE);
        if (userBean != null) {
            holder.setVisible(R.id.ivHeader, View.VISIBLE);
            holder.setVisible(R.id.tvName, View.VISIBLE);
            holder.setHeader(userBean.getAvatar(), userBean.getVip(), userBean.getPicture_frame());
            holder.setText(R.id.tvName, userBean.getName());
            UserBean.ExtraBean extraBean = userBean.getExtra();
            if (extraBean != null) {
                UserBean.ExtraBean.MoodBean moodBean = extraBean.getMood();
                if (moodBean != null) {
                    //心情
                    holder.setVisible(R.id.llFeeling, View.VISIBLE);
                    holder.setText(R.id.tvFeeling, moodBean.getName());
                    ImageLoader.load(act, moodBean.getIcon(), (ImageView) holder.get(R.id.ivFeeling));
                    // The mood bean rides on the view tag so the shared listener reads the mood of
                    // the row it was bound to. A missing topic id shows a toast instead of opening
                    // a page.
                    holder.get(R.id.llFeeling).setTag(moodBean);
                    holder.get(R.id.llFeeling).setOnClickListener(new KYClickListener() {

                        @Override
                        public void dealClick(View v) {
                            if (TYPE == 31) {
                                UMUtils.event(new com.dalnotra.kotlin.utils.record.RecordUtils.V3ClkComFollowMood());
                            } else {
                                UMUtils.event(new com.dalnotra.kotlin.utils.record.RecordUtils.V3ClkComMainMood());
                            }
                            UserBean.ExtraBean.MoodBean moodBean = (UserBean.ExtraBean.MoodBean) v.getTag();
                            if (moodBean != null) {
                                UserBean.ExtraBean.MoodBean.Extra extra = moodBean.getExtra();
                                if (extra != null && !TextUtils.isEmpty(extra.getTopic_id())) {
                                    ToActUtils.toAct(act, MoodDetailActivity.class, extra.getTopic_id());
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

        String url = bean.getImage();
        Matcher matcher = pattern.matcher(url);
        // When the URL carries a size, only the width is used for the layout. For example,
        // ".../a---750x347.png" gives width "750" and layout height (int)(750 * 0.46296296) = 347.
        // If the width digits are empty, width stays -2 and the layout params are left as they
        // were.
        if (matcher.find()) {
            //链接中带尺寸：索引拿最后一次---，然后拿x，然后拿.
            int startIndex = url.lastIndexOf("---");
            int endIndex = url.lastIndexOf("x");
            String mWidth = url.substring(startIndex + 3, endIndex);
            String mHeight = url.substring(url.lastIndexOf("x") + 1, url.lastIndexOf("."));
            float width = -2;
            if (!TextUtils.isEmpty(mWidth)) {
                width = Float.valueOf(mWidth);
            }
            if (width > 0) {
                holder.get(R.id.ivDiary).setLayoutParams(new LinearLayout.LayoutParams((int) width, (int) (width * 0.46296296f)));
            }
            ImageLoader.load(act, bean.getImage(), (ImageView) holder.get(R.id.ivDiary));
        } else {
            //链接中无尺寸，先加载图片取宽度
            ImageLoader.getBitmap(act, url, new ImageLoader.LoadImageCallBack() {
                @Override
                public void onBitmap(Bitmap bitmap) {
                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();
                    holder.get(R.id.ivDiary).setLayoutParams(new LinearLayout.LayoutParams(w, (int) (w * 0.46296296f)));
                    if (bitmap != null && bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    ImageLoader.load(act, bean.getImage(), (ImageView) holder.get(R.id.ivDiary));
                }
            });
        }

        // Position tags are strings; each handler parses the tag back and re-reads mList, so the
        // tag must be reset on every bind.
        holder.get(R.id.ivDiary).setTag(pos + "");
        holder.get(R.id.ivDiary).setOnClickListener(v -> {
            int pos1 = Integer.valueOf(v.getTag() + "");
            TopicDetailModel detailModel = mList.get(pos1);
            UMUtils.event(new com.dalnotra.kotlin.utils.record.RecordUtils.V3ClkComFollowCard(detailModel.getId()));
            ToActUtils.toPicView(act, detailModel.getImage());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.setText(R.id.tvComment, cUtils.formatNum(bean.getReply_count()));
        holder.setText(R.id.tvPraise, cUtils.formatNum(bean.getPraise_count()));
        cUtils.setPraiseUI(bean.isPraise(),
                holder.get(R.id.ivPraise), holder.get(R.id.tvPraise), holder.get(R.id.ivPraiseLot), bean.getPraise_type(), bean);
        ImageLoader.load(act, R.drawable.svg_comment, (ImageView) holder.get(R.id.ivComment));//评论

        holder.get(R.id.llHeader).setTag(pos + "");
        holder.get(R.id.llHeader).setOnClickListener(new KYClickListener(true) {
            @Override
            public void dealClick(View v) {
                int pos = Integer.valueOf(v.getTag() + "");
                TopicDetailModel model = mList.get(pos);
                ToActUtils.toUserAct(act, model);
            }
        });
        holder.get(R.id.llPraise).setTag(pos + "");
        holder.get(R.id.llPraise).setOnClickListener(new KYClickListener(true) {
            @Override
            public void dealClick(View v) {
                // Not logged in means the tap does nothing here. praise checks login again and
                // disables the view while the request runs.
                if (!LoginHelper.isLogin(act)) {
                    return;
                }
                int pos = Integer.valueOf(v.getTag() + "");
                TopicDetailModel model = mList.get(pos);
                praise(v, model, pos, backList);
            }
        });
        // The comment tap opens MoodDetailActivity with the extra "toComment" set to true, next to
        // the post id.
        holder.get(R.id.llComment).setTag(pos + "");
        holder.get(R.id.llComment).setOnClickListener(new KYClickListener(true) {
            @Override
            public void dealClick(View v) {
                int pos = Integer.valueOf(v.getTag() + "");
                Intent intent = new Intent(act, MoodDetailActivity.class);
                intent.putExtra("id", mList.get(pos).getId());
                intent.putExtra("toComment", true);
                ToActUtils.toAct(act, intent);
            }
        });
        holder.get(R.id.ll).setTag(pos + "");
        holder.get(R.id.ll).setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                int pos = Integer.valueOf(v.getTag() + "");
                UMUtils.event(new com.dalnotra.kotlin.utils.record.RecordUtils.V3ClkComFollowNoncard(mList.get(pos).getId()));
                ToActUtils.toAct(act, MoodDetailActivity.class, mList.get(pos).getId());
            }
        });
    }

    /**
     * isShowDate 是否显示日期
     */
    public void diaryListUI(BaseViewHolder holder, int pos, List<TopicDetailModel> mList, BackList backList, boolean isShowDate) {
        holder.setVisible(R.id.llFeeling, View.GONE);
        TopicDetailModel bean = mList.get(pos);
        TimeBean timeBean = TimeUtil.getTimeBean(bean.getCreate_time() * 1000l);
        if (pos == 0) {
            holder.get(R.id.linear).setPadding(dp16, dp10, dp16, dp5);
        } else {
            holder.get(R.id.linear).setPadding(dp16, dp5, dp16, dp5);
        }
        diaryListUI_(holder, pos, mList, bean, backList, timeBean, isShowDate);
    }

    /**
     * Shared diary binder. userBean is read without a null check, so every post passed here needs
     * a user. When desc is empty, biz_content is read and must be non-null.
     */
    public void diaryListUI_(BaseViewHolder holder1, int pos, List<TopicDetailModel> mList, TopicDetailModel bean, BackList backList, TimeBean timeBean, boolean isShowDate) {
        setPadding(holder1.get(R.id.ll), pos, mList.size());
        UserBean userBean = bean.getUser();
        holder1.setHeader(userBean.getAvatar(), userBean.getVip(), userBean.getPicture_frame());
        holder1.setText(R.id.tvName, userBean.getName());
        holder1.setText(R.id.tvMonth, timeBean.getMonthStr());
        holder1.setText(R.id.tvDay, timeBean.getDay());
        holder1.setText(R.id.tvWeek, timeBean.getWay());
        if (isShowDate) {
            holder1.setVisible(R.id.tvDate, View.VISIBLE);
            setTime(holder1, bean.getCreate_time());
        } else {
            holder1.setVisible(R.id.tvDate, View.GONE);
        }
        String mData = bean.getDesc();
        // With no description the text comes from the DYNAMIC biz entry. The loop does not stop
        // early, so if there are several, the last one wins.
        if (TextUtils.isEmpty(mData)) {
            //描述为空时取动态内容
            List<BizBean> list = bean.getBiz_content();
            int bizCount = list.size();
            for (int k = 0; k < bizCount; k++) {
                BizBean bizBean = list.get(k);
                if (bizBean.getType() == EDynamicBizType.DYNAMIC.getKey()) {
                    mData = bizBean.getData();
                }
            }
        }
        // Expansion state lives on the bean, so a row rebound after scrolling reopens in the state
        // the user left it.
        holder1.setTextViewEndStr(R.id.tvTxt, mData, bean.isExpansion(), new TextViewEndStr.ClickListener() {
            @Override
            public void onBackClick(boolean isExpansion) {
                bean.setExpansion(isExpansion);
            }
        });

        holder1.setVisible(R.id.llPraise, View.VISIBLE);
        // A zero praise count shows as an empty label instead of "0".
        holder1.setText(R.id.tvPraise, bean.getPraise_count() == 0 ? "" : bean.getPraise_count() + "");
        holder1.setVisible(R.id.iv, View.GONE);
        // The praise block gets a larger top padding (dp12) when the post has an image, and dp6
        // otherwise.
        if (!TextUtils.isEmpty(bean.getImage())) {
            holder1.get(R.id.llPraise).setPadding(0, act.getResources().getDimensionPixelOffset(R.dimen.dp_12), act.getResources().getDimensionPixelOffset(R.dimen.dp_16), 0);
            ImageLoader.load(act, bean.getImage(), (ImageView) holder1.get(R.id.iv), 3);
            holder1.setVisible(R.id.iv, View.VISIBLE);
        } else {
            holder1.get(R.id.llPraise).setPadding(0, act.getResources().getDimensionPixelOffset(R.dimen.dp_6), act.getResources().getDimensionPixelOffset(R.dimen.dp_16), 0);
        }
        setHeader(holder1, pos, mList, backList);
        cUtils.setPraiseUI(bean.isPraise(),
                holder1.get(R.id.ivPraise), holder1.get(R.id.tvPraise), holder1.get(R.id.ivPraiseLot), bean.getPraise_type(), bean);
        // This runs after the praise UI is drawn, so posts with show_type 0 end with the praise
        // block hidden even though it was made visible above.
        if (bean.getShow_type() == 0) {
            //仅自己可见
            holder1.setVisible(R.id.llPraise, View.GONE);
        } else {
            holder1.setVisible(R.id.llPraise, View.VISIBLE);
        }

        holder1.get(R.id.ll).setTag(pos + "");
        // The tap opens DiaryDetailAct and logs a cell click with type "4" for TYPE 0, 31, 1 and
        // 32; other TYPE values log nothing here.
        holder1.get(R.id.ll).setOnClickListener(v -> {
            int pos1 = Integer.valueOf(v.getTag() + "");
            ToActUtils.toAct(act, DiaryDetailAct.class, mList.get(pos1).getId());
            if (TYPE == 0) {
                UMUtils.onEvent(act, UMParams.clk_com_recommend_cell, UMUtils.getMap("type", "4", "content_id", mList.get(pos1).getId()));
            }
            if (TYPE == 31) {
                UMUtils.onEvent(act, UMParams.clk_com_following_cell, UMUtils.getMap("type", "4", "content_id", mList.get(pos1).getId()));
            }
            if (TYPE == 1) {
                UMUtils.onEvent(act, UMParams.clk_com_topicpage_cell, UMUtils.getMap("type", "4", "content_id", mList.get(pos1).getId()));
            }
            if (TYPE == 32) {
                UMUtils.onEvent(act, UMParams.clk_com_collectpage_cell, UMUtils.getMap("type", "4", "content_id", mList.get(pos1).getId()));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Without a BackList no praise listener is installed on this bind, because praise reports
        // its result through the BackList.
        if (backList != null) {
            holder1.get(R.id.llPraise).setTag(pos + "");
            holder1.get(R.id.llPraise).setEnabled(true);
            holder1.get(R.id.llPraise).setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    if (!LoginHelper.isLogin(act)) {
                        return;
                    }
                    int pos = Integer.valueOf(v.getTag() + "");
                    TopicDetailModel model = mList.get(pos);
                    praise(v, model, pos, backList);
                }
            });
        }
    }

    /**
     * 动态列表，显示日期
     */
    public void recommendListUI(BaseViewHolder holder, int pos, List<TopicDetailModel> mList, BackList backList) {
        // Feed row with the date shown.
        recommendListUI(holder, pos, mList, backList, true);
    }

    /**
     * isShowDate 是否显示日期
     */
    public void recommendListSetTimeUI(BaseViewHolder holder, int pos, List<TopicDetailModel> mList, BackList backList, boolean isShowDate) {
        recommendListUI(holder, pos, mList, backList, isShowDate);
    }


    /**
     * Main feed card. It fills the author and mood, title, expandable body with topic tag, counts,
     * pictures, action buttons, hot reply, embedded biz content and question/answer state. Many
     * handlers check isClick when they fire, so toggling setClick affects rows that are already
     * bound.
     */
    private void recommendListUI(BaseViewHolder holder, int pos, List<TopicDetailModel> mList, BackList backList, boolean isShowDate) {
        TopicDetailModel bean = mList.get(pos);
        setPadding(holder.get(R.id.ll), pos, mList.size());

        UserBean userBean = bean.getUser();
        //用户
        holder.setVisible(R.id.ivHeader, View.GONE);
        holder.setVisible(R.id.tvName, View.GONE);
        holder.setVisible(R.id.llFeeling, View.GONE);
        if (userBean != null) {
            holder.setVisible(R.id.ivHeader, View.VISIBLE);
            holder.setVisible(R.id.tvName, View.VISIBLE);
            holder.setHeader(userBean.getAvatar(), userBean.getVip(), userBean.getPicture_frame());
            holder.setText(R.id.tvName, userBean.getName());
            if (userBean.getExtra() != null) {
                if (userBean.getExtra().getMood() != null) {
                    // With isShowFeeling off, the mood view is hidden, but its text and icon are
                    // still loaded, so turning it on later only needs a rebind.
                    if (isShowFeeling) {
                        //心情
                        holder.setTag(R.id.llFeeling, userBean.getExtra().getMood());
                        holder.setVisible(R.id.llFeeling, View.VISIBLE);
                        holder.get(R.id.llFeeling).setOnClickListener(new KYClickListener() {
                            @Override
                            public void dealClick(View v) {
                                // The mood bean comes back from the tag set just above. No null
                                // check is made on it, since the listener is only installed when a
                                // mood exists.
                                UserBean.ExtraBean.MoodBean moodBean = (UserBean.ExtraBean.MoodBean) v.getTag();
                                UserBean.ExtraBean.MoodBean.Extra extra = moodBean.getExtra();
                                if (extra != null && !TextUtils.isEmpty(extra.getTopic_id())) {
                                    ToActUtils.toAct(act, MoodDetailActivity.class, extra.getTopic_id());
                                } else {
                                    ToastUtils.showShort("找不到TA的心情记录");
                                }
                            }
                        });
                    } else {
                        holder.setVisible(R.id.llFeeling, View.GONE);
                    }
                    holder.setText(R.id.tvFeeling, userBean.getExtra().getMood().getName());
                    ImageLoader.load(act, userBean.getExtra().getMood().getIcon(), (ImageView) holder.get(R.id.ivFeeling));
                }
            }
        }
        ImageLoader.load(act, R.drawable.svg_comment, (ImageView) holder.get(R.id.ivComment));//评论
        ImageLoader.load(act, R.drawable.svg_share_2, (ImageView) holder.get(R.id.ivShare));//分享

        //标题
        boolean topCheck = bean.isTopSelected();
        holder.setText(R.id.tvShare, "");
        if (topCheck && !TextUtils.isEmpty(bean.getTitle())) {
            SpannableString span = new SpannableString("  " + bean.getTitle());
            Bitmap bitmap = CenterImageSpan.Companion.getTargetHeightBitmap(act, R.mipmap.ic_community_star, SizeUtils.dp2px(16f));
            CenterImageSpan imgSpan = new CenterImageSpan(act, bitmap);
            span.setSpan(imgSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tvTitle, span);
            topCheck = false;
        } else {
            holder.setText(R.id.tvTitle, bean.getTitle());
        }
        if (bean.getShow_type() == 0) {
            holder.setVisible(R.id.ivLock, View.VISIBLE);
            ImageLoader.load(act, R.drawable.svg_lock_9d9d9d, (ImageView) holder.get(R.id.ivLock));
        } else {
            holder.setVisible(R.id.ivLock, View.GONE);
        }
        ExpandTxt tvExpand = holder.get(R.id.tvExpand);
        tvExpand.setTag(pos + "");
        tvExpand.setMOnClickListener(new ExpandTxt.MOnClickListener() {
            @Override
            public void toDynamicDetailAct(View v) {
                if (!isClick) {
                    return;
                }
                super.toDynamicDetailAct(v);
                toUMUtils(v, mList, null);
                tvExpand.toDynamicDetailAct();
            }
        });
        tvExpand.setMovementMethod(LinkMovementMethod.getInstance());
        //动态长按复制
        tvExpand.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (isClick) {
                    v.setBackgroundColor(ContextCompat.getColor(act, R.color.cEDEEF2));
                    CUtils.copy(holder.get(R.id.expandAnchor), ((ExpandTxt) v).getText().toString(), v);
                }
                return false;
            }
        });
        // The body prefers the DYNAMIC biz entry, the last one if there are several, and falls
        // back to desc. The topic is appended after it: data "hi" with subject "Sleep" becomes
        // "hi#Sleep". ExpandTxt gets the topic and id separately through setTopic.
        String mData = "";
        List<BizBean> list = bean.getBiz_content();
        int bizCount = list.size();
        for (int k = 0; k < bizCount; k++) {
            BizBean bizBean = list.get(k);
            if (bizBean.getType() == EDynamicBizType.DYNAMIC.getKey()) {
                mData = bizBean.getData();
            }
        }
        if (TextUtils.isEmpty(mData)) {
            //无动态内容时取描述
            mData = bean.getDesc();
        }
        // topCheck is still true only when the post is top-selected and has no title, so the body,
        // not the title, gets the two-space lead.
        if (topCheck) {
            mData = "  " + mData;
        }
        Subject subject = bean.getSubject();
        if (subject != null) {
            String topicStr = "#" + subject.getTitle();
            tvExpand.setTopic(topicStr, subject.getId());
            tvExpand.setPt3AllTabname(pt3AllTabname);
            mData += topicStr;
        } else {
            tvExpand.setTopic("", null);
        }
        if (TextUtils.isEmpty(mData)) {
            tvExpand.setVisibility(View.GONE);
        } else {
            tvExpand.setVisibility(View.VISIBLE);
        }
        tvExpand.setTopSelected(topCheck);
        // topic_type 6 uses the "展开" label and passes true where other types pass
        // bean.isExpansion(). Both branches wrap at screen width minus 48dp, limit to 5 lines, and
        // route taps the same way.
        if (bean.getTopic_type() == 6) {
            tvExpand.toggleEllipsize(CUtils.getScreenWidth(act) - act.getResources().getDimensionPixelOffset(R.dimen.dp_48),
                    5, mData, "展开", R.color.cff08193c, true, new ExpandTxt.Click() {

                        @Override
                        public void toUserAct() {
                            if (!isClick) {
                                return;
                            }
                            super.toUserAct();
                            onAtClick(bean);
                        }

                        @Override
                        public void onOpen() {
                            if (!isClick) {
                                return;
                            }
                            super.onOpen();
                            bean.setExpansion(true);
                            tvExpand.open();
                        }

                        @Override
                        public void toDynamicAct(String topicId) {
                            if (!isClick) {
                                return;
                            }
                            super.toDynamicAct(topicId);
                            ToActUtils.toDynamicDetailAct(act, topicId, -1, false);
                        }

                        @Override
                        public void onClose() {
                            if (!isClick) {
                                return;
                            }
                            super.onClose();
                            bean.setExpansion(false);
                            tvExpand.close();
                        }
                    }, bean.getId(), pos);
        } else {
            tvExpand.toggleEllipsize(CUtils.getScreenWidth(act) - act.getResources().getDimensionPixelOffset(R.dimen.dp_48),
                    5, mData, "全文", R.color.cff08193c, bean.isExpansion(), new ExpandTxt.Click() {

                        @Override
                        public void toUserAct() {
                            if (!isClick) {
                                return;
                            }
                            super.toUserAct();
                            onAtClick(bean);
                        }

                        @Override
                        public void onOpen() {
                            if (!isClick) {
                                return;
                            }
                            super.onOpen();
                            bean.setExpansion(true);
                            tvExpand.open();
                        }

                        @Override
                        public void toDynamicAct(String topicId) {
                            if (!isClick) {
                                return;
                            }
                            super.toDynamicAct(topicId);
                            ToActUtils.toDynamicDetailAct(act, topicId, -1, false);
                        }

                        @Override
                        public void onClose() {
                            if (!isClick) {
                                return;
                            }
                            super.onClose();
                            bean.setExpansion(false);
                            tvExpand.close();
                        }
                    }, bean.getId(), pos);
        }
        //评价
        holder.setText(R.id.tvComment, cUtils.formatNum(bean.getReply_count()));
        //点赞
        holder.setText(R.id.tvPraise, cUtils.formatNum(bean.getPraise_count()));
        cUtils.setPraiseUI(bean.isPraise(),
                (AppCompatImageView) holder.get(R.id.ivPraise), (TextView) holder.get(R.id.tvPraise), (LottieAnimationView) holder.get(R.id.ivPraiseLot), bean.getPraise_type(), bean);
        //图片
        LinearLayout ll = holder.get(R.id.llPic);
        ll.setTag(bean.getId());
        ll.removeAllViews();
        List<String> listPic = bean.getImages();
        if (!CollectionUtil.isEmpty(listPic)) {
            ll.setVisibility(View.VISIBLE);
            int size = listPic.size();
            for (int i = 0; i < size; i++) {
                picSetting.setClick(isClick);
                picSetting.setPic(holder.get(R.id.llPic), listPic.size(), i, listPic);
                picSetting.setBackList(new PicSettingNewUtil.BackList() {
                    @Override
                    public void setClick(String id) {
                        if (!isClick) {
                            return;
                        }
                        super.setClick(id);
                        if (backList != null) {
                            backList.setPicClick(id);
                        }
                    }
                });
            }
        } else {
            ll.setVisibility(View.GONE);
        }

        // The praise tag holds "position,width", for example "3,120". The handler keeps only the
        // part before the comma. getMeasuredWidth gives 0 when the comment label has not been
        // measured yet.
        if (backList != null) {
            //点赞
            holder.get(R.id.llPraise).setEnabled(true);
            TextView tvComment = holder.get(R.id.tvComment);
            holder.setTag(R.id.llPraise, pos + "," + (tvComment != null ? tvComment.getMeasuredWidth() : 0));
            holder.get(R.id.llPraise).setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    if (!isClick) {
                        return;
                    }
                    String pos = (v.getTag() + "").split(",")[0];
                    int index = Integer.valueOf(pos);
                    TopicDetailModel model = mList.get(index);
                    UMUtils.event(new com.dalnotra.kotlin.utils.record.RecordUtils.V3ClkComCellLike(model.getId(), pt3AllTabname));
                    praise(v, model, index, backList);
                }
            });
        }

        //评论
        if (backList != null) {
            // backList.clickComment and the interaction event fire for every tap. Only logged-in
            // users also set the "click_comment" preference flag, open the detail page, get the
            // TYPE-specific event and post a sticky DetailScrollEndEvent.
            holder.get(R.id.llComment).setTag(pos + "");
            holder.get(R.id.llComment).setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    if (!isClick) {
                        return;
                    }
                    int pos = Integer.valueOf(v.getTag() + "");
                    TopicDetailModel model = mList.get(pos);
                    UMUtils.event(new com.dalnotra.kotlin.utils.record.RecordUtils.V3ClkComCellComment(pt3AllTabname, model.getId()));
                    if (backList != null) {
                        backList.clickComment(model);
                    }
                    if (LoginHelper.isLogin(act)) {
                        SPUtils.INSTANCE.putBoolean("click_comment", true);
                        toDynamicDetailAct(v, mList, backList);
                        if (TYPE == 0) {
                            UMUtils.onEvent(act, UMParams.clk_com_recommend_cell_comment, UMUtils.getMap("content_id", model.getId()));
                        }
                        if (TYPE == 31) {
                            UMUtils.onEvent(act, UMParams.clk_com_following_cell_comment, UMUtils.getMap("content_id", model.getId()));
                        }
                        if (TYPE == 1) {
                            UMUtils.onEvent(act, UMParams.clk_com_topicpage_cell_comment, UMUtils.getMap("content_id", model.getId()));
                        }
                        if (TYPE == 32) {
                            UMUtils.onEvent(act, UMParams.clk_com_homepage_qa_cell_comment, UMUtils.getMap("content_id", model.getId()));
                        }
                        EventBus.getDefault().postSticky(new Event.DetailScrollEndEvent());
                    }
                    // The analytics fields are refilled for this post right before PlogInteract
                    // reads them; without this they would still hold whatever post was handled
                    // last.
                    getUMUtilsData(model);
                    RecordUtils.PlogInteract plogInteract = new RecordUtils.PlogInteract(true, model.getId(), spaceId, spaceName, topicId, topicName, skuArr, ptCommunityPage, Records.PTShequInteractType.PingLunAnNiuDianJi, model.getTopic_type() == 6, CutilsKt.getNavStr(ptCommunityPage)
                    );
                    UMUtils.event(plogInteract);

                }
            });
        }
        //分享
        if (backList != null) {
            holder.get(R.id.llShare).setTag(pos + "");
            // A share tap first calls backList.showSharePop, then shows ShareDialog with the
            // current TYPE. It logs a forward event mapped from TYPE 31 to 36, then the
            // interaction event.
            holder.get(R.id.llShare).setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    if (!isClick) {
                        return;
                    }
                    int pos = Integer.valueOf(v.getTag() + "");
                    TopicDetailModel model = mList.get(pos);
                    UMUtils.event(new com.dalnotra.kotlin.utils.record.RecordUtils.V3ClkComCellForward(pt3AllTabname, model.getId()));
                    if (backList != null) {
                        backList.showSharePop(model);
                    }
                    ShareDialog.get().setType(TYPE).showDialog(act, model);
                    if (TYPE == 34) {
                        UMUtils.event(new com.dalnotra.kotlin.utils.record.RecordUtils.ClkComMainCellForwardShare(Records.PTAllTabname.ShouYeGuangChangZuiXin));
                    }
                    if (TYPE == 33) {
                        UMUtils.event(new com.dalnotra.kotlin.utils.record.RecordUtils.ClkComMainCellForwardShare(Records.PTAllTabname.ShouYeGuangChangTuiJian));
                    }
                    if (TYPE == 35) {
                        UMUtils.event(new com.dalnotra.kotlin.utils.record.RecordUtils.ClkComMainCellForwardShare(Records.PTAllTabname.HuaTiXiangQingYeZuiXin));
                    }
                    if (TYPE == 36) {
                        UMUtils.event(new com.dalnotra.kotlin.utils.record.RecordUtils.ClkComMainCellForwardShare(Records.PTAllTabname.HuaTiXiangQingYeZuiRe));
                    }
                    if (TYPE == 31) {
                        UMUtils.event(new com.dalnotra.kotlin.utils.record.RecordUtils.ClkComMainCellForwardShare(Records.PTAllTabname.GuanZhuYe));
                    }
                    if (TYPE == 32) {
                        UMUtils.event(new com.dalnotra.kotlin.utils.record.RecordUtils.ClkComMainCellForwardShare(Records.PTAllTabname.GeRenZhuYe));
                    }
                    getUMUtilsData(model);
                    RecordUtils.PlogInteract plogInteract = new RecordUtils.PlogInteract(true, model.getId(), spaceId, spaceName, topicId, topicName, skuArr, ptCommunityPage, Records.PTShequInteractType.FenXiangAnNiuDianJi, model.getTopic_type() == 6, CutilsKt.getNavStr(ptCommunityPage)
                    );
                    UMUtils.event(plogInteract);
                }
            });
        }
        //空间
        LinearLayout llLabel = holder.get(R.id.llLabel);
        // The label strip is hidden whenever the layout has one.
        if (llLabel != null) {
            holder.setVisible(R.id.llLabel, View.GONE);
        }
        setHeader(holder, pos, mList, backList);
        //整个条目的点击事件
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
        // 处理时间 是否显示时间
        if (isShowDate) {
            setTime(holder, bean.getCreate_time());
            holder.setVisible(R.id.tvDate, View.VISIBLE);
        } else {
            holder.setVisible(R.id.tvDate, View.GONE);
        }
        //标题
        if (holder.get(R.id.tvTitle) != null) {
            // Long-press copies the title through CUtils.copy, using titleAnchor as the anchor,
            // and tints the view. It returns false so the event is not consumed.
            holder.get(R.id.tvTitle).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (isClick) {
                        v.setBackgroundColor(ContextCompat.getColor(act, R.color.cEDEEF2));
                        CUtils.copy(holder.get(R.id.titleAnchor), bean.getTitle(), v);
                    }
                    return false;
                }
            });
            holder.get(R.id.tvTitle).setTag(pos + "");
            holder.get(R.id.tvTitle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isClick) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    toDynamicDetailAct(v, mList, backList);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        //热评
        holder.setVisible(R.id.tvBest, View.GONE);
        holder.setVisible(R.id.line, View.GONE);
        TopicDetailModel.Reply replyBean = bean.getReply();
        if (replyBean != null) {
            if (replyBean.getUser() != null) {
                holder.setVisible(R.id.tvBest, View.VISIBLE);
                holder.setVisible(R.id.line, View.VISIBLE);
                String name = replyBean.getUser().getNickname();
                String content = replyBean.getDesc();
                SpannableString span = new SpannableString(" " + String.format("HOT%s：%s", name, content));
                span.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#FFF6F6F6"), Color.parseColor("#FF1A1A1A")), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                Drawable drawable2 = act.getResources().getDrawable(R.mipmap.fire);
                drawable2.setBounds(0, 0, act.getResources().getDimensionPixelOffset(R.dimen.dp_12), act.getResources().getDimensionPixelOffset(R.dimen.dp_12));
                span.setSpan(new MyImageSpan(drawable2), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(9, true), 1, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3B3B3B")), 4, name.length() + 4 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(12, true), 4, name.length() + 4 + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.setText(R.id.tvBest, span);
            }
        }
        LinearLayout bizContent = holder.get(R.id.bizContent);
        String bizContentId = bizContent.getTag() + "";
        // The tag remembers which post last filled this holder. Sections are reset only when a
        // different post arrives; rebinding the same post keeps them as they were, and
        // handleListUI then shows the ones the post needs.
        if (!TextUtils.equals(bizContentId, bean.getId())) {
            bizContent.findViewById(R.id.llPlan).setVisibility(View.GONE);
            bizContent.findViewById(R.id.llArticle).setVisibility(View.GONE);
            bizContent.findViewById(R.id.llMeditation).setVisibility(View.GONE);
            bizContent.findViewById(R.id.llVote).setVisibility(View.GONE);
            holder.get(R.id.llDynamic).setVisibility(View.GONE);
            bizContent.findViewById(R.id.llAudio).setVisibility(View.GONE);
            bizContent.findViewById(R.id.llTest).setVisibility(View.GONE);
        }
        bizContent.setTag(bean.getId() + "");
        List<BizBean> list0 = bean.getBiz_content();
        TopicDetailModel model = bean;
        handleListUI(holder, pos, bean, bizContent, list0);

        // setHelp swaps in the question layout before the presenter is initialized and given
        // click, tab and space settings for this row.
        setHelp(holder, model, backList);
        itemTopicListPre.init(act, holder, model);
        itemTopicListPre.setClick(isClick);
        itemTopicListPre.setPt3AllTabname(pt3AllTabname);
        itemTopicListPre.updateHint();
        itemTopicListPre.setSpace(isShowSpace);
    }

    /**
     * Walks the post's biz entries in order and shows one section per known type. Null or empty
     * lists return at once, and unknown types are skipped. Sections are only made visible here;
     * hiding is done by the caller.
     */
    private void handleListUI(BaseViewHolder holder, int pos, TopicDetailModel mData, LinearLayout bizContent, List<BizBean> list) {
        if (list == null) {
            return;
        }
        if (list.isEmpty()) {
            return;
        }
        int len = list.size();
        data = "";
        for (int z = 0; z < len; z++) {
            BizBean bizBean = list.get(z);
            if (bizBean.getType() == EDynamicBizType.DYNAMIC.getKey()) {
                // Saves this item's dynamic text in a field that the VOTE branch below reads. A
                // VOTE entry only gets this item's text if the DYNAMIC entry comes before it in
                // the list. Otherwise it gets an empty text.
                data = bizBean.getData();
            } else if (bizBean.getType() == EDynamicBizType.TOOL_ENTRANCE.getKey()) {
                //工具入口不展示
            } else if (bizBean.getType() == EDynamicBizType.AUDIO_UTILS.getKey()) {
                bizContent.findViewById(R.id.llAudio).setVisibility(View.VISIBLE);
                AudioGroupView audioGroupView = bizContent.findViewById(R.id.audioGroupView);
                // On an audio group tap the analytics fields are refreshed. The skus are then
                // replayed through an observable: each "type-id" string with exactly one dash, for
                // example "3-42", adds "3" to skuType and "42" to skuId. On completion the
                // entrance event is logged with values parsed again from biz_content.
                audioGroupView.setCallBack(new AudioGroupView.CallBack() {
                    @Override
                    public void mClick(SoundGroupBean model) {
                        getUMUtilsData(mData);
                        Observable.fromIterable(skuArr).
                                compose(CUtils.applySchedulers()).
                                subscribe(new MyObserver<String>() {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        RecordUtils.ToolServiceEntranceClick toolServiceEntranceClick = new RecordUtils.ToolServiceEntranceClick
                                                (topicId, topicName, ptCommunityPage, mData.getId(), spaceId, spaceName, CommunityUtils.INSTANCE.parseSku(mData.getBiz_content()), mData.getTopic_type() == 6, CommunityUtils.INSTANCE.parseSkuType(mData.getBiz_content()), CommunityUtils.INSTANCE.parseSkuId(mData.getBiz_content()), "其他");
                                        UMUtils.event(toolServiceEntranceClick);
                                    }

                                    @Override
                                    public void onNext(String s) {
                                        super.onNext(s);
                                        String[] split = s.split("-");
                                        if (split.length == 2) {
                                            skuType.add(split[0]);
                                            skuId.add(split[1]);
                                        }
                                    }
                                });
                    }
                });
                audioGroupView.setPt3AllTabname(pt3AllTabname);
                audioGroupView.setId(mData.getId());
                audioGroupView.addAudioData(bizBean.getSound_group());
            } else if (bizBean.getType() == EDynamicBizType.ARTICLE.getKey()) {
                BizTopicBean topicBean = bizBean.getTopic();
                // An ARTICLE entry whose inner topic is itself a dynamic is drawn as a reposted
                // original. Any other inner type becomes an article card with image, title and
                // counts.
                if (topicBean.getTopic_type() == EDynamicBizType.DYNAMIC.getKey()) {
                    //原动态
                    View llDynamic = holder.get(R.id.llDynamic);
                    ExpandTxt desc = llDynamic.findViewById(R.id.tvDynamic);
                    desc.setMOnClickListener(new ExpandTxt.MOnClickListener() {
                        @Override
                        public void toDynamicDetailAct(View v) {
                            // These repost handlers call super before checking isClick, while the
                            // feed-level handlers check first. Tapping text opens the parent post
                            // through toUMUtils with a null list.
                            super.toDynamicDetailAct(v);
                            if (!isClick) {
                                return;
                            }
                            toUMUtils(v, null, mData);
                            desc.toDynamicDetailAct();
                        }
                    });
                    desc.setMovementMethod(LinkMovementMethod.getInstance());
                    LinearLayout llPic = llDynamic.findViewById(R.id.llPicDynamic);//图片
                    AppCompatImageView iv = llDynamic.findViewById(R.id.ivNullDynamic);//无效
                    LinearLayout llNullDynamic = llDynamic.findViewById(R.id.llNullDynamic);//无效
                    TextView tvNullDynamic = llDynamic.findViewById(R.id.tvNullDynamic);//无效
                    // All three repost parts are hidden first, then made visible according to the
                    // original's data, so a recycled holder starts clean.
                    desc.setVisibility(View.GONE);
                    llNullDynamic.setVisibility(View.GONE);
                    llPic.setVisibility(View.GONE);
                    llDynamic.setVisibility(View.VISIBLE);
                    // An original whose id is "0" shows the placeholder block with its desc
                    // instead of text and pictures. Its tap only reports the click.
                    if (TextUtils.equals(topicBean.getId(), "0")) {
                        //无效
                        llNullDynamic.setVisibility(View.VISIBLE);
                        tvNullDynamic.setText(topicBean.getDesc());
                        ImageLoader.load(act, R.mipmap.def_pic_long, iv);
                        llNullDynamic.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
                    } else {
                        llDynamic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!isClick) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    return;
                                }
                                String topicId = topicBean.getId();
                                setClkComOriginal(mData.getId(), topicId);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        String nickName = "";
                        String userId = "";
                        UserBean user = topicBean.getUser();
                        if (user != null) {
                            nickName = user.getNickname();
                            userId = user.getId() + "";
                        }
                        if (!TextUtils.isEmpty(topicBean.getDesc())) {
                            desc.setVisibility(View.VISIBLE);
                        }
                        desc.setOriginal(true);
                        // The original's text wraps at screen width minus 76dp, limit 5 lines,
                        // after CUtils.filterStrEnter processes its line breaks.
                        desc.setmWidthSize(ScreenUtils.getScreenWidth() - act.getResources().getDimensionPixelOffset(R.dimen.dp_76));
                        desc.toggleEllipsize(5, CUtils.filterStrEnter(topicBean.getDesc()), "全文", R.color.cff08193c, new ExpandTxt.Click() {
                            @Override
                            public void toDynamicAct(String id) {
                                super.toDynamicAct(id);
                                if (!isClick) {
                                    return;
                                }
                                setClkComOriginal(mData.getId(), topicBean.getId());
                            }

                            @Override
                            public void toUserAct() {
                                super.toUserAct();
                                if (!isClick) {
                                    return;
                                }
                                onAtClick(mData);
                            }

                            @Override
                            public void onOpen() {
                                super.onOpen();
                                if (!isClick) {
                                    return;
                                }
                                setClkComOriginal(mData.getId(), topicBean.getId());
                            }
                        }, topicBean.getId(), nickName, userId, topicBean.getTitle(), act.getResources().getDimensionPixelOffset(R.dimen.dp_16), pos);
                        //原图片
                        llPic.setTag(topicBean.getId());
                        llPic.removeAllViews();
                        List<String> listPic = topicBean.getImages();
                        if (!CollectionUtil.isEmpty(listPic)) {
                            llPic.setVisibility(View.VISIBLE);
                            int size = listPic.size();
                            // Each picture of the original goes through picSettingDynamic. A
                            // picture tap opens that original's detail through setClkComOriginal
                            // with the tapped id.
                            for (int i = 0; i < size; i++) {
                                picSettingDynamic.setPic(holder.get(R.id.llPicDynamic), listPic.size(), i, listPic);
                                picSettingDynamic.setBackList(new PicSettingDynamicUtil.BackList() {
                                    @Override
                                    public void setClick(String id) {
                                        super.setClick(id);
                                        if (!isClick) {
                                            return;
                                        }
                                        setClkComOriginal(mData.getId(), id);
                                    }
                                });
                            }
                        }
                    }
                } else {
                    View llArticle = bizContent.findViewById(R.id.llArticle);//文章
                    llArticle.setVisibility(View.VISIBLE);
                    ImageLoader.load(act, topicBean.getImage(), (ImageView) llArticle.findViewById(R.id.ivArticle), 1);
                    ((TextView) llArticle.findViewById(R.id.tvArticle)).setText(topicBean.getTitle());
                    ((TextView) llArticle.findViewById(R.id.tvSubArticle)).setText(String.format("%s阅读 · %s评论", topicBean.getRead_count(), topicBean.getReply_count()));
                    llArticle.setOnClickListener(v -> {
                        if (!isClick) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        ToActUtils.toAct(act, ArticleDetailAct.class, topicBean.getId());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            } else if (bizBean.getType() == EDynamicBizType.EXAM.getKey()) {
                //测试
                View llTest = bizContent.findViewById(R.id.llTest);
                llTest.setVisibility(View.VISIBLE);
                // The exam title is set inside a try, so a missing exam only prints a stack trace;
                // the click handler still reads examBean.getId() when tapped.
                BizExamBean examBean = bizBean.getExam();
                ImageLoader.load(act, R.mipmap.tool_easy_exam2, (ImageView) llTest.findViewById(R.id.ivTest));
                try {
                    ((TextView) llTest.findViewById(R.id.tvTestName)).setText(examBean.getTitle());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                llTest.setOnClickListener(v -> {
                    if (!isClick) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    ActivityBridge.toExamDetailActivity(act, examBean.getId());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else if (bizBean.getType() == EDynamicBizType.EXERCISE.getKey()) {
                //计划
                View llPlan = bizContent.findViewById(R.id.llPlan);
                llPlan.setVisibility(View.VISIBLE);
                BizDPBean dpBean = bizBean.getDp();
                ImageLoader.load(act, R.mipmap.tool_plan2, (ImageView) llPlan.findViewById(R.id.ivPlan));
                ((TextView) llPlan.findViewById(R.id.tvPlanName)).setText(dpBean.getTitle());
                // Plans of type MINI are labeled "CBT训练" and every other plan "共练营". The tap opens
                // PlanDetailAct with id and title and logs a link event with type "1" for TYPE 0
                // and 31.
                if (dpBean.getType() == EPlanType.MINI.getKey()) {
                    ((TextView) llPlan.findViewById(R.id.tvPlanTypeName)).setText("CBT训练");
                } else {
                    ((TextView) llPlan.findViewById(R.id.tvPlanTypeName)).setText("共练营");
                }
                llPlan.setOnClickListener(v -> {
                    if (!isClick) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (TYPE == 0) {
                        UMUtils.onEvent(act, UMParams.clk_com_recommend_cell_link, UMUtils.getMap("content_id", dpBean.getId() + "", "type", "1"));
                    }
                    if (TYPE == 31) {
                        UMUtils.onEvent(act, UMParams.clk_com_following_cell_link, UMUtils.getMap("content_id", dpBean.getId() + "", "type", "1"));
                    }
                    Intent intent = new Intent(act, PlanDetailAct.class);
                    intent.putExtra("id", dpBean.getId());
                    intent.putExtra("title", dpBean.getTitle());
                    ToActUtils.toAct(act, intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else if (bizBean.getType() == EDynamicBizType.MEDITATION.getKey()
                    || bizBean.getType() == EDynamicBizType.MEDITATION_COURSE.getKey()) {
                //课程
                View llMeditation = bizContent.findViewById(R.id.llMeditation);
                llMeditation.setVisibility(View.VISIBLE);
                // The course bean is preferred and the lesson bean is the fallback. When both are
                // null the section is shown empty, with no listener.
                BizMeditationLessonBean lessonBean = bizBean.getMeditation_course();
                if (lessonBean == null) {
                    lessonBean = bizBean.getMeditation_lesson();
                }
                if (lessonBean != null) {
                    ImageLoader.load(act, R.mipmap.tool_meditation2, (ImageView) llMeditation.findViewById(R.id.ivMed));
                    ((TextView) llMeditation.findViewById(R.id.tvMedName)).setText(lessonBean.getTitle());
                    // A MEDITATION_COURSE entry opens MeditationDetailAct for its id. A MEDITATION
                    // entry needs a nested course: single-mode courses start audio playback for
                    // that lesson, and other modes open the course detail. Without a course no
                    // listener is set.
                    if (bizBean.getType() == EDynamicBizType.MEDITATION_COURSE.getKey()) {
                        // 类型为课程
                        BizMeditationLessonBean finalMeditationLessonBean = lessonBean;
                        llMeditation.setOnClickListener(v -> {
                            if (!isClick) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            if (TYPE == 0) {
                                UMUtils.onEvent(act, UMParams.clk_com_recommend_cell_link, UMUtils.getMap("content_id", finalMeditationLessonBean.getId(), "type", "2"));
                            }
                            if (TYPE == 31) {
                                UMUtils.onEvent(act, UMParams.clk_com_following_cell_link, UMUtils.getMap("content_id", finalMeditationLessonBean.getId(), "type", "2"));
                            }
                            ToActUtils.toAct(act, MeditationDetailAct.class, finalMeditationLessonBean.getId());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    } else {
                        //类型为 课时
                        BizCourseBean courseBean = lessonBean.getCourse();
                        if (courseBean != null) {
                            BizMeditationLessonBean finalMeditationLessonBean = lessonBean;
                            llMeditation.setOnClickListener(v -> {
                                if (!isClick) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    return;
                                }
                                if (bizBean.getType() == EDynamicBizType.MEDITATION.getKey()) {
                                    BizCourseBean courseBean1 = finalMeditationLessonBean.getCourse();
                                    if (courseBean1.getMode() == EAudioMode.SINGLE.getKey()) {
                                        //单节课
                                        JumpTargetUtil.INSTANCE.toPlayAudioAct(act, courseBean.getId() + "", finalMeditationLessonBean.getId() + "", finalMeditationLessonBean.getBg_image());
                                    } else {
                                        ToActUtils.toAct(act, MeditationDetailAct.class, courseBean1.getId() + "");
                                    }
                                } else {
                                    JumpTargetUtil.INSTANCE.toPlayAudioAct(act, courseBean.getId() + "", finalMeditationLessonBean.getId() + "", finalMeditationLessonBean.getBg_image());
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                        }
                    }
                }
            } else if (bizBean.getType() == EDynamicBizType.VOTE.getKey()) {
                // A fresh VoteView replaces any earlier one on each pass. It is only filled when
                // the vote bean exists, as a one-item list, and selections log V3ClkComVote.
                LinearLayout llVote = bizContent.findViewById(R.id.llVote);
                llVote.removeAllViews();
                llVote.setVisibility(View.VISIBLE);
                final VoteBean voteBean = bizBean.getVote_option();
                VoteView voteView = new VoteView(act);
                voteView.setSelBack(new VoteView.SelBack() {
                    @Override
                    public void okBack(VoteBody voteBody, int type) {
                        UMUtils.event(new com.dalnotra.kotlin.utils.record.RecordUtils.V3ClkComVote(voteBean.getId() + "", pt3AllTabname));
                    }
                });
                llVote.addView(voteView);
                if (voteBean != null) {
                    // Reads the shared data field set by a DYNAMIC entry earlier in the loop,
                    // which is empty when no such entry came first.
                    voteBean.setData(data);
                    List<VoteBean> list1 = new ArrayList<>();
                    list1.add(voteBean);
                    voteView.setClick(isClick);
                    voteView.init(list1, pos);
                    voteView.setUM(TYPE);
                }
            }
        }
    }

    /**
     * Question posts (topic_type 4) swap the normal action bar for the help bar with the answer
     * count and a button that calls backList.toAnswer. Answer posts (5) only get a suffix on the
     * date. Other types keep the normal bar.
     */
    private void setHelp(BaseViewHolder holder, TopicDetailModel bean, BackList backList) {
        holder.get(R.id.llHelpOption).setVisibility(View.GONE);
        holder.get(R.id.llOption).setVisibility(View.VISIBLE);
        // The date text is read before the suffix is added, so calling setHelp twice on the same
        // holder would stack two suffixes.
        String mDate = ((TextView) holder.get(R.id.tvDate)).getText().toString();
        if (bean.getTopic_type() == 4) {
            holder.get(R.id.llOption).setVisibility(View.GONE);
            holder.get(R.id.llHelpOption).setVisibility(View.VISIBLE);
            ((TextView) holder.get(R.id.tvHelpCount)).setText(bean.getLinked_topic_count() + " 回答");
            ((TextView) holder.get(R.id.tvDate)).setText(mDate + "·提出了问题");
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
        } else if (bean.getTopic_type() == 5) {
            ((TextView) holder.get(R.id.tvDate)).setText(mDate + "·回答了问题");
        }
    }

    /**
     * The tag gives the position. A non-empty list with the position in range overrides the bean
     * argument, and the bean argument covers repost views that pass a null list. Nothing is logged
     * if no bean results.
     */
    private void toUMUtils(View v, List<TopicDetailModel> mList, TopicDetailModel bean) {
        int pos = Integer.valueOf(v.getTag() + "");
        if (!CollectionUtil.isEmpty(mList)) {
            if (pos < mList.size()) {
                bean = mList.get(pos);
            }
        }
        if (bean != null) {
            getUMUtilsData(bean);
            UMUtils.event(new RecordUtils.PlogWordsClick(
                    ptCommunityPage, bean.getId(), spaceId, spaceName, topicId, topicName, skuArr, "其他"));
        }
    }

    /**
     * Resets the shared analytics fields and refills them from the given post, then maps TYPE to a
     * page enum: 0, 33 and 34 to SheQuGuangChang, 31, 1, 41, 42, 43, 32 and 47 each to their own.
     * TYPE 35 and 36 have no mapping and keep the earlier page.
     */
    private void getUMUtilsData(TopicDetailModel bean) {
        spaceId = "0";
        spaceName = "";
        topicId = "0";
        topicName = "";
        skuArr.clear();
        skuId.clear();
        skuType.clear();
        SpaceBean spaceBean = bean.getSpace();
        if (spaceBean != null) {
            spaceId = spaceBean.getId() + "";
            spaceName = spaceBean.getTitle();
        }
        Subject subject = bean.getSubject();
        if (subject != null) {
            topicId = subject.getId();
            topicName = subject.getTitle();
        }
        skuArr = CUtils.getSkuData(bean);
        if (TYPE == 0 || TYPE == 34 || TYPE == 33) {
            ptCommunityPage = Records.PTCommunityPage.SheQuGuangChang;
        }
        if (TYPE == 31) {
            ptCommunityPage = Records.PTCommunityPage.SheQuGuanZhu;
        }
        if (TYPE == 1) {
            ptCommunityPage = Records.PTCommunityPage.HuaTiXiangQingYe;
        }
        if (TYPE == 42) {
            ptCommunityPage = Records.PTCommunityPage.SpaceXiangQingYe;
        }
        if (TYPE == 43) {
            ptCommunityPage = Records.PTCommunityPage.SpaceXiangQingYeReMen;
        }
        if (TYPE == 41) {
            ptCommunityPage = Records.PTCommunityPage.SpaceLieBiaoYe;
        }
        if (TYPE == 32) {
            ptCommunityPage = Records.PTCommunityPage.GeRenZhuYe;
        }
        if (TYPE == 47) {
            ptCommunityPage = Records.PTCommunityPage.SheQuShouCangYe;
        }
    }

    /**
     * Logs the word click, then, when the tagged position is in range, calls backList.toActDetail
     * and logs the content click. Questions and answers go to backList.toAct. Other posts log a
     * TYPE event and open the detail page with label index pos % labelSize, so position 7 with
     * five labels passes 2.
     */
    private void toDynamicDetailAct(View v, List<TopicDetailModel> mList, BackList backList) {
        toUMUtils(v, mList, null);
        int pos = Integer.valueOf(v.getTag() + "");
        if (!CollectionUtil.isEmpty(mList)) {
            TopicDetailModel bean = null;
            if (pos < mList.size()) {
                bean = mList.get(pos);
                if (backList != null) {
                    backList.toActDetail(bean);
                }
                UMUtils.event(new RecordUtils.V3ClkComCellContent(bean.getId(), pt3AllTabname));
                if (bean.getTopic_type() == 4 || bean.getTopic_type() == 5) {
                    if (backList != null) {
                        backList.toAct(bean);
                    }
                } else {
                    if (TYPE == 0) {
                        UMUtils.onEvent(act, UMParams.clk_com_recommend_cell, UMUtils.getMap("type", "1", "content_id", bean.getId()));
                    }
                    if (TYPE == 31) {
                        UMUtils.onEvent(act, UMParams.clk_com_following_cell, UMUtils.getMap("type", "1", "content_id", bean.getId()));
                    }
                    if (TYPE == 1) {
                        UMUtils.onEvent(act, UMParams.clk_com_topicpage_cell, UMUtils.getMap("type", "1", "content_id", bean.getId()));
                    }
                    ToActUtils.toDynamicDetailAct(act, bean.getId(), pos % labelSize, false);
                }
            }
        }
    }

    /**
     * Callback hooks for list owners. Every method has an empty body, so a subclass overrides only
     * the events it handles.
     */
    public abstract static class BackList {
        public void toAnswer(String id, String title) {
        }

        public void clickComment(TopicDetailModel bean) {
        }

        public void clickReply(String[] strs, View llPic, String desc, View tvReplyMore) {
        }

        public void listVoteClick(int goPos) {
        }

        public void clickSend(TopicDetailModel model) {
        }

        public void clickTopic(TopicDetailModel model) {
        }

        public void showSharePop(TopicDetailModel model) {
        }

        public void clickShare(TopicDetailModel model) {
        }

        /**
         * Called after a praise request succeeds, with the new praise state and the row position.
         */
        public void setPraiseUI(boolean islike, int pos) {
        }

        /**
         * Called when a praise request fails, with the post id, so the owner can restore its
         * display.
         */
        public void setPraiseErrUI(String topicId) {
        }

        public void clickUserClick(String topicId, String userId) {
        }

        public void setPicClick(String id) {
        }

        public void toActDetail(TopicDetailModel model) {
        }

        public void listReplyClick(String[] strs) {
        }

        public void listMore(String[] strs, View llPic, String desc, View tvReplyMore) {
        }

        public void toAct(TopicDetailModel model) {
        }

        public void toReplyPraise(View v, String pos, String replyId, String isPraise) {
        }
    }

    /**
     * Disables the tapped view, refreshes analytics and logs QuXiaoDianZan for a praised post or
     * DianZan otherwise. It then passes the current state to toPraise, which asks for the
     * opposite.
     */
    private void praise(View v, TopicDetailModel bean, int pos, BackList backList) {
        if (!LoginHelper.isLogin(act)) {
            return;
        }
        v.setEnabled(false);
        getUMUtilsData(bean);
        if (bean.isPraise()) {
            RecordUtils.PlogInteract plogInteract = new RecordUtils.PlogInteract(true, bean.getId(), spaceId, spaceName, topicId, topicName, skuArr, ptCommunityPage, Records.PTShequInteractType.QuXiaoDianZan, bean.getTopic_type() == 6, CutilsKt.getNavStr(ptCommunityPage)
            );
            UMUtils.event(plogInteract);
        } else {
            RecordUtils.PlogInteract plogInteract = new RecordUtils.PlogInteract(true, bean.getId(), spaceId, spaceName, topicId, topicName, skuArr, ptCommunityPage, Records.PTShequInteractType.DianZan, bean.getTopic_type() == 6, CutilsKt.getNavStr(ptCommunityPage)
            );
            UMUtils.event(plogInteract);
        }
        toPraise(v, bean.getId(), bean.isPraise(), pos, backList, bean);
    }

    /**
     * Tags are Integer positions here; clickUserClick parses them through string concatenation,
     * which works for both these and the string tags.
     */
    private void setHeader(BaseViewHolder holder, int pos, List<TopicDetailModel> mList, BackList backList) {
        holder.setTag(R.id.ivHeader, pos);
        LinearLayout llHeader = holder.get(R.id.llHeaderSub);
        if (llHeader != null) {
            llHeader.setTag(pos);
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
     * Opens the author's page and, when a tab name is set, logs the cell-user click plus an
     * entrance event. Its page starts as DongTaiXiangQingYe and is overridden by the tab:
     * following, square, space, topic or collection. TYPE 0 and 31 also log a headportrait event
     * before backList.clickUserClick.
     */
    private void clickUserClick(View v, List<TopicDetailModel> mList, BackList backList) {
        int pos = Integer.valueOf(v.getTag() + "");
        TopicDetailModel model = mList.get(pos);
        ToActUtils.toUserAct(act, model);
        UserBean userBean = model.getUser();
        if (pt3AllTabname != null) {
            UMUtils.event(new com.dalnotra.kotlin.utils.record.RecordUtils.V3ClkComCellUser(userBean.getId() + "", model.getId(),
                    pt3AllTabname));
            Records.PTUserpageEntranceInPage inPage = Records.PTUserpageEntranceInPage.DongTaiXiangQingYe;
            if (TextUtils.equals(Records.PT3AllTabname.GuanZhu.getValue(), pt3AllTabname.getValue())) {
                inPage = Records.PTUserpageEntranceInPage.SheQuGuanZhu;
            } else if (TextUtils.equals(Records.PT3AllTabname.GuangChang.getValue(), pt3AllTabname.getValue())) {
                inPage = Records.PTUserpageEntranceInPage.SheQuGuangChang;
            } else if (TextUtils.equals(Records.PT3AllTabname.SpaceXiangQingYeZuiXin.getValue(), pt3AllTabname.getValue())) {
                inPage = Records.PTUserpageEntranceInPage.SpaceXiangQingYe;
            } else if (TextUtils.equals(Records.PT3AllTabname.SpaceXiangQingYeReMen.getValue(), pt3AllTabname.getValue())) {
                inPage = Records.PTUserpageEntranceInPage.SpaceXiangQingYe;
            } else if (TextUtils.equals(Records.PT3AllTabname.HuaTiXiangQingYeZuiXin.getValue(), pt3AllTabname.getValue())) {
                inPage = Records.PTUserpageEntranceInPage.HuaTiXiangQingYe;
            } else if (TextUtils.equals(Records.PT3AllTabname.HuaTiXiangQingYeReMen.getValue(), pt3AllTabname.getValue())) {
                inPage = Records.PTUserpageEntranceInPage.HuaTiXiangQingYe;
            } else if (TextUtils.equals(Records.PT3AllTabname.SheQuShouCangDongTai.getValue(), pt3AllTabname.getValue())) {
                inPage = Records.PTUserpageEntranceInPage.SheQuShouCangYe;
            }
            UMUtils.event(new com.dalnotra.kotlin.utils.record.RecordUtils.UserPageEntranceClick(inPage, userBean.getId() + "", userBean.getName()));
        }
        if (TYPE == 0) {
            UMUtils.onEvent(act, UMParams.clk_com_recommend_cell_headportrait, UMUtils.getMap("userid", model.getUser().getId() + "", "content_id", model.getId()));
        }
        if (TYPE == 31) {
            UMUtils.onEvent(act, UMParams.clk_com_following_cell_headportrait, UMUtils.getMap("userid", model.getUser().getId() + "", "content_id", model.getId()));
        }
        if (backList != null) {
            backList.clickUserClick(model.getId(), model.getUser().getId() + "");
        }
    }

    /**
     * Only the last row gets a bottom padding of dp5; every other row is reset to zero, which
     * matters for recycled holders.
     */
    private void setPadding(View v, int pos, int size) {
        if (pos == size - 1) {
            v.setPadding(0, 0, 0, act.getResources().getDimensionPixelOffset(R.dimen.dp_5));
        } else {
            v.setPadding(0, 0, 0, 0);
        }
    }


    // 点赞、取消点赞
    private void toPraise(final View v, String id, final boolean isPraisePara, final int pos, final BackList backList, final TopicDetailModel tModel) {
        // Sends "unpraise" when the post is currently praised and "praise" otherwise. backList is
        // called with no null check, so callers must pass one. On success the view is re-enabled
        // and the new state reported. Analytics map topic_type 0, 3, 4 and 5 to types "1", "4",
        // "2" and "3".
        v.setEnabled(false);
        model.topicPraise(id, isPraisePara ? "unpraise" : "praise").subscribe(new NetObserver<BaseBean>(listener) {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete(BaseBean bean) {
                super.onComplete(bean);
                v.setEnabled(true);
                backList.setPraiseUI(!isPraisePara, pos);
                switch (tModel.getTopic_type()) {
                    case 0:
                        if (TYPE == 0) {
                            UMUtils.onEvent(act, UMParams.clk_com_recommend_cell_like, UMUtils.getMap("type", "1", "content_id", id));
                        }
                        if (TYPE == 31) {
                            UMUtils.onEvent(act, UMParams.clk_com_following_cell_like, UMUtils.getMap("type", "1", "content_id", id));
                        }
                        if (TYPE == 1) {
                            UMUtils.onEvent(act, UMParams.clk_com_topicpage_cell_like, UMUtils.getMap("type", "1", "content_id", id));
                        }
                        if (TYPE == 32) {
                            UMUtils.onEvent(act, UMParams.clk_com_homepage_qa_cell_like, UMUtils.getMap("content_id", id));
                        }
                        break;
                    case 3:
                        if (TYPE == 0) {
                            UMUtils.onEvent(act, UMParams.clk_com_recommend_cell_like, UMUtils.getMap("type", "4", "content_id", id));
                        }
                        if (TYPE == 31) {
                            UMUtils.onEvent(act, UMParams.clk_com_following_cell_like, UMUtils.getMap("type", "4", "content_id", id));
                        }
                        if (TYPE == 1) {
                            UMUtils.onEvent(act, UMParams.clk_com_topicpage_cell_like, UMUtils.getMap("type", "4", "content_id", id));
                        }
                        break;
                    case 4://提问
                        if (TYPE == 0) {
                            UMUtils.onEvent(act, UMParams.clk_com_recommend_cell_like, UMUtils.getMap("type", "2", "content_id", id));
                        }
                        if (TYPE == 31) {
                            UMUtils.onEvent(act, UMParams.clk_com_following_cell_like, UMUtils.getMap("type", "2", "content_id", id));
                        }
                        if (TYPE == 1) {
                            UMUtils.onEvent(act, UMParams.clk_com_topicpage_cell_like, UMUtils.getMap("type", "2", "content_id", id));
                        }
                        break;
                    case 5://回答
                        if (TYPE == 0) {
                            UMUtils.onEvent(act, UMParams.clk_com_recommend_cell_like, UMUtils.getMap("type", "3", "content_id", id));
                        }
                        if (TYPE == 31) {
                            UMUtils.onEvent(act, UMParams.clk_com_following_cell_like, UMUtils.getMap("type", "3", "content_id", id));
                        }
                        if (TYPE == 1) {
                            UMUtils.onEvent(act, UMParams.clk_com_topicpage_cell_like, UMUtils.getMap("type", "3", "content_id", id));
                        }
                        break;
                }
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
     * Same request flow as toPraise but with the praise type chosen in the popup and no analytics.
     * On success or failure the view is re-enabled and the BackList told.
     */
    private void toPopPraise(final View v, String id, final boolean isPraisePara, int type
            , final int pos, BackList backList) {
        v.setEnabled(false);
        model.topicPraise(id, isPraisePara ? "unpraise" : "praise", type).subscribe(new NetObserver<BaseBean>(listener) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete(BaseBean bean) {
                super.onComplete(bean);
                v.setEnabled(true);
                backList.setPraiseUI(!isPraisePara, pos);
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
     * 评论列表
     */
    public void setReplyListUI(int fromType, String userId, BaseViewHolder holder, TopicDetailModel bean, int position, BackList backList) {
        UserBean userBean = bean.getUser();//评论用户信息
        TopicDetailModel.ReplysBean replysBean = bean.getReplys();
        //头像
        holder.setHeader(userBean.getAvatar(), userBean.getVip(), userBean.getPicture_frame());
        //名称
        holder.setEllipseTextView(R.id.tvName, userBean.getNickname());

        //回复列表
        holder.setVisible(R.id.llRR, View.VISIBLE);
        List<TopicDetailModel.ReplysBean.ItemsBean> list = null;
        // A missing replys bean is caught here and below, leaving the list null and the count 0,
        // which hides the preview block.
        try {
            list = replysBean.getItems();
        } catch (Exception e) {
        }
        String picPath = bean.getImage();
        if (!TextUtils.isEmpty(picPath)) {
            holder.setVisible(R.id.llPic, View.VISIBLE);
            ImageLoader.loadList(act, picPath, (ImageView) holder.get(R.id.ivPic), 8);
            // The picture tag looks like "path#[pos]_[id]_[nick]_[uid]_[desc]". The tap splits on
            // "#" and keeps the path for the picture viewer.
            holder.get(R.id.ivPic).setTag(String.format("%s#[%s]_[%s]_[%s]_[%s]_[%s]"
                    , picPath, position, bean.getId(), bean.getUser().getNickname(), bean.getUser_id(), bean.getDesc()));

            holder.get(R.id.ivPic).setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    String tag_1 = (v.getTag() + "").split("#")[0];
                    ToActUtils.toPicView(act, 0, tag_1);
                }
            });
            holder.get(R.id.ivPic).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    CommentPicPop commentPicPop = new CommentPicPop(act, listener);
                    // The picture popup is told whether the comment author is the current user.
                    commentPicPop.show(holder.get(R.id.llPicAnchor), bean.getId(), userBean.getId() == CUtils.getUser().getId(), position);
                    return false;
                }
            });
        } else {
            holder.setVisible(R.id.llPic, View.GONE);
            holder.get(R.id.ivPic).setOnClickListener(null);
        }

        //回复
        int count = 0;
        try {
            count = replysBean.getCount();
        } catch (Exception e) {
        }
        // With a count, both slots are hidden first and refilled from the list in order. The loop
        // stops after the second item, so at most two previews show even when more are present.
        if (count == 0) {
            holder.setVisible(R.id.llRR, View.GONE);
        } else {
            holder.setVisible(R.id.llRR1, View.GONE);
            holder.setVisible(R.id.llRR2, View.GONE);
            if (!CollectionUtil.isEmpty(list)) {
                int size = list.size();
                if (size == 0) {
                    holder.setVisible(R.id.llRR, View.GONE);
                }
                for (int i = 0; i < size; i++) {
                    TopicDetailModel.ReplysBean.ItemsBean beanReply = list.get(i);
                    UserBean user = beanReply.getUser();
                    UserBean atUser = beanReply.getAt_user();
                    String imgUrl = beanReply.getImage();
                    String data = beanReply.getDesc();
                    userLen = user.getNickname().length();
                    atUserLen = 0;
                    if (atUser != null) {
                        atUserLen = atUser.getNickname().length();
                        // A reply that targets someone is shown as "回复 name: text"; atUserLen lets
                        // the text view locate that name.
                        data = String.format("回复 %s: %s", atUser.getNickname(), data);
                    }
                    if (i == 0) {
                        viewId = R.id.tvRR1;
                        viewAnchor1 = R.id.tvRRName1;
                        ((TextViewEndImageStr) holder.get(R.id.tvRR1)).setWidthSizeOffset(act.getResources().getDimensionPixelOffset(R.dimen.dp_170));
                        holder.setVisible(R.id.llRR1, View.VISIBLE);
                        holder.get(R.id.llRR1).setTag(beanReply);
                        holder.get(R.id.llRR1).setOnClickListener(new KYClickListener() {
                            @Override
                            public void dealClick(View v) {
                                int location = 0;
                                int[] loc = new int[2];
                                v.getLocationOnScreen(loc);
                                location = loc[1];
                                TopicDetailModel.ReplysBean.ItemsBean beanReply = (TopicDetailModel.ReplysBean.ItemsBean) v.getTag();
                                UserBean user = beanReply.getUser();
                                UserBean atUser = beanReply.getAt_user();
                                EventBus.getDefault().post(new Event.DetailCommentEvent(bean, atUser != null ? atUser.getId() + "" : null, user.getNickname(), beanReply.getId() + "", location));
                            }
                        });
                        ImageLoader.loadHeader(act, user.getAvatar(), (ImageView) holder.get(R.id.ivRR1));
                        holder.get(R.id.ivRR1).setOnClickListener(new KYClickListener() {
                            @Override
                            public void dealClick(View v) {
                                JumpTargetUtil.INSTANCE.toUserDetailAct(act, user.getId() + "");
                            }
                        });
                        holder.get(R.id.tvRRName1).setOnClickListener(new KYClickListener() {
                            @Override
                            public void dealClick(View v) {
                                JumpTargetUtil.INSTANCE.toUserDetailAct(act, user.getId() + "");
                            }
                        });
                        holder.setText(R.id.tvRRName1, user.getNickname());
                        long date = beanReply.getCreate_time();
                        // A creation time with exactly 10 digits is treated as seconds and
                        // multiplied by 1000; other lengths are passed on as milliseconds.
                        // getTopicReply stores milliseconds, so its items take the second path.
                        if ((date + "").length() == 10) {
                            holder.setText(R.id.tvRRTime1, KYTimeUtils.getTimeNew(date * 1000l));
                        } else {
                            holder.setText(R.id.tvRRTime1, KYTimeUtils.getTimeNew(beanReply.getCreate_time()));
                        }
                    } else if (i == 1) {
                        viewId = R.id.tvRR2;
                        viewAnchor1 = R.id.tvRRName1;
                        viewAnchor2 = R.id.tvRRName2;
                        ((TextViewEndImageStr) holder.get(R.id.tvRR2)).setWidthSizeOffset(act.getResources().getDimensionPixelOffset(R.dimen.dp_170));
                        holder.setVisible(R.id.llRR2, View.VISIBLE);
                        holder.get(R.id.llRR2).setTag(beanReply);
                        holder.get(R.id.llRR2).setOnClickListener(new KYClickListener() {
                            @Override
                            public void dealClick(View v) {
                                int location = 0;
                                int[] loc = new int[2];
                                v.getLocationOnScreen(loc);
                                location = loc[1];
                                TopicDetailModel.ReplysBean.ItemsBean beanReply = (TopicDetailModel.ReplysBean.ItemsBean) v.getTag();
                                UserBean user = beanReply.getUser();
                                UserBean atUser = beanReply.getAt_user();
                                EventBus.getDefault().post(new Event.DetailCommentEvent(bean, atUser != null ? atUser.getId() + "" : null, user.getNickname(), beanReply.getId() + "", location));
                            }
                        });
                        ImageLoader.loadHeader(act, user.getAvatar(), (ImageView) holder.get(R.id.ivRR2));
                        holder.get(R.id.tvRRName2).setOnClickListener(new KYClickListener() {
                            @Override
                            public void dealClick(View v) {
                                JumpTargetUtil.INSTANCE.toUserDetailAct(act, user.getId() + "");
                            }
                        });
                        holder.get(R.id.ivRR2).setOnClickListener(new KYClickListener() {
                            @Override
                            public void dealClick(View v) {
                                JumpTargetUtil.INSTANCE.toUserDetailAct(act, user.getId() + "");
                            }
                        });
                        holder.setText(R.id.tvRRName2, user.getNickname());
                        long date = beanReply.getCreate_time();
                        holder.setText(R.id.tvRRTime2, KYTimeUtils.getTimeNew((date + "").length() == 10 ? date * 1000l : date));
                    }
                    String userId0 = "";
                    if (user != null) {
                        userId0 = user.getId() + "";
                    }
                    String userId1 = "";
                    if (atUser != null) {
                        userId1 = atUser.getId() + "";
                    }
                    ((TextViewEndImageStr) holder.get(viewId)).setTag(position + "");
                    if (!TextUtils.isEmpty(imgUrl)) {
                        ((TextViewEndImageStr) holder.get(viewId)).setImage(imgUrl);
                        ((TextViewEndImageStr) holder.get(viewId)).setText(act, data, atUserLen, userId0, userId1);
                        ((TextViewEndImageStr) holder.get(viewId)).setBack(new TextViewEndImageStr.Back() {
                            @Override
                            public void clickContent(View v) {
                                int location = 0;
                                int[] loc = new int[2];
                                v.getLocationOnScreen(loc);
                                location = loc[1];
                                EventBus.getDefault().post(new Event.DetailCommentEvent(bean, null, user.getNickname(), beanReply.getId() + "", location));
                            }

                            @Override
                            public void checkPic(String imgUrl) {
                                ToActUtils.toPicView(act, 0, imgUrl);
                            }

                            @Override
                            public void longClickContent(View v, String userIdStr, String data) {
                                CommentPop commentPop = new CommentPop(act, listener);
                                if (v.getId() == R.id.tvRR1) {
                                    // The popup anchors on the first or second name view according
                                    // to which text view was long-pressed. It is told whether the
                                    // reply's user id equals the signed-in user's id.
                                    commentPop.show(holder.get(viewAnchor1), beanReply.getId(), data, TextUtils.equals(userIdStr, AppCache.getInstance().getUserId()), -1);
                                } else {
                                    commentPop.show(holder.get(viewAnchor2), beanReply.getId(), data, TextUtils.equals(userIdStr, AppCache.getInstance().getUserId()), -1);
                                }
                            }
                        });
                    } else {
                        ((TextViewEndImageStr) holder.get(viewId)).setImage(null);
                        ((TextViewEndImageStr) holder.get(viewId)).setText(act, data, atUserLen, userId0, userId1);
                        ((TextViewEndImageStr) holder.get(viewId)).setBack(new TextViewEndImageStr.Back() {
                            @Override
                            public void clickContent(View v) {
                                int location = 0;
                                int[] loc = new int[2];
                                v.getLocationOnScreen(loc);
                                location = loc[1];
                                EventBus.getDefault().post(new Event.DetailCommentEvent(bean, null, user.getNickname(), beanReply.getId() + "", location));
                            }

                            @Override
                            public void checkPic(String imgUrl) {
                                ToActUtils.toPicView(act, 0, imgUrl);
                            }

                            @Override
                            public void longClickContent(View v, String userIdStr, String data) {
                                CommentPop commentPop = new CommentPop(act, listener);
                                if (v.getId() == R.id.tvRR1) {
                                    commentPop.show(holder.get(viewAnchor1), beanReply.getId(), data, TextUtils.equals(userIdStr, AppCache.getInstance().getUserId()), -1);
                                } else {
                                    commentPop.show(holder.get(viewAnchor2), beanReply.getId(), data, TextUtils.equals(userIdStr, AppCache.getInstance().getUserId()), -1);
                                }
                            }
                        });
                    }
                    if (i == 1) {
                        break;
                    }
                }
            }
        }
        // More than two replies shows "全部 N 条回复"; a tap opens CommentDetailAct with that count in
        // its title.
        if (count > 2) {
            holder.setVisible(R.id.llRRMore, View.VISIBLE);
            holder.setText(R.id.tvRRMore, String.format("全部 %s 条回复", count));
        } else {
            holder.setVisible(R.id.llRRMore, View.GONE);
        }
        //点赞
        ((TextView) holder.get(R.id.tvPraise)).setText(cUtils.getTxt(bean.getPraise_count(), ""));
        cUtils.setPraiseUI(bean.getIs_praise() == 1,
                (AppCompatImageView) holder.get(R.id.ivPraise), (TextView) holder.get(R.id.tvPraise), (LottieAnimationView) holder.get(R.id.ivPraiseLot), 1, bean);
        holder.get(R.id.llPraise).setEnabled(true);
        // The praise tag is "position_id_isPraise", for example "2_88_1"; the handler splits it
        // and hands the three strings to backList.toReplyPraise after disabling the view.
        holder.get(R.id.llPraise).setTag(position + "_" + bean.getId() + "_" + bean.getIs_praise());
        holder.get(R.id.llPraise).setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (!LoginHelper.isLogin(act)) {
                    return;
                }
                String[] idStrs = (v.getTag() + "").split("_");
                v.setEnabled(false);
                backList.toReplyPraise(v, idStrs[0], idStrs[1], idStrs[2]);
            }
        });
        holder.get(R.id.ivHeader).setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                JumpTargetUtil.INSTANCE.toUserDetailAct(act, userBean.getId() + "");
            }
        });
        holder.get(R.id.tvName).setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                JumpTargetUtil.INSTANCE.toUserDetailAct(act, userBean.getId() + "");
            }
        });
        holder.get(R.id.llRRMore).setTag(position + "");
        int finalCount = count;
        holder.get(R.id.llRRMore).setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                UMUtils.event(new RecordUtils.V3ClkComPostCommentAll());
                toCommentDetailAct(v, bean.getId(), userId, finalCount);
            }
        });

        setTime(holder, bean.getCreate_time());

        // Reply taps post a DetailCommentEvent carrying the comment and the view's on-screen y
        // position.
        holder.get(R.id.llReply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] loc = new int[2];
                v.getLocationOnScreen(loc);
                EventBus.getDefault().post(new Event.DetailCommentEvent(bean, null, bean.getUser().getNickname(), bean.getId() + "", loc[1]));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ExpandTxt kyRichTextView = holder.get(R.id.tvReply);
        kyRichTextView.setMOnClickListener(new ExpandTxt.MOnClickListener() {
            @Override
            public void toComment(View v) {
                super.toComment(v);
                if (backList != null) {
                    int[] loc = new int[2];
                    v.getLocationOnScreen(loc);
                    EventBus.getDefault().post(new Event.DetailCommentEvent(bean, null, bean.getUser().getNickname(), bean.getId() + "", loc[1]));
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

        String mData = bean.getDesc();
        // The comment text wraps at screen width minus 118dp, limit 5 lines, and always starts
        // collapsed because false is passed.
        kyRichTextView.toggleEllipsize(CUtils.getScreenWidth(act) - act.getResources().getDimensionPixelOffset(R.dimen.dp_118),
                5, mData, "展开", R.color.cff08193c, false, new ExpandTxt.Click() {
                    @Override
                    public void toUserAct() {
                        super.toUserAct();
                        onAtClick(bean);
                    }

                    @Override
                    public void onOpen() {
                        super.onOpen();
                        kyRichTextView.open();
                    }

                    @Override
                    public void onClose() {
                        super.onClose();
                        kyRichTextView.close();
                    }
                }, bean.getId(), position);

        if (TextUtils.isEmpty(mData)) {
            kyRichTextView.setVisibility(View.GONE);
        } else {
            kyRichTextView.setVisibility(View.VISIBLE);
        }
        // This tag has the same bracketed fields as the picture tag but no path. Long-press splits
        // it on "_" and, for logged-in users, passes the pieces to backList.listMore with the
        // anchors.
        holder.get(R.id.llPic).setTag(String.format("[%s]_[%s]_[%s]_[%s]_[%s]", position, bean.getId(), bean.getUser().getNickname(), bean.getUser_id(), bean.getDesc()));
        holder.get(R.id.llPic).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!LoginHelper.isLogin(act)) {
                    return false;
                }
                String[] idStrs = (v.getTag() + "").split("_");
                backList.listMore(idStrs, holder.get(R.id.llPicAnchor), bean.getDesc(), holder.get(R.id.tvReply));
                return false;
            }
        });
    }

    /**
     * The tagged position, reply id, owner id and a "N 条回复" title go into the intent; the activity
     * starts with the alpha enter and exit animations.
     */
    private void toCommentDetailAct(View v, String replyId, String id, int count) {
        int pos = Integer.valueOf(v.getTag() + "");
        Intent intent = new Intent(act, CommentDetailAct.class);
        intent.putExtra("title", count + " 条回复");
        intent.putExtra("replyId", replyId);
        intent.putExtra("id", id);
        intent.putExtra("pos", pos);
        act.startActivity(intent);
        act.overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }

    /**
     * Tags the view with "position_id_nickname" and, for logged-in users, passes the split parts
     * to backList.listReplyClick.
     */
    private void setComment(View view, int position, TopicDetailModel bean, BackList backList) {
        view.setTag(position + "_" + bean.getId() + "_" + bean.getUser().getNickname());
        view.setOnClickListener(v -> {
            if (!LoginHelper.isLogin(act)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            String[] idName = (v.getTag() + "").split("_");
            backList.listReplyClick(idName);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Appends a locally built reply from the current user to the comment at pos, without waiting
     * for a reload. A missing replys bean is created with count 1; otherwise the count goes up by
     * one. The updated bean is returned for the caller to refresh.
     */
    public TopicDetailModel addListReply(BaseRecyclerAdapter adapter, int pos, ReplyPublishBody body) {
        TopicDetailModel bean = (TopicDetailModel) adapter.getList().get(pos);
        UserBean userBean = new UserBean();
        userBean.setNickname(CUtils.getNickname());
        userBean.setId(Long.valueOf(CUtils.getUserId()));
        userBean.setVip(CUtils.getVip());
        userBean.setPicture_frame(CUtils.getAvatarFrame());
        TopicDetailModel.ReplysBean replysBean = bean.getReplys();
        TopicDetailModel.ReplysBean.ItemsBean itemsBean = new TopicDetailModel.ReplysBean.ItemsBean();
        itemsBean.setDesc(body.getDesc());
        itemsBean.setUser(userBean);
        if (!TextUtils.isEmpty(body.getImage())) {
            // Uploaded image names get the Params.PIC_API prefix, giving a full URL to display.
            itemsBean.setImage(Params.PIC_API + body.getImage());
        }
        if (replysBean == null) {
            replysBean = new TopicDetailModel.ReplysBean();
            replysBean.setCount(1);
            bean.setReplys(replysBean);
        } else {
            replysBean.setCount(replysBean.getCount() + 1);
        }
        List<TopicDetailModel.ReplysBean.ItemsBean> list = replysBean.getItems();
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(itemsBean);
        replysBean.setItems(list);
        return bean;
    }

    /* 二级评论使用*/
    public TopicDetailModel addTopicReply(ReplyPublishBody body, TopicDetailModel bean) {
        return addTopicReply_(body, bean);
    }

    /* 一级评论使用*/
    public TopicDetailModel addTopicReply(ReplyPublishBody body) {
        return addTopicReply_(body, null);
    }

    /**
     * Builds a new comment model from the publish body and the current user, shown as "刚刚" with a
     * creation time in seconds. The id comes from the reply id unless a commend id is set. For a
     * second-level reply the target gets only the parent author's nickname.
     */
    public TopicDetailModel addTopicReply_(ReplyPublishBody body, TopicDetailModel bean) {
        TopicDetailModel model = new TopicDetailModel();
        TopicDetailModel.ReplysBean replysBean = new TopicDetailModel.ReplysBean();
        replysBean.setCount(0);
        if (!TextUtils.isEmpty(body.getImage())) {
            model.setImage(Params.PIC_API + body.getImage());
        }
        model.setDesc(body.getDesc());
        model.setId(body.getReply_id());
        model.setReply_id(body.getReply_id());
        if (body.getCommendId() != null) {
            model.setId(body.getCommendId());
        }
        model.setUser_id(CUtils.getUserId());
        model.setAt_user_id(CUtils.getUserId());
        UserBean userBean = new UserBean();
        userBean.setNickname(CUtils.getNickname());
        userBean.setAvatar(CUtils.getAvatar());
        userBean.setId(Long.valueOf(CUtils.getUserId()));
        userBean.setVip(CUtils.getVip());
        userBean.setPicture_frame(CUtils.getAvatarFrame());
        model.setUser(userBean);
        model.setReplys(replysBean);
        model.setCreate_time_show("刚刚");
        model.setCreate_time(System.currentTimeMillis() / 1000l);
        model.setCreate(true);
        if (bean != null) {
            if (bean.getUser() != null) {
                UserBean atUserBean = new UserBean();
                atUserBean.setNickname(bean.getUser().getNickname());
                model.setAt_user(atUserBean);
            }
        }
        return model;
    }

    /**
     * Builds a reply item rather than a full comment. Its creation time is in milliseconds, which
     * setReplyListUI tells apart by digit count.
     */
    public TopicDetailModel.ReplysBean.ItemsBean getTopicReply(ReplyPublishBody body, TopicDetailModel bean) {
        TopicDetailModel.ReplysBean.ItemsBean model = new TopicDetailModel.ReplysBean.ItemsBean();
        TopicDetailModel.ReplysBean replysBean = new TopicDetailModel.ReplysBean();
        replysBean.setCount(0);
        if (!TextUtils.isEmpty(body.getImage())) {
            model.setImage(Params.PIC_API + body.getImage());
        }
        model.setDesc(body.getDesc());
        model.setUser_id(CUtils.getUserId());
        model.setAt_user_id(CUtils.getUserId());
        UserBean userBean = new UserBean();
        userBean.setNickname(CUtils.getNickname());
        userBean.setAvatar(CUtils.getAvatar());
        userBean.setId(Long.valueOf(CUtils.getUserId()));
        userBean.setVip(CUtils.getVip());
        userBean.setPicture_frame(CUtils.getAvatarFrame());
        model.setUser(userBean);
        model.setCreate_time(System.currentTimeMillis());
        if (bean != null) {
            if (bean.getUser() != null) {
                UserBean atUserBean = new UserBean();
                atUserBean.setNickname(bean.getUser().getNickname());
                model.setAt_user(atUserBean);
            }
        }
        return model;
    }


    /**
     * Clears the input, then restores the draft saved under CACHE_REPLY plus ttName. A saved
     * picture is looked up in the reply cache folder under ttName plus its file name, the same
     * name saveReply uses.
     */
    public void toReply(String ttName, AitEditText etEdit, LinearLayout llReplyBack, AppCompatImageView ivEditPic) {
        etEdit.setText("");
        Context context = etEdit.getContext();

        Gson gson = new Gson();
        SaveEditBean bean = gson.fromJson(SPreferencesUtils.getStringUserId(Params.CACHE_REPLY + ttName), SaveEditBean.class);
        ImageLoader.load(ivEditPic.getContext(), R.drawable.svg_image_9d9d9d, ivEditPic);
        String contentStr = "";
        if (bean != null) {
            contentStr = bean.getStr();
            String path = bean.getUrl();
            if (!TextUtils.isEmpty(path)) {
                String picName = ttName + path.substring(bean.getUrl().lastIndexOf("/") + 1);
                path = CUtils.getDiskCachePath(context) + Params.PATH_KY_PIC_REPLY + "/" + picName;
                ImageLoader.loadList(context, path, ivEditPic);
            }
        }
        setSpannableStringEdit(llReplyBack, act, etEdit, contentStr, "#0175AC");
    }

    /**
     * @param replyTxt json传输后的样式
     */
    public static void setSpannableStringEdit(LinearLayout llReplyBack, Activity act, AitEditText etEdit, String replyTxt, String color) {
        //处理回填信息
        List<AtBean> atSet = new ArrayList<>();
        String reg = "@\\[\\d+,[^\\]]+\\]";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(replyTxt);
        String atStr = "";
        while (matcher.find()) {
            String group = matcher.group();
            atStr = group;
            String strs = atStr.substring(2, atStr.length() - 1);
            String[] atStrs = strs.split(",");
            String userId = atStrs[0];
            String userName = atStrs[1];
            AtBean userBeanMin = new AtBean(userId, userName, 0, 0);
            atSet.add(userBeanMin);
            replyTxt = replyTxt.replace(atStr, userName);
        }
        AitpeopleUtil.getAtBeanList(replyTxt, atSet);
        int index = 0;
        int i = 0;
        for (AtBean bean : atSet) {
            com.kotlin.ui.widget.ait.model.UserBean userBean = new com.kotlin.ui.widget.ait.model.UserBean(bean.getId(), bean.getName(), null);
            if (index < bean.getStartPos()) {
                etEdit.append(replyTxt.substring(index, bean.getStartPos()));
            }
            // Each mention is placed at its start plus two per earlier mention. For example, the
            // third mention (i = 2) starting at 10 goes to
            // 14.
            int startIndex = bean.getStartPos() + i * 2;
            CUtils.insertText(etEdit, userBean, null, startIndex);
            i++;
            index = bean.getEndPos();
        }
        // With no mentions the whole text replaces the input. Otherwise only the tail after the
        // last mention is appended.
        if (CollectionUtil.isEmpty(atSet)) {
            etEdit.setText(replyTxt);
        } else {
            if (index != replyTxt.length()) {
                etEdit.append(replyTxt.substring(index));
            }
        }
        llReplyBack.setVisibility(View.VISIBLE);
        etEdit.postDelayed(() -> {
            KeyboardUtils.showSoftInput(etEdit);
            etEdit.setSelection(etEdit.getText().length());
        }, 300);
    }

    /**
     * Only shows the reply bar and opens the keyboard after 300 ms; the other arguments are not
     * read.
     */
    public void toReply(EditText etEdit, LinearLayout llReplyBack, String hint, String desc, AppCompatImageView ivEditPic, List<String> uriList) {
        llReplyBack.setVisibility(View.VISIBLE);
        etEdit.postDelayed(() -> KeyboardUtils.showSoftInput(etEdit), 300);

    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    /**
     * Merges the new input into any stored draft for id. It keeps the old name, text and URL
     * unless replaced, strips replyName, and stores JSON. A picture is copied into the reply cache
     * folder as id plus file name.
     */
    public void saveReply(EditText etEdit, List<String> strOther, String hint, String id) {
        //json
        Gson gson = new Gson();
        SaveEditBean saveEditBean = new SaveEditBean();
        String str = SPreferencesUtils.getStringUserId(Params.CACHE_REPLY + id);
        if (!TextUtils.isEmpty(str)) {
            SaveEditBean saveEditBean1 = gson.fromJson(str, SaveEditBean.class);
            if (saveEditBean1 != null) {
                saveEditBean.setName(saveEditBean1.getName());
                saveEditBean.setStr(saveEditBean1.getStr());
                saveEditBean.setUrl(saveEditBean1.getUrl());
            }
        }
        String content = "";
        if (etEdit instanceof AitEditText) {
            content = CUtils.getUploadFormatText((AitEditText) etEdit);
        } else {
            content = etEdit.getText().toString();
        }
        saveEditBean.setStr(content.replace(replyName, ""));
        if (!CollectionUtil.isEmpty(strOther)) {
            saveEditBean.setUrl(strOther.get(0));
        }
        if (!TextUtils.isEmpty(hint)) {
            saveEditBean.setName(hint);
        }
        String json = gson.toJson(saveEditBean);
        SPreferencesUtils.putUserString(Params.CACHE_REPLY + id, json);
        //缓存id
        String idStr = SPreferencesUtils.getStringUserId(Params.CACHE_REPLY_ID);
        String[] idStrs = idStr.split(",");
        String picPath = saveEditBean.getUrl();
        if (!TextUtils.isEmpty(picPath)) {
            String picName = id + picPath.substring(picPath.lastIndexOf("/") + 1);
            CUtils.saveFile(etEdit.getContext(), picPath, picName, CUtils.getDiskCachePath(etEdit.getContext()) + Params.PATH_KY_PIC_REPLY);
        }

        // The id list holds up to ten entries. At ten or more, the oldest is dropped and its
        // cached draft deleted via CUtils.delCache.
        if (idStrs.length >= 10) {
            idStr = idStr.substring(idStr.indexOf(",") + 1);
            CUtils.delCache(etEdit.getContext(), idStrs[0]);
        }
        // Leading and trailing commas let ",id," match whole entries only. For stored "x,y," and
        // id "y", ",x,y," becomes ",x," and then "x,y,", so the id moves to the end without
        // duplicates.
        idStr = "," + idStr;
        while (idStr.contains("," + id + ",")) {
            idStr = idStr.replace("," + id + ",", ",");
        }
        idStr = idStr.substring(1) + id + ",";
        SPreferencesUtils.putUserString(Params.CACHE_REPLY_ID, idStr);
    }

    /**
     * Creation times here are seconds, converted to milliseconds for formatting into tvDate.
     */
    private void setTime(BaseViewHolder holder, long time) {
        TextView textView = holder.get(R.id.tvDate);
        CUtils.setTxt(textView, KYTimeUtils.getTimeNew(time * 1000l));
    }

    /**
     * Logs an @-mention click under the tab that matches TYPE 31 to 36; other TYPE values log
     * nothing.
     */
    private void onAtClick(TopicDetailModel bean) {
        if (TYPE == 34) {
            UMUtils.event(new com.dalnotra.kotlin.utils.record.RecordUtils.ClkAt(Records.PTAllTabname.ShouYeGuangChangZuiXin));
        }
        if (TYPE == 33) {
            UMUtils.event(new com.dalnotra.kotlin.utils.record.RecordUtils.ClkAt(Records.PTAllTabname.ShouYeGuangChangTuiJian));
        }
        if (TYPE == 35) {
            UMUtils.event(new com.dalnotra.kotlin.utils.record.RecordUtils.ClkAt(Records.PTAllTabname.HuaTiXiangQingYeZuiXin));
        }
        if (TYPE == 36) {
            UMUtils.event(new com.dalnotra.kotlin.utils.record.RecordUtils.ClkAt(Records.PTAllTabname.HuaTiXiangQingYeZuiRe));
        }
        if (TYPE == 31) {
            UMUtils.event(new com.dalnotra.kotlin.utils.record.RecordUtils.ClkAt(Records.PTAllTabname.GuanZhuYe));
        }
        if (TYPE == 32) {
            UMUtils.event(new com.dalnotra.kotlin.utils.record.RecordUtils.ClkAt(Records.PTAllTabname.GeRenZhuYe));
        }
    }

    /**
     * Opens the original post's detail with label index -1, logs the content click, and logs
     * ClkComOriginal with parent and original ids for TYPE 31 to 36.
     */
    private void setClkComOriginal(String parentId, String id) {
        ToActUtils.toDynamicDetailAct(act, id, -1, false);
        UMUtils.event(new RecordUtils.V3ClkComCellContent(id, pt3AllTabname));
        if (TYPE == 34) {
            UMUtils.event(new RecordUtils.ClkComOriginal(parentId, id, Records.PTAllTabname.ShouYeGuangChangZuiXin));
        }
        if (TYPE == 33) {
            UMUtils.event(new RecordUtils.ClkComOriginal(parentId, id, Records.PTAllTabname.ShouYeGuangChangTuiJian));
        }
        if (TYPE == 35) {
            UMUtils.event(new RecordUtils.ClkComOriginal(parentId, id, Records.PTAllTabname.HuaTiXiangQingYeZuiXin));
        }
        if (TYPE == 36) {
            UMUtils.event(new RecordUtils.ClkComOriginal(parentId, id, Records.PTAllTabname.HuaTiXiangQingYeZuiRe));
        }
        if (TYPE == 31) {
            UMUtils.event(new RecordUtils.ClkComOriginal(parentId, id, Records.PTAllTabname.GuanZhuYe));
        }
        if (TYPE == 32) {
            UMUtils.event(new RecordUtils.ClkComOriginal(parentId, id, Records.PTAllTabname.GeRenZhuYe));
        }
    }
}
