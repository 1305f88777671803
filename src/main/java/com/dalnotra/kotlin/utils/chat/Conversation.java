package com.dalnotra.kotlin.utils.chat;

public class Conversation {

    public enum ConversationType {
        /**
         * A text shown as a hint line in the chat, not as a bubble.
         */
        BILK_HINT
    }
}
