/*
 * Detects repeated taps on the same view within a time window, keyed first by context and then by
 * view id. A static map keeps one SparseArray of last-click times per context until
 * removeClickView drops it.
 */
package com.dalnotra.kotlin.utils;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ClickUtil {
    /**
     * Holds each context strongly; an entry stays until removeClickView is called for that
     * context.
     */
    private static Map<Context, SparseArray<Long>> viewIdMap = new HashMap<>();

    /**
     * Uses a 1000 ms window. Views with the same id in one context, including views without an id,
     * share one timestamp.
     */
    public static boolean isDoubleClick(Context activity, View view) {
        return isDoubleClick(activity, 1000, view);
    }

    /**
     * @param activity     容器
     * @param defaultTime  间隔时间
     * @param view         传进来的view
     */
    public static boolean isDoubleClick(Context activity, long defaultTime, View view) {
        /**
         * 判断该对象是否包含该 临时存储池
         */
        if (!viewIdMap.containsKey(activity)) {
            //不包含则 进行封装该对象
            SparseArray<Long> viewMap = new SparseArray<>();
            //将view的id 和 当前系统时间存储进viewMap
            viewMap.put(view.getId(), System.currentTimeMillis());
            //将activity作为key， viewId存储目标集合
            viewIdMap.put(activity, viewMap);
            // The first call for a context always reports a normal click and only records the
            // time.
            return false;
        } else {//该对象包含该 viewMap
            //viewMap 从viewIdMap中取出，类似于提取该 activity 中 该临时存储池
            SparseArray<Long> viewMap = viewIdMap.get(activity);
            // The id lookup runs on a new thread, but blockingFirst makes the caller wait, so the
            // method still returns synchronously. A missing entry becomes the string "null"
            // through String.valueOf.
            Boolean isFastClick = Flowable.just(viewMap)
                    .subscribeOn(Schedulers.newThread())//在子线程中操作
                    .map((S) -> String.valueOf(S.get(view.getId())))//获取上次点击的时间戳
                    .to((S) -> {
                        Boolean bFastClick;
                        String s = S.blockingFirst();//阻塞等待取得结果
                        if (s.equals("null")) {
                            viewMap.put(view.getId(), System.currentTimeMillis());
                            bFastClick = false;
                        } else {//拿出该 viewId 上次点击时间对比
                            // The current time is stored whether or not the tap was fast, so taps
                            // every 600 ms with a 1000 ms window keep returning true. Example:
                            // clicks at 0, 600 and 1700 ms return false, true, false.
                            long time = System.currentTimeMillis();
                            //将该 viewId 点击记录时间存入原有记录集合
                            if (time - Long.parseLong(s) < defaultTime) {
                                //如果 两次时间小于间隔时间，存储当前时间到map集合中
                                viewMap.put(view.getId(), time);
                                bFastClick = true;
                            } else {
                                //如果 两次时间大于间隔时间，存储当前时间到map集合中
                                viewMap.put(view.getId(), time);
                                bFastClick = false;
                            }
                        }
                        return bFastClick;
                    });
            return isFastClick;
        }
    }


    //activity onDestroy()调用
    public static void removeClickView(Context activity) {
        if (viewIdMap.containsKey(activity)) {
            viewIdMap.remove(activity);
        }
    }
}
