import static org.junit.Assert.assertTrue;

import com.android.video.manager.VideoPlayerManager;

import lib.common.base.config.ConfigManager;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

/** One API server for the whole run; app state that outlives a test is cleared by server(). */
public class TestSupport {
    public static ApiServer server;

    public static ApiServer server() {
        if (server == null) {
            server = ApiServer.start(18080);
        }
        ConfigManager.getInstance().config = null;
        VideoPlayerManager.getInstance().release();
        VideoPlayerManager.getInstance().setAutoPlay(new VideoPlayerManager().isAutoPlay()); // the class default
        return server;
    }

    /** Runs the main looper until done holds (the server's answers arrive on other threads). */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Lets requests in flight finish, for checks that something did not happen. */
    public static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
