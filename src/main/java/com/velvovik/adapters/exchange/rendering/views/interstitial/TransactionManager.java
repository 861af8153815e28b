package com.velvovik.adapters.exchange.rendering.views.interstitial;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The creatives of the ad being shown and which of them is current. */
public class TransactionManager {
    public int currentCreativeIndex;
    private Transaction transaction;

    void start(List<View> creatives) {
        transaction = new Transaction(creatives);
        // A new transaction always starts at its first creative.
        currentCreativeIndex = 0;
    }

    void clear() {
        // currentCreativeIndex keeps its value after clear.
        transaction = null;
    }

    public Transaction getCurrentTransaction() {
        return transaction;
    }

    /** One ad's creatives, in the order they are shown. */
    public static class Transaction {
        public final List<View> creatives;

        Transaction(List<View> creatives) {
            // The list is copied, so later changes to the caller's list do not reach the
            // transaction.
            this.creatives = new ArrayList<>(creatives);
        }
    }
}
