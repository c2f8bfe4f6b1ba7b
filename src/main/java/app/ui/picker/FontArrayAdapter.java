/*
 * Supplies rows for a font chooser: each row is inflated from resourceId, and its fontName
 * TextView gets the typeface of the font resource named by the string at that position. The closed
 * view and the dropdown view both go through buildView.
 */
package app.ui.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cytatec.musicviewer.R;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;

public class FontArrayAdapter extends ArrayAdapter<String> {

    public final Context context;

    public final int resourceId;

    public final ArrayList<String> fonts;

    public final LayoutInflater inflater;

    public FontArrayAdapter(Context context, int resourceId, ArrayList<String> fonts) {
        super(context, resourceId, 0, fonts);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.resourceId = resourceId;
        this.fonts = fonts;
    }

    public final View buildView(int position, ViewGroup parent) {
        // A new view is inflated on every call; convertView is never reused.
        View view = this.inflater.inflate(this.resourceId, parent, false);
        String fontName;
        fontName = this.fonts.get(position);
        // The name must match a resource in the font folder. getIdentifier returns 0 when none
        // does, and getFont cannot load that id.
        int fontId = context.getResources().getIdentifier(fontName, "font", context.getPackageName());

        ((TextView)view.findViewById(R.id.fontName)).setTypeface(ResourcesCompat.getFont(this.context, fontId));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return this.buildView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return this.buildView(position, parent);
    }

}
