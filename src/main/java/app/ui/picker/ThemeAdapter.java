/*
 * Shows theme tiles in a RecyclerView and routes taps on them. Each item string is looked up by
 * name twice: as a string resource for the label and as a drawable for the picture. A tap does
 * nothing until listener is set. After that, the listener's fragment supplies the NavController,
 * and the item key picks either a canvas-size dialog or a navigation action.
 */
package app.ui.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ui.HomeBinder;
import app.home.ui.HomeLyricsListener;
import app.home.ui.HomeNoOpListener;
import app.home.ui.HomeSpinnerListener;

import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.ui.home.HomeFragment;

import java.util.ArrayList;
import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * The constructor replaces this with the caller's own list object, so changes the caller makes
     * to that list are seen on the next bind.
     */
    public List<String> items = new ArrayList<>();

    /**
     * This class never assigns it, so clicks are ignored until outside code sets it; the click
     * code casts it to HomeBinder to reach its fragment.
     */
    public ThemeClickListener listener;

    /**
     * Declares no methods; it only gives the listener field its type.
     */
    public interface ThemeClickListener {
    }

    public ThemeAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;

        public View container;

        /**
         * The inflated layout must contain image, name and lyt_parent views; these lookups run
         * once per holder.
         */
        public ItemHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            container = itemView.findViewById(R.id.lyt_parent);

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same grid layout, so viewType is ignored and every holder is an
        // ItemHolder.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_image_albums,
                parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String currentItem = items.get(position);
        if (holder instanceof ItemHolder) {
            ItemHolder holder1 = (ItemHolder) holder;
            // Each key must name a string resource. getIdentifier gives 0 when none exists, and
            // getString fails on that id.
            int id = context.getResources().getIdentifier(currentItem, "string", context.getPackageName());
            holder1.name.setText(context.getString(id));

            // The same key is reused as a drawable name, so each theme needs both resources.
            int imageId = context.getResources().getIdentifier(currentItem, "drawable", context.getPackageName());
            holder1.image.setImageResource(imageId);

             // A fresh listener is attached on every bind. It captures this bind's position, so it
             // reads the right item only while the list is unchanged since binding.
             holder1.container.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     if (listener != null) {
                         String item = items.get(position);

                         // Any listener that is not a HomeBinder fails this cast when a tile is
                         // tapped.
                         HomeFragment fragment = ((HomeBinder) listener).fragment;
                         NavController navController = Navigation.findNavController(fragment.getActivity(), R.id.nav_host_fragment);

                         // The lyrics tile does not navigate here. It asks for a canvas size
                         // first, and the Create button's handler is given the fragment and the
                         // NavController.
                         if (item.equals("lyrics")) {
                             AlertDialog.Builder builder;
                             builder = new AlertDialog.Builder(fragment.getActivity());
                             View customLayout = fragment.getLayoutInflater().inflate(R.layout.widget_canvas_size, null);
                             Spinner spinner = customLayout.findViewById(R.id.canvasSize);
                             String[] canvasSizes = fragment.getResources().getStringArray(R.array.canvas);
                             // The canvas sizes come from the canvas string array and are shown in
                             // the font row layout's fontName text view.
                             ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(fragment.getContext(),
                                     R.layout.font_item_layout,
                                     R.id.fontName,
                                     canvasSizes);

                             spinner.setAdapter(arrayAdapter);
                             // The selection listener gets the same array that the spinner shows.
                             spinner.setOnItemSelectedListener(new HomeSpinnerListener(fragment, canvasSizes));
                             builder.setTitle("Select canvas size");
                             builder.setPositiveButton("Create", new HomeLyricsListener(fragment, navController));
                             builder.setNegativeButton("Cancel", HomeNoOpListener.INSTANCE);
                             builder.setView(customLayout);
                             AlertDialog dialog = builder.create();
                             dialog.show();
                         }


                         // Each remaining key maps to one navigation action. The checks are
                         // separate ifs, but the keys differ, so at most one fires, and unknown
                         // keys do nothing.
                         if (item.equals("youtube")) {
                             navController.navigate(R.id.action_nav_home_to_nav_gallery, null);
                         }

                         if (item.equals("albumwhite")) {
                             navController.navigate(R.id.action_nav_home_to_albumVisualiser, null);
                         }

                         if (item.equals("albumcircle")) {
                             navController.navigate(R.id.action_nav_home_to_albumVisualizerCircle, null);
                         }

                         if (item.equals("gradient")) {
                             navController.navigate(R.id.action_nav_home_to_discFragment, null);
                         }

                         if (item.equals("blue")) {
                             navController.navigate(R.id.action_nav_home_to_spaceBlue, null);
                         }

                         if (item.equals("blue2")) {
                             navController.navigate(R.id.action_nav_home_to_blueLine, null);
                         }

                         if (item.equals("podcast")) {
                             navController.navigate(R.id.action_nav_home_to_podcastFragment, null);
                         }

                         if (item.equals("pink")) {
                             navController.navigate(R.id.action_nav_home_to_podcastFragmentPink, null);
                         }

                         if (item.equals("dark")) {
                             navController.navigate(R.id.action_nav_home_to_darkAudioFragment, null);
                         }

                         if (item.equals("green")) {
                             navController.navigate(R.id.action_nav_home_to_greenDarkFragment, null);
                         }

                         if (item.equals("grey")) {
                             navController.navigate(R.id.action_nav_home_to_fragmentGrey, null);
                         }

                         if (item.equals("metal")) {
                             navController.navigate(R.id.action_nav_home_to_greyBlueFragment, null);
                         }

                     }
                 }
             });

        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
