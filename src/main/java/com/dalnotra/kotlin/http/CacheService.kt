/*
 * Empty interface with no members, so implementing it requires nothing.
 */
package com.dalnotra.kotlin.http

interface CacheService
