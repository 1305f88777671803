/*
 * Theme color, kept both as a hex string and as the ARGB int parsed from it.
 */
package com.velnomex.kyconsult.common.define

import android.graphics.Color

const val kThemeColorString = "#3B3FBD"
var kThemeColor = Color.parseColor(kThemeColorString)
