/*
 * Shows a one-to-one chat as a RecyclerView list, with optional header views first and one row per
 * MessageChat after them. getItemViewType classifies each message by content class, direction and,
 * for text, a message_type code in its JSON extra; onCreateViewHolder inflates the layout for that
 * type and onBindViewHolder hands each holder to its binder. Binders choose the left or right side
 * by direction, draw avatars from the cached own profile or the target set by setTargetUser, and
 * hide timestamps within five minutes of the previous message. Long presses feed quotes back
 * through OnPrivateChatListener, and msgSendBack shows delivery state with a remove-and-resend
 * retry.
 */
package cc.velnomex.kymeditation.business.friends.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.friends.presenter.PrivateChatPresenter;
import cc.velnomex.kymeditation.business.friends.ui.PrivateChatActivity;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.model.MatchModel;
import cc.velnomex.kymeditation.fennotra.model.bean.ChatBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.widgets.TextViewEndStr;
import com.dalnotra.kotlin.widget.XCFlowLayout;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import cc.velnomex.kymeditation.interfaces.OnUserClickListener;
import cc.velnomex.kymeditation.recyclerviews.KYRecyclerHeaderAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.KYTimeUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.view.VoicePlayAnimView;

import com.dalnotra.kotlin.commom.bean.VipBean;
import com.dalnotra.kotlin.dao.DbUtils;
import com.dalnotra.kotlin.utils.GsonUtils;
import com.dalnotra.kotlin.utils.ImageCenterSpan;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.chat.Conversation;
import com.dalnotra.kotlin.utils.chat.ImageMessage;
import com.dalnotra.kotlin.utils.chat.MessageChat;
import com.dalnotra.kotlin.utils.chat.MessageContent;
import com.dalnotra.kotlin.utils.chat.NoticeMessage;
import com.dalnotra.kotlin.utils.chat.RCGraphicMessage;
import com.dalnotra.kotlin.utils.chat.TextMessage;
import com.dalnotra.kotlin.utils.chat.VoiceMessage;
import com.dalnotra.kotlin.view.CHeaderView;
import com.dalnotra.kotlin.websocket.bean.chat.RefMsgBean;
import com.dalnotra.kotlin.websocket.util.GsonUtil;
import com.google.gson.Gson;
import com.velnomex.kyconsult.common.util.KYConsultModule;
import com.velnomex.kyconsult.common.util.KYMediaPlayerUtil;
import com.velnomex.kyconsult.common.widgets.KYCustomTextView;
import com.velnomex.kyconsult.module.chat.view.KYConsultChangeWordsView;
import com.velnomex.kyconsult.module.chat.view.KYConsultChatStatusView;
import com.kotlin.net.NetToast;
import com.lljjcoder.citywheel.LocationParser;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter positions count the header views first, so every datas lookup subtracts
 * mHeaderView.size(); with two headers, position 2 is datas[0].
 */
public class PrivateChatAdapter extends KYRecyclerHeaderAdapter<MessageChat, BaseViewHolder> {

    private OnUserClickListener onUserClickListener;
    private OnPreviewImageListener onPreviewImageListener;
    private OnHeaderCallBack onHeaderCallBack;
    private OnPrivateChatListener mPrivateChatListener;
    private OnAudioClickListener onAudioClickListener;
    /**
     * Wrap-width, match-parent-height params with a dp4 right margin, built once in the
     * constructor.
     */
    private final LinearLayout.LayoutParams lllp;
    /**
     * Owning screen: the source of the presenter, the invite action soulMateInvite and the context
     * for icon loads and notice links.
     */
    private final PrivateChatActivity activity;

    private final String myUserId;//自己用户id
    /**
     * Read once from UserCache when the adapter is built, so later profile changes only appear in
     * a new adapter; binders treat null as an empty avatar, while getNickName uses it unchecked
     * for sent messages.
     */
    private final PubUser mSelf;//自己的用户信息
    /**
     * Screen width less 80 dp in pixels, e.g. a 1080 px screen at density 3 gives 1080 − 240 =
     * 840.
     */
    private final int maxAudioWidth;
    private final Gson gson;
    /**
     * Taken from the activity in the constructor; msgSendBack uses it to refresh or resend
     * messages.
     */
    private final PrivateChatPresenter conversationPresenter;
    /**
     * Chat partner, null until setTargetUser; until then received avatars stay empty, the header
     * skips the partner part and the question tap does nothing.
     */
    private PubUser mTarget;

    private String lastText;

    private VoicePlayAnimView mVoicePlayAnimViewOld;
    private VoicePlayAnimView mVoicePlayAnimViewOldTop;

    /**
     * Caches the ids, profile and presenter, resolves dimension resources to pixels and only then
     * builds the layout params, since lllp and vlp read dp4, dp2 and dp25.
     */
    public PrivateChatAdapter(Context context, PrivateChatActivity cvatitivity) {
        super(context);
        activity = cvatitivity;
        // Copied once, so the activity must create its presenter before it creates this adapter.
        conversationPresenter = activity.conversationPresenter;
        myUserId = CUtils.getUserId();
        mSelf = UserCache.getInstance().getCacheUserInfo();
        maxAudioWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(80);
        gson = new Gson();


        // getDimensionPixelOffset truncates each dimension to whole pixels.
        dp2 = activity.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        dp4 = activity.getResources().getDimensionPixelOffset(R.dimen.dp_4);
        dp17 = activity.getResources().getDimensionPixelOffset(R.dimen.dp_17);
        dp25 = activity.getResources().getDimensionPixelOffset(R.dimen.dp_25);
        dp60 = activity.getResources().getDimensionPixelOffset(R.dimen.dp_60);
        dp8 = activity.getResources().getDimensionPixelOffset(R.dimen.dp_8);


        lllp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lllp.rightMargin = dp4;

        // Wrap-width params 25 dp tall with 2 dp above and below.
        vlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp25);
        vlp.topMargin = dp2;
        vlp.bottomMargin = dp2;

