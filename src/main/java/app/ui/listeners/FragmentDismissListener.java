/*
 * Connects a view's click to closing the AboutFragment it was built with; it keeps no other state.
 */
package app.ui.listeners;

import android.view.View;

public final class FragmentDismissListener implements View.OnClickListener {

    public final AboutFragment fragment;

    public FragmentDismissListener(AboutFragment aboutFragment) {
        this.fragment = aboutFragment;
    }

    @Override
    public final void onClick(View view) {
        // Dismisses the fragment on every click.
        fragment.dismiss();
    }
}
