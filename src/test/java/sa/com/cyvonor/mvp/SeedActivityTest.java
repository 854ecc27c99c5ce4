/*
 * Drives ExampleActivity through Robolectric lifecycles and checks that its presenter gets its
 * view, model and extras, and outlives recreation through the retained component map. It also
 * checks that the presenter is cleared when the activity finishes, and that it receives lifecycle,
 * activity result, permission and back calls. Presenter calls are read back from the log, and the
 * cache is inspected through the map the activity returns from onRetainNonConfigurationInstance.
 */
package sa.com.cyvonor.mvp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import sa.com.cyvonor.mvp.example.ExampleActivity;
import sa.com.cyvonor.mvp.example.ExampleComponent;
import sa.com.cyvonor.mvp.example.ExampleModel;
import sa.com.cyvonor.mvp.example.ExamplePresenter;
import sa.com.cyvonor.mvp.seed_activity.ComponentControllerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SeedActivityTest {
    /** The named calls in the order they were logged; BasePresenter logs each call it gets. */
    static List<String> presenterCalls(String... names) {
        List<String> wanted = Arrays.asList(names);
        // Keeps only messages equal to one of the names, in log order, so repeats of a listed call
        // stay and everything else is dropped.
        return ShadowLog.getLogs().stream().map(log -> log.msg).filter(wanted::contains).collect(Collectors.toList());
    }

    static boolean inCache(ComponentControllerActivity<?> activity, Object component) {
        // Relies on the retained instance being the component map itself, as
        // ComponentControllerActivity returns it.
        return ((Map<?, ?>) activity.onRetainNonConfigurationInstance()).containsValue(component);
    }

    private static ActivityController<ExampleActivity> launch(String text) {
        // setup runs create, start, post-create, resume and visible, so the presenter is fully
        // bound on return.
        return Robolectric.buildActivity(ExampleActivity.class,
                new Intent().putExtra(ExampleModel.TEXT, text)).setup();
    }

    @Test
    public void launchShowsTheExtrasOnTheBoundView() {
        ExampleActivity activity = launch("hello").get();
        ExamplePresenter presenter = activity.getPresenter();

        // The view is the first child of the content frame, so the layout root itself is the bound
        // view.
        assertSame(activity.getView(), ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertSame(activity.getView(), presenter.view);
        assertEquals("hello", presenter.arguments.getString(ExampleModel.TEXT));
        assertEquals("hello", presenter.model.text);
        assertEquals("hello", activity.getView().getText().toString());
        assertSame(presenter, activity.getComponent().getPresenter());

        // A launch with no extras leaves the presenter's arguments null.
        assertNull(Robolectric.buildActivity(ExampleActivity.class).setup().get().getPresenter().arguments);
    }

    @Test
    public void presenterOutlivesRecreateAndIsDestroyedWhenFinished() {
        ActivityController<ExampleActivity> controller = launch("hello");
        ExampleComponent component = controller.get().getComponent();
        ExamplePresenter presenter = component.getPresenter();
        // Swapping the model shows that recreation reuses this presenter and its model rather than
        // rebuilding them from the extras.
        presenter.model = new ExampleModel("edited");

        // recreate saves state, destroys the activity and builds a new one that takes the retained
        // map, so the same component must come back.
        controller.recreate();
        ExampleActivity activity = controller.get();
        assertSame(component, activity.getComponent());
        assertSame(activity.getView(), presenter.view);
        assertEquals("edited", activity.getView().getText().toString());
        assertEquals("edited", presenter.model.text);

        // Going to the background and back makes a later destroy final again.
        controller.pause().stop().saveInstanceState(new Bundle()).restart().start().resume();
        // The save set the delegate's flag and the resume cleared it, so the component is still
        // cached, but a destroy now removes it.
        assertTrue(inCache(activity, component));
        activity.finish();
        // Because finishing follows a resume, onDestroy drops the component, and the presenter
        // lets go of its view, model and arguments.
        controller.pause().stop().destroy();
        assertNull(presenter.view);
        assertNull(presenter.model);
        assertNull(presenter.arguments);
        assertFalse(inCache(activity, component));
    }

    @Test
    public void lifecycleReachesThePresenter() {
        ActivityController<ExampleActivity> controller = launch("hello");
        ExampleActivity activity = controller.get();
        Intent request = new Intent("pick");
        // Code 5 is arbitrary; receiveResult matches the request intent back to it.
        activity.startActivityForResult(request, 5);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
        controller.pause().stop().saveInstanceState(new Bundle());

        assertEquals(Arrays.asList("onStart()", "onResume()", "onActivityResult()", "onStop()", "onSaveInstanceState()"),
                presenterCalls("onStart()", "onResume()", "onActivityResult()", "onStop()", "onSaveInstanceState()"));
    }

    @Test
    public void permissionResultsReachThePresenterRawThenOneByOne() {
        ExampleActivity activity = launch("hello").get();
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, which gives the logged array "[0,
        // -1]".
        activity.onRequestPermissionsResult(7, new String[]{"a", "b"},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        // The raw call must be recorded before the per-permission calls for "a" and then "b".
        assertEquals(Arrays.asList("7 [a, b] [0, -1]", "a granted 7", "b denied 7"), activity.getPresenter().permissionResults);
    }

    @Test
    public void backFinishesOnlyWhenThePresenterDoesNotKeepIt() {
        ExampleActivity activity = launch("hello").get();
        // With keepOnBack set, onBack returns true and the activity must not finish.
        activity.getPresenter().keepOnBack = true;
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.getPresenter().keepOnBack = false;
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Supplies a layout whose root is not an ExampleView, so binding the view must fail.
     */
    public static class WrongRootActivity extends ExampleActivity {
        @Override
        public int onCreateView() {
            return android.R.layout.simple_list_item_1;
        }
    }

    @Test
    public void wrongLayoutRootFailsNamingThePresenter() {
        RuntimeException failure = assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(WrongRootActivity.class).setup());
        // Passing the message to assertTrue shows it in the report when it does not name the
        // presenter class.
        assertTrue(failure.getMessage(), failure.getMessage().contains("ExamplePresenter"));
    }
}
