/*
 * Collects a feedback form, sends it to FeedbackPresenter and finishes the page on success. The
 * form has four type checkboxes that act as one choice, a text of 1 to 200 characters after
 * trimming, a phone field that is not checked, and up to three photos. Each text edit or type
 * check runs onCheckStatus, which updates the counter and recolors the submit text.
 * onClickFeedback repeats those checks with toasts before sending. Photos enter through the picker
 * and preview results in onActivityResult, and SortablePhotoLayout holds the list. For the cl_pour
 * type a log upload runs first, and its result is appended to the text.
 */
package cc.velnomex.kymeditation.business.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.business.helper.MatisseHelper;
import cc.velnomex.kymeditation.business.profile.presenter.FeedbackPresenter;
import cc.velnomex.kymeditation.matisse.mine.KYPhotoPickerPreviewActivity;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.view.ScrollLinearLayout;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.widget.sortablePhoto.SortablePhotoLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 反馈页
 */
public class FeedbackActivity extends BaseToolbarActivity implements SortablePhotoLayout.Delegate {

    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Request code for the preview screen; its result replaces the photo list in onActivityResult.
     */
    private static final int RC_PHOTO_PREVIEW = 2;

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.scroll_linear_layuot)
    ScrollLinearLayout mScrollLinearLayout;
    @BindView(R.id.nest_scroll_view)
    NestedScrollView mNestScrollView;
    @BindView(R.id.snpl_moment_add_photos)
    SortablePhotoLayout mPhotosSnpl;
    @BindView(R.id.tv_signature)
    AppCompatTextView mTvFeedback;

    @BindView(R.id.cl_suggest)
    CheckBox clSuggest;
    @BindView(R.id.cl_err)
    CheckBox clError;
    @BindView(R.id.cl_other)
    CheckBox clOther;
    @BindView(R.id.cl_pour)
    CheckBox clPour;

    //反馈类型(0建议与反馈 1错误反馈 2其他问题 5 cl_pour)
    private int type = 0;
    private String mContent;
    private String mPhone;

    private FeedbackPresenter feedbackPresenter;

    @Override
    protected void onSettingToolbar() {

        cToolbar.initNewHead("建议与反馈");
        // The left toolbar text serves as the submit button, and its color is what onCheckStatus
        // changes.
        cToolbar.addLeftTxt("提交", R.color.c_78849E, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickFeedback();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        feedbackPresenter = new FeedbackPresenter();
        feedbackPresenter.init(this);
        // The presenter's upload service is set up during initData, ahead of any submit.
        feedbackPresenter.initOssService();
    }

    @Override
    public void initView() {
        etContent.setHint("请不要超过200字");
        initBgaView();
    }

    private void initBgaView() {
        // At most three photos; onClickAddNinePhotoItem asks the picker only for the slots still
        // free.
        mPhotosSnpl.setMaxItemCount(3);
        mPhotosSnpl.setEditable(true);
        mPhotosSnpl.setPlusEnable(true);
        mPhotosSnpl.setSortable(true);
        mPhotosSnpl.setDelegate(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initListener() {
        // Checking a box unchecks the other three, so at most one type is set. Their listeners
        // then run with isChecked false and only log the click. onCheckStatus runs only when a box
        // is checked, not when the user clears one.
        clSuggest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    clError.setChecked(false);
                    clOther.setChecked(false);
                    clPour.setChecked(false);
                    onCheckStatus();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        clError.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    clSuggest.setChecked(false);
                    clOther.setChecked(false);
                    clPour.setChecked(false);
                    onCheckStatus();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        clPour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    clError.setChecked(false);
                    clOther.setChecked(false);
                    clSuggest.setChecked(false);
                    onCheckStatus();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        clOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    clError.setChecked(false);
                    clSuggest.setChecked(false);
                    clPour.setChecked(false);
                    onCheckStatus();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mContent = s.toString();
                onCheckStatus();
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPhone = s.toString();
                onCheckStatus();
            }
        });

        mScrollLinearLayout.setEditeText(etContent);
        mScrollLinearLayout.setParentScrollview(mNestScrollView);

    }

    /**
     * 更新字数与提交按钮颜色
     */
    private void onCheckStatus() {
        // Length is measured after trim, so leading and trailing spaces don't count toward 200.
        // For example, "  hi  " shows 2/200.
        String desc = etContent.getText().toString().trim();
        mTvFeedback.setText(String.format("%d/%d", desc.length(), 200));
        // Submit looks enabled only with non-blank text of at most 200 characters and one type
        // checked. Only the color shows this; the click itself is not blocked here.
        boolean canSubmit = !StringUtils.isEmpty(desc) && desc.length() <= 200;
        boolean clsug = clSuggest.isChecked();
        boolean cler = clError.isChecked();
        boolean cloth = clOther.isChecked();
        boolean cpour = clPour.isChecked();

        if (!clsug && !cler && !cloth && !cpour) {
            canSubmit = false;
        }

        if (canSubmit) {
            if (cToolbar.getTvLeft() != null) {
                cToolbar.getTvLeft().setTextColor(ContextCompat.getColor(cxt, R.color.c95B4E2));
            }
        } else {
            if (cToolbar.getTvLeft() != null) {
                cToolbar.getTvLeft().setTextColor(ContextCompat.getColor(cxt, R.color.c606166));
            }
        }
    }

    /**
     * 提交反馈
     */
    private void onClickFeedback() {
        // The rules from onCheckStatus are checked again here, in the order type, empty text, then
        // length, each ending with a toast. This is needed because the submit text can be tapped
        // even while it is shown as disabled.
        boolean clsug = clSuggest.isChecked();
        boolean cler = clError.isChecked();
        boolean cloth = clOther.isChecked();
        boolean cpour = clPour.isChecked();
        if (!clsug && !cler && !cloth && !cpour) {
            ToastUtils.showShort("请选择反馈类型");
            return;
        }

        String desc = etContent.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if (StringUtils.isEmpty(desc)) {
            ToastUtils.showShort("请输入反馈内容");
            return;
        }
        if (desc.length() > 200) {
            ToastUtils.showShort("请确保反馈内容在200字以内");
            return;
        }

        // Maps the checked box to the type code from the field comment. The final else stands for
        // clOther, since the check above ensures one box is checked.
        if (clSuggest.isChecked()) {
            type = 0;
        } else if (clError.isChecked()){
            type = 1;
        } else if (clPour.isChecked()) {
            type = 5;
        } else {
            type = 2;
        }

        // Photo paths are read at submit time, in the order the sortable layout holds them.
        List<String> photoList = mPhotosSnpl.getData();
        if (feedbackPresenter != null) {
            // For the cl_pour type, feedback is sent only when the log upload calls back, with
            // desc + "_" + the returned string as its text. If that callback never runs, nothing
            // is submitted.
            if (cpour) {
                feedbackPresenter.uploadAgoraSDKLog((str) -> {
                    feedbackPresenter.onFeedback(type, phone, desc + "_" + str, photoList);
                });
            } else {
                feedbackPresenter.onFeedback(type, phone, desc, photoList);
            }
        }
    }

    @Override
    public void onClickAddNinePhotoItem(SortablePhotoLayout layout, View view, int position, ArrayList<String> models) {
        // Free slots are the maximum minus the current count, e.g. 3 - 1 = 2 photos may still be
        // picked.
        int totalCount = mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount();
        MatisseHelper.onChoosePhoto(mActivity, totalCount);

    }

    @Override
    public void onClickDeleteNinePhotoItem(SortablePhotoLayout sortablePhotoLayout, View view, int
            position, String model, ArrayList<String> models) {
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(SortablePhotoLayout sortablePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview on the tapped photo; the result comes back under RC_PHOTO_PREVIEW.
        startActivityForResult(new KYPhotoPickerPreviewActivity.IntentBuilder(this)
                        .previewPhotos(models) // 当前预览的图片路径集合
                        .currentPosition(position) // 当前预览图片的索引
                        .build(),
                RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(SortablePhotoLayout sortablePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show();
    }

    // 选择图片权限申请
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions so that its callbacks on this activity run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker results are matched by request code 3 and appended only on RESULT_OK. Preview
        // results are read whatever the result code, but only a non-empty list replaces the
        // photos, so removing every photo in preview leaves the layout as it was.
        if (resultCode == RESULT_OK && requestCode == 3) {
            mPhotosSnpl.addMoreData((ArrayList<String>) Matisse.obtainPathResult(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            List<String> photoList =
                    KYPhotoPickerPreviewActivity.getSelectedPhotos(data);
            if (!CollectionUtil.isEmpty(photoList)) {
                mPhotosSnpl.setData((ArrayList<String>) photoList);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Hides the soft keyboard before the views are torn down; the null check covers an unbound
        // field.
        if (etContent != null) {
            KeyboardUtils.hideSoftInput(etContent);
        }
        super.onDestroy();
    }

    /**
     * Closes the progress dialog, confirms with a toast and finishes the activity.
     */
    public void onFeedbackSuccess() {
        dismissProgressDialog();
        ToastUtils.showShort("提交成功");
        finish();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page-view timing starts here and ends in onPause, so each visit is paired.
        UMUtils.onPageStart(UMParams.v1_pv_mine_help);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.v1_pv_mine_help);
    }
}
