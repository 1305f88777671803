/*
 * Declares AICardV, a view interface with no methods to implement.
 */
package com.velnomex.imchat.v

interface AICardV
