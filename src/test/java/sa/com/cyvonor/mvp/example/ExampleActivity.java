/*
 * Test activity whose layout root is an ExampleView and which builds a fresh ExampleComponent
 * whenever its cache has none; showSheet opens ExampleSheet with the given arguments under its
 * tag.
 */
package sa.com.cyvonor.mvp.example;

import android.os.Bundle;

import sa.com.cyvonor.mvp.seed_activity.SeedActivity;

public class ExampleActivity extends SeedActivity<ExampleComponent, ExampleView, ExamplePresenter> {
    @Override
    public int onCreateView() {
        return R.layout.example;
    }

    @Override
    public ExampleComponent createComponent() {
        return new ExampleComponent();
    }

    public void showSheet(Bundle arguments) {
        ExampleSheet sheet = new ExampleSheet();
        sheet.setArguments(arguments);
        sheet.show(getFragmentManager(), ExampleSheet.TAG);
    }
}
