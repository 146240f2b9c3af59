package androidx.databinding;

/**
 * The app's binding component. The layouts use only static binding adapters, so no adapter
 * instance getters are declared.
 */
public interface DataBindingComponent {
}
