/*
 * Bottom sheet fragment base that creates its presenter in onCreate with the fragment arguments
 * and binds it to a fresh view each time onCreateView runs. The component injects the view and the
 * presenter before binding. onDestroyView unbinds and drops the view, so one presenter can be
 * bound several times, and BasePresenter then calls onUpdateView instead of rebuilding its model.
 * Callbacks reach the presenter through PresenterControllerDelegate, and the lifecycle ones go
 * before the superclass handles them.
 */
package sa.com.cyvonor.mvp.seed_bottomsheet;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sa.com.cyvonor.mvp.HasSeed;
import sa.com.cyvonor.mvp.Presenter;
import sa.com.cyvonor.mvp.PresenterControllerDelegate;

public abstract class SeedBottomSheetFragment<C extends HasSeed<P, V>, V extends View, P extends Presenter> extends ComponentControllerBottomSheetFragment<C> {
    private V view;
    private PresenterControllerDelegate<P> presenterDelegate = new PresenterControllerDelegate<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenterDelegate.onCreate(getPresenter(), savedInstanceState,
                getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without attaching, so its layout parameters apply while
        // the fragment framework adds the returned view itself.
        view = (V) inflater.inflate(onCreateView(), container, false);
        getComponent().inject(view);
        getComponent().inject(getPresenter());
        presenterDelegate.onViewCreatedAndAttached(view);
        return view;
    }

    @LayoutRes
    public abstract int onCreateView();

    @Override
    public void onStart() {
        presenterDelegate.onStart();
        super.onStart();
    }

    @Override
    public void onResume() {
        presenterDelegate.onResume();
        super.onResume();
    }

    @Override
    public void onStop() {
        presenterDelegate.onStop();
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each permission is reported by matching index in grantResults. Any value other than
        // PERMISSION_DENIED counts as granted.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                presenterDelegate.onPermissionDenied(permissions[i],
                        requestCode);
            } else {
                presenterDelegate.onPermissionGranted(permissions[i],
                        requestCode);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenterDelegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        presenterDelegate.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        presenterDelegate.onDestroyView();
        super.onDestroyView();
        view = null;
    }

    @Override
    public void onDestroy() {
        // Skipped inside the delegate when state was saved since the last resume, which leaves the
        // presenter's model in place.
        presenterDelegate.onDestroy();
        super.onDestroy();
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
