/*
 * dialog that shows a title, two text lines and a tip from the app config's deblocking section,
 * with one button that only closes it
 */
package com.android.movie.movie.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.media.comment.bean.SuperDeblocking;
import com.android.movie.base.BaseDialog;

import lib.common.base.config.ConfigManager;

public class HLSuperUserDialog extends BaseDialog {
    public TextView titleView;
    public TextView line1View;
    public TextView line2View;
    public TextView tipsView;
    public Button closeButton;

    public HLSuperUserDialog(Context context) {
        super(context);
        // the texts are read once, at construction, so later config changes don't reach a dialog
        // already built
        SuperDeblocking config = ConfigManager.getInstance().getConfig().getDeblocking();
        if (config == null) {
            // with no deblocking section a new SuperDeblocking stands in, so the getters below
            // still have an object to read
            config = new SuperDeblocking();
        }
        LinearLayout root = panel();
        titleView = addText(root, config.getTitle(), 20);
        line1View = addText(root, config.getSuper_line1(), 15);
        line2View = addText(root, config.getSuper_line2(), 15);
        tipsView = addText(root, config.getSuper_tips(), 12);
        // the close button calls dismiss, so the blur listener is told when the dialog goes away
        closeButton = addButton(root, "关闭");
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
