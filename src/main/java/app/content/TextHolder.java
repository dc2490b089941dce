package app.content;

import android.view.View;
import android.widget.TextView;

import recycler.RecyclerHolder;

/**
 * Holder for plain text rows. The fields are filled in onCreateViewHolder.
 */
public final class TextHolder extends RecyclerHolder {
    public View root;
    public TextView title;

    public TextHolder(View itemView) {
        super(itemView);
    }
}
