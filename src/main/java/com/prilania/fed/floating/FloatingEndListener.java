package com.prilania.fed.floating;

/**
 * Told when a floating text (see {@link FloatingText}) has finished floating away.
 */
public interface FloatingEndListener {

    void floatingEnd();
}
