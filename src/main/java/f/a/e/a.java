package f.a.e;

import android.content.Intent;

/** An activity's result (androidx.activity.result.ActivityResult) under its shrunk name. */
public class a {

    /** The result code. */
    public final int e;

    /** The returned data. */
    public final Intent f;

    public a(int resultCode, Intent data) {
        this.e = resultCode;
        this.f = data;
    }
}
