package com.dalnotra.kotlin.entity.bean.ad;

/**
 * One entry of an ad slot: what it shows and where a click leads.
 */
public class AdInfoBean {
    private int id;
    private String title;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
