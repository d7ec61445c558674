package com.android.vending.billing;

/**
 * Stand-in for the store's in-app billing service, which does not run here (not rebuilt): no
 * purchase is ever paid, so every request answers that the user cancelled it.
 */
public class BillingService {

    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;

    private static BillingService instance = new BillingService();

    public static BillingService getInstance() {
        return instance;
    }

    /** The store's response code for a purchase of the product sku. */
    public int purchase(String sku) {
        return RESULT_USER_CANCELED;
    }
}
