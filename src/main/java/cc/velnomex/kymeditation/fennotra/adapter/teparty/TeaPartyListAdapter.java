/*
 * Binds a mixed list of tea party rows (titles, banner images and detailed party cards) to three
 * row layouts, and logs an exposure event every time any row is bound. Card rows get their date,
 * countdown, sign-up count, status badge, timeline connectors, bottom button and host block from
 * the rules in TeaPartyStatusUtil, all driven by each item's identity, isIsMe flag, admin id and
 * begin time. The join button's click handler branches on the label that setBottomBtnShowStatus or
 * setBottomBtnStyle wrote earlier in the same bind, so labels and click cases must stay in step.
 */
package cc.velnomex.kymeditation.fennotra.adapter.teparty;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.velnomex.ky.mvp.ui.activity.teaparty.TeaPartyMainActivity;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.adapter.teparty.util.TeaPartyStatusUtil;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.TeaPartyItemBean;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;

import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.PermissionUtils;
import com.dalnotra.kotlin.utils.TimeUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public class TeaPartyListAdapter extends BaseMultiItemQuickAdapter<TeaPartyItemBean, BaseViewHolder> {
    private final Activity mContext;
    private HostCallback mHostCallback;

    /**
     * Writes a static field in TeaPartyStatusUtil, so the value is shared by every adapter
     * instance and not held by this one.
     */
    public void setUserIdentity(int identity) {
        TeaPartyStatusUtil.setUserIdentity(identity);
    }

    /**
     * Item beans must return 1 (title), 0 (image) or 2 (party card) from getItemType to match one
     * of these layouts.
     */
    public TeaPartyListAdapter(List<TeaPartyItemBean> list, Activity context) {
        super(list);
        addItemType(1, R.layout.item_tea_party_title);
        addItemType(0, R.layout.item_tea_party_image);
        addItemType(2, R.layout.item_tea_party_content);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeaPartyItemBean item) {
        //下面打点，进过主页的曝光
        UMUtils.event(new RecordUtils.ExpoTeaMainSku(item.getId()));
        // Image rows only load the head image; card rows need every step below, because recycled
        // holders keep their old text and visibility.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tvTeaPartyTitle, item.getItemTitle());
                break;
            case 0:
                ImageView imageView = helper.getView(R.id.iv_article_image);
                ImageLoader.load(mContext, item.getHeadImage(), imageView);
                break;
            case 2:
                ImageView iv = helper.getView(R.id.iv_image);
                ImageLoader.load(mContext, item.getHeadImage(), iv);

                // isNeedShowTime picks a date with hour and minute instead of month and day only.
                if (item.isNeedShowTime()) {
                    helper.setText(R.id.tvTeaPartyDate, TimeUtils.getMonth_Day_HourAndMinute(item.getBeginTime()));
                } else {
                    helper.setText(R.id.tvTeaPartyDate, TimeUtils.getMonthAndDay(item.getBeginTime()));
                }
                setTime(helper, item);
                helper.setText(R.id.tvTeaPartyTitle, item.getTitle());
                // For example, payNum "3" and maxLimit 10 show "3/10 人参加".
                helper.setText(R.id.tvApplyNumber, item.getPayNum() + "/" + item.getMaxLimit() + " 人参加");
                helper.setText(R.id.tvApplyPrice, item.getDotShow());

                if (!TextUtils.isEmpty(item.getSub_title()))
                    helper.setText(R.id.tvTeaPartySubTitle, item.getSub_title());
                else
                    helper.setText(R.id.tvTeaPartySubTitle, "");
                setTeaPartyStatus((TextView) helper.getView(R.id.tvApplyStatus), TeaPartyStatusUtil.getApplyStatus(item));
                setProgressShowStatus(helper);
                setBottomBtnShowStatus(helper, item);
                if (item.getIdentity() == 2) {
                    //主持人身份
                    setHostInfoShowStatus(helper, item);
                } else {
                    helper.getView(R.id.llHostContainer).setVisibility(View.GONE);
                }
                initListener(helper, item);
                break;
        }
    }


    /**
     * 初始化监听器
     */
    private void initListener(BaseViewHolder helper, TeaPartyItemBean data) {
        TextView joinView = helper.getView(R.id.tvJoin);
        // The handler reads joinView's text at click time. Labels other than the three cases, such
        // as "等待开始" or an empty label, do nothing.
        joinView.setOnClickListener(new KYClickListener(true) {
            @Override
            public void dealClick(View view) {

                switch (joinView.getText().toString()) {
                    case "加入主持":
                    case "立即加入":
                        // Both join paths need microphone access. Without it the user is sent to
                        // the settings page and no activity opens.
                        if (!PermissionUtils.INSTANCE.checkPermission(TeaPartyListAdapter.this.mContext, Manifest.permission.RECORD_AUDIO)) {
                            //权限检测 , 没麦克风权限申请麦克风权限
                            PermissionUtils.INSTANCE.openSettingActivity(TeaPartyListAdapter.this.mContext, "茶话会功能需要麦克风权限");
                            return;
                        }
                        Intent intent = new Intent(TeaPartyListAdapter.this.mContext, TeaPartyMainActivity.class);
                        intent.putExtra("teaparty_id", data.getId());
                        intent.putExtra("teaparty_title", data.getTitle());
                        intent.putExtra("teaparty_identity", data.getIdentity());
                        intent.putExtra("teaparty_begin_time", data.getBeginTime());
                        ToActUtils.toAct(TeaPartyListAdapter.this.mContext, intent);
                        break;
                    case "我要主持":
                        Intent intent1 = new Intent();
                        intent1.putExtra("id", data.getId());
                        // The detail screen is opened by its class name through JumpUtil, with
                        // only the party id in the bundle.
                        JumpUtil.jump(view.getContext(), "cc.velnomex.ky.mvp.ui.activity.teaparty.TeaPartyDetailActivity", intent1.getExtras());
                        break;
                }

            }
        });

    }

    /**
     * 设置开播时间
     */
    private void setTime(BaseViewHolder helper, TeaPartyItemBean item) {
        long beginTime = item.getBeginTime();
        long timeLeft = TeaPartyStatusUtil.getTimeLeft(beginTime);
        //判断开始的时间是否还有48小时
        if (timeLeft > TeaPartyStatusUtil.FortyEightHour || timeLeft <= 0) {
            helper.setText(R.id.tvTeaPartyTime, TimeUtils.getHourAndMinute(item.getBeginTime()));
            helper.setTextColor(R.id.tvTeaPartyTime, mContext.getResources().getColor(R.color.c9D9D9D));
        } else {
            String leftTime = TeaPartyStatusUtil.getLeftTime(timeLeft);
            helper.setText(R.id.tvTeaPartyTime, leftTime + "后正式开始");
            helper.setTextColor(R.id.tvTeaPartyTime, mContext.getResources().getColor(R.color.cB0D3DD));
        }
    }

    /**
     * Called only for host-identity cards. The block is hidden first so a recycled row never keeps
     * a previous card's host.
     */
    private void setHostInfoShowStatus(BaseViewHolder helper, TeaPartyItemBean item) {
        View llHostContainer = helper.getView(R.id.llHostContainer);
        boolean me = item.isIsMe();
        String adminId = item.getAdminId();
        llHostContainer.setVisibility(View.GONE);
        if (!me) {
            //不是我主持时，已有主持人才展示主持人相关字段
            llHostContainer.setVisibility("0".equals(adminId) ? View.GONE : View.VISIBLE);
            //主持人的相关信息
            TeaPartyItemBean.PartyAdminBean partyAdmin = item.getPartyAdmin();
            // Without admin details the method stops here and does not fill in the name or avatar.
            if (partyAdmin == null) return;
            ShapeableImageView ivHostHeader = helper.getView(R.id.ivHostHeader);
            TextView tvHostName = helper.getView(R.id.tvHostName);
            tvHostName.setText("主持人：" + partyAdmin.getNickname());
            ImageLoader.load(mContext, partyAdmin.getAvatar(), ivHostHeader);
        }
    }

    /**
     * 根据条件判断底部按钮的展示状态
     */
    private void setBottomBtnShowStatus(BaseViewHolder helper, TeaPartyItemBean item) {
        View llPriceContianer = helper.getView(R.id.llPriceContianer);
        View rlJoinContainer = helper.getView(R.id.rlJoinContainer);
        // Both containers start hidden so that each identity case below decides what is shown.
        llPriceContianer.setVisibility(View.GONE);
        rlJoinContainer.setVisibility(View.GONE);

        //是用户
        if (item.getIdentity() == 1) {
            // A true result from getPriceShowStatus means the join button replaces the price, so
            // the price container takes the opposite visibility.
            llPriceContianer.setVisibility(TeaPartyStatusUtil.getPriceShowStatus(item) ? View.GONE : View.VISIBLE);
            TextView tvJoin = helper.getView(R.id.tvJoin);
            tvJoin.setText("立即加入");
        }
        // This runs for every identity. Identities other than 1 or 2 always get false, which hides
        // the join container.
        rlJoinContainer.setVisibility(TeaPartyStatusUtil.getPriceShowStatus(item) ? View.VISIBLE : View.GONE);
        //是主持人且需要展示按钮
        if (item.getIdentity() == 2 && TeaPartyStatusUtil.getPriceShowStatus(item)) {
            setBottomBtnStyle(helper, item);
        }
    }

    /**
     * 设置底部按钮样式
     */
    private void setBottomBtnStyle(BaseViewHolder helper, TeaPartyItemBean data) {
        TextView tvJoin = helper.getView(R.id.tvJoin);
        String btnShowContent = TeaPartyStatusUtil.getBtnShowContent(data);
        tvJoin.setText(btnShowContent);
    }

    /**
     * 设置时间轴的开始
     */
    private void setProgressShowStatus(BaseViewHolder helper) {
        View view_bottom_cloud = helper.getView(R.id.view_bottom_cloud);
        View dvHeader = helper.getView(R.id.dvHeader);
        // The timeline's upper segment is hidden on the first row and right after a title row.
        // This lets each title start a new timeline group.
        int adapterPosition = helper.getAdapterPosition();
        if (adapterPosition == 0) {
            dvHeader.setVisibility(View.INVISIBLE);
        } else {
            TeaPartyItemBean bean = getItem(adapterPosition - 1);
            dvHeader.setVisibility(bean.getItemType() == 1 ? View.INVISIBLE : View.VISIBLE);
        }

        // getItem returns null past the end of the list. The bottom cloud is shown on the last row
        // or before a title, which closes the current group.
        TeaPartyItemBean bean = getItem(adapterPosition + 1);
        view_bottom_cloud.setVisibility(bean == null ? View.VISIBLE : View.INVISIBLE);
        if (bean != null)
            view_bottom_cloud.setVisibility(bean.getItemType() == 1 ? View.VISIBLE : View.INVISIBLE);

    }


    /**
     * 设置茶话会的状态，已报名，报名截止，已报满
     */
    private void setTeaPartyStatus(TextView tvApplyStatus, String applyStatus) {
        tvApplyStatus.setText(applyStatus);
        //是否是禁用状态
        boolean status = TeaPartyStatusUtil.getStatus(applyStatus);
        // Only the "已报满" status draws grey text. All other statuses draw white text on their own
        // tint.
        tvApplyStatus.setTextColor(mContext.getResources().getColor(status ? R.color.c9D9D9D : R.color.cffffff));
        int backgroundColor = TeaPartyStatusUtil.getBackgroundColor(applyStatus);
        tvApplyStatus.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(backgroundColor)));
    }

    /**
     * Receives a tea party item. It is registered through setHostCallback.
     */
    public interface HostCallback {
        void hostCallBack(TeaPartyItemBean item);
    }

    public void setHostCallback(HostCallback hostCallback) {
        mHostCallback = hostCallback;
    }
}
