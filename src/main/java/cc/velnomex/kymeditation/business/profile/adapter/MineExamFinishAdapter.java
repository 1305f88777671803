/*
 * Binds finished-exam records from OrderFinishListBean into the same row layout as the exam list.
 * Each row shows the category, image, summary, last finish time and a report button labelled with
 * the finish count. onBindViewHolder fills each row from its ListBean. The button, the row body
 * and the delete container each forward to one OnItemClickListener, whose report callback also
 * carries the finish count. A mode string set through isExamFinish still controls swipe and button
 * visibility, but the button text and its action never depend on it.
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
import cc.velnomex.kymeditation.bean.profile.MineExamList;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderFinishListBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.widgets.swipemenu.EasySwipeMenuLayout;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class MineExamFinishAdapter extends KYBaseRecyclerAdapter<OrderFinishListBean.ResultBean.ListBean, MineExamFinishAdapter.MineExamViewHolder> {
    /**
     * Defaults to "1", which keeps the report button visible and swipe disabled; "0" reverses
     * both.
     */
    private String curListShowType = "1";
    /**
     * Formats milliseconds in the device's default time zone, while stored times are seconds.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private final LinearLayout.LayoutParams cllp;

    public MineExamFinishAdapter(Context context) {
        super(context);

        // Title width is the screen width minus two dimension offsets, computed once and shared by
        // all rows.
        cllp = new LinearLayout.LayoutParams(CUtils.getScreenWidth(context)
                - context.getResources().getDimensionPixelOffset(R.dimen.dp_127)
                - context.getResources().getDimensionPixelOffset(R.dimen.dp_44)
                , ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Only changes the stored mode; rows already bound keep their swipe and button state until
     * they are bound again.
     */
    public void isExamFinish(String curListShowType) {
        this.curListShowType = curListShowType;
    }

    @Override
    public MineExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the view_mine_exam layout, so the ids looked up in MineExamViewHolder must exist in
        // it.
        return new MineExamViewHolder(mInflater.inflate(R.layout.view_mine_exam, parent, false));
    }

    @Override
    public void onBindViewHolder(MineExamViewHolder holder, int position) {
        OrderFinishListBean.ResultBean.ListBean exam = datas.get(position);
        // A null or empty category title is shown as "".
        String tyString = exam.getCategory().getTitle();
        if (TextUtils.isEmpty(tyString)) {
            tyString = "";
        }
        final String typeTitle = tyString;

        holder.tvTitle.setText(exam.getTitle());
        holder.tvExamType.setText(typeTitle);

        ImageLoader.load(mContext, exam.getCommend_img_show(), holder.rivExam, 2);
        holder.tvSummary.setText(exam.getSummary());
        // Set again on each bind because rows are recycled; every row shares this one LayoutParams
        // instance.
        holder.tvTitle.setLayoutParams(cllp);
        holder.tvTimeDone.setText(getTimeDoneShowContent(exam));
        holder.esMenu.setCanLeftSwipe("0".equals(curListShowType));
        holder.tvToExam.setVisibility("0".equals(curListShowType) ? View.GONE : View.VISIBLE);
        // A count of exactly 1 shows the bare "view report" label; any other count is appended, so
        // 3 gives "查看报告3" and 0 gives "查看报告0".
        holder.tvToExam.setText("查看报告" + (exam.getFinish_num() == 1 ? "" : exam.getFinish_num()));

        holder.tvToExam.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // The finish count is passed along with the bean and the position that was
                // captured at bind time.
                setListener(exam, position, exam.getFinish_num());
            }
        });
        holder.mLayItem.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // A tap on the row body forwards the bean in every mode.
                if (listener != null) {
                    listener.onItemClick(exam, position);
                }
            }
        });
        holder.llRightDeleteContianer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete is forwarded when a listener exists; tracking runs regardless.
                if (listener != null) {
                    listener.onDeleteItem(exam, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    private String getToExamShowType(MineExamList mineExamList) {
        if ("2".equals(curListShowType)) {
            //进行中
            return mineExamList.getStart_time() > 0 ? "继续测试" : "立即测试";
        } else {
            //已完成
            return "查看报告";
        }
    }

    //获取底部时间展示内容
    private String getTimeDoneShowContent(OrderFinishListBean.ResultBean.ListBean mineExamList) {
        // The last finish time arrives as a decimal string of seconds, so "1700000000" parses to
        // 1700000000 and becomes 1700000000000 ms. A string that is not a number throws
        // NumberFormatException during binding.
        String s = mineExamList.getLast_finish_time();
        long time = Long.valueOf(s);

        return dateFormat.format(time * 1000L);
    }

    /**
     * Calls onCheckReport whatever the mode, passing the finish count as given; nothing happens
     * when no listener is set.
     */
    private void setListener(OrderFinishListBean.ResultBean.ListBean mineExamList, int position, int itemFinishNum) {
        if (listener == null) {
            return;
        }
        listener.onCheckReport(mineExamList, position, itemFinishNum);
    }

    private void initToExamView(@NonNull MineExamViewHolder holder, String s) {
        holder.tvToExam.setText(s);
    }

    /**
     * Finds the row views by id once per inflated row.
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
     * Each callback receives the ListBean and the position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(OrderFinishListBean.ResultBean.ListBean mineExamList, int position);

        void onCheckReport(OrderFinishListBean.ResultBean.ListBean mineExamList, int position, int itemFinishNum);

        void onContinueTest(OrderFinishListBean.ResultBean.ListBean mineExamList, int position);

        void onDeleteItem(OrderFinishListBean.ResultBean.ListBean mineExamList, int position);
    }

    /**
     * Single listener shared by every row; when it is null, all callbacks are skipped.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
