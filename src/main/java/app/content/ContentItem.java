/*
 * Holds one content entry; each constructor fills a different subset of the string fields and
 * leaves the rest null. The four Boolean flags record which constructor built the entry, and at
 * most one is true: the five-string form sets none, and each other form sets exactly one.
 */
package app.content;

public final class ContentItem {
    public final Boolean isLocal;
    public final Boolean isRemote;
    public final Boolean isHidden;
    public final Boolean isEmpty;
    public String category;
    public String title;
    public String url;
    public String image;
    public String tag;
    public String requestContent;

    public ContentItem(String category, String title, String url, String image, String tag) {
        this.isLocal = false;
        this.isRemote = false;
        this.isHidden = false;
        this.isEmpty = false;
        this.category = category;
        this.title = title;
        this.url = url;
        this.image = image;
        this.tag = tag;
    }

    public ContentItem(String title) {
        this.isLocal = false;
        this.isRemote = false;
        this.isHidden = false;
        this.title = title;
        this.isEmpty = true;
    }

    /**
     * Takes the same fields as the five-string form but marks the entry hidden.
     */
    public ContentItem(String category, String title, String url, String image, String tag, int h) {
        this.isLocal = false;
        this.isRemote = false;
        this.isEmpty = false;
        this.category = category;
        this.title = title;
        this.url = url;
        this.image = image;
        this.isHidden = true;
        this.tag = tag;
    }

    /**
     * Remote entries carry no image, and the ContentItem filters in this package accept only
     * entries built here.
     */
    public ContentItem(String category, String title, String url, String tag) {
        this.isLocal = false;
        this.isHidden = false;
        this.isEmpty = false;
        this.category = category;
        this.title = title;
        this.url = url;
        this.isRemote = true;
        this.tag = tag;
    }

    /**
     * Local entries hold only requestContent and tag; category, title and url stay null.
     */
    public ContentItem(String requestContent, String tag) {
        this.isRemote = false;
        this.isHidden = false;
        this.isEmpty = false;
        this.requestContent = requestContent;
        this.isLocal = true;
        this.tag = tag;
    }
}
