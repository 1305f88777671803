package com.app.component

/**
 * @Desc 最开头的管理
 */
interface IManager
