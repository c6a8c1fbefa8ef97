/*
 * Unchecked Error that wraps an IOException as its cause.
 */
package d.a;

import java.io.IOException;

public class e_2 extends Error {
    public e_2(IOException e) {
        super(e);
    }
}
