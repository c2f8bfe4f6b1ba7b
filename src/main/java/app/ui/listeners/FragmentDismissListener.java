package app.ui.listeners;

import android.view.View;

public final class FragmentDismissListener implements View.OnClickListener {

    public final AboutFragment fragment;

    public FragmentDismissListener(AboutFragment aboutFragment) {
        this.fragment = aboutFragment;
    }

    @Override
    public final void onClick(View view) {
        // Passes false, false to the fragment's I0 on every click.
        fragment.I0(false, false);
    }
}
