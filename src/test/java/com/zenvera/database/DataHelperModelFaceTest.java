/*
 * Robolectric tests of DataHelperModelFace on the application context. insertFace stores a face
 * with a chosen id, width and eyes distance plus fixed filler values. The tests then check which
 * stored face retrieveMatchingFace returns, or that it returns null.
 */
package com.zenvera.database;

import com.zenvera.agenda.model.ModelFace;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DataHelperModelFaceTest {
    private DataHelperModelFace mDataHelper;

    @Before
    public void setUp() {
        // Each test gets a new helper, and the second test's first check expects no rows at that
        // point.
        mDataHelper = new DataHelperModelFace(RuntimeEnvironment.getApplication());
    }

    private ModelFace insertFace(String id, float width, float eyesDistance) {
        ModelFace face = new ModelFace();
        face.setId(id);
        face.setWidth(width);
        // Height follows width at 5:4, so a width of 100 gives a height of 125.
        face.setHeight(width * 1.25f);
        face.setEyesDistance(eyesDistance);
        face.setEyesMidPointX(1);
        face.setEyesMidPointY(2);
        face.setMouthX(3);
        face.setMouthY(4);
        face.setLeftEyeX(5);
        face.setLeftEyeY(6);
        face.setRightEyeX(7);
        face.setRightEyeY(8);
        face.setName("Name " + id);
        face.setMail(id + "@mail.example");
        face.setPhone("600 " + id);
        mDataHelper.insertModelFace(face);
        return face;
    }

    @Test
    public void retrieveMatchingFaceReturnsTheStoredFaceWhoseRatiosAgree() {
        // The eyes-distance-to-width ratios are 0.4, 0.25 and 0.2, so each half-size query fits
        // one stored face. Face 2, for example, is queried with 100 and 25.
        ModelFace[] faces = {insertFace("1", 100, 40), insertFace("2", 200, 50), insertFace("3", 150, 30)};

        for (ModelFace face : faces) {
            // A scan at half the size has the same ratios, and every column is read back
            ModelFace match = mDataHelper.retrieveMatchingFace(face.getWidth() / 2, face.getEyesDistance() / 2);
            assertEquals(face.getValues(), match.getValues());
        }
    }

    @Test
    public void retrieveMatchingFaceGivesNullOnAnEmptyTableOrAZeroScan() {
        assertNull(mDataHelper.retrieveMatchingFace(100, 40));

        insertFace("1", 100, 40);
        // A zero width or a zero eyes distance must give null even when a row exists.
        assertNull(mDataHelper.retrieveMatchingFace(0, 40));
        assertNull(mDataHelper.retrieveMatchingFace(100, 0));
    }
}
