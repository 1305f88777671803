package androidx.databinding;

/**
 * The tree has no instance binding-adapter methods, so there is no getter here.
 */
public interface DataBindingComponent {
}
