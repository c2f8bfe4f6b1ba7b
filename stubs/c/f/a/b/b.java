/* Stand-in for the image picker library (not served here): the system picker for the mime types asked for. */
package c.f.a.b;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

/** Builds a pick: where from (b), which mime types (c_4); crop (d) and the largest size (e, f_3) are not applied here. */
public class b {
    public final Fragment fragment;
    public final Activity g;
    public c.f.a.b.d.a b = c.f.a.b.d.a.BOTH;
    public String[] c_4 = new String[0];
    public boolean d;
    public int e;
    public int f_3;

    public b(Fragment fragment) {
        this.fragment = fragment;
        this.g = fragment.requireActivity();
    }

    /** Opens the picker from the fragment; the picked image comes back to its onActivityResult. */
    public void a(int requestCode) {
        Intent intent;
        // BOTH opens the gallery here, where the library asks camera or gallery; no EXTRA_OUTPUT
        // means only a thumbnail.
        if (b == c.f.a.b.d.a.CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_MIME_TYPES, c_4);
        }
        fragment.startActivityForResult(intent, requestCode);
    }
}
