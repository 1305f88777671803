/*
 * Holds one message record: its ids, sender details, title and content, read and deleted flags,
 * timestamps and a nested Data value. Every field is non-null.
 */
package com.velnomex.kyconsult.bean

data class MessageItem(
    val __v: Int,
    val _id: String,
    val content: String,
    val createdAt: String,
    val `data`: Data,
    val id: String,
    val isDeleted: Int,
    val isRead: String,
    val receiverId: String,
    val sendAppKey: String,
    val senderAvatarUrl: String,
    val senderId: String,
    val senderName: String,
    val templateId: String,
    val title: String,
    val type: String,
    val updatedAt: String
)
