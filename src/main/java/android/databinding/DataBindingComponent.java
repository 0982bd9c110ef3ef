package android.databinding;

/**
 * The component interface the data binding compiler writes for the app. Every binding adapter the
 * layouts use is static, so it declares no getters.
 */
public interface DataBindingComponent {
}
