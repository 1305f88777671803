package com.dalnotra.kotlin.commom.bean;

/**
 * Description: 心灵盲盒 handed to the practice page: the order, the tab it came from (show) and the
 * page's answer (content).
 */
public class BoxBean {

    private boolean show;
    private String content;
    private int orderId;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
