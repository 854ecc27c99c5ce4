package android.support.design.widget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;

/**
 * Stand-in for the design support library's BottomSheetDialogFragment, which no registry reached
 * here serves: a framework DialogFragment whose dialog sits at the bottom of the window.
 */
public class BottomSheetDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain framework dialog, unlike the library's draggable BottomSheetDialog.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }
}
