/*
 * Builds one component on request; createComponent must not return null.
 */
package sa.com.cyvonor.mvp;

import android.support.annotation.NonNull;

public interface ComponentFactory<C> {
    @NonNull
    public C createComponent();
}
