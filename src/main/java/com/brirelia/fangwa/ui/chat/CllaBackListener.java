/*
 * Single-method callback that hands back a user id, a target id and an int code.
 */
package com.brirelia.fangwa.ui.chat;

/**
 * 回调跳转成功或者失败
 */
public interface CllaBackListener {
    void succ(String userId, String targetId, int clazz);
}
