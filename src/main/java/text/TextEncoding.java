package text;

import java.nio.charset.Charset;

/**
 * The charset in which line text is decoded.
 */
public final class TextEncoding {
    public final Charset charset;

    public TextEncoding(Charset charset) {
        // Kept as given; line text is decoded with exactly this charset.
        this.charset = charset;
    }
}
