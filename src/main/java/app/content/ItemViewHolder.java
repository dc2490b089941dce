/*
 * RecyclerView holder whose two view fields start null until the code that creates it assigns
 * them.
 */
package app.content;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public View contentView;
    public TextView titleText;
    public ItemViewHolder(View view) {
        super(view);
    }
}
