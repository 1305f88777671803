/*
 * Describes one message tab. Each implementation gives a fixed tag, returns the unread flag passed
 * to its constructor, and builds a fragment for the tab.
 */
package com.velnomex.kyconsult.module.message.data

import androidx.fragment.app.Fragment
import com.velnomex.kyconsult.module.message.ConsultMyMessageFragment
import com.velnomex.kyconsult.module.message.ConsultSysMessageFragment

interface IMessage {
    fun getFragment():Fragment
    fun hasMessage():Boolean
    fun getTag():String

    class SysMessage(private val hasMessage: Boolean):IMessage{
        /**
         * Each call builds a new fragment instance rather than reusing one.
         */
        override fun getFragment(): Fragment = ConsultSysMessageFragment()

        override fun hasMessage(): Boolean = hasMessage

        override fun getTag(): String = "sys"

    }

    class MyMessage(private val hasMessage: Boolean):IMessage{
        override fun getFragment(): Fragment = ConsultMyMessageFragment()

        override fun hasMessage(): Boolean = hasMessage

        override fun getTag(): String = "my"

    }

}
