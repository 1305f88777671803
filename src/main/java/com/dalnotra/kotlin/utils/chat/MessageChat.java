/*
 * Holds one chat message as plain fields: ids, send time, sender and target, direction, content,
 * conversation type and extra text. Each field has a getter and setter and no other logic.
 * MessageDirection pairs the two directions with fixed integers, SEND with 1 and RECEIVE with 2,
 * read through getValue.
 */
package com.dalnotra.kotlin.utils.chat;

/**
 * One message as the chat screens show it, built from the websocket beans by ChatMsgUtils.
 */
public class MessageChat {
    /**
     * Int id kept apart from the string uId; both stay 0 and null until their setters run.
     */
    private int messageId;
    private String uId;
    private long sentTime;
    private String senderUserId;
    private String targetId;
    private MessageDirection messageDirection;
    /**
     * Typed as the shared base, so reading kind-specific fields such as a voice duration needs a
     * cast to the subclass.
     */
    private MessageContent content;
    private Conversation.ConversationType conversationType;
    /**
     * Extra text carried with the message (e.g. the match note of a chat's first message).
     */
    private String extra;

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * value is what the chat database stores as the message's type.
     */
    public enum MessageDirection {
        SEND(1),
        RECEIVE(2);

        /**
         * Fixed per constant; changing a number changes what getValue returns for every message of
         * that direction.
         */
        private final int value;

        MessageDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
