/*
 * Builds a string by choosing each character independently from characters. A length of 0 gives
 * "", and an empty characters argument throws.
 */
package com.jalsania.apigetway.aesctr;

import java.util.Random;

public class RandomString {
    public static final String SOURCES = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";
    public static String generateString(Random rng, String characters, int length) {
        char[] text = new char[length];
        for (int i = 0; i < length; i++) {
            text[i] = characters.charAt(rng.nextInt(characters.length()));
        }
        return new String(text);
    }
}
