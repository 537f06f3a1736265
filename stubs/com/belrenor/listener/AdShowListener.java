// Stand-in for the belrenor SDK's show listener type, not carried in this app.
package com.belrenor.listener;

public interface AdShowListener {
}
