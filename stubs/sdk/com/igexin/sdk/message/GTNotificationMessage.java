package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push SDK's notification message, because that SDK is not served. The app
 * only receives it in GTIntentService's notification callbacks.
 */
public class GTNotificationMessage {
}
