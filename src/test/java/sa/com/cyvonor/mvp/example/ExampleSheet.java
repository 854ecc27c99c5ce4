/*
 * Test bottom sheet using the same layout and component type as ExampleActivity; TAG is the tag it
 * is shown under and looked up by.
 */
package sa.com.cyvonor.mvp.example;

import sa.com.cyvonor.mvp.seed_bottomsheet.SeedBottomSheetFragment;

public class ExampleSheet extends SeedBottomSheetFragment<ExampleComponent, ExampleView, ExamplePresenter> {
    public static final String TAG = "exampleSheet";

    @Override
    public int onCreateView() {
        return R.layout.example;
    }

    @Override
    public ExampleComponent createComponent() {
        return new ExampleComponent();
    }
}
