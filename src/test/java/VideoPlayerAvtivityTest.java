/*
 * Tests the full-screen paging video player: it starts from a JSON list in the intent at the given
 * index, loads the next page from the server when the last item is reached, keeps the current
 * player while the next item only peeks in, switches to the item the list settles on, and on back
 * finishes, clears the current player and sends one update report. Without json the activity
 * finishes at once.
 */
import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.media.shortvideo.widget.FullScreenVideoPlayer;
import com.android.media.shortvideo.widget.VideoPlayerAvtivity;
import com.android.video.manager.VideoPlayerManager;
import com.ashamed.stall.grand.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerAvtivityTest {
    /** Plays the indexed video, loads page 2 at the last item, keeps it while the next peeks in, plays the page settled on, back finishes and reports. */
    @Test
    public void playsPagesAndReportsOnBack() throws Exception {
        ApiServer server = TestSupport.server();
        int before = server.statCount("update:0:1");
        // Each %d pair fills the id and file name, so the two videos are 91 and 92, and index 1
        // selects 92.
        String v = "{\"id\":\"9%d\",\"title\":\"t\",\"url\":\"http://127.0.0.1:18080/media/v9%d.mp4\"}";
        Intent intent = new Intent().putExtra("json", "[" + String.format(v, 1, 1) + "," + String.format(v, 2, 2) + "]")
                .putExtra("index", 1).putExtra("page", 1).putExtra("type", "1");
        VideoPlayerAvtivity a = Robolectric.buildActivity(VideoPlayerAvtivity.class, intent).setup().get();
        assertEquals("上滑查看更多视频", ((TextView) a.findViewById(R.id.tv_guide)).getText().toString());
        FullScreenVideoPlayer p = (FullScreenVideoPlayer) VideoPlayerManager.getInstance().current;
        assertEquals("92", p.video.getId());
        assertEquals(1, p.position);
        // Page 1 holds the two given videos and page 2 brings the total to 12, so its 10 videos
        // follow from position 2, starting with id 11.
        TestSupport.await(() -> a.adapter.getData().size() == 12);
        assertEquals("11", a.adapter.getData().get(2).getId());
        assertEquals(2, a.page);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // A 20-pixel scroll leaves the current item almost fully shown, so the player must not
        // change.
        rv.scrollBy(0, 20); // the next page peeks in: the shown video keeps playing
        assertSame(p, VideoPlayerManager.getInstance().current);
        assertTrue(p.playing);
        // Scrolling four screen heights and then running 3 s of looper time lets the smooth scroll
        // finish, moving from position 1 to 5.
        rv.smoothScrollBy(0, rv.getHeight() * 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        p = (FullScreenVideoPlayer) VideoPlayerManager.getInstance().current;
        assertEquals(5, p.position);
        assertTrue(p.playing);
        a.findViewById(R.id.video_btn_back).performClick();
        assertEquals("正在返回", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertNull(VideoPlayerManager.getInstance().current);
        // The update:0:1 count is compared with its value from before the test because the shared
        // server keeps totals across tests.
        TestSupport.await(() -> server.statCount("update:0:1") == before + 1);
    }

    /** Without json the screen closes at once. */
    @Test
    public void noJsonFinishes() {
        TestSupport.server();
        assertTrue(Robolectric.buildActivity(VideoPlayerAvtivity.class, new Intent()).setup().get().isFinishing());
    }
}
