// Stand-in for what self-registration (CreateProfileActivity) sends that PromoterBackend does not
// answer. Plain JDK; PromoterBackend compiles and loads it at start and calls register, which adds
// these paths under /promoterapp/promoterAppRestServices/ (none of them carries a session token):
//  - validateStore (POST form lapuNumber, mobileNum): the store of a LAPU number with its team
//    manager and circle SPOC; a number an AES TM whitelisted (an FSE, role 9) gets that TM and the accounts it gave
//    the number (RolesBackend's aesLocations); another empty LAPU number gives all stores as accounts
//  - registerUser (POST JSON UserVO): a user pending approval, added to PromoterBackend's users (or
//    the unregistered user of that number updated) with what it typed and its store (an FSE: its accounts), with a REGISTRATION task for the
//    user's manager (TeamBackend shows it to the approver; its approval registers the user)
//  - uploadUserDPImage (POST multipart, header userIdentifier = the new user id): the profile image, kept and served at
//    /images/dp/{user id} (the approver's userDpUrl); photo(path, image) keeps and serves PromoterBackend's attendance selfies
//    the same way, at /images/attendance/{task id}
//  - /stand-in/register: the registrations as plain JSON (user id -> record, image size)
// The OTP pages use PromoterBackend's own sendOTP and verifyOTP. Requests are opened and replies
// sealed by PromoterBackend's openRequest and reply.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class RegisterBackend {
    static final String SERVICES = "/promoterapp/promoterAppRestServices/";
    static Method openRequest, reply, params, write, storeUser, task, other;
    static Object store;   // PromoterBackend's
    static AtomicLong taskIds;
    static Map<String, Map<String, Object>> users;   // PromoterBackend's, by user id
    static final Map<String, Map<String, Object>> registrations = new ConcurrentHashMap<>();
    static final Map<String, byte[]> photos = new ConcurrentHashMap<>();   // path -> the image uploaded
    static final AtomicLong userIds = new AtomicLong(2000);
    // LAPU number -> {store name, channel partner}; the team manager of both is tm1 (1004)
    static final Map<String, String[]> STORES = new LinkedHashMap<>();

    static {
        STORES.put("9990002001", new String[]{"Sector 5 Mobile Store", "Star Distributors"});
        STORES.put("9990002002", new String[]{"Main Road Telecom", "Star Distributors"});
    }

    @SuppressWarnings("unchecked")
    public static void register(HttpServer server, Path keyDir) throws Exception {
        if (openRequest == null) {
            Class<?> backend = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(frames -> frames
                    .map(StackWalker.StackFrame::getDeclaringClass).filter(c -> c.getName().equals("PromoterBackend")).findFirst()).get();
            Class<?> json = backend.getClassLoader().loadClass("PromoterBackend$Json");
            openRequest = backend.getDeclaredMethod("openRequest", byte[].class, String.class);
            reply = backend.getDeclaredMethod("reply", HttpExchange.class, int.class, Object.class);
            params = json.getDeclaredMethod("params", String.class);
            write = json.getDeclaredMethod("write", Object.class);
            storeUser = backend.getDeclaredMethod("storeUser", String.class);
            other = backend.getDeclaredMethod("other", String.class, Object[].class);
            for (Method m : new Method[]{openRequest, reply, params, write, storeUser, other}) m.setAccessible(true);
            Field field = backend.getDeclaredField("store");
            field.setAccessible(true);
            Object live = store = field.get(null);
            Field userMap = live.getClass().getDeclaredField("users"), ids = live.getClass().getDeclaredField("taskIds");
            userMap.setAccessible(true);
            ids.setAccessible(true);
            users = (Map<String, Map<String, Object>>) userMap.get(live);
            taskIds = (AtomicLong) ids.get(live);
            task = live.getClass().getDeclaredMethod("task", long.class, String.class, String.class, String.class, String.class);
            task.setAccessible(true);
        }
        for (String service : new String[]{"validateStore", "registerUser", "uploadUserDPImage"})
            server.createContext(SERVICES + service, exchange -> serve(exchange, service));
        server.createContext("/stand-in/register", exchange -> {
            try {
                byte[] body = ((String) write.invoke(null, registrations)).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } catch (Exception e) {
                throw new IOException(e);
            } finally {
                exchange.close();
            }
        });
        for (String path : new String[]{"/images/dp/", "/images/attendance/"})
            server.createContext(path, exchange -> {
                byte[] photo = photos.getOrDefault(exchange.getRequestURI().getPath(), new byte[0]);
                exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
                exchange.sendResponseHeaders(photo.length == 0 ? 404 : 200, photo.length == 0 ? -1 : photo.length);
                exchange.getResponseBody().write(photo);
                exchange.close();
            });
    }

    @SuppressWarnings("unchecked")
    static void serve(HttpExchange exchange, String service) throws IOException {
        try {
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            byte[] raw = exchange.getRequestBody().readAllBytes();
            Object answer;
            if (service.equals("uploadUserDPImage")) {
                answer = upload(exchange.getRequestHeaders().getFirst("userIdentifier"), raw);
            } else {
                String plain = (String) openRequest.invoke(null, raw, contentType);
                answer = plain == null ? result(400, "Tampered request", null)
                        : service.equals("validateStore") ? validateStore((Map<String, Object>) params.invoke(null, plain))
                        : registerUser((Map<String, Object>) params.invoke(null, plain));
            }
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

    @SuppressWarnings("unchecked")
    static Map<String, Object> user(String key) throws Exception {
        return (Map<String, Object>) storeUser.invoke(null, key);
    }

    static Map<String, Object> location(long id, String lapu, String[] store) {
        Map<String, Object> location = new LinkedHashMap<>();
        location.put("locationId", id);
        location.put("locationName", store[0]);
        location.put("lapuNumber", lapu);
        location.put("storeStatus", true);
        location.put("channelPartnerVO", Map.of("cpName", store[1]));
        return location;
    }

    @SuppressWarnings("unchecked")
    static Object validateStore(Map<String, Object> p) throws Exception {
        String lapu = String.valueOf(p.getOrDefault("lapuNumber", "")), mobile = String.valueOf(p.get("mobileNum"));
        Map<String, Object> known = user(mobile);
        if (known != null && Boolean.TRUE.equals(known.get("registered")))
            return result(409, mobile + " is already registered", null);
        boolean fse = known != null && "9".equals(known.get("role"));
        List<Object> locations = fse ? (List<Object>) other.invoke(null, "aesLocations", new Object[]{known.get("userID")}) : new ArrayList<>();
        long id = 300;
        for (Map.Entry<String, String[]> store : STORES.entrySet()) {
            id++;
            if (!fse && (lapu.isEmpty() || lapu.equals(store.getKey()))) locations.add(location(id, store.getKey(), store.getValue()));
        }
        if (locations.isEmpty()) return result(404, "No store with LAPU number " + lapu, null);
        Map<String, Object> manager = user(fse ? (String) known.get("managerID") : "1004");
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("mobileNum", mobile);
        detail.put("managerID", Long.parseLong(String.valueOf(manager.get("userID"))));
        detail.put("managerName", manager.get("userName"));
        detail.put("managerMobile", manager.get("mobileNum"));
        detail.put("seniorManagerName", "Circle SPOC");
        detail.put("seniorManagerMobile", "9990001099");
        Map<String, Object> userVo = new LinkedHashMap<>();
        userVo.put("userDetail", detail);
        userVo.put("locationVO", locations);
        return result(200, "Success", userVo);
    }

    @SuppressWarnings("unchecked")
    static Object registerUser(Map<String, Object> userVo) throws Exception {
        Map<String, Object> detail = (Map<String, Object>) userVo.get("userDetail");
        List<Object> locations = (List<Object>) userVo.get("locationVO");
        if (detail == null || locations == null || locations.isEmpty()) return result(400, "User detail and store are required", null);
        String mobile = String.valueOf(detail.get("mobileNum"));
        String lapu = String.valueOf(((Map<String, Object>) locations.get(0)).get("lapuNumber"));
        Map<String, Object> known = user(mobile);
        if (known != null && Boolean.TRUE.equals(known.get("registered"))) return result(409, mobile + " is already registered", null);
        if (!STORES.containsKey(lapu) && !lapu.isEmpty()) return result(404, "No store with LAPU number " + lapu, null);
        if (detail.get("pwd") == null || detail.get("fName") == null) return result(400, "Name and password are required", null);
        String id = known != null ? (String) known.get("userID") : String.valueOf(userIds.incrementAndGet());
        Map<String, Object> u = known != null ? known : new LinkedHashMap<>();
        if (known == null) {
            u.put("userID", id); u.put("userName", mobile); u.put("mobileNum", mobile);
            u.put("role", "8"); u.put("roleName", "Smart Promoter"); u.put("displayRoleName", "Smart Promoter");
            u.put("lob", "1"); u.put("promoterType", detail.get("promoterType")); u.put("managerID", "1004"); u.put("registered", false);
        }
        u.put("pwd", detail.get("pwd")); u.put("lapuNumber", lapu);
        u.put("fName", detail.get("fName")); u.put("lName", detail.get("lName")); u.put("status", "PENDING");
        // for the approver and the profile: the date of birth (dd-MMM-yyyy as typed) as a date, the gender, the insurance
        // page's address, the store registered at, the day and where the phone was (the approver's map)
        Map<String, Object> insurance = (Map<String, Object>) userVo.getOrDefault("insuranceDetailVO", Map.of());
        u.put("dob", date(detail.get("dob"))); u.put("gender", detail.get("gender")); u.put("address", insurance.get("communicationAddress"));
        u.put("currentAccountName", STORES.containsKey(lapu) ? STORES.get(lapu)[0] : null); u.put("locationId", ((Map<String, Object>) locations.get(0)).get("locationId"));
        if ("9".equals(u.get("role"))) u.put("locationVO", locations);   // an FSE's accounts, which its approver views
        u.put("dateOfRegistration", new java.text.SimpleDateFormat("dd-MM-yyyy").format(new Date())); u.put("latitude", detail.get("latitude")); u.put("longitude", detail.get("longitude"));
        users.put(id, u);
        task.invoke(store, taskIds.incrementAndGet(), id, "REGISTRATION", "REGISTRATION", "asks for approval");
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("userID", id);
        record.put("mobileNum", mobile);
        record.put("name", detail.get("fName") + " " + detail.get("lName"));
        record.put("dob", detail.get("dob"));
        record.put("lapuNumber", lapu);
        record.put("nomineeName", userVo.get("insuranceDetailVO") == null ? null : ((Map<String, Object>) userVo.get("insuranceDetailVO")).get("nomineeName"));
        record.put("imageBytes", 0);
        registrations.put(id, record);
        Map<String, Object> body = new LinkedHashMap<>(userVo);
        Map<String, Object> saved = new LinkedHashMap<>(detail);
        saved.remove("pwd");
        saved.put("userID", Long.parseLong(id));
        body.put("userDetail", saved);
        return result(200, "Registration sent for approval", body);
    }

    /** The date of birth the personal page sends (dd-MMM-yyyy) as yyyy-MM-dd, or null. */
    static String date(Object dob) {
        try {
            return java.time.LocalDate.parse(String.valueOf(dob), java.time.format.DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH)).toString();
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }

    /** Keeps the image, served at that path, and gives its address. */
    static String photo(String path, byte[] image) {
        photos.put(path, image);
        return "https://media-service.example:8443" + path;
    }

    static Object upload(String userId, byte[] multipart) {
        Map<String, Object> record = userId == null ? null : registrations.get(userId);
        if (record == null) return result(404, "No registration " + userId, null);
        String text = new String(multipart, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("name=\"file\"");
        if (part < 0) return result(400, "No file part", null);
        int start = text.indexOf("\r\n\r\n", part) + 4;
        int end = text.indexOf("\r\n--", start);
        record.put("imageBytes", end - start);
        users.get(userId).put("userDpUrl", photo("/images/dp/" + userId, Arrays.copyOfRange(multipart, start, end)));
        return result(200, "Profile image uploaded", Map.of("userId", userId));
    }
}
