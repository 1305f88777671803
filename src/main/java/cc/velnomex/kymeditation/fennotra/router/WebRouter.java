/*
 * Maps route paths to activity class names and starts the matching activity. A lazily created
 * singleton fills one HashMap in its private constructor. Each push overload looks up a path with
 * matchRouter, loads the class by name, puts parameters into the Intent and calls startActivity.
 * Any failure, including a path with no entry, is caught and printed, so nothing starts and the
 * caller is not told.
 */
package cc.velnomex.kymeditation.fennotra.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;
import cc.velnomex.kymeditation.fennotra.view.activities.chat.ChatCommentDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.CardAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanCalendarAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanCheckInAchieveAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanCommentAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanEditAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanMyListAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanSelTargetAct;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class WebRouter {
    private static WebRouter webRouter;

    /**
     * Keys are exact paths with a leading slash, and values are fully qualified names for
     * Class.forName. Both PLAN_SUB_DONE and /plan/card lead to CardAct.
     */
    private final Map<String, String> map = new HashMap<>();

    public static final String PLAN_SUB_DONE = "/plan/sub/done";

    /**
     * Double-checked creation under the class lock; after the first call every call returns the
     * same instance.
     */
    public static WebRouter getInstance() {
        if (null == webRouter) {
            synchronized (WebRouter.class) {
                if (null == webRouter) {
                    webRouter = new WebRouter();
                }
            }
        }
        return webRouter;
    }

    private WebRouter() {
        map.put(PLAN_SUB_DONE, CardAct.class.getName());//计划订阅完成页面
        map.put("/mine/plan", PlanMyListAct.class.getName());//计划列表，我的习练
        map.put("/plan/calendar", PlanCalendarAct.class.getName());//日历
        map.put("/plan/celebrate", PlanCheckInAchieveAct.class.getName());//达成条件奖励页面
        map.put("/plan/detail", PlanDetailAct.class.getName());//计划详情，用户在自己名下的计划
        map.put("/plan/filter", PlanSelTargetAct.class.getName());//选择解脱目的页面
        map.put("/plan/inputer", PlanEditAct.class.getName());//创建计划页面
        map.put("/plan/card", CardAct.class.getName());//打卡和新增用户等级，完成订阅提交的页面
        map.put("/plan/web", WebViewAct.class.getName());//h5协议页面
        map.put("/consult/comment", PlanCommentAct.class.getName());//计划评论详情页面
        map.put("/consult/comment/detail", ChatCommentDetailAct.class.getName());//计划评论对话详情页面
    }

    /**
     * mine/plan 计划列表，我的习练
     * plan/calendar 日历，
     * plan/celebrate 达成条件奖励页面
     * plan/detail 计划详情，用户在自己名下的计划
     * plan/filter 选择解脱目的页面
     * plan/inputer 创建计划页面
     * plan/card 打卡和新增用户等级，完成订阅提交的页面
     * plan/web h5协议页面
     */
    private String matchRouter(String path) {
        // Scans all keys for an exact, case-sensitive match, which for a non-null path gives the
        // same result as map.get. A null or unlisted path returns null.
        String s = null;
        for (String key : map.keySet()) {
            if (path != null && path.equals(key)) {
                s = map.get(key);
                break;
            }
        }
        return s;
    }

    public void push(Context context, String urlHandle) {
        // Only the URI's path is matched, and scheme and host are ignored. For a handle with path
        // /plan/calendar and query month=3, PlanCalendarAct starts with "month=3" under
        // Params.QUERY, which RouterActivity.onCreate expands into extras for activities built on
        // it.
        Uri uri = Uri.parse(urlHandle);
        String routerClazz = matchRouter(uri.getPath());
        try {
            // When routerClazz is null, Class.forName throws and the catch swallows the error, so
            // an unknown path only prints a stack trace.
            Intent intent = new Intent(context, Class.forName(routerClazz));
            intent.putExtra(Params.QUERY, uri.getQuery());
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按路径跳转，并把json对象的每个键值作为参数传递
     */
    public void push(Context context, String className, JSONObject jsonObject) {
        // className is looked up as a route path, not as a class name.
        String routerClazz = matchRouter(className);
        try {
            Intent intent = new Intent(context, Class.forName(routerClazz));
            // Each key's value is read with getString and passed as a string extra. If reading any
            // key throws, the catch skips startActivity entirely.
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String next = iterator.next();
                intent.putExtra(next, jsonObject.getString(next));
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按路径跳转，并传递query参数；query为空时不跳转
     */
    public void push(Context context, String className, String query) {
        // An empty query and the literal text "null" both return before any lookup, so these
        // routes open only with a real query.
        if (TextUtils.isEmpty(query) || TextUtils.equals(query, "null")) return;
        String routerClazz = matchRouter(className);
        try {
            Intent intent = new Intent(context, Class.forName(routerClazz));
            intent.putExtra(Params.QUERY, query);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
