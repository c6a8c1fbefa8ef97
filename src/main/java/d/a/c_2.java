/*
 * Static entry points: a(url) hands off to d.a.a.d_2.c, and the other overload hands off to the
 * given parser.
 */
package d.a;

import d.a.c.g;
import d.a.d.E;

public class c_2 {

    public static a_2 a(String url) {
        return d.a.a.d_2.c(url);
    }

    public static g a(String urlOrFile, String baseUri, E parser) {
        return parser.a(urlOrFile, baseUri);
    }
}
