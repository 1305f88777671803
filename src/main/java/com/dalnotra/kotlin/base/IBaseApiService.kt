package com.dalnotra.kotlin.base

/**
 * Describe :所有ApiService都继承的接口类
 */
interface IBaseApiService
