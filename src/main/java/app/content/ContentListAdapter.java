/*
 * Feeds a RecyclerView from a list of ContentItem rows, picking one of four row layouts per item
 * from its flags. getItemViewType returns a layout resource id, which onCreateViewHolder both
 * compares against and inflates, storing the found child views in a matching holder.
 * onBindViewHolder then dispatches on the holder's class, fills in text, icon and text colour, and
 * attaches a ContentClickListener whose mode is 0 for button rows, 1 for header rows and 2 for
 * image rows. The two constructors differ only in whether a title is kept and in the viewType tag
 * they set.
 */
package app.content;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormevo.ContentListActivity;
import com.tormevo.R;

import java.util.ArrayList;
import java.util.Collections;

import androidx.fragment.app.FragmentActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Preconditions;

public final class ContentListAdapter extends RecyclerView.Adapter {
    /**
     * These four values serve both as view type numbers and as the layout resource ids inflated
     * for them, so each must stay a valid layout id.
     */
    private static final int IMAGE = 2131427368;
    private static final int HEADER = 2131427365;
    private static final int BUTTON = 2131427449;
    private static final int TEXT = 2131427448;

    /**
     * Raw list of ContentItem objects, cast on each access; the caller's list is kept, not copied,
     * and getItemCount reads its current size.
     */
    public final ArrayList items;
    public final FragmentActivity context;
    /**
     * Set only by the list-screen constructor; with the other constructor it stays null.
     */
    public String title;
    /**
     * "ListView" when built with a title, "Home" otherwise.
     */
    public final String viewType;
    public final String source;
    public final String screen;

    public ContentListAdapter(ArrayList items, ContentListActivity context, String title, String source, String screen) {
        Collections.emptyList();
        this.items = items;
        this.context = context;
        this.title = title;
        this.source = source;
        this.screen = screen;
        viewType = "ListView";
    }
    public ContentListAdapter(ArrayList items, FragmentActivity context, String source, String screen) {
        Collections.emptyList();
        this.items = items;
        this.context = context;
        this.source = source;
        this.screen = screen;
        viewType = "Home";
    }

    @Override
    public int getItemViewType(int i) {
        // Flags are checked in order, so isLocal wins over isRemote and both win over the image
        // case: an item with isLocal and isRemote both true gets the button layout, and only an
        // item that is neither hidden nor non-empty gets the plain text layout.
        if(((ContentItem)this.items.get(i)).isLocal)
            return BUTTON;
        else if(((ContentItem)this.items.get(i)).isRemote)
            return HEADER;
        else if(((ContentItem)this.items.get(i)).isHidden || !((ContentItem) this.items.get(i)).isEmpty)
            return IMAGE;
        else
            return TEXT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Any view type other than IMAGE, HEADER or TEXT falls through to the button layout.
        if(i == IMAGE){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(IMAGE, parent,false);
            ImageHolder imageHolder = new ImageHolder(view);
            imageHolder.title = view.findViewById(R.id.title);
            imageHolder.icon = view.findViewById(R.id.icon);
            imageHolder.root = view;
            return imageHolder;
        } else if (i == HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(HEADER, parent,false);
            ItemViewHolder itemHolder = new ItemViewHolder(view);
            itemHolder.titleText = view.findViewById(R.id.title);
            itemHolder.titleText.setTextColor(view.getContext().getColor(2131034185));
            itemHolder.contentView = view;
            return itemHolder;
        } else if (i == TEXT) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(TEXT, parent,false);
            TextHolder textHolder = new TextHolder(view);
            textHolder.title = view.findViewById(R.id.title);
            textHolder.root = view;
            return textHolder;
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(BUTTON, parent,false);
            ButtonHolder buttonHolder = new ButtonHolder(view);
            buttonHolder.title = view.findViewById(R.id.titleTextView);
            buttonHolder.button = view.findViewById(R.id.button);
            buttonHolder.root = view;
            return buttonHolder;
        }
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class mirrors the layout chosen in onCreateViewHolder, so each branch reads
        // the fields that were filled there.
        if(holder instanceof ButtonHolder) {
            ButtonHolder btnHolder = (ButtonHolder) holder;
            ContentItem buttonItem = (ContentItem) items.get(position);
            btnHolder.title.setText(((ContentItem) items.get(position)).requestContent);
            btnHolder.title.setTextColor(context.getColor(2131034185));
            // Bookmarks and Favourites rows show no button; every other button row gets a mode 0
            // listener for its item.
            if (((ContentItem) items.get(position)).requestContent.equals("Bookmarks") || ((ContentItem) items.get(position)).requestContent.equals("Favourites")) {
                btnHolder.button.setVisibility(View.GONE);
            } else {
                // A recycled holder may come from a row whose button was hidden.
                btnHolder.button.setVisibility(View.VISIBLE);
                btnHolder.button.setOnClickListener(new ContentClickListener(this, 0, buttonItem));
            }
        } else if(holder instanceof TextHolder) {
            TextHolder textHolder = (TextHolder) holder;
            textHolder.title.setText(((ContentItem) items.get(position)).title);
        } else if(holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            ContentItem headerItem = (ContentItem) items.get(position);
            // A "Blogs" tag shows "[Blogs] title"; any other tag also shows the category, for
            // example tag "News", category "Tech", title "Intro" gives "[News] Tech - Intro".
            if(headerItem.tag.equals("Blogs"))
                itemHolder.titleText.setText("[" + headerItem.tag + "]"+ " " + headerItem.title);
            else
                itemHolder.titleText.setText("[" + headerItem.tag + "]"+ " " + headerItem.category +
                        " - " + headerItem.title);
            itemHolder.titleText.setTextColor(context.getColor(2131034185));
            // A new listener is attached on every bind, replacing the one left by whatever row
            // this holder showed before.
            ContentClickListener listener = new ContentClickListener(this, 1, headerItem);
            itemHolder.contentView.setOnClickListener(listener);
        } else {
            ImageHolder imageHolder = (ImageHolder) holder;
            ContentItem item = (ContentItem) items.get(position);
            // Hidden items get their tag in brackets before the title; others show the title
            // alone.
            if(((ContentItem) items.get(position)).isHidden)
                imageHolder.title.setText("[" + ((ContentItem) items.get(position)).tag + "]"+ " " + ((ContentItem) items.get(position)).title);
            else
                imageHolder.title.setText(((ContentItem) items.get(position)).title);
            imageHolder.title.setTextColor(context.getColor(2131034185));
            // "NA" or "NULL" images use the fixed placeholder drawable, and so does any exception
            // from the load path, including a null image string or the null-context check below.
            try {
                if (((ContentItem) items.get(position)).image.equals("NA") || ((ContentItem) items.get(position)).image.equals("NULL")) {
                    imageHolder.icon.setImageResource(2131165445);
                } else {
                    Context iconContext = imageHolder.icon.getContext();
                    Preconditions.checkNotNull(iconContext,
                            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    String image = ((ContentItem) items.get(position)).image;
                    // Glide loads the image string into the icon with DiskCacheStrategy.ALL,
                    // keeping both the fetched data and the decoded result on disk.
                    Glide.with(iconContext).load(image).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageHolder.icon);
                }
            } catch (Exception e) {
                imageHolder.icon.setImageResource(2131165445);
            }
            // Mode 2 listener, bound to the whole row rather than only the icon.
            ContentClickListener listener = new ContentClickListener(this, 2, item);
            imageHolder.root.setOnClickListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
