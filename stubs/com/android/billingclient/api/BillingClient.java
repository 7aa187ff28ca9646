// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing 4.x), which is
// not served. The store it talks to sells one in-app product and the user owns nothing: the
// connection succeeds, the product has a price, no purchase is found and a purchase flow ends
// without a purchase. Only tests give it an owned purchase, through ownedPurchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BillingClient {

  /** Response codes, with the values of the real library. */
  public interface BillingResponseCode {
    int SERVICE_DISCONNECTED = -1;
    int OK = 0;
    int USER_CANCELED = 1;
    int ITEM_UNAVAILABLE = 4;
    int ITEM_ALREADY_OWNED = 7;
    int ITEM_NOT_OWNED = 8;
  }

  public interface SkuType {
    String INAPP = "inapp";
    String SUBS = "subs";
  }

  /** The store's catalogue: in-app product id to its price as the store formats it. No subscriptions. */
  private static final Map<String, String> IN_APP_PRICES =
      Collections.singletonMap("no_ads_version", "UAH 125.00");

  /**
   * In-app purchases the user owns. Empty: the user has bought nothing. Package-private, so only
   * test code in this package can fill it.
   */
  static final List<Purchase> ownedPurchases = new CopyOnWriteArrayList<>();

  private final PurchasesUpdatedListener listener;
  // Listeners are called on the main thread, as the real client does.
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  private BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    private Builder() {}

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder enablePendingPurchases() {
      return this;
    }

    public BillingClient build() {
      if (listener == null) {
        throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
      }
      return new BillingClient(listener);
    }
  }

  public void startConnection(BillingClientStateListener stateListener) {
    mainHandler.post(
        () -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
  }

  public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
    List<SkuDetails> found = new ArrayList<>();
    if (SkuType.INAPP.equals(params.getSkuType())) {
      for (String sku : params.getSkusList()) {
        String price = IN_APP_PRICES.get(sku);
        if (price != null) {
          found.add(new SkuDetails(sku, price));
        }
      }
    }
    mainHandler.post(
        () -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
  }

  /**
   * The flow opens and the user leaves it without buying, so the listener gets USER_CANCELED and no
   * purchase; a product the user already owns answers ITEM_ALREADY_OWNED, as the store does.
   */
  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    String sku = params.getSkuDetails().getSku();
    if (!IN_APP_PRICES.containsKey(sku)) {
      return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE);
    }
    int code = BillingResponseCode.USER_CANCELED;
    for (Purchase purchase : ownedPurchases) {
      if (purchase.getSkus().contains(sku)) {
        code = BillingResponseCode.ITEM_ALREADY_OWNED;
      }
    }
    Log.i("BillingClient", "purchase flow for " + sku + " ended with response " + code);
    BillingResult flowResult = new BillingResult(code);
    mainHandler.post(() -> listener.onPurchasesUpdated(flowResult, null));
    return new BillingResult(BillingResponseCode.OK);
  }

  public void acknowledgePurchase(
      AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
    int code = BillingResponseCode.ITEM_NOT_OWNED;
    for (Purchase purchase : ownedPurchases) {
      if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
        code = BillingResponseCode.OK;
      }
    }
    BillingResult result = new BillingResult(code);
    mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
  }

  /** Synchronous, as in the 4.x library; the owned purchases of the given type. */
  public Purchase.PurchasesResult queryPurchases(String skuType) {
    List<Purchase> purchases =
        SkuType.INAPP.equals(skuType) ? new ArrayList<>(ownedPurchases) : new ArrayList<>();
    return new Purchase.PurchasesResult(purchases);
  }
}
