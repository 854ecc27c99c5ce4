/*
 * Builds its model from the TEXT extra and pushes that text into the view. A flag lets it keep the
 * screen open on back. Every permission call it gets is recorded as a string, so tests can compare
 * what arrived and in which order.
 */
package sa.com.cyvonor.mvp.example;

import android.os.Bundle;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sa.com.cyvonor.mvp.BasePresenter;

/**
 * Shows the text it is given as an argument; keeps its view on back when asked to, and writes down
 * the permission results it gets.
 */
public class ExamplePresenter extends BasePresenter<ExampleModel, ExampleView> {
    public final List<String> permissionResults = new ArrayList<>();
    public boolean keepOnBack;

    @Override
    protected void onCreateViewModel(@Nullable Bundle extras) {
        // With no extras, the model's text is null.
        model = new ExampleModel(extras == null ? null : extras.getString(ExampleModel.TEXT));
        onUpdateView();
    }

    @Override
    protected void onUpdateView() {
        view.setText(model.text);
    }

    @Override
    public boolean onBack() {
        // super is asked first; keepOnBack only matters when super returns false.
        return super.onBack() || keepOnBack;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Recorded as code, permissions and results, such as "7 [a, b] [0, -1]".
        permissionResults.add(requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }

    @Override
    public void onPermissionGranted(String permission, int requestId) {
        super.onPermissionGranted(permission, requestId);
        permissionResults.add(permission + " granted " + requestId);
    }

    @Override
    public void onPermissionDenied(String permission, int requestId) {
        super.onPermissionDenied(permission, requestId);
        permissionResults.add(permission + " denied " + requestId);
    }
}
