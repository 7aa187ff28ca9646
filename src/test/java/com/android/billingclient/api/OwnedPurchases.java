package com.android.billingclient.api;

import org.json.JSONException;

/** Test-only: gives the billing stand-in's user an owned, acknowledged in-app purchase. */
public final class OwnedPurchases {
  private OwnedPurchases() {}

  public static void give(String productId) throws JSONException {
    BillingClient.ownedPurchases.add(new Purchase("{\"productId\":\"" + productId
        + "\",\"purchaseState\":0,\"purchaseToken\":\"test-" + productId
        + "\",\"acknowledged\":true}", ""));
  }

  public static void clear() {
    BillingClient.ownedPurchases.clear();
  }
}
