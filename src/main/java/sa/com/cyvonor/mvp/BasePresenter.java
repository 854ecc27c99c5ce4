package sa.com.cyvonor.mvp;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.Arrays;

/**
 * Base presenter that keeps a Parcelable model across state saves; the model is built once, on the
 * first view bind with no restored model.
 */
public abstract class BasePresenter<M extends Parcelable, V> implements Presenter<V> {
    private static final String VIEWMODEL_KEY = "viewModelKey";
    protected Bundle arguments;
    protected M model;
    protected V view;

    @Override
    public void onBindView(V view) {
        Log.i("BasePresenter", "onBindView()");
        this.view = view;
        // A null model means nothing was restored, so the model is built from the arguments;
        // otherwise the restored model just refreshes the view.
        if (model == null) {
            Log.i("BasePresenter", "onCreateViewModel()");
            onCreateViewModel(arguments);
        } else {
            onUpdateView();
        }
    }

    @Override
    public void onUnbindView() {
        Log.i("BasePresenter", "onUnbindView()");
        view = null;
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedState, @Nullable Bundle arguments) {
        Log.i("BasePresenter", "onCreate()");
        this.arguments = arguments;
        if (savedState != null && savedState.containsKey(VIEWMODEL_KEY)) {
            // On API 24 and above nothing is written under this key, so a retained model is kept;
            // with none, it is built again from the arguments.
            model = savedState.getParcelable(VIEWMODEL_KEY);
        }
    }

    @CallSuper
    @Override
    public void onResume() {
        Log.i("BasePresenter", "onResume()");
    }

    @CallSuper
    @Override
    public void onDestroy() {
        Log.i("BasePresenter", "onDestroy()");
        // Clearing the model and arguments makes a later onBindView build a new model instead of
        // reusing stale state.
        model = null;
        arguments = null;
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Log.i("BasePresenter", "onSaveInstanceState()");
        // For API levels 24 and above, the model is not written to the bundle.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            outState.putParcelable(VIEWMODEL_KEY, model);
    }

    /**
     * Called once the View is attached and the model is *NOT* previously set.
     */
    protected abstract void onCreateViewModel(@Nullable Bundle extras);

    /**
     * Called once the view is attached. The model might be a restored model
     * implementations should perform any additional setup here.
     */
    protected abstract void onUpdateView();

    @CallSuper
    @Override
    public boolean onBack() {
        Log.i("BasePresenter", "onBack()");
        // Returning false lets the host handle back by default; overrides return true to keep the
        // view.
        return false;
    }

    @CallSuper
    @Override
    public void onStop() {
        Log.i("BasePresenter", "onStop()");
    }

    @CallSuper
    @Override
    public void onPermissionDenied(String permission, int requestId) {
        Log.i("BasePresenter", "onPermissionDenied()");
    }

    @CallSuper
    @Override
    public void onPermissionGranted(String permission, int requestId) {
        Log.i("BasePresenter", "onPermissionGranted()");
    }

    @CallSuper
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("BasePresenter", "onActivityResult()");
    }

    @CallSuper
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i("BasePresenter", "onRequestPermissionsResult()->(" + requestCode + " , " + Arrays.toString(permissions) + " , " + Arrays.toString(grantResults));
    }

    @CallSuper
    @Override
    public void onLogout() {
        Log.i("BasePresenter", "onLogout()");
    }

    @CallSuper
    @Override
    public void onStart() {
        Log.i("BasePresenter", "onStart()");
    }
}
