package com.prilania.fed.floating;

/**
 * Told when a floating text (see {@link e}) has finished floating away.
 */
public interface d {

    void floatingEnd();
}
