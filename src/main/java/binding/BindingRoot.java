package binding;

import androidx.viewbinding.ViewBinding;

/**
 * Supertype of every *Binding class: a view binding with its root view (getRoot()).
 */
public interface BindingRoot extends ViewBinding {
}
