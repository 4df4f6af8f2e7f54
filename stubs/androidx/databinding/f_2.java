// Stand-in for DataBindingComponent under its renamed name f_2.
package androidx.databinding;

public interface f_2 extends DataBindingComponent {
}
