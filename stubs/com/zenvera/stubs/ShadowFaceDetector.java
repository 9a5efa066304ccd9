/*
 * Stand-in for the native face finder behind android.media.FaceDetector, which Robolectric does not
 * have: a Robolectric shadow of FaceDetector's two native calls that findFaces makes. It takes as
 * the face the box of the pixels that differ from the bitmap's top-left pixel: eyes mid point at
 * the box's centre, two fifths down, eyes distance half the box's width. A plain image has no face.
 */
package com.zenvera.stubs;

import android.graphics.Bitmap;
import android.media.FaceDetector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import static org.robolectric.util.ReflectionHelpers.setField;

@Implements(FaceDetector.class)
public class ShadowFaceDetector {
    private int mLeft;
    private int mTop;
    private int mRight;
    private int mBottom;
    private int mFilled;

    @Implementation
    protected int fft_detect(Bitmap bitmap) {
        int background = bitmap.getPixel(0, 0);
        mLeft = bitmap.getWidth();
        mTop = bitmap.getHeight();
        mRight = -1;
        mBottom = -1;
        mFilled = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) != background) {
                    mLeft = Math.min(mLeft, x);
                    mTop = Math.min(mTop, y);
                    mRight = Math.max(mRight, x);
                    mBottom = Math.max(mBottom, y);
                    mFilled++;
                }
            }
        }
        // At most one face is reported, where the native detector can report several; fft_get_face
        // below ignores its index.
        return mFilled > 0 ? 1 : 0;
    }

    @Implementation
    protected void fft_get_face(FaceDetector.Face face, int index) {
        float width = mRight - mLeft + 1;
        float height = mBottom - mTop + 1;
        setField(face, "mMidPointX", mLeft + width / 2);
        setField(face, "mMidPointY", mTop + height * 2 / 5);
        setField(face, "mEyesDist", width / 2);
        // The share of the box that the shape fills
        setField(face, "mConfidence", mFilled / (width * height));
    }
}
