/*
 * Callback that takes one value of type T and returns nothing.
 */
package c.a.c;

public interface d_2<T> {
    void accept(T t);
}
