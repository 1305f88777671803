/*
 * Rich text content whose summary, link and image strings are set only in obtain and are returned
 * unchanged by the getters.
 */
package com.dalnotra.kotlin.utils.chat;

/**
 * A rich text message: summary text, link and picture.
 */
public class RCGraphicMessage extends MessageContent {
    private String content;
    private String link;
    private String image;

    /**
     * Null arguments are stored as given.
     */
    public static RCGraphicMessage obtain(String content, String link, String image) {
        RCGraphicMessage message = new RCGraphicMessage();
        message.content = content;
        message.link = link;
        message.image = image;
        return message;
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
