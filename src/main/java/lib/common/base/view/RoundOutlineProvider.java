/*
 * Gives a view a rounded-rectangle outline with a fixed pixel radius over its full size and turns
 * on clipping to it, so its content draws with rounded corners.
 */
package lib.common.base.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RoundOutlineProvider extends ViewOutlineProvider {
    private final float radius;

    public RoundOutlineProvider(float radiusPx) {
        this.radius = radiusPx;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        if (!view.getClipToOutline()) view.setClipToOutline(true); // callers only set the provider
    }
}
