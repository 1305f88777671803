/*
 * Declares FlutterSearch, an empty class with no members.
 */
package com.live.chat.fragment

class FlutterSearch
