/*
 * Checks that StaticImageFaceDetector stores one tbl_faces row for each image given to detectFace.
 * Each row holds the drawable's resource id, the contact's name, phone and mail, and the measured
 * width and height. The test then checks that retrieveMatchingFace finds each contact again from
 * width and eyes distance.
 */
package com.zenvera.facedetection;

import android.content.Context;
import android.database.Cursor;

import com.zenvera.agenda.R;
import com.zenvera.database.DataHelperModelFace;
import com.zenvera.database.DatabaseOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zenvera.database.DatabaseConstants.TABLE_FACES.NAME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class StaticImageFaceDetectorTest {

    /** Checks the cursor's row and returns its eyes distance. */
    private static float assertRow(Cursor cursor, int resource, String name, String phone, String mail) {
        // Column indexes follow the SELECT list: _id, name, phone, mail, width, height,
        // eyes_distance.
        assertEquals(String.valueOf(resource), cursor.getString(0));
        assertEquals(name, cursor.getString(1));
        assertEquals(phone, cursor.getString(2));
        assertEquals(mail, cursor.getString(3));
        // Both images are expected at 160 by 200, so the two rows differ only in contact and eyes
        // distance.
        assertEquals(160, cursor.getFloat(4), 0);
        assertEquals(200, cursor.getFloat(5), 0);
        return cursor.getFloat(6);
    }

    @Test
    public void detectFaceStoresOneRowPerImageWithItsContact() {
        Context context = RuntimeEnvironment.getApplication();
        StaticImageFaceDetector detector = new StaticImageFaceDetector(context);
        detector.detectFace(R.drawable.ana_gili);
        detector.detectFace(R.drawable.tracey_paterson);
        // resetData runs before the table is read, as in MainActivity.
        detector.resetData();

        Cursor cursor = new DatabaseOpenHelper(context).getReadableDatabase().rawQuery(
                "SELECT _id, name, phone, mail, width, height, eyes_distance FROM tbl_faces", null);
        assertEquals(2, cursor.getCount());
        // The checks assume rows come back in insertion order, because the query has no ORDER BY.
        cursor.moveToFirst();
        float anaEyes = assertRow(cursor, R.drawable.ana_gili, "Marta Vidal Soler", "600 000 001", "marta.vidal@mail.example");
        cursor.moveToNext();
        float traceyEyes = assertRow(cursor, R.drawable.tracey_paterson, "Helen Brooks", "600 000 004", "helen.brooks@mail.example");
        cursor.close();
        // Distinct eyes distances are what allow the two lookups below, both at width 160, to
        // return different contacts.
        assertNotEquals(anaEyes, traceyEyes, 0);

        DataHelperModelFace dataHelper = new DataHelperModelFace(context);
        // The query uses the stored width and eyes distance, so its ratio equals the stored row's
        // exactly.
        assertEquals("Marta Vidal Soler", dataHelper.retrieveMatchingFace(160, anaEyes).getValues().getAsString(NAME));
        assertEquals("Helen Brooks", dataHelper.retrieveMatchingFace(160, traceyEyes).getValues().getAsString(NAME));
    }
}
