/*
 * Each constant is a small centred HTML page, built once when the class loads, from a heading and
 * one line of text. The web views load these pages with loadDataWithBaseURL.
 */
package common;

/**
 * The pages the web views show in place of a page that cannot be loaded.
 */
public final class ErrorPages {
    public static final String offlinePage = page("No connection",
            "Check your internet connection and try again.");
    public static final String errorPage = page("Something went wrong",
            "The content could not be loaded. Please try again later.");
    public static final String contentPageHtml = page("Page not available",
            "This page could not be loaded. Please go back and try again.");
    public static final String exitPageHtml = page("Thank you",
            "Thanks for using the app. See you soon!");

    private ErrorPages() {}

    /**
     * Heading and text are inserted without escaping, so both must be plain text with no HTML
     * markup.
     */
    private static String page(String heading, String text) {
        return "<html><body style=\"text-align:center;font-family:sans-serif\"><h2>" + heading
                + "</h2><p>" + text + "</p></body></html>";
    }
}
