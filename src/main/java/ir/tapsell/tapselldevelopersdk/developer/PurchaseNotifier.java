/*
 * Declares no methods, so any class can implement it without adding code.
 */
package ir.tapsell.tapselldevelopersdk.developer;

public interface PurchaseNotifier {
}
