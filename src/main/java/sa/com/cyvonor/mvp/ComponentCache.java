/*
 * Contract for storing components under numeric ids obtained from generateId.
 */
package sa.com.cyvonor.mvp;

public interface ComponentCache {
    long generateId();

    <C> void setComponent(long componentId, C component);

    <C> C getComponent(long componentId);
}
