package com.dalnotra.kotlin.commom.enums;

/**
 * Description: 订单商品类型; the keys are those of the sku types (茶话会 1, 测试 2, 系列CBT练习 3, 系列冥想 8).
 */
public enum EOrderProduceType {
    TEA_PARTY(
            "茶话会",
            1),
    EXAM(
            "测试",
            2),
    PLAN(
            "系列CBT练习",
            3),
    MED(
            "系列冥想",
            8);

    private String value;
    private int key;

    EOrderProduceType(String value, int key) {
        this.value = value;
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public int getKey() {
        return key;
    }
}
