/*
 * Stand-in for the HTTP client library's response (f.i.a.k.d_2; not served): a() is the body.
 */
package f.i.a.k;

public class d_2<T> {

    private final T body;

    public d_2(T body) {
        this.body = body;
    }

    public T a() {
        return body;
    }
}
