package androidx.databinding;

/** Stand-in for the androidx data-binding runtime: the component a binding is built with (the app defines none). */
public interface DataBindingComponent {
}
