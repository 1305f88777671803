/*
 * Top-level constant, compiled into a class named LiveServiceKt for Java callers.
 */
@file:JvmName("LiveServiceKt")

package com.live.chat

const val INNER_LEAVE_CHANNEL = "leave_channel"
