/*
 * Same read-only shape as ShareBean but without thumb: it has getters only, so values are filled
 * from outside this class's code. WXShareEntity.shareMiniProgram reads its link, userName, path,
 * title and content.
 */
package cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities;

/**
 * H5 新分享逻辑（socialOperation）的内容
 * type: EShareType 的 key；contentType: 1 图片（content 为 base64），其余为小程序
 */
public class ShareBean2 {

    private int type;
    private int contentType;
    private String title;
    private String content;
    private String link;
    /**
     * 小程序原始 id 和页面路径
     */
    private String userName;
    private String path;

    public int getType() {
        return type;
    }

    public int getContentType() {
        return contentType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }
}
