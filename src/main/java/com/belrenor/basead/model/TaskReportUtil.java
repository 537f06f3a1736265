/*
 * Builds report strings for tasks: a small JSON status payload, and keys of the form
 * timestamp_code where resolveTaskKey maps a task type and status code to a result code. Its
 * checks run in a fixed order, so an earlier rule wins when a pair fits several.
 */
package com.belrenor.basead.model;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TaskReportUtil {

    /**
     * The payload always carries status 1, e.g. type 3 gives an object with taskType 3 and status
     * 1; a JSONException returns an empty string instead of propagating.
     */
    public static String buildTaskStatusJson(int taskType) {
        try {
            JSONObject json = new JSONObject();
            json.put("taskType", taskType);
            json.put("status", 1);
            return json.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Timestamp comes first: type 4 at timestamp 500 gives "500_4".
     */
    public static String buildTaskKey(int taskType, long timestamp) {
        return timestamp + "_" + taskType;
    }

    public static String resolveTaskKey(int taskType, int statusCode, long timestamp) {
        // Type 16 maps status 53 or 42 to code 4 and 54, 55, 56 to 5, 6, 7; type 1 maps 55 to 58
        // to 6 to 9. Unmatched pairs fall through to the shared rules below.
        if (taskType == 16) {
            if (statusCode == 53 || statusCode == 42) {
                return buildTaskKey(4, timestamp);
            }

            if (statusCode == 54) {
                return buildTaskKey(5, timestamp);
            }

            if (statusCode == 55) {
                return buildTaskKey(6, timestamp);
            }

            if (statusCode == 56) {
                return buildTaskKey(7, timestamp);
            }
        }

        if (taskType == 1) {
            if (statusCode == 55) {
                return buildTaskKey(6, timestamp);
            }

            if (statusCode == 56) {
                return buildTaskKey(7, timestamp);
            }

            if (statusCode == 57) {
                return buildTaskKey(8, timestamp);
            }

            if (statusCode == 58) {
                return buildTaskKey(9, timestamp);
            }
        }

        // Types 1, 4, 18, 19, 14 and 15 with a listed status give code 10, e.g. type 4 with status
        // 30 gives "500_10" at timestamp 500. Otherwise 39 or 62 give 11, and 29, 38, 35, 8, 37 or
        // 26 give 12 for any type.
        if ((taskType == 1 || taskType == 4 || taskType == 18 || taskType == 19 || taskType == 14 || taskType == 15) && (statusCode == 6 || statusCode == 30 || statusCode == 34 || statusCode == 36 || statusCode == 40 || statusCode == 41 || statusCode == 24 || statusCode == 25)) {
            return buildTaskKey(10, timestamp);
        } else if (statusCode != 39 && statusCode != 62) {
            if (statusCode != 29 && statusCode != 38 && statusCode != 35 && statusCode != 8 && statusCode != 37 && statusCode != 26) {
                // Remaining pairs: type 10 with 14 and type 1 with 61 give 2, type 1 with 1 gives
                // 1, and everything else ends at 3.
                if (taskType == 10 && statusCode == 14) {
                    return buildTaskKey(2, timestamp);
                } else if (taskType == 1 && statusCode == 61) {
                    return buildTaskKey(2, timestamp);
                } else if (taskType == 1 && statusCode == 1) {
                    return buildTaskKey(1, timestamp);
                } else {
                    return taskType == 4 && statusCode == 5 || taskType == 18 && statusCode == 51 || taskType == 19 && statusCode == 50 || taskType == 1 && statusCode == 3 || taskType == 1 && statusCode == 2 ? buildTaskKey(3, timestamp) : buildTaskKey(3, timestamp);
                }
            } else {
                return buildTaskKey(12, timestamp);
            }
        } else {
            return buildTaskKey(11, timestamp);
        }
    }
}
