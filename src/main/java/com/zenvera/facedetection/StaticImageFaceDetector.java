/*
 * Detects one face in a drawable image and records its eye measurements, with contact details
 * chosen by the resource id. It saves the result through DataHelperModelFace. detectFace decodes
 * the bitmap and runs the platform face detector, limited to one face. It inserts a row only when
 * a face is found. The decoded bitmap and the face array stay in fields until resetData clears
 * them.
 */
package com.zenvera.facedetection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.media.FaceDetector;
import android.util.Log;

import com.zenvera.agenda.R;
import com.zenvera.agenda.model.ModelFace;
import com.zenvera.database.DataHelperModelFace;

import java.util.Calendar;
import java.util.Date;

public class StaticImageFaceDetector {

    public static final String TAG = "[ Static Image Face Detector ]";

    private Context mContext;

    private DataHelperModelFace mDataHelperModelFace;

    /**
     * Sized to one slot in detectFace, matching the detector's limit of one face; an empty slot
     * means no face was found.
     */
    private FaceDetector.Face[] mFaces;
    private Bitmap mStaticImage;
    private int mImageWidth;
    private int mImageHeight;

    public StaticImageFaceDetector(Context context) {
        this.mContext = context;
        mDataHelperModelFace = new DataHelperModelFace(context);
    }

    public void detectFace(int staticImageResource) {
        Log.i(TAG, "Starting face detection at: " + new Date(Calendar.getInstance().getTimeInMillis()).toString());
        mFaces = new FaceDetector.Face[1];

        // Arrangements to make this work
        BitmapFactory.Options op = new BitmapFactory.Options();
        // android.media.FaceDetector only accepts RGB_565 bitmaps, so the decoder is asked for
        // that configuration.
        op.inPreferredConfig = Bitmap.Config.RGB_565;

        // Make sure the image is on this format: RGB_565, otherwise it won't work
        // Read the original image from the res/drawables folder
        mStaticImage = BitmapFactory.decodeResource(mContext.getResources(), staticImageResource, op);

        mImageWidth = mStaticImage.getWidth();
        mImageHeight = mStaticImage.getHeight();

        // Use the image width and height, looking for a single face
        FaceDetector fdet = new FaceDetector(mImageWidth, mImageHeight, 1);
        // Fills mFaces from index 0 and leaves any unfilled slot null.
        fdet.findFaces(mStaticImage, mFaces);

        // If any faces are found
        if (mFaces.length > 0 && mFaces[0] != null) {
            PointF mid = new PointF();
            mFaces[0].getMidPoint(mid);

            ModelFace currentFace = new ModelFace();
            currentFace.setEyesDistance(mFaces[0].eyesDistance());
            currentFace.setEyesMidPointX(mid.x);
            currentFace.setEyesMidPointY(mid.y);
            // The stored width and height are those of the whole image, not of a face box.
            // retrieveMatchingFace later divides this width by the width it is given.
            currentFace.setWidth(mImageWidth);
            currentFace.setHeight(mImageHeight);

            // A resource id without a case leaves name, phone and mail unset, and the face is
            // still stored.
            switch (staticImageResource) {
                case R.drawable.ana_gili: {
                    currentFace.setName("Marta Vidal Soler");
                    currentFace.setPhone("600 000 001");
                    currentFace.setMail("marta.vidal@mail.example");
                    break;
                }
                case R.drawable.ismael_ruiz: {
                    currentFace.setName("Pablo Herrera");
                    currentFace.setPhone("600 000 002");
                    currentFace.setMail("pablo.herrera@mail.example");
                    break;
                }
                case R.drawable.jose_ignacio_latorre: {
                    currentFace.setName("Carlos Javier Montes");
                    currentFace.setPhone("600 000 003");
                    currentFace.setMail("carlos.montes@mail.example");
                    break;
                }
                case R.drawable.tracey_paterson: {
                    currentFace.setName("Helen Brooks");
                    currentFace.setPhone("600 000 004");
                    currentFace.setMail("helen.brooks@mail.example");
                    break;
                }
            }

            // The resource id, as decimal text, becomes the row id. Detecting the same image twice
            // therefore inserts two rows with the same id.
            currentFace.setId(staticImageResource + "");

            // Insert the face in the database
            mDataHelperModelFace.insertModelFace(currentFace);

            Log.i(TAG, "Face detected at: " + new Date(Calendar.getInstance().getTimeInMillis()).toString());
        } else {
            Log.w(TAG, "Face not detected");
        }
    }

    /**
     * Drops the references to the bitmap and face array. detectFace creates both again, so it can
     * still be called afterwards.
     */
    public void resetData() {
        mStaticImage = null;
        mFaces = null;
    }
}
