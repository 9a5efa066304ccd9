/*
 * Inflates activity_main, whose root must be a HoverPreview, and checks its drawing with
 * Robolectric's ShadowCanvas. Nothing is drawn before setFaces; afterwards each face gets one
 * rectangle painted in face_detection_rect_color.
 */
package com.zenvera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;

import com.zenvera.agenda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.Rect;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HoverPreviewTest {

    @Test
    public void drawsOneRectanglePerFaceOnlyAfterSetFaces() {
        Context context = RuntimeEnvironment.getApplication();
        // The cast fails unless the layout's root view is a HoverPreview.
        HoverPreview preview = (HoverPreview) LayoutInflater.from(context).inflate(R.layout.activity_main, null);

        Canvas before = new Canvas();
        preview.draw(before);
        assertEquals(0, shadowOf(before).getRectPaintHistoryCount());

        // An OpenCV Rect takes x, y, width and height, not two corners.
        preview.setFaces(new Rect[] {new Rect(10, 20, 160, 180), new Rect(200, 40, 80, 96)});
        Canvas canvas = new Canvas();
        preview.draw(canvas);

        ShadowCanvas shadowCanvas = shadowOf(canvas);
        assertEquals(2, shadowCanvas.getRectPaintHistoryCount());
        // For Rect(200, 40, 80, 96), the drawn rectangle should have left 200, top 40, right
        // 200+80=280 and bottom 40+96=136.
        ShadowCanvas.RectPaintHistoryEvent second = shadowCanvas.getDrawnRect(1);
        assertEquals(200f, second.left, 0);
        assertEquals(40f, second.top, 0);
        assertEquals(280f, second.right, 0);
        assertEquals(136f, second.bottom, 0);
        assertEquals(context.getColor(R.color.face_detection_rect_color), second.paint.getColor());
    }
}
