/*
 * Holds one sample login response as a pretty-printed JSON string on a single shared object, so
 * any caller can read or parse the same text; nothing here parses it, so its fields matter only to
 * whoever decodes it.
 */
package com.dalnotra.kotlin

/**
 * As a Kotlin object, TestData is one process-wide instance created on first access, so every
 * reader sees the same loginDataStr.
 */
object TestData {
    /**
     * The top level carries code 0 and message ok beside domain, timestamp and requestId; data
     * holds userId, a userAliasList of two entries, maxUserAliasLength 3, token and oldToken,
     * three boolean flags, chatVestName and nickName. Both aliases repeat the outer userId,
     * nickName equals the first alias's name and chatVestName the second's. Being a var, it can be
     * replaced by any caller, and later readers then get the new text. Each piece ends in an
     * escaped newline, which JSON treats as whitespace, so parsing is unaffected by the layout.
     */
    var loginDataStr = "{\n" +
            "    \"code\": 0,\n" +
            "    \"message\": \"ok\",\n" +
            "    \"data\": {\n" +
            "        \"userId\": \"1694967340201183\",\n" +
            "        \"userAliasList\": [\n" +
            "            {\n" +
            "                \"_id\": \"6507262ca9312a734f2c0571\",\n" +
            "                \"id\": \"1620643392964711\",\n" +
            "                \"userId\": \"1694967340201183\",\n" +
            "                \"shortId\": \"1620643392964711\",\n" +
            "                \"name\": \"sample_user_a\",\n" +
            "                \"avatar\": \"https://cdn.example/activity/sign/bg/2019/09/11/0f74436ae37a4e819d3a69943f3aaabb.jpg\",\n" +
            "                \"status\": \"available\",\n" +
            "                \"birthday\": \"\",\n" +
            "                \"identityTags\": [\n" +
            "                    \n" +
            "                ],\n" +
            "                \"loginAt\": 1696765782312,\n" +
            "                \"sex\": 0,\n" +
            "                \"imSig\": \"IM_SIG_PLACEHOLDER\",\n" +
            "                \"sign\": \"\",\n" +
            "                \"area\": \"\",\n" +
            "                \"areaCode\": 0,\n" +
            "                \"appId\": 4,\n" +
            "                \"createdAt\": \"2021-05-10T10:43:12.000Z\",\n" +
            "                \"updatedAt\": \"2023-10-08T11:49:42.312Z\",\n" +
            "                \"__v\": 0,\n" +
            "                \"messageNumber\": 1,\n" +
            "                \"distinctId\": \"1620643392964711\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"_id\": \"6507262ca9312a734f2c0573\",\n" +
            "                \"id\": \"1694967340991184\",\n" +
            "                \"userId\": \"1694967340201183\",\n" +
            "                \"shortId\": \"1694967340991184\",\n" +
            "                \"name\": \"sample_user_b\",\n" +
            "                \"avatar\": \"https://cdn.example//activity/sign/bg/2020/01/07/bff86c8198f246c1a55fbd6b232ee6d7.jpg\",\n" +
            "                \"status\": \"available\",\n" +
            "                \"birthday\": \"\",\n" +
            "                \"identityTags\": [\n" +
            "                    \n" +
            "                ],\n" +
            "                \"loginAt\": 10,\n" +
            "                \"sex\": 0,\n" +
            "                \"imSig\": \"IM_SIG_PLACEHOLDER\",\n" +
            "                \"sign\": \"\",\n" +
            "                \"area\": \"\",\n" +
            "                \"areaCode\": 0,\n" +
            "                \"appId\": 2,\n" +
            "                \"createdAt\": \"2021-05-10T10:43:12.000Z\",\n" +
            "                \"updatedAt\": \"2023-10-08T10:35:07.697Z\",\n" +
            "                \"__v\": 0,\n" +
            "                \"messageNumber\": 0,\n" +
            "                \"distinctId\": \"1620643392964711\"\n" +
            "            }\n" +
            "        ],\n" +
            "        \"maxUserAliasLength\": 3,\n" +
            "        \"token\": \"TOKEN_PLACEHOLDER\",\n" +
            "        \"oldToken\": \"OLD_TOKEN_PLACEHOLDER\",\n" +
            "        \"isNewUser\": false,\n" +
            "        \"showUpdateAlert\": false,\n" +
            "        \"chatVestName\": \"sample_user_b\",\n" +
            "        \"showBalanceSyncAlert\": false,\n" +
            "        \"nickName\": \"sample_user_a\"\n" +
            "    },\n" +
            "    \"domain\": \"Base\",\n" +
            "    \"timestamp\": 1696766097468,\n" +
            "    \"requestId\": \"0a2577bba5db31e75e59b17de0614d18\"\n" +
            "}"

}
