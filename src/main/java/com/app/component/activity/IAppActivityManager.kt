/*
 * Lists the activity lifecycle stages as callbacks, none of which takes an argument.
 */
package com.app.component.activity

interface IAppActivityManager {
    fun onActivityCreated()

    fun onActivityStarted()

    fun onActivityResumed()

    fun onActivityPaused()

    fun onActivityStopped()

    fun onActivitySaveInstanceState()

    fun onActivityDestroyed()
}
