/*
 * Tracks open activities in one shared stack, so any code can find the current screen, test
 * whether a screen is open, or finish screens by instance, class or name. Activities enter through
 * addActivity and leave through the finish methods, most of which finish the activity and remove
 * it from the stack. The no-argument finishActivity pops without finishing and discards the
 * singleton once the stack is empty, so the next getInstance starts from an empty stack. Only
 * getInstance is synchronized.
 */
package com.dalnotra.kotlin.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity堆栈管理
 */

public class ActivityManager {

    private static ActivityManager instance;

    /**
     * Index 0 holds the first added activity and the last element the most recent; currentActivity
     * and the position check in existAct rely on this order.
     */
    private Stack<Activity> activityStack = new Stack<>();


    private ActivityManager() {
    }


    /**
     * 单一实例
     */
    public static synchronized ActivityManager getInstance() {
        if (instance == null)
            instance = new ActivityManager();
        return instance;
    }


    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }


    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity currentActivity() {
        if (activityStack == null || activityStack.empty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * 判断是否存在某个Activity界面
     *
     * @param activityClass 将判断显示的Activity
     */
    public boolean findActivityForCls(Class<? extends Activity> activityClass) {
        boolean result = false;
        // Scans from the top down and matches the exact class, so an instance of a subclass does
        // not count.
        for (int i = activityStack.size() - 1; i > -1; i--) {
            Activity activity = activityStack.get(i);
            if (activity != null) {
                if (activity.getClass().equals(activityClass)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }


    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            // Finishes the activity first, then drops the first stack entry equal to it.
            activityStack.removeElement(activity);
        }
    }

    public void finishActivity(Class<? extends Activity>[] args) {
        if (args != null)
            if (args.length != 0) {
                for (Class<? extends Activity> arg : args) {
                    finishActivity(arg);
                }
            }
    }


    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<? extends Activity> activityClass) {
        // Walking downward lets remove(i) run inside the loop, because a removal shifts only the
        // entries above it, and those were already checked; each match is finished with a fade
        // transition.
        for (int i = activityStack.size() - 1; i > -1; i--) {
            Activity activity = activityStack.get(i);
            if (activity != null) {
                if (activity.getClass().equals(activityClass)) {
                    activity.finish();
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    activityStack.remove(i);
                }
            }
        }
    }


    /**
     * 判断是否存在相应类名的act
     */
    public boolean existAct(Class<? extends Activity> activityClass) {
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            Activity activity = activityStack.get(i);
            if (activity != null) {
                // Compares simple names, so classes with the same name in different packages also
                // match, unlike findActivityForCls.
                if (activity.getClass().getSimpleName().equals(activityClass.getSimpleName()))
                    return true;
            }
        }

        return false;
    }

    /**
     * 判断相应位置的act是否存在
     *
     * @param activityClass 想要判断的act类名
     * @param position      想要判断的act位置
     */
    public boolean existAct(Class<? extends Activity> activityClass, int position) {

        // Position counts from the bottom of the stack, 0 being the oldest; a position at or past
        // the size gives false.
        if (activityStack.size() > position) {
            Activity activity = activityStack.get(position);
            if (activity != null) {
                if (activity.getClass().getSimpleName().equals(activityClass.getSimpleName()))
                    return true;
            }
        }

        return false;
    }


    /**
     * 获取堆栈的大小
     */
    public int getActSize() {
        return activityStack.size();
    }


    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            Activity activity = activityStack.get(i);
            if (activity != null) {
                activity.finish();
            }
        }
        // Every entry is finished before the stack is emptied; the singleton itself stays.
        activityStack.clear();
    }


    /**
     * 根据act判断是否在栈中
     */
    public boolean existAct(Activity act) {
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            Activity activity = activityStack.get(i);
            // Compares references, so another instance of the same class does not match.
            if (activity == act) {
                return true;
            }
        }

        return false;
    }

    /**
     * Whether an activity of the class with this full name is on the stack.
     */
    public boolean existAct(String className) {
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            Activity activity = activityStack.get(i);
            // Uses the full class name including the package, unlike existAct(Class), which
            // compares simple names.
            if (activity != null && activity.getClass().getName().equals(className)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 遍历活动堆栈，始终返回false
     */
    public boolean act() {
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            Activity activity = activityStack.get(i);
        }

        return false;
    }

    /**
     * 关闭其他所有act
     */
    public void finishOtherActivity(Activity act) {
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            Activity activity = activityStack.get(i);
            if (activity != null) {
                // After remove(i), i and size are decreased so the next pass reads the entry that
                // slid into slot i. With [A, B, C] and B kept, A is removed, B is read again at
                // index 0 and kept, then C is removed. Null entries stay in the stack.
                if (activity != act) {
                    activityStack.remove(i);
                    i--;
                    size--;
                    activity.finish();
                }
            }
        }
    }

    /**
     * Finishes every activity except those of the class with this full name.
     */
    public void finishOtherActivity(String keepClassName) {
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            Activity activity = activityStack.get(i);
            // Same removal pattern, but every activity whose full class name equals keepClassName
            // is kept.
            if (activity != null && !activity.getClass().getName().equals(keepClassName)) {
                activityStack.remove(i);
                i--;
                size--;
                activity.finish();
            }
        }
    }

    /**
     * 返回所有的act
     */
    public Stack<Activity> getAllActivity() {
        // Returns the live stack itself, so changes made by callers alter what this manager
        // tracks.
        return activityStack;
    }

    /**
     * 根据类名关闭相应界面
     */
    public void finishActivity(String... actClassNames) {

        if (actClassNames == null || actClassNames.length <= 0) {
            return;
        }

        int length = actClassNames.length;
        for (int j = 0; j < length; j++) {
            int size = activityStack.size();
            for (int i = 0; i < size; i++) {
                Activity activity = activityStack.get(i);
                // getLocalClassName is matched by substring, so a short name can finish several
                // activities whose names contain it; each name gets its own full pass over the
                // stack.
                if (activity != null && activity.getLocalClassName().contains(actClassNames[j])) {
                    activityStack.remove(i);
                    i--;
                    size--;
                    activity.finish();
                }
            }
        }

    }

    /**
     * 移除栈顶activity
     */
    public void finishActivity() {
        if (activityStack != null && !activityStack.isEmpty()) {
            // Pop removes the top entry without calling finish on it.
            activityStack.pop();
        }

        if (activityStack != null && activityStack.isEmpty()) {
            // An empty stack drops the singleton; code still holding the old instance keeps using
            // its own stack.
            instance = null;
        }
    }

}
