/*
 * Robolectric tests that bind the tab and video adapters into a real RecyclerView and check what
 * each row shows, plus the count formatter's fallback. The bind helper sets the adapter and lays
 * the list out at a fixed 1000 by 3000 size so the wanted position has a view holder, and res
 * reads back which drawable resource a view's background was created from.
 */
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.media.comment.bean.Tabs;
import com.android.movie.movie.adapter.*;
import com.android.movie.movie.entity.Video;
import com.ashamed.stall.grand.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import lib.common.base.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    RecyclerView rv;

    View bind(RecyclerView.Adapter<?> adapter, int position, int id) {
        rv.setAdapter(adapter);
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null; the 3000-pixel height leaves room
        // for every row of these short lists.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 3000);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    int res(View v) {
        // The shadow records the resource id the drawable was inflated from, so backgrounds are
        // compared by resource rather than by pixels.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** Tag bar shapes by position and selection, type tab ems and background, video rows' counts, cover height and lock. */
    @Test
    public void bindsTabsAndVideos() {
        // Makes sure the shared local API server runs and clears config and player state left by
        // earlier tests.
        TestSupport.server();
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        a.setContentView(rv);
        List<Tabs> tabs = Arrays.asList(new Tabs("1", "热门"), new Tabs("2", "最新上架"), new Tabs("3", "全部"));
        // Selecting only the middle tab makes position 1 the one row expected to use a selected
        // drawable, while the first and last rows get left and right unselected shapes.
        tabs.get(1).selected = true;
        TabTagApadter tag = new TabTagApadter(tabs);
        assertEquals(R.drawable.liao_tab_left_unselected, res(bind(tag, 0, R.id.item_title)));
        assertEquals(R.drawable.liao_tab_centre_selected, res(bind(tag, 1, R.id.item_title)));
        assertEquals(R.drawable.liao_tab_right_unselected, res(bind(tag, 2, R.id.item_title)));
        TabTypeApadter type = new TabTypeApadter(tabs);
        TextView t = (TextView) bind(type, 0, R.id.item_title);
        assertEquals(1, t.getMaxEms());
        assertEquals(R.drawable.liao_tab_type_unselected, res((View) t.getParent()));
        t = (TextView) bind(type, 1, R.id.item_title);
        assertEquals(2, t.getMinEms());
        assertEquals(R.drawable.liao_tab_type_selected, res((View) t.getParent()));
        Video v = new Video();
        v.title = "片";
        v.look_number = "12345";
        v.up_number = "99";
        // The first Video is empty so the checks run against the second row, position 1; the cover
        // view's parent serves as the row to search in.
        View row = (View) bind(new VideoAdapter(Arrays.asList(new Video(), v)), 1, R.id.cover).getParent();
        assertEquals("片", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The expected text is the count over 10000 with one decimal, so 12345 shows as 1.2w,
        // while 99 stays as it is.
        assertEquals("1.2w", ((TextView) row.findViewById(R.id.tv_look_num)).getText().toString());
        assertEquals("99", ((TextView) row.findViewById(R.id.tv_price_num)).getText().toString());
        assertEquals(78, row.findViewById(R.id.ic_cover).getLayoutParams().height);
        // The row's vip_status image is expected to be the locker mipmap for this video.
        assertEquals(R.mipmap.liao_ic_locker, shadowOf(((ImageView) row.findViewById(R.id.vip_status)).getDrawable()).getCreatedFromResId());
    }

    /** A count that is not a number shows as 0. */
    @Test
    public void formatNumberNotANumber() {
        // Non-numeric text must fall back to "0" instead of throwing.
        assertEquals("0", AppUtils.getInstance().formatNumber("abc", true));
    }
}
