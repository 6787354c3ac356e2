/*
 * Tests the video details screen against the local API server: filling the details, a failed
 * lookup that can be retried, a missing id, the preview limit that leads to the progress dialog
 * and unlock by repeated looks, a new intent for another video, the ad unlock with its jump page,
 * and the daily ad limit. open builds the activity with the extras it reads, or with none when id
 * is null, and text reads a TextView below a given view. Tests wait for the server's replies with
 * TestSupport.await before checking.
 */
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.movie.h5.WebViewActivity;
import com.android.movie.movie.ui.activity.VideoDetailsActivity;
import com.android.movie.movie.ui.dialog.DeblockingResource;
import com.android.movie.movie.ui.dialog.ProgressPosition;
import com.ashamed.stall.grand.R;

import lib.common.base.config.ConfigManager;
import lib.common.base.util.PreferencesUtils;
import lib.core.ad.user.manager.AdUserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailsActivityTest {
    static VideoDetailsActivity open(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class);
        // The path extra points at p.mp4, yet the first test expects the player to end up with
        // m102.mp4 from the details reply.
        if (id != null) i.putExtra("id", id).putExtra("type", "1").putExtra("cover", "").putExtra("path", "http://127.0.0.1:18080/media/p.mp4").putExtra("title", "T");
        return Robolectric.buildActivity(VideoDetailsActivity.class, i).setup().get();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Details: content, masked comment names, the player's data and playing; ll_input silent when unlocked. */
    @Test
    public void detailsFillTheScreenAndStartThePlayer() throws Exception {
        TestSupport.server();
        VideoDetailsActivity a = open("102");
        // anchorDetails is set once the details reply has been handled, marking the point where
        // the screen is filled.
        TestSupport.await(() -> a.anchorDetails != null);
        assertEquals(View.GONE, a.loadingView.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.content).getVisibility());
        assertEquals("一场说走就走的旅行", text(a.getWindow().getDecorView(), R.id.tv_desp));
        // Comments and player data arrive through further requests, which settle lets finish.
        TestSupport.settle();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // The first comment's nickname is expected in masked form, as 糖*.
        assertEquals("糖*", text(list.getChildAt(0), R.id.item_chat_nickname));
        assertEquals("http://127.0.0.1:18080/media/m102.mp4", a.videoPlayer.path);
        // 00:45:00 is the duration text the player is expected to show for video 102.
        assertEquals("00:45:00", a.videoPlayer.timeView.getText().toString());
        assertEquals("好看", a.videoPlayer.barrageView.getText().toString());
        assertFalse(a.videoPlayer.isLocked());
        assertTrue(a.videoPlayer.playing);
        a.findViewById(R.id.ll_input).performClick();
        // For an unlocked video, tapping the comment input shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Unknown id (4001) hides the LoadingView; its tap asks again. */
    @Test
    public void unknownMovieHidesLoadingAndTapAsksAgain() throws Exception {
        TestSupport.server();
        VideoDetailsActivity a = open("999");
        // The server does not know id 999, so the reply hides the loading view while the content
        // stays gone.
        TestSupport.await(() -> a.loadingView.getVisibility() == View.GONE);
        assertEquals(View.GONE, a.findViewById(R.id.content).getVisibility());
        a.loadingView.performClick();
        // Tapping the loading view must send the request again, showing its progress bar; after
        // the second failure the details are still null.
        assertEquals(View.VISIBLE, a.loadingView.progressBar.getVisibility());
        TestSupport.await(() -> a.loadingView.getVisibility() == View.GONE);
        assertNull(a.anchorDetails);
    }

    /** No id: toast, the screen closes, no presenter request. */
    @Test
    public void missingIdClosesWithoutRequest() throws Exception {
        TestSupport.server();
        VideoDetailsActivity a = open(null);
        assertEquals("ID为空", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // With no id the presenter is never created, so no request was made.
        assertNull(a.presenter);
    }

    /** Preview ends at the mark: one progress request, blurred dialog, its button until unlocked. */
    @Test
    public void progressFlowUnlocksAfterEnoughLooks() throws Exception {
        TestSupport.server();
        VideoDetailsActivity a = open("101");
        TestSupport.await(() -> a.anchorDetails != null);
        a.findViewById(R.id.ll_input).performClick();
        // Commenting is refused while the video is locked.
        assertEquals("解锁影片后才能评论", ShadowToast.getTextOfLatestToast());
        // 4900 and 5000 sit just below and at the preview mark: playback continues at 4900 and
        // stops at 5000.
        a.videoPlayer.checkPreview(4900);
        assertTrue(a.videoPlayer.playing);
        a.videoPlayer.checkPreview(5000);
        assertFalse(a.videoPlayer.playing);
        assertEquals(View.VISIBLE, a.videoPlayer.lockLayer.getVisibility());
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof ProgressPosition);
        ProgressPosition d = (ProgressPosition) ShadowDialog.getLatestDialog();
        // For video 101 the dialog starts at 33% with coin 10; the first look raises it to 67% and
        // the second unlocks.
        assertEquals("33%", d.progressView.getText().toString());
        assertEquals("10", d.coinView.getText().toString());
        assertEquals(View.VISIBLE, a.blurView.getVisibility());
        // Asking for unlock again while the dialog shows must not open a second one, so after
        // settling the latest dialog is still d.
        a.videoPlayer.deblockingListener.onRequestDeblocking();
        TestSupport.settle();
        assertSame(d, ShadowDialog.getLatestDialog());
        d.lookButton.performClick();
        TestSupport.await(() -> d.progressView.getText().toString().equals("67%"));
        assertEquals(View.VISIBLE, a.blurView.getVisibility());
        d.lookButton.performClick();
        TestSupport.await(() -> !d.isShowing());
        assertEquals(View.GONE, a.blurView.getVisibility());
        // After unlocking, the preview player is released and the full video starts loading.
        assertTrue(a.videoPlayer.released);
        assertEquals(View.VISIBLE, a.findViewById(R.id.video_loading).getVisibility());
        // Clearing toasts makes the null check see only what the next tap shows.
        ShadowToast.reset();
        a.findViewById(R.id.ll_input).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** A new intent drops the last video's details: loading shows, the next video asks its own progress. */
    @Test
    public void newIntentStartsTheNextVideoAfresh() throws Exception {
        TestSupport.server();
        // Only id and type are given here, unlike open.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class).putExtra("id", "102").putExtra("type", "1");
        ActivityController<VideoDetailsActivity> c = Robolectric.buildActivity(VideoDetailsActivity.class, i).setup();
        VideoDetailsActivity a = c.get();
        TestSupport.await(() -> a.anchorDetails != null);
        a.videoPlayer.deblockingListener.onRequestDeblocking();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof ProgressPosition);
        ProgressPosition first = (ProgressPosition) ShadowDialog.getLatestDialog();
        // The new intent reuses the same activity, and loading must show at once, before the reply
        // for 104 arrives.
        c.newIntent(new Intent(i).putExtra("id", "104"));
        assertEquals(View.VISIBLE, a.loadingView.getVisibility());
        TestSupport.await(() -> a.anchorDetails != null);
        assertEquals("104", a.anchorDetails.getId());
        // checkPreview(8000) is expected to bring up a new progress dialog for video 104 at 50%,
        // not the one kept from 102.
        a.videoPlayer.checkPreview(8000);
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != first);
        ProgressPosition next = (ProgressPosition) ShadowDialog.getLatestDialog();
        assertEquals("104", next.videoId);
        assertEquals("50%", next.progressView.getText().toString());
    }

    /** Lock button opens one DeblockingResource; its ad unlocks and opens unlock_jump (is_youxun "1"). */
    @Test
    public void adFlowUnlocksAndOpensJumpPage() throws Exception {
        TestSupport.server();
        String url = "http://127.0.0.1:18080/page/unlock";
        // Both config values are set before the activity opens, so the unlock sees is_youxun "1"
        // and opens unlock_jump.
        ConfigManager.getInstance().getConfig().is_youxun = "1";
        ConfigManager.getInstance().getConfig().unlock_jump = url;
        VideoDetailsActivity a = open("103");
        TestSupport.await(() -> a.anchorDetails != null);
        a.videoPlayer.unlockButton.performClick();
        // The second click must not stack another dialog, so exactly one is shown.
        a.videoPlayer.unlockButton.performClick();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        DeblockingResource d = a.deblockingResource;
        assertEquals("看广告解锁完整影片", d.contentView.getText().toString());
        d.watchButton.performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below
        // still returns it.
        TestSupport.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(url, i.getStringExtra("url"));
        assertEquals("1", a.anchorDetails.getUnlocked());
        assertTrue(a.videoPlayer.released);
    }

    /** Daily ad limit reached: the tip, no ad, no unlock. */
    @Test
    public void limitedAdShowsTipWithoutUnlock() throws Exception {
        TestSupport.server();
        // Today's date in yyyyMMdd form with the count at DAILY_LIMIT marks today's ads as used
        // up; the US locale keeps the digits ASCII.
        PreferencesUtils.getInstance().putString("ad_day", new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
        PreferencesUtils.getInstance().putInt("ad_count", AdUserManager.DAILY_LIMIT);
        VideoDetailsActivity a = open("103");
        TestSupport.await(() -> a.anchorDetails != null);
        a.videoPlayer.unlockButton.performClick();
        a.deblockingResource.watchButton.performClick();
        assertEquals("今日解锁次数已用完，请明天再来", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        // The count stays at the limit and the player is neither released nor reloading, so
        // nothing was unlocked.
        assertEquals(AdUserManager.DAILY_LIMIT, PreferencesUtils.getInstance().getInt("ad_count", 0));
        assertFalse(a.videoPlayer.released);
        assertEquals(View.GONE, a.findViewById(R.id.video_loading).getVisibility());
    }
}
