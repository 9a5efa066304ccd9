/*
 * Launches MainActivity under Robolectric and checks that the root content view is a HoverPreview.
 * It then measures each of the four bundled drawables again with android.media.FaceDetector and
 * checks that the stored face matching each measurement carries that drawable's id.
 */
package com.zenvera.agenda;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.FaceDetector;
import android.view.ViewGroup;

import com.zenvera.database.DataHelperModelFace;
import com.zenvera.view.HoverPreview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.zenvera.database.DatabaseConstants.TABLE_FACES.ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsThePreviewAndRegistersTheFourContacts() {
        // setup() runs the activity through onCreate, so all four detectFace calls have finished
        // before any check.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof HoverPreview);

        DataHelperModelFace dataHelper = new DataHelperModelFace(activity);
        int[] images = {R.drawable.ana_gili, R.drawable.ismael_ruiz, R.drawable.jose_ignacio_latorre, R.drawable.tracey_paterson};
        for (int image : images) {
            // Measure the image as a scan would
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), image);
            // Both the one-slot array and the maxFaces argument of 1 ask for at most one face per
            // image.
            FaceDetector.Face[] faces = new FaceDetector.Face[1];
            new FaceDetector(bitmap.getWidth(), bitmap.getHeight(), 1).findFaces(bitmap, faces);

            // The lookup gets only the image width and the eyes distance, and the matched id
            // column must equal the resource id in decimal.
            String matchId = dataHelper.retrieveMatchingFace(bitmap.getWidth(), faces[0].eyesDistance()).getValues().getAsString(ID);
            assertEquals(String.valueOf(image), matchId);
        }
    }
}
