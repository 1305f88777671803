/*
 * Collects a report against a topic, comment, article comment or user. The report has one reason
 * picked from nine toggle layouts, optional text and photos from a sortable grid. Intent extras
 * set the target id, the report type (1–4) and the photo limit. Text changes and returning pickers
 * call onCheckStatus, which only recolors the submit button. onClickSubmit runs its own checks and
 * shows a progress dialog. It then either sends the report at once or uploads the photos through
 * the presenter first, and onUploadImgSuccess sends it after that. doReportByType picks the
 * presenter call by type, and onReportSuccess or onReportError ends the flow.
 */
package cc.velnomex.kymeditation.business.community;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.business.community.presenter.ReportPresenter;
import cc.velnomex.kymeditation.business.helper.MatisseHelper;
import cc.velnomex.kymeditation.constants.Constants;
import cc.velnomex.kymeditation.matisse.mine.KYPhotoPickerPreviewActivity;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.view.CheckLayout;
import cc.velnomex.kymeditation.view.ScrollLinearLayout;

import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.widget.sortablePhoto.SortablePhotoLayout;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 举报界面
 */
public class ReportActivity extends BaseToolbarActivity implements SortablePhotoLayout.Delegate {
    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Request code for the photo preview screen, matched in onActivityResult to take back the
     * edited photo list.
     */
    private static final int RC_PHOTO_PREVIEW = 2;

    @BindView(R.id.snpl_moment_add_photos) SortablePhotoLayout mPhotosSnpl;

    @BindView(R.id.et_input)
    EditText etContent;
    /**
     * The nine reason layouts are mapped to indices 0–8 in initListener. That index becomes
     * mCurrPos and is sent as the reason, and index 8 also needs text on submit.
     */
    @BindView(R.id.cl_one) CheckLayout mCLOne;
    @BindView(R.id.cl_two) CheckLayout mCLTwo;
    @BindView(R.id.cl_thr) CheckLayout mCLThr;
    @BindView(R.id.cl_four) CheckLayout mCLFpur;
    @BindView(R.id.cl_five) CheckLayout mCLFive;
    @BindView(R.id.cl_six) CheckLayout mCLSix;
    @BindView(R.id.cl_seven) CheckLayout mCLSeven;
    @BindView(R.id.cl_eight) CheckLayout mCLEight;
    @BindView(R.id.cl_nine) CheckLayout mCLNine;

    @BindView(R.id.scroll_linear_layuot) ScrollLinearLayout mScrollLinearLayout;
    @BindView(R.id.nest_scroll_view) NestedScrollView mNestScrollView;

    @BindView(R.id.tv_signature) AppCompatTextView mTvFeedback;

    private ReportPresenter reportPresenter;
    /**
     * Chooses the presenter call in doReportByType. Type 4 also requires both text and at least
     * one photo before submitting.
     */
    private int mReportType = 1;//1:话题，2：评论，3：文章评论，4：用户举报
    private String mReportId;
    private final List<String> mReportList = new ArrayList<>();
    /**
     * Last checked reason layout and its index, kept so that checking another one can uncheck it;
     * -1 means no reason is chosen.
     */
    private CheckLayout mCurrChecked;
    private int mCurrPos = -1;
    private String mMessage;
    /**
     * Only drives the submit button color; onClickSubmit checks every rule again and does not read
     * this flag.
     */
    private boolean isOK = false;
    /**
     * Applied to trimmed text, both in the counter and on submit.
     */
    private final int MAX_LENGTH = 200;
    /**
     * Default grid capacity; initData replaces it with the "picMaxCount" extra before initView
     * applies it to the grid.
     */
    private int picMaxCount = 9;

    @Override
    protected void onSettingToolbar() {
        StatusBarUtil.darkMode(act, Color.WHITE, 1f);
        cToolbar.initWhiteHead("举报");
        cToolbar.addLeftTxt("提交", R.color.c_78849E, new View.OnClickListener() {
            @Override public void onClick(View v) {
                onClickSubmit();
            }
        });
        // Pads the submit text inside the toolbar after addLeftTxt has created it.
        cToolbar.getTvLeft().setPadding(0, 40, 50, 0);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_report;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        picMaxCount = getIntent().getIntExtra("picMaxCount", 9);
        // The presenter is set up here, before any submit can reach onClickSubmit, which returns
        // early while it is null.
        reportPresenter = ReportPresenter.getInsance(this);
        reportPresenter.initOssService();

        Intent mIntent = getIntent();
        // Both extras are optional. Without them mReportId stays null and mReportType keeps its
        // default of 1.
        if (mIntent.hasExtra("ky_report_id")) mReportId = mIntent.getStringExtra("ky_report_id");
        if (mIntent.hasExtra("ky_is_topic")) mReportType = mIntent.getIntExtra("ky_is_topic", 1);
    }

