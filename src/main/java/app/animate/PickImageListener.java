/*
 * Launches an image picker for the clicked ImageSlot, keyed by the slot's requestCode so that
 * ImageSlot.onActivityResult can match the result. The picker builder is made from the slot's
 * fragment and given a GALLERY source, PNG or JPEG MIME types and the values 1080 and 1920. When
 * the source is BOTH, a chooser dialog lets the user pick camera or gallery; otherwise the request
 * code is handed straight to the builder.
 */
package app.animate;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.cytatec.musicviewer.R;

import kotlin.jvm.internal.Intrinsics;

public final class PickImageListener implements View.OnClickListener {
    public final ImageSlot holder;

    @Override
    public final void onClick(View view) {
        ImageSlot holder = this.holder;
        Fragment fragment = holder.fragment;
        // Throws before the builder is made if the slot has no fragment.
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        c.f.a.b.b pickerBuilder = new c.f.a.b.b(fragment);
        pickerBuilder.d = true;
        pickerBuilder.b = c.f.a.b.d.a.GALLERY;
        // The array lists both image/jpg and image/jpeg.
        String[] mimeTypes = new String[]{"image/png", "image/jpg", "image/jpeg"};
        Intrinsics.checkParameterIsNotNull(mimeTypes, "mimeTypes");
        pickerBuilder.c_4 = mimeTypes;
        pickerBuilder.e = 1080;
        pickerBuilder.f_3 = 1920;
        int requestCode = holder.requestCode;
        // Chooser branch: the dialog's cancel, negative button and two options are all wired to
        // objects built around providerListener, which holds the builder and the request code.
        if (pickerBuilder.b == c.f.a.b.d.a.BOTH) {
            final Activity activity = pickerBuilder.g;
            final c.f.a.b.a providerListener = new c.f.a.b.a(pickerBuilder, requestCode);
            Intrinsics.checkParameterIsNotNull(activity, "context");
            Intrinsics.checkParameterIsNotNull(providerListener, "listener");
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_app, null);
            final Dialog dialog = new AlertDialog.Builder(activity)
                    .setTitle(R.string.title_choose_image_provider)
                    .setView(dialogView)
                    .setOnCancelListener(new c.f.a.b.g.a(providerListener))
                    .setNegativeButton(R.string.action_cancel, new c.f.a.b.g.b(providerListener))
                    .setOnDismissListener(new c.f.a.b.g.c_2(null))
                    .create();
            dialog.show();
            // Each option hands its provider to the listener and closes the chooser.
            dialogView.findViewById(R.id.lytCameraPick).setOnClickListener(v -> {
                providerListener.a(c.f.a.b.d.a.CAMERA);
                dialog.dismiss();
            });
            dialogView.findViewById(R.id.lytGalleryPick).setOnClickListener(v -> {
                providerListener.a(c.f.a.b.d.a.GALLERY);
                dialog.dismiss();
            });
            // The return keeps the direct request below from also firing while the chooser is
            // open.
            return;
        }
        pickerBuilder.a(requestCode);
    }

    public PickImageListener(ImageSlot imgSlot) {
        this.holder = imgSlot;
    }
}
