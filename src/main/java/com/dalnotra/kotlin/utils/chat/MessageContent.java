package com.dalnotra.kotlin.utils.chat;

/**
 * Content of a chat message; the subclasses are the kinds of message the chat shows.
 */
public abstract class MessageContent extends io.rong.imlib.model.MessageContent {
}
