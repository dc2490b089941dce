/*
 * Plain value class: id is left at 0 by the constructor and is the only field that can change,
 * while the other five are fixed once built.
 */
package db;

/**
 * A row of the Favourites table.
 */
public final class Favourite {
    public int id;
    public final String category;
    public final String title;
    public final String url;
    public final String image;
    public final String tag;

    public Favourite(String category, String title, String url, String image, String tag) {
        this.category = category;
        this.title = title;
        this.url = url;
        this.image = image;
        this.tag = tag;
    }
}
