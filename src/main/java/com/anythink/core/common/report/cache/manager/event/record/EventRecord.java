/*
 * Base record for one cached report entry, kept as public fields; content holds the JSON text that
 * the uploaders send. businessTypeJson wraps a number under the business_type key, so 1000 gives
 * {"business_type":1000}. A put failure is printed, and the object is still returned, possibly
 * empty.
 */
package com.anythink.core.common.report.cache.manager.event.record;

import org.json.JSONObject;

public class EventRecord {
  public static final int TYPE_CODE_1000 = 1000;
  public static final int TYPE_CODE_1001 = 1001;

  // Basic Info
  public String id;
  public String placementId;
  public String requestId;
  public int type;
  public String content;
  public long timestamp;
  public String sessionId;
  public static final String BUSINESS_TYPE_KEY = "business_type";

  private String toDebugString() {
    return "content: " + content;
  }

  private static String businessTypeJson(int businessType) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put(BUSINESS_TYPE_KEY, businessType);
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return jsonObject.toString();
  }
}
