/*
 * Binds the user's tea-party orders into a BaseQuickAdapter list, showing the party image, a
 * start-to-expected-end time range, the order number, title, subtitle and price. The type field
 * separates upcoming-order rows (1) from past rows (any other value), and identity 2 selects host
 * variants, which gives four button builders. The builders reset the views they touch to hidden,
 * then reveal only what the order's timing or status allows. Three of them may attach a click
 * listener that decides its action from the button's current text, so text and action must stay in
 * step. Join clicks check microphone permission and the shared floating window before opening the
 * party screen.
 */
package cc.velnomex.kymeditation.fennotra.adapter.teparty;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.velnomex.ky.mvp.ui.activity.teaparty.TeaPartyMainActivity;
import cc.velnomex.ky.mvp.ui.activity.teaparty.TeaPartyRefundActivity;
import cc.velnomex.ky.mvp.ui.widget.floatwindow.teaparty.TeaPartyFloatWindow;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.TeaPartyMyListBean;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.teaparty.TeaPartyEvaDetailActivity;

import com.dalnotra.kotlin.utils.CommonToastUtils;
import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.PermissionUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyTeaPartyListAdapter extends BaseQuickAdapter<TeaPartyMyListBean.ResultBean.ListBean, BaseViewHolder> {
    /**
     * Must be an Activity, because the join and view-evaluation clicks cast it.
     */
    private final Context mContext;
    /**
     * Any value other than 1, including the default 0, is treated as a past-order row.
     */
    private int type; //1：报名  2：往期

    public void setType(int type) {
        this.type = type;
    }

    public MyTeaPartyListAdapter(List<TeaPartyMyListBean.ResultBean.ListBean> list, Context mContext) {
        super(R.layout.item_my_tea_party_list, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeaPartyMyListBean.ResultBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        ImageLoader.load(mContext, item.getParty().getHead_image(), imageView);

        // These times are Unix seconds; they are multiplied by 1000 because Date expects
        // milliseconds, then formatted in the device's default time zone.
        long begin_time = item.getParty().getBegin_time();
        long end_time_expect = item.getParty().getEnd_time_expect();

        // The end part shows only hours and minutes, so an end on a later day shows no date.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
        helper.setText(R.id.tvTime, sdf.format(new Date(begin_time * 1000)) + "-" + sdf1.format(new Date(end_time_expect * 1000)));
        helper.setText(R.id.tvTeaPartyOrderNo, "订单编号：" + item.getId());
        helper.setText(R.id.partyTitle, item.getParty().getTitle());
        helper.setText(R.id.partyDesc, item.getParty().getSub_title());
        // Concatenating with an empty string turns whatever getDot_show returns into text.
        helper.setText(R.id.price, "" + item.getParty().getDot_show());  //取dot_show的值
        // Routing: upcoming orders go to initHostBtnText or initBtnText, and past orders go to
        // initHostBtnEndText or initBtnEndText, split by identity 2.
        if (type == 1) {
            if (item.getIdentity() == 2) {//主播
                initHostBtnText(begin_time, helper, item);
            } else {
                initBtnText(begin_time, helper, item);
            }
        } else {
            if (item.getIdentity() == 2) {//主播
                initHostBtnEndText(helper, item);
            } else {
                initBtnEndText(helper, item);
            }
        }
        // Toggles the end marker according to whether this row's position is the last one counted
        // by getItemCount.
        helper.setGone(R.id.the_end, helper.getPosition() == (getItemCount() - 1));
    }

    private void initBtnEndText(BaseViewHolder helper, TeaPartyMyListBean.ResultBean.ListBean item) {
        TextView partyStatus = helper.getView(R.id.partyStatus);
        TextView btnText = helper.getView(R.id.btn_click);
        // Both views start hidden because holders are reused, and each branch reveals only what
        // applies.
        partyStatus.setVisibility(View.GONE);
        btnText.setVisibility(View.GONE);
        // A cancelled party takes precedence, and refund status 3 is checked only for parties that
        // are not cancelled.
        if (item.getParty_status() == 2) {
            partyStatus.setText("已取消");
            partyStatus.setTextColor(Color.parseColor("#9D9D9D"));
            partyStatus.setBackgroundResource(R.drawable.shape_teaparty_status_bg);
            partyStatus.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 3) {//已退款
            partyStatus.setText("已退款");
            partyStatus.setTextColor(Color.parseColor("#F68D8D"));
            partyStatus.setBackgroundResource(R.drawable.shape_teaparty_return_pay_bg);
            partyStatus.setVisibility(View.VISIBLE);
        } else {
            // Apart from cancel and refund, a button appears only when party_status is 1 and
            // status is 2. Otherwise the method returns before any listener is set, and the button
            // stays hidden.
            if (item.getParty_status() != 1) {//结束了
                return;
            }
            if (item.getStatus() != 2) {
                return;
            }

            // comment_id 0 means no evaluation exists yet, so the button offers to write one; any
            // non-zero id offers to view it.
            if(item.getComment_id() == 0){
                btnText.setText("立即评价");
                btnText.setVisibility(View.VISIBLE);
                btnText.setTextColor(Color.parseColor("#FFFFFF"));
                btnText.setBackgroundResource(R.drawable.shape_bg_join);
            }else if(item.getComment_id() != 0){
                btnText.setText("查看评价");
                btnText.setVisibility(View.VISIBLE);
                btnText.setTextColor(Color.parseColor("#3B3B3B"));
                btnText.setBackgroundResource(R.drawable.shape_bg_return_pay);
            }
        }
        // This listener is reached in every branch that did not return. In cancelled or refunded
        // rows the button is GONE, so it cannot fire.
        btnText.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if("立即评价".equals(btnText.getText().toString())){
                    Bundle bundle = new Bundle();
                    bundle.putString("TEAPARTY_ORDER_ID", String.valueOf(item.getId()));
                    // The evaluate screen is opened by class name through JumpUtil, with the order
                    // id passed as a string.
                    JumpUtil.jump(mContext,"cc.velnomex.kymeditation.fennotra.view.activities.teaparty.TeaPartyEvaluateActivity",bundle);
                }else if("查看评价".equals(btnText.getText().toString())){
                    Intent intent = new Intent(mContext, TeaPartyEvaDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("TEAPARTY_ORDER_ID", String.valueOf(item.getId()));
                    intent.putExtras(bundle);
                    // The cast requires mContext to be an Activity.
                    ToActUtils.toAct((Activity) mContext,intent);
                }
            }
        });
    }

    /**
     * Host rows in the past list show only the cancelled label. No button or listener is set, so
     * btn_click stays hidden.
     */
    private void initHostBtnEndText(BaseViewHolder helper, TeaPartyMyListBean.ResultBean.ListBean item) {
        TextView partyStatus = helper.getView(R.id.partyStatus);
        TextView btnText = helper.getView(R.id.btn_click);
        partyStatus.setVisibility(View.GONE);
        btnText.setVisibility(View.GONE);
        if (item.getParty_status() == 2) {
            partyStatus.setText("已取消");
            partyStatus.setTextColor(Color.parseColor("#9D9D9D"));
            partyStatus.setBackgroundResource(R.drawable.shape_teaparty_status_bg);
            partyStatus.setVisibility(View.VISIBLE);
        }
    }

    private void initHostBtnText(long begin_time, BaseViewHolder helper, TeaPartyMyListBean.ResultBean.ListBean item) {
        // Seconds left until the start, which turns negative once the party has begun. For
        // example, a start 300 s away gives 300 and the join button shows, while 7200 s away
        // leaves it hidden.
        long star = begin_time - (System.currentTimeMillis() / 1000);
        TextView btnText = helper.getView(R.id.btn_click);
        btnText.setVisibility(View.GONE);
        // From ten minutes before the start onward, hosts get the join button; this builder never
        // offers a refund.
        if (star <= 600) {
            btnText.setText("加入");
            btnText.setTextColor(Color.parseColor("#FFFFFF"));
            btnText.setBackgroundResource(R.drawable.shape_bg_join);
            btnText.setVisibility(View.VISIBLE);
        }
        btnText.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if ("加入".equals(btnText.getText().toString())) {
                    // Without microphone permission the user is sent to the settings screen and
                    // nothing else happens.
                    if (!PermissionUtils.INSTANCE.checkPermission(mContext, Manifest.permission.RECORD_AUDIO)) {
                        cc.velnomex.share.PermissionUtils.openSettingActivity((Activity) mContext, "茶话会功能需要麦克风权限");
                        return;
                    }
                    long teaparty_id = item.getParty().getId();
                    TeaPartyFloatWindow floatWindow = TeaPartyFloatWindow.getInstance(mContext);
                    // The floating window holds one party at a time. Joining a different id is
                    // refused with a toast, while reopening the same id goes on.
                    if (floatWindow.getHasShowFloat()) {
                        Bundle floatBundle = floatWindow.getBundle();
                        if (!String.valueOf(teaparty_id).equals(floatBundle.getString("teaparty_id"))) {
                            CommonToastUtils.showToast(mContext, "你已参加其他茶话会");
                            return;
                        }
                    }
                    Intent intent = new Intent(mContext, TeaPartyMainActivity.class);
                    intent.putExtra("teaparty_id", String.valueOf(teaparty_id));
                    intent.putExtra("teaparty_title", item.getParty().getTitle());
                    intent.putExtra("teaparty_identity", item.getIdentity());
                    intent.putExtra("teaparty_begin_time", item.getParty().getBegin_time());
                    // Tells the party screen whether a floating window is showing; at this point
                    // such a window can only hold this same party.
                    intent.putExtra("COME_FROM_MIN", floatWindow.getHasShowFloat());
                    ToActUtils.toAct((Activity) mContext, intent);
                }
            }
        });
    }

    private void initBtnText(long begin_time, BaseViewHolder helper, TeaPartyMyListBean.ResultBean.ListBean item) {
        long star = begin_time - (System.currentTimeMillis() / 1000);
        TextView btnText = helper.getView(R.id.btn_click);
        btnText.setVisibility(View.GONE);
        if (star <= 600) {
            btnText.setText("加入");
            btnText.setTextColor(Color.parseColor("#FFFFFF"));
            btnText.setBackgroundResource(R.drawable.shape_bg_join);
            btnText.setVisibility(View.VISIBLE);
        } else if (star >= 24 * 60 * 60) {
            btnText.setText("退款");
            btnText.setTextColor(Color.parseColor("#3B3B3B"));
            btnText.setBackgroundResource(R.drawable.shape_bg_return_pay);
            btnText.setVisibility(View.VISIBLE);
        }
        btnText.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                switch (btnText.getText().toString()) {
                    case "加入":
                        //永久禁赛
                        if (item.getIs_debar() == 1) {
                            CommonToastUtils.showToast(mContext, mContext.getString(R.string.kick_notice_str));
                            return;
                        }
                        if (!PermissionUtils.INSTANCE.checkPermission(mContext, Manifest.permission.RECORD_AUDIO)) {
                            cc.velnomex.share.PermissionUtils.openSettingActivity((Activity) mContext, "茶话会功能需要麦克风权限");
                            return;
                        }
                        long teaparty_id = item.getParty().getId();
                        TeaPartyFloatWindow floatWindow = TeaPartyFloatWindow.getInstance(mContext);
                        if (floatWindow.getHasShowFloat()) {
                            Bundle floatBundle = floatWindow.getBundle();
                            if (!String.valueOf(teaparty_id).equals(floatBundle.getString("teaparty_id"))) {
                                CommonToastUtils.showToast(mContext, "你已参加其他茶话会");
                                return;
                            }
                        }
                        Intent intent = new Intent(mContext, TeaPartyMainActivity.class);
                        intent.putExtra("teaparty_id", String.valueOf(item.getParty().getId()));
                        intent.putExtra("teaparty_title", item.getParty().getTitle());
                        intent.putExtra("teaparty_identity", item.getIdentity());
                        intent.putExtra("teaparty_begin_time", item.getParty().getBegin_time());
                        intent.putExtra("COME_FROM_MIN", floatWindow.getHasShowFloat());
                        ToActUtils.toAct((Activity) mContext, intent);
                        break;
                    case "退款":
                        Intent intent1 = new Intent(mContext, TeaPartyRefundActivity.class);
                        // The refund screen gets the order id, not the party id, and is started
                        // directly on the context.
                        intent1.putExtra("TEAPARTY_ORDER_ID", item.getId());
                        mContext.startActivity(intent1);

                        // Analytics records the party id as text after the refund screen is
                        // launched.
                        UMUtils.event(new RecordUtils.ClickMineMyteaRegistedDrawback(item.getParty().getId() + ""));
                        break;
                }

            }
        });
    }

    /**
     * Sets a header divider and a bottom view from the row's position. The first row hides
     * dvHeader, and view_bottom_cloud is shown only when getItem returns null for the next
     * position.
     */
    private void setProgressShowStatus(BaseViewHolder helper) {
        View viewBottom = helper.getView(R.id.view_bottom_cloud);
        View dvHeader = helper.getView(R.id.dvHeader);
        if (helper.getAdapterPosition() == 0) {
            dvHeader.setVisibility(View.INVISIBLE);
        }
        if (getItem(helper.getAdapterPosition() + 1) == null) {
            viewBottom.setVisibility(View.VISIBLE);
        } else {
            viewBottom.setVisibility(View.INVISIBLE);
        }
    }
}
