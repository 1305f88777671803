package com.kotlin.ui.widget.defaultImpl

import android.text.TextWatcher

/**
 * TextWatcher with empty before/on hooks, so a subclass only implements afterTextChanged.
 */
abstract class AfterTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