    @Override
    public void initView() {
        // Gives the custom layout the input field and the enclosing scroll view it works with.
        mScrollLinearLayout.setEditeText(etContent);
        mScrollLinearLayout.setParentScrollview(mNestScrollView);

        initBgaView();
    }

    private void initBgaView() {
        // Limits the grid to picMaxCount photos and lets the user add, delete and drag to reorder
        // them, reporting each action through this activity's delegate methods.
        mPhotosSnpl.setMaxItemCount(picMaxCount);
        mPhotosSnpl.setEditable(true);
        mPhotosSnpl.setPlusEnable(true);
        mPhotosSnpl.setSortable(true);
        mPhotosSnpl.setDelegate(this);
    }

    @Override
    public void doBusiness() {
        mReportList.addAll(Arrays.asList(Constants.mReportTitles));
    }

    @Override
    public void initListener() {
        // Each listener passes its own layout and fixed index, so onCheckedChange can keep a
        // single selection.
        mCLOne.addOnCheckedChangeListener(b -> {
            onCheckedChange(mCLOne, b, 0);
        });

        mCLTwo.addOnCheckedChangeListener(b -> {
            onCheckedChange(mCLTwo, b, 1);
        });

        mCLThr.addOnCheckedChangeListener(b -> {
            onCheckedChange(mCLThr, b, 2);
        });

        mCLFpur.addOnCheckedChangeListener(b -> {
            onCheckedChange(mCLFpur, b, 3);
        });

        mCLFive.addOnCheckedChangeListener(b -> {
            onCheckedChange(mCLFive, b, 4);
        });

        mCLSix.addOnCheckedChangeListener(b -> {
            onCheckedChange(mCLSix, b, 5);
        });

        mCLSeven.addOnCheckedChangeListener(b -> {
            onCheckedChange(mCLSeven, b, 6);
        });

        mCLEight.addOnCheckedChangeListener(b -> {
            onCheckedChange(mCLEight, b, 7);
        });

        mCLNine.addOnCheckedChangeListener(b -> {
            onCheckedChange(mCLNine, b, 8);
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
                // Keeps the raw, untrimmed text; onClickSubmit overwrites it with the trimmed text
                // before sending.
                mMessage = s.toString();
                onCheckStatus();
            }
        });
    }

    /**
     * 检验状态
     */
    private void onCheckStatus() {
        // The counter counts trimmed text, so "  hi " shows 2/200.
        String content = etContent.getText().toString().trim();
        mTvFeedback.setText(String.format("%d/%d", content.length(), MAX_LENGTH));
        boolean checkContent = !StringUtils.isEmpty(content) && content.length() <= MAX_LENGTH;
        boolean checkPhoto = mPhotosSnpl.getItemCount() > 0;
        // Types 1–3 need a reason and 1–200 trimmed characters, and type 4 also needs a photo. For
        // example, type 4 with reason 0 and text "ok" but no photo leaves the button grey.
        if (mReportType != 4) {
            isOK = mCurrPos >= 0 && checkContent;
        } else {
            isOK = mCurrPos >= 0 && checkContent && checkPhoto;
        }
        if (isOK) {
            cToolbar.getTvLeft().setTextColor(ContextCompat.getColor(cxt, R.color.c95B4E2));
        } else {
            cToolbar.getTvLeft().setTextColor(ContextCompat.getColor(cxt, R.color.c606166));
        }
    }

    /**
     * Keeps at most one reason checked. Unchecking the current one resets mCurrPos to -1. Checking
     * a new one unchecks the previous layout first, and then the new layout and index are stored.
     * The assignments run after that uncheck, so the new index wins even if the uncheck calls back
     * into this method with b false.
     */
    private synchronized void onCheckedChange(CheckLayout checkLayout, boolean b, int position) {
        if (!b) {
            if (mCurrPos == position) mCurrPos = -1;
            return;
        }

        // Skipped when the same index is checked again, so a layout is never unchecked by its own
        // check event.
        if (mCurrChecked != null && mCurrPos != position) {
            mCurrChecked.setChecked(false);
        }

        mCurrChecked = checkLayout;
        mCurrPos = position;
        LogUtils.e("mCurrPos >> " + mCurrPos);
    }

    /**
     * 提交按钮回调
     */
    private void onClickSubmit() {
        if (reportPresenter == null) return;

        // The checks run in order and the first one that fails shows a toast and stops the submit.
        // They are: a reason is chosen; text is present for reason index 8; text is present for
        // type 4; the text is at most 200 characters; a photo is present for type 4.
        if (mCurrPos == -1) {
            ToastUtils.showShort("请选择举报原因～");
            return;
        }

        // Trimmed here, so text made only of spaces counts as empty in the checks below and the
        // trimmed text is what gets sent.
        mMessage = etContent.getText().toString().trim();
        if (mCurrPos == 8 && StringUtils.isEmpty(mMessage)) {
            ToastUtils.showShort("请输入举报原因～");
            return;
        }

        if (mReportType == 4 && StringUtils.isEmpty(mMessage)) {
            ToastUtils.showShort("请输入举报内容～");
            return;
        }
        if (mMessage != null && mMessage.length() > MAX_LENGTH) {
            ToastUtils.showShort("内容最多为200字");
            return;
        }

        boolean hasPic = mPhotosSnpl.getItemCount() > 0;
        if (!hasPic && mReportType == 4) {
            ToastUtils.showShort("请上传举报图片");
            return;
        }
        
        if (mCurrPos == -1) return;
        
        // The dialog is dismissed in onUploadImgSuccess or onReportError. onReportSuccess finishes
        // the screen instead.
        showProgressDialog();

        // With no photos the report goes out directly with this list. Otherwise the presenter
        // uploads the paths first, and the report is sent from onUploadImgSuccess.
        List<String> imgArray = mPhotosSnpl.getData();
        if (CollectionUtil.isEmpty(imgArray)) {
            //直接提交
            doReportByType(imgArray);
            
        } else {
            reportPresenter.onUploadImages(imgArray);
        }
    }

    /**
     * Closes the screen once a report request succeeds.
     */
    public void onReportSuccess() {
        finish();
    }

    /**
     * Only hides the progress dialog, so the chosen reason, text and photos stay on screen for
     * another try.
     */
    public void onReportError(Throwable throwable) {
        dismissProgressDialog();
    }

    @Override
    public void onClickAddNinePhotoItem(SortablePhotoLayout sortablePhotoLayout, View view, int position, ArrayList<String> models) {
        // Free slots left in the grid, passed to the picker as its limit. For example, a limit of
        // 9 with 4 photos lets the picker choose 5.
        int currPic = mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount();
        MatisseHelper.onChoosePhoto(mActivity, currPic);
    }

    @Override
    public void onClickDeleteNinePhotoItem(SortablePhotoLayout sortablePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(SortablePhotoLayout sortablePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview at the tapped photo. The list it returns replaces the grid in
        // onActivityResult.
        startActivityForResult(new KYPhotoPickerPreviewActivity.IntentBuilder(this)
            .previewPhotos(models)
            .currentPosition(position)
            .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(SortablePhotoLayout sortablePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        Toast.makeText(this, "排序发生变化", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results so EasyPermissions can report them to this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // request code 3: photos chosen through MatisseHelper
        if (resultCode == RESULT_OK && requestCode == 3 && data != null) {
            List<String> results = Matisse.obtainPathResult(data);
            mPhotosSnpl.addMoreData((ArrayList<String>) results);
        } else if (requestCode == RC_PHOTO_PREVIEW && data != null) {
            // The preview returns the full photo list, which replaces the grid. An empty or absent
            // list leaves the grid as it was.
            ArrayList<String> photos = KYPhotoPickerPreviewActivity.getSelectedPhotos(data);
            if (!CollectionUtil.isEmpty(photos)) {
                mPhotosSnpl.setData(photos);
            }
        }
        // Rechecked after any result, because the photo count can change whether a type 4 report
        // is complete.
        onCheckStatus();
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard while the input view still exists, before the base class tears down
        // the activity.
        if (etContent != null) KeyboardUtils.hideSoftInput(etContent);
        super.onDestroy();
    }

    /**
     * Dismisses the upload dialog, then sends the report with the list passed in.
     */
    public void onUploadImgSuccess(List<String> imgArray) {
        dismissProgressDialog();
        doReportByType(imgArray);
    }

    /**
     * Every call sends the target id, the reason index, the trimmed message and the image list. A
     * type outside 1–4 matches no case and sends nothing.
     */
    private void doReportByType(List<String> imgArray) {
        switch (mReportType) {
            case 1: 
                reportPresenter.doTopicReport(mReportId, mCurrPos, mMessage, imgArray);
                break;
                
            case 2: 
                reportPresenter.onReplyReport(mReportId, mCurrPos, mMessage, imgArray);
                break;
                
            case 3: 
                reportPresenter.doArticleReplyReport(mReportId, mCurrPos, mMessage, imgArray);
                break;
                
            case 4: 
                reportPresenter.doUserReport(mReportId, mCurrPos, mMessage, imgArray);
                break;
        }
    }
}
