// Stand-in for the belrenor SDK's H5-template JS bridge, not carried in this app: it takes the
// page's bridge calls; the calls are kept in order (the SDK's handling of them is not rebuilt).
package com.belrenor.bridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TemplateBridge implements Function1<String, Unit> {
    public final List<String> calls = new CopyOnWriteArrayList<>();

    @Override
    public Unit invoke(String call) {
        calls.add(call);
        return Unit.INSTANCE;
    }
}
