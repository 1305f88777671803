/*
 * Static helpers that query the Android framework about app state. They answer whether this app is
 * in the foreground, which activity a package declares as its launcher entry, whether that
 * activity is the base of a running task, and whether a named activity exists in this app. The
 * launcher lookup feeds both the start helper and the launcher existence check. Those two end
 * quietly, with an empty name, false or no action, when the context, package name or class cannot
 * be had.
 */
package cc.velnomex.kymeditation.business.push;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 功能描述: app在前后台的工具类
 */

public class ApplicationUtils {

    /**
     * 检测app是否在前台
     * @param context 上下文
     * @return 成功失败
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        boolean isForeground = false;
        // From Lollipop on, running processes are scanned instead of tasks. A process counts when
        // its importance is foreground and its package list holds this app's package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String d : process.pkgList) {
                        if (d.equals(context.getPackageName())) {
                            isForeground = true;
                        }
                    }
                }
            }
        } else {
            // Before Lollipop, only the most recent task is requested, and the app is in the
            // foreground when that task's top activity belongs to this package.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (!CollectionUtil.isEmpty(tasks)) {
                ComponentName componentName = tasks.get(0).topActivity;
                if (componentName != null && componentName.getPackageName().equals(
                        context.getPackageName())) {
                    isForeground = true;
                }
            }
        }
        return isForeground;
    }

    /**
     * 通过包名获取应用程序main方法所在的activity名称
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 应用Activity名称
     */
    public static String getLuncherActivityNameWithPackageName(Context context, String packageName) {
        // The empty string is the not-found result for every early exit below; callers test it
        // with StringUtils.isEmpty.
        String tempLauncherActivityName = "";
        if (null == context || StringUtils.isEmpty(packageName)) {
            return tempLauncherActivityName;
        }
        // MAIN plus LAUNCHER is the intent the home screen uses, so the query returns launcher
        // entries across the installed packages it can see.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(
                intent, 0);
        if (null == resolveInfoList) {
            return "";
        }
        // The first entry whose package equals packageName wins; if a package declares several
        // launcher activities, the rest are ignored.
        for (int i = 0; i < resolveInfoList.size(); i++) {
            String activityName = resolveInfoList.get(i).activityInfo.name;
            String tempPackageName = resolveInfoList.get(i).activityInfo.packageName;
            if (StringUtils.equals(packageName, tempPackageName)) {
                LogUtils.w("tempPackageName>>" + tempPackageName + "\ntempLauncherActivityName>>" + activityName);
                return activityName;
            }
        }
        return tempLauncherActivityName;
    }

    /**
     * 通过包名启动app
     * @param context 上下文
     * @param packageName 包名
     */
    public static void doStartApplicationWithPackageName(Context context, String packageName) {
        if (null == context || StringUtils.isEmpty(packageName)) {
            return;
        }
        // Class.forName below loads with this code's own class loader, so only launcher activities
        // inside this app can be started; a name that fails to load ends the call silently.
        String tempLauncherActivityName = getLuncherActivityNameWithPackageName(context, packageName);
        if (StringUtils.isEmpty(tempLauncherActivityName)) {
            return;
        }
        try {
            Intent intent = new Intent(context, Class.forName(tempLauncherActivityName));
            // NEW_TASK is required when the context is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {

        }
    }

    /**
     * 通过包名判断有否某应用程序入口Activity
     * @param context     上下文
     * @param packageName 包名
     * @return boolean true存在 false 不存在
     */
    public static boolean isExistLuncherActivity(Context context, String packageName) {
        // True only when this package's launcher activity loads as a class and is also found as
        // the base activity of a running task.
        String tempLauncherActivityName = getLuncherActivityNameWithPackageName(context, packageName);
        if (StringUtils.isEmpty(tempLauncherActivityName)) {
            return false;
        }
        try {
            Class<?> tempLuncherActivityClass = Class.forName(tempLauncherActivityName);
            return isExistMainActivity(context, tempLuncherActivityClass);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * 通过activity的类 判断应用是否拉起了该activity
     * @param context       上下文
     * @param launchClass   待判断的acvitiy类
     * @return boolean true 拉起 false 没有
     */
    public static boolean isExistMainActivity(Context context, Class<?> launchClass) {
        // If the explicit intent resolves to no component, no task lookup happens and the answer
        // is false.
        Intent intent = new Intent(context, launchClass);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        if (componentName != null) {
            //使用ActivityManager获取任务栈来判断Activity是否处在该栈中
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the ten most recent tasks and only their base activity are checked, so an
            // activity higher in a task's stack does not count.
            Iterator<ActivityManager.RunningTaskInfo> taskInfos = activityManager.getRunningTasks(10).iterator();
            while (taskInfos.hasNext()) {
                ActivityManager.RunningTaskInfo taskInfo = taskInfos.next();
                LogUtils.w("taskInfo>>" + taskInfo.baseActivity);
                if (taskInfo.baseActivity.equals(componentName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 通过类的包路径判断Activity是否存在
     *
     * @param context           上下文
     * @param searchActivityName 待判断的Activity名称
     * @return boolean true存在 false 不存在
     */
    public static boolean isExistActivity(Context context, String searchActivityName) {
        if (StringUtils.isEmpty(searchActivityName)) {
            return false;
        }
        Intent intent = new Intent();
        // Pins the intent to this app's package, so only an activity this app declares can
        // resolve.
        intent.setClassName(context.getPackageName(), searchActivityName);
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, 0);
        if (!CollectionUtil.isEmpty(resolveInfoList)) {
            for (ResolveInfo resolveInfo : resolveInfoList) {
                String tempLauncherActivityName = resolveInfo.activityInfo.name;
                String tempPackageName = resolveInfo.activityInfo.packageName;
                // activityInfo.name holds the fully qualified class name, so searchActivityName
                // must be given in that form to match.
                if (StringUtils.equals(searchActivityName, tempLauncherActivityName) &&
                        StringUtils.equals(context.getPackageName(), tempPackageName)) {
                    LogUtils.w("tempPackageName>>" + tempPackageName + "\nsearchActivityName>>" + tempLauncherActivityName);
                    return true;
                }
            }
        }
        return false;
    }
}
