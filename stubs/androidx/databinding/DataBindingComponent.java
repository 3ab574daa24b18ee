// Stand-in for androidx.databinding:databinding-runtime (not served): DataBindingComponent.
package androidx.databinding;

/** Holds the app's binding adapters; the app defines none, so it stays empty. */
public interface DataBindingComponent {
}
