package androidx.databinding;

/**
 * Normally written by the data binding compiler; this app binds no adapters through it.
 */
public interface DataBindingComponent {
}
