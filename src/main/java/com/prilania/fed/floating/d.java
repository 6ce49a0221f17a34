package com.prilania.fed.floating;

/**
 * 飘字动画结束的回调
 */
public interface d {
    void floatingEnd();
}
