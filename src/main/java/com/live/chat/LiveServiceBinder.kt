/*
 * A Binder that hands a bound client the LiveService instance it wraps.
 */
package com.live.chat

import android.os.Binder

class LiveServiceBinder(val service: LiveService) : Binder()
