/*
 * Shows a snapshot of another view drawn at one eighth of its size and stretched over this view by
 * FIT_XY, so it looks blurred.
 */
package com.android.movie.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class BackgroungBlurView extends ImageView {
    public static final int SCALE = 8;
    public Bitmap bitmap;

    public BackgroungBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }

    // true: show a 1/8 size copy of root stretched over it (looks blurred); false: hide it
    public void setBlur(boolean blur, View root) {
        setVisibility(GONE);
        setImageBitmap(null);
        bitmap = null;
        if (blur) {
            // Integer division with a floor of 1, since a bitmap cannot be 0 pixels wide: a
            // 1080x1920 root gives 135x240, and a 5-pixel-wide root gives 1.
            Bitmap copy = Bitmap.createBitmap(Math.max(1, root.getWidth() / SCALE), Math.max(1, root.getHeight() / SCALE), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(copy);
            canvas.scale(1f / SCALE, 1f / SCALE);
            root.draw(canvas);
            bitmap = copy;
            setImageBitmap(copy);
            setVisibility(VISIBLE);
        }
    }
}
