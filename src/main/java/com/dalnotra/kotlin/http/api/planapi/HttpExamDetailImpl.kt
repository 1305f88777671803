/*
 * Declares an empty class in the plan package, with no members.
 */
package com.dalnotra.kotlin.http.api.planapi

class HttpExamDetailImpl
