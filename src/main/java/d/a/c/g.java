/*
 * Parsed page: passes the jsoup Document to j as its element, and l returns the whole document as
 * HTML through outerHtml.
 */
package d.a.c;

import org.jsoup.nodes.Document;

/**
 * A parsed page.
 */
public class g extends j {

    public g(Document document) {
        super(document);
    }

    public String l() {
        return element.outerHtml();
    }
}
