/*
 * Lets the user edit their profile (nickname, avatar, birthday, location, signature, sex,
 * orientation, relationship status, education and career) and send the result through
 * ModifyProfilePresenter. initData reads the intent extras, creates the presenter and starts two
 * background jobs: OSS client setup and city list loading. doBusiness then asks the presenter for
 * user info, and onGetUserInfo fills the views from whatever model it is given. Picker callbacks
 * and onActivityResult store the edits in fields. For the four option pickers, each stored value
 * is an index into a display list whose parallel upload list supplies the server code. The done
 * button runs onPreUpload, which uploads a newly picked avatar first. onClickDoneSetting then
 * builds the request, and on success the screen posts an event and finishes.
 */
package cc.velnomex.kymeditation.business.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.profile.LoginResult;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.LoginManager;
import cc.velnomex.kymeditation.business.helper.MatisseHelper;
import cc.velnomex.kymeditation.business.helper.UploadImgHelper;
import cc.velnomex.kymeditation.business.oss.KyOssService;
import cc.velnomex.kymeditation.business.oss.OssUploadHelper;
import cc.velnomex.kymeditation.business.pagers.model.UserInfoModel;
import cc.velnomex.kymeditation.business.profile.presenter.ModifyProfilePresenter;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.WXInfoEntity;
import cc.velnomex.kymeditation.fennotra.widgets.CClickView;
import cc.velnomex.kymeditation.fennotra.widgets.CEditView;
import com.lljjcoder.bean.CityBean;
import cc.velnomex.kymeditation.enmus.LoginType;
import com.dalnotra.kotlin.user.Sex;
import com.dalnotra.kotlin.commom.eventbus.EventType;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.zhihu.matisse.Matisse;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.KYDateUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.share.KYParams;

