// Stand-in for the lorradex SDK's keep marker annotation.
package com.lorradex.annotation;

public @interface ATSKeep {
}
