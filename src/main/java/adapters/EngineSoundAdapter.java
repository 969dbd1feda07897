/*
 * Supplies a grid with one image cell per drawable resource id in the images array. The grid asks
 * getCount for the number of cells and getView for each cell, which loads images[position] into a
 * fixed-height ImageView.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The background grid: one image per drawable id.
 */
public final class EngineSoundAdapter extends BaseAdapter {

    public final Context context;
    public final int[] images;

    public EngineSoundAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused only if it is already an ImageView; anything else is replaced
        // by a new one, so every cell this adapter returns is an ImageView.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
        // CENTER_CROP fills the whole 240-pixel cell and cuts off what overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(images[position]);
        return imageView;
    }
}
