/*
 * Notice content whose four strings are set only by obtain and afterwards only read through
 * getters.
 */
package com.dalnotra.kotlin.utils.chat;

/**
 * A notice card: title, summary text, link and picture.
 */
public class NoticeMessage extends MessageContent {
    private String title;
    private String content;
    private String link;
    private String image;

    /**
     * Any argument may be null; nothing is checked or trimmed here.
     */
    public static NoticeMessage obtain(String title, String content, String link, String image) {
        NoticeMessage message = new NoticeMessage();
        message.title = title;
        message.content = content;
        message.link = link;
        message.image = image;
        return message;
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

    public String getImage() {
        return image;
    }
}
