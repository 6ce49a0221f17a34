/*
 * Keeps event-key string constants in a nested holder class.
 */
package com.jalsania.base;

public class ConstBase {

    public static class EVENT_KEY{
        public static final String NO_AUDIO = "NoAUDIO";
    }
}
