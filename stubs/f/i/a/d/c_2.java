/*
 * Stand-in for the HTTP client library's string callback (f.i.a.d.c_2; not served): b is the
 * failure and c the success of a request, both called on the main thread.
 */
package f.i.a.d;

public abstract class c_2 {

    public abstract void b(f.i.a.k.d_2<String> response);

    public abstract void c(f.i.a.k.d_2<String> response);
}
