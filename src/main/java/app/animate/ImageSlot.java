/*
 * Binds one image-picking slot inside a fragment's layout. The constructor finds the slot's
 * buttons, caption and thumbnail in the given view, sets the caption text and wires
 * PickImageListener and ClearImageListener. The host forwards activity results to
 * onActivityResult, which shows a picked image only when the request code matches this slot's.
 */
package app.animate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.cytatec.musicviewer.R;

public class ImageSlot {

    public Fragment fragment;
    public Button addButton;
    public AppCompatImageView galleryImage;
    /**
     * Not assigned in the constructor; the owner must set it before a result arrives, since
     * onActivityResult writes to it.
     */
    public ImageView imageView;
    public Button deleteButton;
    public TextView caption;
    public View root;
    public String label;
    /**
     * Ties the picker request to this slot: PickImageListener launches with it and
     * onActivityResult filters on it, so several slots can share one fragment.
     */
    public int requestCode;

    public ImageSlot(Fragment fragment, View view, String label, int requestCode){

        this.fragment = fragment;
        this.root = view;

        this.label = label;
        this.requestCode = requestCode;

        addButton  =  view.findViewById(R.id.addImage);
        deleteButton  = view.findViewById(R.id.deleteImage);
        caption = view.findViewById(R.id.txtGallery);
        caption.setText(this.label);
        galleryImage = view.findViewById(R.id.imgGallery);
        addButton.setOnClickListener(new PickImageListener(this) );
        deleteButton.setOnClickListener(new ClearImageListener(this));


    }

    public void onActivityResult( int requestCode, int resultCode, Intent data){

        // A cancelled pick or a result meant for another slot leaves this slot unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            Uri uri = data.getData();
            galleryImage.setImageURI(uri);
            imageView.setImageURI(uri);
            deleteButton.setVisibility(View.VISIBLE);
            caption.setVisibility(View.GONE);
        }
    }
}
