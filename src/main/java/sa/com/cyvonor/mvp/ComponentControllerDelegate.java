package sa.com.cyvonor.mvp;

import android.os.Bundle;

/**
 * Finds or builds a host's component in a cache under an id kept in the host's saved state, and
 * decides whether onDestroy means the component is no longer needed.
 */
public class ComponentControllerDelegate<C> {
    private static final String COMPONENT_ID_KEY = "componentIdKey";
    private ComponentCache cache;
    private long componentId;
    private C component;
    /**
     * Set by a state save and cleared by resume; while it is set, onDestroy keeps the component
     * for the rebuilt host.
     */
    private boolean isDestroyedBySystem;

    public void onCreate(ComponentCache cache, Bundle savedInstanceState, ComponentFactory<C> factory) {
        this.cache = cache;
        // A first start has no saved id, so a new one is taken from the cache.
        componentId = savedInstanceState == null ? cache.generateId() : savedInstanceState.getLong(COMPONENT_ID_KEY);
        // A restored id finds the component kept across the rebuild; if there is none under it, a
        // new one is built under that same id.
        component = cache.getComponent(componentId);
        if (component == null) {
            component = factory.createComponent();
            cache.setComponent(componentId, component);
        }
    }

    /**
     * Called during onResume event.
     */
    public void onResume() {
        // As in PresenterControllerDelegate, coming back cancels an earlier state save.
        isDestroyedBySystem = false;
    }

    /**
     * Called to save internal state.
     */
    public void onSaveInstanceState(Bundle outState) {
        // A save means the system may rebuild the host, so the next onDestroy must keep the
        // component.
        isDestroyedBySystem = true;
        outState.putLong(COMPONENT_ID_KEY, componentId);
    }

    /**
     * Called during onDestroy event. The component leaves the cache unless the host is rebuilt.
     */
    public void onDestroy() {
        if (!isDestroyedBySystem)
            cache.setComponent(componentId, null);
    }

    public C getComponent() {
        return component;
    }
}
