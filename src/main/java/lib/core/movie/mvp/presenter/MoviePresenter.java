/*
 * Runs movie requests through HttpUtils and reports the results to the attached MovieView.
 * attachView must be called first, because every method and callback uses the view. A shared inner
 * callback sends any failure to showError, so each request only adds its own success handling.
 * Both unlock paths send only the id and expect a Deblocking result.
 */
package lib.core.movie.mvp.presenter;

import com.android.movie.movie.entity.AnchorDetails;
import com.android.movie.movie.entity.Deblocking;

import java.util.HashMap;
import java.util.Map;

import lib.common.base.util.HttpUtils;
import lib.core.movie.mvp.view.MovieView;

public class MoviePresenter {
    private MovieView view;

    public void attachView(MovieView view) {
        this.view = view;
    }

    public void getAnchorDetails(String id, String type) {
        // Only the details request shows loading; the unlock requests do not.
        view.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        HttpUtils.get("movie/details", params, AnchorDetails.class, new ViewCallback<AnchorDetails>() {
            @Override
            public void onSuccess(AnchorDetails data) {
                view.showAnchorDetails(data);
            }
        });
    }

    public void getDeblocking(String id) {
        deblocking("movie/deblocking", id);
    }

    public void unlockByAd(String id) {
        // Differs from getDeblocking only in the path it calls.
        deblocking("movie/unlock", id);
    }

    private void deblocking(String path, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpUtils.get(path, params, Deblocking.class, new ViewCallback<Deblocking>() {
            @Override
            public void onSuccess(Deblocking data) {
                view.showDeblockingSuccess(data);
            }
        });
    }

    /**
     * An inner class, so it reads whichever view is attached at the moment the response arrives.
     */
    private abstract class ViewCallback<T> implements HttpUtils.Callback<T> {
        @Override
        public void onError(int code, String msg) {
            view.showError(code, msg);
        }
    }
}
