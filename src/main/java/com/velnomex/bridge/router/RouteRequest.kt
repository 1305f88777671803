/*
 * Carries only the integer request code that a RouteResult later points back to.
 */
package com.velnomex.bridge.router

class RouteRequest(val requestCode: Int) {


}
