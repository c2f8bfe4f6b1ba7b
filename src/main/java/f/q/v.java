package f.q;

import androidx.lifecycle.ViewModel;

/** androidx.lifecycle.ViewModel under its shrunk name. */
public class v extends ViewModel {
}
