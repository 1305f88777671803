/*
 * Turns a list of chat Message objects, preceded by optional header views, into RecyclerView rows.
 * getItemViewType sorts each message into one of eleven row kinds by its direction, its content
 * class and the JSON in its extras; onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands the row to a per-kind bind method. The bind methods share the two users
 * mSelf and mTarget, user preferences that record praise, the chat hint and sent reminders, and
 * the one voice animation currently playing. Clicks leave through the listener interfaces at the
 * end of the class and through the owning ConversationActivity.
 */
package cc.velnomex.kymeditation.business.friends.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import com.dalnotra.kotlin.commom.bean.VipBean;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.consult.helper.JsonHelper;
import cc.velnomex.kymeditation.business.friends.ui.ConversationActivity;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.MatchModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.dalnotra.kotlin.utils.chat.NoticeMessage;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.fennotra.widgets.OnMultiTouchListener;
import cc.velnomex.kymeditation.fennotra.widgets.TextViewEndStr;
import com.dalnotra.kotlin.widget.XCFlowLayout;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.dalnotra.kotlin.utils.KYClickListener;
import cc.velnomex.kymeditation.interfaces.OnUserClickListener;
import cc.velnomex.kymeditation.recyclerviews.KYRecyclerHeaderAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.KYTimeUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.view.VoicePlayAnimView;
import cc.velnomex.kymeditation.widgets.KYRichTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.lljjcoder.citywheel.LocationParser;

import io.reactivex.disposables.Disposable;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天适配器
 */
public class ConversationAdapter extends KYRecyclerHeaderAdapter<Message, BaseViewHolder> {
    long mLastTime = 0;
    long mCurTime = 0;
    /**
     * These are the values of message_type in a TextMessage extra that getItemViewType turns into
     * the invite row (6), the invite-send row (7) and the mate row (8).
     */
    public final String INVITE = "7";
    public final String CONFIM = "8";
    public final String MATE = "9";

    /**
     * These hold the animation views of the voice row played last; a tap on a different voice row
     * stops and resets these views before recording the new row's views here.
     */
    private VoicePlayAnimView mVoicePlayAnimViewOld;
    private VoicePlayAnimView mVoicePlayAnimViewOldTop;
    private OnUserClickListener onUserClickListener;
    private OnPreviewImageListener onPreviewImageListener;
    private OnAudioClickListener onAudioClickListener;
    private OnHeaderCallBack onHeaderCallBack;
    private PubUser mTarget;
    private PubUser mSelf;
    private Disposable disposableClick;
    private boolean isSoulMate = false;
    /**
     * When true, invite rows show an active invite button that calls soulMateInvite on the
     * activity; when false, the button is grey and has no listener.
     */
    private boolean isSendAgain = false;
    /**
     * Decides whether match rows make tvHint visible, until the final item-count check in
     * onMatchItem.
     */
    private boolean isShowHint = true;
    private Handler handler = new Handler();
    /**
     * isHintShow turns true the first time a received row shows the pop hint and is never set back
     * to false. isHintShowPos stores that row's adapter position, so only that position shows the
     * hint again on rebind, until a double tap resets it to -1.
     */
    private boolean isHintShow = false;
    private int isHintShowPos = -1;
    /**
     * Pixel sizes read once from dimension resources in the constructor and reused for tag views,
     * hint margins and heart margins.
     */
    private int dp2, dp4, dp17, dp25, dp60, dp8;
    /**
     * These params are shared by every tag built in onMatchItem. lllp is for each tag TextView
     * (wrap width, match height, right margin dp4); vlp is for each tag's wrapper LinearLayout
     * (dp25 tall with dp2 margins above and below).
     */
    private LinearLayout.LayoutParams lllp;
    private ViewGroup.MarginLayoutParams vlp;
    private LocationParser locationParser;
    /**
     * Each use in showHint and setHeart builds a new params object here before applying it to a
     * view.
     */
    private RelativeLayout.LayoutParams rllpHint;
    private RelativeLayout.LayoutParams rllpHeart;
    private MatchModel matchModel;
    private CUtils cUtils;
    /**
     * These are the tag background drawables; onMatchItem picks one for each tag by a random index
     * into this array.
     */
    private final int[] colors = new int[]{R.drawable.rect_r2_95b4e2, R.drawable.rect_r_efb226, R.drawable.rect_r2_3471b0,
            R.drawable.rect_r2_fccac3, R.drawable.rect_r2_203b2b};
    /**
     * The hosting screen. It serves as the Context for image loading and tag views, takes the
     * invite and voice-stop callbacks, and gives the task listener for the remind request.
     */
    private ConversationActivity activity;

    /**
     * Each setter here rebinds every row with notifyDataSetChanged, because the value it sets is
     * read during binding rather than at click time.
     */
    public void setShowHint(boolean show) {
        isShowHint = show;
        notifyDataSetChanged();
    }

    public void setSendAgain(boolean again) {
        isSendAgain = again;
        notifyDataSetChanged();
    }

    /**
     * mTarget supplies the other side's avatar, VIP data and nickname, plus the id under which
     * praised messages are stored, so every row must be redrawn when it changes.
     */
    public void setTargetUser(PubUser targetUser) {
        mTarget = targetUser;
        notifyDataSetChanged();
    }

