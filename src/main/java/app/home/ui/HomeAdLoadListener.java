/*
 * Implements c_2 with a constructor that discards the HomeFragment it receives and an a callback
 * that does nothing.
 */
package app.home.ui;

import com.cytatec.musicviewer.ui.home.HomeFragment;

import c.g.b.b.a.v.b;
import c.g.b.b.a.v.c_2;

public class HomeAdLoadListener implements c_2 {
	public HomeAdLoadListener(HomeFragment fragment) {
	}

	@Override
	public void a(b adEvent) {
		// no action needed
	}
}
