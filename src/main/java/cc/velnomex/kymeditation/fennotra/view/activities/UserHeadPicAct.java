/*
 * Shows a full-screen, zoomable avatar and, under the image, a button whose job depends on the
 * "isMy" extra. For someone else's avatar, the button saves imageUrl through SavePicUtil and shows
 * a progress dialog until its callback fires. For your own avatar, the button opens the Matisse
 * picker. A result with request code 3 sends the first picked path to CropPicAct. The cropped path
 * is then read back from SPreferencesUtils under IMAGE_HEAD in onResume. There it is displayed,
 * the key is removed, and the button is rewired to upload through ModifyHeadUtil. onDestroy
 * deletes the picture held by the upload helper.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.MatisseHelper;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ModifyHeadUtil;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.SavePicUtil;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.photoview.PhotoView;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zhihu.matisse.Matisse;

import java.util.List;

/**
 * 个人头像查看
 */
public class UserHeadPicAct extends CBaseAct {
    @BindView(R.id.imageView)
    PhotoView imageView;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    private String imageUrl;
    private SavePicUtil savePicUtil;
    /**
     * Set from the intent in initData. initView and initListener read it to pick the button's
     * behaviour.
     */
    private boolean isMy = false;
    private ModifyHeadUtil modifyHeadUtil;


    @Override
    protected int bindLayout() {
        return R.layout.act_user_head_pic;
    }

    @Override
    protected void initView() {
        // Dark status bar mode, a transparent toolbar and a white back icon and title suit the
        // image shown behind them.
        StatusBarUtil.darkMode(act, 0, 0);
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        baseToolbar("");
        mToolbar.setLeftIcon(KYFontEclipse.Icon.ky_icon_back, Color.parseColor("#ffffff"));
        mToolbar.setMainTitleColor(Color.WHITE);
        //上移状态栏
        StatusBarUtil.immersive(this, 0, 0);
        StatusBarUtil.translucentStatus(this);
        showLeftIcon();


        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.load(this, imageUrl, imageView);
        imageView.enable();

        // Created in both modes, so onResume can upload and onDestroy can clean up whichever mode
        // is active.
        modifyHeadUtil = new ModifyHeadUtil(this, this);

        // Only the viewer mode sets up saving. In own-avatar mode the button keeps the text from
        // its layout.
        if (!isMy) {
            savePicUtil = new SavePicUtil(this);
            savePicUtil.setBack(new SavePicUtil.Back() {
                @Override
                public void finish() {
                    // Dismisses the progress dialog that the click handler shows before savePic
                    // starts.
                    dismissProgressDialog();
                }
            });
            tvBtn.setText("保存图片");
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {
        // This choice can be replaced later: onResume sets a new upload listener once a new
        // picture comes back.
        if (isMy) {
            tvBtn.setOnClickListener(v -> {
                MatisseHelper.onChoosePhoto(this, 1);
                // 点击事件上传神策打点
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            tvBtn.setOnClickListener(v -> {
                //保存图片的操作
                showProgressDialog();
                savePicUtil.savePic(imageUrl);
                // 点击事件上传神策打点
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        imageUrl = getIntent().getStringExtra(Params.IMAGE);
        // A missing extra defaults to false, which gives the save-picture mode.
        isMy = getIntent().getBooleanExtra("isMy", false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {
                List<String> paths = Matisse.obtainPathResult(data);
                // An empty result is ignored with no message, while an empty first path shows a
                // toast.
                if (paths.size() > 0) {
                    LogUtils.e("选择图片路径 >> " + paths.get(0));
                    if (!TextUtils.isEmpty(paths.get(0))) {
                        Intent intent = new Intent(cxt, CropPicAct.class);
                        intent.putExtra(Params.IMAGE, paths.get(0));
                        ToActUtils.toAct(this, intent);
                    } else {
                        ToastUtils.showShort("图片获取失败");
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //处理或者裁剪
        String url = SPreferencesUtils.getString(Params.IMAGE_HEAD);
        if (!TextUtils.isEmpty(url)) {
            // The button switches to "保存" and upload only when the new path differs from the
            // current image. Because imageUrl is set to url below, the same path does not trigger
            // this a second time.
            if (!TextUtils.equals(imageUrl, url)) {
                tvBtn.setText("保存");
                tvBtn.setOnClickListener(v -> {
                    showProgressDialog();
                    modifyHeadUtil.onUploadImageSingle(url);
                    // 点击事件上传神策打点
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            // Glide loads the new local path directly into the PhotoView, bypassing ImageLoader.
            Glide.with(act).load(url).into(imageView);
            SPreferencesUtils.removeByKey(Params.IMAGE_HEAD);
            imageUrl = url;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (modifyHeadUtil != null) {
            // modifyHeadUtil is null only if initView never ran.
            modifyHeadUtil.getUploadImgHelper().delPic();
        }
    }
}
