/*
 * Read-only holder of one H5 share item: each field has a getter and no setter, so values are
 * filled from outside this class's code. WXShareEntity.shareMiniProgram reads its link, userName,
 * path, title and content.
 */
package cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities;

/**
 * H5 发起的分享内容（pop_social_menu 的一项）
 * type: 分享渠道；contentType: 1 图片（content 为 base64），4 小程序，其余为网页
 */
public class ShareBean {

    private int type;
    private int contentType;
    private String title;
    private String content;
    private String link;
    /**
     * Thumbnail of the share; ShareBean2 has no such field.
     */
    private String thumb;
    /**
     * 小程序原始 id 和页面路径（contentType 为 4 时）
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

    public String getThumb() {
        return thumb;
    }

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }
}
