/*
 * Stand-in for the one-click sign-in SDK's init callback (f.e.a.g.d_2): a code and a message.
 */
package f.e.a.g;

public interface d_2 {
    void a(int code, String message);
}
