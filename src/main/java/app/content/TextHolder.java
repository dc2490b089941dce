/*
 * Holds the root view and title of one plain text row, filled by the adapter.
 */
package app.content;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextHolder extends RecyclerView.ViewHolder {
    public View root;
    public TextView title;

    public TextHolder(View itemView) {
        super(itemView);
    }
}
