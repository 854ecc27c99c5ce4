/*
 * TextView subclass used as the bound view type; its two-argument constructor lets layout
 * inflation build it.
 */
package sa.com.cyvonor.mvp.example;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExampleView extends TextView {
    public ExampleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
