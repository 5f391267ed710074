/*
 * Checks two helpers in this package: that Constants.getID joins its ids with "-" in a fixed
 * order, and that Logger.outPut logs at ERROR priority under the given tag, read back through
 * ShadowLog.
 */
package com.norsalix.lvvi.coloring.by.number.ad.util;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdUtilTest {

    @Test
    public void getIdJoinsTencentThenJrttInOrder() {
        // Both fields are static and mutable, so their values are saved here and restored in
        // finally, which keeps later tests unaffected even when an assertion fails.
        String tencentFlow = Constants.Tencent_INFO_FLOW_ID, jrttLeft = Constants.JRTT_INFO_FLOW_LEFT_ID;
        Constants.Tencent_INFO_FLOW_ID = "t6";
        Constants.JRTT_INFO_FLOW_LEFT_ID = "j14";
        try {
            String[] ids = Constants.getID().split("-");
            // Splitting on "-" gives fourteen parts only if no id contains a "-". Index 0 is
            // TencentAppId, 5 and 13 are the values set above, and 7 is JRTT_APP_ID.
            assertEquals(14, ids.length);
            assertEquals(Constants.TencentAppId, ids[0]);
            assertEquals("t6", ids[5]);
            assertEquals(Constants.JRTT_APP_ID, ids[7]);
            assertEquals("j14", ids[13]);
        } finally {
            Constants.Tencent_INFO_FLOW_ID = tencentFlow;
            Constants.JRTT_INFO_FLOW_LEFT_ID = jrttLeft;
        }
    }

    @Test
    public void outPutLogsAtErrorPriority() {
        Logger.outPut("tag", "message");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("tag");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("message", logs.get(0).msg);
    }
}
