/*
 * Draws outlines over face rectangles supplied from outside, and derives eye boxes and eye centers
 * inside each face. setFaces stores the rectangles and schedules a redraw; onDraw then paints
 * every rectangle with one shared Paint. The eye rectangles and center points are reusable fields,
 * overwritten for each face on every draw.
 */
package com.zenvera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;

import com.zenvera.agenda.R;
import com.zenvera.database.DataHelperModelFace;
import com.zenvera.util.Distance;

import org.opencv.core.Point;
import org.opencv.core.Rect;

/**
 * Surface view that draws rectangles over the detected faces
 */
public class HoverPreview extends SurfaceView {
    public static final String TAG = "Hover Preview";

    private DataHelperModelFace mDataHelper;

    private Rect[] mFaces;
    private Rect mRectLeftEye;
    private Rect mRectRightEye;
    private Paint mPaint;
    private Point mCenterEyeRight;
    private Point mCenterEyeLeft;

    private boolean redrawFaces = true;


    public HoverPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setColor(context.getResources().getColor(R.color.face_detection_rect_color));
        mRectLeftEye = new Rect();
        mRectRightEye = new Rect();
        mCenterEyeLeft = new Point();
        mCenterEyeRight = new Point();

        mDataHelper = new DataHelperModelFace(context);
        // SurfaceView does not draw itself by default; clearing this flag lets onDraw run.
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Log.i(TAG, "Dispatch draw");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A null array draws nothing, and an empty array draws no rectangles.
        if(mFaces != null) {
            for (int i = 0; i < mFaces.length; i++) {
                Log.i(TAG, "Drawing");
                Rect r = mFaces[i];
                canvas.drawRect((float) r.tl().x, (float) r.tl().y, (float) r.br().x, (float) r.br().y, mPaint);

                // Each eye box takes half of the face width left after a 1/16 margin on each side.
                // It starts 1/4.5 of the height down and spans a third of the height. With integer
                // division, a face at 0,0 sized 160 by 180 gives a margin of 10, eye width (160 -
                // 20) / 2 = 70, height 60 and top 40.
                mRectRightEye.width = (r.width - (r.width * 2 / 16)) / 2;
                mRectRightEye.height = (int) (r.height / 3.0);
                mRectRightEye.x = r.x + (r.width / 16);
                mRectRightEye.y = (int) (r.y + (r.height / 4.5));

                mRectLeftEye.width = (r.width - (r.width * 2 / 16)) / 2;
                mRectLeftEye.height = (int) (r.height / 3.0);
                // The left-eye box starts where the right-eye box ends, at 10 + 70 = 80 in the
                // example.
                mRectLeftEye.x = r.x + (r.width / 16) + (r.width - (r.width * 2 / 16)) / 2;
                mRectLeftEye.y = (int) (r.y + (r.height / 4.5));

                // Each center lies half the box size in from the box corner, giving (45, 70) and
                // (115, 70) in the example.
                mCenterEyeRight.x = mRectRightEye.x + (mRectRightEye.width / 2);
                mCenterEyeRight.y = mRectRightEye.y + (mRectRightEye.height / 2);

                mCenterEyeLeft.x = mRectLeftEye.x + (mRectLeftEye.width / 2);
                mCenterEyeLeft.y = mRectLeftEye.y + (mRectLeftEye.height / 2);

                double distanceEyes = Distance.getDistanceBetweenTwoPoints(mCenterEyeRight, mCenterEyeLeft);
                double distanceFace = Distance.getDistanceBetweenTwoPoints(r.br(), r.tl());
            }
        }
    }

    public Rect[] getFaces() {
        return mFaces;
    }

    /**
     * Keeps the caller's array itself. postInvalidate queues the redraw and may be called off the
     * UI thread.
     */
    public void setFaces(Rect[] faces) {
        this.mFaces = faces;
        postInvalidate();
    }

    public boolean isRedrawFaces() {
        return redrawFaces;
    }

    public void setRedrawFaces(boolean redrawFaces) {
        this.redrawFaces = redrawFaces;
    }
}
