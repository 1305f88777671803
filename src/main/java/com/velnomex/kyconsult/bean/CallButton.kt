/*
 * Holds an integer flag plus optional Extra data for a call button.
 */
package com.velnomex.kyconsult.bean

data class CallButton(val flag: Int, val extra: Extra?)
