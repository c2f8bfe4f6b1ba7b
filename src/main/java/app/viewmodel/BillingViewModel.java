/*
 * Gives every view model the same BillingManager. The first construction creates
 * BillingManager.instance, then a c.d.a.a.d client with that manager as its listener, calls d on
 * the client when a() is false, and seeds removeAdsLiveData from the stored flag. Later
 * constructions skip all of this and only copy the shared manager and its LiveData into their own
 * fields.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class BillingViewModel extends AndroidViewModel {

    public BillingManager billingManager;

    public MutableLiveData<Boolean> removeAdsLiveData;

    public BillingViewModel(Application application) {
        super(application);
        if(BillingManager.instance == null){
            BillingManager.instance = new BillingManager(application);
            if(BillingManager.instance.billingClient == null) {
                Context applicationContext = application.getApplicationContext();
                if (applicationContext == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                }
                c.d.a.a.c_2 client = new c.d.a.a.d(null, true, applicationContext, BillingManager.instance);
                BillingManager.instance.billingClient = client;

                // Start the connection if the client isn't ready yet.
                if (!BillingManager.instance.billingClient.a()) {
                    BillingManager.instance.billingClient.d(BillingManager.instance);
                }
            }

            if(BillingManager.instance.isRemoveAdsPurchased()){
                BillingManager.instance.removeAdsLiveData.setValue(true);
            }
            else{
                BillingManager.instance.removeAdsLiveData.setValue(false);
            }
        }
        billingManager = BillingManager.instance;
        // Exposes the manager's own LiveData object, so a value posted by the manager reaches
        // observers of every view model.
        removeAdsLiveData = BillingManager.instance.removeAdsLiveData;
    }

}
