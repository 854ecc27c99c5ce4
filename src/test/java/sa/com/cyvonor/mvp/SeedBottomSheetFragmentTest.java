/*
 * Shows ExampleSheet over a freshly set up ExampleActivity and checks that the sheet's component
 * is separate from the activity's but stored in the same activity cache. It also checks that the
 * component survives the activity being recreated and leaves the cache when the sheet is
 * dismissed. Lifecycle, activity result and permission calls must reach the sheet's presenter,
 * whose calls are read from the log after clearing the activity's earlier entries.
 */
package sa.com.cyvonor.mvp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import sa.com.cyvonor.mvp.example.ExampleActivity;
import sa.com.cyvonor.mvp.example.ExampleComponent;
import sa.com.cyvonor.mvp.example.ExampleModel;
import sa.com.cyvonor.mvp.example.ExamplePresenter;
import sa.com.cyvonor.mvp.example.ExampleSheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sa.com.cyvonor.mvp.SeedActivityTest.inCache;
import static sa.com.cyvonor.mvp.SeedActivityTest.presenterCalls;

@RunWith(RobolectricTestRunner.class)
public class SeedBottomSheetFragmentTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own freshly set
     * up activity.
     */
    private final ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();

    private ExampleSheet showSheet() {
        Bundle arguments = new Bundle();
        arguments.putString(ExampleModel.TEXT, "sheet");
        // Only what happens from here on is looked at; the activity's presenter has started already.
        ShadowLog.clear();
        controller.get().showSheet(arguments);
        // show commits the fragment transaction asynchronously, so the main looper is idled before
        // the sheet is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (ExampleSheet) controller.get().getFragmentManager().findFragmentByTag(ExampleSheet.TAG);
    }

    @Test
    public void sheetShowsItsArgumentsAndKeepsItsPresenterUntilDismissed() {
        ExampleSheet sheet = showSheet();
        ExampleComponent component = sheet.getComponent();
        ExamplePresenter presenter = sheet.getPresenter();
        // Sheet and activity each build their own component through createComponent, though both
        // are kept in the activity's map.
        assertNotSame(controller.get().getComponent(), component);
        assertTrue(inCache(controller.get(), component));
        assertEquals("sheet", presenter.arguments.getString(ExampleModel.TEXT));
        assertSame(sheet.getView(), presenter.view);
        assertEquals("sheet", sheet.getView().getText().toString());
        // Checks that the view is injected before the presenter, and both before onBindView.
        assertEquals(Arrays.asList("inject(view)", "inject(presenter)", "onBindView()"),
                presenterCalls("inject(view)", "inject(presenter)", "onBindView()"));

        // The fragment manager restores the sheet into the new activity, and the id in its saved
        // state finds the same component in the retained map.
        controller.recreate();
        sheet = (ExampleSheet) controller.get().getFragmentManager().findFragmentByTag(ExampleSheet.TAG);
        assertSame(component, sheet.getComponent());
        assertSame(sheet.getView(), presenter.view);
        assertEquals("sheet", presenter.model.text);

        // Dismissing removes the fragment without a state save, so its delegate drops the
        // component and the presenter releases its view and model.
        sheet.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(presenter.view);
        assertNull(presenter.model);
        assertFalse(inCache(controller.get(), component));
    }

    @Test
    public void lifecycleReachesThePresenter() {
        ExampleSheet sheet = showSheet();
        sheet.onActivityResult(5, Activity.RESULT_OK, new Intent());
        controller.pause().stop().saveInstanceState(new Bundle());

        // The activity's presenter stops and saves its state too, each just before the sheet's.
        assertEquals(Arrays.asList("onStart()", "onResume()", "onActivityResult()", "onStop()", "onStop()",
                        "onSaveInstanceState()", "onSaveInstanceState()"),
                presenterCalls("onStart()", "onResume()", "onActivityResult()", "onStop()", "onSaveInstanceState()"));
    }

    @Test
    public void permissionResultsReachThePresenterOneByOne() {
        ExampleSheet sheet = showSheet();
        sheet.onRequestPermissionsResult(7, new String[]{"a", "b"},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        // Unlike the activity's presenter, the sheet's presenter gets only the per-permission
        // calls, not the raw result.
        assertEquals(Arrays.asList("a granted 7", "b denied 7"), sheet.getPresenter().permissionResults);
    }
}
