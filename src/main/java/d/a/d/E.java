/*
 * Parses an HTML string with jsoup's Parser, using baseUri as the document's base for relative
 * links, and wraps the result in g.
 */
package d.a.d;

import d.a.c.g;

import org.jsoup.parser.Parser;

/**
 * The HTML parser.
 */
public class E {

    public g a(String html, String baseUri) {
        return new g(Parser.parse(html, baseUri));
    }
}
