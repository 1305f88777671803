package com.velnomex.bridge

/**
 * 模块代理的标记接口
 */
interface ModuleProxy
