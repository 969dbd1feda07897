/*
 * Feeds a grid from a raw list whose elements must be HornItem objects, showing each item's image
 * field in a 240-pixel-high cell. getItem hands back the stored HornItem itself, and getItemId is
 * just the position.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;


/**
 * The horn (mode 0) or steering wheel (mode 1) grid: each item's image.
 */
public final class HornGridAdapter extends BaseAdapter {

    public final Context context;
    public final ArrayList items;
    public final int mode;

    public HornGridAdapter(Context context, ArrayList items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
        // FIT_CENTER keeps the whole icon visible inside the cell, unlike the background grid's
        // CENTER_CROP, so nothing is cut off.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The list is raw, so an element that is not a HornItem only fails here, with a
        // ClassCastException, when its cell is drawn.
        imageView.setImageResource(((HornItem) items.get(position)).image);
        return imageView;
    }
}
