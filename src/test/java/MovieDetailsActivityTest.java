/*
 * Tests the movie details screen, whose loading texts turn into error texts after 2 seconds of
 * looper time and whose close button finishes it, and ActionRouter, which starts nothing for a
 * blank address and otherwise opens WebViewActivity on the given URL.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.android.movie.h5.WebViewActivity;
import com.android.movie.movie.ui.activity.MovieDetailsActivity;
import com.ashamed.stall.grand.R;

import lib.common.base.util.ActionRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MovieDetailsActivityTest {
    /** Loading texts, the error texts 2 s later, and the close button. */
    @Test
    public void loadingTurnsIntoError() throws Exception {
        TestSupport.server();
        MovieDetailsActivity a = Robolectric.buildActivity(MovieDetailsActivity.class).setup().get();
        TextView tvLoading = a.findViewById(R.id.tv_loading);
        assertEquals("正在加载影片", tvLoading.getText().toString());
        assertEquals("加载中…", a.loadingView.textView.getText().toString());
        assertEquals(Color.parseColor("#333333"), a.loadingView.textView.getCurrentTextColor());
        // Advancing the main looper's clock by 2000 ms runs the delayed switch without a real
        // wait.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals("影片暂不可用", tvLoading.getText().toString());
        assertEquals("加载失败", a.loadingView.textView.getText().toString());
        a.findViewById(R.id.btn_close).performClick();
        assertTrue(a.isFinishing());
    }

    /** The router ignores a blank address and opens the web page for another. */
    @Test
    public void routerOpensWebPage() throws Exception {
        TestSupport.server();
        ActionRouter.route(" ");
        // A single space counts as blank, so no activity start is recorded.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ActionRouter.route("http://127.0.0.1:18080/page/enter");
        // getNextStartedActivity consumes the recorded intent, which then builds the web page so
        // its loaded URL can be checked.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("http://127.0.0.1:18080/page/enter", shadowOf(page.webView).getLastLoadedUrl());
    }
}
