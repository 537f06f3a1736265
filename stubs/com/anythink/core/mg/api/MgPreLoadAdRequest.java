// Stand-in for the AnyThink SDK's mediation group preload settings, which the app does not carry.
package com.anythink.core.mg.api;

public class MgPreLoadAdRequest {
    public boolean enableCpEcpm;
    public MgPreLoadCallbackRegister register;
    public long cpEcpmTimeout;
    public MgComparedResult comparedResult;

    public boolean isEnableCpEcpm() {
        return enableCpEcpm;
    }

    public MgPreLoadCallbackRegister getPreLoadCallbackRegister() {
        return register;
    }

    public long getCpEcpmTimeout() {
        return cpEcpmTimeout;
    }

    public void setMgComparedResult(MgComparedResult result) {
        comparedResult = result;
    }
}
