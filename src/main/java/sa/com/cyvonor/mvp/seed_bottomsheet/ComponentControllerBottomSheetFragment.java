/*
 * Gives a bottom sheet a component stored in its activity's cache, under an id kept in the
 * fragment's saved state. The component survives the activity being recreated. It is dropped once
 * the fragment is destroyed without a state save since its last resume.
 */
package sa.com.cyvonor.mvp.seed_bottomsheet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;

import sa.com.cyvonor.mvp.ComponentCache;
import sa.com.cyvonor.mvp.ComponentControllerDelegate;
import sa.com.cyvonor.mvp.ComponentFactory;

/**
 * Bottom sheet whose component is kept in its activity, which must be a ComponentCache.
 */
public abstract class ComponentControllerBottomSheetFragment<C> extends BottomSheetDialogFragment implements ComponentFactory<C> {
    private ComponentControllerDelegate<C> componentDelegate = new ComponentControllerDelegate<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement ComponentCache, or this cast throws a
        // ClassCastException.
        componentDelegate.onCreate((ComponentCache) getActivity(), savedInstanceState, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        componentDelegate.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        componentDelegate.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        componentDelegate.onDestroy();
        super.onDestroy();
    }

    public C getComponent() {
        return componentDelegate.getComponent();
    }
}
