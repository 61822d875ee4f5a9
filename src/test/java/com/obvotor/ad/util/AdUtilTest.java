/*
 * Checks AdUtil's meta-data reading: with the test manifest the app key must come back as 100001,
 * and a key that is not present must give an empty string rather than null.
 */
package com.obvotor.ad.util;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdUtilTest {

    @Test
    public void metaDataLosesItsPrefixAndMissingKeyIsEmpty() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("100001", AdUtil.getAppKey(context));
        assertEquals("", AdUtil.getMetaDataByName(context, "no_such_key"));
    }
}
