/*
 * Base for Android services that registers each instance with AppManager in onCreate and removes
 * it in onDestroy. On every start command it briefly runs in the foreground under a notification
 * channel named after the concrete class, then leaves the foreground. It returns START_STICKY so
 * the system may restart the service after killing it.
 */
package com.app.component.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent

import com.app.component.app.AppManager
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

abstract class BaseService : Service() {
    override fun onCreate() {
        super.onCreate()
        AppManager.addService(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        val notificationManager =
            getSystemService(Service.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.areNotificationsEnabled()
        val notification = Notification.Builder(this, javaClass.name)
            .setAutoCancel(true)
            .build()
        val notificationChannel = NotificationChannel(
            javaClass.name, javaClass.name, NotificationManager.IMPORTANCE_DEFAULT
        )
        // The channel id matches the id given to Notification.Builder, so each subclass gets its
        // own channel; creating an existing channel again does not duplicate it.
        notificationManager.createNotificationChannel(notificationChannel)
        // Uses the instance hash code as the notification id; stopForeground(true) right after
        // leaves the foreground and removes that notification.
        startForeground(hashCode(), notification)
        stopForeground(true)
        return START_STICKY
    }

    override fun onDestroy() {
        AppManager.removeService(this)
        super.onDestroy()
    }
}
