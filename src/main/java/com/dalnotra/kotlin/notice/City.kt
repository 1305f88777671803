package com.dalnotra.kotlin.notice

/**
 * The city of an archive; nothing reads its fields yet.
 */
class City
