/*
 * Injects dependencies into a presenter and its view, and exposes the presenter.
 */
package sa.com.cyvonor.mvp;

import android.view.View;

public interface HasSeed<P extends Presenter, V extends View> extends HasPresenter<P> {
    void inject(P presenter);

    void inject(V view);

    public P getPresenter();
}
