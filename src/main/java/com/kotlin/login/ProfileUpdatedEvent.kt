/*
 * Empty class with no members, usable as a payload-free marker type.
 */
package com.kotlin.login

class ProfileUpdatedEvent
