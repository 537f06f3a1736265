/*
 * Record whose content is JSON text. toJson parses that text back into an object and returns null
 * when the text is not valid JSON. The constructor stamps the creation time in milliseconds and
 * derives the id by hashing that time as a string. businessType is plain state set and read
 * through its accessors.
 */
package com.anythink.core.common.report.cache.manager.event.record;

import com.anythink.core.common.util.HashUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonEventRecord extends EventRecord {

  private int businessType;

  public final JSONObject toJson() {
    JSONObject jsonObject = null;
    try {
      jsonObject = new JSONObject(content);
    } catch (JSONException e) {
      // ignore
    }
    return jsonObject;
  }

  public final void setBusinessType(int businessType) {
    this.businessType = businessType;
  }

  public JsonEventRecord() {
    timestamp = System.currentTimeMillis();
    id = HashUtil.hash(timestamp + "");
  }


  public final int getBusinessType() {
    return businessType;
  }
}
