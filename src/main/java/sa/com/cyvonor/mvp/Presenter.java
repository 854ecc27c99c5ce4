package sa.com.cyvonor.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface Presenter<T> {
    /**
     * This should be called during onCreate event.
     */
    void onCreate(@Nullable Bundle savedState, @Nullable Bundle arguments);

    /**
     * Called to save internal state.
     */
    void onSaveInstanceState(@NonNull Bundle outState);

    /**
     * Called during onDestroy event. Disposal of held resources should be done here.
     */
    void onDestroy();

    /**
     * Called during onCreateView or onViewCreated events. This is where the view should get bound
     * to the presenter.
     */
    void onBindView(T view);

    /**
     * Called during onDestroyView event.
     */
    void onUnbindView();

    /**
     * Called during onResume event.
     */
    void onResume();

    /**
     * Called during onStop event.
     */
    void onStop();

    /**
     * Called when the user logs out.
     */
    void onLogout();

    /**
     * Called when user hits back. Returning true will prevent the view from popping.
     */
    boolean onBack();

    /**
     * Called once per permission when it is refused, with the request code as requestId.
     */
    void onPermissionDenied(String permission, int requestId);

    void onPermissionGranted(String permission, int requestId);

    /**
     * Passed on from the host after its own onActivityResult runs.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Gets the raw arrays before the per-permission granted or denied calls.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onStart();
}
