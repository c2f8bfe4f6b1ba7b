/*
 * Resets an ImageSlot to empty when its delete button is clicked, undoing what
 * ImageSlot.onActivityResult shows: placeholder icon back, delete button hidden, preview cleared,
 * caption visible.
 */
package app.animate;

import android.view.View;

import com.cytatec.musicviewer.R;

public final class ClearImageListener implements View.OnClickListener {
    public final ImageSlot holder;

    @Override
    public final void onClick(View view) {
        ImageSlot holder = this.holder;
        holder.galleryImage.setImageResource(R.drawable.ic_insert_photo);
        holder.deleteButton.setVisibility(View.GONE);
        holder.imageView.setImageDrawable(null);
        holder.caption.setVisibility(View.VISIBLE);
    }

    public ClearImageListener(ImageSlot holder) {
        this.holder = holder;
    }
}
