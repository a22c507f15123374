package androidx.databinding;

/**
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served).
 * The component would hand binding adapters their instances; the app declares no instance
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}
