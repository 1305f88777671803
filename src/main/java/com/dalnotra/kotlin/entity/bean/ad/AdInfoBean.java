/*
 * Plain Serializable bean for one ad entry: four fields, each with a getter and setter and no
 * checks. An unset string stays null and an unset id stays 0.
 */
package com.dalnotra.kotlin.entity.bean.ad;

import java.io.Serializable;

/**
 * One entry of an ad slot: what it shows and where a click leads.
 */
public class AdInfoBean implements Serializable {
    private int id;
    private String title;
    /**
     * url and image are kept exactly as given; nothing here checks their form.
     */
    private String url;
    private String image;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
