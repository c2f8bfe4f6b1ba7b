/*
 * Copies the spinner's selected entry into HomeFragment.orientation, which HomeLyricsListener
 * later sends along when it navigates.
 */
package app.home.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cytatec.musicviewer.ui.home.HomeFragment;

public class HomeSpinnerListener implements AdapterView.OnItemSelectedListener {
      public final HomeFragment fragment;
      	public final String[] items;

		public HomeSpinnerListener(HomeFragment fragment,String[] items) {
			this.fragment = fragment;
			this.items = items;
		}

		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
			// Position i indexes items directly, so items must follow the adapter's order and
			// length. An array shorter than the adapter throws ArrayIndexOutOfBoundsException.
			fragment.orientation = items[i];
		}

		/**
		 * Clearing the selection leaves orientation at its previous value.
		 */
		@Override
		public void onNothingSelected(AdapterView<?> adapterView) {

		}
}
