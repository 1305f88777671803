/*
 * Caller hook for the input screen: onSendClick must be implemented, while onComplete is optional.
 */
package com.dalnotra.kotlin.view.activity.commonInput.callbacks

abstract class BottomInputActCallback<T>(val originValue: T) {

    abstract fun onSendClick(inputText: String, imageUrl: String, sendResultCallback: () -> Unit)

    open fun onComplete(inputText: String, imageUrl: String) {}
}
