/*
 * Implements c_2 with a constructor that discards the BlueLine it receives and an a callback that
 * does nothing.
 */
package app.ui.listeners;

import com.cytatec.musicviewer.ui.BlueLine;

import c.g.b.b.a.v.b;
import c.g.b.b.a.v.c_2;

public class BlueLineAdListener implements c_2 {
	public BlueLineAdListener(BlueLine fragment) {
	}

	@Override
	public void a(b adEvent) {
		// no action needed
	}
}
