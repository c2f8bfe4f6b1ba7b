/*
 * Checks that a CardView form contains three EditText fields and a gallery caption, then wraps it.
 * bind tries the IDs in a fixed order and either returns a holder exposing the text fields or
 * throws naming the first absent ID; several ad screens keep the result as editPanel.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.cytatec.musicviewer.R;

public final class EditTextsBinding {
  @NonNull
  public final EditText editOne;

  @NonNull
  public final EditText editThree;

  @NonNull
  public final EditText editTwo;

  public EditTextsBinding(@NonNull CardView rootView, @NonNull EditText editOne,
      @NonNull EditText editThree, @NonNull EditText editTwo,
      @NonNull AppCompatTextView galleryText) {
    this.editOne = editOne;
    this.editThree = editThree;
    this.editTwo = editTwo;
  }

  /**
   * findViewById searches rootView and its descendants and returns null on no match; because the
   * lookup is generic, a view with the right ID but a wrong class throws ClassCastException
   * instead.
   */
  @NonNull
  public static EditTextsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break skips the return with id naming the failed lookup; for example, with edit_text_one
    // found but edit_text_three absent, id is R.id.edit_text_three on exit.
    missingId: {
      id = R.id.edit_text_one;
      EditText editOne = rootView.findViewById(R.id.edit_text_one);
      if (editOne == null) {
        break missingId;
      }

      id = R.id.edit_text_three;
      EditText editThree = rootView.findViewById(R.id.edit_text_three);
      if (editThree == null) {
        break missingId;
      }

      id = R.id.edit_text_two;
      EditText editTwo = rootView.findViewById(R.id.edit_text_two);
      if (editTwo == null) {
        break missingId;
      }

      // txtGallery is required as well, the same ID GalleryItemBinding.bind demands.
      id = R.id.txtGallery;
      AppCompatTextView galleryText = rootView.findViewById(R.id.txtGallery);
      if (galleryText == null) {
        break missingId;
      }

      // rootView itself must be a CardView, or this cast fails after every lookup has passed.
      return new EditTextsBinding((CardView) rootView, editOne, editThree, editTwo, galleryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
