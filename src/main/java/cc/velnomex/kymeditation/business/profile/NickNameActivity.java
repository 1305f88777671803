/*
 * Lets the user edit a nickname and returns it to the caller. Every edit runs onCheckStatus, which
 * sets isNameLegal and recolors the toolbar's save title. Tapping save checks that flag, then
 * checks for a non-empty trimmed name, then asks NickNamePresenter to verify the name with the
 * server. The presenter calls back onCheckResult, which on a pass puts the name in a result intent
 * under "nick_name" with KYParams.RESULT_CODE_NICK_NAME and finishes, or shows a message on
 * rejection or error.
 */
package cc.velnomex.kymeditation.business.profile;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.other.NickNameResult;
import cc.velnomex.kymeditation.business.helper.TextInputHelper;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.widgets.KYToolbar;
import cc.velnomex.share.KYParams;

import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.apache.commons.lang3.StringUtils;

/**
 * 修改昵称
 */
public class NickNameActivity extends BaseToolbarActivity {
    @BindView(R.id.et_nickname)
    EditText mEtNickName;

    /**
     * Updated on every text change and false until the field holds text of an accepted length, so
     * save is refused on an untouched field.
     */
    private boolean isNameLegal = false;
    /**
     * Inflated in initView against mLayEmptyContent without attaching it, and showToast adds and
     * removes it on demand.
     */
    private View toastView;


    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightTitle(true);
            mToolbar.showRightIcon(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("用户名");
            mToolbar.setMainTitleSize(13);
            mToolbar.setRightTitle("保存",mContext.getResources().getColor(R.color.c_33383E), 16);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
            StatusBarUtil.darkMode(mActivity, 0, 0);
        }
    }

    private NickNamePresenter nickNamePresenter;
    @Override
    public void initData(Bundle instanceState) {
        nickNamePresenter = NickNamePresenter.newInstance(this);
    }

    @Override
    public void initView() {
        toastView = LayoutInflater.from(mContext).inflate(R.layout.view_rect_toast,mLayEmptyContent,false);
        TextInputHelper.setEditTextInputNickname(mEtNickName);
        toolbarF8F8FA("用户名");
        // The save title is set again after toolbarF8F8FA, so it ends with this text, this color
        // and size 16.
        mToolbar.setRightTitle("保存",mContext.getResources().getColor(R.color.c_33383E), 16);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_nick_name;
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initListener() {

        if(mToolbar != null){
            mToolbar.setOnRightTitleClick(new KYToolbar.OnRightTitleClick() {
                @Override
                public void onClick(View v) {
                    // A tap with an illegal name shows the length hint instead of contacting the
                    // server.
                    if(isNameLegal){
                        preModifyNickname();
                    }else{
                        ToastUtils.showShort("4~20位字符");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        mEtNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String src = s.toString();
                onCheckStatus(src);
            }
        });
    }

    /**
     * Shows toastView inside mLayEmptyContent only when the view's untagged value equals "0",
     * filling tv_hint with title unless title is empty. Both branches post a task that, after 1500
     * ms, sets the keyed tag back to "0" and removes the view.
     */
    public void showToast(String title){
        if(mLayEmptyContent!=null && toastView!=null){
            String show = (String) toastView.getTag();
            if(StringUtils.equals(show,"0")){
                AppCompatTextView tvTitle = toastView.findViewById(R.id.tv_hint);
                if(!StringUtils.isEmpty(title)){
                    tvTitle.setText(title);
                }
                mLayEmptyContent.addView(toastView);
                toastView.setTag(R.id.tag_toast_show,"1");
                mLayEmptyContent.postDelayed(() -> {
                    toastView.setTag(R.id.tag_toast_show,"0");
                    mLayEmptyContent.removeView(toastView);
                },1500);
            }else{
                mLayEmptyContent.postDelayed(() -> {
                    toastView.setTag(R.id.tag_toast_show,"0");
                    mLayEmptyContent.removeView(toastView);
                },1500);
            }
        }
    }

    private void preModifyNickname(){
        // The name is trimmed here, so a name of only spaces counts as empty and never reaches the
        // server.
        String txt = mEtNickName.getText().toString().trim();
        if(StringUtils.isEmpty(txt)){
            ToastUtils.showShort("昵称不能为空");
            return;
        }
        if(nickNamePresenter!=null){
            nickNamePresenter.checkNicknameValid(txt);
        }
    }

    private void onCheckStatus(String src){
        // Legal means a length from TextInputHelper.calculateLength between 4 and 20 inclusive: a
        // length of 3 or 21 gives false, and 4 or 20 gives true. The same flag later gates the
        // save tap and the server result.
        isNameLegal = !(src==null||TextInputHelper.calculateLength(src)<4 || TextInputHelper.calculateLength(src)>20);
        if(mToolbar!=null){
            // The save title takes one color while the name is legal and returns to the default
            // color when it is not.
            if(isNameLegal){
                mToolbar.setRightTitleColor(mContext.getResources().getColor(R.color.c95B4E2));
            }else{
                mToolbar.setRightTitleColor(mContext.getResources().getColor(R.color.c_33383E));
            }
        }
    }

    private void onModifyNickName(){
        String txt = mEtNickName.getText().toString().trim();
        if(StringUtils.isEmpty(txt)){
            ToastUtils.showShort("昵称不能为空");
            return;
        }
        // The caller reads the new name from the "nick_name" extra of this result.
        Intent intent = new Intent();
        intent.putExtra("nick_name",txt);
        setResult(KYParams.RESULT_CODE_NICK_NAME,intent);
        finish();
    }

    public void onCheckResult(NickNameResult result){
        // Rechecks the flag because the user can keep typing while the server request is in
        // flight.
        if(!isNameLegal){
            ToastUtils.showShort("4~20位字符");
            return;
        }
        if(result==null){
            return;
        }
        if(result.isPass()){
            onModifyNickName();
        }else{
            ToastUtils.showShort("昵称中包含不规范的词");
        }
    }

    public void onNickNameInValid(Throwable throwable){
        // String concatenation turns a null message into the text "null" instead of throwing.
        ToastUtils.showShort(""+throwable.getMessage());
    }
}
