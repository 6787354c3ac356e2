/*
 * dialog with one text row and one button; tapping the button calls the watch-ad listener, if set,
 * and then closes the dialog. The text starts empty and is filled in later through setContent
 */
package com.android.movie.movie.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.movie.base.BaseDialog;

public class DeblockingResource extends BaseDialog {
    public TextView contentView;
    public Button watchButton;
    public OnWatchAdListener watchAdListener;

    public interface OnWatchAdListener {
        void onWatchAd();
    }

    public static DeblockingResource create(Context context) {
        return new DeblockingResource(context);
    }

    public DeblockingResource(Context context) {
        super(context);
        LinearLayout root = panel();
        contentView = addText(root, "", 16);
        // the button is the only way this layout offers to leave the dialog
        watchButton = addButton(root, "看广告解锁");
        watchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (watchAdListener != null) {
                    watchAdListener.onWatchAd();
                }
                // dismisses even with no listener, and only after the callback, so the listener
                // runs while the dialog is still showing
                dismiss();
            }
        });
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setOnWatchAdListener(OnWatchAdListener listener) {
        watchAdListener = listener;
    }
}
