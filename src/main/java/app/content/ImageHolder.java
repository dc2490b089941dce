/*
 * Holds the root view, title text and icon image of one image row; the adapter fills these after
 * inflating.
 */
package app.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageHolder extends RecyclerView.ViewHolder {

    public View root;
    public TextView title;
    public ImageView icon;

    public ImageHolder(View itemView) {
        super(itemView);
    }
}