        // Shared parser instance, loaded with the activity each time an adapter is built.
        locationParser = LocationParser.getInstance();
        locationParser.initData(activity);
        matchModel = new MatchModel();
        cUtils=new CUtils();
    }

    /**
     * Returns the placeholder or text of the last image, voice, notice or graphic row bound as
     * the last message. Text rows never update it, and it stays null until such a row is
     * bound.
     */
    public String getStr() {
        return lastText;
    }

    /**
     * Stores the flag and redraws every row; the same pattern holds for setSendAgain and
     * setTargetUser, so each call costs a full rebind.
     */
    public void setShowHint(boolean showHint) {
        isShowHint = showHint;
        notifyDataSetChanged();
    }

    private boolean isShowHint=true;

    /**
     * True makes the invite rows' button active and tappable, false greys it out with no handler;
     * see onInviteItem.
     */
    public void setSendAgain(boolean sendAgain) {
        isSendAgain = sendAgain;
        notifyDataSetChanged();
    }

    private boolean isSendAgain = false;

    /**
     * Supplies the partner profile for received avatars, quote nicknames, the header and the
     * resend target id, then redraws the rows already shown.
     */
    public void setTargetUser(PubUser target) {
        this.mTarget = target;
        notifyDataSetChanged();
    }


    /**
     * Header positions get Integer.MIN_VALUE + index, e.g. the second header gets MIN_VALUE + 1,
     * so they never meet message types 0–14. Message types: 0/3 sent/received text, 1/4 image, 2/5
     * voice, 6/7/8 invite, confirm and mate rows, 9/13 received/sent notice, 11/12 sent/received
     * graphic, 14 received hint; anything unmatched becomes 3.
     */
    @Override
    public int getItemViewType(int position) {
        // Headers occupy the first mHeaderView.size() positions.
        if (mHeaderView.size() > 0 && position < mHeaderView.size()) {

            return Integer.MIN_VALUE + position;
        }
        // Index into datas without the header offset.
        MessageChat messageChat = datas.get(position - getHeaderViewCount());

        // The CHECK_TIME_ID marker always renders as a plain text row, whatever its content.
        if (messageChat.getMessageId() == CHECK_TIME_ID) {
            return 3;
        }

        MessageChat.MessageDirection direction = messageChat.getMessageDirection();
        MessageContent messageContent = messageChat.getContent();
        if (messageContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) messageContent;
            // A text message with a non-empty extra is sorted by its message_type: INVITE "7"
            // gives 6, CONFIM "8" gives 7, MATE "9" gives 8, and any other value, including empty,
            // gives 3. getString throws JSONException when the extra is not JSON or lacks the key,
            // and that case falls through to the direction checks below.
            String extra = textMessage.getExtra();
            if (!TextUtils.isEmpty(extra)) {
                int type = 0;
                try {
                    JSONObject jo = new JSONObject(extra);
                    String message_type = jo.getString("message_type");
                    if (!TextUtils.isEmpty(message_type)) {
                        switch (message_type) {
                            case INVITE:
                                type = 0;
                                break;
                            case CONFIM:
                                type = 1;
                                break;
                            case MATE:
                                type = 2;
                                break;
                            default:
                                // Unknown codes take -1, which neither case below matches, so they
                                // end at return 3.
                                type = -1;
                                break;

                        }

                        if (type != 0) {
                            switch (type) {
                                case 1:
                                    return 7;
                                case 2:
                                    return 8;
                            }
                        } else {
                            return 6;
                        }
                    }
                    return 3;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // A null direction, or a content class not listed in its branch, falls through to type 3.
        if (direction != null) {
            switch (direction) {
                case SEND:
                    // A sent message in a BILK_HINT conversation is classified by content, since
                    // the hint check sits only on the receive branch.
                    if (messageContent instanceof TextMessage) {
                        return 0;
                    } else if (messageContent instanceof VoiceMessage) {
                        return 2;
                    } else if (messageContent instanceof ImageMessage) {
                        return 1;
                    } else if (messageContent instanceof NoticeMessage) {
                        return 13;
                    } else if (messageContent instanceof RCGraphicMessage) {
                        return 11;
                    }
                    break;
                case RECEIVE:
                    // Checked before the content class, so every received message in a BILK_HINT
                    // conversation becomes a hint row.
                    if (messageChat.getConversationType() == Conversation.ConversationType.BILK_HINT) {
                        return 14;
                    }
                    if (messageContent instanceof TextMessage) {
                        return 3;
                    } else if (messageContent instanceof VoiceMessage) {
                        return 5;
                    } else if (messageContent instanceof ImageMessage) {
                        return 4;
                    } else if (messageContent instanceof NoticeMessage) {
                        return 9;
                    } else if (messageContent instanceof RCGraphicMessage) {
                        return 12;
                    }
                    break;
            }
        }
        return 3;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Types below MIN_VALUE + header count are headers; subtracting MIN_VALUE gives the header
     * index back and the stored header view is wrapped instead of inflating a layout. Text, image
     * and voice share one layout per kind for both directions and pick their side while binding,
     * whereas graphic and notice rows inflate separate left and right layouts.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Default holder on an empty layout for any type the switch does not list.
        BaseViewHolder baseViewHolder = new TextViewHolder(mInflater.inflate(R.layout.view_conversation_null, parent, false));
        if (viewType < Integer.MIN_VALUE + mHeaderView.size()) {
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            View mHeader = mHeaderView.get(viewType - Integer.MIN_VALUE);
            // Full width, wrap height, set each time a header holder is created.
            mHeader.setLayoutParams(lp);
            baseViewHolder = new HeaderViewHolder(mHeader);
        } else {
            switch (viewType) {
                case 0:
                case 3:
                    baseViewHolder = new TextViewHolder(mInflater.inflate(R.layout.item_consult_chat_text, parent, false));

                    break;
                case 1:
                    baseViewHolder = new ImageViewHolder(mInflater.inflate(R.layout.item_consult_chat_img, parent, false));

                    break;
                case 2:
                    baseViewHolder = new AudioViewHolder(mInflater.inflate(R.layout.item_consult_chat_voice, parent, false));

                    break;
                case 4:
                    baseViewHolder = new ImageViewHolder(mInflater.inflate(R.layout.item_consult_chat_img, parent, false));

                    break;
                case 5:
                    baseViewHolder = new AudioViewHolder(mInflater.inflate(R.layout.item_consult_chat_voice, parent, false));

                    break;
                case 6:
                    baseViewHolder = new InviteViewHolder(mInflater.inflate(R.layout.view_conversation_sys_invite, parent, false));

                    break;
                case 7:
                    baseViewHolder = new InviteSendViewHolder(mInflater.inflate(R.layout.view_conversation_sys_send_invite, parent, false));

                    break;
                case 8:
                    baseViewHolder = new MateViewHolder(mInflater.inflate(R.layout.view_conversation_sys_mate, parent, false));

                    break;
                case 9:
                    baseViewHolder = new ViewSysChatHolder(mInflater.inflate(R.layout.view_sys_notice2, parent, false));

                    break;
                case 10:
                    baseViewHolder = new ViewMatchHolder(mInflater.inflate(R.layout.item_chat_match, parent, false));
                    break;
                case 11:
                    baseViewHolder = new ViewGraphicHolder(mInflater.inflate(R.layout.view_conversation_graphic_right, parent, false));
                    break;
                case 12:
                    baseViewHolder = new ViewGraphicHolder(mInflater.inflate(R.layout.view_conversation_graphic_left, parent, false));
                    break;
                case 13:
                    baseViewHolder = new ViewSysChatHolder(mInflater.inflate(R.layout.view_sys_notice_right2, parent, false));
                    break;
                case 14:
                    baseViewHolder = new HintViewHolder(mInflater.inflate(R.layout.view_conversation_hint, parent, false));
                    break;
            }
        }
        return baseViewHolder;
    }



    /**
     * Dispatches on holder class, so view types that share a holder (0 and 3, 1 and 4, 2 and 5, 9
     * and 13) share one binder. For the last data row, image, voice, notice and graphic binders
     * are followed by an update of lastText; the notice and graphic cases copy text from views
     * just filled, so the binder must run first.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The superclass binding runs before the adapter's own.
        super.onBindViewHolder(holder, position);
        if (position < mHeaderView.size()) { // 如果位置是头的位置
            if (holder instanceof HeaderViewHolder) {
                onSetHeaderData((HeaderViewHolder) holder, position);
            }
        } else {
            // e.g. one header and position 3 reads datas[2].
            MessageChat message = datas.get(position - mHeaderView.size());
            if (holder instanceof TextViewHolder) {
                onSetTextItem((TextViewHolder) holder, message, position);
            } else if (holder instanceof ImageViewHolder) {
                onSetImageItem((ImageViewHolder) holder, message, position);
                // True only for the last datas entry: one header and five messages give position
                // 5, and 5 − 1 == 4.
                if (position - mHeaderView.size() == (datas.size() - 1)) {
                    lastText = "「图片」";
                }
            } else if (holder instanceof AudioViewHolder) {
                onSetVoiceItem((AudioViewHolder) holder, message, position);
                if (position - mHeaderView.size() == (datas.size() - 1)) {
                    lastText = "「语音」";
                }
            } else if (holder instanceof InviteViewHolder) {
                onInviteItem((InviteViewHolder) holder, message, position);
            } else if (holder instanceof InviteSendViewHolder) {
                onInviteSendItem((InviteSendViewHolder) holder, message, position);
            } else if (holder instanceof MateViewHolder) {
                onMateItem((MateViewHolder) holder, message, position);
            } else if (holder instanceof ViewSysChatHolder) {
                onSysChatItem((ViewSysChatHolder) holder, message, position);
                if (position - mHeaderView.size() == (datas.size() - 1)) {
                    ViewSysChatHolder viewSysChatHolder = (ViewSysChatHolder) holder;
                    lastText = viewSysChatHolder.tvSub.getText().toString();
                }
            } else if (holder instanceof ViewGraphicHolder) {
                onSetGraphicItem((ViewGraphicHolder) holder, message, position);
                if (position - mHeaderView.size() == (datas.size() - 1)) {
                    ViewGraphicHolder viewGraphicHolder = (ViewGraphicHolder) holder;
                    lastText = viewGraphicHolder.graphicContent.getText().toString();
                }

            } else if (holder instanceof HintViewHolder) {
                onHintItem((HintViewHolder) holder, message);
            }

        }
    }


    /**
     * 设置头部数据
     *
     * @param holder 头部
     */
    private void onSetHeaderData(HeaderViewHolder holder, int position) {
        // Both halves are bound on every header bind; each returns early when its profile is null.
        onSetMatchHeaderMine(holder, position);
        onSetMatchHeaderDataTa(holder, position);
        // mTarget is read at tap time, so a target set after binding is still reported, as its id
        // in decimal string form.
        holder.mTvCheckQuestion.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Needs both a callback and a target; otherwise the tap is ignored.
                if (null != onHeaderCallBack && null != mTarget)
                    onHeaderCallBack.onClickQuestion(String.valueOf(mTarget.getId()));
            }
        });
    }

    /**
     * 设置头部数据 -自己
     *
     * @param holder holder
     */
    private void onSetMatchHeaderMine(HeaderViewHolder holder, int position) {
        LogUtils.e("设置头部数据 position >> " + position);
        // Without a cached profile the own avatar and greeting keep their earlier content.
        if (mSelf == null) {
            return;
        }

        // 需要加载头像
        KYStringUtils.setImageSmartCircle(mContext, holder.mRivMe, mSelf.getAvatar());

        String name = mSelf.getNickname();
        // e.g. nickname Lin gives "Hi~Lin!", after the name passes through getEllipseText.
        holder.mTvName.setText(String.format("Hi~%s!", KYStringUtils.getEllipseText(name)));
    }


    /**
     * 设置头部数据 -ta
     *
     * @param holder holder
     */
    private void onSetMatchHeaderDataTa(HeaderViewHolder holder, int position) {
        // Without a target the partner avatar and prompt keep their earlier content.
        if (mTarget == null) {
            return;
        }

        // 需要加载头像
        KYStringUtils.setImageSmartCircle(mContext, holder.mRivTa, mTarget.getAvatar());
        SpannableStringBuilder spb = new SpannableStringBuilder();
        String name = mTarget.getNickname();
        // An empty nickname is skipped, so the text starts straight at the fixed prompt.
        if (!StringUtils.isEmpty(name))
            spb.append(KYStringUtils.getEllipseText(name));
        spb.append("有几个问题想了解你的想法，快来看看吧！");
        holder.mTvOtherQuestion.setText(spb);
    }

    /**
     * Finds its views by id in the header view. Every header handed to the adapter must contain
     * tv_check_question and tv_mine_name, since onSetHeaderData and onSetMatchHeaderMine call
     * methods on them without a null check.
     */
    public static class HeaderViewHolder extends BaseViewHolder {
        AppCompatTextView tvTime;
        AppCompatTextView tvMatchHint;
        AppCompatTextView mTvName;
        AppCompatTextView mTvOtherQuestion;
        AppCompatTextView mTvCheckQuestion;

        RoundedImageView mRivMe;
        RoundedImageView mRivTa;

        public HeaderViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_time);
            tvMatchHint = view.findViewById(R.id.tv_match_hint);
            mTvName = view.findViewById(R.id.tv_mine_name);
            mTvOtherQuestion = view.findViewById(R.id.tv_other_questions);
            mTvCheckQuestion = view.findViewById(R.id.tv_check_question);

            mRivMe = view.findViewById(R.id.riv_avatar_me);
            mRivTa = view.findViewById(R.id.riv_avatar_ta);
        }
    }

    long mLastTime = 0;
    long mCurTime = 0;

    /**
     * Shows the timestamp on the first row, and whenever this message was sent more than 5 minutes
     * (300000 ms) after the previous datas entry. For example, 10:00:00 followed by
     * 10:05:01 shows it, while exactly 10:05:00 hides it.
     */
    private void holderTime(BaseViewHolder holder, MessageChat messageChat, int position) {
        // Each row layout passed here must include a tvTime view; it is used without a null check.
        TextView tvTime = holder.itemView.findViewById(R.id.tvTime);
        if (position - mHeaderView.size() > 0) {
            MessageChat mc = datas.get(position - mHeaderView.size() - 1);
            long lastTime = mc.getSentTime();
            long curTime = messageChat.getSentTime();
            if ((curTime - lastTime) > 5 * 60 * 1000) {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(KYTimeUtils.getConsultChatTimeShow(messageChat.getSentTime()));
            } else {
                tvTime.setVisibility(View.GONE);
            }
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(KYTimeUtils.getConsultChatTimeShow(messageChat.getSentTime()));
        }
    }

    /**
     * For sent messages the right avatar shows the own profile, for received ones the left avatar
     * shows the partner; a null profile gives an empty avatar, null VIP data and an empty frame.
     * Tapping the right one reports CUtils.getUserId(), the left one the message's sender id. Only
     * the side in use is updated, so the hidden side may still carry an earlier binding.
     */
    private void holderUserAvater(BaseViewHolder holder, MessageChat message) {
        CHeaderView ivCivRight = holder.itemView.findViewById(R.id.userPhotoRight);
        CHeaderView ivCivLeft = holder.itemView.findViewById(R.id.userPhotoLeft);
        MessageChat.MessageDirection direction = message.getMessageDirection();
        if (direction == MessageChat.MessageDirection.SEND) {

            String avatar = "";
            VipBean vip = null;
            String frameUrl = "";
            if (mSelf != null) {
                avatar = mSelf.getAvatar();
                vip = mSelf.getVip();
                frameUrl = mSelf.getPicture_frame();
            }
            ivCivRight.setData(avatar, vip, frameUrl);

            ivCivRight.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    onUserClickListener.onUserClick(CUtils.getUserId());
                }
            });

        } else {
            String avatar = "";
            VipBean vip = null;
            String frameUrl = "";
            if (mTarget != null) {
                avatar = mTarget.getAvatar();
                vip = mTarget.getVip();
                frameUrl = mTarget.getPicture_frame();
            }
            ivCivLeft.setData(avatar, vip, frameUrl);

            ivCivLeft.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    if (onUserClickListener != null) {
                        onUserClickListener.onUserClick(message.getSenderUserId());
                    }
                }
            });

        }

    }


    /**
     * Binds a text bubble. Direction selects the side and its content, quote and status views; the
     * quote block is hidden first and shown again only for a recognised quote in the extra, so a
     * recycled row never shows an old quote. Sent rows also get their delivery state from
     * msgSendBack with msgType 0.
     */
    private void onSetTextItem(TextViewHolder holder, MessageChat messageChat, int position) {
        MessageChat.MessageDirection direction = messageChat.getMessageDirection();
        // The tip view is hidden on every text row.
        holder.itemView.findViewById(R.id.tvTip).setVisibility(View.GONE);
        KYCustomTextView tvContent = null;
        View layoutContent = null;
        View refLayout = null;
        TextView quoteView = null;
        AppCompatImageView refImageView = null;
        if (direction == MessageChat.MessageDirection.SEND) {
            holder.itemView.findViewById(R.id.layoutLeft).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.layoutRight).setVisibility(View.VISIBLE);
            layoutContent = holder.itemView.findViewById(R.id.layoutContentRight);
            tvContent = holder.itemView.findViewById(R.id.tvContentRight);
            refLayout = holder.itemView.findViewById(R.id.layoutRefRight);
            quoteView = holder.itemView.findViewById(R.id.tvQuoteRight);
            refImageView = holder.itemView.findViewById(R.id.ivRefRight);
            // 设置消息发送状态
            KYConsultChatStatusView kyConsultChatStatusView = holder.itemView.findViewById(R.id.vChatStatusView);
            msgSendBack(position, 0, messageChat.getUId(), kyConsultChatStatusView, direction);
        } else {
            holder.itemView.findViewById(R.id.layoutLeft).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.layoutRight).setVisibility(View.GONE);
            layoutContent = holder.itemView.findViewById(R.id.layoutContentLeft);
            tvContent = holder.itemView.findViewById(R.id.tvContentLeft);
            refLayout = holder.itemView.findViewById(R.id.layoutRefLeft);
            quoteView = holder.itemView.findViewById(R.id.tvQuoteLeft);
            refImageView = holder.itemView.findViewById(R.id.ivRefLeft);
        }
        refLayout.setVisibility(View.GONE);
        MessageContent messageContent = messageChat.getContent();
        // Time and avatar are drawn only after the side has been chosen above.
        holderTime(holder, messageChat, position);
        holderUserAvater(holder, messageChat);
        if (messageContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) messageContent;
            String text = textMessage.getContent();
            if (!TextUtils.isEmpty(text)) {
                //将字符串中的"\n"字面量替换为换行
                while (text.contains("\\n")) {
                    text = text.replace("\\n", "\n");
                }
                tvContent.setContent(text);
            } else {
                tvContent.setContentNoClick("");
            }
            // The quote action receives this value: the text after line-break replacement, or null
            // when the message had none.
            String copiedCopyStr = text;
            KYCustomTextView finalTvContent2 = tvContent;
            View finalLayoutContent = layoutContent;
            // Every long press is consumed, but the menu only opens once DbUtils marks the message
            // as sent. Its quote action calls refText with the sender's nickname and the captured
            // text.
            tvContent.setOnLongClickListener(v -> {
                if (!DbUtils.getChatMsgSendSuc(messageChat.getUId())){
                    return true;
                }
                PrivateChatTextPopWindow popWindow = new PrivateChatTextPopWindow(mContext,
                        finalTvContent2.getText().toString(), direction, v);
                // The nickname is looked up when the quote is chosen, not when the row is bound.
                popWindow.initClick(textMessage, value -> mPrivateChatListener.refText(getNickName(direction), copiedCopyStr));

                popWindow.showAsDropDown(finalLayoutContent);
                return true;
            });
            // Extras with message_type 7, 8 or 9 never reach this binder, so the extra is read as
            // a quote here. Gson leaves missing fields null, so an extra without ref shows no
            // quote. Ref type 0 quotes text, 1 an image and 2 a voice clip; any other type hides
            // the block.
            String refStr = textMessage.getExtra();
            if (refStr != null && !refStr.isEmpty()) {
                RefMsgBean refMsgBean = GsonUtils.getInstance().gson().fromJson(refStr, RefMsgBean.class);
                if (refMsgBean.getRef() != null) {
                    int refType = refMsgBean.getRef().getType();
                    String content = refMsgBean.getRef().getContent().getMessage();
                    String image = refMsgBean.getRef().getContent().getImage();
                    String nickName = refMsgBean.getRef().getContent().getNickname();
                    // e.g. nickname Lin and content hi show "Lin：hi".
                    if (refType == 0) {
                        refLayout.setVisibility(View.VISIBLE);
                        quoteView.setVisibility(View.VISIBLE);
                        quoteView.setText(nickName + "：" + content);
                        refImageView.setVisibility(View.GONE);
                    } else if (refType == 1) {
                        refImageView.setVisibility(View.VISIBLE);
                        refLayout.setVisibility(View.VISIBLE);
                        quoteView.setText(refMsgBean.getRef().getContent().getNickname() + "：");
                        ImageLoader.load(mContext, image, refImageView);
                    } else if (refType == 2) {
                        int duration = refMsgBean.getRef().getContent().getDuration();
                        refImageView.setVisibility(View.GONE);
                        quoteView.setVisibility(View.VISIBLE);
                        refLayout.setVisibility(View.VISIBLE);
                        // e.g. nickname Al and duration 12 give "Al：  12''" of length 9; the span
                        // below runs from 9 − 4 − 2 = 3 to 9 − 3 − 2 = 4, covering index 3, the
                        // first of the two spaces.
                        String text2 = nickName + "：" + "  " + duration + "''";
                        // Icon bounds in pixels: right edge at 16 dp, bottom at 14 dp, top moved
                        // down 5 px.
                        int reS = CUtils.dip2px(mContext, 16);
                        int rey = CUtils.dip2px(mContext, 14);
                        SpannableString spanString = new SpannableString(text2);
                        Drawable d = mContext.getDrawable(R.drawable.svg_message_voice);
                        d.setBounds(0, 5, reS, rey);//一定要设置Drawable的bounds，否则在TextView上无法显示
                        //用语音图标替换昵称后的第一个空格
                        spanString.setSpan(new ImageCenterSpan(d), text2.length() - 4 - (duration + "").length(), text2.length() - 3 - (duration + "").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        quoteView.setText(spanString);


                    } else {
                        refLayout.setVisibility(View.GONE);
                    }


                    // A tap on the quote passes the parsed bean to onClickRef, then clears the
                    // playing flag on every voice message and redraws all rows, so no voice row
                    // keeps showing its play animation.
                    refLayout.setOnClickListener(v -> {
                        mPrivateChatListener.onClickRef(refMsgBean);

                        for (int i = 0; i < datas.size(); i++) {
                            MessageChat mChat = datas.get(i);
                            MessageContent messageContent1 = mChat.getContent();
                            if (messageContent1 instanceof VoiceMessage) {
                                VoiceMessage msgContent = (VoiceMessage) messageContent1;
                                msgContent.setPlaying(false);
                            }
                        }


                        notifyDataSetChanged();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });


                }
            }
        }

    }


    /**
     * Binds an image bubble. Avatar handling repeats holderUserAvater inline, and sent rows get
     * their delivery state from msgSendBack with msgType 1. The picture prefers the local URI and
     * falls back to the thumbnail; with neither, or an empty string, the view keeps its earlier
     * picture and handlers.
     */
    private void onSetImageItem(ImageViewHolder holder, MessageChat message, int position) {
        MessageChat.MessageDirection direction = message.getMessageDirection();
        MessageContent messageContent = message.getContent();
        ImageView riv = null;

        View rightContent = holder.itemView.findViewById(R.id.layoutRight);
        View leftContent = holder.itemView.findViewById(R.id.layoutLeft);

        CHeaderView ivCivRight = holder.itemView.findViewById(R.id.userPhotoRight);
        CHeaderView ivCivLeft = holder.itemView.findViewById(R.id.userPhotoLeft);

        if (direction == MessageChat.MessageDirection.SEND) {

            KYConsultChatStatusView kyConsultChatStatusView = holder.itemView.findViewById(R.id.vChatStatusView);
            riv = holder.itemView.findViewById(R.id.ivChatImageRight);
            rightContent.setVisibility(View.VISIBLE);
            leftContent.setVisibility(View.GONE);

            String avatar = "";
            VipBean vip = null;
            String frameUrl = "";
            if (mSelf != null) {
                avatar = mSelf.getAvatar();
                vip = mSelf.getVip();
                frameUrl = mSelf.getPicture_frame();
            }
            ivCivRight.setData(avatar, vip, frameUrl);

            ivCivRight.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    onUserClickListener.onUserClick(CUtils.getUserId());
                }
            });


            //消息发送过程中-当前control也需要做出对应的变化
            msgSendBack(position, 1, message.getUId(), kyConsultChatStatusView, direction);


        } else {
            rightContent.setVisibility(View.GONE);
            leftContent.setVisibility(View.VISIBLE);
            riv = holder.itemView.findViewById(R.id.ivChatImageLeft);


            String avatar = "";
            VipBean vip = null;
            String frameUrl = "";
            if (mTarget != null) {
                avatar = mTarget.getAvatar();
                vip = mTarget.getVip();
                frameUrl = mTarget.getPicture_frame();
            }
            ivCivLeft.setData(avatar, vip, frameUrl);

            ivCivLeft.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    if (onUserClickListener != null) {
                        onUserClickListener.onUserClick(message.getSenderUserId());
                    }
                }
            });


        }

        holderTime(holder, message, position);


        if (messageContent instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) messageContent;
            Uri uri = imageMessage.getLocalUri();
            if (uri == null) {
                uri = imageMessage.getThumUri();
            }
            if (uri != null && !StringUtils.isEmpty(uri.toString())) {
                // Loaded with 4 dp rounded corners; a tap passes the same URI string to the
                // preview listener, if one is set.
                ImageLoader.load(mContext, uri.toString(), riv, CUtils.dip2px(mContext, 4));
                //预览
                ImageView finalRiv = riv;
                Uri previewUri = uri;
                riv.setOnClickListener(v -> {

                    if (onPreviewImageListener != null) {
                        onPreviewImageListener.onPreviewImage(previewUri.toString());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                });


                // Every long press is consumed; the menu opens only once DbUtils marks the message
                // as sent, and it shows layout2 alone on a transparent background.
                riv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        if (!DbUtils.getChatMsgSendSuc(message.getUId())){
                            return true;
                        }
                        PrivateChatPopWindow privateChatPopWindow = new PrivateChatPopWindow(mContext) {
                            @Override
                            public void onViewCreated(View contentView) {
                                super.onViewCreated(contentView);
                                setBackgroundColor(ContextCompat.getColor(PrivateChatAdapter.this.mContext, R.color.transparent));

                                contentView.findViewById(R.id.layout1).setVisibility(View.GONE);
                                contentView.findViewById(R.id.layout2).setVisibility(View.VISIBLE);

                                View k2 = contentView.findViewById(R.id.layout2);
                                k2.setOnClickListener(v13 -> {

                                    getPopupWindow().dismiss();
                                    ImageMessage mbg = (ImageMessage) messageContent;
                                    Uri urimsc = mbg.getThumUri();
                                    // Uses the thumbnail URI even when the row displayed the local
                                    // one.
                                    mPrivateChatListener.refImage(getNickName(direction), urimsc.toString());
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v13);

                                });

                                contentView.findViewById(R.id.layout3).setVisibility(View.GONE);
                            }
                        };
                        privateChatPopWindow.initOffset(v, finalRiv, direction);
                        privateChatPopWindow.showPopupWindow(finalRiv);

                        return true;
                    }
                });

            }


        }
    }


    /**
     * Binds a type 6 invite row; the cast holds because getItemViewType returns 6 only for
     * TextMessage content. The else branch clears the click handler as well as the background,
     * because holders are recycled and would otherwise keep a handler from an earlier active
     * binding.
     */
    private void onInviteItem(InviteViewHolder holder, MessageChat message, int position) {

        holder.ll.setVisibility(View.VISIBLE);

        MessageContent messageContent = message.getContent();
        TextMessage textMessage = (TextMessage) messageContent;
        holder.tv.setText(textMessage.getContent());
        if (isSendAgain) {

            holder.tvInvite.setBackgroundResource(R.drawable.rect_r_deb8aa);
            holder.tvInvite.setOnClickListener(v -> {
                activity.soulMateInvite();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

        } else {

            holder.tvInvite.setBackgroundResource(R.drawable.rect_r_e5e8ee);
            holder.tvInvite.setOnClickListener(null);

        }

    }

    /**
     * Binds a type 7 confirm row, again TextMessage only. The button is set active first and then
     * disabled when the preference keyed targetId,messageId is true, e.g. target 123 and message
     * 456 read key "123,456"; resetting first keeps a recycled holder from carrying a disabled
     * state over.
     */
    private void onInviteSendItem(InviteSendViewHolder holder, MessageChat message, int position) {

        holder.ll.setVisibility(View.VISIBLE);

        MessageContent messageContent = message.getContent();
        TextMessage textMessage = (TextMessage) messageContent;
        holder.tv.setText(textMessage.getContent());

        holder.tvInvite.setBackgroundResource(R.drawable.rect_r_deb8aa);
        holder.tvInvite.setOnClickListener(v -> {
            activity.soulMateInvite();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (SPreferencesUtils.getBoolean(message.getTargetId() + "," + message.getMessageId(), false)) {

            holder.tvInvite.setBackgroundResource(R.drawable.rect_r_e5e8ee);
            holder.tvInvite.setOnClickListener(null);

        }

    }


    /**
     * Notice or text content sets the label; any other content leaves the earlier text in place.
     */
    private void onMateItem(MateViewHolder holder, MessageChat message, int position) {

        holder.ll.setVisibility(View.VISIBLE);
        MessageContent messageContent = message.getContent();
        if (messageContent instanceof NoticeMessage) {
            NoticeMessage noticeMessage = (NoticeMessage) messageContent;
            holder.tv.setText(noticeMessage.getContent());
        } else if (messageContent instanceof TextMessage) {

            TextMessage textMessage = (TextMessage) messageContent;
            holder.tv.setText(textMessage.getContent());

        }

    }


    /**
     * Puts the message text into the hint row.
     */
    private void onHintItem(HintViewHolder holder, MessageChat message) {

        MessageContent messageContent = message.getContent();
        TextMessage textMessage = (TextMessage) messageContent;
        String str = textMessage.getContent();
        holder.tv.setText(str);

    }

    /**
     * Binds a notice card (types 9 and 13, which getItemViewType assigns only to NoticeMessage
     * content). Direction picks the avatar profile and the arrow icon; title and body pass through
     * setUI, so literal backslash-n pairs become line breaks and empty text hides its view; the
     * date follows the same five-minute rule as holderTime.
     */
    private void onSysChatItem(ViewSysChatHolder holder, MessageChat message, int position) {


        MessageChat.MessageDirection direction = message.getMessageDirection();
        NoticeMessage messageContent = (NoticeMessage) message.getContent();


        String avatar = "";
        VipBean vip = null;
        String frameUrl = "";
        // Sent notices use the own profile and the c1a1a1a arrow, received ones the partner and
        // the deb8aa arrow.
        if (direction == MessageChat.MessageDirection.SEND) {
            if (mSelf != null) {
                avatar = mSelf.getAvatar();
                vip = mSelf.getVip();
                frameUrl = mSelf.getPicture_frame();
            }
            ImageLoader.load(activity,R.drawable.svg_into_c1a1a1a,holder.ivArrow);

        } else {
            if (mTarget != null) {
                avatar = mTarget.getAvatar();
                vip = mTarget.getVip();
                frameUrl = mTarget.getPicture_frame();
            }
            ImageLoader.load(activity,R.drawable.svg_into_deb8aa,holder.ivArrow);

        }

        holder.ivHeader.setData(avatar, vip, frameUrl);
        // Reports the sender id in both directions, unlike text rows, which report
        // CUtils.getUserId() for the own avatar.
        holder.ivHeader.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onUserClickListener != null) {
                    onUserClickListener.onUserClick(message.getSenderUserId());
                }
            }
        });


        // An empty title hides its view; a non-empty one goes through setUI for line breaks.
        String title = messageContent.getTitle();
        if (CUtils.isStrEmpty(title)) {
            holder.tvTitle.setVisibility(View.GONE);
        } else {
            holder.tvTitle.setVisibility(View.VISIBLE);
            setUI(title, holder.tvTitle);
        }

        String content = messageContent.getContent();
        // The body always goes through setUI, so it must not be null.
        setUI(content, holder.tvSub);

        setTime(position, message, holder.tvDate);


        // Handler, check bar and picture are reset before each is enabled again on demand, so a
        // recycled card never keeps another notice's link or image.
        holder.llContent.setOnClickListener(null);
        holder.llCheck.setVisibility(View.GONE);
        String link = messageContent.getLink();
        if (!CUtils.isStrEmpty(link)) {
            holder.llCheck.setVisibility(View.VISIBLE);
            holder.llContent.setOnClickListener(v -> {
                // The link goes to KYRouter with the activity as the context.
                KYRouter.getInstance().onUniversityRouterJump(activity, link);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }


        holder.iv.setVisibility(View.GONE);
        if (!CUtils.isStrEmpty(messageContent.getImage())) {
            holder.iv.setVisibility(View.VISIBLE);
            // The corner value 8 is passed as is, while the image rows convert 4 dp to pixels
            // first.
            ImageLoader.load(mContext, messageContent.getImage(), holder.iv, 8);
        }

    }

    /**
     * Text must be non-null, since contains runs before the empty check. Each backslash-n pair
     * becomes a line break, e.g. the four characters a, backslash, n, b turn into a and b on two
     * lines; text that is empty hides the view instead.
     */
    private void setUI(String text, TextView textView) {
        //将字符串中的"\n"字面量替换为换行
        while (text.contains("\\n")) {
            text = text.replace("\\n", "\n");
        }

        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {

            textView.setText(text);
            textView.setVisibility(View.VISIBLE);

        }

    }


    /**
     * Same rule as holderTime for an explicit view: the first data row always shows its time,
     * later rows only when sent more than 300000 ms after the previous entry.
     */
    private void setTime(int position, MessageChat messageChat, TextView tvDate) {

        if (position - mHeaderView.size() > 0) {
            MessageChat mc = datas.get(position - mHeaderView.size() - 1);
            long lastTime = mc.getSentTime();
            long curTime = messageChat.getSentTime();
            if ((curTime - lastTime) > 5 * 60 * 1000) {
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(KYTimeUtils.getConsultChatTimeShow(messageChat.getSentTime()));
            } else {
                tvDate.setVisibility(View.GONE);
            }
        } else {
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText(KYTimeUtils.getConsultChatTimeShow(messageChat.getSentTime()));
        }

    }


    /**
     * Binds a voice bubble: side, avatar and delivery state (msgSendBack with msgType 2) by
     * direction, a long-press menu for speech-to-text and quoting, a width scaled to duration, and
     * play or stop on tap. Play state lives in each VoiceMessage's playing flag; every change
     * redraws all rows so the icons follow the flags.
     */
    private void onSetVoiceItem(final AudioViewHolder holder, final MessageChat message, int position) {
        MessageChat.MessageDirection direction = message.getMessageDirection();
        TextView tvTime = holder.itemView.findViewById(R.id.tvTime);
        MessageContent messageContent = message.getContent();

        View leftContent = holder.itemView.findViewById(R.id.layoutLeft);
        View rightContent = holder.itemView.findViewById(R.id.layoutRight);

        CHeaderView ivCivRight = holder.itemView.findViewById(R.id.userPhotoRight);
        CHeaderView ivCivLeft = holder.itemView.findViewById(R.id.userPhotoLeft);


        holderTime(holder, message, position);

        TextView tvContent = null;
        View layoutContent = null;
        ImageView ivVoice = null;
        KYConsultChangeWordsView kyConsultChangeWordsView = null;
        if (direction == MessageChat.MessageDirection.SEND) {

            leftContent.setVisibility(View.GONE);
            rightContent.setVisibility(View.VISIBLE);


            layoutContent = holder.itemView.findViewById(R.id.layoutVoiceRight);
            tvContent = holder.itemView.findViewById(R.id.tvContentRight);
            ivVoice = holder.itemView.findViewById(R.id.voicePlayAnimationRight);
            kyConsultChangeWordsView = holder.itemView.findViewById(R.id.layoutChangeVoiceToWordsRight);


            String avatar = "";
            VipBean vip = null;
            String frameUrl = "";
            if (mSelf != null) {
                avatar = mSelf.getAvatar();
                vip = mSelf.getVip();
                frameUrl = mSelf.getPicture_frame();
            }
            ivCivRight.setData(avatar, vip, frameUrl);

            ivCivRight.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    onUserClickListener.onUserClick(CUtils.getUserId());
                }
            });

            // 设置消息发送状态
            KYConsultChatStatusView kyConsultChatStatusView = holder.itemView.findViewById(R.id.vChatStatusView);
            msgSendBack(position, 2, message.getUId(), kyConsultChatStatusView, direction);

        } else {
            leftContent.setVisibility(View.VISIBLE);
            rightContent.setVisibility(View.GONE);
            layoutContent = holder.itemView.findViewById(R.id.layoutContentLeft);
            tvContent = holder.itemView.findViewById(R.id.tvContentLeft);
            ivVoice = holder.itemView.findViewById(R.id.voicePlayAnimationLeft);
            kyConsultChangeWordsView = holder.itemView.findViewById(R.id.layoutChangeVoiceToWordsLeft);
            View viewRed = holder.itemView.findViewById(R.id.vRed);
            // The red dot stays hidden on every received voice row.
            viewRed.setVisibility(View.GONE);


            String avatar = "";
            VipBean vip = null;
            String frameUrl = "";
            if (mTarget != null) {
                avatar = mTarget.getAvatar();
                vip = mTarget.getVip();
                frameUrl = mTarget.getPicture_frame();
            }
            ivCivLeft.setData(avatar, vip, frameUrl);

            ivCivLeft.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    if (onUserClickListener != null) {
                        onUserClickListener.onUserClick(message.getSenderUserId());
                    }
                }
            });


        }
        // Final copies so the listeners below can capture them.
        KYConsultChangeWordsView finalKyConsultChangeWordsView = kyConsultChangeWordsView;
        View finalLayoutContent1 = layoutContent;
        // The popup casts the content to VoiceMessage when it is built; that holds because types 2
        // and 5 are only given to VoiceMessage content.
        layoutContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                PrivateChatPopWindow privateChatPopWindow = new PrivateChatPopWindow(mContext) {
                    @Override
                    public void onViewCreated(View contentView) {
                        super.onViewCreated(contentView);
                        setBackgroundColor(ContextCompat.getColor(PrivateChatAdapter.this.mContext, R.color.transparent));

                        View k1 = contentView.findViewById(R.id.layout1);
                        // layout1 and layout2 start visible only for messages DbUtils marks as
                        // sent, but the changeType check below then sets layout1 again, so only
                        // layout2, the quote action, depends on send success alone.
                        if (DbUtils.getChatMsgSendSuc(message.getUId())){
                            k1.setVisibility(View.VISIBLE);
                            contentView.findViewById(R.id.layout2).setVisibility(View.VISIBLE);
                        }else{
                            k1.setVisibility(View.GONE);
                            contentView.findViewById(R.id.layout2).setVisibility(View.GONE);
                        }
                        TextView tv1 = k1.findViewById(R.id.tv1);
                        ImageView iv = k1.findViewById(R.id.iv1);
                        VoiceMessage mc = (VoiceMessage) messageContent;
                        // Conversion is offered at -1 and at 2, the value stored on failure; 0
                        // while converting and 1 once done hide it.
                        if (mc.getChangeType() == -1 || mc.getChangeType() == 2) {
                            k1.setVisibility(View.VISIBLE);
                        } else {
                            k1.setVisibility(View.GONE);
                        }

                        tv1.setText("转文字");
                        iv.setImageResource(R.mipmap.chat_icon_wen);
                        VoiceMessage voiceMessage = (VoiceMessage) messageContent;
                        Uri uri = voiceMessage.getUri();
                        // Stores 0 and shows the converting state, then sends the voice URI to the
                        // speech-to-text module. Success stores the text with type 1, showing a
                        // single space for an empty result; failure stores 2 and shows a retry
                        // toast, so the menu offers conversion again.
                        k1.setOnClickListener(v1 -> {
                            mc.setChangeType(0);
                            getPopupWindow().dismiss();
                            finalKyConsultChangeWordsView.updateStatus(0, "");
                            KYConsultModule.INSTANCE.changeWords(uri.toString(), (success, s) -> {
                                if (success) {
                                    mc.setChangeType(1);
                                    mc.setChangedText(s);
                                    finalKyConsultChangeWordsView.updateStatus(1, s.length() > 0 ? s : " ");

                                } else {
                                    mc.setChangeType(2);
                                    NetToast.Companion.showToast("转文字失败，请重试");
                                    finalKyConsultChangeWordsView.updateStatus(2, "");
                                }
                                return Unit.INSTANCE;
                            });
                            SensorsDataAutoTrackHelper.trackViewOnClick(v1);


                        });

                        View k2 = contentView.findViewById(R.id.layout2);
                        // Quote action: passes nickname, voice URI and duration to ref.
                        k2.setOnClickListener(v13 -> {

                            getPopupWindow().dismiss();
                            VoiceMessage mbg = (VoiceMessage) messageContent;
                            Uri urimsc = mbg.getUri();
                            mPrivateChatListener.ref(getNickName(direction), urimsc.toString(), mbg.getDuration());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v13);

                        });

                        contentView.findViewById(R.id.layout3).setVisibility(View.GONE);

                    }
                };
                privateChatPopWindow.initOffset(v, finalLayoutContent1, direction);
                privateChatPopWindow.showPopupWindow(finalLayoutContent1);
                return true;
            }
        });

        if (messageContent instanceof VoiceMessage) {
            final VoiceMessage voiceMessage = (VoiceMessage) messageContent;
            // Restores the conversion view from the stored type and text on every bind, since the
            // view may have shown another message before.
            finalKyConsultChangeWordsView.updateStatus(voiceMessage.getChangeType(), voiceMessage.getChangedText());
            // Width = duration / 60 × 250 dp, clamped to 70–190 dp: 12 gives 50 dp, raised to 70;
            // 30 gives 125 dp; 60 gives 250 dp, capped at 190.
            int width = (int) ((double) voiceMessage.getDuration() / 60 * CUtils.dip2px(mContext, 250));
            if (width < CUtils.dip2px(mContext, 70)) {
                width = CUtils.dip2px(mContext, 70);
            } else if (width > CUtils.dip2px(mContext, 190)) {
                width = CUtils.dip2px(mContext, 190);
            }

            layoutContent.getLayoutParams().width = width;
            final ImageView finalIvVoice = ivVoice;

            // Playing rows start the frame animation; others stop any animation still running on
            // the recycled view before the static icon replaces it.
            if (voiceMessage.isPlaying()) {

                finalIvVoice.setBackgroundResource(R.drawable.animation_play_voice);
                // The background is read back as the AnimationDrawable that setBackgroundResource
                // just installed.
                AnimationDrawable drawable = (AnimationDrawable) finalIvVoice.getBackground();
                drawable.start();
            } else {
                if (finalIvVoice.getBackground() instanceof AnimationDrawable) {
                    AnimationDrawable drawable = (AnimationDrawable) finalIvVoice.getBackground();
                    drawable.stop();
                }
                finalIvVoice.setBackgroundResource(R.drawable.play_voice3);
            }

            String text = String.format(mContext.getString(R.string.text_andio_duration_formatter2),
                    voiceMessage.getDuration());
            tvContent.setText(text);


            // A tap on a playing row clears its flag and stops the shared player. Otherwise every
            // voice flag is cleared first so only one row animates, this one is set, and the
            // player gets the URI with a completion callback that clears the flag and redraws.
            layoutContent.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    if (voiceMessage.isPlaying()) {
                        voiceMessage.setPlaying(false);
                        KYMediaPlayerUtil.Companion.getInstance().stop();
                        notifyDataSetChanged();
                    } else {

                        for (int i = 0; i < datas.size(); i++) {
                            MessageChat mChat = datas.get(i);
                            MessageContent messageContent = mChat.getContent();
                            if (messageContent instanceof VoiceMessage) {
                                VoiceMessage msgContent = (VoiceMessage) messageContent;
                                msgContent.setPlaying(false);
                            }
                        }


                        voiceMessage.setPlaying(true);
                        //播放并监听播放完成事件
                        VoiceMessage voiceContent = (VoiceMessage) messageContent;
                        Uri uri = voiceContent.getUri();
                        KYMediaPlayerUtil.Companion.getInstance().play(uri, () -> {
                            voiceMessage.setPlaying(false);
                            notifyDataSetChanged();
                            return Unit.INSTANCE;
                        }, null);


                        notifyDataSetChanged();
                    }
                }
            });
        }

    }

    /**
     * Nickname for quote labels: own for sent, partner's otherwise; the profile for that direction
     * must be set.
     */
    private String getNickName(MessageChat.MessageDirection direction) {
        if (direction == MessageChat.MessageDirection.SEND) {
            return mSelf.getNickname();
        } else {
            return mTarget.getNickname();
        }

    }


    public interface OnAudioClickListener {
        void onAudioPlay(PrivateChatAdapter.AudioViewHolder holder, Uri uri);
    }

    /**
     * onClickQuestion gets the partner id as a decimal string from the header's question tap.
     */
    public interface OnHeaderCallBack {

        void onClickQuestion(String id);

        void onClickAvatar(String id);
    }


    /**
     * Quote callbacks from the long-press menus: ref for voice with URI and duration, refText for
     * text, refImage with the image's thumbnail URI; onClickRef fires when a shown quote is
     * tapped.
     */
    public interface OnPrivateChatListener {

        void ref(String nickname, String uri, int duration);

        void refText(String nickname, String msg);

        void refImage(String nickname, String uri);

        void onClickRef(RefMsgBean refMsgBean);
    }

    /**
     * ButterKnife.bind fills these fields through the matching _ViewBinding class, so names, ids
     * and types here must stay in step with it; rivAvatar is the fennotra CHeaderView, not the
     * imported kotlin one.
     */
    static class ViewGraphicHolder extends BaseViewHolder {
        @BindView(R.id.tv_time)
        AppCompatTextView tvTime;
        @BindView(R.id.graphic_content)
        TextView graphicContent;
        @BindView(R.id.riv_avatar)
        cc.velnomex.kymeditation.fennotra.widgets.CHeaderView rivAvatar;
        @BindView(R.id.graphic_img)
        RoundedImageView roundImg;
        @BindView(R.id.rl_graphic_contianer)
        RelativeLayout rlGraphicContianer;

        ViewGraphicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds a graphic card (types 11 and 12 inflate separate right and left layouts, so nothing
     * toggles sides here). The avatar comes from the profile for the direction, the time repeats
     * holderTime's five-minute rule inline, and a tap on the container sends the message's link to
     * KYRouter.
     */
    private void onSetGraphicItem(ViewGraphicHolder holder, MessageChat message, int position) {
        MessageChat.MessageDirection direction = message.getMessageDirection();
        MessageContent messageContent = message.getContent();


        String avatar = "";
        VipBean vip = null;
        String frameUrl = "";
        if (direction == MessageChat.MessageDirection.SEND) {
            if (mSelf != null) {
                avatar = mSelf.getAvatar();
                vip = mSelf.getVip();
                frameUrl = mSelf.getPicture_frame();
            }
        } else {
            if (mTarget != null) {
                avatar = mTarget.getAvatar();
                vip = mTarget.getVip();
                frameUrl = mTarget.getPicture_frame();
            }
        }

        if (position - mHeaderView.size() > 0) {
            MessageChat mc = datas.get(position - mHeaderView.size() - 1);
            long lastTime = mc.getSentTime();
            long curTime = message.getSentTime();
            if ((curTime - lastTime) > 5 * 60 * 1000) {
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvTime.setText(KYTimeUtils.getConsultChatTimeShow(message.getSentTime()));
            } else {
                holder.tvTime.setVisibility(View.GONE);
            }
        } else {
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText(KYTimeUtils.getConsultChatTimeShow(message.getSentTime()));
        }

        // Reports the sender id in both directions.
        holder.rivAvatar.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onUserClickListener != null) {
                    onUserClickListener.onUserClick(message.getSenderUserId());
                }
            }
        });
        holder.rivAvatar.setData(avatar, vip, frameUrl);

        if (messageContent instanceof RCGraphicMessage) {
            RCGraphicMessage graphicMessage = (RCGraphicMessage) messageContent;
            holder.graphicContent.setText(graphicMessage.getContent());
            // Text, picture and tap handler are only set for RCGraphicMessage content, so any
            // other content leaves the earlier card and handler in place.
            ImageLoaderV4.getInstance().displayImage(mContext, graphicMessage.getImage(), holder.roundImg);

            holder.rlGraphicContianer.setOnClickListener(new android.view.View.OnClickListener(){
                @Override
                public void onClick(View v) {
                        // Casts mContext to Activity, so the adapter must be built with an
                        // Activity context.
                        KYRouter.getInstance().onUniversityRouterJump((Activity) mContext, graphicMessage.getLink());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
            });
        }
    }


    /**
     * Keeps its own reference to the row view; binders look children up by id on every bind.
     */
    public static class ImageViewHolder extends BaseViewHolder {
        View itemView;

        public ImageViewHolder(View view) {
            super(view);
            this.itemView = view;
        }

    }

    /**
     * Same shape as ImageViewHolder; all voice row views are found by id when binding.
     */
    public static class AudioViewHolder extends BaseViewHolder {
        View itemView;

        public AudioViewHolder(View view) {
            super(view);
            this.itemView = view;
        }

    }

    /**
     * Also the default holder for unlisted view types, wrapping the empty layout.
     */
    public static class TextViewHolder extends BaseViewHolder {
        View itemView;

        public TextViewHolder(View view) {
            super(view);
            this.itemView = view;
        }

    }

    /**
     * Finds its label by id once, at creation.
     */
    public static class HintViewHolder extends BaseViewHolder {
        private final TextView tv;

        public HintViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.tv);
        }

    }

    /**
     * Bound by ButterKnife through its _ViewBinding class; iv is the fennotra CHeaderView rather
     * than the imported kotlin one.
     */
    static class ViewMatchHolder extends BaseViewHolder {
        @BindView(R.id.iv)
        cc.velnomex.kymeditation.fennotra.widgets.CHeaderView iv;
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
     * Bound by ButterKnife; llContent's id comes from qa.R, matching its binding class, and
     * ivHeader is the fennotra CHeaderView.
     */
    static class ViewSysChatHolder extends BaseViewHolder {
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSub)
        TextView tvSub;
        @BindView(R.id.ivHeader)
        cc.velnomex.kymeditation.fennotra.widgets.CHeaderView ivHeader;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.ivArrow)
        AppCompatImageView ivArrow;
        @BindView(R.id.llCheck)
        LinearLayout llCheck;
        @BindView(qa.R.id.llContent)
        LinearLayout llContent;

        ViewSysChatHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    private final boolean isSoulMate = false;

    /**
     * Holder for invite rows; fields are filled by ButterKnife through its binding class.
     */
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

    /**
     * Holder for confirm rows, with the same fields as InviteViewHolder.
     */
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


    /**
     * Holder for mate rows: label and container only.
     */
    static class MateViewHolder extends BaseViewHolder {
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.ll)
        LinearLayout ll;

        MateViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }


    /**
     * Receives the image URI string the row displays: local first, thumbnail otherwise.
     */
    public interface OnPreviewImageListener {
        void onPreviewImage(String imageLocalUri);
    }

    /**
     * Listener setters only store the reference; row handlers read the field at tap time, so no
     * rebind is needed.
     */
    public void setOnUserClickListener(OnUserClickListener listener) {
        this.onUserClickListener = listener;
    }

    public void setOnPreviewImageListener(OnPreviewImageListener listener) {
        this.onPreviewImageListener = listener;
    }

    public void setOnHeaderCallBack(OnHeaderCallBack listener) {
        this.onHeaderCallBack = listener;
    }


    public OnPrivateChatListener getmPrivateChatListener() {
        return mPrivateChatListener;
    }

    /**
     * Must be set before any quote action or quote tap, since those call it without a null check.
     */
    public void setmPrivateChatListener(OnPrivateChatListener listener) {
        this.mPrivateChatListener = listener;
    }

    public void setOnAudioClickListener(OnAudioClickListener listener) {
        this.onAudioClickListener = listener;
    }

    private Disposable disposableClick;

    /**
     * Empty text or the literal 未知 gives an empty string, anything else gets a " · " prefix, e.g.
     * Paris → " · Paris".
     */
    private String getStr(String str) {
        return (TextUtils.isEmpty(str) || TextUtils.equals(str, "未知")) ? "" : (" · " + str);
    }

    /**
     * Same test as getStr(String), returning the value with no separator.
     */
    private String getStr2(String str) {
        return (TextUtils.isEmpty(str) || TextUtils.equals(str, "未知")) ? "" : str;
    }

    /**
     * Empty or null text hides the view; otherwise the text, the isShow flag and the listener go
     * to TextViewEndStr.setText.
     */
    private void setUI(TextViewEndStr textViewEndStr, String text, boolean isShow, TextViewEndStr.ClickListener clickListener) {
        if (TextUtils.isEmpty(text)) {
            textViewEndStr.setVisibility(View.GONE);
        } else {
            textViewEndStr.setVisibility(View.VISIBLE);
            textViewEndStr.setText(text, isShow, clickListener);
        }

    }

    /**
     * Like setUI(String, TextView) but without line-break replacement, and null text simply hides
     * the view.
     */
    private void setUI(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }

    }

    /**
     * Marker message id; getItemViewType maps it to type 3 before looking at the content.
     */
    private static final int CHECK_TIME_ID = -1000;
    /**
     * message_type codes read from a text extra and compared as strings: "7" gives view type 6,
     * "8" gives 7 and "9" gives 8.
     */
    public final String INVITE = "7";//服务端邀请
    public final String CONFIM = "8";//用户确认
    public final String MATE = "9";//搭子列表
    private final Handler handler = new Handler();

    private final LocationParser locationParser;
    private final MatchModel matchModel;
    private final CUtils cUtils;
    private boolean isHintShow = false;
    private int isHintShowPos = -1;
    private final HashMap<String, Boolean> praiseMap = new HashMap<>();
    private final int[] colors = {R.drawable.rect_r2_95b4e2, R.drawable.rect_r_efb226, R.drawable.rect_r2_3471b0,
            R.drawable.rect_r2_fccac3, R.drawable.rect_r2_203b2b};
    private int tagLen = -1;
    private List<PubUser.Tags> tags = new ArrayList<>();
    private ArrayList<Integer> colorIds;
    private final ViewGroup.MarginLayoutParams vlp;
    private RelativeLayout.LayoutParams rllpHeart;
    private RelativeLayout.LayoutParams rllpHint;
    /**
     * Pixel sizes from dimension resources, set in the constructor before the layout params that
     * use them.
     */
    private final int dp2;
    private final int dp4;
    private final int dp17;
    private final int dp25;
    private final int dp60;
    private final int dp8;

    /**
     * 根据消息发送情况，处理对应的消息
     *
     * @param position 消息位置
     * @param msgType 0 文字，1 图片，2 语音
     * @param msgId 消息uuid
     * @param kyConsultChatStatusView 发送状态控件
     * @param direction 消息方向
     */
    private void msgSendBack(int position, int msgType, String msgId, KYConsultChatStatusView kyConsultChatStatusView, MessageChat.MessageDirection direction) {
        // State codes for the status view: 0 sent, 2 timed out or failed with a retry action, 1
        // otherwise, i.e. still pending. The sent check runs first, so a message recorded as sent
        // wins over a stale timeout or error record.
        if (DbUtils.getChatMsgSendSuc(msgId)) {
            kyConsultChatStatusView.updateStatus(0, () -> null);
        } else if (DbUtils.isChatMsgSendTimeOut(msgId) || DbUtils.getChatMsgSendErr(msgId)) {
            // The action runs later, on tap, and checks DbUtils again: a message that has since
            // succeeded is only refreshed through the presenter, with its timeout record dropped,
            // and nothing is resent.
            kyConsultChatStatusView.updateStatus(2, () -> {

                if (DbUtils.getChatMsgSendSuc(msgId)) {
                    conversationPresenter.refreshList(msgId);
                    DbUtils.chatMsgSendTimeOutRemove(msgId);
                    return Unit.INSTANCE;
                }

                // The stored JSON is read and parsed before the uuid record is deleted; the resend
                // below takes its content from this bean.
                String baseStr = DbUtils.getChatMsgStr(msgId);
                ChatBean bean = GsonUtil.INSTANCE.stringToObject(baseStr, ChatBean.class);
                //remove
                DbUtils.delChatMsgUuid(msgId);
                // position was captured at bind time, and the datas index excludes the headers. The
                // data entry goes at once, and notifyItemRemoved follows after 200 ms.
                datas.remove(position - mHeaderView.size());
                kyConsultChatStatusView.postDelayed(() -> notifyItemRemoved(position), 200);
                //重新发送
                kyConsultChatStatusView.postDelayed(() -> {
                    // msgType picks the path: text via onRetrySendTextMsg, image via
                    // onUploadImages, voice via onUploadVideo with source and duration, each with
                    // the partner id and the same msgId. Any exception, for example from a field
                    // missing in the stored JSON, is printed and swallowed, and the removed row is
                    // not put back.
                    switch (msgType) {
                        case 0:
                            try {
                                conversationPresenter.onRetrySendTextMsg("" + mTarget.getId(),
                                        bean.getData().getContent().getMessage(), msgId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 1:
                            try {
                                conversationPresenter.onUploadImages("" + mTarget.getId(),
                                        bean.getData().getContent().getImage(), msgId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 2:
                            try {
                                conversationPresenter.onUploadVideo("" + mTarget.getId(),
                                        bean.getData().getContent().getSrc(), bean.getData().getContent().getDuration(), msgId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            break;
                    }
                }, 500);

                return Unit.INSTANCE;
            });

        } else {
            kyConsultChatStatusView.updateStatus(1, () -> null);

        }
    }


}
