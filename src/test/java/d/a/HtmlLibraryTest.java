/*
 * Runs the d.a wrappers over a literal string, without network. It checks that lookups by a
 * missing class give an empty list and by a missing id give null, that removing elements drops
 * them from l's output, and that a() is true for POST, PUT and PATCH and false for GET, DELETE and
 * HEAD.
 */
package d.a;

import static org.junit.Assert.*;

import d.a.c.g;
import d.a.d.E;

import org.junit.Test;

public class HtmlLibraryTest {

    @Test
    public void parsesStringLooksUpAndTellsWhichMethodsCarryBody() {
        g document = c_2.a("<p class=\"x\">a</p><p id=\"y\">b</p>", "https://shicixuexi.com/", new E());
        assertEquals(1, document.g("x").size());
        // Missing class and id fail in different ways: the class lookup gives an empty list, the
        // id lookup gives null.
        assertTrue(document.g("missing").isEmpty());
        assertNull(document.f("missing"));
        // Removing y, then every p the tag lookup finds, takes the x paragraph too, so no p tag is
        // left.
        document.f("y").p();
        document.h("p").remove();
        assertFalse(document.l().contains("<p"));
        assertTrue(a_2.c_2.POST.a() && a_2.c_2.PUT.a() && a_2.c_2.PATCH.a());
        assertFalse(a_2.c_2.GET.a() || a_2.c_2.DELETE.a() || a_2.c_2.HEAD.a());
    }
}
