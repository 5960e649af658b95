/*
 * Forwards home queries to the AbsFamilyService registered with MicroServiceManager, through a
 * lazily built shared instance. The service is looked up once in the constructor, so onDestroy
 * must clear the instance before a later getInstance can pick up a service registered afterwards.
 * Every query returns a neutral default when no service was found: 0, an empty name or null.
 */
package com.syteno.stencil.manager;

import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

/**
 * Delegates to the registered {@link AbsFamilyService}.
 */
@Deprecated
public class FamilyManager{

    private static final String TAG = "huohuo";
    public static final long NONE_FAMILY_ID = 0;

    private static FamilyManager sFamilyManager;
    private AbsFamilyService mAbsFamilyService;

    private FamilyManager() {
        mAbsFamilyService =  (AbsFamilyService)MicroServiceManager.getInstance()
                .findServiceByInterface(AbsFamilyService.class.getName());
    }

    /**
     * Builds the instance on first use; after onDestroy the next call builds a fresh one and
     * repeats the service lookup.
     */
    public static FamilyManager getInstance() {
        if(sFamilyManager == null){
            sFamilyManager = new FamilyManager();
        }
        return sFamilyManager;
    }

    @Deprecated
    public void onDestroy() {
        sFamilyManager = null;
    }

    /**
     * Returns NONE_FAMILY_ID when no service is registered.
     */
    public long getCurrentHomeId(){
        if(mAbsFamilyService != null) {
            return mAbsFamilyService.getCurrentHomeId();
        }
        return NONE_FAMILY_ID;
    }

    @Deprecated
    public String getCurFamilyName(){
        if(mAbsFamilyService != null) {
            return mAbsFamilyService.getCurrentHomeName();
        }
        return "";
    }

    @Deprecated
    public void getHomeDetail(ITuyaHomeResultCallback callback, final boolean needLoadLocalCache) {
        if(mAbsFamilyService != null) {
            mAbsFamilyService.getHomeDetail(callback, needLoadLocalCache);
        }
    }

    @Deprecated
    public ITuyaHome getTuyaHome(){
        if(mAbsFamilyService != null) {
            return mAbsFamilyService.getTuyaHome();
        }
        return null;
    }
}
