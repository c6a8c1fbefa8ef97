/*
 * Interface whose a(url) returns an a_2 for chaining and whose get() returns a g and may throw
 * IOException. Its nested interfaces declare URL, method, header and proxy accessors.
 */
package d.a;

import d.a.c.g;

import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface a_2 {
    a_2 a(String url);
    g get() throws IOException;


    /**
     * HTTP method constants carrying a flag, returned by a(), that is true only for POST, PUT and
     * PATCH.
     */
    enum c_2 {
        GET(false),
        POST(true),
        PUT(true),
        DELETE(false),
        PATCH(true),
        HEAD(false),
        OPTIONS(false),
        TRACE(false);
        private final boolean j;
        c_2(boolean hasBody) {
            j = hasBody;
        }
        public final boolean a() {
            return j;
        }
    }

    /**
     * Self-typed, so setters such as a(URL) and header return the implementing subtype for
     * chaining.
     */
    interface a_3<T extends a_3> {
        T a(URL url);
        T a(c_2 method);
        T a(String key, String value);
        URL a();
        c_2 b();
        T b(String key);
        Map<String, List<String>> c();
        Map<String, String> d();
        T header(String name, String value);
        boolean a(String key);
    }

    interface d_2 extends a_3<d_2> {
        boolean e();
        String f();
        boolean g();
        int h();
        boolean i();
        Proxy j();
        Collection<b_2> k();
        boolean l();
        String m();
        int n();
        d.a.d.E o();
        d_2 a(d.a.d.E parser);
        d_2 c(String contentType);
    }

    interface b_2 {
        String a();
        String b();
        boolean c();
        InputStream d();
        String value();
    }

    interface e extends a_3<e> {
        g parse() throws IOException;
    }
}
