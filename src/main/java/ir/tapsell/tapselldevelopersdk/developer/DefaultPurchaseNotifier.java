/*
 * An empty PurchaseNotifier; the tests expect it on a new TapsellDeveloperInfo.
 */
package ir.tapsell.tapselldevelopersdk.developer;

public class DefaultPurchaseNotifier implements PurchaseNotifier {
}
