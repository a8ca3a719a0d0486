/*
 * Posts a push notification as JSON to fcmUrl through a new Volley queue. The payload names the
 * target token and carries a title and body; the outcome is only logged.
 */
package com.solsanex.user.extra;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class SendNotification {

    /**
     * Not final; AddMoneyTest points it at a local HTTP server.
     */
    public static String fcmUrl = "https://fcm.googleapis.com/fcm/send";

    public static void sendNotification(Context context, String token, String title, String body) {
        JSONObject json = new JSONObject();
        try {
            json.put("to", token);
            json.put("notification", new JSONObject().put("title", title).put("body", body));
        } catch (JSONException e) {
            return;
        }
        Volley.newRequestQueue(context).add(new JsonObjectRequest(Request.Method.POST, fcmUrl, json,
                response -> Log.d("SendNotification", "Sent"),
                error -> Log.e("SendNotification", "Not sent: " + error)));
    }
}
