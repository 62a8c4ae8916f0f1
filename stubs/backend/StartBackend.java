// Stand-in for what the start screens send that PromoterBackend does not answer (splash, SDK
// sign-in, forgot password, team-leader registration). Plain JDK; PromoterBackend compiles and loads
// it at start and calls register, which adds these paths under /promoterapp/promoterAppRestServices/:
//  - fetchAppVersion (POST): the published version, store URL and ping config of the store
//  - fetchPromoterConfig (GET): the ping config
//  - updatePassword (POST): a new password for a number, with the OTP last sent to that number
//  - register/role/TL (POST, form username/password): registers a whitelisted (role 16) team leader
//  - /stand-in/app: the store as plain JSON; POST ?appVersion=X publishes another version
// Requests are opened and replies sealed by PromoterBackend's own openRequest and reply. The OTPs
// and the users (passwords, registered flags) are PromoterBackend's: sentOtps() and storeUser(...).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;

public class StartBackend {
    static final String SERVICES = "/promoterapp/promoterAppRestServices/";
    static Method openRequest, reply, params, formFields, write, storeUser;
    static volatile String appVersion = "8.43";
    static final String appUrl = "https://play.example/store/apps/details?id=com.zalmevex.promotersdk";
    static Map<String, String> otps;   // PromoterBackend's: number -> OTP last sent

    @SuppressWarnings("unchecked")
    public static void register(HttpServer server, Path keyDir) throws Exception {
        if (openRequest == null) {
            Class<?> backend = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(frames -> frames
                    .map(StackWalker.StackFrame::getDeclaringClass).filter(c -> c.getName().equals("PromoterBackend")).findFirst()).get();
            Class<?> json = backend.getClassLoader().loadClass("PromoterBackend$Json");
            openRequest = backend.getDeclaredMethod("openRequest", byte[].class, String.class);
            reply = backend.getDeclaredMethod("reply", HttpExchange.class, int.class, Object.class);
            params = json.getDeclaredMethod("params", String.class);
            formFields = json.getDeclaredMethod("formFields", String.class, String.class);
            write = json.getDeclaredMethod("write", Object.class);
            storeUser = backend.getDeclaredMethod("storeUser", String.class);
            Method sentOtps = backend.getDeclaredMethod("sentOtps");
            for (Method m : new Method[]{openRequest, reply, params, formFields, write, storeUser, sentOtps}) m.setAccessible(true);
            otps = (Map<String, String>) sentOtps.invoke(null);
        }
        for (String service : new String[]{"fetchAppVersion", "fetchPromoterConfig", "updatePassword", "register/role/TL"})
            server.createContext(SERVICES + service, exchange -> serve(exchange, service));
        server.createContext("/stand-in/app", exchange -> {
            try {
                String query = exchange.getRequestURI().getRawQuery();
                if (exchange.getRequestMethod().equals("POST") && query != null)
                    appVersion = String.valueOf(fields(query).getOrDefault("appVersion", appVersion));
                Map<String, Object> state = new LinkedHashMap<>();
                state.put("appVersion", appVersion);
                state.put("otps", otps);
                Map<String, Object> teamLeaders = new TreeMap<>();
                for (String number : new String[]{"9990001016", "9990001017"})
                    teamLeaders.put(number, user(number) == null ? null : user(number).get("registered"));
                state.put("teamLeaders", teamLeaders);
                byte[] body = ((String) write.invoke(null, state)).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } catch (Exception e) {
                throw new IOException(e);
            } finally {
                exchange.close();
            }
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> user(String numberOrName) throws Exception {
        return (Map<String, Object>) storeUser.invoke(null, numberOrName);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> fields(String query) throws Exception {
        return (Map<String, Object>) formFields.invoke(null, query, "&");
    }

    @SuppressWarnings("unchecked")
    static void serve(HttpExchange exchange, String service) throws IOException {
        try {
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String plain = (String) openRequest.invoke(null, exchange.getRequestBody().readAllBytes(), contentType);
            Object answer = plain == null ? result(400, "Tampered request", null)
                    : answer(service, (Map<String, Object>) params.invoke(null, plain));
            reply.invoke(null, exchange, 200, answer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    static Map<String, Object> result(int code, String description, Object body) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("description", description);
        if (body != null) r.put("body", body);
        return r;
    }

    static Map<String, Object> pingConfig() {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("pingUploadIntervalInMillis", 900000);
        config.put("pingCaptureIntervalInMillis", 300000);
        config.put("pingUploadLimit", 20);
        config.put("pingOff", false);
        return config;
    }

    static Object answer(String service, Map<String, Object> p) throws Exception {
        switch (service) {
            case "fetchAppVersion": {
                Map<String, Object> body = pingConfig();
                body.put("appVersion", appVersion);
                body.put("appUrl", appUrl);
                body.put("appSignkey", String.valueOf(p.getOrDefault("appSignkey", "")));
                body.put("checkGps", true);
                body.put("checkAttendanceInRange", false);
                return result(200, "Success", body);
            }
            case "fetchPromoterConfig":
                return result(200, "Success", pingConfig());
            case "updatePassword": {
                String number = String.valueOf(p.get("mobileNumber")), password = String.valueOf(p.get("password"));
                String otp = otps.get(number);
                if (otp == null || !otp.equals(String.valueOf(p.get("otp")))) return result(400, "Wrong OTP", null);
                if (password.length() < 8) return result(400, "Password must have at least 8 characters", null);
                Map<String, Object> u = user(number);
                if (u == null) return result(404, number + " is not a user", null);
                u.put("pwd", password);
                otps.remove(number);
                return result(200, "Success", Map.of("message", "Password updated for " + number));
            }
            default: { // register/role/TL
                String number = String.valueOf(p.get("username"));
                Map<String, Object> u = user(number);
                if (u == null || !"16".equals(u.get("role"))) return result(404, number + " is not a whitelisted team leader", null);
                if (Boolean.TRUE.equals(u.get("registered"))) return result(409, number + " is already registered", null);
                u.put("registered", true);
                u.put("pwd", String.valueOf(p.get("password")));
                return result(200, "Success", Map.of("message", "Team leader " + number + " registered"));
            }
        }
    }
}
