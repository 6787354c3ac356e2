/*
 * The screen a movie presenter drives: video lists, anchor details and unlock results, plus
 * loading and error from BaseView.
 */
package lib.core.movie.mvp.view;

import com.android.movie.movie.entity.AnchorDetails;
import com.android.movie.movie.entity.Deblocking;
import com.android.movie.movie.entity.Video;

import java.util.List;

import lib.core.movie.base.BaseView;

public interface MovieView extends BaseView {
    void showVideos(List<Video> data);

    void showAnchorDetails(AnchorDetails details);

    void showDeblockingSuccess(Deblocking deblocking);
}
