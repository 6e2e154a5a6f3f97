package androidx.databinding;

/**
 * The component that binding adapters with instance methods would be fetched from. The app has
 * none, so it declares nothing.
 */
public interface DataBindingComponent {
}
