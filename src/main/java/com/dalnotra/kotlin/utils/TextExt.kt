package com.dalnotra.kotlin.utils

import android.widget.TextView

/**
 * The text shown, as a String ("" for none).
 */
fun TextView.text(): String = text?.toString() ?: ""
