// Stand-in for the belrenor SDK's rendered-ad holder type that a media view keeps.
package com.belrenor.basead.render;

public interface AdHolder {
}
