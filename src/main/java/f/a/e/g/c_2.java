package f.a.e.g;

import android.content.Context;
import android.content.Intent;

/** The start-activity-for-result contract (ActivityResultContracts.StartActivityForResult). */
public class c_2 extends a<Intent, f.a.e.a> {

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public f.a.e.a parseResult(int resultCode, Intent intent) {
        return new f.a.e.a(resultCode, intent);
    }
}
