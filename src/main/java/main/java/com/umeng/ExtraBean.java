package main.java.com.umeng;

import java.io.Serializable;

/**
 * 友盟推送消息的 extra 字段，随跳转传给启动页
 */
public class ExtraBean implements Serializable {
}
