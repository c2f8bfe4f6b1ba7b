package f.o.b;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * The app's dialog fragments under the shrunk name of androidx.fragment.app.DialogFragment: the
 * real callbacks call the shrunk ones.
 */
public class l_2 extends DialogFragment {

    /** The fragment's arguments. */
    public Bundle j;

    /** The fragment's dialog, read when it starts. */
    public Dialog m0;

    public void Q(Bundle savedInstanceState) {
    }

    public void l0() {
    }

    public View U(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void n0(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        j = getArguments();
        Q(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        m0 = getDialog();
        l0();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return U(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        n0(view, savedInstanceState);
    }

    /** Dismisses the dialog; the first flag asks for state loss to be allowed. */
    public void I0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
