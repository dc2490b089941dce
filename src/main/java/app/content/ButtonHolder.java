package app.content;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import recycler.RecyclerHolder;

/**
 * Holder for button rows. The fields are filled in onCreateViewHolder.
 */
public final class ButtonHolder extends RecyclerHolder {
    public View root;
    public TextView title;
    public Button button;
    public ButtonHolder(View itemView) {
        super(itemView);
    }
}
