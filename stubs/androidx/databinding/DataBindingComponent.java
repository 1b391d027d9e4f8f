// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served by Maven Central).
package androidx.databinding;

/**
 * Component handed through to bindings; this project binds with no custom adapters, so it has no
 * members.
 */
public interface DataBindingComponent {
}
