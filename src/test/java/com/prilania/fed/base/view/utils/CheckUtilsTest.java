package com.prilania.fed.base.view.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;

/**
 * The checks the screens gate their input and taps on.
 */
public class CheckUtilsTest {

    @Test
    public void emptinessCoversStringsCollectionsMapsAndNull() {
        assertTrue(CheckUtils.isEmpty(null));
        assertTrue(CheckUtils.isEmpty(""));
        assertTrue(CheckUtils.isEmpty(new ArrayList<String>()));
        assertTrue(CheckUtils.isEmpty(new HashMap<String, String>()));
        assertFalse(CheckUtils.isEmpty(" "));
        assertFalse(CheckUtils.isEmpty(Collections.singletonList("a")));
        assertFalse(CheckUtils.isEmpty(new Object()));
    }

    @Test
    public void integerAndPhoneFormats() {
        assertTrue(CheckUtils.isInteger("12"));
        assertTrue(CheckUtils.isInteger("-3"));
        assertFalse(CheckUtils.isInteger(""));
        assertFalse(CheckUtils.isInteger("1.5"));
        assertFalse(CheckUtils.isInteger("abc"));
        assertTrue(CheckUtils.isPhoneNumber("13812345678"));
        assertFalse(CheckUtils.isPhoneNumber("12812345678"));
        assertFalse(CheckUtils.isPhoneNumber("1381234567"));
    }

    @Test
    public void aRepeatedTapIsRejectedUntilTheIntervalPasses() throws InterruptedException {
        Thread.sleep(600);
        assertTrue(CheckUtils.isRealClick());
        assertFalse(CheckUtils.isRealClick());
        Thread.sleep(600);
        assertTrue(CheckUtils.isRealClick());
    }
}
