/*
 * Wraps one jsoup Element: g and h gather matches by class or tag name into c_2, f finds one
 * element by id, and p detaches the element from its parent.
 */
package d.a.c;

import org.jsoup.nodes.Element;

/**
 * An element of a parsed page.
 */
public class j {
    final Element element;

    public j(Element element) {
        this.element = element;
    }

    public d.a.e.c_2 g(String className) {
        // jsoup searches this element and all its descendants, so the element itself is included
        // when it matches.
        return new d.a.e.c_2(element.getElementsByClass(className));
    }

    public d.a.e.c_2 h(String tagName) {
        return new d.a.e.c_2(element.getElementsByTag(tagName));
    }

    public j f(String id) {
        Element found = element.getElementById(id);
        // A missing id gives null, not an empty wrapper, so callers must check.
        return found == null ? null : new j(found);
    }

    public void p() {
        element.remove();
    }
}
