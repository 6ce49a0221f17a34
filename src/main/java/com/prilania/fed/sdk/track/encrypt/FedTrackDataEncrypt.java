/*
 * Answers the isECEncrypt query with a constant false, so that check never passes.
 */
package com.prilania.fed.sdk.track.encrypt;

public class FedTrackDataEncrypt {

    public static boolean isECEncrypt() {
        return false;
    }

}
