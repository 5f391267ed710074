/*
 * Round-trips ColorImage rows through ImageDb and reads them back out of SQLite. Each test starts
 * from a reset singleton, and stored() resets it again before reading. The session cache therefore
 * can't return the object that was inserted, and every field read back has passed through the
 * columns and InterConverter.
 */
package com.norsalix.lvvi.coloring.by.number.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norsalix.lvvi.coloring.by.number.TestSupport;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageDbTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestSupport.resetDb();
    }

    private static ImageDb db() {
        return ImageDb.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Reads the table again through a new session, so the rows come from SQLite. */
    private static List<ColorImage> stored() throws ReflectiveOperationException {
        TestSupport.resetDb();
        return db().searAll();
    }

    @Test
    public void everyColumnRoundTrips() throws ReflectiveOperationException {
        // The lists include a negative number and a multi-digit one, so the comma text must keep
        // signs and every digit: [3, 400] is stored as "3,400".
        db().insert(new ColorImage(7L, 3, 11, 12, true, true, "/a.png", Arrays.asList(-16777216, 2),
                Arrays.asList(3, 400), Arrays.asList(5, 6), Arrays.asList(1, 2), "88"));
        ColorImage row = stored().get(0);
        assertEquals(Long.valueOf(7), row.getImageId());
        assertEquals(3, row.getType());
        assertEquals(11, row.getImage());
        assertEquals(12, row.getImageDefault());
        assertTrue(row.getIsLock());
        assertTrue(row.getIsFinish());
        assertEquals("/a.png", row.getPath());
        assertEquals(Arrays.asList(-16777216, 2), row.getColorList());
        assertEquals(Arrays.asList(3, 400), row.getXList());
        assertEquals(Arrays.asList(5, 6), row.getYList());
        assertEquals(Arrays.asList(1, 2), row.getTypeList());
        assertEquals("88", row.getPress());
    }

    @Test
    public void nullListStaysNullAndEmptyListStaysEmpty() throws ReflectiveOperationException {
        // Only the x list is empty here; the other three lists are null, and the path and press
        // strings are null too.
        db().insert(new ColorImage(1L, 0, 1, 2, false, false, null, null, Collections.emptyList(), null, null, null));
        ColorImage row = stored().get(0);
        assertNull(row.getColorList());
        assertEquals(Collections.emptyList(), row.getXList());
        assertNull(row.getPath());
        assertNull(row.getPress());
    }

    @Test
    public void insertKeepsAnExistingRowAndUpdataChangesIt() throws ReflectiveOperationException {
        db().insert(new ColorImage(1L, 0, 1, 2, false, false, null, null, null, null, null, "0"));
        // The same image id 1 is inserted with different values. The table still holds one row,
        // and its press is still "0", so a second insert does not replace the first.
        db().insert(new ColorImage(1L, 0, 1, 2, false, true, "/b.png", null, null, null, null, "50"));
        List<ColorImage> rows = stored();
        assertEquals(1, rows.size());
        assertEquals("0", rows.get(0).getPress());

        ColorImage row = rows.get(0);
        row.setPress("75");
        row.setXList(Arrays.asList(9));
        // updata writes the fetched row back under its key. The reread shows both the changed text
        // column and the changed list.
        db().updata(row);
        row = stored().get(0);
        assertEquals("75", row.getPress());
        assertEquals(Arrays.asList(9), row.getXList());
    }

    @Test
    public void deleteAllEmptiesTheTable() throws ReflectiveOperationException {
        // Two rows with distinct ids 1 and 2, so an empty result shows deleteAll removed more than
        // one row.
        db().insert(new ColorImage(1L, 0, 1, 2, false, false, null, null, null, null, null, "0"));
        db().insert(new ColorImage(2L, 0, 1, 2, false, false, null, null, null, null, null, "0"));
        db().deleteAll();
        assertTrue(stored().isEmpty());
    }
}
