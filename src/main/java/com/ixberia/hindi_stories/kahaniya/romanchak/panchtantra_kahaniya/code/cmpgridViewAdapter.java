/*
 * Fills each grid cell with the title and bitmap of one cmpimageItem. getView inflates the cell
 * layout only when no recycled view is passed in. It caches the text and image views in a
 * ViewHolder stored as the view's tag, so recycled cells skip repeated findViewById calls.
 */
package com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya.code;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya.R;

import java.util.ArrayList;

public class cmpgridViewAdapter extends ArrayAdapter<cmpimageItem> {

    private Context context;
    private int layoutResourceId;
    private ArrayList<cmpimageItem> data = new ArrayList<>();
    /**
     * Reassigned on every getView call, so it holds only the holder of the cell being bound at
     * that moment.
     */
    ViewHolder localViewHolder;

    private Integer[] mColor_cell = {
            R.color.md_red_500,
            R.color.md_amber_500,
            R.color.md_purple_500,
            R.color.md_deep_purple_500,
            R.color.md_teal_500,
            R.color.md_light_green_500,
            R.color.md_blue_grey_500,
            R.color.md_orange_500,
            R.color.md_blue_500,
            R.color.md_cyan_500,
            R.color.md_green_500,
            R.color.md_light_blue_500,
            R.color.md_orange_500,
            R.color.md_indigo_500,
            R.color.md_lime_500
    };

    /**
     * context must be an Activity because getView casts it to get the inflater. data is the same
     * list given to the superclass, so positions here match getItem.
     */
    public cmpgridViewAdapter(Context context, int layoutResourceId, ArrayList<cmpimageItem> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            localViewHolder = new ViewHolder();
            localViewHolder.imageTitle = row.findViewById(R.id.text);
            localViewHolder.image = row.findViewById(R.id.image);
            row.setTag(localViewHolder);
        } else localViewHolder = (ViewHolder) row.getTag();
        // Binding runs for new and recycled cells alike, so a reused cell always shows the item at
        // its new position.
        cmpimageItem item = data.get(position);
        localViewHolder.imageTitle.setText(item.getTitle());
        localViewHolder.image.setImageBitmap(item.getImage());
        return row;
    }

    static class ViewHolder {
        TextView imageTitle;
        ImageView image;
    }

}
