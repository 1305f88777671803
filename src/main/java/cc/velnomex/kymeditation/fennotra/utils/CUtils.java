package cc.velnomex.kymeditation.fennotra.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.model.bean.MatchLabelBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SaveEditBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.model.body.ChatBody;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.TopicDetailAct;
import cc.velnomex.kymeditation.fennotra.widgets.PopPraise;
import cc.velnomex.kymeditation.fennotra.widgets.ShowCopyPop;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KeyboardUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.dalnotra.kotlin.commom.bean.TagShowBean;
import com.dalnotra.kotlin.commom.bean.VipBean;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.CutilsKt;
import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.utils.chat.MessageChat;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.kotlin.login.AppCache;
import com.kotlin.login.activity.AccountSecurityActivityKt;
import com.kotlin.ui.widget.ait.AitEditText;
import com.kotlin.ui.widget.ait.AitpeopleUtil;
import com.kotlin.ui.widget.ait.model.AtBean;
import com.kotlin.ui.widget.ait.model.FormatRangBean;
import com.kotlin.ui.widget.utils.CopyUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Helpers shared by the screens: threads of the requests, screen and bar sizes, keyboard and
 * focus, repeated taps, files of the disk cache and a few text formats.
 */
public class CUtils {

    /**
     * Runs the request on the io scheduler and hands the result to the main thread.
     */
    @SuppressWarnings("rawtypes")
    public static ObservableTransformer schedulersTransformer = upstream ->
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    /**
     * The typed form of schedulersTransformer.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * true for a repeated tap on v, which the caller drops.
     */
    public static boolean isShake(View v, AntiShake shake) {
        return shake.check(v);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * The height of the bar below the window's visible frame (the navigation bar), measured once
     * the decor view is laid out and handed to back.getHeight.
     */
    public static void getBarHeight(Activity act, Back back) {
        View decorView = act.getWindow().getDecorView();
        decorView.post(() -> {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            int height = decorView.getHeight() - rect.bottom;
            back.getHeight(Math.max(height, 0));
        });
    }

    public static int dip2px(Context context, double dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * true when the activity is gone or going.
     */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * The object as a JSON request body.
     */
    public static RequestBody getBody(Object body) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body));
    }

    public static boolean isStrEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * The external cache directory while external storage is mounted, else the internal one.
     */
    public static String getDiskCachePath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && context.getExternalCacheDir() != null) {
            return context.getExternalCacheDir().getPath();
        }
        return context.getCacheDir().getPath();
    }

    /**
     * Deletes the file or the folder with all it holds.
     */
    public static void deleteFolder(String path) {
        File file = new File(path);
        deleteFile(file);
    }

    private static void deleteFile(File file) {
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteFile(f);
                }
            }
        }
        file.delete();
    }

    /**
     * Milliseconds as "mm:ss", or "h:mm:ss" from an hour on.
     */
    public static String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Full years from birthDay to today.
     */
    public static int getAgeByBirth(Date birthDay) {
        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth;
        if (monthNow < monthBirth || (monthNow == monthBirth && dayOfMonthNow < dayOfMonthBirth)) {
            age--;
        }
        return age;
    }

    /**
     * The sign of the zodiac for a month (1-12) and day.
     */
    public static String star(int month, int day) {
        String[] starArr = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
        int[] dayArr = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        int index = month;
        if (day < dayArr[month - 1]) {
            index = month - 1;
        }
        return starArr[index % 12];
    }

    /**
     * true when the touch of event falls outside v, an EditText, so the keyboard should go.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view, Activity act) {
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Makes the view take focus on touch and takes it now.
     */
    public static void setFocusable(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    public static void cancelFocusable(View view) {
        view.clearFocus();
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
    }

    /**
     * Opens the app's page in the system settings.
     */
    public static void toSet(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The logged-in user as cached at login; null when no one is logged in.
     */
    public static PubUser getUser() {
        return UserCache.getInstance().getCacheUserInfo();
    }

    /**
     * The logged-in user's id, "" when no one is logged in.
     */
    public static String getUserId() {
        return UserCache.getInstance().getCurrUid();
    }

    public static boolean isLogin() {
        return UserCache.getInstance().isLogin();
    }

    /**
     * True when a user is logged in; otherwise opens the login screen and answers false.
     */
    public static boolean toLogin(Context context) {
        return LoginHelper.isLogin(context);
    }

    /**
     * As buildTimeMilli(long), for a duration given as text ("" counts as 0).
     */
    public static String buildTimeMilli(String duration) {
        return buildTimeMilli(TextUtils.isEmpty(duration) ? 0L : (long) Double.parseDouble(duration));
    }

    /**
     * Seconds as a play time, mm:ss or hh:mm:ss from an hour on.
     */
    public static String buildTimeMilli(long duration) {
        if (duration <= 0) {
            return "00:00";
        }
        long hour = duration / 3600;
        long minute = duration % 3600 / 60;
        long second = duration % 60;
        if (hour > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.US, "%02d:%02d", minute, second);
    }

    /**
     * Shows a praise button as praised (filled dark icon) or not (outline); the animation view
     * stays hidden until a tap plays it. type and model name the praised thing for the caller.
     */
    public void setPraiseUI(boolean isPraise, ImageView ivPraise, TextView tvPraise,
                            LottieAnimationView ivPraiseLot, int type, Object model) {
        if (isPraise) {
            setPraiseUI(true, ivPraise, tvPraise, ivPraiseLot, type, model,
                    R.drawable.svg_praised_1a1a1a, R.color.c1A1A1A);
        } else {
            setPraiseUI(false, ivPraise, tvPraise, ivPraiseLot, type, model,
                    R.drawable.svg_praise_3a3a3a, R.color.c3A3A3A);
        }
    }

    /**
     * As above, with the icon and text colour the caller picks for the state.
     */
    public void setPraiseUI(boolean isPraise, ImageView ivPraise, TextView tvPraise,
                            LottieAnimationView ivPraiseLot, int type, Object model,
                            int iconRes, int colorRes) {
        if (ivPraiseLot != null) {
            ivPraiseLot.setVisibility(View.GONE);
        }
        ivPraise.setVisibility(View.VISIBLE);
        ivPraise.setImageResource(iconRes);
        tvPraise.setTextColor(ContextCompat.getColor(tvPraise.getContext(), colorRes));
    }

    /**
     * Copies the assets folder (or file) oldPath to newPath on disk, folders with all they hold.
     */
    public static void copyFilesFassets(Context context, String oldPath, String newPath) {
        try {
            String[] fileNames = context.getAssets().list(oldPath);
            if (fileNames != null && fileNames.length > 0) {
                File file = new File(newPath);
                file.mkdirs();
                for (String fileName : fileNames) {
                    copyFilesFassets(context, oldPath + "/" + fileName, newPath + "/" + fileName);
                }
            } else {
                try (java.io.InputStream is = context.getAssets().open(oldPath);
                     java.io.FileOutputStream fos = new java.io.FileOutputStream(new File(newPath))) {
                    byte[] buffer = new byte[1024];
                    int byteCount;
                    while ((byteCount = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, byteCount);
                    }
                    fos.flush();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //########################## 登录用户 ##########################

    /**
     * Clears the login state on this device: the token kept for the H5 pages, the cached user,
     * token and phone of UserCache and the memory caches of KYCache.
     */
    public static void logout(Context context) {
        SPUtils.INSTANCE.clear("token");
        SPreferencesUtils.removeByUserKey(Params.PHONE);
        UserCache.getInstance().logout();
        UserCache.getInstance().clear();
        KYCache.getInstance().clearMemoryCache();
    }

    /**
     * The login token, "" when no one is logged in.
     */
    public static String getToken() {
        String token = AppCache.getInstance().getToken();
        return token == null ? "" : token;
    }

    /**
     * Whether the url is one of the app's own pages, the only ones handed the login token: on the
     * API server's host (NetApi.HOST), under the domain of its H5 pages (app.service.example
     * gives service.example) or a local file: page of the app (the exam's exam.html, html_config).
     */
    public static boolean isAppUrl(String url) {
        if (url != null && url.startsWith("file:")) return true;
        String host = url == null ? null : Uri.parse(url).getHost();
        String h5Host = Uri.parse(NetApi.APPPACT).getHost();
        return host != null && (host.equalsIgnoreCase(Uri.parse(NetApi.HOST).getHost())
                || host.toLowerCase(Locale.ROOT).endsWith(h5Host.substring(h5Host.indexOf('.'))));
    }

    public static String getAvatar() {
        PubUser user = getUser();
        return user == null ? "" : user.getAvatar();
    }

    public static String getAvatarFrame() {
        PubUser user = getUser();
        return user == null ? "" : user.getPicture_frame();
    }

    public static String getNickname() {
        PubUser user = getUser();
        return user == null ? "" : user.getNickname();
    }

    public static VipBean getVip() {
        PubUser user = getUser();
        return user == null ? null : user.getVip();
    }

    /**
     * Keeps the login user's phone number, as the user home answers it.
     */
    public static void setUserPhone(String phone) {
        SPreferencesUtils.putUserString(Params.PHONE, phone);
    }

    public static String getUserPhone() {
        return SPreferencesUtils.getStringUserId(Params.PHONE);
    }

    /**
     * The phone number with its middle digits hidden behind the country code, e.g. "+86 138****5678".
     */
    public static void setPhone(TextView tv, String phone, String countryCode) {
        tv.setText(AccountSecurityActivityKt.getPhoneText(countryCode == null ? "" : countryCode,
                phone == null ? "" : phone));
    }

    /**
     * The key of a value kept for the login user.
     */
    public static String getCacheKey(String key) {
        return key + getUserId();
    }

    /**
     * true when the user's company membership makes this kind of content free: 33 plans, 34
     * meditations, 35 tests (the flags UserModel.getCompanyMine keeps).
     */
    public static boolean isCompanyFree(int type) {
        if (!SPUtils.INSTANCE.getBoolean(Params.IS_COMPANY_MEMBER, false)) {
            return false;
        }
        switch (type) {
            case 33:
                return SPUtils.INSTANCE.getBoolean(Params.IS_COMPANY_MEMBER_PLAN, false);
            case 34:
                return SPUtils.INSTANCE.getBoolean(Params.IS_COMPANY_MEMBER_MED, false);
            case 35:
                return SPUtils.INSTANCE.getBoolean(Params.IS_COMPANY_MEMBER_TEST, false);
            default:
                return false;
        }
    }

    /**
     * Shows the company label of a list item while the content is free for the user's company;
     * otherwise the label stays as the caller set it.
     */
    public void setCompanyLabel(TextView tv, int type) {
        if (isCompanyFree(type)) {
            tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the price while the content is free for the user's company.
     */
    public void setCompanyLabelWithPriceView(LinearLayout llPrice, int type) {
        if (isCompanyFree(type)) {
            llPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Asks once for the system notifications when they are off.
     */
    public static void pushOpen(Activity act) {
        Permission.onAlertNotification(act);
    }

    /**
     * Opens the H5 screen with the intent's extras (Params.URL).
     */
    public static void toWebAct(Activity act, Intent intent) {
        intent.setClass(act, WebViewAct.class);
        ToActUtils.toAct(act, intent);
    }

    /**
     * The simple name of the activity on top of this app's task.
     */
    public static String getRunningActivityName(Activity act) {
        ActivityManager am = (ActivityManager) act.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return "";
        }
        String name = tasks.get(0).topActivity.getClassName();
        return name.substring(name.lastIndexOf(".") + 1);
    }

    //########################## 列表 ##########################

    public static void finishRefreshMore(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * The position of the item with this id, the list size when none has it.
     */
    public static int getAdapterPos(BaseRecyclerAdapter adapter, String id) {
        List list = adapter.getList();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(((TopicDetailModel) list.get(i)).getId(), id)) {
                return i;
            }
        }
        return size;
    }

    /**
     * Rebinds the item with this id, so a failed praise shows its old state again.
     */
    public static void adapterNotifyItemChanged(BaseRecyclerAdapter<TopicDetailModel> adapter, String id) {
        List<TopicDetailModel> list = adapter.getList();
        if (CollectionUtil.isEmpty(list)) return;
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getId(), id)) {
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * As adapterNotifyItemChanged, for the reply lists of the detail screens.
     */
    public static void adapterNotifyItemChanged2(BaseRecyclerAdapter<TopicDetailModel> adapter, String id) {
        int pos = getAdapterPos(adapter, id);
        if (pos < adapter.getList().size()) {
            adapter.notifyItemChanged(pos);
        }
    }

    /**
     * The item at position is praised: one more praise, and the row redrawn.
     */
    public static void praisedUI(int position, MRecyclerView rv, BaseRecyclerAdapter<TopicDetailModel> adapter) {
        if (position < 0 || position >= adapter.getList().size()) return;
        getPraiseTopicDetailModel(adapter.getList().get(position));
        adapter.notifyItemChanged(position);
    }

    /**
     * The praise of the item at position is taken back: one praise less, and the row redrawn.
     */
    public static void unPraiseUI(int position, MRecyclerView rv, BaseRecyclerAdapter<TopicDetailModel> adapter) {
        if (position < 0 || position >= adapter.getList().size()) return;
        getUnPraiseTopicDetailModel(adapter.getList().get(position));
        adapter.notifyItemChanged(position);
    }

    public static TopicDetailModel getPraiseTopicDetailModel(TopicDetailModel model) {
        model.setIs_praise(1);
        model.setPraise_count(model.getPraise_count() + 1);
        return model;
    }

    public static TopicDetailModel getUnPraiseTopicDetailModel(TopicDetailModel model) {
        model.setIs_praise(0);
        model.setPraise_count(model.getPraise_count() - 1);
        return model;
    }

    /**
     * The kind of a community post for the statistics: topic_type 1 article, 3 diary, 4 question,
     * 5 answer, any other a dynamic.
     */
    public static Records.PTPostType getCommunityType(int topicType) {
        switch (topicType) {
            case 1:
                return Records.PTPostType.WenZhang;
            case 3:
                return Records.PTPostType.RiJi;
            case 4:
                return Records.PTPostType.TiWen;
            case 5:
                return Records.PTPostType.HuiDa;
            default:
                return Records.PTPostType.DongTai;
        }
    }

    /**
     * The SKU strings of the post's business content, for the statistics.
     */
    public static ArrayList<String> getSkuData(TopicDetailModel model) {
        return new ArrayList<>(CommunityUtils.INSTANCE.parseSku(model.getBiz_content()));
    }

    /**
     * The backgrounds of the topic labels, taken in turn by the list rows.
     */
    public static int[] getLabelBGColor() {
        return new int[]{R.drawable.rect_r13_deb8aa, R.drawable.rect_r13_98c2cc,
                R.drawable.rect_r13_bac5c1, R.drawable.rect_r13_8893a9};
    }

    /**
     * The text colours that go with getLabelBGColor, slot by slot.
     */
    public static int[] getLabelColor() {
        return new int[]{R.color.cDEB8AA, R.color.c98C2CC, R.color.cBAC5C1, R.color.c8893A9};
    }

    /**
     * The "#" marks that go with getLabelBGColor, slot by slot.
     */
    public static int[] getLabelJH() {
        return new int[]{R.drawable.svg_jing_hao_ffffff, R.drawable.svg_jing_hao_ffffff,
                R.drawable.svg_jing_hao_ffffff, R.drawable.svg_jing_hao_ffffff};
    }

    //########################## 文字 ##########################

    public static void setTxt(TextView tv, String str) {
        tv.setText(str == null ? "" : str);
    }

    /**
     * The text without its line breaks.
     */
    public static String filterStrEnter(String str) {
        if (str == null) return "";
        return str.replaceAll("[\r\n]", "");
    }

    /**
     * A mention in the upload form, "@[id,name]".
     */
    public static String getAtStr(String id, String name) {
        return "@[" + id + "," + name + "]";
    }

    /**
     * The draft key of a reply: to the reply when one is chosen, else to the post.
     */
    public static String getId(String replyId, String id) {
        return TextUtils.isEmpty(replyId) ? id : replyId;
    }

    /**
     * The text of the edit as uploaded, mentions in their "@[id,name]" form.
     */
    public static String getUploadFormatText(AitEditText edit) {
        return edit.getUpLoadAtFormatStr();
    }

    /**
     * Inserts a mention of user into edit at start (0: at the cursor); with replyId the mention
     * is also added to the reply draft kept under Params.CACHE_REPLY + replyId.
     */
    public static void insertText(AitEditText edit, UserBean user, String replyId, int start) {
        if (user == null) return;
        insertText(edit, new com.kotlin.ui.widget.ait.model.UserBean(user.getId() + "", user.getNickname(), user.getAvatar()),
                replyId, start);
    }

    public static void insertText(AitEditText edit, com.kotlin.ui.widget.ait.model.UserBean userBean, String replyId, int start) {
        if (userBean == null) return;
        if (!TextUtils.isEmpty(replyId)) {
            Gson gson = new Gson();
            String cacheJson = SPreferencesUtils.getStringUserId(Params.CACHE_REPLY + replyId);
            SaveEditBean editBean = null;
            if (!TextUtils.isEmpty(cacheJson)) {
                editBean = gson.fromJson(cacheJson, SaveEditBean.class);
                if (editBean != null) {
                    editBean.setStr(editBean.getStr() + userBean.uploadFormatText());
                }
            }
            if (editBean == null) {
                editBean = new SaveEditBean();
                editBean.setStr(userBean.uploadFormatText());
            }
            SPreferencesUtils.putUserString(Params.CACHE_REPLY + replyId, gson.toJson(editBean));
        }
        String text = userBean.showText();
        Editable editable = edit.getText();
        if (start == 0) {
            start = edit.getSelectionStart();
        }
        int end = start + text.length();
        editable.insert(start, text);
        if (end > editable.length()) {
            end = editable.length();
        }
        editable.setSpan(new ForegroundColorSpan(Color.parseColor(userBean.color())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        FormatRangBean formatRang = new FormatRangBean(start, end);
        formatRang.setUploadFormatText(userBean.uploadFormatText());
        edit.mRangeManager.add(formatRang);
        KeyboardUtils.showSoftInput(edit);
    }

    /**
     * Counts as "1.2w", "1.5k" or plain digits; 0 gives "".
     */
    public String formatNum(int num) {
        return cc.velnomex.ky.common.utils.CUtils.INSTANCE.formatNum(num);
    }

    /**
     * The count as formatNum gives it, or str when there is none.
     */
    public String getTxt(int count, String str) {
        return count <= 0 ? str : formatNum(count);
    }

    public String nameEllipsis(String name) {
        return nameEllipsis(name, 8);
    }

    /**
     * The name cut to max characters with "..." after it.
     */
    public String nameEllipsis(String name, int max) {
        if (name == null) return "";
        return name.length() > max ? name.substring(0, max) + "..." : name;
    }

    /**
     * The text of a praise of a dynamic, by its kind (PopPraise's codes).
     */
    public void setPraiseTextUI(int praiseType, View view) {
        TextView tv = (TextView) view;
        switch (praiseType) {
            case PopPraise.HUG:
                tv.setText("抱了抱你");
                break;
            case PopPraise.TOUCH_HEAD:
                tv.setText("摸了摸你的头");
                break;
            case PopPraise.SHAKE_HANDS:
                tv.setText("握了握你的手");
                break;
            default:
                tv.setText(String.format("赞了你的%s", "动态"));
                break;
        }
    }

    /**
     * The icon of a praise by its kind (PopPraise's codes).
     */
    public void setPraiseUI(int praiseType, AppCompatImageView iv, Context cxt) {
        switch (praiseType) {
            case PopPraise.HUG:
                ImageLoader.load(cxt, R.mipmap.iv_praise_hug, iv);
                break;
            case PopPraise.TOUCH_HEAD:
                ImageLoader.load(cxt, R.mipmap.iv_praise_head, iv);
                break;
            case PopPraise.SHAKE_HANDS:
                ImageLoader.load(cxt, R.mipmap.iv_praise_hand, iv);
                break;
            default:
                ImageLoader.load(cxt, R.mipmap.iv_praise_praise, iv);
                break;
        }
    }

    /**
     * Plays the praise animation in place of the icon, then shows the icon again and calls
     * back.back().
     */
    public void praiseAnim(View lotView, View ivView, Back back) {
        LottieAnimationView lot = (LottieAnimationView) lotView;
        lot.setVisibility(View.VISIBLE);
        ivView.setVisibility(View.INVISIBLE);
        lot.removeAllAnimatorListeners();
        lot.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                lot.removeAllAnimatorListeners();
                lot.setVisibility(View.GONE);
                ivView.setVisibility(View.VISIBLE);
                if (back != null) {
                    back.back();
                }
            }
        });
        lot.setRepeatCount(0);
        lot.playAnimation();
    }

    /**
     * Offers "复制" below anchor; v, greyed by the caller, turns clear again when the offer closes.
     */
    public static void copy(View anchor, String str, View v) {
        Context context = v.getContext();
        new ShowCopyPop(context, v).show(Collections.singletonList("复制"), anchor,
                position -> CopyUtils.INSTANCE.copy(context, str));
    }

    /**
     * The shape of a picture from the size its name carries ("---WxH.ext").
     */
    public String getPicStatus(String pic) {
        int width = 0, height = 0;
        if (pic != null && Pattern.compile("---*x*.*").matcher(pic).find()
                && pic.lastIndexOf("x") > pic.lastIndexOf("---") && pic.lastIndexOf(".") > pic.lastIndexOf("x")) {
            try {
                width = Integer.parseInt(pic.substring(pic.lastIndexOf("---") + 3, pic.lastIndexOf("x")).replace(".0", ""));
                height = Integer.parseInt(pic.substring(pic.lastIndexOf("x") + 1, pic.lastIndexOf(".")).replace(".0", ""));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (width > height) {
            return Params.PIC_HORIZONTAL;
        } else if (height > width) {
            return Params.PIC_VERTICAL;
        }
        return Params.PIC_DEFAULT;
    }

    //########################## 富文本 ##########################

    private boolean isCopy;
    private boolean isRichText;
    private String topicStr;
    private String topicId;

    public void setCopy(boolean copy) {
        isCopy = copy;
    }

    public void setRichText(boolean richText) {
        isRichText = richText;
    }

    /**
     * The topic ("#title") that setSpannableString makes a link to the topic's screen; null clears
     * it.
     */
    public void setTopic(String topicStr, String topicId) {
        this.topicStr = topicStr;
        this.topicId = topicId;
    }

    public SpannableString setSpannableString(Activity act, TextView tv, String str, String color,
                                              boolean isAt, boolean isAll) {
        return setSpannableString(act, tv, str, color, isAt, isAll, 0, 0);
    }

    /**
     * Shows str in tv with its mentions ("@[id,name]", shown as "@name") as links to the users
     * and the topic set by setTopic as a link to the topic, in color; paddingStart and paddingEnd
     * set the text's side padding when not 0.
     */
    public SpannableString setSpannableString(Activity act, TextView tv, String str, String color,
                                              boolean isAt, boolean isAll, int paddingStart, int paddingEnd) {
        if (str == null) str = "";
        if (paddingStart != 0 || paddingEnd != 0) {
            tv.setPadding(paddingStart, tv.getPaddingTop(), paddingEnd, tv.getPaddingBottom());
        }
        List<AtBean> atBeans = new ArrayList<>();
        if (isAt) {
            Matcher matcher = Pattern.compile("@\\[\\d+,[^\\]]+\\]").matcher(str);
            String text = str;
            while (matcher.find()) {
                String group = matcher.group();
                String[] idName = group.substring(2, group.length() - 1).split(",");
                atBeans.add(new AtBean(idName[0], "@" + idName[1], 0, 0));
                text = text.replace(group, "@" + idName[1]);
            }
            str = text;
            AitpeopleUtil.getAtBeanList(str, atBeans);
        }
        SpannableString spannableString = new SpannableString(str);
        int c = Color.parseColor(color);
        for (AtBean bean : atBeans) {
            if (bean.getEndPos() <= bean.getStartPos()) continue;
            String userId = bean.getId();
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    JumpTargetUtil.INSTANCE.toUserDetailAct(act, userId);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(c);
                    ds.setUnderlineText(false);
                }
            }, bean.getStartPos(), bean.getEndPos(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(topicStr) && str.endsWith(topicStr)) {
            String id = topicId;
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ToActUtils.toAct(act, TopicDetailAct.class, id);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(c);
                    ds.setUnderlineText(false);
                }
            }, str.length() - topicStr.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(spannableString);
        if (isRichText || !atBeans.isEmpty() || !TextUtils.isEmpty(topicStr)) {
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (isCopy) {
            tv.setOnLongClickListener(v -> {
                v.setBackgroundColor(ContextCompat.getColor(act, R.color.cEDEEF2));
                copy(v, tv.getText().toString(), v);
                return true;
            });
        }
        return spannableString;
    }

    /**
     * Fills ll with the topic's title and its labels (tagShow a JSON list of TagShowBean, or one
     * label's text).
     */
    public void setLabelLinear(LinearLayout ll, String title, String tagShow) {
        List<TagShowBean> tags = new ArrayList<>();
        if (!TextUtils.isEmpty(tagShow)) {
            try {
                List<TagShowBean> list = new Gson().fromJson(tagShow, new TypeToken<List<TagShowBean>>() {
                }.getType());
                if (list != null) tags.addAll(list);
            } catch (Exception e) {
                tags.add(new TagShowBean(tagShow, null));
            }
        }
        setLabelLinear(ll, title, tags);
    }

    public void setLabelLinear(LinearLayout ll, String title, List<TagShowBean> tags) {
        ll.removeAllViews();
        Context context = ll.getContext();
        TextView tvTitle = new TextView(context);
        tvTitle.setText(title == null ? "" : title);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        ll.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (tags == null) return;
        int dp4 = dip2px(context, 4);
        for (TagShowBean tag : tags) {
            if (tag == null || TextUtils.isEmpty(tag.getValue())) continue;
            TextView tv = new TextView(context);
            tv.setText(tag.getValue());
            tv.setTextColor(Color.WHITE);
            tv.setPadding(dp4, 0, dp4, 0);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp4);
            try {
                bg.setColor(Color.parseColor(tag.getColor()));
            } catch (Exception e) {
                bg.setColor(ContextCompat.getColor(context, R.color.c98C2CC));
            }
            tv.setBackground(bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = dp4;
            ll.addView(tv, lp);
        }
    }

    //########################## 聊天 ##########################

    /**
     * The extra of a text message, "" for any other.
     */
    public static String getExtraStr(Message message) {
        if (message != null && message.getContent() instanceof TextMessage) {
            String extra = ((TextMessage) message.getContent()).getExtra();
            return extra == null ? "" : extra;
        }
        return "";
    }

    public static String getExtraStr(MessageChat message) {
        if (message == null) return "";
        if (!TextUtils.isEmpty(message.getExtra())) return message.getExtra();
        if (message.getContent() instanceof com.dalnotra.kotlin.utils.chat.TextMessage) {
            String extra = ((com.dalnotra.kotlin.utils.chat.TextMessage) message.getContent()).getExtra();
            return extra == null ? "" : extra;
        }
        return "";
    }

    /**
     * Records the praise (status "1") or its withdrawal of the message uid in the conversation
     * with the message's target, where ConversationAdapter reads it.
     */
    public static void setConversationPraise(String uid, Message message, String status) {
        setConversationPraise(message.getTargetId(), uid, status);
    }

    public static void setConversationPraise(String targetId, String uid, String status) {
        String key = Params.CONVERSATION_PRAISE + targetId;
        String praise = SPreferencesUtils.getStringUserId(key);
        if (praise == null) praise = "";
        if (TextUtils.equals("1", status)) {
            if (!isPraised(praise, uid)) {
                praise = praise + uid + ",";
            }
        } else {
            praise = ("," + praise).replace("," + uid + "true,", ",").replace("," + uid + ",", ",").substring(1);
        }
        SPreferencesUtils.putUserString(key, praise);
    }

    /**
     * true when uid is a whole entry, with or without its "true" marker, of the praise list.
     */
    public static boolean isPraised(String praise, String uid) {
        return ("," + praise).contains("," + uid + ",") || ("," + praise).contains("," + uid + "true,");
    }

    /**
     * The consult chat of the login user as last saved.
     */
    public static List<ChatBody> getChatHistory() {
        String json = SPreferencesUtils.getStringUserId(CHAT_HISTORY);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<ChatBody>>() {
        }.getType());
    }

    public static void saveChatHistory(List<ChatBody> bodies) {
        SPreferencesUtils.putUserString(CHAT_HISTORY, new Gson().toJson(bodies));
    }

    private static final String CHAT_HISTORY = "chatHistory";

    /**
     * Seconds since beginTime (ms), as text.
     */
    public static String getMatchTime(long beginTime) {
        return (System.currentTimeMillis() - beginTime) / 1000 + "";
    }

    /**
     * The labels of a match label list that are the user's own.
     */
    public static List<MatchLabelBean.ResultBean.ListBean.ChildrenBean> getMyLabel(List<MatchLabelBean.ResultBean.ListBean> list) {
        List<MatchLabelBean.ResultBean.ListBean.ChildrenBean> mine = new ArrayList<>();
        if (list == null) return mine;
        for (MatchLabelBean.ResultBean.ListBean bean : list) {
            if (bean.getChildren() == null) continue;
            for (MatchLabelBean.ResultBean.ListBean.ChildrenBean child : bean.getChildren()) {
                if (child.getSelected() == 1) {
                    mine.add(child);
                }
            }
        }
        return mine;
    }

    public static Date getCurDate() {
        return new Date();
    }

    //########################## 文件与图片 ##########################

    /**
     * Deletes the reply draft kept under id, with its picture.
     */
    public static void delCache(Context context, String id) {
        String json = SPreferencesUtils.getStringUserId(Params.CACHE_REPLY + id);
        if (!TextUtils.isEmpty(json)) {
            SaveEditBean bean = new Gson().fromJson(json, SaveEditBean.class);
            if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                String url = bean.getUrl();
                String name = id + url.substring(url.lastIndexOf("/") + 1);
                deleteFolder(getDiskCachePath(context) + Params.PATH_KY_PIC_REPLY + "/" + name);
            }
        }
        SPreferencesUtils.removeByUserKey(Params.CACHE_REPLY + id);
    }

    /**
     * As delCache, and id leaves the list of kept drafts.
     */
    public static void delReplyCache(Context context, String id) {
        delCache(context, id);
        String ids = SPreferencesUtils.getStringUserId(Params.CACHE_REPLY_ID);
        if (!TextUtils.isEmpty(ids)) {
            ids = "," + ids;
            while (ids.contains("," + id + ",")) {
                ids = ids.replace("," + id + ",", ",");
            }
            SPreferencesUtils.putUserString(Params.CACHE_REPLY_ID, ids.substring(1));
        }
    }

    /**
     * Copies the file at path into dir under name.
     */
    public static void saveFile(Context context, String path, String name, String dir) {
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        try (InputStream in = new FileInputStream(path);
             OutputStream out = new FileOutputStream(new File(dirFile, name))) {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void saveBitmapToLocal(File file, Bitmap bitmap) {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the picture of view to the gallery; the path comes back as Event.SavePicSuccessEvent.
     */
    public static void savePic(boolean isLogo, Activity act, PhotoUtils photoUtils, ViewGroup view,
                               NetControl.TaskListener taskListener) {
        photoUtils.onClickSave(isLogo, act, view, taskListener);
    }

    /**
     * Saves the picture of view to the disk cache, for sharing.
     */
    public static void saveCachePic(boolean isLogo, Activity act, PhotoUtils photoUtils, ViewGroup view,
                                    NetControl.TaskListener taskListener) {
        photoUtils.onClickSaveCache(isLogo, act, view, taskListener);
    }

    /**
     * Downloads the gif at url to path, then calls back.back() on the main thread.
     */
    public static void saveGif(String url, Activity act, String path, Back back) {
        Observable.fromCallable(() -> {
                    File file = Glide.with(act).downloadOnly().load(url).submit().get();
                    try (InputStream in = new FileInputStream(file);
                         OutputStream out = new FileOutputStream(path)) {
                        byte[] buffer = new byte[4096];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                    return path;
                })
                .compose(applySchedulers())
                .subscribe(p -> {
                    if (back != null) back.back();
                }, Throwable::printStackTrace);
    }

    /**
     * The drawable res drawn at width x height.
     */
    public static BitmapDrawable getNewDrawable(Activity act, int res, int width, int height) {
        Drawable drawable = ContextCompat.getDrawable(act, res);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (drawable != null) {
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        return new BitmapDrawable(act.getResources(), bitmap);
    }

    /**
     * The text of an assets file, "" when it can't be read.
     */
    public static String getFromAssets(Context context, String fileName) {
        return CutilsKt.getFromAssets(context, fileName);
    }

    /**
     * A stream of the file, null when it can't be opened.
     */
    public static InputStream getInputStream(String path) {
        try {
            return new FileInputStream(path);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    //########################## JSON ##########################

    public static String getBodyJson(JsonObject object) {
        return new Gson().toJson(object);
    }

    public static HashMap<String, Object> JsonToHashMap(String json) {
        HashMap<String, Object> map = null;
        if (!TextUtils.isEmpty(json)) {
            map = new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {
            }.getType());
        }
        return map == null ? new HashMap<>() : map;
    }

    /**
     * Callbacks of the helpers that answer later; each caller overrides the one it waits for.
     */
    public static class Back {
        public void back() {
        }

        public void getHeight(int height) {
        }
    }

    /**
     * Shows prefix as it is, then str as setSpannableString shows it (mentions as links, in color).
     */
    public static void setSpannableStringEdit(Activity act, String prefix, TextView tv, String str, String color,
                                              boolean isAt, boolean isAll) {
        SpannableString rest = new CUtils().setSpannableString(act, tv, str, color, isAt, isAll);
        tv.setText(TextUtils.concat(prefix == null ? "" : prefix, rest));
    }

    //########################## 广告 ##########################

    /**
     * Records the exposure of the ad content with this id in the ad block, as the H5 pages do (JSBridge.onExposure).
     */
    public static void adShow(Context context, String id, com.dalnotra.kotlin.entity.bean.ad.ADBean adBean) {
        if (adBean == null || adBean.getContents() == null) return;
        for (com.dalnotra.kotlin.entity.bean.ad.AdInfoBean info : adBean.getContents()) {
            if (TextUtils.equals(info.getId() + "", id)) {
                UMUtils.event(new RecordUtils.ExpoBanner(info.getId() + "", "", adBean.getId(), info.getUrl()));
            }
        }
    }

    public static void adShow(Context context, String id, List<com.dalnotra.kotlin.entity.bean.ad.ADBean> adBeans) {
        if (adBeans == null) return;
        for (com.dalnotra.kotlin.entity.bean.ad.ADBean adBean : adBeans) {
            adShow(context, id, adBean);
        }
    }

    /**
     * Reports a click on the ad content with this id (ad/content/{id}/click).
     */
    public static void adClick(Context context, String id) {
        if (TextUtils.isEmpty(id)) return;
        new cc.velnomex.kymeditation.fennotra.model.Model().adClick(id, new cc.velnomex.kymeditation.fennotra.model.bean.ADClickBean())
                .subscribe(bean -> {
                }, Throwable::printStackTrace);
    }
}
