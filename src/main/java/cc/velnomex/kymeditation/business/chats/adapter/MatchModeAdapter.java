/*
 * Shows chat templates as a recycler list, each row with the template's content text and its
 * image, and hands a tapped row's ChatTemplate to one optional click listener. The base adapter
 * supplies the inflater, the context and the datas list. onCreateViewHolder inflates a row, the
 * holder looks up its three views once, and onBindViewHolder fills them for a position and wires
 * the tap.
 */
package cc.velnomex.kymeditation.business.chats.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.chat.ChatTemplate;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;

import com.dalnotra.kotlin.utils.KYClickListener;

public class MatchModeAdapter extends KYBaseRecyclerAdapter<ChatTemplate, MatchModeAdapter.MatchModelViewHolder> {
    private OnItemClickListener onItemClickListener;

    public MatchModeAdapter(Context context) {
        super(context);
    }

    @Override
    public MatchModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MatchModelViewHolder(mInflater.inflate(R.layout.view_item_template, parent, false));
    }

    @Override
    public void onBindViewHolder(MatchModelViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ChatTemplate chatTemplate = datas.get(position);
        holder.mTvModel.setText(chatTemplate.getContent());
        // A new click handler is attached on each bind and captures this position's template, so a
        // recycled row reports the item it shows now rather than one it showed before.
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                // The listener field is read at tap time, so a listener set after binding still
                // gets taps; with none set, a tap does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(chatTemplate);
                }
            }
        });
        // Loads the template's image value into the rounded view with the shared loader and the
        // adapter's context, on every bind, so a recycled row gets the new item's image.
        ImageLoaderV4.getInstance().displayImage(mContext, chatTemplate.getTemplate_image(), holder.mRivTemplate);
    }

    public class MatchModelViewHolder extends BaseViewHolder {
        public TextView mTvModel;
        public FrameLayout mLayItem;
        public RoundedImageView mRivTemplate;

        public MatchModelViewHolder(View itemView) {
            super(itemView);
            mTvModel = (TextView) itemView.findViewById(R.id.tv_match_item);
            mLayItem = (FrameLayout) itemView.findViewById(R.id.fl_item_template);
            mRivTemplate = (RoundedImageView) itemView.findViewById(R.id.riv_template);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ChatTemplate chatTemplate);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
