// Stand-in for DataBindingComponent: the (here always absent) provider of binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
