/*
 * Marker interface with no members, the parameter type of SdkManager.registerSdk.
 */
package com.app.component.sdk

interface SDK
