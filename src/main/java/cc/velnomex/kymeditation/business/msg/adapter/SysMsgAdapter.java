/*
 * Shows system messages as rows with a relative time, text built from the row's colored title and
 * plain description, and an optional link to check a result. onCreateViewHolder sets up the arrow
 * icon once per inflated row. onBindViewHolder fills in the time, padding, text and link for each
 * position, with getMsgSpan building the text. A tap on the link area passes the message url to
 * the listener set through setOnItemClickListener, which is checked for null at tap time.
 */
package cc.velnomex.kymeditation.business.msg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.users.Row;
import cc.velnomex.kymeditation.bean.users.SysMsg;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.utils.TimeUtils;
import cc.velnomex.kymeditation.view.FontImageView;

import com.dalnotra.kotlin.utils.KYClickListener;

import org.apache.commons.lang3.StringUtils;

public class SysMsgAdapter extends KYBaseRecyclerAdapter<SysMsg, SysMsgAdapter.MineReplyViewHolder> {

    public SysMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public MineReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MineReplyViewHolder mineReplyViewHolder = new MineReplyViewHolder(mInflater.inflate(R.layout.view_item_sys_msg, parent, false));
        // The arrow icon is configured once when the row is created, so binding never has to touch
        // it.
        mineReplyViewHolder.mFontArr.setFontIcon(KYFontApp.Icon.ky_right).setSizeDp(13,13)
                .update();
        return mineReplyViewHolder;
    }

    /**
     * Converted from dp to pixels once per adapter instance and reused for every row.
     */
    private final int padding = SizeUtils.dp2px(16.0F);

    @Override
    public void onBindViewHolder(MineReplyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SysMsg sysMsg = datas.get(position);
        holder.mTvTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(sysMsg.getCreate_time()));

        // the last item also gets bottom padding
        if (position == datas.size() - 1) {
            // Both branches set the padding because holders are recycled. For example, with 5
            // items, position 4 gets 16dp on all sides, while positions 0 to 3 get 0 at the
            // bottom.
            holder.mLayItem.setPadding(padding, padding, padding, padding);
        } else {
            holder.mLayItem.setPadding(padding, padding, padding, 0);
        }
        Row row = sysMsg.getRow();
        if (row != null) {
            SpannableStringBuilder builder = getMsgSpan(row);
            holder.mTvMsg.setText(builder);
        } else {
            // Clears the text when the row is null, so a recycled holder doesn't keep an earlier
            // message.
            holder.mTvMsg.setText("");
        }

        // The link area and its divider show only when url is non-empty. When hidden, the old
        // click listener is left attached, but the view is GONE and can't be tapped.
        if (!StringUtils.isEmpty(sysMsg.getUrl())) {
            holder.mLayCheck.setVisibility(View.VISIBLE);
            holder.mItemLine.setVisibility(View.VISIBLE);
            holder.mLayCheck.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    if (listener != null) {
                        listener.onClickCheckResult(sysMsg.getUrl());
                    }
                }
            });
        } else {
            holder.mItemLine.setVisibility(View.GONE);
            holder.mLayCheck.setVisibility(View.GONE);
        }
    }

    /**
     * Returns an empty builder for a null row. Otherwise it builds the title plus a space in the
     * row's color, then appends desc uncolored. For example, title "Notice" gives "Notice " with
     * the color span covering 0..7, and desc follows from index 7.
     */
    public SpannableStringBuilder getMsgSpan(Row row) {
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        if (row != null) {
            ForegroundColorSpan foregroundColorSpan;
            if (!StringUtils.isEmpty(row.getColor())) {
                // The row color must be a format Color.parseColor accepts, such as "#RRGGBB";
                // otherwise it throws IllegalArgumentException. An empty color falls back to the
                // fixed hex value below.
                foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(row.getColor()));
            } else {
                foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF665E"));
            }
            if (!StringUtils.isEmpty(row.getTitle())) {
                builder.append(row.getTitle() + " ");
            }
            // When the title is empty, the span covers 0..0 and colors nothing. The exclusive end
            // keeps the appended desc outside the color span.
            builder.setSpan(foregroundColorSpan, 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // defaultString turns a null desc into "", so the append never receives null.
            builder.append(StringUtils.defaultString(row.getDesc()));
        }
        return builder;
    }


    public static class MineReplyViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintLayout mLayItem;
        private final RoundedImageView mRivAvatar;
        private final TextView mTvTime;
        private final TextView mTvMsg;
        private final TextView mTvPraiseType;
        private RoundedImageView mRivTopic;
        private final TextView mTvTopicContent;
        private final View mItemLine;
        private final RelativeLayout mLayCheck;
        private final FontImageView mFontArr;

        public MineReplyViewHolder(View root) {
            super(root);
            mLayItem = root.findViewById(R.id.lay_item);
            mRivAvatar = root.findViewById(R.id.riv_avatar);
            mTvTime = root.findViewById(R.id.tv_time);
            mTvMsg = root.findViewById(R.id.tv_msg);
            mTvPraiseType = root.findViewById(R.id.tv_praise_type);
            mItemLine = root.findViewById(R.id.view_line);
            mTvTopicContent = root.findViewById(R.id.tv_topic_content);
            mLayCheck = root.findViewById(R.id.rl_check_msg);
            mFontArr = root.findViewById(R.id.iv_nav_arr);

        }
    }

    /**
     * Receives the message url when the check area of a row is tapped.
     */
    private OnClickItemListener listener;

    public void setOnItemClickListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    public interface OnClickItemListener {
        void onClickCheckResult(String url);
    }
}
