/*
 * Forwards an Activity's or Fragment's lifecycle and result callbacks to one Presenter, which
 * onCreate must store before any other method runs, since every other method dereferences it.
 * Besides the presenter it keeps one flag that tells onDestroy whether instance state was saved
 * since the last resume. While that flag is set, the presenter's own onDestroy is skipped, so a
 * presenter such as BasePresenter keeps its model and arguments.
 */
package sa.com.cyvonor.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class PresenterControllerDelegate<P extends Presenter> {
    private P presenter;
    private boolean isDestroyedBySystem;

    public void onCreate(P presenter, Bundle savedInstanceState, Bundle arguments) {
        this.presenter = presenter;
        presenter.onCreate(savedInstanceState, arguments);
    }

    /**
     * The view is passed raw. A ClassCastException raised when the presenter casts it to its view
     * type is rethrown with the presenter's class name.
     */
    public void onViewCreatedAndAttached(View view) {
        try {
            Log.d("onViewCreatedAndAttached", view.toString());
            //noinspection unchecked
            presenter.onBindView(view);
        } catch (ClassCastException e) {
            throw new RuntimeException("The view provided does not implement the view interface expected by " + presenter.getClass().getSimpleName() + ".", e);
        }
    }

    /**
     * Called during onResume event.
     */
    public void onResume() {
        // Cleared here so that a later onDestroy without a fresh save does destroy the presenter.
        isDestroyedBySystem = false;
        presenter.onResume();
    }

    /**
     * Called to save internal state.
     */
    public void onSaveInstanceState(Bundle outState) {
        isDestroyedBySystem = true;
        presenter.onSaveInstanceState(outState);
    }

    /**
     * Called during onDestroyView event.
     */
    public void onDestroyView() {
        presenter.onUnbindView();
    }

    /**
     * Called during onDestroy event. Disposal of held resources should be done here.
     */
    public void onDestroy() {
        if (!isDestroyedBySystem)
            presenter.onDestroy();
    }

    public boolean onBackPressed() {
        return presenter.onBack();
    }

    public void onStop() {
        presenter.onStop();
    }

    public void onPermissionGranted(String permission, int requestId) {
        presenter.onPermissionGranted(permission, requestId);
    }

    public void onPermissionDenied(String permission, int requestId) {
        presenter.onPermissionDenied(permission, requestId);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }


    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onStart() {
        presenter.onStart();
    }


}
