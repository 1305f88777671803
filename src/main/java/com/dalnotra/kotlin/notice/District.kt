package com.dalnotra.kotlin.notice

/**
 * The district of an archive; nothing reads its fields yet.
 */
class District
