package app.animate;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertController;

import com.cytatec.musicviewer.R;

/**
 * Opens an image picker for the slot's fragment, limited to PNG and JPEG, using the slot's request
 * code.
 */
public final class PickImageListener implements View.OnClickListener {
    public final ImageSlot holder;

    @Override
    public final void onClick(View view) {
        ImageSlot holder = this.holder;
        f.o.b.m_2 fragment = holder.fragment;
        h.i.b.c_2.e(fragment, "fragment");
        c.f.a.b.b pickerBuilder = new c.f.a.b.b(fragment);
        pickerBuilder.d = true;
        // With GALLERY set here, the BOTH branch below does not run. The chooser dialog appears
        // only if the provider is BOTH.
        pickerBuilder.b = c.f.a.b.d.a.GALLERY;
        String[] mimeTypes = new String[]{"image/png", "image/jpg", "image/jpeg"};
        h.i.b.c_2.e(mimeTypes, "mimeTypes");
        pickerBuilder.c_4 = mimeTypes;
        pickerBuilder.e = 1080;
        pickerBuilder.f_3 = 1920;
        int requestCode = holder.requestCode;
        // Shows a dialog offering camera or gallery. The choice is forwarded together with
        // requestCode, and cancel is routed to the same listener.
        if (pickerBuilder.b == c.f.a.b.d.a.BOTH) {
            final Activity activity = pickerBuilder.g;
            final c.f.a.b.a providerListener = new c.f.a.b.a(pickerBuilder, requestCode);
            h.i.b.c_2.e(activity, "context");
            h.i.b.c_2.e(providerListener, "listener");
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_app, null);
            f.b.c.d.a dialogBuilder = new f.b.c.d.a(activity);
            dialogBuilder.d(R.string.title_choose_image_provider);
            AlertController.b params = dialogBuilder.a;
            params.r = dialogView;
            params.l = new c.f.a.b.g.a(providerListener);
            c.f.a.b.g.b cancelListener = new c.f.a.b.g.b(providerListener);
            params.i = params.a.getText(R.string.action_cancel);
            AlertController.b dialogParams = dialogBuilder.a;
            dialogParams.j = cancelListener;
            dialogParams.m = new c.f.a.b.g.c_2(null);
            final Dialog dialog = dialogBuilder.a();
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
            return;
        }
        // Launches the picker directly with the slot's request code, which
        // ImageSlot.onActivityResult checks.
        pickerBuilder.a(requestCode);
    }

    public PickImageListener(ImageSlot imgSlot) {
        this.holder = imgSlot;
    }
}
