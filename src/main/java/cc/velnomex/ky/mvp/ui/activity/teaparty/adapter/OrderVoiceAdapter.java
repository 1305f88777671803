package cc.velnomex.ky.mvp.ui.activity.teaparty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.widget.img.ImageLoader;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.kotlin.login.AppCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cc.velnomex.ky.R;
import cc.velnomex.ky.common.adapter.teaparty.MicrophoneUtils;
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData;
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OnlinePeopleHandler;
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.VoiceRecordItem;
import io.agora.rtc2.IRtcEngineEventHandler;

/**
 * Rows of the turn-taking mic order. ING and USER_ING list the user ids still in the queue, the
 * first row being the current speaker, whose remaining time the dialog writes into voiceTimeText;
 * only the host (ING) gets the end and move-to-back buttons. END lists the records of the users
 * who have spoken.
 */
public class OrderVoiceAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /** 进行中，主持人可操作 */
    public static final int ING = 0;
    /** 已结束 */
    public static final int END = 1;
    /** 进行中，普通用户只可查看 */
    public static final int USER_ING = 2;

    private final Context mContext;
    // Long user ids for ING and USER_ING, VoiceRecordItem records for END.
    private List<?> mList = new ArrayList<>();
    private int showType = ING;
    private OnClickControlListener onClickControlListener;

    // Speaking animations by Agora uid: 0 for the current user, join_id for everyone else.
    private final HashMap<Integer, LottieAnimationView> mapAnims = new HashMap<>();
    private final HashMap<Integer, LottieAnimationView> bgVoiceAnims = new HashMap<>();
    private final HashMap<Integer, CheckedTextView> noMapAnims = new HashMap<>();

    public OrderVoiceAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list is kept, not copied, so a list the dialog later filters in place is what the next
     * redraw shows. A null list empties the adapter.
     */
    public void replaceList(List<?> list) {
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public OnClickControlListener getOnClickControlListener() {
        return onClickControlListener;
    }

    public void setOnClickControlListener(OnClickControlListener onClickControlListener) {
        this.onClickControlListener = onClickControlListener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_voice_people, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        Object item = mList.get(position);
        AppCompatImageView header = holder.get(R.id.orderVoiceHeader);
        TextView nick = holder.get(R.id.orderVoiceNick);
        TextView timeText = holder.get(R.id.voiceTimeText);
        TextView endUser = holder.get(R.id.orderVoiceEndUser);
        TextView toEnd = holder.get(R.id.orderVoiceToEnd);
        LottieAnimationView anim = holder.get(R.id.orderVoiceAnim);
        LottieAnimationView bgVoiceAnim = holder.get(R.id.orderVoiceBgAnim);
        CheckedTextView statusIcon = holder.get(R.id.orderVoiceStatusIcon);

        endUser.setVisibility(View.GONE);
        toEnd.setVisibility(View.GONE);
        if (position != 0 || showType == END) {
            timeText.setVisibility(View.GONE);
        } else {
            timeText.setVisibility(View.VISIBLE);
        }

        if (item instanceof VoiceRecordItem) {
            VoiceRecordItem record = (VoiceRecordItem) item;
            nick.setText(record.getNickname() == null ? "" : record.getNickname());
            OnlinePeopleData people = OnlinePeopleHandler.INSTANCE.findOnlinePeople(record.getUser_id());
            if (people != null) {
                ImageLoader.INSTANCE.loadHeader(mContext, people.getAvatar(), header);
            }
            return;
        }

        long userId = (Long) item;
        OnlinePeopleData people = OnlinePeopleHandler.INSTANCE.findOnlinePeople(userId);
        if (people != null) {
            nick.setText(people.getNickname());
            ImageLoader.INSTANCE.loadHeader(mContext, people.getAvatar(), header);
            statusIcon.setChecked(true);
            int uid = AppCache.getInstance().getUserId().equals(String.valueOf(people.getId())) ? 0 : people.getJoin_id();
            mapAnims.put(uid, anim);
            bgVoiceAnims.put(uid, bgVoiceAnim);
            noMapAnims.put(uid, statusIcon);
        } else {
            nick.setText("");
            header.setImageDrawable(null);
            statusIcon.setChecked(false);
        }
        if (showType != ING) {
            return;
        }
        // The host ends the current speaker's turn on the first row and sends anyone else in the
        // queue to its back.
        if (position == 0) {
            endUser.setVisibility(View.VISIBLE);
            endUser.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(@Nullable View v) {
                    if (onClickControlListener != null) {
                        onClickControlListener.onClickEndUserOrderVoice(userId);
                    }
                }
            });
        } else {
            toEnd.setVisibility(View.VISIBLE);
            toEnd.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(@Nullable View v) {
                    if (onClickControlListener != null) {
                        onClickControlListener.onClickRefreshUserOrderVoiceToEnd(userId);
                    }
                }
            });
        }
    }

    /**
     * Plays the speaking animation of the rows whose users Agora reports as speaking.
     */
    public void anim(IRtcEngineEventHandler.AudioVolumeInfo[] infos) {
        MicrophoneUtils.anim(infos, mapAnims, noMapAnims, bgVoiceAnims);
    }

    /**
     * Forgets the rows' animation views, for a redraw that may bind other users to them.
     */
    public void clearAnim() {
        mapAnims.clear();
        bgVoiceAnims.clear();
        noMapAnims.clear();
    }

    public interface OnClickControlListener {
        void onClickEndUserOrderVoice(long userId);

        void onClickRefreshUserOrderVoiceToEnd(long userId);
    }
}
