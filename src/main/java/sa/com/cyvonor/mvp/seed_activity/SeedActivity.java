/*
 * Activity base that inflates a layout into a view of type V, takes its presenter from the
 * component and drives it through PresenterControllerDelegate. onCreate inflates the content view
 * and creates the presenter with the intent extras. The view is bound later, in onPostCreate, so
 * presenter.onCreate has already restored any saved model by the time onBindView checks for one.
 * The other lifecycle, permission, result and back callbacks go to the presenter, and onDestroy
 * unbinds the view before destroying the presenter.
 */
package sa.com.cyvonor.mvp.seed_activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import sa.com.cyvonor.mvp.HasPresenter;
import sa.com.cyvonor.mvp.Presenter;
import sa.com.cyvonor.mvp.PresenterControllerDelegate;

public abstract class SeedActivity<C extends HasPresenter<P>, V extends View, P extends Presenter> extends ComponentControllerActivity<C> {
    private V view;
    private PresenterControllerDelegate<P> presenterDelegate = new PresenterControllerDelegate<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
        presenterDelegate.onCreate(getComponent().getPresenter(), savedInstanceState, getIntent().getExtras());

    }


    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflated with no parent, so the root's XML layout parameters are not applied. The
        // inflated root is kept as the view later bound to the presenter.
        view = (V) getLayoutInflater().inflate(layoutResID, null, false);
        super.setContentView(view);
    }

    /**
     * Returns the layout resource id that onCreate inflates, not a view.
     */
    @LayoutRes
    public abstract int onCreateView();


    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        presenterDelegate.onViewCreatedAndAttached(view);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenterDelegate.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenterDelegate.onResume();
    }

    @Override
    protected void onStop() {

        presenterDelegate.onStop();

        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        presenterDelegate.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {

        presenterDelegate.onDestroyView();
        presenterDelegate.onDestroy();
        super.onDestroy();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenterDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the whole arrays are forwarded, each permission is reported separately by matching
        // index. Any result other than PERMISSION_DENIED counts as granted, so permissions {A, B}
        // with results {GRANTED, DENIED} report granted for A and denied for B, both with
        // requestCode.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                presenterDelegate.onPermissionDenied(permissions[i], requestCode);
            } else {
                presenterDelegate.onPermissionGranted(permissions[i], requestCode);
            }
        }
    }

    @CallSuper
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        presenterDelegate.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // A presenter that returns true consumes the press, and the activity stays.
        if (!presenterDelegate.onBackPressed())
            super.onBackPressed();
    }

    @Nullable
    public V getView() {
        return view;
    }

    @Nullable
    public P getPresenter() {
        return getComponent().getPresenter();
    }
}
