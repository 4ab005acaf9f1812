package androidx.databinding;

/**
 * The app's binding component. No layout declares an instance binding adapter, so it has no
 * getters.
 */
public interface DataBindingComponent {
}
