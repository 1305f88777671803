/*
 * Works like the template list adapter but shows text only: a smaller row layout, a LinearLayout
 * as the row that takes taps, and no image loading. Each bound row shows the template content and
 * hands the tapped ChatTemplate to the optional click listener.
 */
package cc.velnomex.kymeditation.business.chats.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.chat.ChatTemplate;

import com.dalnotra.kotlin.utils.KYClickListener;

public class SubMatchModeAdapter extends KYBaseRecyclerAdapter<ChatTemplate, SubMatchModeAdapter.MatchModelViewHolder> {
    private OnItemClickListener onItemClickListener;

    public SubMatchModeAdapter(Context context) {
        super(context);
    }

    @Override
    public MatchModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MatchModelViewHolder(mInflater.inflate(R.layout.view_item_template_sub, parent, false));
    }

    @Override
    public void onBindViewHolder(MatchModelViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ChatTemplate chatTemplate = datas.get(position);
        holder.mTvModel.setText(chatTemplate.getContent());
        // Set again on every bind so the handler holds the template this recycled holder shows
        // now, not a stale one.
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                // Checked on each tap; until a listener is set through setOnItemClickListener,
                // taps are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(chatTemplate);
                }
            }
        });
    }

    public class MatchModelViewHolder extends BaseViewHolder {
        public TextView mTvModel;
        /**
         * Row root that takes the taps, looked up by id once per holder and reused across binds.
         */
        public LinearLayout mLayItem;

        public MatchModelViewHolder(View itemView) {
            super(itemView);
            mTvModel = (TextView) itemView.findViewById(R.id.tv_match_item);
            mLayItem = (LinearLayout) itemView.findViewById(R.id.ll_item_template);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ChatTemplate chatTemplate);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
