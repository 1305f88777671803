package com.dalnotra.kotlin.commom.bean;

/**
 * Description: 匹配通话 state kept between calls (stored as JSON under "match_call_info"); nothing
 * reads a field of it yet.
 */
public class MatchCallBean {
}
