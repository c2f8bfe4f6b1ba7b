package f.a.e.g;

import androidx.activity.result.contract.ActivityResultContract;

/** androidx.activity.result.contract.ActivityResultContract under its shrunk name. */
public abstract class a<I, O> extends ActivityResultContract<I, O> {
}
