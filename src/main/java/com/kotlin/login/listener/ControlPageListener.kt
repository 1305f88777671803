/*
 * Marker interface with no members, so implementing it requires no methods.
 */
package com.kotlin.login.listener

interface ControlPageListener
