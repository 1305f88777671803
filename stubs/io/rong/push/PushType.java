// Stand-in for RongCloud push (io.rong.push): the channel a push came through.
package io.rong.push;

public enum PushType {
    RONG, HUAWEI, XIAOMI, MEIZU, OPPO, VIVO, FCM
}
