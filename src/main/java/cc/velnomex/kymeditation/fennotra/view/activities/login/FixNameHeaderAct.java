/*
 * Lets the signed-in user set a nickname and, optionally, a new avatar, then saves both to the
 * server and to the local user cache. Tapping the header opens a photo picker, and a returned path
 * is kept in mChooseImagePath and previewed in ivHeader. On finish the nickname length is checked
 * first. If an image was picked, it is uploaded to OSS and its CDN URL is stored in avatar before
 * saving; otherwise the profile is saved right away, so both paths end in modifyProfile. A
 * successful save updates the cache, posts FixInfoSucEvent and closes the screen.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.helper.MatisseHelper;
import cc.velnomex.kymeditation.business.helper.TextInputHelper;
import cc.velnomex.kymeditation.business.helper.UploadImgHelper;
import cc.velnomex.kymeditation.business.oss.KyOssService;
import cc.velnomex.kymeditation.business.oss.OssUploadHelper;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.UserModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zhihu.matisse.Matisse;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class FixNameHeaderAct extends CBaseAct implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

    @BindView(R.id.ivHeader)
    AppCompatImageView ivHeader;
    @BindView(R.id.ivPhoto)
    AppCompatImageView ivPhoto;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.et)
    EditText et;
    /**
     * Local path of the picked image; it stays null until a picker result arrives and then decides
     * whether finish uploads before saving.
     */
    private String mChooseImagePath;
    private KyOssService ossService;
    private UploadImgHelper uploadImgHelper;
    /**
     * Request code passed to the picker and checked again when a permission is denied.
     */
    private static final int PRC_PHOTO_PREVIEW = 1; // 权限申请code
    /**
     * Latest nickname text, refreshed on every edit and again on finish; the upload callback reads
     * it when the upload returns.
     */
    private String name;
    /**
     * CDN URL of the uploaded image; it is empty until an upload succeeds and is only sent to the
     * server after that.
     */
    private String avatar;
    private final UserModel userModel = new UserModel();

    @Override
    public void initData(Bundle bd) {
        toolbarF8F8FA("我的资料");
        ImageLoader.loadHeader(this,R.mipmap.login_def_head,ivHeader);
        ImageLoader.load(this,R.drawable.svg_phone,ivPhoto);
    }

    @Override
    public void initView() {
        uploadImgHelper = UploadImgHelper.getInstance();
        // The OSS client is created once here, with a fixed endpoint and bucket, and reused by
        // every upload from this screen.
        ossService = OssUploadHelper.getInstance().init(this.getApplicationContext()).initOSS(
                "https://oss-cn-shanghai.aliyuncs.com", "kypublic");
    }

    @Override
    protected void initListener() {
        ivHeader.setOnClickListener(view -> {
            //相册选择图片
            MatisseHelper.onChoosePhoto(act,PRC_PHOTO_PREVIEW);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                name = et.getText().toString();
                // Only the button background changes here, and the click handler repeats the same
                // 4 to 20 check. For example, a name measured as 3 keeps the grey background,
                // while one measured as 4 gets the highlighted one.
                if (TextInputHelper.calculateLength(name) >= 4 && TextInputHelper.calculateLength(name) <= 20) {
                    tvFinish.setBackgroundResource(R.drawable.rect_r_b6d3ff_91b1e3);
                }else{
                    tvFinish.setBackgroundResource(R.drawable.rect_r_c1c3cc);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvFinish.setOnClickListener(view -> {
            name = et.getText().toString();
            /**
             * 长度 4-20个字符之间
             */
            if (TextInputHelper.calculateLength(name) < 4||TextInputHelper.calculateLength(name) > 20) {
                // Out-of-range names stop here with a toast, before any dialog or upload starts.
                ToastUtils.showShort("4~20位字符");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The upload listener closes this dialog when the upload fails or returns no object
            // key.
            showProgressDialog();
            if (!TextUtils.isEmpty(mChooseImagePath)) {//不为空，上传图片
                onUploadImageSingle(mChooseImagePath);
            } else {
                //未选择头像，只修改昵称
                modifyProfile(name);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what routes the outcome to onPermissionsGranted and
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only denials for the photo request code produce a toast; a grant needs no action.
        if (requestCode == PRC_PHOTO_PREVIEW) {
            Toast.makeText(this, "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /*** 调用系统相册 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {//调用系统相册
            // Only results with request code 3 are read. For those, the first returned path
            // becomes the pending avatar and is previewed in ivHeader, and an empty list leaves
            // any earlier choice untouched.
            if (requestCode == 3) {
                List paths = Matisse.obtainPathResult(data);
                if (paths.size() > 0) {
                    LogUtils.e("选择图片路径 >> " + (String) paths.get(0));//路径
                    mChooseImagePath = (String) paths.get(0);
                    if (!StringUtils.isEmpty(mChooseImagePath)) {
                        ImageLoader.loadHeader(act, (String) paths.get(0), ivHeader);
                    } else {
                        ToastUtils.showShort("图片获取失败");
                    }
                }
            }
        }
    }


    /*** 单张 上传 */
    private void onUploadImageSingle(String imgUrl) {
        uploadImgHelper.init(ossService, new UploadImgHelper.OnUploadListener() {
            @Override
            public void onSingleSucc(String objectKey, String url, boolean isVideo) {
                // With no object key nothing is saved, not even the nickname, and the dialog
                // closes without a message.
                if (StringUtils.isEmpty(objectKey)) {
                    dismissProgressDialog();
                    return;
                }
                LogUtils.e("objectKey >> " + objectKey);
                // The public URL is the fixed CDN prefix followed by the object key.
                String url2 = "https://cdn.example/" + objectKey;
                avatar = url2;
                // Saving starts only after the upload succeeds, so the new avatar URL is part of
                // the request.
                modifyProfile(name);
            }

            @Override
            public void onError(String msg) {
                dismissProgressDialog();
                ToastUtils.showShort(StringUtils.isEmpty(msg) ? "上传失败,请重新发布" : msg);
            }

            @Override
            public void onComplete() {
            }
        });
        // init runs first so that the results of this upload reach the listener above.
        uploadImgHelper.doImgUploadSingle(imgUrl);
    }

    public void modifyProfile(String name) {
        // The cached user object gets the new nickname and avatar before the request is sent, but
        // it is written back to the cache only when the server reports success.
        PubUser user = UserCache.getInstance().getCacheUserInfo();
        user.setNickname(name);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("nickname", name);
        // avatar is added only once an upload has filled it, so a nickname-only save sends just
        // the nickname field.
        if (!StringUtils.isEmpty(avatar)) {
            user.setAvatar(avatar);
            jsonObject.addProperty("avatar", avatar);
        }
        // The observer is built with this activity and true; on an unsuccessful result nothing
        // below runs and the screen stays open.
        userModel.modifyProfile(jsonObject).subscribe(new NetObserver<BaseBean>(this, true) {
            @Override
            public void onComplete(BaseBean baseBean) {
                super.onComplete(baseBean);
                if (baseBean.isSuc()) {
                    ToastUtils.showShort("修改成功");
                    /*** 更新缓存 */
                    UserCache.getInstance().cacheLoginUser(user);
                    // Screens listening on the default EventBus learn that the profile changed,
                    // and finish then closes this one.
                    EventBus.getDefault().post(new Event.FixInfoSucEvent());
                    finish();
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*** 资源与View 做赋值绑定 */
        ButterKnife.bind(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_fix_name_header;
    }
}
