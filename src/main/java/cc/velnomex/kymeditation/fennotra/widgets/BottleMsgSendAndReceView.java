/*
 * A card view that shows one of two modes, sending or receiving, with a count shown as
 * "current/total". The constructor reads a boolean attribute once. That flag then picks the label
 * text, the border drawable, the icon and the starting total. The count is kept in two fields, and
 * three setters write it. Every setter rewrites the number text as soon as it changes a value, so
 * the text always matches the last accepted values. canReceOrSendMsg reads the same two fields.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;

/**
 * @desc 空间站发送/接收消息view
 */
public class BottleMsgSendAndReceView extends FrameLayout {

    /**
     * Read once from the attributes; it picks the label, border, icon and the starting total
     * (10 to send, 20 to receive).
     */
    private final boolean mIsSendMsg;

    private TextView mTv_action;
    private CountNumTextView mTv_num;
    private ImageView mIv_icon;

    /**
     * Starts at 10, but initView always overwrites it with 10 or 20 before the constructor
     * returns.
     */
    private int mTotalNum = 10;
    private int mCurrentNum = 0;

    public BottleMsgSendAndReceView(Context context) {
        this(context, null);
    }

    public BottleMsgSendAndReceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottleMsgSendAndReceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SpaceStationMsgView, defStyleAttr, 0);
        mIsSendMsg = array.getBoolean(R.styleable.SpaceStationMsgView_spaceStationMsgView_00_mIsSendMsg, false);
        array.recycle();
        // initView must run first, because the three setters after it use the child views that
        // initView looks up.
        initView(context, mIsSendMsg);
        setMsgActionText(mIsSendMsg);
        setBorderBg(mIsSendMsg);
        setImgRes(mIsSendMsg);
    }

    private void setImgRes(boolean isSendMsg) {
        if (isSendMsg) {
            mIv_icon.setImageResource(R.drawable.svg_bottle_msg_send_icon);
        } else {
            mIv_icon.setImageResource(R.drawable.svg_bottle_msg_rece);
        }
    }

    private void setBorderBg(boolean isSendMsg) {
        if (isSendMsg) {
            setBackgroundResource(R.drawable.shape_bottle_msg_send_border);
        } else {
            setBackgroundResource(R.drawable.shape_bottle_msg_receiver_border);
        }
    }

    /**
     * The layout is inflated without a parent and then added, so the child lookups below search
     * the new content. Here the current count is still 0, so the setTotalNum check always passes;
     * the send mode shows "0/10" and the receive mode shows "0/20".
     */
    private void initView(Context context, boolean isSend) {
        View inflate = inflate(context, R.layout.layout_msg_view, null);
        addView(inflate);
        mTv_action = findViewById(R.id.tv_msg_action);
        mTv_num = findViewById(R.id.tv_msg_num);
        mIv_icon = findViewById(R.id.iv_msg);
        if (isSend) {
            setTotalNum(10);
        } else {
            setTotalNum(20);
        }
    }

    private void setMsgActionText(boolean isSendMsg) {
        if (isSendMsg) {
            mTv_action.setText("发送电波");
        } else {
            mTv_action.setText("接收电波");
        }
    }

    /**
     * The value is rejected only when it is above the total. With a total of 10, setCurrentNum(11)
     * is ignored and the text keeps its old value. Negative values are accepted.
     */
    public void setCurrentNum(int currentNum) {
        if (currentNum > mTotalNum) return;
        this.mCurrentNum = currentNum;
        mTv_num.setText(currentNum + "/" + mTotalNum);
    }

    /**
     * A total lower than the current count is ignored. For example, with the view at 5/10,
     * setTotalNum(4) leaves the text at "5/10".
     */
    public void setTotalNum(int totalNum) {
        if (totalNum < mCurrentNum) return;
        this.mTotalNum = totalNum;
        mTv_num.setText(mCurrentNum + "/" + totalNum);
    }

    /**
     * Writes both values without the range checks that the single setters use.
     */
    public void setCurrentAndToalNum(int currentNum, int totalNum){
        this.mCurrentNum = currentNum;
        this.mTotalNum = totalNum;
        mTv_num.setText(mCurrentNum + "/" + totalNum);
    }

    /**
     * Reports whether the count has not reached the total. At 3/10 it returns true, and at 10/10
     * it returns false.
     */
    public boolean canReceOrSendMsg(){
        return mCurrentNum != mTotalNum;
    }


}
