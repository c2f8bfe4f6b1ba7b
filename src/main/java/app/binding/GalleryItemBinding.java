/*
 * Verifies that a CardView panel contains an add button, a delete button, a gallery image and a
 * caption, then wraps the card. Screen holders such as HomeScreenBinding take several instances as
 * separate add, delete, gallery and text panels, so each card needs its own bind call on its own
 * root view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.cytatec.musicviewer.R;

public final class GalleryItemBinding {
  @NonNull
  public final CardView root;

  public GalleryItemBinding(@NonNull CardView root, @NonNull Button addButton,
      @NonNull Button deleteButton, @NonNull AppCompatImageView galleryImage,
      @NonNull AppCompatTextView galleryText) {
    this.root = root;
  }

  /**
   * Fails on the first absent ID in lookup order: a card with addImage but no deleteImage throws
   * naming deleteImage without checking imgGallery; the root must also be a CardView for the cast.
   */
  @NonNull
  public static GalleryItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.addImage;
      Button addButton = rootView.findViewById(R.id.addImage);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      Button deleteButton = rootView.findViewById(R.id.deleteImage);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.imgGallery;
      AppCompatImageView galleryImage = rootView.findViewById(R.id.imgGallery);
      if (galleryImage == null) {
        break missingId;
      }

      // EditTextsBinding.bind requires this same txtGallery ID, so both kinds of card must contain
      // a view with it.
      id = R.id.txtGallery;
      AppCompatTextView galleryText = rootView.findViewById(R.id.txtGallery);
      if (galleryText == null) {
        break missingId;
      }

      return new GalleryItemBinding((CardView) rootView, addButton, deleteButton, galleryImage,
          galleryText);
    }
    // Reached only through a break, which occurs only when a lookup returns null; getResourceName
    // turns id into package:type/entry text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
