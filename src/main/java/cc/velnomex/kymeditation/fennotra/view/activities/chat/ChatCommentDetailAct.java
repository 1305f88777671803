/*
 * Shows a review that has already been submitted for an order. initData fetches the order by the
 * "id" intent extra through ChatDetailModel. When the response holds a result bean, its comment
 * fields are copied into a ConsultCommentBody and the creation time is formatted. initUI then
 * fills the star views, the overall label, the text, the date, and the avatar and nickname that
 * CUtils supplies. If the result bean is null, the page is left as the layout defines it.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.ChatDetailModel;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderInfoBean;
import cc.velnomex.kymeditation.fennotra.model.body.ConsultCommentBody;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.fennotra.widgets.CStarCheckView;

import com.dalnotra.kotlin.utils.TimeUtils;
import com.noober.background.view.BLTextView;

/**
 * 评价详情
 */
public class ChatCommentDetailAct extends CBaseAct {
    @BindView(R.id.ivHeader)
    CHeaderView ivHeader;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.cscv1)
    CStarCheckView cscv1;
    @BindView(R.id.cscv2)
    CStarCheckView cscv2;
    @BindView(R.id.cscv3)
    CStarCheckView cscv3;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvStatus)
    BLTextView tvStatus;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    /**
     * Indexed by overall score minus one: "1" shows 不满意, "2" shows 一般 and "3" shows 满意, matching
     * the values ChatCommentAct sends.
     */
    private final String[] score = {"不满意", "一般", "满意"};
    private ChatDetailModel model;
    private ConsultCommentBody body;
    /**
     * The comment's creation date as a yyyy-MM-dd string, set before initUI reads it.
     */
    private String time;


    @Override
    protected void initView() {
        toolbarF8F8FA("评价详情");
        ivHeader.setData(CUtils.getAvatar(), CUtils.getVip(), CUtils.getAvatarFrame());
        ImageLoader.load(this, R.drawable.svg_back_000102, ivBack);
        mToolbar.isShowToolbarLine(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    protected void initData(Bundle savedInstanceState) {
        model = new ChatDetailModel();
        String id = getIntent().getStringExtra("id");
        model.getOrderData(id).subscribe(new NetObserver<OrderInfoBean>(this) {
            @Override
            public void onComplete(OrderInfoBean result) {
                super.onComplete(result);
                OrderInfoBean.ResultBean resultBean = result.getResult();
                // A response without a result bean leaves every field and the ll container
                // untouched.
                if (null != resultBean) {
                    OrderInfoBean.CommentBean r = resultBean.getComment();
                    body = new ConsultCommentBody();
                    body.setOrder_id(r.getId());
                    body.setScore(r.getScore());
                    body.setScore1(r.getScore1());
                    body.setScore2(r.getScore2());
                    body.setScore3(r.getScore3());
                    body.setContent(r.getContent());
                    // Appending "000" multiplies the value by 1000 before parsing; for example,
                    // "1234" becomes 1234000. This turns a seconds count into milliseconds for
                    // TimeUtils.getTime.
                    time= TimeUtils.getTime(Long.valueOf(r.getCreate_time() + "000"), "yyyy-MM-dd");
                    initUI();
                    ll.setVisibility(View.VISIBLE);
                    setContentLL(body.getContent());
                }
            }
        });

    }

    private void initUI() {
        // An empty star score is passed as -1. Otherwise the string is parsed, so "4" becomes 4.
        cscv1.setScore(TextUtils.isEmpty(body.getScore1())?-1:Integer.valueOf(body.getScore1()));
        cscv2.setScore(TextUtils.isEmpty(body.getScore2())?-1:Integer.valueOf(body.getScore2()));
        cscv3.setScore(TextUtils.isEmpty(body.getScore3())?-1:Integer.valueOf(body.getScore3()));
        tvContent.setText(body.getContent());
        // The label is set only for a non-empty score. Otherwise tvStatus keeps its layout text.
        if(!TextUtils.isEmpty(body.getScore())){
            tvStatus.setText(score[Integer.valueOf(body.getScore()) - 1]);
        }
        // The avatar and nickname come from CUtils rather than from the fetched order.
        ivHeader.setData(CUtils.getAvatar(),CUtils.getVip(), CUtils.getAvatarFrame());
        tvName.setText(CUtils.getNickname());
        tvDate.setText(time);
        ll.setVisibility(View.VISIBLE);
        setContentLL(body.getContent());
    }

    /**
     * Hides the content block for null or empty text (TextUtils.isEmpty treats both as empty) and
     * shows it otherwise.
     */
    private void setContentLL(String content) {
        if(TextUtils.isEmpty(content)){
            llContent.setVisibility(View.GONE);
        }else {
            llContent.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        // A plain BasePresenter, since the data is loaded directly through ChatDetailModel.
        return new BasePresenter();
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {

    }


    @Override
    protected int bindLayout() {
        return R.layout.act_chat_evaluation_detail;
    }


}
