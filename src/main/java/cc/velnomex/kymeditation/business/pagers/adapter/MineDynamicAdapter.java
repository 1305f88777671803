/*
 * Shows a user's activity feed in a RecyclerView and picks one of two row layouts for each item
 * from its action key. getItemViewType maps the key through ActionType, and onCreateViewHolder
 * inflates the matching holder. onBindViewHolder then dispatches by holder class to one of two
 * onSetViewHolder overloads, which fill in the time, type label, title, summary and image. A tap
 * on any row goes through onClickItem, which uses the same action type to choose an
 * OnItemClickListener callback, reading the listener at tap time rather than at bind time.
 */
package cc.velnomex.kymeditation.business.pagers.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.profile.Action;
import cc.velnomex.kymeditation.bean.profile.UserActionModel;
import cc.velnomex.kymeditation.enmus.ActionType;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.TimeUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.apache.commons.lang3.StringUtils;

public class MineDynamicAdapter extends KYBaseRecyclerAdapter<UserActionModel, BaseViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the two
     * values only need to differ from each other.
     */
    private final int VIEW_TYPE_DYNAMIC = 0X0000;
    private final int VIEW_TYPE_MEDITATION = 0X0001;
    /**
     * May be null; onClickItem then ignores every tap.
     */
    private OnItemClickListener onItemClickListener;

    public MineDynamicAdapter(Context context) {
        super(context);
    }


    @Override
    public int getItemViewType(int position) {
        // The action key is looked up on each call; a key ActionType does not recognise yields
        // null and falls back to the plain activity row.
        ActionType actionType = ActionType.getActionByKey(datas.get(position).getAction());
        if (null == actionType) {
            return VIEW_TYPE_DYNAMIC;
        }
        // Only PUNCH_CARD gets the meditation layout; every other known action, such as
        // LAUNCH_TOPIC or ADD_GROUP, uses the plain one.
        switch (actionType) {
            case PUNCH_CARD:
                return VIEW_TYPE_MEDITATION;
            default:
                return VIEW_TYPE_DYNAMIC;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_DYNAMIC:
                holder = new DynamicViewHolder(mInflater.inflate(R.layout.view_item_mine_dynamic, parent, false));
                break;
            case VIEW_TYPE_MEDITATION:
                holder = new MeditationViewHolder(mInflater.inflate(R.layout.view_item_mine_dynamic_course, parent, false));
                break;
        }
        // Covers any view type other than the two codes above, so this method never returns null.
        if (holder == null) {
            holder = new DynamicViewHolder(mInflater.inflate(R.layout.view_item_mine_dynamic, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final UserActionModel userActionModel = datas.get(position);
        // Dispatch by runtime class selects the matching onSetViewHolder overload; the two holder
        // classes share only BaseViewHolder, so at most one branch can match.
        if (holder instanceof DynamicViewHolder) {
            onSetViewHolder(userActionModel, (DynamicViewHolder) holder);
        } else if (holder instanceof MeditationViewHolder) {
            onSetViewHolder(userActionModel, (MeditationViewHolder) holder);
        }
    }

    private void onSetViewHolder(final UserActionModel userActionModel, DynamicViewHolder holder) {
        // The time text comes from update_time, formatted by TimeUtils relative to the current
        // time, and the type label comes from ActionType.getValueByKey on the raw action key.
        holder.mTvTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(userActionModel.getUpdate_time()));
        Action action_model = userActionModel.getAction_model();
        holder.mTvType.setText(ActionType.getValueByKey(userActionModel.getAction()));
        // Without an action model, only the time and type label are written; the title, summary
        // and image keep whatever the recycled view already shows.
        if (null != action_model) {
            holder.mTvTitle.setText(action_model.getTitle());
            holder.mTvDesc.setText(action_model.getSummary());
            // A null or empty image URL hides the image view; otherwise it is made visible again,
            // because a recycled row may have hidden it earlier.
            if (StringUtils.isEmpty(action_model.getImage())) {
                holder.mIvDynamic.setVisibility(View.GONE);
            } else {
                holder.mIvDynamic.setVisibility(View.VISIBLE);
                ImageLoaderV4.getInstance().displayImage(mContext, action_model.getImage(), holder.mIvDynamic);
            }
        }
        // A new listener is set on every bind and captures this row's model, so a recycled row
        // never reports its previous item.
        holder.mLayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem(userActionModel);
                // The analytics tracking call runs after the app callback.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Fills the meditation row like the plain row, except that the image URL first passes through
     * KYStringUtils.getBigImage before it is loaded.
     */
    private void onSetViewHolder(final UserActionModel userActionModel, MeditationViewHolder holder) {
        holder.mTvTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(userActionModel.getUpdate_time()));
        Action action_model = userActionModel.getAction_model();
        holder.mTvType.setText(ActionType.getValueByKey(userActionModel.getAction()));
        if (null != action_model) {
            holder.mTvTitle.setText(action_model.getTitle());
            holder.mTvDesc.setText(action_model.getSummary());
            if (StringUtils.isEmpty(action_model.getImage())) {
                holder.mIvDynamic.setVisibility(View.GONE);
            } else {
                holder.mIvDynamic.setVisibility(View.VISIBLE);
                ImageLoaderV4.getInstance().displayImage(mContext, KYStringUtils.getBigImage(action_model.getImage()), holder.mIvDynamic);
            }
        }
        holder.mLayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem(userActionModel);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void onClickItem(UserActionModel userActionModel) {
        // Taps are dropped when no listener is set or the model is null.
        if (null != onItemClickListener && null != userActionModel) {
            ActionType actionByKey = ActionType.getActionByKey(userActionModel.getAction());
            if (null == actionByKey) {
                return;
            }
            // Action types not listed here produce no callback.
            switch (actionByKey) {
                case LAUNCH_TOPIC:
                    // Numeric ids become strings by concatenation; the topic callback gets the
                    // item id and the action id, while the group callback gets only the action id.
                    onItemClickListener.onClickTopic(userActionModel.getId() + "", userActionModel.getAction_id() + "");
                    break;
                case ADD_GROUP:
                    onItemClickListener.onClickGroup(userActionModel.getAction_id() + "");
                    break;
                case PUNCH_CARD:
                    // The meditation callback receives the whole model instead of an id.
                    onItemClickListener.onClickMeditation(userActionModel);
                    break;
            }
        }
    }

    /**
     * Caches the plain row's views from view_item_mine_dynamic, so binding does no lookups.
     */
    public static class DynamicViewHolder extends BaseViewHolder {
        public LinearLayout mLayItem;
        public TextView mTvType, mTvTitle, mTvDesc, mTvTime;
        public RoundedImageView mIvDynamic;

        public DynamicViewHolder(View v) {
            super(v);
            mTvType = v.findViewById(R.id.tv_dynamic_type);
            mTvTitle = v.findViewById(R.id.tv_dynamic_title);
            mTvDesc = v.findViewById(R.id.tv_dynamic_desc);
            mTvTime = v.findViewById(R.id.tv_update_time);
            mIvDynamic = v.findViewById(R.id.riv_mine_dynamic);
            mLayItem = v.findViewById(R.id.ll_action_item);
        }
    }

    /**
     * Uses the same view ids as DynamicViewHolder but in view_item_mine_dynamic_course; having its
     * own class is what lets onBindViewHolder tell the two rows apart.
     */
    public static class MeditationViewHolder extends BaseViewHolder {
        public LinearLayout mLayItem;
        public TextView mTvType, mTvTitle, mTvDesc, mTvTime;
        public RoundedImageView mIvDynamic;

        public MeditationViewHolder(View v) {
            super(v);
            mTvType = v.findViewById(R.id.tv_dynamic_type);
            mTvTitle = v.findViewById(R.id.tv_dynamic_title);
            mTvDesc = v.findViewById(R.id.tv_dynamic_desc);
            mTvTime = v.findViewById(R.id.tv_update_time);
            mIvDynamic = v.findViewById(R.id.riv_mine_dynamic);
            mLayItem = v.findViewById(R.id.ll_action_item);
        }
    }

    /**
     * Safe to call at any point, since onClickItem reads the field on each tap.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClickTopic(String uid, String topicId);

        void onClickGroup(String groupId);

        void onClickExam(String examId);

        void onClickMeditation(UserActionModel mUserActionModel);
    }
}
