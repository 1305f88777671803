package cc.velnomex.ky.common.util

/**
 * These are var, so the file name and tag can be reassigned at runtime.
 */
var SPNAME="fennotra"//sharedpreference name
var TAG="fennotra"//log tag
var M_TITLE= "title"
var M_URL = "url"
