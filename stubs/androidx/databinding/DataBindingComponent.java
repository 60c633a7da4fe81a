/*
 * Stand-in for the androidx data-binding runtime: DataBindingComponent.
 * The data-binding compiler generates this interface with one getter per class that holds
 * instance binding adapters; this project declares no such adapters, so it has no getters.
 */
package androidx.databinding;

/**
 * Supplies instance binding adapters to generated bindings; passed through as given.
 */
public interface DataBindingComponent {
}
