/*
 * Keeps a map from id to component as the activity's cache and hands the whole map to
 * onRetainNonConfigurationInstance, so a recreated activity takes it back. A
 * ComponentControllerDelegate then finds or builds the activity's own component under an id saved
 * in its bundle. Fragments that cast this activity to ComponentCache store their components in the
 * same map, so their components last as long as the map does.
 */
package sa.com.cyvonor.mvp.seed_activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;

import sa.com.cyvonor.mvp.ComponentCache;
import sa.com.cyvonor.mvp.ComponentControllerDelegate;
import sa.com.cyvonor.mvp.ComponentFactory;

/**
 * Activity that keeps its own component, and those of its fragments, across configuration changes.
 */
public abstract class ComponentControllerActivity<C> extends Activity implements ComponentFactory<C>, ComponentCache {
    /**
     * Shared by the activity's own delegate and by every fragment that uses this activity as its
     * cache; on recreate it is replaced by the retained map.
     */
    private HashMap<Long, Object> components = new HashMap<>();
    private ComponentControllerDelegate<C> componentDelegate = new ComponentControllerDelegate<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Taken back before super.onCreate, which restores the fragments that look up theirs.
        //noinspection unchecked
        HashMap<Long, Object> retained = (HashMap<Long, Object>) getLastNonConfigurationInstance();
        if (retained != null)
            components = retained;
        super.onCreate(savedInstanceState);
        componentDelegate.onCreate(this, savedInstanceState, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        componentDelegate.onResume();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Sets the delegate's flag before any later onDestroy, so a destroy that follows this save
        // keeps the component in the map.
        componentDelegate.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return components;
    }

    @Override
    protected void onDestroy() {
        componentDelegate.onDestroy();
        super.onDestroy();
    }

    public C getComponent() {
        return componentDelegate.getComponent();
    }

    @Override
    public long generateId() {
        // Starts at the map size and steps past taken ids, so the result is always unused but not
        // always the lowest free id: with ids 0 and 2 taken, size 2 is taken, so 3 comes back.
        long id = components.size();
        while (components.containsKey(id))
            id++;
        return id;
    }

    @Override
    public <T> void setComponent(long componentId, T component) {
        // A null component clears the entry, which is how the delegate's onDestroy drops a
        // component for good.
        if (component == null)
            components.remove(componentId);
        else
            components.put(componentId, component);
    }

    @Override
    public <T> T getComponent(long componentId) {
        //noinspection unchecked
        return (T) components.get(componentId);
    }
}
