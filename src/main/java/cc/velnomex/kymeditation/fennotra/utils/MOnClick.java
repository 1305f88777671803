/*
 * Throttles repeated actions per key through one shared instance. Each key maps to its own
 * OneClickUtil, created on first use and kept in a HashMap, and check returns that object's check
 * result. The key is either the string form of a passed object or a method name taken from the
 * call stack, so each call site or object keeps separate timing state.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class MOnClick {
    private OnClickListener clickListener;

    public OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private MOnClick()
    {
    }



    private static MOnClick instance = null;

    /**
     * The single instance is created on the first call and reused by every later caller.
     */
    public static MOnClick getInstance()
    {
        if (instance == null)
        {
            instance = new MOnClick();
        }

        return instance;
    }

    /** Key 方法名
     *  Value OneClickUtil对象
     */
    protected Map<String, OneClickUtil> utils = new HashMap<>();

    /**
     * Only a method name is used as the key, so methods with the same name in different classes
     * share one entry, and objects with equal toString results share one too.
     */
    public boolean check(Object obj)
    {
        String methodName;

        if (obj == null)
        {
            //当方法中不传入Object obj时，取调用本方法的方法的方法名，用于创建存入HashMap中的OneClickUtil对象
            methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        }
        else
        {
            //当方法中传入Object obj时，取传入对象的toString()结果，用于创建存入HashMap中的OneClickUtil对象
            methodName = obj.toString();
        }

        //若methodName对应的OneClickUtil对象不存在，则创建OneClickUtil对象并把其加入map中，
        // 再执行OneClickUtil对象的check方法
        OneClickUtil t = utils.get(methodName);

        // A reused entry keeps its state between calls, so repeated checks for the same key are
        // judged against earlier ones.
        if (t != null)
        {
            return t.check();
        }
        else
        {
            //创建OneClickUtil对象
            t = new OneClickUtil(methodName);

            //将OneClickUtil对象存入Map
            utils.put(methodName, t);
            return t.check();
        }
    }

    /**
     * 如果外部不给传入参数，那么将本函数的调用者的方法名存入Map中，来作为不同的OneClickUtil对象的key，
     * 这样HashMap里的K-V就对应了方法名-OneClickUtil对象（该OneClickUtil对象用于控制前后操作时间间隔）
     *
     * */
    public boolean check()
    {
        // Frame 1 of a new Throwable's stack trace is the method that called check(), and that
        // name is passed on as a non-null String, so its toString is the name itself.
        return check(new Throwable().getStackTrace()[1].getMethodName());
    }


    /**
     * 点击事件
     *
     * */
    public void mOnClick(OnClickListener onClickListener)
    {

    }

    /**
     * 点击回调接口
     */
    public interface OnClickListener {
        /**
         * 点击触发的事件
         */
        void onClick(View v);
    }

}
