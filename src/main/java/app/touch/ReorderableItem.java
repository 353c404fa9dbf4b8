package app.touch;

/**
 * Declares no methods, so implementing it adds no behaviour.
 */
public interface ReorderableItem {
}
