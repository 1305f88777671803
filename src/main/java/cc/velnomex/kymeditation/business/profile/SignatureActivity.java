/*
 * Screen for editing the profile signature. It takes the current text from the
 * "personality_signature" extra, shows it in an edit box with a live length counter against a
 * 50-character limit, and returns the trimmed text to the caller. Every text change reruns
 * onCheckStatus, which recolours the counter and asks SignaturePresenter to validate, showing a
 * toast only on error. The toolbar's right title saves through preModifyNickname, which refuses
 * over-long input. The back button leaves directly when the text is unchanged or empty, and
 * otherwise asks for confirmation first.
 */
package cc.velnomex.kymeditation.business.profile;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.business.profile.presenter.SignaturePresenter;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.widgets.dialogs.CommentDialogHelper;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.apache.commons.lang3.StringUtils;

public class SignatureActivity extends BaseToolbarActivity {

    /**
     * Original signature, or null without the extra; onBackClick compares the edited text with it
     * to decide whether to ask before leaving.
     */
    private String mSignature;
    /**
     * Typing past this limit is allowed and only turns the counter red; the limit is enforced when
     * saving.
     */
    private final int MAX_LENGTH = 50;

    @BindView(R.id.et_signature)
    AppCompatEditText mEtSignature;

    @BindView(R.id.tv_signature)
    AppCompatTextView mTvSignature;

    private SignaturePresenter signaturePresenter;

    @Override
    protected void onSettingToolbar() {
        if (null != mToolbar) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightTitle(true);
            mToolbar.showRightIcon(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("签名");
            mToolbar.setMainTitleSize(13);
            mToolbar.setRightTitle("保存", mContext.getResources().getColor(R.color.c95B4E2), 16);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
            StatusBarUtil.darkMode(mActivity, 0, 0);
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without the extra, mSignature stays null and doBusiness shows an empty counter.
        if (intent.hasExtra("personality_signature")) {
            mSignature = intent.getStringExtra("personality_signature");
        }

        // onCheckStatus skips validation while this is still null.
        signaturePresenter = SignaturePresenter.newInstance(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_signature;
    }

    @Override
    public void initView() {
        toolbarF8F8FA("签名");
        mToolbar.setRightTitle("保存", mContext.getResources().getColor(R.color.c95B4E2), 16);
    }

    @Override
    public void doBusiness() {
        if (!StringUtils.isEmpty(mSignature)) {
            mEtSignature.setText(mSignature);
            // The counter is also set directly here; a 12-character signature shows "12/50".
            onCheckStatus(mSignature);
        } else {
            // No starting text, so the counter begins at zero.
            mTvSignature.setText("0/50");
            mTvSignature.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {

        if (mToolbar != null) {
            // The right title acts as the save button; the length check in preModifyNickname runs
            // first.
            mToolbar.setOnRightTitleClick(view -> preModifyNickname());
        }

        mEtSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String signature = s.toString();
                onCheckStatus(signature);

            }
        });

        mToolbar.setOnBackClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onBackClick();
            }
        });
    }

    /**
     * Trimmed text equal to the original, or empty, leaves at once; for example, original "hi"
     * edited to "hi " trims to "hi" and exits without asking. Otherwise a dialog asks, and its
     * confirm leaves without setting a result while its cancel stays on the screen.
     */
    private void onBackClick() {
        String signature = "";
        if (mEtSignature.getText() != null) {
            signature = mEtSignature.getText().toString().trim();
        }
        if (StringUtils.equals(signature, mSignature) || StringUtils.isEmpty(signature)) {
            finish();
            return;
        }

        CommentDialogHelper.onShowSignatureDialog(mActivity, new CommentDialogHelper.OnOptionCallBack() {
            @Override
            public void onClickSure() {
                finish();
            }

            @Override
            public void onClickCancel() {

            }
        });
    }

    private void onCheckStatus(String text) {
        if (text == null) {
            return;
        }

        // ret is the room left: 53 characters give -3 and a red counter reading "53/50". The
        // counter uses the untrimmed length while saving uses the trimmed length.
        int ret = MAX_LENGTH - text.length();
        mTvSignature.setTextColor(ret < 0 ? Color.RED : Color.parseColor("#FFCDD1D9"));
        mTvSignature.setText(String.format("%s/50", text.length()));
        if (signaturePresenter != null) {
            // Only failures are surfaced to the user, as a toast of the error message.
            signaturePresenter.isSignatureValid(text)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean valid) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShort("" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    private void preModifyNickname() {
        // Trailing and leading spaces don't count here; more than 50 characters after trimming
        // shows a toast and keeps the screen open.
        if (mEtSignature.getText().toString().trim().length() > MAX_LENGTH) {
            ToastUtils.showShort("你的输入已超过字数限制");
            return;
        }

        onModifySignature();

    }

    /**
     * The trimmed text is returned even when empty, so the caller can clear the signature; the
     * caller must match result code 10003 and read the same extra key.
     */
    private void onModifySignature() {
        String signature = "";
        if (mEtSignature.getText() != null) {
            signature = mEtSignature.getText().toString().trim();
        }
        //回传

        Intent intent = new Intent();
        intent.putExtra("personality_signature", signature);
        setResult(10003, intent);
        finish();
    }

}
