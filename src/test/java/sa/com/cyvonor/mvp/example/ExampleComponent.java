/*
 * Test component holding one presenter for its whole life; its inject methods only log, which lets
 * tests check injection order through the log.
 */
package sa.com.cyvonor.mvp.example;

import android.util.Log;

import sa.com.cyvonor.mvp.HasSeed;

public class ExampleComponent implements HasSeed<ExamplePresenter, ExampleView> {
    private final ExamplePresenter presenter = new ExamplePresenter();

    @Override
    public void inject(ExamplePresenter presenter) {
        Log.i("ExampleComponent", "inject(presenter)");
    }

    @Override
    public void inject(ExampleView view) {
        Log.i("ExampleComponent", "inject(view)");
    }

    @Override
    public ExamplePresenter getPresenter() {
        return presenter;
    }
}
