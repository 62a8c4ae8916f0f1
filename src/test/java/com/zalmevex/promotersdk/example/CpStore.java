package com.zalmevex.promotersdk.example;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/** What the stand-in backend's CP part (stubs/backend/CpBackend.java) holds: OTPs sent, consent, camping, handsets. */
public final class CpStore {
    private CpStore() {
    }

    public static JSONObject state() throws Exception {
        try (InputStream in = new URL("http://" + System.getProperty("promoter.track.host") + ":8080/stand-in/cp").openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
