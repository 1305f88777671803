/*
 * Describes an ad slot as a Serializable bean with one private field and one getter and setter per
 * value. Its entries come in two lists of AdInfoBean, adsList and contents. Its layout options sit
 * in the nested TemplateOptsBean, which is also Serializable, so serializing the slot covers them
 * too. Nothing here checks or derives a value, so any field not set stays null, 0 or false.
 */
package com.dalnotra.kotlin.entity.bean.ad;

import java.io.Serializable;
import java.util.List;

/**
 * An ad slot: its size, template and entries. add marks a bean already put into a list.
 */
public class ADBean implements Serializable {
    /**
     * id and position are strings here, unlike the int id of AdInfoBean.
     */
    private String id;
    private String position;
    private int width;
    private int height;
    private String template;
    private boolean showTag;
    private boolean closable;
    private boolean add;
    /**
     * templateOpts is null until set, so code that reads the margins has to handle a slot without
     * options.
     */
    private TemplateOptsBean templateOpts;
    /**
     * adsList and contents hold the same entry type. Both start null, and each getter returns the
     * list it was given rather than a copy.
     */
    private List<AdInfoBean> adsList;
    private List<AdInfoBean> contents;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public boolean isShowTag() {
        return showTag;
    }

    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
    }

    public boolean isClosable() {
        return closable;
    }

    public void setClosable(boolean closable) {
        this.closable = closable;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public TemplateOptsBean getTemplateOpts() {
        return templateOpts;
    }

    public void setTemplateOpts(TemplateOptsBean templateOpts) {
        this.templateOpts = templateOpts;
    }

    public List<AdInfoBean> getAdsList() {
        return adsList;
    }

    public void setAdsList(List<AdInfoBean> adsList) {
        this.adsList = adsList;
    }

    public List<AdInfoBean> getContents() {
        return contents;
    }

    public void setContents(List<AdInfoBean> contents) {
        this.contents = contents;
    }

    /**
     * Margins around the ad content and the corner radius.
     */
    public static class TemplateOptsBean implements Serializable {
        /**
         * Margins are ints and the radius is a float. The bean fixes no unit for them.
         */
        private int left;
        private int right;
        private int top;
        private int bottom;
        private float radius;
        public int getLeft() {
            return left;
        }
        public void setLeft(int left) {
            this.left = left;
        }
        public int getRight() {
            return right;
        }
        public void setRight(int right) {
            this.right = right;
        }
        public int getTop() {
            return top;
        }
        public void setTop(int top) {
            this.top = top;
        }
        public int getBottom() {
            return bottom;
        }
        public void setBottom(int bottom) {
            this.bottom = bottom;
        }
        public float getRadius() {
            return radius;
        }
        public void setRadius(float radius) {
            this.radius = radius;
        }
    }
}
