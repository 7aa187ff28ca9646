// Stand-in for Play Billing's Purchase (not served): a purchase as the store's JSON describes it
// ("productId", "purchaseState" where 4 is pending, "purchaseToken", "acknowledged").
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {

  public interface PurchaseState {
    int UNSPECIFIED_STATE = 0;
    int PURCHASED = 1;
    int PENDING = 2;
  }

  private final String originalJson;
  private final JSONObject json;

  /**
   * The signature is dropped here; Play Billing's Purchase keeps it for getSignature.
   */
  public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
    this.originalJson = jsonPurchaseInfo;
    this.json = new JSONObject(jsonPurchaseInfo);
  }

  public int getPurchaseState() {
    return json.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
  }

  public boolean isAcknowledged() {
    return json.optBoolean("acknowledged", true);
  }

  public String getPurchaseToken() {
    // Only purchaseToken is read; Play Billing first looks for a token field.
    return json.optString("purchaseToken");
  }

  public String getOriginalJson() {
    return originalJson;
  }

  List<String> getSkus() {
    return Collections.singletonList(json.optString("productId"));
  }

  /** What the synchronous queryPurchases answers. */
  public static final class PurchasesResult {
    private final List<Purchase> purchasesList;

    PurchasesResult(List<Purchase> purchasesList) {
      this.purchasesList = purchasesList;
    }

    public List<Purchase> getPurchasesList() {
      return purchasesList;
    }
  }
}
