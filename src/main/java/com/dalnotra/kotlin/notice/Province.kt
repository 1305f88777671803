package com.dalnotra.kotlin.notice

/**
 * The province of an archive; nothing reads its fields yet.
 */
class Province
