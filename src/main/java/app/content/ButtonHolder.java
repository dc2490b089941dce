/*
 * Holds the root view, title text and button of one button row; the adapter fills these fields
 * after inflating.
 */
package app.content;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ButtonHolder extends RecyclerView.ViewHolder {
    public View root;
    public TextView title;
    public Button button;
    public ButtonHolder(View itemView) {
        super(itemView);
    }
}
