package androidx.databinding;

/**
 * What the data-binding compiler generates in every app that uses data binding: the component that the generated
 * binding classes are handed. The app declares no instance binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
