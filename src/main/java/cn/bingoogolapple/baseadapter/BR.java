/*
 * Integer ids that data binding uses for layout variables. _all is 0, the id data binding uses for
 * every variable, and the named variables are numbered 1 to 9 in alphabetical order.
 */
package cn.bingoogolapple.baseadapter;

/**
 * 这个类由数据绑定处理器生成, 用来找到相应的Binding
 * 如果在XML中定义了字段, 这里会存在
 * 这里的变量仅做参考
 */
public class BR {
    public static final int _all = 0;
    public static final int education = 1;
    public static final int educationTitle = 2;
    public static final int itemEventHandler = 3;
    public static final int model = 4;
    public static final int qualifications = 5;
    public static final int qualificationsTitle = 6;
    public static final int receiveTraining = 7;
    public static final int receiveTrainingTitle = 8;
    public static final int viewHolder = 9;
}
