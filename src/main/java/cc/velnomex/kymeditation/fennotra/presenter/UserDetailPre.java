/*
 * Presenter behind a user's home page. apiData loads the profile, keeps the result in userBean and
 * the follow state in isFollow, and drives the attached view through pre.get() callbacks. Later
 * actions read that state: setInfo and showShareDialog read userBean, and toFollow sends "star" or
 * "unstar" based on isFollow, so a profile load should have completed before they run. The
 * presenter also uploads a background image through a storage service that is set up on a
 * background thread during construction, turns administrative codes into place names using a
 * bundled province tree, and builds the more-menu for report, block, partner removal and sharing.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.bottomsheets.BottomMenuDialog;
import cc.velnomex.kymeditation.bottomsheets.SheetItem;
import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.business.helper.ChatHelper;
import cc.velnomex.kymeditation.business.helper.UploadImgHelper;
import cc.velnomex.kymeditation.business.oss.KyOssService;
import cc.velnomex.kymeditation.business.oss.OssUploadHelper;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IUserDetailView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.StringBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserHomeBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.SocialHelper;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.social.SocialUtil;
import cc.velnomex.kymeditation.fennotra.view.activities.user.UserCardAct;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.user.Sex;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.view.activity.commonReport.bean.KYCommonReportType;
import com.dalnotra.kotlin.view.activity.commonReport.view.activity.KYCommonReportAct;
import com.dalnotra.kotlin.widget.dialog.DialogLoading;
import com.dalnotra.kotlin.widget.dialog.common.DialogHelper;
import com.dalnotra.kotlin.widget.dialog.common.OnOptionListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.LocationParser;
import com.lljjcoder.utils.utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Callbacks reach the view through the inherited pre field by calling pre.get(); every screen
 * update in this class goes through that path.
 */
public class UserDetailPre extends BasePresenter<IUserDetailView> {

    private final CommunityModel model = new CommunityModel();
    /**
     * Set from the server in apiData and flipped in toFollow only after a successful request, so
     * it only changes when the server reports success.
     */
    private boolean isFollow;
    /**
     * Set by initData and used by apiData, toFollow and the other per-user requests, so initData
     * must run before any of them.
     */
    private String id;
    /**
     * birthday, constellation and sex are only written by setInfo, which derives them from
     * userBean.
     */
    private String birthday;
    private String constellation;
    private String sex;
    private final AppCompatActivity act;
    private final NetControl.TaskListener listener;
    private UserHomeBean.ResultBean userBean;
    private final SocialHelper socialHelper;
    /**
     * Written on the executor thread by initOssService and read by setBgImg on the caller's
     * thread.
     */
    private KyOssService ossService;
    private UploadImgHelper uploadImgHelper;
    /**
     * A single worker thread, used here only to run the storage-service setup off the calling
     * thread.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * Province tree parsed once in the constructor: each province holds cities, and each city
     * holds districts. Both lookup methods only read it.
     */
    private final ArrayList<ProvinceBean> mProvinceBeanArrayList;

    /**
     * The bundled city JSON is parsed before initOssService starts the storage setup. Gson returns
     * null for null or empty input, and a null or empty list makes both getLocationByCode methods
     * return without calling back.
     */
    public UserDetailPre(AppCompatActivity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
        this.socialHelper = SocialUtil.INSTANCE.socialHelper;
        String JsonData = utils.getJson(act, "ky_city_data.json");
        Type type = new TypeToken<ArrayList<ProvinceBean>>() {}.getType();
        mProvinceBeanArrayList = new Gson().fromJson(JsonData, type);
        initOssService();
    }

    /**
     * Must be called before apiData, toFollow or setInfo-dependent flows, because they all work
     * with this id.
     */
    public void initData(String id) {
        this.id = id;
    }

