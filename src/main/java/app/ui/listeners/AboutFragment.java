package app.ui.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytatec.musicviewer.R;

/**
 * About dialog that fills the screen; its close button dismisses it.
 */
public class AboutFragment extends f.o.b.l_2
{
    @Override
    public void Q(final Bundle bundle) {
        super.Q(bundle);
        // Arguments are optional; both strings are read but their values are not kept.
        final Bundle j = super.j;
        if (j != null) {
            j.getString("param1");
            super.j.getString("param2");
        }
    }
    
    @Override
    public void l0() {
        super.l0();
        // Sizing happens only when a dialog exists; -1 by -1 below means MATCH_PARENT in both
        // directions.
        final Dialog dialog = super.m0;
        if (dialog != null) {
            // Full-screen dialog
            dialog.getWindow().setLayout(-1, -1);
        }
    }
    
    @Override
    public View U(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_about, viewGroup, false);
    }
    
    @Override
    public void n0(final View view, final Bundle bundle) {
        view.findViewById(R.id.bt_close).setOnClickListener(new FragmentDismissListener(this));
    }
}
