/*
 * Declares WebSocket with a private constructor and no members.
 */
package com.dalnotra.kotlin.websocket

class WebSocket  private constructor()
