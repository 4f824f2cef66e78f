/*
 * Names the Unity game object and the callback methods that Java code targets with
 * UnitySendMessage. The fields are mutable statics, so reassigning one changes where later
 * messages go.
 */
package ir.tapsell.tapselldevelopersdk;

public class UnityMessageNames {
    public static String objectName = "TapsellObject";

    public static String getUserInfoMethod = "notifyGetUserInfo";
    public static String directAdMethod = "notifyDirectAd";
    public static String purchasedNotConsumedMethod = "notifyIsProductPurchasedAndNotConsumed";
    public static String consumeProductMethod = "notifyConsumeProduct";
    public static String ctaAvailabilityMethod = "notifyCtaAvailability";
}
