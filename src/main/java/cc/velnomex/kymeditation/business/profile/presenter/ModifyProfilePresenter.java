/*
 * Drives a profile-editing activity. It loads full user info, sends profile edits and third-party
 * login updates, and builds pickers and dialogs whose choices flow back to the same activity.
 * Network results return through activity callbacks: onGetUserInfo, onModifyProfileSuccess,
 * onBindPhoneSuccess and onModifyError. The birthday picker is shared state: initTimePicker builds
 * it and onSetBirthday only shows it, so initTimePicker must run first or onSetBirthday does
 * nothing.
 */
package cc.velnomex.kymeditation.business.profile.presenter;

import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.profile.LoginResult;
import cc.velnomex.kymeditation.business.consult.dialog.PaymentDialog;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.pagers.model.UserInfoModel;
import cc.velnomex.kymeditation.business.profile.ModifyProfileActivity;
import cc.velnomex.kymeditation.business.profile.SexDialog;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.WXInfoEntity;
import cc.velnomex.kymeditation.enmus.LoginType;
import com.dalnotra.kotlin.user.Sex;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class ModifyProfilePresenter {

    /**
     * Callback target and picker context for every method; the dialog and picker builders use it
     * without a null check, so it must be non-null when they run.
     */
    ModifyProfileActivity modifyProfileActivity;
    /**
     * Null until initTimePicker runs; it is reused for every later onSetBirthday.
     */
    private TimePickerView pvTime;

    private ModifyProfilePresenter(ModifyProfileActivity modifyProfileActivity) {
        this.modifyProfileActivity = modifyProfileActivity;
    }

    public static ModifyProfilePresenter newInstance(ModifyProfileActivity modifyProfileActivity) {
        return new ModifyProfilePresenter(modifyProfileActivity);
    }

    /**
     * 获取用户信息
     */
    public void requestUserInfo() {
        // Fetches the full user profile asynchronously; the entity goes to onGetUserInfo before it
        // is logged.
        ApiTransformer.getUserInfoAll(UserInfoModel.class).subscribe(new KYBaseObserver<BaseEntity<UserInfoModel>>() {
            @Override
            public void onNext(BaseEntity<UserInfoModel> userInfoModelBaseEntity) {
                if (userInfoModelBaseEntity != null) {
                    UserInfoModel userInfoModel = userInfoModelBaseEntity.getEntity();
                    modifyProfileActivity.onGetUserInfo(userInfoModel);
                    LogUtils.e(userInfoModel.toString());
                }
            }

            @Override
            public void onHandleError(Throwable throwable, boolean callback) {
                // Only errors not handled centrally show a toast. Prefixing "" turns a null message
                // into the text "null".
                if (callback) {
                    ToastUtils.showShort("" + throwable.getMessage());
                }
            }
        });
    }

    /**
     * 修改个人资料
     */
    public void modifyProfile(String medName, String signature, String avatarUrl, int gender,
                              String areaCode, String birthday, int education,
                              String work, int sexualOrientation, int emotion) {
        // Nickname is always included; most other fields are added only when set, so the server
        // receives only the changes the activity supplied.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("nickname", medName);
        if (!StringUtils.isEmpty(avatarUrl)) {
            jsonObject.addProperty("avatar", avatarUrl);
        }
        // Signature is always sent, with null or empty becoming "", so clearing it reaches the
        // server; an empty avatar is instead left out.
        if (!StringUtils.isEmpty(signature)) {
            jsonObject.addProperty("signature", signature);
        } else {
            jsonObject.addProperty("signature", "");
        }
        // Integer fields treat 0 or below as unset and omit them; for example, gender 0 sends no
        // "sex" key.
        if (gender > 0) {
            jsonObject.addProperty("sex", gender);
        }
        if (!StringUtils.isEmpty(areaCode)) {
            // Sent as a number; NumberUtils.toInt gives 0 for text that does not parse, for
            // example "86" sends 86 and "abc" sends 0.
            jsonObject.addProperty("area_code", NumberUtils.toInt(areaCode));
        }
        if (!StringUtils.isEmpty(birthday)) {
            jsonObject.addProperty("birthday", birthday);
        }

        // The nested user_archives object is always attached, even when empty, for example as
        // "user_archives": {} when nothing in it is set.
        JsonObject userArchives = new JsonObject();
        if (!StringUtils.isEmpty(work)) {
            userArchives.addProperty("work", work);
        }
        if (education > 0) {
            userArchives.addProperty("education", education);
        }
        if (sexualOrientation > 0) {
            userArchives.addProperty("sexual_orientation", sexualOrientation);
        }
        if (emotion > 0) {
            userArchives.addProperty("emotion", emotion);
        }
        jsonObject.add("user_archives", userArchives);
        ApiTransformer.modifyProfile(jsonObject, Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> resultBaseEntity) {
                        if (resultBaseEntity != null) {
                            Result result = resultBaseEntity.getEntity();
                            modifyProfileActivity.onModifyProfileSuccess();
                        }
                    }

                    // Both branches run independently, so the activity can leave its saving state
                    // even when the toast is suppressed.
                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        // Every failure reaches onModifyError; only errors not handled centrally
                        // show a toast.
                        if (callback) {
                            ToastUtils.showShort("" + throwable.getMessage());
                        }
                        if (modifyProfileActivity != null) {
                            modifyProfileActivity.onModifyError();
                        }
                    }
                });
    }

    /**
     * 第三方登录更新
     */
    public void doAuthUpdate(String nickname, String avatar, int gender, LoginType loginType) {
        // Without a login type nothing is sent and no callback fires.
        if (loginType == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("nickname", nickname);
        if (!StringUtils.isEmpty(avatar)) {
            params.put("avatar", avatar);
        }
        // Here the gender goes as text and is never omitted, so 0 is sent as "0", unlike
        // modifyProfile.
        params.put("sex", String.valueOf(gender));
        LogUtils.e("登录类型 >> " + loginType.getValue());
        // The server gets the key; the value is only logged above.
        params.put("type", loginType.getKey());
        // SMS code, country code and, below, mobile come from KYCache and must be stored there
        // before this call.
        params.put("code", KYCache.getInstance().getSmsCode());
        params.put("country_code", KYCache.getInstance().getCountryCode());

        // Only a WX login adds openid and unionid, and only when WX info is cached; other types
        // send neither.
        switch (loginType) {
            case WX:
                WXInfoEntity wxInfoEntity = UserCache.getInstance().getCachedWxInfo();
                if (wxInfoEntity != null) {
                    String openId = wxInfoEntity.getOpenid();
                    String unionId = wxInfoEntity.getUnionid();
                    params.put("openid", openId);
                    params.put("unionid", unionId);
                }
                break;
            default:
                break;
        }
        params.put("mobile", KYCache.getInstance().getPhoneNum());
        ApiTransformer.doOauthUpdate(params, LoginResult.class)
                .subscribe(new KYBaseObserver<BaseEntity<LoginResult>>() {
                    @Override
                    public void onNext(BaseEntity<LoginResult> loginResultBaseEntity) {
                        if (loginResultBaseEntity != null) {
                            LoginResult loginResult = loginResultBaseEntity.getEntity();
                            modifyProfileActivity.onBindPhoneSuccess(loginResult);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        // Every failure is logged and reported to onModifyError, with no toast and
                        // regardless of the callback flag.
                        LogUtils.e("修改失败 >> " + throwable.getMessage());
                        if (modifyProfileActivity != null) {
                            modifyProfileActivity.onModifyError();
                        }
                    }
                });
    }


    /**
     * 选择出生日期
     */
    public void initTimePicker() {

        Calendar selectedDate = Calendar.getInstance();
        // Calendar months start at 0, so the picker opens on 1 January 1995.
        selectedDate.set(1995, 0, 1);
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        // The range ends at the current moment, so no birthday later than today can be chosen.
        Calendar endDate = Calendar.getInstance();

        //时间选择器
        pvTime = new TimePickerBuilder(modifyProfileActivity, (date, v) -> {
            if (modifyProfileActivity != null) {
                modifyProfileActivity.onSetBirthdaySuccess(date);
            }
        }).setTimeSelectChangeListener(date -> Log.i("pvTime", "onTimeSelectChanged"))
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();

        // Set after build so the picker starts on the 1995 default rather than today.
        pvTime.setDate(selectedDate);

        Dialog mDialog = pvTime.getDialog();

        if (mDialog != null) {
            // Full width at the bottom with no side margins; together with the window gravity and
            // slide animation below, the picker appears as a bottom sheet.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }


    /**
     * 显示条件选择器
     */
    public void showPickerView(List<String> options, int currentItem, OnOptionsSelectListener listener) {//条件选择器
        // A new picker is built on each call; currentItem preselects that index, and the listener
        // receives the chosen index in options.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(modifyProfileActivity, listener)
                .setTitleBgColor(ContextCompat.getColor(modifyProfileActivity, R.color.cffffff))
                .setCancelColor(ContextCompat.getColor(modifyProfileActivity, R.color.c909299))
                .setSubmitColor(ContextCompat.getColor(modifyProfileActivity,
                        R.color.c000102))
                .setDividerColor(ContextCompat.getColor
                        (modifyProfileActivity, R.color.cdddddd))
                .setSelectOptions(currentItem)
                .setOutSideCancelable(true)
                .build();

        // Single-level list; the options are shown as given.
        pvOptions.setPicker(options);//一级选择器
        pvOptions.show();
    }

    public void onSetBirthday() {
        // Safe to call before initTimePicker; it simply shows nothing.
        if (pvTime != null) {
            pvTime.show();
        }
    }

    /**
     * 去修改资料
     */
    public void onToModifyProfile(AppCompatActivity context, UserInfoModel userInfoModel) {
        ActivityBridge.toProfileActivity(context, userInfoModel, 32);
    }

    /**
     * 到修改昵称页面
     */
    public void toNicknameActivity(AppCompatActivity context, String nickNameFromServer) {
        ActivityBridge.toNickNameActivity(context, nickNameFromServer, 10001);
    }

    public void onShowSexDialog(Sex currentSex) {
        // Opens with currentSex preselected; the chosen sex goes to onSexChange, and the dialog is
        // tagged with PaymentDialog's simple class name.
        SexDialog.create(modifyProfileActivity.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_choose_sex)
                .setSex(currentSex)
                .setOnResultListener(sex -> {
                    if (modifyProfileActivity != null) {
                        modifyProfileActivity.onSexChange(sex);
                    }
                })
                .setTag(PaymentDialog.class.getSimpleName())
                .show();
    }


    /**
     * Matches onShowSexDialog in every step, including the onSexChange callback and the tag.
     */
    public void onShowSexToDialog(Sex currentSex) {
        SexDialog.create(modifyProfileActivity.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_choose_sex)
                .setSex(currentSex)
                .setOnResultListener(sex -> {
                    if (modifyProfileActivity != null) {
                        modifyProfileActivity.onSexChange(sex);
                    }
                })
                .setTag(PaymentDialog.class.getSimpleName())
                .show();
    }

}
