package cc.velnomex.kymeditation.fennotra.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.caches.UserCache;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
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

    public static int dip2px(Context context, float dpValue) {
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
                java.io.InputStream is = context.getAssets().open(oldPath);
                java.io.FileOutputStream fos = new java.io.FileOutputStream(new File(newPath));
                byte[] buffer = new byte[1024];
                int byteCount;
                while ((byteCount = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, byteCount);
                }
                fos.flush();
                is.close();
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
}
