/*
 * Static helpers that start activities from a Context, naming the target by class, by a fully
 * qualified class name resolved with Class.forName, or by a ready Intent. Most variants add
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. They then apply a transition through
 * overridePendingFadeEnter, overridePendingAlphaEnter or overridePendingslideJumpEnter, each of
 * which acts only on an Activity. Objects can be passed as Gson JSON under DATA_TAG and read back
 * with getDataFromIntent or getListDataFromIntent. Where a variant names the class as a string, it
 * catches ClassNotFoundException and prints it, so an unknown name starts nothing.
 */
package com.dalnotra.kotlin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.dalnotra.kotlin.R;

import java.util.LinkedList;
import java.util.List;

/**
 * 跳转
 */
public class JumpUtil {

    /**
     * 跳转
     *
     * @param activityPath
     */
    public static void jump(Context context, String activityPath, Bundle bundle) {
        // An empty or null path returns before any lookup, so nothing is started.
        if (TextUtils.isEmpty(activityPath)) return;

        try {
            // Class.forName resolves the name at run time. If the class is not found, the catch
            // below prints the exception and no activity is started.
            Intent intent = new Intent(context, Class.forName(activityPath));
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // outside an Activity's task.
            if (!(context instanceof Activity)) {
                // 不是Activity会出现崩溃
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            // The transition is applied right after startActivity, which is when
            // overridePendingTransition takes effect. It is skipped for a non-Activity context.
            overridePendingFadeEnter(context);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * 带id跳转
     *
     * @param context
     * @param activityPath
     * @param id
     */
    public static void jumpWithId(Context context, String activityPath, String id) {
        if (TextUtils.isEmpty(activityPath)) return;

        try {
            Intent intent = new Intent(context, Class.forName(activityPath));
            // The id travels as a String extra under the key "id".
            intent.putExtra("id", id);
            if (!(context instanceof Activity)) {
                // 不是Activity会出现崩溃
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            overridePendingFadeEnter(context);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 带id跳转
     *
     * @param context
     * @param aClass
     * @param id
     */
    public static void jumpWithId(Context context, Class<?> aClass, String id) {
        // Every Exception thrown while building or starting the intent is caught and printed.
        try {
            Intent intent = new Intent(context, aClass);
            intent.putExtra("id", id);
            if (!(context instanceof Activity)) {
                // 不是Activity会出现崩溃
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            overridePendingFadeEnter(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 淡出
     *
     * @param context
     * @param activityPath
     * @param bundle
     */
    public static void jumpAlpha(Context context, String activityPath, Bundle bundle) {
        if (TextUtils.isEmpty(activityPath)) return;

        try {
            Intent intent = new Intent(context, Class.forName(activityPath));
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            if (!(context instanceof Activity)) {
                // 不是Activity会出现崩溃
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            // Works like jump(Context, String, Bundle), but uses the enter_alpha/exit_alpha
            // transition.
            overridePendingAlphaEnter(context);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 淡出
     *
     * @param context
     * @param intent
     */
    public static void jumpAlpha(Context context, Intent intent) {
        // Starts the intent as given, with no flag added, and then applies the alpha transition.
        context.startActivity(intent);
        overridePendingAlphaEnter(context);
    }


    /**
     * 跳转
     *
     * @param context
     * @param intent
     */
    public static void jump(Context context, Intent intent) {
        // The caller's intent is changed in place when the flag is added.
        if (!(context instanceof Activity)) {
            // 不是Activity会出现崩溃
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        overridePendingFadeEnter(context);
    }


    /**
     * 跳转并等待结果
     *
     * @param context
     * @param intent
     */
    public static void jumpResult(Activity context, Intent intent, int requestCode) {
        // Takes an Activity because Context has no startActivityForResult. The result comes back
        // to that Activity with requestCode.
        context.startActivityForResult(intent, requestCode);
        overridePendingFadeEnter(context);
    }

    /**
     * 跳转
     *
     * @param activityPath
     * @param requestCode
     * @param context
     */
    public static void jumpResult(Activity context, String activityPath, int requestCode) {
        // The path is not checked for empty here. A missing class is caught and printed, and no
        // activity is started.
        Intent intent;
        try {
            intent = new Intent(context, Class.forName(activityPath));
            context.startActivityForResult(intent, requestCode);
            overridePendingFadeEnter(context);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转
     *
     * @param activityPath
     * @param requestCode
     * @param context
     */
    public static void jumpResult(Activity context, String activityPath, Bundle bundle, int requestCode) {
        Intent intent;
        try {
            intent = new Intent(context, Class.forName(activityPath));
            intent.putExtras(bundle);
            context.startActivityForResult(intent, requestCode);
            overridePendingFadeEnter(context);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转
     *
     * @param activityPath
     * @param context
     */
    public static void jump(Context context, String activityPath) {
        // The null binds to the Bundle overload. Both jump(Context, String, Bundle) and
        // jump(Context, String, Object) accept null, and Java picks the more specific Bundle
        // parameter.
        jump(context, activityPath, null);
    }

    /**
     * 跳转图片
     *
     * @param context
     * @param url
     */
    public static void jumpPic(Context context, String url) {
        // An empty Intent is used only to build the Bundle returned by getExtras, holding "image"
        // set to the url and "pos" set to 0.
        Intent intent = new Intent();
        intent.putExtra("image", url);
        intent.putExtra("pos", 0);
        // The viewer is looked up by class name, so if that class cannot be loaded the call only
        // prints the exception.
        jump(context, "cc.velnomex.kymeditation.fennotra.view.activities.PicViewAct", intent.getExtras());
    }

    /**
     * 跳转至网页
     *
     * @param url
     */
    public static void jumpWeb(Context context, String path, String url) {
        // The url is the only extra, and path names the activity that receives it.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        jump(context, path, bundle);
    }

    /**
     * 跳转至首页"我的"
     */
    public static void jumpMine(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "mine");
        jump(context, "cc.velnomex.kymeditation.business.home.HomeActivity", bundle);
    }

    /**
     * 跳转至搜索
     */
    public static void jumpSearch(Context context) {
        jump(context, "cc.velnomex.kymeditation.business.search.SearchHistoryActivity");
    }

    /**
     * activity 切换动画
     *
     * @param cxt
     */
    public static void overridePendingFadeEnter(Context cxt) {
        // overridePendingTransition exists only on Activity, so other contexts get the default
        // animation.
        if (cxt instanceof Activity) {
            ((Activity) cxt).overridePendingTransition(R.anim.slide_in_left, R.anim.exit_fade_out);
        }
    }


    /**
     * activity 渐现动画
     *
     * @param cxt
     */
    public static void overridePendingAlphaEnter(Context cxt) {
        if (cxt instanceof Activity) {
            ((Activity) cxt).overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
        }
    }

    /**
     * No try block is needed in this class-based version, because no lookup by name can fail.
     */
    public static void jump(Context context, Class<?> aClass, Bundle bundle) {
        Intent intent = new Intent(context, aClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            // 不是Activity会出现崩溃
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        overridePendingFadeEnter(context);
    }

    /**
     * Works like the class-based jump, but uses the slide-from-bottom transition.
     */
    public static void slideJump(Context context, Class<?> aClass, Bundle bundle) {
        Intent intent = new Intent(context, aClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            // 不是Activity会出现崩溃
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        overridePendingslideJumpEnter(context);
    }

    /**
     * activity 跳转动画
     *
     * @param cxt
     */
    private static void overridePendingslideJumpEnter(Context cxt) {
        if (cxt instanceof Activity) {
            ((Activity) cxt).overridePendingTransition(R.anim.slide_in_from_bottom, android.R.anim.fade_out);
        }
    }

    /**
     * The null goes to jump(Context, Class, Bundle), the most specific of the overloads that
     * accept it.
     */
    public static void jump(Context context, Class<?> aClass) {
        jump(context, aClass, null);
    }

    public static void jumpKYDynamicAct(Context context, Integer id) {
        Intent intent = new Intent();
        intent.putExtra("KEY_DYNAMIC_ID", id);
        jump(context, "cc.velnomex.ky.mvp.ui.activity.community.view.activity.KYDynamicActivity", intent.getExtras());
    }

    public static void slideJump(Context context, Class<?> aClass) {
        slideJump(context, aClass, null);
    }

    /**
     * Works like jump(Context, String, Bundle), but calls no transition helper, so the default
     * animation is used.
     */
    public static void jumpNoAnimation(Context context, String activityPath, Bundle bundle) {
        if (TextUtils.isEmpty(activityPath)) return;
        try {
            Intent intent = new Intent(context, Class.forName(activityPath));
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            if (!(context instanceof Activity)) {
                // 不是Activity会出现崩溃
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Key under which objects are stored as Gson JSON strings. The writers in this class and both
     * readers use it.
     */
    public static final String DATA_TAG = "data";

    /**
     * Wraps the object with getDataIntent, then jump(Context, Intent) adds the flag and the fade
     * transition.
     */
    public static void jump(Context context, Class<?> aClass, Object object) {
        JumpUtil.jump(context, JumpUtil.getDataIntent(context, aClass, object));
    }

    /**
     * A null object leaves the intent without the DATA_TAG extra, which getDataFromIntent then
     * returns as null.
     */
    public static Intent getDataIntent(Context context, Class<?> aClass, Object object) {
        Intent intent = new Intent(context, aClass);
        if (object != null) {
            intent.putExtra(DATA_TAG,
                    GsonUtils.getInstance().gson().toJson(object));
        }
        return intent;
    }

    /**
     * 跳转不带动画
     *
     * @param context
     * @param aClass
     * @param object
     */
    public static void jumpNoAnim(Context context, Class<?> aClass, Object object) {
        Intent intent = new Intent(context, aClass);
        if (object != null) {
            intent.putExtra(DATA_TAG,
                    GsonUtils.getInstance().gson().toJson(object));
        }
        context.startActivity(intent);
        // Passing 0 for both animations turns the transition off for an Activity.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * 带数据跳转
     *
     * @param context
     * @param activityPath
     * @param object
     */
    public static void jump(Context context, String activityPath, Object object) {
        // An empty path reaches Class.forName, which throws ClassNotFoundException; the catch
        // prints it.
        try {
            Intent intent = new Intent(context, Class.forName(activityPath));
            if (object != null) {
                intent.putExtra(DATA_TAG,
                        GsonUtils.getInstance().gson().toJson(object));
            }
            JumpUtil.jump(context, intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * 带数据跳转并等待结果
     *
     * @param context
     * @param aClass
     * @param type
     * @param object
     */
    public static void jump(Activity context, Class<?> aClass, int type, Object object) {
        // type is used as the request code passed to jumpResult.
        Intent intent = new Intent(context, aClass);
        if (object != null) {
            intent.putExtra(DATA_TAG,
                    GsonUtils.getInstance().gson().toJson(object));
        }
        JumpUtil.jumpResult(context, intent, type);
    }

    /**
     * 从Intent中获取数据
     *
     * @param intent
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> T getDataFromIntent(Intent intent, Class<T> tClass) {
        // Returns null when the extra is missing or empty, and also when Gson cannot parse it into
        // tClass.
        String json = intent.getStringExtra(DATA_TAG);
        if (!TextUtils.isEmpty(json)) {
            try {
                return GsonUtils.getInstance().gson().fromJson(json, tClass);
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * 转换list
     *
     * @param intent
     * @param tClass
     * @param <T>
     * @return
     */
    public static <T> List<T> getListDataFromIntent(Intent intent, Class<T> tClass) {
        // With no DATA_TAG string, the method returns null rather than an empty list.
        String json = intent.getStringExtra(DATA_TAG);
        if (!TextUtils.isEmpty(json)) {
            List<T> list = new LinkedList<>();
            // fastjson splits the array. Each element's toString gives its JSON text, which Gson
            // then maps to tClass.
            List<Object> objects = JSONArray.parseArray(json);
            for (Object object : objects) {
                String item = object.toString();
                try {
                    // An element that Gson cannot parse is dropped, so the list can be shorter
                    // than the array. For example, three elements with one bad one return two.
                    list.add(GsonUtils.getInstance().gson().fromJson(item, tClass));
                } catch (Exception e) {
                }
            }
            return list;
        }
        return null;
    }
}
