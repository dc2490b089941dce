package app.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.RecyclerHolder;

/**
 * Holder for image rows. The fields are filled in onCreateViewHolder.
 */
public final class ImageHolder extends RecyclerHolder {

    public View root;
    public TextView title;
    public ImageView icon;

    public ImageHolder(View itemView) {
        super(itemView);
    }
}
