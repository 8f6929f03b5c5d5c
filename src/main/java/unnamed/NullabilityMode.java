/*
 * Declares three constants, with ordinals zero to two in order.
 */
package unnamed;

public enum NullabilityMode {
    FORCE_FLEXIBILITY,
    NULLABLE,
    NOT_NULL
}
