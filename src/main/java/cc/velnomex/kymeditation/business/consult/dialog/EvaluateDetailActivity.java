/*
 * Shows a read-only view of the review left on one consultation order. initData takes the order id
 * from the Intent and creates EvaluateDetailPresenter. initView turns the three rating bars into
 * fixed five-star displays, and doBusiness loads the cached current user and asks the presenter
 * for the order detail. The reply arrives through onGetOrderInfoSuccess, which fills the
 * description, feel, scores, text and time from the returned order and comment. The avatar and
 * nickname come from the cached user rather than from the reply.
 */
package cc.velnomex.kymeditation.business.consult.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.consult.ConsultComment;
import cc.velnomex.kymeditation.bean.consult.Order;
import cc.velnomex.kymeditation.bean.consult.OrderInfoModel;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.consult.presenter.EvaluateDetailPresenter;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import cc.velnomex.kymeditation.ratingbar.BaseRatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYTimeUtils;
import com.blankj.utilcode.util.Utils;
import cc.velnomex.kymeditation.view.EllipseTextView;

import com.dalnotra.kotlin.utils.StatusBarUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class EvaluateDetailActivity extends BaseToolbarActivity {

    @BindView(R.id.cl_user)
    ConstraintLayout mLayUser;
    @BindView(R.id.riv_avatar)
    RoundedImageView mRivAcatar;
    @BindView(R.id.tv_name)
    EllipseTextView mTvName;
    @BindView(R.id.rb_feel_one)
    BaseRatingBar mRatingBarOne;
    @BindView(R.id.rb_feel_two)
    BaseRatingBar mRatingBarTwo;
    @BindView(R.id.rb_feel_thr)
    BaseRatingBar mRatingBarThr;
    @BindView(R.id.tv_order_title)
    AppCompatTextView mTvOrderTitle;
    @BindView(R.id.tv_order_tag)
    AppCompatTextView mTvFeel;
    @BindView(R.id.tv_evaluate_content)
    AppCompatTextView mTvEvaluateContent;
    @BindView(R.id.tv_time)
    AppCompatTextView mTvTime;

    /**
     * Null if the Intent lacks "order_id"; it is passed to the presenter as is.
     */
    private String mOrderId;
    private EvaluateDetailPresenter evaluateDetailPresenter;
    private PubUser pubUser;
    /**
     * Formats as year, month and day, then 24-hour hours and minutes, with literal unit characters
     * between the numbers.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

    @Override
    protected void onSettingToolbar() {
        if (null != mToolbar) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightMenus(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("评价详情");
            mToolbar.setMainTitleSize(13);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
        }
        StatusBarUtil.darkMode(mActivity, 0, 0f);
    }

    @Override
    public void initData(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.hasExtra("order_id")) {
            mOrderId = intent.getStringExtra("order_id");
        }
        evaluateDetailPresenter = EvaluateDetailPresenter.newInstance(this);
    }

    @Override
    public void initView() {
        // Five stars in whole steps, disabled and non-clickable, so the scores can be shown but
        // not changed.
        mRatingBarOne.setNumStars(5);
        mRatingBarTwo.setNumStars(5);
        mRatingBarThr.setNumStars(5);

        mRatingBarOne.setStepSize(1);
        mRatingBarTwo.setStepSize(1);
        mRatingBarThr.setStepSize(1);

        mRatingBarOne.setEnabled(false);
        mRatingBarTwo.setEnabled(false);
        mRatingBarThr.setEnabled(false);

        mRatingBarOne.setClickable(false);
        mRatingBarTwo.setClickable(false);
        mRatingBarThr.setClickable(false);
    }

    @Override
    public void doBusiness() {
        // Read before the request is sent, so the user is already in hand when the reply arrives.
        pubUser = UserCache.getInstance().getCacheUserInfo();
        evaluateDetailPresenter.onGetOrderDetail(mOrderId);
    }

    @Override
    public void initListener() {

    }

    public void onGetOrderInfoSuccess(OrderInfoModel data) {
        // The progress dialog is closed before the null check, so it goes away even when no data
        // came back.
        dismissProgressDialog();
        if (null == data) {
            return;
        }
        Order order = data.getOrder();
        ConsultComment comment = data.getComment();
        mTvOrderTitle.setText(order.getDesc());
        mTvFeel.setText(comment.getTotalFeel());
        mRatingBarOne.setRating(comment.getScore1());
        mRatingBarTwo.setRating(comment.getScore2());
        mRatingBarThr.setRating(comment.getScore3());
        mTvEvaluateContent.setText(comment.getContent());
        // create_time is in seconds. Multiplying by 1000L turns it into milliseconds in long
        // arithmetic, so 1,600,000,000 becomes 1,600,000,000,000 without int overflow.
        mTvTime.setText(KYTimeUtils.getTimeFormat(comment.getCreate_time() * 1000L, dateFormat));
        // The avatar and name show the cached current user read in doBusiness, not a user taken
        // from the order data.
        ImageLoaderV4.getInstance().displayImage(Utils.getApp(), pubUser.getAvatar(), mRivAcatar);
        mTvName.setEllipseText(pubUser.getNickname());

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_evaluate_detail;
    }
}
