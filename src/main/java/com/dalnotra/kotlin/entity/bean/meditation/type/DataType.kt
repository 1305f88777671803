/*
 * Empty common supertype that the Body, End and Top marker interfaces extend.
 */
package com.dalnotra.kotlin.entity.bean.meditation.type

interface DataType {
}
