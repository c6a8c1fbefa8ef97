/*
 * List of j made by wrapping each jsoup Element of a lookup in order; remove detaches every listed
 * element from its tree.
 */
package d.a.e;

import d.a.c.j;

import org.jsoup.nodes.Element;

import java.util.ArrayList;

/**
 * The elements that a lookup found.
 */
public class c_2 extends ArrayList<j> {

    public c_2(Iterable<Element> elements) {
        for (Element element : elements) {
            add(new j(element));
        }
    }

    /**
     * With no parameter this overloads, not replaces, ArrayList's remove(int) and remove(Object);
     * the list keeps its entries, only the page elements are removed.
     */
    public void remove() {
        for (j element : this) {
            element.p();
        }
    }
}
