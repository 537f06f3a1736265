/*
 * Implements AdnPluginApi by sending each call to a direct delegate or, when none is set, to a
 * Function bridge that receives a SparseArray whose key 0 holds an integer command code. Each
 * constructor sets only one of the two fields. apply lets the bridge be replaced at runtime, which
 * also clears the delegate so that later calls go through the new bridge. Both fields are
 * volatile, so a swap made on one thread is seen by callers on others.
 */
package com.lorradex.adn;

import android.util.SparseArray;

import com.anythink.core.common.n.b.CommonHelper;
import com.lorradex.annotation.ATSKeep;

import java.util.Map;
import java.util.Set;
import java.util.function.Function;

@com.lorradex.meta.ClassMeta(data = {0, 1, 2104, 34})
@ATSKeep
public class AdnPluginProxy implements AdnPluginApi, Function {

    public volatile AdnPluginApi delegate;

    public volatile Function bridge;

    public AdnPluginProxy(AdnPluginApi adnPluginApi) {
        this.delegate = adnPluginApi;
    }

    @Override // com.lorradex.adn.AdnPluginApi
    public boolean getAndUpdateInitStatus(String str) {
        if (this.delegate != null) {
            return this.delegate.getAndUpdateInitStatus(str);
        }
        SparseArray sparseArray = new SparseArray();
        // Without a delegate, the argument is packed into a command array by CommonHelper and the
        // bridge's reply is unboxed, so a null reply throws NullPointerException.
        CommonHelper.putCommand(2, sparseArray, 0, 1, str);
        return ((Boolean) this.bridge.apply(sparseArray)).booleanValue();
    }

    @Override // com.lorradex.adn.AdnPluginApi
    public DexPluginStrategy getDexPluginStrategy(String str) {
        if (this.delegate != null) {
            return this.delegate.getDexPluginStrategy(str);
        }
        SparseArray sparseArray = new SparseArray();
        CommonHelper.putCommand(3, sparseArray, 0, 1, str);
        Object obj = this.bridge.apply(sparseArray);
        // A non-null reply is treated as a Function and wrapped in DexPluginStrategyImpl; a null
        // reply is returned as null.
        return obj != null ? new DexPluginStrategyImpl((Function) obj) : (DexPluginStrategy) obj;
    }

    public AdnPluginProxy(Function function) {
        this.bridge = function;
    }

    // Command -5 returns the current target, command -4 swaps in a new bridge function.
    @Override
    public Object apply(Object obj) {
        SparseArray sparseArray = (SparseArray) obj;
        int command = (Integer) sparseArray.get(0);
        if (command != -5) {
            if (command == -4) {
                Function function = (Function) sparseArray.get(1);
                // A null replacement is ignored and routing stays as it was; every command other
                // than -5 returns null.
                if (function != null) {
                    this.delegate = null;
                    this.bridge = function;
                }
            }
            return null;
        }
        if (this.delegate != null) {
            return this.delegate;
        }
        return this.bridge;
    }

    @Override // com.lorradex.adn.AdnPluginApi
    public Set getAdnKeySet() {
        if (this.delegate != null) {
            return this.delegate.getAdnKeySet();
        }
        SparseArray sparseArray = new SparseArray();
        // The command code goes straight under key 0, with no argument entry.
        sparseArray.put(0, 4);
        return (Set) this.bridge.apply(sparseArray);
    }

    @Override // com.lorradex.adn.AdnPluginApi
    public Map getAdnStatusMap() {
        if (this.delegate != null) {
            return this.delegate.getAdnStatusMap();
        }
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, 1);
        return (Map) this.bridge.apply(sparseArray);
    }
}
