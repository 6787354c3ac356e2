/*
 * base dialog with no title bar that tells an optional blur listener when it is shown and when it
 * is dismissed, and builds its layout in code. Subclasses call panel first to set a padded white
 * vertical column as content, then append centered text rows and buttons to that column, using dp
 * to turn density-independent sizes into pixels
 */
package com.android.movie.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseDialog extends Dialog {
    public OnBlurListener blurListener;

    public interface OnBlurListener {
        void onBlur(boolean blur);
    }

    public BaseDialog(Context context) {
        super(context);
        // must run before any content is set, since a window feature can't be requested once the
        // content view exists
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setOnBlurListener(OnBlurListener listener) {
        blurListener = listener;
    }

    @Override
    public void show() {
        if (blurListener != null) {
            // blur turns on before the dialog appears and off only after it is gone, so the
            // background change brackets the dialog
            blurListener.onBlur(true);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (blurListener != null) {
            blurListener.onBlur(false);
        }
    }

    // a white column that becomes the dialog's content
    public LinearLayout panel() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int p = dp(20);
        root.setPadding(p, p, p, p);
        root.setBackgroundColor(Color.WHITE);
        // replaces any earlier content, so a second panel call leaves only the new column
        setContentView(root);
        return root;
    }

    public TextView addText(LinearLayout root, String text, float sp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(0xFF333333);
        view.setGravity(Gravity.CENTER);
        // 6dp above and below each row spaces stacked lines apart
        view.setPadding(0, dp(6), 0, dp(6));
        root.addView(view);
        return view;
    }

    public Button addButton(LinearLayout root, String text) {
        Button button = new Button(getContext());
        button.setText(text);
        root.addView(button);
        return button;
    }

    public int dp(float value) {
        // the added 0.5 rounds to nearest instead of truncating: 3dp at density 1.5 is 4.5, plus
        // 0.5 gives 5
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
