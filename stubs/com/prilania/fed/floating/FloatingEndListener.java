/*
 * Stand-in for the floating-text library the app uses for its "+points" animation (not served by
 * any registry): told when a floating text has finished its flight.
 */
package com.prilania.fed.floating;

public interface FloatingEndListener {
    void floatingEnd();
}
