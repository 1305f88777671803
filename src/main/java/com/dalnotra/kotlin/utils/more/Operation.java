/*
 * Post actions, each with a Chinese display label and a numeric key; getValueByKey turns a key
 * back into its label by scanning every constant.
 */
package com.dalnotra.kotlin.utils.more;

public enum Operation {
    EDIT("编辑",1),
    SHARE_WX("微信",2),
    SHARE_TIMELINE("朋友圈",3),
    DELETE("删除",4),
    REPORT("上报风险",5),
    FORBID("禁言三天",7),
    UN_FORBID("解除禁言",8),
    COLLECTION("收藏", 9),
    UN_COLLECTION("取消收藏", 11),
    COPY_ADDRESS("复制链接", 12),
    UN_SEE("不看此人", 13),
    POST_HIDE("广场隐藏", 14),
    POSTER("生成海报", 15),
    SAVE_PIC("保存图片", 16),
    SHAE_CONTENT("复制内容", 17),
    FEATURED("设为精选",18),
    UN_FEATURED("取消精选",19),
    PICK("设为精华",20),
    UN_PICK("取消精华",21),
    PUBLIC("设为公开",23),
    PRIVATE("设为私密",24),
    SPACE_SHIELD("Space内屏蔽",25),
    ANNOUNCEMENT("设为公告",26),
    UN_ANNOUNCEMENT("取消公告",27),
    TOPIC_TOP("话题内置顶",28),
    TOPIC_SHIELD("话题内屏蔽",29),
    UN_TOPIC_TOP("取消话题内置顶",30),
    SEE("取消屏蔽",31),
    SHEAR_DYNAMIC("转发",32);

    private String value;

    private int key;

    Operation(String value, int key) {
        this.value = value;
        this.key = key;
    }

    /**
     * 根据key得到value
     * */
    public static String getValueByKey(int key){
        // Keys are not contiguous (6, 10 and 22 are absent), so for example getValueByKey(9) gives
        // "收藏" while getValueByKey(6) falls through to null.
        for(Operation operation : values()){
            if(operation.getKey() == key){
                return operation.value;
            }
        }
        return null;
    }
    public int getKey() {
        return key;
    }

    /**
     * Enum constants are single shared instances, so changing a key here changes what
     * getValueByKey matches everywhere.
     */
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
