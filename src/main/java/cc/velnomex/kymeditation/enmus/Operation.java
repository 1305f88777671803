/*
 * Maps menu operations to display text and non-contiguous keys from 1 to 21; the only lookup,
 * getValueByKey, returns the text of the first matching constant or null.
 */
package cc.velnomex.kymeditation.enmus;

public enum Operation {
    EDIT("编辑",1),
    SHARE_WX("微信",2),
    SHARE_TIMELINE("朋友圈",3),
    DELETE("删除",4),
    REPORT("举报",5),
    FORBID("禁言3天",7),
    UN_FORBID("取消禁言",8),
    COLLECTION("收藏",9),
    UN_COLLECTION("取消收藏",11),
    COPY_ADDRESS("复制链接",12),
    UN_SEE("不看此人",13),
    POST_HIDE("广场隐藏",14),
    POSTER("生成海报",15),
    SAVE_PIC("保存图片",16),
    SHAE_CONTENT("复制内容",17),
    FEATURED("取消精选",18),
    UN_FEATURED("设为精选",19),
    PICK("设为精华",20),
    UN_PICK("取消精华",21);

    private String value;
    private int key;

    Operation(String value, int key) {
        this.value = value;
        this.key = key;
    }

    public static String getValueByKey(int key){
        for (Operation s: Operation.values()) {
            if (s.getKey() == key) {
                return s.getValue();
            }
        }
        // Keys 6 and 10 belong to no constant, so they reach this null just as any out-of-range
        // key does.
        return null;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
