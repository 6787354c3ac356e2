/*
 * dialog that shows how far a video's unlock has progressed and lets the user ask for the next
 * step. Each tap on the button requests the video's deblocking state from the server: a progress
 * of 1 or more fires the finish listener and closes the dialog, while anything less updates the
 * percentage and coin text and shows the dialog if it is hidden. setVideoId should come before the
 * first tap, since that id is the only query parameter. Errors leave the dialog as it was and only
 * show a toast
 */
package com.android.movie.movie.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.feature.util.ToastUtils;
import com.android.movie.base.BaseDialog;
import com.android.movie.movie.entity.Deblocking;

import java.util.HashMap;
import java.util.Map;

import lib.common.base.util.HttpUtils;
import lib.core.movie.utils.FormatUtils;
import lib.core.movie.utils.NumberUtils;

public class ProgressPosition extends BaseDialog {
    public TextView progressView;
    public TextView coinView;
    public TextView tipsView;
    public Button lookButton;
    public String videoId;
    public OnFinishListener finishListener;

    public interface OnFinishListener {
        void onFinish();
    }

    public static ProgressPosition create(Context context) {
        return new ProgressPosition(context);
    }

    public ProgressPosition(Context context) {
        super(context);
        LinearLayout root = panel();
        addText(root, "解锁进度", 18);
        progressView = addText(root, "0%", 28);
        coinView = addText(root, "", 14);
        tipsView = addText(root, "每看一次，解锁进度都会增加", 12);
        lookButton = addButton(root, "继续解锁");
        lookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestProgress();
            }
        });
    }

    public void setVideoId(String id) {
        videoId = id;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        finishListener = listener;
    }

    // progress is a fraction ("0.50" is shown as "50%")
    public void showProgress(String progress, String coin, boolean firstLook) {
        // unparsable text falls back to 0 and shows as 0%; "0.456" gives 45.6, which rounds to 46%
        double value = NumberUtils.getInstance().parseDouble(progress, 0);
        progressView.setText(Math.round(value * 100) + "%");
        coinView.setText(coin);
        // the tip is meant for the first look only; requestProgress always passes false, so it
        // hides after any server update
        tipsView.setVisibility(firstLook ? View.VISIBLE : View.GONE);
        // works whether or not the dialog is already open, without calling show twice
        if (!isShowing()) {
            show();
        }
    }

    // one more look at the video: ask the server for the new progress
    public void requestProgress() {
        Map<String, String> params = new HashMap<>();
        // the id set by setVideoId is the only query parameter
        params.put("id", videoId);
        HttpUtils.get("movie/deblocking", params, Deblocking.class, new HttpUtils.Callback<Deblocking>() {
            @Override
            public void onSuccess(Deblocking data) {
                // the server value is normalized by formatProgress first, so the threshold test
                // and the shown percentage read the same text
                String progress = FormatUtils.getInstance().formatProgress(data.getProgress());
                // 1 means fully unlocked: "1.00" finishes, while "0.99" stays open and shows 99%
                if (NumberUtils.getInstance().parseDouble(progress, 0) >= 1) {
                    if (finishListener != null) {
                        finishListener.onFinish();
                    }
                    // the listener runs before dismiss, while the dialog is still showing
                    dismiss();
                } else {
                    showProgress(progress, data.getCoin(), false);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // with a null or empty message no toast appears and the dialog keeps its last
                // progress
                ToastUtils.show(msg);
            }
        });
    }
}
