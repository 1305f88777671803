/*
 * Binds a user's exam records into RecyclerView rows. One list-mode string, set through
 * isExamFinish, decides the footer text, the button label, whether the row can swipe and which
 * callback the button fires. onBindViewHolder fills each MineExamViewHolder from the record's
 * Exam, then asks getTimeDoneShowContent and getToExamShowType for the footer and button text. It
 * wires three click targets to the single OnItemClickListener. The mode is shared adapter state,
 * so rows already bound keep what they showed until they are bound again after a mode change.
 */
package cc.velnomex.kymeditation.business.profile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.home.Exam;
import cc.velnomex.kymeditation.bean.profile.MineExamList;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.widgets.swipemenu.EasySwipeMenuLayout;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class MineExamAdapter extends KYBaseRecyclerAdapter<MineExamList, MineExamAdapter.MineExamViewHolder> {
    /**
     * List mode read by binding and by the click routing; it starts at "1", so until isExamFinish
     * is called rows show the report button and the finish time.
     */
    private String curListShowType = "1";
    /**
     * One formatter shared by all rows; it takes milliseconds, which is why stored times are
     * multiplied by 1000 before formatting.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private final LinearLayout.LayoutParams cllp;

    public MineExamAdapter(Context context) {
        super(context);

        // Fixed title width is the screen width minus two dimension offsets, computed once and
        // shared by every row; for example a 1080 px screen with offsets of 381 and 132 px gives
        // titles 567 px wide, with height wrapping the content.
        cllp = new LinearLayout.LayoutParams(CUtils.getScreenWidth(context)
                - context.getResources().getDimensionPixelOffset(R.dimen.dp_127)
                - context.getResources().getDimensionPixelOffset(R.dimen.dp_44)
                , ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Only stores the mode string read by onBindViewHolder and the helpers; nothing is rebound
     * here.
     */
    public void isExamFinish(String curListShowType) {
        this.curListShowType = curListShowType;
    }

    @Override
    public MineExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout; viewType is not used.
        return new MineExamViewHolder(mInflater.inflate(R.layout.view_mine_exam, parent, false));
    }

    @Override
    public void onBindViewHolder(MineExamViewHolder holder, int position) {
        // datas and mInflater come from the base adapter; position must be within datas.
        MineExamList mineExamList = datas.get(position);
        Exam exam = mineExamList.getExam();
        // A null or empty category title becomes "", so the type label is set to an empty string
        // rather than null.
        String tyString = exam.getCategory().getTitle();
        if (TextUtils.isEmpty(tyString)) {
            tyString = "";
        }
        final String typeTitle = tyString;
        // Re-applied on every bind because rows are recycled; every title view receives the same
        // LayoutParams instance.
        holder.tvTitle.setLayoutParams(cllp);
        holder.tvTitle.setText(exam.getTitle());
        holder.tvExamType.setText(typeTitle);

        ImageLoader.load(mContext, exam.getCommend_img_show(), holder.rivExam, 2);
        holder.tvSummary.setText(exam.getSummary());
        holder.tvTimeDone.setText(getTimeDoneShowContent(mineExamList));
        // Only mode "0" lets the row swipe left to reveal the delete container; in modes "1" and
        // "2" swipe is off and the action button is shown instead.
        holder.esMenu.setCanLeftSwipe("0".equals(curListShowType));
        holder.tvToExam.setVisibility("0".equals(curListShowType) ? View.GONE : View.VISIBLE);
        holder.tvToExam.setText(getToExamShowType(mineExamList));

        // The button's action is chosen by setListener from the mode at click time, while position
        // is the value captured when this row was bound.
        holder.tvToExam.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                setListener(mineExamList, position);
            }
        });
        // Tapping the row body reports onItemClick in every mode.
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (listener != null) {
                    listener.onItemClick(mineExamList, position);
                }
            }
        });
        // Delete is forwarded when a listener exists; the tracking call runs either way.
        holder.llRightDeleteContianer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDeleteItem(mineExamList, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    /**
     * In mode "2" a positive start time gives "continue test" and zero or less gives "test now";
     * any other mode, including "0" where the button is hidden, gives "view report".
     */
    private String getToExamShowType(MineExamList mineExamList) {
        if ("2".equals(curListShowType)) {
            //进行中
            return mineExamList.getStart_time() > 0 ? "继续测试" : "立即测试";
        } else {
            //已完成
            return "查看报告";
        }
    }

    //获取底部时间展示内容   2进行中   0想测的   1已完成
    private String getTimeDoneShowContent(MineExamList mineExamList) {
        // Mode "0" shows how many people have taken the exam, e.g. an order count of 37 gives
        // "37人测过".
        if ("0".equals(curListShowType)) {
            return mineExamList.getExam().getOrder_count() + "人测过";
        }
        // Mode "2" uses the creation time, and any other mode uses the finish time; both are
        // treated as seconds, so 1700000000 becomes 1700000000000 ms and is formatted in the
        // device's default time zone.
        long time = "2".equals(curListShowType) ? mineExamList.getCreate_time() : mineExamList.getFinish_time();
        return dateFormat.format(time * 1000L);
    }

    /**
     * Mode "2" goes to onContinueTest and mode "1" to onCheckReport; any other mode calls nothing,
     * and the two checks can never both match.
     */
    private void setListener(MineExamList mineExamList, int position) {
        if (listener == null) {
            return;
        }
        if ("2".equals(curListShowType)) {
            //进行中
            listener.onContinueTest(mineExamList, position);
        }
        if ("1".equals(curListShowType)) {
            //已完成
            listener.onCheckReport(mineExamList, position);
        }
    }

    private void initToExamView(@NonNull MineExamViewHolder holder, String s) {
        holder.tvToExam.setText(s);
    }

    /**
     * Looks up the row's views by id once per inflated row; mLayItem is the view with id content,
     * the row body that takes item clicks.
     */
    public class MineExamViewHolder extends BaseViewHolder {

        public AppCompatTextView tvTitle;
        public AppCompatTextView tvSummary;
        public RoundedImageView rivExam;
        public AppCompatTextView tvToExam;
        public AppCompatTextView tvTimeDone;
        public LinearLayout mLayItem;
        public EasySwipeMenuLayout esMenu;
        public AppCompatTextView tvExamType;
        public LinearLayout llRightDeleteContianer;

        public MineExamViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSummary = itemView.findViewById(R.id.tv_summary);
            rivExam = itemView.findViewById(R.id.riv_exam);
            tvToExam = itemView.findViewById(R.id.tv_exam_detail);
            tvTimeDone = itemView.findViewById(R.id.tv_time_done);
            mLayItem = itemView.findViewById(R.id.content);
            esMenu = itemView.findViewById(R.id.esmenu);
            tvExamType = itemView.findViewById(R.id.tv_exam_type);
            llRightDeleteContianer = itemView.findViewById(R.id.ll_right_contianer);
        }
    }

    /**
     * Every callback gets the bound record and the adapter position captured at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(MineExamList mineExamList, int position);

        void onCheckReport(MineExamList mineExamList, int position);

        void onContinueTest(MineExamList mineExamList, int position);

        void onDeleteItem(MineExamList mineExamList, int position);
    }

    /**
     * Single listener for all rows; when it is null every click is ignored, apart from the
     * tracking call on delete.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
