/*
 * Marker base class for managers: an abstract IManager with no members.
 */
package com.app.component

abstract class AbstractBaseManager : IManager
