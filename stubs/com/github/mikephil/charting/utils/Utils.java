// Stand-in for MPAndroidChart's Utils: dp conversion, text measuring and the label drawing
// helpers that the chart and the app's renderers call.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public final class Utils {

    private static DisplayMetrics sMetrics;
    private static final Rect sTextBounds = new Rect();
    private static final Paint.FontMetrics sFontMetrics = new Paint.FontMetrics();

    private Utils() {
    }

    public static void init(Context context) {
        sMetrics = context.getResources().getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp) {
        DisplayMetrics metrics = sMetrics != null ? sMetrics : Resources.getSystem().getDisplayMetrics();
        return dp * metrics.density;
    }

    public static float calcTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    public static float calcTextHeight(Paint paint, String text) {
        paint.getTextBounds(text, 0, text.length(), sTextBounds);
        return sTextBounds.height();
    }

    public static float getLineHeight(Paint paint) {
        paint.getFontMetrics(sFontMetrics);
        return sFontMetrics.descent - sFontMetrics.ascent;
    }

    /**
     * Draws text so that the point (x, y) sits at the anchor's fraction of the text box (0.5, 0:
     * centred horizontally, hanging below y), rotated by angleDegrees around (x, y).
     */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint,
                                      MPPointF anchor, float angleDegrees) {
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        paint.getFontMetrics(sFontMetrics);
        float width = paint.measureText(text);
        float height = sFontMetrics.descent - sFontMetrics.ascent;
        float anchorX = anchor != null ? anchor.x : 0f;
        float anchorY = anchor != null ? anchor.y : 0f;
        int saveId = c.save();
        c.rotate(angleDegrees, x, y);
        c.drawText(text, x - width * anchorX, y - height * anchorY - sFontMetrics.ascent, paint);
        c.restoreToCount(saveId);
        paint.setTextAlign(align);
    }

    /**
     * Draws a note marker centred yOffset below (x, y): a filled dot of the given radius inside a
     * ring ringScale times as wide.
     */
    public static void drawNotesLabelValue(Canvas c, float x, float y, float radius, Paint fillPaint,
                                           Paint strokePaint, float ringScale, float yOffset) {
        float centerY = y + yOffset;
        c.drawCircle(x, centerY, radius * ringScale, strokePaint);
        c.drawCircle(x, centerY, radius, fillPaint);
    }
}