import com.dd.ShadowLayout;
import com.lljjcoder.citywheel.LocationParser;
import com.lljjcoder.style.citylist.utils.CityListLoader;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class ModifyProfileActivity extends BaseToolbarActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Request code passed to MatisseHelper when choosing a photo, and checked in
     * onPermissionsDenied to show the denial toast.
     */
    private static final int PRC_PHOTO_PREVIEW=1;

    @BindView(R.id.btnPhoto)
    ShadowLayout btnPhoto;

    @BindView(R.id.csvSex)
    CClickView csvSex;
    @BindView(R.id.csvSexOrientation)
    CClickView csvSexOrientation;
    @BindView(R.id.csvFeelStatus)
    CClickView csvFeelStatus;
    @BindView(R.id.csvEducation)
    CClickView csvEducation;
    @BindView(R.id.csvCareer)
    CEditView csvCareer;

    @BindView(R.id.iv_location)
    AppCompatImageView iv_location;
    @BindView(R.id.iv_birthday)
    AppCompatImageView iv_birthday;
    @BindView(R.id.iv_nickname)
    AppCompatImageView iv_nickname;
    @BindView(R.id.ivPhoto)
    AppCompatImageView ivPhoto;
    @BindView(R.id.iv_signature)
    AppCompatImageView iv_signature;
    @BindView(R.id.cl_constellation)
    ConstraintLayout clConstellation;

    /**
     * Runs only the OSS client setup task from initData. initData shuts it down right after
     * queuing that task, so no further work can be submitted to it.
     */
    ExecutorService executorService= Executors.newSingleThreadExecutor();

    @BindView(R.id.tv_done)
    TextView mIvDone;//完成修改

    @BindView(R.id.riv_avatar)
    RoundedImageView mRivAvatar;//头像

    @BindView(R.id.fl_avatar)
    FrameLayout mLayAvatar;//头像容器

    @BindView(R.id.cl_nickname)
    ConstraintLayout mLayNickname;//昵称

    @BindView(R.id.cl_birthday)
    ConstraintLayout mLayBirthday;//生日

    @BindView(R.id.cl_location)
    ConstraintLayout mLayLocation;//所在地

    @BindView(R.id.cl_signature)
    ConstraintLayout mLaySignature;//签名

    @BindView(R.id.tv_nickname)
    AppCompatTextView mTvName;//昵称

    @BindView(R.id.tv_location)
    AppCompatTextView mTxtLocation;//所在地

    @BindView(R.id.tv_signature)
    AppCompatTextView mTxtSignature;//签名

    @BindView(R.id.tv_birthday)
    AppCompatTextView mTxtBirthday;

    @BindView(R.id.tv_name_key)
    AppCompatTextView tvNameKey;

    @BindView(R.id.tv_signature_key)
    AppCompatTextView tvSignatureKey;

    @BindView(R.id.tv_location_key)
    AppCompatTextView tvLocationKey;


    /**
     * Written on the executor thread by initData and read when an avatar upload starts, so it is
     * set only once that background task has run.
     */
    private KyOssService ossService;

    private UploadImgHelper uploadImgHelper;

    private ModifyProfilePresenter modifyProfilePresenter;
    private LocationParser locationParser;

    /**
     * Pending values sent by onClickDoneSetting. They are filled from the loaded model, from
     * sub-screen results or by checkInValid.
     */
    private String mNickName;
    private String mSignature;
    private String mAreaCode;
    private String mAvatar;//头像
    private String mBirthday;
    private String mDefaultBirthday = "";
    /**
     * Object key returned by a successful avatar upload; onClickDoneSetting appends it to a fixed
     * CDN prefix to form the avatar URL.
     */
    private String mUploadKey;
    private String mChooseImagePath;//选择图片路径

    /**
     * Read from the "ky_page_type" extra; if the extra is absent it stays 0. A value of 33 makes
     * onModifyProfileSuccess report a completed login.
     */
    private int mPageType;
    /**
     * Set only when a non-empty image path comes back from the photo picker; it makes onPreUpload
     * upload the image before saving.
     */
    private boolean isAvatarChanged = false;

    /**
     * Change flags read only by hasChange. The picker listeners never set them; among the pickers,
     * only onSexChange sets isSexChange.
     */
    private boolean isNickNameChange;
    private boolean isLocationChange;
    private boolean isSignatureChange;
    private boolean isBirthdayChange;
    private boolean isSexChange=false;

    /**
     * Display labels whose positions match sexUploadPos. For example, server code 5 sits at index
     * 2, so it shows as the third label, and picking index 4 uploads code 3.
     */
    private List<String> sexArr = Arrays.asList("男性", "女性", "跨性别男性", "跨性别女性", "保密", "其他");

    /**
     * Server codes in display order. The mapping is not the identity, so indexOf and get are
     * always needed when translating.
     */
    private List<Integer> sexUploadPos = Arrays.asList(1, 2, 5, 6, 3, 4);
    /**
     * Index into sexArr, not a server code; -1 means unset, and it is sent as -1.
     */
    private int sexKey = -1;

    /**
     * The orientation, relationship and education fields below follow the same pattern: an index
     * into the display list, -1 for unset, translated through the matching upload list.
     */
    private List<String> sexOrientationArr = Arrays.asList("异性恋", "同性恋", "双性恋", "其他", "保密");
    private List<Integer> sexOrientationUploadArr = Arrays.asList(1, 2, 3, 5, 6);
    private int sexOrientation = -1;

    private List<String> feelStatusArr = Arrays.asList("单身", "恋爱", "已婚", "离异", "丧偶", "保密");
    private List<Integer> feelStatusUploadArr = Arrays.asList(1, 2, 3, 4, 5, 6);
    private int emotion = -1;

    private List<String> educationArr = Arrays.asList("初中及以下", "高中", "大学", "硕士研究生", "博士及以上");
    private List<Integer> educationUploadArr = Arrays.asList(1, 2, 3, 4, 5);
    private int education = -1;

    /**
     * Taken from the intent, not from the requested user info. onClickDoneSetting falls back to
     * its avatar when no new image was uploaded.
     */
    private UserInfoModel mUserInfoModel;

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightMenus(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("编辑资料");
            mToolbar.setMainTitleSize(13);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
            mToolbar.setRightIcon(KYFontApp.Icon.ky_close, Color.parseColor("#33383E"));
            StatusBarUtil.darkMode(mActivity, 0, 0.0f);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_modify_profile;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Location data is initialised before any location result can arrive in onActivityResult.
        locationParser = LocationParser.getInstance();
        locationParser.initData(mActivity);
        Intent intent = getIntent();
        // Each extra is read only when present, so fields keep their defaults (null model, page
        // type 0) otherwise.
        if (intent.hasExtra("user_info_model"))
            mUserInfoModel = intent.getParcelableExtra("user_info_model");
        if (intent.hasExtra("ky_page_type"))
            mPageType = intent.getIntExtra("ky_page_type", 33);
        modifyProfilePresenter = ModifyProfilePresenter.newInstance(this);
        uploadImgHelper = UploadImgHelper.getInstance();

        // OSS setup runs off the main thread; the result is stored in ossService for
        // onUploadImageSingle to use later.
        executorService.execute(() -> {
            ossService = OssUploadHelper.getInstance().init(getApplicationContext()).initOSS("http://oss-cn-shanghai.aliyuncs.com", "kypublic");
        });
        executorService.shutdown();


        // Loads city and province data in the background so the province chooser opened from the
        // location row has it ready.
        ThreadUtils.getSinglePool().execute(() -> {
            CityListLoader.getInstance().loadCityData(mActivity);
            CityListLoader.getInstance().loadProData(mActivity);
        });
        // Sets up the picker before the birthday row can call onSetBirthday.
        modifyProfilePresenter.initTimePicker();

        String title = getIntent().getStringExtra("title");

        if (!TextUtils.isEmpty(title))
            toolbarF8F8FA(title);
    }

    @Override
    public void initView() {
        // The title is read again here, so initView's title overrides any set in initData, with
        // "编辑资料" as the default.
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title))
            toolbarF8F8FA("编辑资料");
        else
            toolbarF8F8FA(title);


        // With this exact title the extra fields in llOther are hidden and only the basic rows
        // remain.
        if (TextUtils.equals(title, "完善个人信息"))
            llOther.setVisibility(View.GONE);

        showLeftIcon();

        ImageLoader.load(act, R.drawable.svg_phone, ivPhoto);
        ImageLoader.load(act, R.drawable.svg_into_c1c3cc, iv_nickname);
        ImageLoader.load(act, R.drawable.svg_into_c1c3cc, iv_birthday);
        ImageLoader.load(act, R.drawable.svg_into_c1c3cc, iv_location);
        ImageLoader.load(act, R.drawable.svg_into_c1c3cc, iv_signature);

        mIvDone.setSelected(true);

        // The constellation label is seeded from the cached user rather than from the requested
        // model.
        PubUser user = UserCache.getInstance().getCacheUserInfo();
        if (user != null) {
            String birthday = user.getBirthday();
            if (!TextUtils.isEmpty(birthday)) {
                // Expects a year-month-day string: "1995-03-21" splits into three parts, and star
                // receives month 3 and day 21.
                String[] adarr = birthday.split("-");
                tvConstellation.setText(CUtils.star(Integer.valueOf(adarr[1]), Integer.valueOf(adarr[2])));
            }
        }
    }

    @Override
    public void doBusiness() {
        onRequestData();
    }

    public void onRequestData() {
        if (modifyProfilePresenter != null)
            modifyProfilePresenter.requestUserInfo();
    }

    @Override
    public void initListener() {

        // Each option picker opens with the current index preselected and stores the picked index.
        // Only the sex picker also reports an event.
        csvSex.setOnClickListener(v -> {
            modifyProfilePresenter.showPickerView(sexArr, sexKey, (key, options1, option2, options3) -> {
                UMUtils.getInstance().onEvent(mActivity, UMParams.v1_clk_ppsubject_edit, UMUtils.getInstance().getMap(UMParams.status, "性别"));
                sexKey = key;
                csvSex.setText(sexArr.get(key));
            });
        });

        csvSexOrientation.setOnClickListener(v -> {
            modifyProfilePresenter.showPickerView(sexOrientationArr, sexOrientation, (key, options1, option2, options3) -> {
                sexOrientation = key;
                csvSexOrientation.setText(sexOrientationArr.get(key));
            });

        });
        csvFeelStatus.setOnClickListener(v -> {
            modifyProfilePresenter.showPickerView(feelStatusArr, emotion, (key, options1, option2, options3) -> {
                emotion = key;
                csvFeelStatus.setText(feelStatusArr.get(key));
            });
        });

        csvEducation.setOnClickListener(v -> {
            modifyProfilePresenter.showPickerView(educationArr, education, (key, options1, option2, options3) -> {
                education = key;
                csvEducation.setText(educationArr.get(key));
            });
        });

        // Opens the nickname screen with the text currently shown; the edited name returns through
        // onActivityResult.
        mLayNickname.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (modifyProfilePresenter != null) {
                    UMUtils.getInstance().onEvent(mActivity, UMParams.v1_clk_ppsubject_edit, UMUtils.getInstance().getMap(UMParams.status, "昵称"));
                    String name = mTvName.getText().toString();
                    modifyProfilePresenter.toNicknameActivity(mActivity, name);
                }
            }
        });

        mLayBirthday.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (modifyProfilePresenter != null) {
                    UMUtils.getInstance().onEvent(mActivity, UMParams.v1_clk_ppsubject_edit, UMUtils.getInstance().getMap(UMParams.status, "生日"));
                    modifyProfilePresenter.onSetBirthday();
                }
            }
        });

        // The province chooser returns its result under request code 1001, which onActivityResult
        // handles.
        mLayLocation.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                UMUtils.getInstance().onEvent(mActivity, UMParams.v1_clk_ppsubject_edit, UMUtils.getInstance().getMap(UMParams.status, "地区"));
                ActivityBridge.toProvinceActivity(mActivity);
            }
        });

        mLaySignature.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                UMUtils.getInstance().onEvent(mActivity, UMParams.v1_clk_ppsubject_edit, UMUtils.getInstance().getMap(UMParams.status, "签名"));
                ActivityBridge.toSignatureActivity(mActivity, mSignature);
            }
        });

        // Picking a photo only previews it and sets isAvatarChanged; the upload happens when the
        // done button is pressed.
        mLayAvatar.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                UMUtils.getInstance().onEvent(mActivity, UMParams.v1_clk_ppsubject_edit, UMUtils.getInstance().getMap(UMParams.status, "照片"));
                MatisseHelper.onChoosePhoto(mActivity, PRC_PHOTO_PREVIEW);
            }
        });

        // The done button starts the save sequence through onPreUpload.
        mIvDone.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onPreUpload();
            }
        });
    }


    @BindView(R.id.nest_scroll_view)
    NestedScrollView nestScrollView;

    @BindView(R.id.llOther)
    LinearLayout llOther;

    @BindView(R.id.tv_constellation)
    TextView tvConstellation;

    /**
     * A null model means no server profile. For a WeChat login it falls back to the cached WeChat
     * nickname; other login types leave the views unchanged.
     */
    public void onGetUserInfo(UserInfoModel model) {
        if (model == null) {
            LoginType type = UserCache.getInstance().getMemoryLoginType();
            if (type != null) {
                LogUtils.e("loginType >> " + type.getValue());
                switch (type) {
                    case WX:
                        WXInfoEntity wxinfo = UserCache.getInstance().getThirdInfoEntity().getWxInfo();
                        if (wxinfo != null) {
                            onSetWxLoginInfo(wxinfo);
                        }
                        break;
                }
            }

        } else {
            onSetUserInfo(model);
        }
    }

    /**
     * Turns server codes back into display indices, so later picker edits and onClickDoneSetting
     * work on indices.
     */
    private void onSetUserInfo(UserInfoModel model) {
        mTvName.setText(model.getNickname());
        // Codes of zero or below are stored as -1. For example, code 6 becomes index 3 and shows
        // "跨性别女性".
        sexKey = model.getSex();
        if (sexKey > 0) {
            sexKey = sexUploadPos.indexOf(sexKey);
            csvSex.setText(sexArr.get(sexKey));
        } else {
            sexKey = -1;
        }
        // Birthdays containing "1970" are treated as unset and left blank, so checkInValid later
        // falls back to mDefaultBirthday.
        if (!StringUtils.isEmpty(model.getBirthday()) && !StringUtils.contains(model.getBirthday(), "1970"))
            mTxtBirthday.setText(model.getBirthday());
        ImageLoaderV4.getInstance().displayCircleImage(mActivity, model.getAvatar(), mRivAvatar, R.mipmap.icon_avatar_null);

        // With no area name the code is cleared, so an unnamed area is not sent back as a
        // location.
        mAreaCode = String.valueOf(model.getArea_code());
        if (TextUtils.isEmpty(model.getArea_name())) {
            mAreaCode = "";
        }
        mTxtLocation.setText(model.getArea_name());

        mSignature = model.getSignature();
        mTxtSignature.setText(mSignature);
        // Archive fields map through indexOf; a code missing from the upload list gives -1 and
        // leaves the label untouched.
        UserInfoModel.Archives info = model.getUser_archives();
        if (info != null) {
            emotion = feelStatusUploadArr.indexOf(info.getEmotion());
            if (emotion != -1)
                csvFeelStatus.setText(feelStatusArr.get(emotion));
            education = educationUploadArr.indexOf(info.getEducation());
            if (education != -1)
                csvEducation.setText(educationArr.get(education));
            sexOrientation = sexOrientationUploadArr.indexOf(info.getSexual_orientation());
            if (sexOrientation != -1)
                csvSexOrientation.setText(sexOrientationArr.get(sexOrientation));
            if (!TextUtils.isEmpty(info.work)) {
                csvCareer.setText(info.work);
            }
        }
    }

    /**
     * Only the name comes from WeChat. The sex label is shown only if sexKey was already set, and
     * the avatar is reset to the placeholder.
     */
    private void onSetWxLoginInfo(WXInfoEntity wxInfo) {
        if (wxInfo == null)
            return;
        LogUtils.e("wxInfo >> " + wxInfo.toString());
        mTvName.setText(wxInfo.getNickname());
        if (sexKey >= 0)
            csvSex.setText(sexArr.get(sexKey));
        mRivAvatar.setImageResource(R.mipmap.icon_avatar_null);
    }

    /**
     * Shows the progress dialog that checkInValid, onModifyProfileSuccess, onModifyError and a
     * failed upload dismiss. With a new avatar, the nickname is checked before uploading. The
     * profile request is sent only from the upload success callback.
     */
    private void onPreUpload() {
        // Shown before any check. Every exit path below (a failed check, an upload error or the
        // presenter callbacks) dismisses it.
        showProgressDialog();

        //1、先上传单张图片
        if (isAvatarChanged) {

            //check 昵称
            if (checkInValid())
                return;

            // The profile request waits for this upload: onSingleSucc calls onClickDoneSetting
            // once a key exists.
            onUploadImageSingle(mChooseImagePath);
        } else {
            //点击设置
            onClickDoneSetting();
        }
    }


    /**
     * 上传单张图片
     */
    private void onUploadImageSingle(String filePath) {

        // The listener is registered on the shared helper before the upload starts, so its
        // callbacks drive the rest of the save.
        uploadImgHelper.init(ossService, new UploadImgHelper.OnUploadListener() {
            @Override
            public void onSingleSucc(String objectKey, String localImagPath, boolean isLastOne) {
                // An empty key is treated as a silent failure; the dialog closes and no profile
                // request is sent.
                if (StringUtils.isEmpty(objectKey)) {
                    dismissProgressDialog();
                    return;
                }
                LogUtils.e("objectKey >> " + objectKey);
                mUploadKey = objectKey;

                // onClickDoneSetting runs checkInValid again, so the nickname and birthday are
                // read fresh after the upload.
                onClickDoneSetting();//同时发请求
            }

            @Override
            public void onError(String errorMsg) {
                // Shows the helper's message, or a generic one if it is empty.
                ToastUtils.showShort(StringUtils.isEmpty(errorMsg) ? "上传失败,请重新发布" : errorMsg);
                dismissProgressDialog();
            }

            @Override
            public void onComplete() {
            }
        });
        uploadImgHelper.doImgUploadSingle(filePath);
    }

    /**
     * 检查是否合法，并赋值
     */
    private boolean checkInValid() {
        // Reads the values from the views, not from the fields, so an edit shown on screen is what
        // gets sent.
        mNickName = mTvName.getText().toString().trim();
        if (StringUtils.isEmpty(mNickName)) {
            ToastUtils.showShort("请设置昵称");
            dismissProgressDialog();
            return true;
        }

        // An empty birthday label is replaced by mDefaultBirthday.
        mBirthday = mTxtBirthday.getText().toString().trim();
        if (StringUtils.isEmpty(mBirthday)) {
            mBirthday = mDefaultBirthday;
        }
        return false;
    }

    /**
     * 是否发生改变
     */
    public boolean hasChange() {
        // True if any tracked edit happened. Flags that are never set, such as the picker fields,
        // do not count.
        return isAvatarChanged || isNickNameChange || isLocationChange || isSignatureChange || isBirthdayChange || isSexChange;
    }

    /**
     * 点击设置
     */
    private void onClickDoneSetting() {
        // Also fills mNickName and mBirthday; a blank nickname stops the save here and closes the
        // dialog.
        if (checkInValid()) return;

        //完善后的头像
        if (isAvatarChanged && !StringUtils.isEmpty(mUploadKey)) {
            // The new avatar URL is used only when an image was picked and its upload returned a
            // key; otherwise the intent model's avatar is kept.
            mAvatar = "https://cdn-public.profile-app.example/" + mUploadKey;
        } else if (mUserInfoModel != null) {
            // If neither case applies, mAvatar keeps whatever value it already had.
            mAvatar = mUserInfoModel.getAvatar();
        }
        // Converts each picker index back to its server code, e.g. sexKey 4 becomes code 3, while
        // -1 passes through unchanged.
        int sex = sexKey != -1 ? sexUploadPos.get(sexKey) : -1;

        int mEducation = education != -1 ? educationUploadArr.get(education) : -1;
        int mSexOrientation = sexOrientation != -1 ? sexOrientationUploadArr.get(sexOrientation) : -1;
        int mEmotion = emotion != -1 ? feelStatusUploadArr.get(emotion) : -1;
        // Career text is read straight from its edit view at send time.
        modifyProfilePresenter.modifyProfile(mNickName, mSignature, mAvatar, sex, mAreaCode, mBirthday,mEducation,csvCareer.getText(),mSexOrientation,mEmotion);
    }

    /**
     * Sets the index from the supplied Sex object, and flags the change, only while the sex view
     * is bound.
     */
    public void onSexChange(Sex vo) {
        if (csvSex != null) {
            if (vo == null) return;
            isSexChange=true;
            sexKey = vo.getKey();
            csvSex.setText(vo.getValue());
        }
    }

    /**
     * Without mMessageEvent the method returns after the toast, and the event post, login
     * completion and finish are skipped.
     */
    public void onModifyProfileSuccess() {
        ToastUtils.showShort("设置成功~");
        dismissProgressDialog();
        if (mMessageEvent == null) return;
        mMessageEvent.eventType = EventType.MODIFY_PROFILE_SUCCESS;
        EventBus.getDefault().post(mMessageEvent);
        // Page type 33 marks the screen as part of a login flow, so a successful save also
        // completes the login.
        if (mPageType == 33) {
            LoginManager.getInstance().loginSuccess();
        }
        finish();
    }

    /**
     * Hands the login result to LoginManager and notifies listeners; a null result only closes the
     * dialog.
     */
    public void onBindPhoneSuccess(LoginResult loginResult) {
        dismissProgressDialog();
        if (loginResult != null) {
            LoginManager.getInstance().onLoginSuccess(mActivity, loginResult);
            LoginManager.getInstance().notifyLoginSuccess();
        }
    }

    public void onModifyError() {
        dismissProgressDialog();
    }

    /**
     * Stores the formatted date as the pending birthday and updates the constellation from its
     * month and day parts.
     */
    public void onSetBirthdaySuccess(Date date) {
        if (date == null) return;
        mBirthday = KYDateUtils.getTime(date);
        isBirthdayChange = true;
        mTxtBirthday.setText(mBirthday);
        // Assumes KYDateUtils.getTime yields year-month-day with "-" separators, as in the
        // cached-user case.
        String[] adarr = mBirthday.split("-");
        tvConstellation.setText(CUtils.star(Integer.valueOf(adarr[1]), Integer.valueOf(adarr[2])));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results to EasyPermissions so it can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Only the photo request shows a denial message; other request codes are ignored.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PRC_PHOTO_PREVIEW) {
            Toast.makeText(this, "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Location results are matched by request code; nickname and signature results are matched
        // by result code, and photos by RESULT_OK plus request code 3.
        if (requestCode == 1001) {
            if (data == null) return;
            CityBean area = data.getParcelableExtra("area");
            CityBean city = data.getParcelableExtra("city");
            CityBean province = data.getParcelableExtra("province");
            // The city is applied first, so a result that stops at the next check still updates
            // the label and code.
            if (city != null) {
                mAreaCode = city.getId();
                mTxtLocation.setText(city.getName());
            }

            // The location counts as changed only when province, city and area names are all
            // present.
            if (province == null || city == null || StringUtils.isEmpty(province.getName()) || StringUtils.isEmpty(area.getName()))
                return;
            isLocationChange = true;
            // Equal city and area ids mean no separate district was chosen; when the province and
            // city names also match, only the city name is shown.
            if (StringUtils.equals(city.getId(), area.getId())) {
                mAreaCode = city.getId();
                if (StringUtils.equals(province.getName(), city.getName())) {
                    mTxtLocation.setText(city.getName());
                } else {
                    mTxtLocation.setText(String.format(getString(R.string.ky_profile_location_no_area_formatter), province.getName(), city.getName()));
                }
            } else {
                // A distinct area supplies the code and adds a third name to the label.
                mAreaCode = area.getId();
                mTxtLocation.setText(String.format(getString(R.string.ky_profile_location_formatter), province.getName(), city.getName(), area.getName()));
            }

        } else if (resultCode == KYParams.RESULT_CODE_NICK_NAME) {
            if (data != null) {
                // An empty nickname result is ignored and leaves the current name and flag
                // unchanged.
                mNickName = data.getStringExtra("nick_name");
                if (!StringUtils.isEmpty(mNickName)) {
                    mTvName.setText(mNickName);
                    isNickNameChange = true;
                }
            }
        } else if (resultCode == 10003) {
            if (data != null) {
                // A non-null signature is accepted even if empty, so the user can clear their
                // signature.
                mSignature = data.getStringExtra("personality_signature");
                if (mSignature != null) {
                    mTxtSignature.setText(mSignature);
                    isSignatureChange = true;
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // Only the first selected path is used for the avatar.
            if (requestCode == 3) {
                List<String> mSelectedPaths = Matisse.obtainPathResult(data);

                if (mSelectedPaths.size() > 0) {
                    LogUtils.e("选择图片路径 >> " + mSelectedPaths.get(0));

                    mChooseImagePath = mSelectedPaths.get(0);
                    if (!StringUtils.isEmpty(mChooseImagePath)) {
                        // An empty path keeps the previous avatar and shows an error toast
                        // instead.
                        isAvatarChanged = true;
                        ImageLoaderV4.getInstance().displayCircleImage(mActivity, mSelectedPaths.get(0), mRivAvatar, R.mipmap.icon_avatar_null);
                    } else {
                        ToastUtils.showShort("图片获取失败");
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported in onResume and onPause, so each visible period is timed
        // as one page view.
        UMUtils.onPageStart(UMParams.v1_pv_ppsubject_setinfo);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.v1_pv_ppsubject_setinfo);

    }
}
