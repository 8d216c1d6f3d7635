/*
 * Extends the subscription contract with two extra state codes, 20 and 21.
 */
package com.quaridor.health.base.subscriptionlifecycle;

public interface FragmentSubscriptionManager extends SubscriptionManager {

    int onUserVisibleHint = 20;

    int onUserUnVisibleHint = 21;

}
