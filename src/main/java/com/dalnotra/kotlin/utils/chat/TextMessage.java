/*
 * Plain text content: obtain sets only the text, and extra stays null until setExtra runs; both
 * fields can be replaced later through their setters.
 */
package com.dalnotra.kotlin.utils.chat;

public class TextMessage extends MessageContent {
    private String content;
    private String extra;

    public static TextMessage obtain(String text) {
        TextMessage message = new TextMessage();
        message.content = text;
        return message;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
