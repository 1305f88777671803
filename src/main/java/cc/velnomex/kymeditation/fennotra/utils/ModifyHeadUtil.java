/*
 * Changes the user's avatar in two asynchronous steps. onUploadImageSingle sends one image through
 * the upload helper; its success callback turns the returned object key into a URL, stores it in
 * the shared avatar field, and calls modifyProfile. modifyProfile sends that avatar to the server.
 * On success it re-caches the user, posts a FixInfoSucEvent and finishes the activity.
 * modifyProfile reads avatar directly, so calling it before an upload has succeeded sends whatever
 * value the field holds.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.app.Activity;

import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.helper.UploadImgHelper;
import cc.velnomex.kymeditation.business.oss.KyOssService;
import cc.velnomex.kymeditation.business.oss.OssUploadHelper;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.UserModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.google.gson.JsonObject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class ModifyHeadUtil {
    private final UserModel userModel = new UserModel();
    /**
     * Both helpers are obtained from getInstance, so the upload helper is a shared object rather
     * than one owned by this class.
     */
    private final UploadImgHelper uploadImgHelper;
    private final KyOssService ossService;

    private final Activity act;
    private final NetControl.TaskListener listener;

    private String avatar;

    public ModifyHeadUtil(Activity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
        uploadImgHelper = UploadImgHelper.getInstance();
        // The storage service is set up once per instance with a fixed endpoint and bucket name.
        ossService = OssUploadHelper.getInstance().init(act).initOSS("https://oss-cn-shanghai.aliyuncs.com", "kypublic");
    }

    public UploadImgHelper getUploadImgHelper() {
        return uploadImgHelper;
    }

    public void onUploadImageSingle(String img_path) {
        // init runs before every upload, binding this instance's callbacks to the shared helper
        // for this upload.
        uploadImgHelper.init(ossService, new UploadImgHelper.OnUploadListener() {
            @Override
            public void onSingleSucc(String imgKey, String imgSrc, boolean isLastImg) {
                // An empty key ends the flow silently: no profile update and no error toast.
                if (StringUtils.isEmpty(imgKey)){
                    return;
                }

                LogUtils.e("objectKey >> " + imgKey);
                // The avatar URL is a fixed prefix plus the uploaded object key.
                avatar = "https://cdn.example/" + imgKey;
                modifyProfile();
            }

            @Override
            public void onError(String otherError) {
                // A fixed failure message is shown when the helper gives no error text.
                ToastUtils.showShort(StringUtils.isEmpty(otherError) ? "上传失败,请重新发布" : otherError);
            }

            @Override
            public void onComplete() {
            }
        });
        uploadImgHelper.doImgUploadSingle(img_path);
    }

    public void modifyProfile() {
        PubUser user = UserCache.getInstance().getCacheUserInfo();
        JsonObject jsonObject = new JsonObject();
        // The avatar is set on the user object before the request, but the user is only re-saved
        // through cacheLoginUser after the server reports success.
        user.setAvatar(avatar);
        jsonObject.addProperty("avatar", avatar);
        userModel.modifyProfile(jsonObject).subscribe(new NetObserver<BaseBean>(listener, true) {
            @Override
            public void onComplete(BaseBean bean) {
                super.onComplete(bean);
                // When isSuc is false this callback does nothing further, and the activity stays
                // open.
                if (bean.isSuc()) {
                    ToastUtils.showShort("修改成功");
                    UserCache.getInstance().cacheLoginUser(user);
                    EventBus.getDefault().post(new Event.FixInfoSucEvent());
                    act.finish();
                }
            }
        });
    }
}
