/*
 * Shows the fragment_about layout as a dialog that fills the screen and lets the bt_close view
 * close it. onCreateView inflates the layout, onViewCreated wires the close button, and onStart
 * resizes the dialog window once the dialog exists.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.cytatec.musicviewer.R;

public class AboutFragment extends DialogFragment
{
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Sizing happens only when a dialog exists.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // Full-screen dialog
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Passing false keeps the inflater from attaching the view to the container, because the
        // fragment manager adds the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_about, viewGroup, false);
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        // The layout must contain bt_close, or findViewById returns null and this line throws. The
        // listener is given this fragment.
        view.findViewById(R.id.bt_close).setOnClickListener(new FragmentDismissListener(this));
    }
}