    /**
     * Returns at once. The helper singleton is taken on the caller's thread, while the storage
     * service itself is built later on the executor thread.
     */
    public void initOssService() {
        uploadImgHelper = UploadImgHelper.getInstance();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                ossService = OssUploadHelper.getInstance().init(act)
                        .initOSS("https://oss-cn-shanghai.aliyuncs.com", "kypublic");
            }
        });
    }

    /**
     * isInit is handed to NetObserver together with the task listener and the view reference. A
     * null response or a null result leaves userBean and isFollow unchanged.
     */
    public void apiData(boolean isInit) {
        model.getUserHome(id).subscribe(new NetObserver<UserHomeBean>(listener, this.pre, isInit) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the base error handling, the stored "err_code" preference entry is
                // removed.
                SPreferencesUtils.removeByKey("err_code");
            }

            @Override
            public void onComplete(UserHomeBean model) {
                super.onComplete(model);
                if (model == null) {
                    return;
                }
                UserHomeBean.ResultBean resultBean = model.getResult();
                if (resultBean != null) {
                    userBean = resultBean;
                    // The view is updated before isFollow is synced, so setUI sees the new
                    // userBean while isFollow still holds the previous state.
                    pre.get().setUI(userBean);
                    isFollow = userBean.isFollowed();

                    if (isMy(id)) {
                        PubUser user = CUtils.getUser();
                        // On the login user's own page, the QR code from this response is written
                        // into the cached login user, and that user is saved back to the cache.
                        user.setQr_code(userBean.getQr_code());
                        UserCache.getInstance().cacheLoginUser(user);
                    }
                }
            }
        });
    }

    /**
     * Shows the loading dialog, registers a listener on the shared upload helper, and only then
     * starts the upload, so the callbacks are in place before any result arrives. Both the success
     * path and the error path dismiss the dialog.
     */
    public void setBgImg(String imgPath, DialogLoading dialogLoading) {
        dialogLoading.show();
        uploadImgHelper.init(ossService, new UploadImgHelper.OnUploadListener() {
            @Override
            public void onSingleSucc(String remoteKey, String localPath, boolean isSucc) {
                dialogLoading.dismiss();
                // The public address is the fixed base followed by the remote key; for example,
                // key "bg/1.png" yields the base with "bg/1.png" appended. This full address is
                // what gets sent to the server and shown in the view.
                String img = "https://cdn-public.example/" + remoteKey;
                model.setUserHomeBgImg(img).subscribe(new NetObserver<BaseBean>(listener) {
                    @Override
                    public void onComplete(BaseBean model) {
                        super.onComplete(model);
                        // The view only shows the new background when the server reports success.
                        // On failure there is no toast.
                        if (model.isSuc()) {
                            ToastUtils.showShort("操作成功");
                            pre.get().setBgImg(img);
                        }
                    }
                });
            }

            @Override
            public void onError(String msg) {
                // Upload errors only close the loading dialog, and the message is not shown to the
                // user.
                dialogLoading.dismiss();
            }

            @Override
            public void onComplete() {}

        });
        uploadImgHelper.doImgUploadSingle(imgPath);
    }

     /**
      * Records the follow click with its button type and tracking id, then runs the same flow as
      * the no-argument overload.
      */
     public void dynamicFollow(Records.PTButtonType ptButtonType, String trackingId) {
        UMUtils.event(new RecordUtils.V3ClkComHomepageFollow(ptButtonType, trackingId));
        dynamicFollow();
    }

    /**
     * Unfollowing needs confirmation: only the right-hand button calls toFollow, and the left one
     * does nothing. Following is sent straight away with no dialog.
     */
    public void dynamicFollow() {
        if (isFollow) {
            DialogHelper.INSTANCE.showIosDoubleButtonDialog(act, "确定要取消关注？", "",
                    "取消", "确定",
                    new OnOptionListener() {
                        @Override
                        public void onRight() {
                            toFollow();
                        }

                        @Override
                        public void onLeft() {}

                    });
        } else {
            toFollow();
        }
    }

    private void toFollow() {
        // The action comes from the current state: true sends "unstar" and false sends "star".
        // Because the flag only flips on success, a failed call leaves it as it was and shows a
        // failure toast.
        model.userFollow(id, isFollow ? "unstar" : "star").subscribe(new NetObserver<StringBean>(listener, true) {
            @Override
            public void onComplete(StringBean model) {
                super.onComplete(model);
                if (model.isSuc()) {
                    isFollow = !isFollow;
                    if (isFollow) {
                        pre.get().followedUI();
                    } else {
                        pre.get().unFollowUI();
                    }
                } else {
                    ToastUtils.showShort("操作失败");
                }

            }
        });
    }

    /**
     * Builds the one-line profile summary from userBean, which must already be loaded by apiData.
     * The sex is looked up by key, and Sex.NONE is shown as nothing.
     */
    public void setInfo() {
        Sex sexEmu = Sex.Companion.getSexByKey(userBean.getSex());
        birthday = userBean.getBirthday();
        if (!TextUtils.isEmpty(birthday)) {
            // The birthday is expected as year-month-day. For example, "1995-03-21" gives parts
            // ["1995","03","21"], and star receives 3 and 21. A value with fewer than three parts
            // or a non-numeric month or day throws here.
            String[] split = birthday.split("-");
            constellation = CUtils.star(Integer.valueOf(split[1]), Integer.valueOf(split[2]));
        }
        sex = sexEmu.getValue();
        if (sexEmu == Sex.NONE) {
            sex = "";
        }
        String area = userBean.getArea_name();
        // The summary is only built and sent while the view is still reachable.
        if (pre != null && pre.get() != null) {
            String info = "";
            List<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(sex)) {
                list.add(sex);
            }
            if (!TextUtils.isEmpty(area)) {
                list.add(area);
            }
            if (!TextUtils.isEmpty(constellation)) {
                list.add(constellation);
            }
            // Joins the non-empty parts in the order sex, area, constellation, with " · " between
            // them. For example, ["A","B"] becomes "A · B", a single part is used as is, and no
            // parts gives "".
            for (int i = 0, size = list.size(); i < size; i++) {
                if (i != 0) {
                    info = info + " · " + list.get(i);
                } else {
                    info = list.get(i);
                }
            }
            pre.get().getInfo(info);
        }
    }

    /**
     * 反向解析  adCode 得到省 地级市 编码  后 解析成 省市区...
     *
     * @param adCode 行政区划编码
     */
    public void getLocationByCode(String adCode, LocationParser.OnGetLocationCallBack listener) {
        // With no province data, nothing is started and the listener is never called.
        if (mProvinceBeanArrayList == null || mProvinceBeanArrayList.isEmpty()) {
            return;
        }
        // Each call starts a new thread, so the listener is called on that worker thread rather
        // than on the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String code = adCode;
                // A null code, or one shorter than four characters, reports an empty string.
                if (code == null || code.length() < 4) {
                    if (listener != null) {
                        listener.onGetLocation("");
                    }
                    return;
                }

                // The code is split by prefix. For example, "123456" gives province "12", city
                // "1234" and district "123456".
                final String province = code.substring(0, 2);//省 前2位
                final String city = code.substring(0, 4);//市 前4位
                final String area = code;//区 全编码
                //循环省份
                for (int i = 0; i < mProvinceBeanArrayList.size(); i++) {
                    ProvinceBean curProvince = mProvinceBeanArrayList.get(i);
                    if (!province.equals(curProvince.getCode())) {
                        continue;
                    }
                    //找到省份了
                    String provinceName = curProvince.getName();
                    ArrayList<CityBean> childrenCity = curProvince.getChildren();
                    // With no cities under the province, the normal parser finds no match and no
                    // callback is made.
                    if (CollectionUtil.isEmpty(childrenCity)) {
                        onParseLocationNormal(city, area, provinceName, childrenCity, listener);
                        continue;
                    }
                    CityBean city2 = childrenCity.get(0);
                    String cityName2 = city2.getName();
                    // When the first city's name contains "市辖区", the province is laid out with its
                    // districts under that first city entry. In every other case the lookup goes
                    // city by city.
                    if (cityName2 == null || !cityName2.contains("市辖区")) {
                        onParseLocationNormal(city, area, provinceName, childrenCity, listener);
                        continue;
                    }
                    //包含市辖区
                    ArrayList<DistrictBean> districtChild = city2.getChildren();
                    if (districtChild == null || districtChild.size() <= 0) {
                        //市辖区下 area 县城
                        if (listener != null) {
                            // With no districts, the callback gets the city name alone when it
                            // equals the province name, and "province city" otherwise.
                            listener.onGetLocation(provinceName != null && provinceName.equals(cityName2)
                                    ? cityName2 : provinceName + " " + cityName2);
                        }
                        continue;
                    }

                    for (int j = 0; j < districtChild.size(); j++) {
                        DistrictBean curDistrict = districtChild.get(j);
                        // A district match reports "province district". When no district matches,
                        // no callback is made.
                        if (area.equals(curDistrict.getCode())) {
                            String resultLocation = provinceName + " " + curDistrict.getName();
                            if (listener != null) {
                                listener.onGetLocation(resultLocation);
                            }
                            break;
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Walks the same tree as getLocationByCode but reports only province-level names. In every
     * path that calls back, the value is equal to the province name, except for the empty string
     * sent for short codes.
     */
    public void getLocationByCode2(String adCode, LocationParser.OnGetLocationCallBack listener) {
        if (mProvinceBeanArrayList == null || mProvinceBeanArrayList.isEmpty()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String mAdCode = adCode;
                if (mAdCode == null || mAdCode.length() < 4) {
                    if (listener != null) {
                        listener.onGetLocation("");
                    }
                    return;
                }

                final String strProvince = mAdCode.substring(0, 2);//省 前2位
                final String strCity = mAdCode.substring(0, 4);//市 前4位
                final String strArea = mAdCode;//区 全编码

                //循环省份
                for (int i = 0; i < mProvinceBeanArrayList.size(); i++) {
                    ProvinceBean curProvince = mProvinceBeanArrayList.get(i);
                    if (!strProvince.equals(curProvince.getCode())) {
                        continue;
                    }
                    //找到省份了
                    String provinceName = curProvince.getName();
                    ArrayList<CityBean> childrenCity = curProvince.getChildren();
                    if (CollectionUtil.isEmpty(childrenCity)) {
                        onParseLocationNormal2(strCity, strArea, provinceName, childrenCity, listener);
                        continue;
                    }
                    CityBean city2 = childrenCity.get(0);
                    String cityName2 = city2.getName();
                    if (cityName2 == null || !cityName2.contains("市辖区")) {
                        onParseLocationNormal2(strCity, strArea, provinceName, childrenCity, listener);
                        continue;
                    }
                    //包含市辖区
                    ArrayList<DistrictBean> districtChild = city2.getChildren();
                    if (districtChild == null || districtChild.size() <= 0) {
                        //市辖区下 area 县城
                        if (listener != null) {
                            // Both branches give the same text, since cityName2 is only chosen
                            // when it equals provinceName.
                            listener.onGetLocation(
                                    provinceName != null && provinceName.equals(cityName2) ? cityName2 : provinceName);
                        }
                        continue;
                    }

                    for (int j = 0; j < districtChild.size(); j++) {
                        DistrictBean curDistrict = districtChild.get(j);
                        if (strArea.equals(curDistrict.getCode())) {
                            if (listener != null) {
                                listener.onGetLocation(provinceName);
                            }
                            break;
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * 融云sdk检测用户状态
     */
    public void onGetBlackStatus(String userId) {
        // Asks the chat helper whether the user is blocked and passes the answer to the view.
        // Errors are swallowed, so on failure the view gets no callback.
        ChatHelper.getInstance().onCheckBlackStatus(userId)
                .subscribe(new KYBaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean isInBlack) {
                        pre.get().onGetBlackStatusSuccess(isInBlack);
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                    }
                });
    }

    /**
     * 获取发帖人 关系 状态
     */
    public void soulMateStatus(final String uId) {
        // A missing response or a missing result is reported to the view as "not a partner".
        model.soulMateStatus(uId).subscribe(
                new NetObserver<MResultBean>(listener) {
                    @Override
                    public void onComplete(MResultBean bean) {
                        super.onComplete(bean);
                        // isIs_soul_mate gives the partner flag that is passed to the view.
                        if (bean != null && bean.getResult() != null) {
                            boolean isMate = bean.getResult().isIs_soul_mate();
                            pre.get().getSoulMateStatue(isMate);
                        } else {
                            pre.get().getSoulMateStatue(false);
                        }
                    }
                }
        );
    }

    /**
     * 正向普遍解析 code array
     * 市 区名称 code
     *
     * @param city               全市编码
     * @param area               全区编码
     * @param provinceName       省
     * @param childrenCityArray  地级市列表 <地级市，区>
     * @param listener2          逆向回调 name
     */
    private void onParseLocationNormal(String city, String area, String provinceName,
                                       ArrayList<CityBean> childrenCityArray,
                                       LocationParser.OnGetLocationCallBack listener2) {
        // Finds the city whose code equals the four-character prefix and reports at most one name.
        // If no city matches, it returns without calling back.
        if (childrenCityArray == null) {
            return;
        }
        //循环 地级市 列表
        for (int j = 0; j < childrenCityArray.size(); j++) {
            CityBean curCity3 = childrenCityArray.get(j);
            if (city.equals(curCity3.getCode())) {
                //找到 地级市 code
                String cityName3 = curCity3.getName();//地级市name
                ArrayList<DistrictBean> children = curCity3.getChildren();
                if (children != null && children.size() > 0) {
                    //循环 区列表
                    if (provinceName.equals("重庆市")) {
                        //最终定位就到 重庆市
                        for (int k = 0; k < children.size(); k++) {
                            DistrictBean curDistrict = children.get(k);
                            if (area.equals(curDistrict.getCode())) {
                                String resultLocation = provinceName + " " + curDistrict.getName();
                                if (listener2 != null) {
                                    //找到区 直接回调区
                                    listener2.onGetLocation(resultLocation);
                                }
                                return;
                            }
                        }
                        return;
                    } else {
                        // For other provinces, the result stops at the city. For example, province
                        // "P" and city "C" give "P C", while a city named the same as its province
                        // gives that name alone.
                        String resultLocation = provinceName.equals(cityName3) ? cityName3 : provinceName + " " + cityName3;//cityname
                        if (listener2 != null) {
                            //最精确的位置就到 地级市
                            listener2.onGetLocation(resultLocation);
                        }
                        return;
                    }
                } else {
                    //地级市下面没有 children
                    String resultLocation = provinceName.equals(cityName3) ? cityName3 : provinceName + " " + cityName3;//cityname
                    if (listener2 != null) {
                        //最精确的位置就到 地级市
                        listener2.onGetLocation(resultLocation);
                    }
                    return;
                }
            }
        }
    }

    private void onParseLocationNormal2(String city, String area, String provinceName,
                                        ArrayList<CityBean> childrenCityArray,
                                        LocationParser.OnGetLocationCallBack listener2) {
        // Unlike onParseLocationNormal, this also returns early on an empty list. Either way, no
        // callback is made.
        if (CollectionUtil.isEmpty(childrenCityArray)) {
            return;
        }
        //循环 地级市 列表
        for (int j = 0; j < childrenCityArray.size(); j++) {
            CityBean curCity3 = childrenCityArray.get(j);
            if (city.equals(curCity3.getCode())) {
                //找到 地级市 code
                String cityName3 = curCity3.getName();//地级市name
                ArrayList<DistrictBean> children = curCity3.getChildren();
                if (children != null && children.size() > 0) {
                    //循环 区列表
                    if (provinceName.equals("重庆市")) {
                        //最终定位就到 重庆市 code
                        for (int k = 0; k < children.size(); k++) {
                            DistrictBean curDistrict = children.get(k);
                            if (area.equals(curDistrict.getCode())) {
                                if (listener2 != null) {
                                    //找到区 只回调省
                                    listener2.onGetLocation(provinceName);
                                }
                                return;
                            }
                        }
                        return;
                    } else {
                        // Both branches of this choice give a value equal to provinceName.
                        String resultLocation = provinceName.equals(cityName3) ? cityName3 : provinceName;
                        if (listener2 != null) {
                            listener2.onGetLocation(resultLocation);
                        }
                        return;
                    }
                } else {
                    //地级市下面没有 children
                    String resultLocation = provinceName.equals(cityName3) ? cityName3 : provinceName;
                    if (listener2 != null) {
                        listener2.onGetLocation(resultLocation);
                    }
                    return;
                }
            }
        }
    }

    public void onShowShareDialog() {
        if (act == null) {
            return;
        }
        BottomMenuDialog dialog = BottomMenuDialog.create(act);
        dialog.show();
    }

    /**
     * isInBlack chooses the block or unblock label and is passed on to showBlackDialog.
     * isShowMoreDel only decides whether analytics events are recorded for share, block and
     * report; partner removal records none.
     */
    public void onShowShareBlackDialog(String id, boolean isInBlack, boolean isMySoulMate, boolean isShowMoreDel) {
        if (act == null) {
            return;
        }
        List<SheetItem> datas = new ArrayList<>();

        // The share item is built first but added last, so the menu reads: report, block or
        // unblock, remove partner (for partners only), share.
        SheetItem shareLast = new SheetItem.Builder().id(R.id.bottom_sheet_one).desc("分享个人名片").isLast(false).build();
        datas.add(new SheetItem.Builder().id(R.id.bottom_sheet_thr).desc("举报").color(act.getResources().getColor(R.color.c_FB4363)).isLast(false).build());

        datas.add(isInBlack ? new SheetItem.Builder().id(R.id.bottom_sheet_two).desc("移除黑名单").isLast(false).build()
                : new SheetItem.Builder().id(R.id.bottom_sheet_two).desc("加入黑名单").isLast(false).build());

        if (isMySoulMate) {
            datas.add(new SheetItem.Builder().id(R.id.bottom_sheet_soul_mate_del).desc("解除倾诉伙伴").isLast(false).build());
        }
        datas.add(shareLast);
        BottomMenuDialog dialog = BottomMenuDialog.create(act);
        dialog.setSheetItems(datas)
                .setOnSheetItemClick(sheetIds -> {
                    // Dispatches on the clicked item's id. The partner-removal id can only arrive
                    // when isMySoulMate added that item.
                    switch (sheetIds) {
                        case R.id.bottom_sheet_one: //share qr
                            if (isShowMoreDel) {
                                UMUtils.event(new RecordUtils.V3ClkComHomepageMoreShare(id));
                            }
                            showShareDialog();
                            break;
                        case R.id.bottom_sheet_two:  //add or remove
                            if (isShowMoreDel) {
                                UMUtils.event(new RecordUtils.V3ClkComHomepageMoreBlock(id));
                            }
                            showBlackDialog(id, isInBlack);
                            break;
                        case R.id.bottom_sheet_thr:  //report
                            if (isShowMoreDel) {
                                UMUtils.event(new RecordUtils.V3ClkComHomepageMoreReport(id));
                            }
                            onUserReport(id);
                            break;
                        case R.id.bottom_sheet_soul_mate_del:  //moe del
                            delSoulMate(id);
                            break;
                    }
                });
        dialog.show();


    }

    /**
     * 二次弹框确认接触 倾诉伙伴
     *
     * @param id uId
     */
    private void delSoulMate(final String id) {
        // The partner is only removed after the user confirms with the right-hand button.
        FriendsDialogHelper.showDialog(act,
                "确认要解除倾诉伙伴?",
                "取消", "确定", new FriendsDialogHelper.OnListener() {
                    @Override
                    public void onClickRight() {
                        //确认解除
                        apiDelSoulMate(id);
                    }

                    @Override
                    public void onClickLeft() {}
                });
    }

    /**
     * A missing response or result does nothing. When the server confirms the deletion, the view
     * is updated and a DelSoulMate event carrying the id is posted on the default EventBus for any
     * subscriber.
     */
    private void apiDelSoulMate(final String id) {
        model.soulMateDel(id).subscribe(
                new NetObserver<MResultBean>(listener) {
                    @Override
                    public void onComplete(MResultBean resultBean) {
                        super.onComplete(resultBean);
                        if (resultBean == null) return;
                        if (resultBean.getResult() == null) return;

                        if (resultBean.getResult().isDeleted()) {
                            ToastUtils.showShort("已解除倾诉伙伴");
                            pre.get().unSoulMate();
                            EventBus.getDefault().post(new Event.DelSoulMate(id));
                        }
                    }
                }
        );

    }

    /**
     * A null or empty id opens no report screen, because StringUtils.isEmpty treats both the same
     * way.
     */
    private void onUserReport(String id) {
        if (StringUtils.isEmpty(id)) {
            return;
        }
        KYCommonReportAct.Companion.jump(act, id, KYCommonReportType.ReportUser);
    }

    /**
     * add or remove black
     *
     * @param id      用户 id
     * @param isBlack true：移出黑名单(type 2)     false：加入黑名单(type 1)
     */
    public void showBlackDialog(String id, boolean isBlack) {
        // The warning body text is only shown when adding to the block list. Removing shows an
        // empty body.
        FriendsDialogHelper.showDialog(act, isBlack ?
                        "确定要将此用户移出黑名单" : "确定加入黑名单?",
                isBlack ?
                        "" : "拉黑后将解除关注关系并禁止对方关注你，你将不会在首页刷到对方发布的内容，且对方不能评论点赞及私信你。",
                "取消", "确定", new FriendsDialogHelper.OnListener() {
                    @Override
                    public void onClickRight() {
                        //拉黑请求
                        int type = isBlack ? 2 : 1;
                        // Confirmation maps the current state to the request type: currently
                        // blocked sends 2 (remove), and not blocked sends 1 (add).
                        onAddOrCancelBlackServer(id, type);
                    }

                    @Override
                    public void onClickLeft() {}
                });
    }

    /**
     * Sends user_id and type to the server. Only a successful response goes on to the local
     * follow-up, and errors are ignored with no message.
     */
    private void onAddOrCancelBlackServer(final String id, final int type) {
        //ky 服务端
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", id);
        params.put("type", type);

        ApiTransformer.onAddOrCancelBlack(params, cc.velnomex.kymeditation.bean.Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onHandleError(Throwable e, boolean callback) {}

                    @Override
                    public void onNext(BaseEntity<Result> baseEntity) {
                        //融云调用
                        onAddOrCancelBlackRongYun(id, type);
                    }
                });
    }

    /**
     * Type 1 means added and type 2 means removed; any other value does nothing. Each branch shows
     * a toast, logs the analytics event with its status label, reloads the profile so userBean and
     * isFollow match the server again, and then updates the block state in the view.
     */
    private void onAddOrCancelBlackRongYun(final String id, final int type) {
        /**
         * type 1: 加黑 2: 解黑
         */
        if (type == 1) {
            ToastUtils.showShort("加入黑名单成功");
            UMUtils.onEvent(act, UMParams.v1_clk_ppsubject_remove,
                    UMUtils.getMap(UMParams.status, "拉黑"));
            //更新ui
            if (act != null) {
                apiData(true);
                setInBlack(true);
            }

        } else if (type == 2) {
            ToastUtils.showShort("移除黑名单成功");
            UMUtils.onEvent(act, UMParams.v1_clk_ppsubject_remove,
                    UMUtils.getMap(UMParams.status, "移除黑名单"));
            //更新ui
            if (act != null) {
                apiData(true);
                setInBlack(false);
            }

        }
    }

    /**
     * Copies the display fields of the loaded userBean into a new PubUser and opens the card
     * screen with it under the extra key "Parcelable". This needs apiData to have set userBean
     * first.
     */
    public void showShareDialog() {
        Intent intent = new Intent();
        intent.setClass(act, UserCardAct.class);
        PubUser pubUser = new PubUser();
        pubUser.setQr_code(userBean.getQr_code());
        pubUser.setAvatar(userBean.getAvatar());
        pubUser.setNickname(userBean.getNickname());
        pubUser.setBirthday(userBean.getBirthday());
        pubUser.setSex(userBean.getSex());
        pubUser.setPicture_frame(userBean.getPicture_frame());
        pubUser.setSignature(userBean.getSignature());
        pubUser.setFirst_login_days(userBean.getFirst_login_days());
        intent.putExtra("Parcelable",pubUser);
        ToActUtils.toAct(act,intent);
    }

    /**
     * Any exception thrown while reaching or calling the view is caught and only printed, so a
     * view that is gone does not crash the caller.
     */
    public void setInBlack(boolean inBlack) {
        try {
            if (inBlack) {
                pre.get().inBlack();
            } else {
                pre.get().unInBlack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isMy(String id) {
        // The cached id is turned into a string by concatenation before comparison. For example, a
        // current id of 42 matches "42", and TextUtils.equals also accepts two nulls as equal.
        return TextUtils.equals("" + UserCache.getInstance().getCurrUserId(), id);
    }

}
