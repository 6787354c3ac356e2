/*
 * Common view callbacks for presenters: a loading state and an error with its code and message.
 */
package lib.core.movie.base;

public interface BaseView {
    void showLoading();

    void showError(int code, String msg);
}
