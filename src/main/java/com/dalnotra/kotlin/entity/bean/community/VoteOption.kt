package com.dalnotra.kotlin.entity.bean.community

/**
 * 调查投票
 */
data class VoteOption(var count: Int? = null,
                      var end_time: Int? = null,
                      var id: Int? = null,
                      var options: List<Option>? = null,
                      var type: Int? = null,
                      var user_select: Any? = null,
                      var vote_count: Int
                     )
