/*
 * Holds one remark name; its default allows construction with no arguments.
 */
package com.velnomex.kyconsult.module.chat.data

data class Remark(var remark_name: String = "")