    /**
     * The current user's id and cached profile are read once here and then used by every later
     * bind.
     */
    public ConversationAdapter(Context context, ConversationActivity act) {
        super(context);
        activity = act;
        myUserId = CUtils.getUserId();
        mSelf = UserCache.getInstance().getCacheUserInfo();
        // This is the widest a voice bubble may grow: the screen width less 120dp. For example, if
        // dp2px(120f) returns 360, a 1080px screen gives 720px.
        maxAudioWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(120f);
        gson = new Gson();
        dp2 = act.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        dp4 = act.getResources().getDimensionPixelOffset(R.dimen.dp_4);
        dp17 = act.getResources().getDimensionPixelOffset(R.dimen.dp_17);
        dp25 = act.getResources().getDimensionPixelOffset(R.dimen.dp_25);
        dp60 = act.getResources().getDimensionPixelOffset(R.dimen.dp_60);
        dp8 = act.getResources().getDimensionPixelOffset(R.dimen.dp_8);
        lllp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lllp.rightMargin = dp4;
        vlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp25);
        vlp.topMargin = dp2;
        vlp.bottomMargin = dp2;
        // The city data is loaded here so that onMatchItem can turn an area code into a place name
        // later.
        locationParser = LocationParser.getInstance();
        locationParser.initData(act);
        matchModel = new MatchModel();
        cUtils = new CUtils();
    }

    @Override
    public int getItemViewType(int position) {

        int header = 0;
        // Header rows get Integer.MIN_VALUE plus their index. For example, the second header gets
        // MIN_VALUE + 1, which never collides with the message kinds 0 to 10 and lets
        // onCreateViewHolder recover the index.
        if (mHeaderView.size() > 0 && position < mHeaderView.size()) {
            return Integer.MIN_VALUE + position;
        }
        // From here on, position indexes datas, so the header count must be subtracted first.
        position = position - getHeaderViewCount();

        Message msg = datas.get(position);
        Message.MessageDirection messageDirection = msg.getMessageDirection();
        MessageContent messageContent = msg.getContent();
        if (messageContent instanceof TextMessage) {
            String extra = ((TextMessage) messageContent).getExtra();
            // A TextMessage with a non-empty extra returns from this block: 6, 7 or 8 whatever its
            // direction, else 0 if sent or 3 if not. The check on msg.getExtra() below is skipped. If
            // the JSON is bad or lacks "message_type", getString throws and typing falls through
            // to the direction switch.
            if (!TextUtils.isEmpty(extra)) {
                try {
                    JSONObject object = new JSONObject(extra);
                    String message_type = object.getString("message_type");
                    // Values 7, 8 and 9 choose the invite, invite-send and mate rows. Any other
                    // value, such as 3 for a question card, keeps the plain text row, and
                    // onSetTextItem reads the same extra again.
                    header = messageDirection == Message.MessageDirection.SEND ? 0 : 3;
                    if (!TextUtils.isEmpty(message_type)) {
                        switch (message_type) {
                            case INVITE:
                                header = 6;
                                break;
                            case CONFIM:
                                header = 7;
                                break;
                            case MATE:
                                header = 8;
                                break;
                            default:
                                header = messageDirection == Message.MessageDirection.SEND ? 0 : 3;
                                break;

                        }
                    }
                    return header;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Without a TextMessage extra, the kind follows direction and content. Sent text, image
        // and voice are 0, 1 and 2. Received text, image and voice are 3, 4 and 5, and a received
        // NoticeMessage is 9. Anything else, including a null direction, falls back to the
        // received text row 3.
        if (messageDirection != null) {
            switch (messageDirection) {
                case SEND:
                    if (messageContent instanceof TextMessage) {
                        header = 0;
                    } else if (messageContent instanceof ImageMessage) {
                        header = 1;
                    } else if (messageContent instanceof VoiceMessage) {
                        header = 2;
                    } else {
                        header = 3;
                    }
                    break;
                case RECEIVE:
                    if (messageContent instanceof TextMessage) {
                        header = 3;
                    } else if (messageContent instanceof ImageMessage) {
                        header = 4;
                    } else if (messageContent instanceof VoiceMessage) {
                        header = 5;
                    } else if (messageContent instanceof NoticeMessage) {
                        header = 9;
                    } else {
                        header = 3;
                    }
                    break;
                default:
                    header = 3;
                    break;
            }

        } else {
            header = 3;
        }

        // The message-level extra is separate from the TextMessage extra read above. When it is
        // set, it overrides every kind chosen above with the match card row 10, whose bind method
        // parses that extra as a PubUser.
        if (!TextUtils.isEmpty(msg.getExtra())) {
            header = 10;
        }
        return header;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type not listed in the switch keeps this received-text holder, so no type is
        // left without a holder.
        BaseViewHolder holder = new TextViewHolder(mInflater.inflate(R.layout.view_conversation_text_left, parent, false));
        // Header types are MIN_VALUE + index, so they fall below MIN_VALUE + header count.
        // Subtracting MIN_VALUE gives the index back; for example, with two headers, MIN_VALUE + 1
        // picks mHeaderView.get(1), and that view itself becomes the row.
        if (viewType < mHeaderView.size() + Integer.MIN_VALUE) {
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
            View headerView = mHeaderView.get(viewType - Integer.MIN_VALUE);
            headerView.setLayoutParams(layoutParams);
            return new HeaderViewHolder(headerView);
        }
        switch (viewType) {
            case 0:
                holder = new TextViewHolder(mInflater.inflate(R.layout.view_conversation_text_right, parent, false));
                break;

            case 1:
                holder = new ImageViewHolder(mInflater.inflate(R.layout.view_conversation_img_right, parent, false));
                break;

            // Sent voice rows draw both animation views in white, while received ones (case 5)
            // draw them in gray.
            case 2:
                holder = new AudioViewHolder(mInflater.inflate(R.layout.view_conversation_audio_right, parent, false));
                final AudioViewHolder audioViewHolder = (AudioViewHolder) holder;
                audioViewHolder.mVoicePlayAnimView.setColor(Color.WHITE);
                audioViewHolder.mVoicePlayAnimViewHolder.setColor(Color.WHITE);
                break;

            case 3:
                holder = new TextViewHolder(mInflater.inflate(R.layout.view_conversation_text_left, parent, false));
                break;

            case 4:
                holder = new ImageViewHolder(mInflater.inflate(R.layout.view_conversation_img_left, parent, false));
                break;

            case 5:
                holder = new AudioViewHolder(mInflater.inflate(R.layout.view_conversation_audio_left, parent, false));
                final AudioViewHolder leftHolder = (AudioViewHolder) holder;
                leftHolder.mVoicePlayAnimView.setColor(Color.GRAY);
                leftHolder.mVoicePlayAnimViewHolder.setColor(Color.GRAY);
                break;

            case 6:
                holder = new InviteViewHolder(mInflater.inflate(R.layout.view_conversation_sys_invite, parent, false));
                break;

            case 7:
                holder = new InviteSendViewHolder(mInflater.inflate(R.layout.view_conversation_sys_send_invite, parent, false));
                break;

            case 8:
                holder = new MateViewHolder(mInflater.inflate(R.layout.view_conversation_sys_mate, parent, false));
                break;

            case 9:
                holder = new ViewSysChatHolder(mInflater.inflate(R.layout.view_sys_notice, parent, false));
                break;

            case 10:
                holder = new ViewMatchHolder(mInflater.inflate(R.layout.item_chat_match, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Header positions get data only when the holder is a HeaderViewHolder, and they never
        // reach the message binders below.
        if (position < mHeaderView.size()) {
            if (holder instanceof HeaderViewHolder) {
                onSetHeaderData((HeaderViewHolder) holder, position);
            }
            return;
        }

        // Each holder class maps to exactly one bind method. Since the holder class was chosen
        // from the view type, the content each method casts to matches what getItemViewType
        // tested.
        Message msg = datas.get(position - mHeaderView.size());
        if (holder instanceof TextViewHolder) {
            onSetTextItem((TextViewHolder) holder, msg, position);
        } else if (holder instanceof ImageViewHolder) {
            onSetImageItem((ImageViewHolder) holder, msg, position);
        } else if (holder instanceof AudioViewHolder) {
            onSetVoiceItem((AudioViewHolder) holder, msg, position);
        } else if (holder instanceof InviteViewHolder) {
            onInviteItem((InviteViewHolder) holder, msg, position);
        } else if (holder instanceof InviteSendViewHolder) {
            onInviteSendItem((InviteSendViewHolder) holder, msg, position);
        } else if (holder instanceof MateViewHolder) {
            onMateItem((MateViewHolder) holder, msg, position);
        } else if (holder instanceof ViewSysChatHolder) {
            onSysChatItem((ViewSysChatHolder) holder, msg, position);
        } else if (holder instanceof ViewMatchHolder) {
            onMatchItem((ViewMatchHolder) holder, msg);
        }
    }

    /**
     * Fills both halves of the match header. The question button passes the target user's id to
     * onHeaderCallBack, and a tap does nothing while either the callback or mTarget is null.
     */
    private void onSetHeaderData(HeaderViewHolder holder, int position) {
        onSetMatchHeaderMine(holder, position);
        onSetMatchHeaderDataTa(holder, position);
        holder.mTvCheckQuestion.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (null != onHeaderCallBack && null != mTarget) {
                    onHeaderCallBack.onClickQuestion(String.valueOf(mTarget.getId()));
                }
            }
        });
    }

    /**
     * Without a cached profile, the self half of the header is left as inflated.
     */
    private void onSetMatchHeaderMine(HeaderViewHolder holder, int position) {
        LogUtils.e("设置头部数据 position >> " + position);
        if (null == mSelf) {
            return;
        }

        KYStringUtils.setImageSmartCircle(mContext, holder.mRivMe, mSelf.getAvatar());
        holder.mTvName.setText(String.format("Hi~%s!", KYStringUtils.getEllipseText(mSelf.getNickname())));
    }

    private void onSetMatchHeaderDataTa(HeaderViewHolder holder, int position) {
        // Without a target user, the target half keeps whatever was there before. The line is the
        // target's shortened nickname followed by a fixed prompt, or just the prompt when there is
        // no nickname.
        if (null == mTarget) {
            return;
        }

        KYStringUtils.setImageSmartCircle(mContext, holder.mRivTa, mTarget.getAvatar());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String nickname = mTarget.getNickname();
        if (!StringUtils.isEmpty(nickname)) {
            builder.append(KYStringUtils.getEllipseText(nickname));
        }
        builder.append("有几个问题想了解你的想法，快来看看吧！");
        holder.mTvOtherQuestion.setText(builder);
    }

    /**
     * Binds a text bubble: it picks avatar and VIP badge from mSelf or mTarget by direction, sets
     * up the copy, link and praise gestures, decides the time label, and shows a question card for
     * extras whose message_type is 3. Only received rows take part in the pop hint.
     */
    private void onSetTextItem(TextViewHolder holder, Message msg, int position) {
        Message.MessageDirection messageDirection = msg.getMessageDirection();
        MessageContent messageContent = msg.getContent();
        String avatar = "";
        VipBean vipBean = null;
        if (messageDirection == Message.MessageDirection.SEND) {
            if (mSelf != null) {
                avatar = mSelf.getAvatar();
                vipBean = mSelf.getVip();
            }

            onMultiTouchListener(holder.tvChat, holder.anchor, true,
                    msg.getUId(), null, null, null);
        } else {
            if (mTarget != null) {
                avatar = mTarget.getAvatar();
                vipBean = mTarget.getVip();
            }

            onMultiTouchListener(holder.tvChat, holder.anchor, false,
                    msg.getUId(), null, null, null);

            showHint(position, holder.ivPopHint, null, holder.rlChat);
        }

        // The time label shows for the first message and whenever more than five minutes (300000
        // ms) have passed since the message before. For example, 10:00:00 followed by 10:04:59
        // hides it, and 10:05:01 shows it.
        if (position >= getHeaderViewCount() + 1) {
            // Index position - headers - 1 in datas is the message just before this one.
            long lastTime = datas.get(position - getHeaderViewCount() - 1).getSentTime();
            if (msg.getSentTime() - lastTime > 5 * 60 * 1000) {
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvTime.setText(KYTimeUtils.getConsultChatTimeShow(msg.getSentTime()));
            } else {
                holder.tvTime.setVisibility(View.GONE);
            }
        } else {
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText(KYTimeUtils.getConsultChatTimeShow(msg.getSentTime()));
        }
        // The click reports the sender id taken from the message itself, so it works even when
        // mSelf or mTarget is null.
        holder.rivAvatar.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onUserClickListener != null) {
                    onUserClickListener.onUserClick(msg.getSenderUserId());
                }
            }
        });
        // The text is cleared first, so a recycled holder does not keep old text when the content
        // is not a TextMessage; the empty-text check below then hides the bubble.
        holder.tvChat.setText("");
        holder.rivAvatar.setData(avatar, vipBean);
        if (messageContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) messageContent;
            String content = textMessage.getContent();
            holder.tvChat.setTag(content);
            holder.tvChat.setContentNoClick(content);
            String msgExtra = textMessage.getExtra();
            if (!StringUtils.isEmpty(msgExtra)) {
                // Only message_type 3 shows the question card, with the question from value and a
                // line saying who chose whose question. goneTopMargin is set in every branch
                // because a recycled holder keeps the last value.
                Map<String, String> data = JsonHelper.getQuestionExtra(msgExtra);
                String message_type = data.get("message_type");
                ConstraintLayout.LayoutParams rlpAvatar = (ConstraintLayout.LayoutParams) holder.rivAvatar.getLayoutParams();
                if (!StringUtils.isEmpty(message_type)) {
                    switch (message_type) {
                        case "3":
                            holder.clQuestion.setVisibility(View.VISIBLE);
                            rlpAvatar.goneTopMargin = SizeUtils.dp2px(16);
                            String value = data.get("value");
                            holder.tvQuestion.setText(value);
                            if (messageDirection == Message.MessageDirection.SEND) {
                                if (mTarget != null) {
                                    CharSequence targetNickname = KYStringUtils.getEllipseText(mTarget.getNickname());
                                    holder.tvHint.setText("你选择了" + targetNickname + "的问题");
                                }
                            } else {
                                if (mTarget != null) {
                                    CharSequence targetNickname = KYStringUtils.getEllipseText(mTarget.getNickname());
                                    holder.tvHint.setText(targetNickname + "选择了你的问题");
                                }
                            }
                            break;

                        default:
                            rlpAvatar.goneTopMargin = SizeUtils.dp2px(0);
                            holder.clQuestion.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    rlpAvatar.goneTopMargin = SizeUtils.dp2px(0);
                    holder.clQuestion.setVisibility(View.GONE);
                }
            } else {
                ((ConstraintLayout.LayoutParams) holder.rivAvatar.getLayoutParams()).goneTopMargin = SizeUtils.dp2px(0);
                holder.clQuestion.setVisibility(View.GONE);
            }
        }
        // The text actually shown decides visibility: empty text, or text containing either of the
        // two marker phrases, hides both avatar and bubble.
        String content = holder.tvChat.getText().toString();
        // Both views are made visible first because a recycled holder may have hidden them.
        holder.rivAvatar.setVisibility(View.VISIBLE);
        holder.llChat.setVisibility(View.VISIBLE);
        if (content.contains("语音匹配首条消息") || content.contains("我是KYer帮你匹配到的小伙伴") || TextUtils.isEmpty(content)) {
            holder.rivAvatar.setVisibility(View.GONE);
            holder.llChat.setVisibility(View.GONE);
        }

        setHeart(holder.llChat, holder.lotPraise, holder.ivHeart, holder.rlPraise, msg.getUId(), messageDirection == Message.MessageDirection.SEND);
    }

    /**
     * Shows the pop hint on one received row. The hint appears while the CHAT_HINT preference is
     * still true and no row has claimed it; the first such row claims it by storing its position,
     * and after that only that position shows it. Text rows pass rlChat and get a dp60 bottom
     * margin for the hint, while image rows pass llPopHint instead.
     */
    private void showHint(int position, AppCompatImageView ivPopHint, LinearLayout llPopHint, RelativeLayout rlChat) {
        if ((SPreferencesUtils.getUserBoolean(Params.CHAT_HINT, true) && !isHintShow) || isHintShowPos == position) {
            isHintShow = true;
            isHintShowPos = position;
            ivPopHint.setVisibility(View.VISIBLE);
            ImageLoader.load(activity, R.mipmap.chat_pop, ivPopHint);
            if (null != rlChat) {
                // rlChat gets a new params object in both branches, so a recycled row loses the
                // dp60 space once the hint no longer belongs to it.
                rllpHint = new RelativeLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                rllpHint.bottomMargin = dp60;
                rlChat.setLayoutParams(rllpHint);
            } else {
                llPopHint.setVisibility(View.VISIBLE);
            }
        } else {
            ivPopHint.setVisibility(View.GONE);
            if (null != rlChat) {
                rllpHint = new RelativeLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                rllpHint.bottomMargin = 0;
                rlChat.setLayoutParams(rllpHint);
            } else {
                llPopHint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows a heart under a praised message. The praised list for the current target is a string
     * in user preferences: a uid followed by true has already had its animation, and a bare uid
     * has not. The first bind after praise plays the Lottie heart once and marks the uid; later
     * binds show the still image.
     */
    private void setHeart(LinearLayout llChat, LottieAnimationView lotPraise, AppCompatImageView ivHeart, RelativeLayout rlPraise, String uid, boolean isSend) {
        lotPraise.setVisibility(View.GONE);
        ivHeart.setVisibility(View.GONE);
        rlPraise.setVisibility(View.GONE);
        String praise = "";
        if (null != mTarget) {
            praise = SPreferencesUtils.getStringUserId(Params.CONVERSATION_PRAISE + mTarget.getId());
        }
        if (TextUtils.isEmpty(praise)) {
            praise = "";
        }
        // Only text rows pass llChat. It is re-anchored right for sent and left for received, with
        // dp17 below it when praised to leave room for the heart, and 0 otherwise.
        if (!TextUtils.isEmpty(uid) && CUtils.isPraised(praise, uid)) {
            if (null != llChat) {
                rllpHeart = new RelativeLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                rllpHeart.bottomMargin = dp17;
                if (isSend) {
                    rllpHeart.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                } else {
                    rllpHeart.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                }
                llChat.setLayoutParams(rllpHeart);
            }
            // The added leading comma lets the first uid match the same ,uid pattern as the rest.
            // For example, with "a,b," stored and uid b, ",a,b," lacks ",btrue,", so ",b," becomes
            // ",btrue," and "a,btrue," is saved. The next bind finds ",btrue," and shows the still
            // heart.
            if (("," + praise).contains("," + uid + "true,")) {
                rlPraise.setVisibility(View.VISIBLE);
                ivHeart.setVisibility(View.VISIBLE);
                ImageLoader.load(mContext, R.mipmap.heart, ivHeart);
            } else {
                String newPraise = ("," + praise).replace("," + uid + ",", "," + uid + "true,").substring(1);
                if (null != mTarget) {
                    SPreferencesUtils.putUserString(Params.CONVERSATION_PRAISE + mTarget.getId(), newPraise);
                }
                rlPraise.setVisibility(View.VISIBLE);
                lotPraise.setVisibility(View.VISIBLE);
                lotPraise.setRepeatCount(0);
                lotPraise.setAnimation(R.raw.lot_heart);
                lotPraise.playAnimation();
            }
        } else {
            if (null != llChat) {
                rllpHeart = new RelativeLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                rllpHeart.bottomMargin = 0;
                if (isSend) {
                    rllpHeart.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                } else {
                    rllpHeart.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                }
                llChat.setLayoutParams(rllpHeart);
            }
        }
    }

    /**
     * Sets up the gestures of a bubble. A long press on a rich text view tints it and hands its
     * text and the anchor to CUtils.copy; returning false leaves the long press unconsumed. A
     * single tap routes rich text content through KYRouter or opens the image preview. A double
     * tap toggles praise, but only on received messages.
     */
    private void onMultiTouchListener(View target, View anchor,
                                      boolean isSend, String uid, String previewImage, AudioViewHolder finalHolder, Uri finalUri){
        target.setOnLongClickListener(v -> {
            try {
                if (v instanceof KYRichTextView) {
                    KYRichTextView tv = (KYRichTextView) v;
                    v.setBackgroundColor(ContextCompat.getColor(v.getContext(), R.color.cEDEEF2));
                    CUtils.copy(anchor, tv.getText().toString(), v);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        });
        target.setOnClickListener(new OnMultiTouchListener() {
            @Override
            public void onSingleClick(View v) {
                super.onSingleClick(v);
                if (v instanceof KYRichTextView) {
                    KYRichTextView tv = (KYRichTextView) v;
                    // The cast needs the adapter's context to be an Activity; any other Context
                    // throws ClassCastException here.
                    KYRouter.getInstance().onUniversityRouterJump((Activity) mContext, tv.getContent());
                } else if (v instanceof RoundedImageView) {
                    if (onPreviewImageListener != null) {
                        onPreviewImageListener.onPreviewImage(previewImage);
                    }
                }
            }

            @Override
            public void onDoubleClick(View v) {
                super.onDoubleClick(v);
                if (!isSend) {
                    String msgUid = null == mTarget ? "" : SPreferencesUtils.getStringUserId(Params.CONVERSATION_PRAISE + mTarget.getId());
                    boolean contains = CUtils.isPraised(msgUid, uid);
                    // The event carries "1" to praise and "0" to undo. This adapter only posts it;
                    // setHeart reads the stored praise list on the row's next bind.
                    String isPraise = contains ? "0" : "1";
                    EventBus.getDefault().post(new Event.ChatMsgPraiseEvent(uid, isPraise));
                    // The first double tap on a received message ends the pop hint. The row
                    // holding the hint is notified before isHintShowPos is reset, and by the time
                    // that row rebinds CHAT_HINT is false, so showHint hides the hint.
                    if (SPreferencesUtils.getUserBoolean(Params.CHAT_HINT, true)) {
                        notifyItemChanged(isHintShowPos);
                        isHintShowPos = -1;
                        SPreferencesUtils.putUserBoolean(Params.CHAT_HINT, false);
                    }
                }
            }
        });
    }

    /**
     * Binds an image bubble. Avatar, hint, time and praise work as in text rows, and the image is
     * loaded from the message's media URL, which a single tap also previews.
     */
    private void onSetImageItem(ImageViewHolder holder, Message msg, int position) {
        Message.MessageDirection messageDirection = msg.getMessageDirection();
        MessageContent messageContent = msg.getContent();
        String avatar = "";
        VipBean vipBean = null;
        if (messageDirection == Message.MessageDirection.SEND) {
            if (mSelf != null) {
                avatar = mSelf.getAvatar();
                vipBean = mSelf.getVip();
            }
        } else {
            if (mTarget != null) {
                avatar = mTarget.getAvatar();
                vipBean = mTarget.getVip();
            }
            showHint(position, holder.ivPopHint, holder.llPopHint, null);
        }

        // Here the previous message is read from datas, after the header offset.
        if (position >= getHeaderViewCount() + 1) {
            long lastTime = datas.get(position - getHeaderViewCount() - 1).getSentTime();
            if (msg.getSentTime() - lastTime > 5 * 60 * 1000) {
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvTime.setText(KYTimeUtils.getConsultChatTimeShow(msg.getSentTime()));
            } else {
                holder.tvTime.setVisibility(View.GONE);
            }
        } else {
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText(KYTimeUtils.getConsultChatTimeShow(msg.getSentTime()));
        }
        holder.rivAvatar.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onUserClickListener != null) {
                    onUserClickListener.onUserClick(msg.getSenderUserId());
                }
            }
        });
        holder.rivAvatar.setData(avatar, vipBean);
        if (messageContent instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) messageContent;
            Uri uri = imageMessage.getMediaUrl();
            // With no URL, the picture and both listeners are cleared so a recycled row neither
            // shows nor opens the previous image.
            if (uri != null && !StringUtils.isEmpty(uri.toString())) {
                ImageLoaderV4.getInstance().displayImage(mContext, uri.toString(), holder.rivImg);
                // The two calls differ only in isSend, which matters only for the double tap; a
                // double tap does nothing on sent images.
                if (messageDirection == Message.MessageDirection.SEND) {
                    onMultiTouchListener(holder.rivImg, null,
                            true, msg.getUId(), uri.toString(), null, null);
                } else {
                    onMultiTouchListener(holder.rivImg, null,
                            false, msg.getUId(), uri.toString(), null, null);
                }
            } else {
                holder.rivImg.setImageDrawable(null);
                holder.rivImg.setOnClickListener(null);
                holder.rivImg.setOnLongClickListener(null);
            }
        }

        // Image rows pass no llChat, so setHeart leaves their layout as it is.
        setHeart(null, holder.lotPraise, holder.ivHeart, holder.rlPraise,
                msg.getUId(), messageDirection == Message.MessageDirection.SEND);
    }

    /**
     * Type 6 is given only to TextMessage content, so the cast holds for rows typed by
     * getItemViewType. Background and listener are set in both branches so a recycled row follows
     * the current isSendAgain.
     */
    private void onInviteItem(InviteViewHolder holder, Message msg, int position) {
        holder.ll.setVisibility(View.VISIBLE);
        MessageContent messageContent = msg.getContent();
        holder.tv.setText(((TextMessage) messageContent).getContent());
        if (isSendAgain) {
            holder.tvInvite.setBackgroundResource(R.drawable.rect_r_deb8aa);
            holder.tvInvite.setOnClickListener(v -> {
                activity.soulMateInvite();
            });
        } else {
            holder.tvInvite.setBackgroundResource(R.drawable.rect_r_e5e8ee);
            holder.tvInvite.setOnClickListener(null);
        }
    }

    /**
     * The button starts active, then turns grey and inert once the boolean preference keyed by
     * target id, a comma and message id is true. For example, target u1 and message 42 read the
     * key "u1,42".
     */
    private void onInviteSendItem(InviteSendViewHolder holder, Message msg, int position) {
        holder.ll.setVisibility(View.VISIBLE);
        MessageContent messageContent = msg.getContent();
        holder.tv.setText(((TextMessage) messageContent).getContent());
        holder.tvInvite.setBackgroundResource(R.drawable.rect_r_deb8aa);
        holder.tvInvite.setOnClickListener(v -> {
            activity.soulMateInvite();
        });
        if (SPreferencesUtils.getBoolean(msg.getTargetId() + "," + msg.getMessageId(), false)) {
            holder.tvInvite.setBackgroundResource(R.drawable.rect_r_e5e8ee);
            holder.tvInvite.setOnClickListener(null);
        }
    }

    /**
     * Takes NoticeMessage or TextMessage content; with any other content, tv keeps the text of an
     * earlier bind.
     */
    private void onMateItem(MateViewHolder holder, Message msg, int position) {
        holder.ll.setVisibility(View.VISIBLE);
        MessageContent messageContent = msg.getContent();
        if (messageContent instanceof NoticeMessage) {
            holder.tv.setText(((NoticeMessage) messageContent).getContent());
        } else if (messageContent instanceof TextMessage) {
            holder.tv.setText(((TextMessage) messageContent).getContent());
        }

    }

    /**
     * Binds a received notice: avatar, optional title, content, time, optional image and, when
     * there is a link, an arrow that makes the whole content area open the link through KYRouter.
     * The cast holds because type 9 is given only to NoticeMessage content.
     */
    private void onSysChatItem(ViewSysChatHolder holder, Message msg, int position) {
        Message.MessageDirection messageDirection = msg.getMessageDirection();
        NoticeMessage noticeMessage = (NoticeMessage) msg.getContent();
        String avatar = "";
        VipBean vipBean = null;
        if (messageDirection == Message.MessageDirection.SEND) {
            if (mSelf != null) {
                avatar = mSelf.getAvatar();
                vipBean = mSelf.getVip();
            }
        } else {
            if (mTarget != null) {
                avatar = mTarget.getAvatar();
                vipBean = mTarget.getVip();
            }
        }

        holder.ivHeader.setData(avatar, vipBean);
        holder.ivHeader.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onUserClickListener != null) {
                    onUserClickListener.onUserClick(msg.getSenderUserId());
                }
            }
        });

        String title = noticeMessage.getTitle();
        if (CUtils.isStrEmpty(title)) {
            holder.tvTitle.setVisibility(View.GONE);
        } else {
            holder.tvTitle.setVisibility(View.VISIBLE);
            setUI(title, holder.tvTitle);
        }

        setUI(noticeMessage.getContent(), holder.tvSub);
        setTime(position, msg, holder.tvDate);

        // Link listener and arrow are reset before the link test so a recycled row does not keep
        // the previous notice's link.
        holder.llContent.setOnClickListener(null);
        holder.llCheck.setVisibility(View.GONE);
        String link = noticeMessage.getLink();
        if (!CUtils.isStrEmpty(link)) {
            holder.llCheck.setVisibility(View.VISIBLE);
            ImageLoader.load(activity, R.drawable.svg_into_deb8aa, holder.ivArrow);
            holder.llContent.setOnClickListener(v -> {
                KYRouter.getInstance().onUniversityRouterJump(activity, link);
            });
        }

        // The image is hidden first for the same reason, and shown again only when the notice has
        // an image of its own.
        holder.iv.setVisibility(View.GONE);
        if (!CUtils.isStrEmpty(noticeMessage.getImage())) {
            holder.iv.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, noticeMessage.getImage(), holder.iv, 8);
        }
    }

    /**
     * Draws a profile card from the PubUser JSON in the message extra: avatar, name, area,
     * sex-age-constellation line, signature, match time, and either tags or a prompt to remind the
     * user to add tags. The tag colour state it uses (tags, tagLen, colorIds) is shared by every
     * match row.
     */
    private void onMatchItem(ViewMatchHolder holder, Message msg) {
        String extra = msg.getExtra();
        // Type 10 is given only to messages with a non-empty extra; malformed JSON makes Gson
        // throw here.
        PubUser pubUser = gson.fromJson(extra, PubUser.class);
        holder.iv.setData(pubUser.getAvatar(), pubUser.getVip());
        holder.iv.setOnClickListener(v -> {
            if (onUserClickListener != null) {
                onUserClickListener.onUserClick(pubUser.getId() + "");
            }
        });
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String birthday = pubUser.getBirthday();
        int month = -1;
        int date = -1;
        String age = null;
        // The birthday is read as yyyy-MM-dd. For example, 1995-03-21 gives month 3 and day 21 for
        // CUtils.star; with no birthday or a parse failure, month and day stay -1 and age stays
        // null.
        try {
            if (!TextUtils.isEmpty(birthday)) {
                age = CUtils.getAgeByBirth(sdf.parse(birthday)) + "";
                String[] split = birthday.split("-");
                if (null != split && split.length >= 3) {
                    month = Integer.valueOf(split[1]);
                    date = Integer.valueOf(split[2]);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String constellation = CUtils.star(month, date);
        // Sex is kept bare, while age and constellation are each prefixed with " · "; any part
        // that is empty or 未知 is dropped. For example, S, 25 and C give "S · 25 · C".
        setUI(holder.tvInfo, String.format("%s%s%s", getStr2(pubUser.getSex_show()), getStr(age), getStr(constellation)));

        holder.tvName.setText(cUtils.nameEllipsis(pubUser.getNickname(), 10));
        holder.tvArea.setVisibility(View.GONE);
        String area_code = pubUser.getArea_code();
        // The tag records which area this holder waits for. The lookup may answer after the holder
        // was rebound to another user, so the callback compares the tag and drops answers that no
        // longer match.
        holder.tvArea.setTag(area_code);
        if (!TextUtils.isEmpty(area_code)
                && !TextUtils.equals(area_code, "0")) {
            // The answer is posted through handler, which was created on the thread that built the
            // adapter, before any view is touched.
            locationParser.getLocationByCode(pubUser.getArea_code(),
                    location -> handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.equals(area_code, (String) holder.tvArea.getTag())) {
                                return;
                            }
                            holder.tvArea.setVisibility(View.VISIBLE);
                            // Space-separated parts are joined with " | " and padded with three
                            // spaces on each side. For example, "A B C" becomes "   A | B | C   ".
                            String[] split = location.split(" ");
                            String area = "";
                            if (null != split) {
                                int length = split.length;
                                for (int i = 0; i < length; i++) {
                                    if (i == length - 1) {
                                        area += split[i];
                                    } else {
                                        area += split[i] + " | ";
                                    }
                                }
                            }
                            holder.tvArea.setText(String.format("   %s   ", area));
                        }
                    }));
        }

        setUI(holder.tvSub, pubUser.getSignature());
        holder.llRemind.setVisibility(View.GONE);
        holder.label.setVisibility(View.GONE);
        holder.tvHint.setVisibility(View.GONE);
        // The match time is stored per matched user; 0 means nothing is stored, and the current
        // time is shown instead.
        long userLong = SPreferencesUtils.getUserLong(pubUser.getId() + Params.MATCH_TIME);
        if (userLong == 0) {
            userLong = System.currentTimeMillis();
        }
        holder.tvDate.setText(KYTimeUtils.getConsultChatTimeShow(userLong));
        if (isShowHint)
            holder.tvHint.setVisibility(View.VISIBLE);

        // Colours are random indexes 0 to 4 into colors. They are drawn again only when the tag
        // count differs from the last match row bound, so rows whose counts match keep the same
        // colour order across rebinds.
        tags = pubUser.getTags();
        if (!CollectionUtil.isEmpty(tags)) {
            int size = tags.size();
            if (tagLen != size) {
                tagLen = size;
                colorIds = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    colorIds.add((int) (Math.random() * colors.length));
                }
            }
            holder.llRemind.setVisibility(View.GONE);
            holder.label.setVisibility(View.VISIBLE);
            // Tags left by a recycled row are removed before the new ones are added.
            holder.label.removeAllViews();
            for (int i = 0; i < size; i++) {
                PubUser.Tags tag = tags.get(i);
                LinearLayout linearLayout = new LinearLayout(activity);
                TextView tvTag = new TextView(activity);
                tvTag.setTextColor(ContextCompat.getColor(activity, R.color.cffffff));
                // Every tag reuses the shared vlp and lllp objects.
                linearLayout.setLayoutParams(vlp);
                tvTag.setLayoutParams(lllp);
                tvTag.setPadding(dp8, dp4, dp8, dp4);
                tvTag.setGravity(Gravity.CENTER);
                tvTag.setBackgroundResource(colors[colorIds.get(i)]);
                tvTag.setText(tag.getTitle());
                tvTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(10));
                linearLayout.addView(tvTag);
                holder.label.addView(linearLayout);
            }
        } else {
            // With no tags, the reminder reads a flag keyed by my id, the other user's id and
            // IS_SEND_REMIND. Once the flag is set, the text says the reminder was sent and the
            // button is hidden.
            boolean isSend = SPreferencesUtils.getBoolean(myUserId + pubUser.getId() + Params.IS_SEND_REMIND, false);
            holder.llRemind.setVisibility(View.VISIBLE);
            if (isSend) {
                holder.tvRemind.setText("月食君已经帮你通知ta添加标签啦~");
                holder.tvRemindBtn.setVisibility(View.GONE);
            } else {
                holder.tvRemind.setText("还没有任何标签，快去提醒ta添加吧！");
                holder.tvRemindBtn.setVisibility(View.VISIBLE);
            }
            // isSend is captured at bind time. After a successful request, the button hides, the
            // flag is stored, a toast shows, and every row is rebound so the sent text appears. A
            // response whose isSuc is false changes nothing.
            holder.tvRemindBtn.setOnClickListener(view -> {
                if (isSend) {
                    return;
                }
                matchModel.tagNotify("" + pubUser.getId())
                        .subscribe(new NetObserver<BaseBean>(activity.getTaskListener()) {
                            @Override
                            public void onComplete(BaseBean baseBean) {
                                super.onComplete(baseBean);
                                if (baseBean.isSuc()) {
                                    view.setVisibility(View.GONE);
                                    SPreferencesUtils.putBoolean(myUserId + pubUser.getId() + Params.IS_SEND_REMIND, true);
                                    ToastUtils.showShort("已经通知ta啦");
                                    notifyDataSetChanged();
                                }
                            }
                        });
            });
        }
        // The title row is hidden only when both the name text and the area text are empty.
        if (TextUtils.isEmpty(holder.tvName.getText().toString())
                && TextUtils.isEmpty(holder.tvArea.getText().toString())) {
            holder.llTitle.setVisibility(View.GONE);
        } else {
            holder.llTitle.setVisibility(View.VISIBLE);
        }
        // This final check decides tvHint by item count, over the isShowHint choice above: the
        // hint shows only while the adapter holds at most one item.
        if (getItemCount() > 1) {
            holder.tvHint.setVisibility(View.GONE);
        } else {
            holder.tvHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * colorIds and tagLen cache the random tag colours across match rows, and tags holds the tag
     * list of the match row bound last.
     */
    private ArrayList<Integer> colorIds;
    private int tagLen = -1;
    private List<PubUser.Tags> tags = new ArrayList<>();
    /**
     * The current user's id, read in the constructor; it is part of the remind preference key.
     */
    String myUserId;
    private Gson gson;

    /**
     * An empty string hides the view instead of showing blank text.
     */
    private void setUI(String str, TextView tv) {
        if (TextUtils.isEmpty(str)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(str);
            tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same 5-minute rule as the text rows, reading the previous message from datas after the
     * header offset.
     */
    private void setTime(int position, Message msg, TextView tvDate) {
        if (position >= getHeaderViewCount() + 1) {
            long lastTime = datas.get(position - getHeaderViewCount() - 1).getSentTime();
            if (msg.getSentTime() - lastTime > 5 * 60 * 1000) {
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(KYTimeUtils.getConsultChatTimeShow(msg.getSentTime()));
            } else {
                tvDate.setVisibility(View.GONE);
            }
        } else {
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText(KYTimeUtils.getConsultChatTimeShow(msg.getSentTime()));
        }
    }

    private final int maxAudioWidth;

    /**
     * Binds a voice bubble whose width grows with the clip's duration; a single tap plays it and a
     * double tap praises it.
     */
    private void onSetVoiceItem(AudioViewHolder holder, Message msg, int position) {
        Message.MessageDirection messageDirection = msg.getMessageDirection();
        MessageContent messageContent = msg.getContent();

        String avatar = "";
        VipBean vipBean = null;
        if (messageDirection == Message.MessageDirection.SEND) {
            if (mSelf != null) {
                avatar = mSelf.getAvatar();
                vipBean = mSelf.getVip();
            }
        } else {
            if (mTarget != null) {
                avatar = mTarget.getAvatar();
                vipBean = mTarget.getVip();
            }
        }

        ConstraintLayout.LayoutParams voiceLp = (ConstraintLayout.LayoutParams) holder.mLayAudio.getLayoutParams();
        VoiceMessage voiceMessage = (VoiceMessage) messageContent;
        int duration = voiceMessage.getDuration();
        // Width is duration times maxAudioWidth over 60, capped at maxAudioWidth and never below
        // 60dp. With maxAudioWidth 720 and 60dp as 180px, 10s gives 120 and then 180, 30s gives
        // 360, and 90s gives 1080 and then 720. Multiplying before dividing keeps short clips from
        // rounding to 0.
        int dpDuration = duration * maxAudioWidth / 60;
        if (dpDuration > maxAudioWidth) {
            dpDuration = maxAudioWidth;
        }

        if (dpDuration > SizeUtils.dp2px(60f)) {
            voiceLp.width = dpDuration;
        } else {
            voiceLp.width = SizeUtils.dp2px(60f);
        }

        if (position >= getHeaderViewCount() + 1) {
            long lastTime = datas.get(position - getHeaderViewCount() - 1).getSentTime();
            if (msg.getSentTime() - lastTime > 5 * 60 * 1000) {
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvTime.setText(KYTimeUtils.getConsultChatTimeShow(msg.getSentTime()));
            } else {
                holder.tvTime.setVisibility(View.GONE);
            }
        } else {
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText(KYTimeUtils.getConsultChatTimeShow(msg.getSentTime()));
        }

        /**
         * 点击头像事件
         */
        holder.rivAvatar.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onUserClickListener != null) {
                    onUserClickListener.onUserClick(msg.getSenderUserId());
                }
            }
        });

        holder.rivAvatar.setData(avatar, vipBean);

        // Level 3 with the top view visible and the bottom view invisible is the idle look;
        // playback makes the bottom view visible.
        holder.mVoicePlayAnimViewHolder.setLevel(3);
        if (messageContent instanceof VoiceMessage) {
            holder.tvVoiceTime.setText(String.format(mContext.getString(R.string.text_andio_duration_formatter),
                    voiceMessage.getDuration()));

            holder.mLayAudio.setOnClickListener(new OnMultiTouchListener() {
                @Override
                public void onSingleClick(View v) {
                    super.onSingleClick(v);
                    // Only one voice plays at a time. Tapping a different row hides and stops the
                    // last row's animation, shows its top view again, and asks the activity to
                    // stop playback.
                    if (mVoicePlayAnimViewOld != null && mVoicePlayAnimViewOld != holder.mVoicePlayAnimView) {
                        mVoicePlayAnimViewOld.setVisibility(View.GONE);
                        if (mVoicePlayAnimViewOldTop != null) {
                            mVoicePlayAnimViewOldTop.setVisibility(View.VISIBLE);
                        }
                        mVoicePlayAnimViewOld.setLevel(3);
                        mVoicePlayAnimViewOld.stop();
                        activity.onStopVoicePlay();
                    }
                    if (onAudioClickListener != null) {
                        // The new row is recorded only when a listener exists; playback itself is
                        // left to onAudioPlay with the message URI.
                        mVoicePlayAnimViewOld = holder.mVoicePlayAnimView;
                        mVoicePlayAnimViewOldTop = holder.mVoicePlayAnimViewHolder;
                        holder.mVoicePlayAnimView.setVisibility(View.VISIBLE);
                        Uri uri = voiceMessage.getUri();
                        LogUtils.e("uri >> " + uri.toString());
                        onAudioClickListener.onAudioPlay(holder, uri);
                    }
                }

                @Override
                public void onDoubleClick(View v) {
                    super.onDoubleClick(v);
                    // Sent voices ignore double taps; received ones post the praise toggle and end
                    // the pop hint, as text rows do.
                    if (messageDirection == Message.MessageDirection.SEND) {
                        return;
                    }
                    String uid = msg.getUId();
                    String praise = null == mTarget ? "" : SPreferencesUtils.getStringUserId(Params.CONVERSATION_PRAISE + mTarget.getId());
                    boolean contains = CUtils.isPraised(praise, uid);
                    String isPraise = contains ? "0" : "1";
                    EventBus.getDefault().post(new Event.ChatMsgPraiseEvent(uid, isPraise));
                    if (SPreferencesUtils.getUserBoolean(Params.CHAT_HINT, true)) {
                        notifyItemChanged(isHintShowPos);
                        isHintShowPos = -1;
                        SPreferencesUtils.putUserBoolean(Params.CHAT_HINT, false);
                    }
                }
            });

            holder.mVoicePlayAnimViewHolder.setVisibility(View.VISIBLE);
            holder.mVoicePlayAnimView.setVisibility(View.INVISIBLE);
        }

        setHeart(null, holder.lotPraise, holder.ivHeart, holder.rlPraise,
                msg.getUId(), messageDirection == Message.MessageDirection.SEND);
    }

    /**
     * Each click reads its listener field when it fires, so a listener set after rows are bound
     * still receives their clicks.
     */
    public void setOnUserClickListener(OnUserClickListener onUserClickListener) {
        this.onUserClickListener = onUserClickListener;
    }

    public void setOnPreviewImageListener(OnPreviewImageListener onPreviewImageListener) {
        this.onPreviewImageListener = onPreviewImageListener;
    }

    public void setOnHeaderCallBack(OnHeaderCallBack onHeaderCallBack) {
        this.onHeaderCallBack = onHeaderCallBack;
    }

    public void setOnAudioClickListener(OnAudioClickListener onAudioClickListener) {
        this.onAudioClickListener = onAudioClickListener;
    }

    /**
     * Returns "" for an empty value or 未知, and otherwise the value after a " · " separator;
     * getStr2 does the same without the separator.
     */
    private String getStr(String age) {
        if (TextUtils.isEmpty(age)
                || TextUtils.equals(age, "未知")) {
            return "";
        }
        return " · " + age;
    }

    private String getStr2(String info) {
        if (TextUtils.isEmpty(info)
                || TextUtils.equals(info, "未知")) {
            return "";
        }
        return info;
    }

    /**
     * Overload resolution picks this version for TextViewEndStr arguments such as the match row's
     * tvSub; it behaves like the TextView version.
     */
    private void setUI(TextViewEndStr tv, String sub) {
        if (TextUtils.isEmpty(sub)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(sub);
        }
    }

    private void setUI(TextView tv, String sub) {
        if (TextUtils.isEmpty(sub)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(sub);
        }
    }


    /**
     * Used for sent text, received text and any unlisted view type. findViewById leaves a field
     * null when the inflated layout lacks that id.
     */
    public static class TextViewHolder extends BaseViewHolder {
        ConstraintLayout clQuestion;
        AppCompatTextView tvQuestion;
        AppCompatTextView tvHint;
        AppCompatTextView tvTime;
        CHeaderView rivAvatar;
        KYRichTextView tvChat;
        View pop;
        ConstraintLayout clItem;
        RelativeLayout rlPraise;
        LottieAnimationView lotPraise;
        AppCompatImageView ivHeart;
        View anchor;
        LinearLayout llChat;
        AppCompatImageView ivPopHint;
        RelativeLayout rlChat;

        public TextViewHolder(View itemView) {
            super(itemView);
            clQuestion = itemView.findViewById(R.id.cl_question);
            tvQuestion = itemView.findViewById(R.id.tv_question);
            tvHint = itemView.findViewById(R.id.tv_hint);
            tvTime = itemView.findViewById(R.id.tv_time);
            rivAvatar = itemView.findViewById(R.id.riv_avatar);
            tvChat = itemView.findViewById(R.id.tv_item_chat);
            pop = itemView.findViewById(R.id.pop);
            clItem = itemView.findViewById(R.id.cl_item);
            rlPraise = itemView.findViewById(R.id.rlPraise);
            lotPraise = itemView.findViewById(R.id.lotPraise);
            ivHeart = itemView.findViewById(R.id.ivHeart);
            anchor = itemView.findViewById(R.id.anchor);
            llChat = itemView.findViewById(R.id.llChat);
            ivPopHint = itemView.findViewById(R.id.ivPopHint);
            rlChat = itemView.findViewById(R.id.rlChat);
        }
    }

    public static class ImageViewHolder extends BaseViewHolder {
        AppCompatTextView tvTime;
        CHeaderView rivAvatar;
        RoundedImageView rivImg;
        RelativeLayout rlPraise;
        LottieAnimationView lotPraise;
        AppCompatImageView ivHeart;
        AppCompatImageView ivPopHint;
        LinearLayout llPopHint;

        public ImageViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            rivAvatar = itemView.findViewById(R.id.riv_avatar);
            rivImg = itemView.findViewById(R.id.riv_img);
            rlPraise = itemView.findViewById(R.id.rlPraise);
            lotPraise = itemView.findViewById(R.id.lotPraise);
            ivHeart = itemView.findViewById(R.id.ivHeart);
            ivPopHint = itemView.findViewById(R.id.ivPopHint);
            llPopHint = itemView.findViewById(R.id.llPopHint);
        }
    }

    /**
     * mVoicePlayAnimView (voice_play_bottom) is shown while playing, and mVoicePlayAnimViewHolder
     * (voice_play_top) is the idle view. Both are public, so code that gets the holder from
     * onAudioPlay can use them.
     */
    public static class AudioViewHolder extends BaseViewHolder {
        AppCompatTextView tvTime;
        CHeaderView rivAvatar;
        public VoicePlayAnimView mVoicePlayAnimView;
        public VoicePlayAnimView mVoicePlayAnimViewHolder;
        LinearLayout mLayAudio;
        AppCompatTextView tvVoiceTime;
        RelativeLayout rlPraise;
        LottieAnimationView lotPraise;
        AppCompatImageView ivHeart;
        AppCompatImageView ivPopHint;
        LinearLayout llPopHint;
        LinearLayout ll;

        public AudioViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            rivAvatar = itemView.findViewById(R.id.riv_avatar);
            mVoicePlayAnimView = itemView.findViewById(R.id.voice_play_bottom);
            mVoicePlayAnimViewHolder = itemView.findViewById(R.id.voice_play_top);
            mLayAudio = itemView.findViewById(R.id.cl_audio);
            tvVoiceTime = itemView.findViewById(R.id.tv_audio_time);
            rlPraise = itemView.findViewById(R.id.rlPraise);
            lotPraise = itemView.findViewById(R.id.lotPraise);
            ivHeart = itemView.findViewById(R.id.ivHeart);
            ivPopHint = itemView.findViewById(R.id.ivPopHint);
            llPopHint = itemView.findViewById(R.id.llPopHint);
            ll = itemView.findViewById(R.id.ll);
        }
    }

    /**
     * Wraps a view taken from mHeaderView, so these ids must exist in that header. The self half
     * uses mTvName and mRivMe, and the target half uses mRivTa and mTvOtherQuestion.
     */
    public static class HeaderViewHolder extends BaseViewHolder {
        AppCompatTextView tvTime;
        AppCompatTextView tvMatchHint;
        AppCompatTextView mTvName;
        AppCompatTextView mTvOtherQuestion;
        AppCompatTextView mTvCheckQuestion;
        RoundedImageView mRivMe;
        RoundedImageView mRivTa;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMatchHint = itemView.findViewById(R.id.tv_match_hint);
            mTvName = itemView.findViewById(R.id.tv_mine_name);
            mTvOtherQuestion = itemView.findViewById(R.id.tv_other_questions);
            mTvCheckQuestion = itemView.findViewById(R.id.tv_check_question);
            mRivMe = itemView.findViewById(R.id.riv_avatar_me);
            mRivTa = itemView.findViewById(R.id.riv_avatar_ta);
        }
    }

    static class InviteSendViewHolder extends BaseViewHolder {
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.tvInvite)
        TextView tvInvite;
        @BindView(R.id.ll)
        LinearLayout ll;

        InviteSendViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class InviteViewHolder extends BaseViewHolder {
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.tvInvite)
        TextView tvInvite;
        @BindView(R.id.ll)
        LinearLayout ll;

        InviteViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class MateViewHolder extends BaseViewHolder {
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tv)
        TextView tv;

        MateViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewSysChatHolder extends BaseViewHolder {
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSub)
        TextView tvSub;
        @BindView(R.id.ivHeader)
        CHeaderView ivHeader;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.ivArrow)
        AppCompatImageView ivArrow;
        @BindView(R.id.llCheck)
        LinearLayout llCheck;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.llContent)
        LinearLayout llContent;

        ViewSysChatHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewMatchHolder extends BaseViewHolder {
        @BindView(R.id.iv)
        CHeaderView iv;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvArea)
        TextView tvArea;
        @BindView(R.id.llTitle)
        LinearLayout llTitle;
        @BindView(R.id.tvSub)
        TextViewEndStr tvSub;
        @BindView(R.id.label)
        XCFlowLayout label;
        @BindView(R.id.cl_coin_item)
        LinearLayout clCoinItem;
        @BindView(R.id.tvHint)
        TextView tvHint;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.tvRemind)
        TextView tvRemind;
        @BindView(R.id.llRemind)
        LinearLayout llRemind;
        @BindView(R.id.tvRemindBtn)
        TextView tvRemindBtn;

        ViewMatchHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onSetHeaderData passes the target user's id as the argument of onClickQuestion.
     */
    public interface OnHeaderCallBack {
        void onClickAvatar(String id);

        void onClickQuestion(String questionId);
    }

    /**
     * Receives the URL string of the tapped image bubble.
     */
    public interface OnPreviewImageListener {
        void onPreviewImage(String fileUrl);
    }

    /**
     * Receives the tapped voice row and its URI; by then the adapter has already made that row's
     * playing animation view visible.
     */
    public interface OnAudioClickListener {
        void onAudioPlay(AudioViewHolder holder, Uri uri);
    }

}
