/*
 * Binds a user's diary entries to recycler rows. Each row shows a title, a description, the
 * creation date and time, a lock icon when the show type is 0, and an optional image, and a tap
 * opens the diary detail screen. Creation times arrive in seconds and are scaled to milliseconds
 * before they are formatted. lastEnd remembers the row view that last received the extra 60dp
 * bottom padding, so the padding can be taken off again when rows are recycled or the list grows
 * and only the current last row keeps it.
 */
package cc.velnomex.kymeditation.fennotra.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.presenter.UserDiaryPre;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ListUI;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.community.DiaryDetailAct;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;

import com.dalnotra.kotlin.utils.TimeUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.kotlin.tools.device.DeviceTools;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class UserDiaryAdapter extends BaseRecyclerAdapter<TopicDetailModel> {
    private final AppCompatActivity act;
    private final UserDiaryPre userDiaryPre;
    private final ListUI listUI;
    private final int dp16;
    private final LinearLayout.LayoutParams lllp;

    /**
     * Holds the llDiary layout of the row most recently bound at the last position. It persists
     * across bindings so its bottom padding can be cleared when another row becomes last, or when
     * this view is reused for an earlier position.
     */
    private LinearLayout lastEnd = null;
    private int sum = 0;

    public UserDiaryAdapter(AppCompatActivity act, UserDiaryPre userDiaryPre, NetControl.TaskListener taskListener) {
        super(act);
        this.act = act;
        this.userDiaryPre = userDiaryPre;
        listUI = new ListUI(act, taskListener);
        // 16dp converted to pixels for the current screen density, used for the margins below.
        dp16 = act.getResources().getDimensionPixelOffset(R.dimen.dp_16);
        // A 16dp margin on every side.
        lllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lllp.setMargins(dp16, dp16, dp16, dp16);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_user_diary3;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TopicDetailModel bean = mList.get(position);
        // An exposure event is logged on every bind, so a row that scrolls back into view logs it
        // again.
        UMUtils.event(new RecordUtils.V3ExpoComHomepageDiary(bean.getId()));

        holder.setText(R.id.tvTitle, bean.getTitle());
        holder.setText(R.id.tvSub, bean.getDesc());

        // create_time is in seconds. The long literal keeps the product in long arithmetic, so
        // 1700000000 becomes 1700000000000 ms without overflowing an int.
        holder.setText(R.id.tvWeek, TimeUtil.getTimeString(bean.getCreate_time() * 1000L, "MM月dd日"));
        holder.setText(R.id.tvTime, TimeUtil.getTimeString(bean.getCreate_time() * 1000L, "HH:mm"));

        if(bean.getShow_type() == 0){
            holder.setVisible(R.id.ivLock, View.VISIBLE);
            ImageLoader.load(act, R.drawable.svg_lock, holder.get(R.id.ivLock));
        }else{
            holder.setVisible(R.id.ivLock, View.GONE);
        }

        // The last position gets 60dp of bottom padding. The previous holder is cleared first,
        // then this row becomes lastEnd. If a recycled view that was lastEnd is bound to an
        // earlier position, the else branch clears its padding.
        if(position >= getItemCount() -1){
            if(null != lastEnd){
                lastEnd.setPadding(0, 0, 0, 0);
            }
            holder.get(R.id.llDiary).setPadding(0, 0, 0, DeviceTools.INSTANCE.dip2px((float) 60));
            lastEnd = holder.get(R.id.llDiary);
        }else if(holder.get(R.id.llDiary) == lastEnd){
            lastEnd.setPadding(0, 0, 0, 0);
        }

        // The position is stored as a string tag and parsed back in the listener, which then reads
        // the item at the position this view was last bound to.
        holder.get(R.id.ll).setTag("" + position);
        holder.get(R.id.ll).setOnClickListener(v -> {
            int pos = Integer.valueOf("" + v.getTag());
            TopicDetailModel newBean = mList.get(pos);
            String id = newBean.getId();

            UMUtils.event(new RecordUtils.V3ClkComHomepageDiary(id));

            ToActUtils.toAct(act, DiaryDetailAct.class, id);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A null or empty image URL hides the image view, but the load call below still runs in
        // both cases.
        if(TextUtils.isEmpty(bean.getImage())){
            holder.get(R.id.iv).setVisibility(View.GONE);
        }else{
            holder.get(R.id.iv).setVisibility(View.VISIBLE);
        }
        ImageLoader.load(act, bean.getImage(), holder.get(R.id.iv));

        // The top connector line is kept invisible only on the first row. It still takes up its
        // space.
        if(position == 0){
            holder.get(R.id.vLineTop).setVisibility(View.INVISIBLE);
        }else {
            holder.get(R.id.vLineTop).setVisibility(View.VISIBLE);
        }
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
