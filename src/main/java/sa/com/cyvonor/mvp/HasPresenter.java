/*
 * Exposes the presenter held by an object, typed by P.
 */
package sa.com.cyvonor.mvp;

public interface HasPresenter<P extends Presenter> {
    public P getPresenter();
}
