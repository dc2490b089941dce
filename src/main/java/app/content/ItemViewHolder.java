package app.content;

import android.view.View;
import android.widget.TextView;

import l0.d0_2;

/**
 * Holder whose view fields start null and are assigned by the code that binds it.
 */
public final class ItemViewHolder extends d0_2 {
    public View contentView;
    public TextView titleText;
    public ItemViewHolder(View view) {
        super(view);
    }
}
