/*
 * Wraps a jsoup Connection as an a_2: c builds an instance and calls a with the URL, a opens the
 * connection, and get fetches the page and wraps the parsed Document in g.
 */
package d.a.a;

import d.a.a_2;
import d.a.c.g;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

import java.io.IOException;

/**
 * A connection to one URL, fetched through jsoup.
 */
public class d_2 implements a_2 {
    private Connection connection;

    public static a_2 c(String url) {
        return new d.a.a.d_2().a(url);
    }

    @Override
    public a_2 a(String url) {
        connection = Jsoup.connect(url);
        return this;
    }

    @Override
    public g get() throws IOException {
        // Needs a to have been called first, or connection is null; network and HTTP failures come
        // up as the IOException from jsoup.
        return new g(connection.get());
    }
}
