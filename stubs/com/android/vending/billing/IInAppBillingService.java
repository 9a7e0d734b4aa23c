// Stand-in for the store's in-app billing service interface (billing is not rebuilt here).
// No store service is bound on this host, so the game sees none and nothing is paid;
// only a test's own call can hand it a binder that answers otherwise.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInAppBillingService extends IInterface {

	Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
			throws RemoteException;

	Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
			throws RemoteException;

	abstract class Stub {
		public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

		/** The service that the binder carries locally, or null when it carries none. */
		public static IInAppBillingService asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			// Remote binders give null here; AIDL stubs return a proxy.
			return local instanceof IInAppBillingService ? (IInAppBillingService) local : null;
		}
	}
}
