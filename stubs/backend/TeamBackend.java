// Stand-in for the team services behind the gateway that the main screen's team pages use, for
// tests and local runs. Plain JDK; PromoterBackend compiles and loads it at start and asks its
// answer(method, service, params, userId) for each service it does not serve itself:
//  - attendance approval lists: getAllAttendance/{approver}/{offset}/ATTENDANCE/{activity},
//    populateDetails/pendingTaskId/{id} (the attendance or the profile behind a pending task;
//    updatePendingTask itself is PromoterBackend's, over the same task ids)
//  - users: users/{id}/{type}/{selection}/{1 registered|0 whitelisted}/{offset}, aes/users/{id}
//  - dashboard: getPromoterSalesData/
//  - stores: getStoreProfile/{location}/{user}/{lapu}, storeProfileUpdate
//  - short codes: shortCode/user/{id} (post), shortCode/user/{id}/type/{circle|user}/{page}
//  - insurance: users/{id}/insurance (get: the claim held; post: file it), users/insurance (post)
// Replies are {"code","description","body"}, sealed by PromoterBackend.
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TeamBackend {
    // The people of PromoterBackend's store: promoter1 (1001) and newpromoter (1005) report to tm1 (1004).
    static final Map<String, String[]> PEOPLE = Map.of(
            "1001", new String[]{"promoter1", "9990001001", "8"},
            "1005", new String[]{"newpromoter", "9990001005", "8"});
    static final Map<Long, Map<String, Object>> tasks = new ConcurrentHashMap<>();
    static final Map<String, Map<String, Object>> stores = new ConcurrentHashMap<>();      // by user
    static final Map<String, List<Map<String, Object>>> shortCodes = new ConcurrentHashMap<>();
    static final Map<String, Map<String, Object>> claims = new ConcurrentHashMap<>();      // by user
    static final Set<String> whitelistRemoved = ConcurrentHashMap.newKeySet();

    static {
        // 501 is PromoterBackend's seeded attendance task of promoter1.
        task(501, "1001", "ATTENDANCE", "ATTENDANCE_LOGIN");
        task(502, "1005", "REGISTRATION", "REGISTRATION");
    }

    static void task(long id, String user, String source, String activity) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("pendingTaskId", id);
        t.put("userId", Long.valueOf(user));
        t.put("userName", PEOPLE.get(user)[0]);
        t.put("userNumber", PEOPLE.get(user)[1]);
        t.put("userType", PEOPLE.get(user)[2]);
        t.put("source", source);
        t.put("activity", activity);
        t.put("txtMsg", PEOPLE.get(user)[0] + (source.equals("ATTENDANCE") ? " marked attendance" : " asks for approval"));
        t.put("createdDate", "01-01-2026 09:30");
        t.put("isCompleted", false);
        tasks.put(id, t);
    }

    static Map<String, Object> result(int code, String description, Object body) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", String.valueOf(code));
        r.put("description", description);
        if (body != null) r.put("body", body);
        return r;
    }

    /** A service behind the gateway, or null when it is not one of these. */
    public static Object answer(String method, String service, Map<String, Object> p, String userId) {
        Matcher m;
        if ((m = Pattern.compile("getAllAttendance/([^/]+)/(\\d+)/ATTENDANCE/([A-Z_]+)").matcher(service)).matches()) {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> t : tasks.values())
                if (m.group(3).equals(t.get("activity")) && "1004".equals(m.group(1))) list.add(t);
            return result(200, "Success", list);
        }
        if ((m = Pattern.compile("populateDetails/pendingTaskId/(\\d+)").matcher(service)).matches()) {
            Map<String, Object> t = tasks.get(Long.valueOf(m.group(1)));
            if (t == null) return result(404, "No such pending task", null);
            String user = String.valueOf(t.get("userId"));
            Map<String, Object> body = new LinkedHashMap<>();
            if (t.get("source").equals("ATTENDANCE")) {
                body.put("id", String.valueOf(t.get("pendingTaskId")));
                body.put("userId", user);
                body.put("loginTime", "09:30 AM");
                body.put("latitude", "28.6139");
                body.put("longitude", "77.2090");
                body.put("profileLatitude", 28.6145);
                body.put("profileLongitude", 77.2101);
                body.put("distance", "120 m");
                body.put("isCompleted", false);
            } else {
                body.put("userDetails", Map.of("fName", PEOPLE.get(user)[0], "lName", "", "mobileNumber", PEOPLE.get(user)[1],
                        "dob", "01-01-1995", "gender", "M", "address", "Connaught Place, New Delhi",
                        "profileLatitude", 28.6145, "profileLongitude", 77.2101));
                body.put("locationVO", List.of(Map.of("locationId", "L1", "locationName", "Store One")));
            }
            return result(200, "Success", body);
        }
        if ((m = Pattern.compile("users/([^/]+)/insurance").matcher(service)).matches() || service.equals("users/insurance")) {
            String user = m.matches() ? m.group(1) : String.valueOf(p.getOrDefault("insuranceClaimUserId", p.getOrDefault("userId", userId)));
            if (method.equals("GET")) {
                Map<String, Object> claim = claims.get(user);
                if (claim != null) return result(200, "Success", claim);
                String[] who = PEOPLE.getOrDefault(user, new String[]{"", "", ""});
                return result(200, "Success", Map.of("userId", user, "promoterName", who[0], "lapuNumber", who[1], "claimDetailsFilled", false));
            }
            for (String field : new String[]{"promoterName", "lapuNumber", "incidentDate", "lossLocation"})
                if (p.get(field) == null || String.valueOf(p.get(field)).isEmpty()) return result(400, "Missing " + field, null);
            Map<String, Object> claim = new LinkedHashMap<>(p);
            claim.put("claimDetailsFilled", true);
            claims.put(user, claim);
            return result(200, "Claim filed", Map.of("message", "Your claim is filed", "userID", user));
        }
        if ((m = Pattern.compile("users/([^/]+)/([^/]+)/([^/]+)/([01])/(\\d+)").matcher(service)).matches()) {
            String keyword = String.valueOf(p.getOrDefault("searchKeyword", "")).toLowerCase(Locale.ROOT);
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, String[]> e : new TreeMap<>(PEOPLE).entrySet()) {
                boolean registered = e.getKey().equals("1001");
                if (registered != m.group(4).equals("1") || whitelistRemoved.contains(e.getKey()) || !e.getValue()[0].contains(keyword)) continue;
                Map<String, Object> u = new LinkedHashMap<>();
                u.put("userId", e.getKey());
                u.put("name", e.getValue()[0]);
                u.put("displayName", e.getValue()[0]);
                u.put("mobileNumber", e.getValue()[1]);
                u.put("lapuNumber", e.getValue()[1]);
                u.put("userType", e.getValue()[2]);
                u.put("locationName", "Store One");
                u.put("status", registered ? "ACTIVE" : "WHITELISTED");
                list.add(u);
            }
            return result(200, "Success", Map.of("noOfRecords", list.size(), "list", list));
        }
        if ((m = Pattern.compile("aes/users/([^/]+)").matcher(service)).matches()) {
            whitelistRemoved.add(m.group(1));
            return result(200, "Success", "User removed");
        }
        if (service.equals("getPromoterSalesData/") || service.equals("getPromoterSalesData")) {
            // One promoter picked in the filter narrows the figures to that promoter's store.
            Object picked = p.get("userIdList");
            boolean one = picked instanceof List && ((List<?>) picked).size() == 1;
            int handsets = one ? 12 : 30, smart = one ? 8 : 21;
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("storeProfile", Map.of("handsetSales", String.valueOf(handsets), "smartPhoneSales", String.valueOf(smart), "handset4GSales", String.valueOf(smart - 2)));
            body.put("walkInWalkOut", Map.of("walkIn", String.valueOf(handsets * 3), "walkOut", String.valueOf(handsets)));
            body.put("tabularDashBoardViewList", List.of(Map.of("name", one ? "promoter1" : "All", "value", String.valueOf(handsets))));
            return result(200, "Success", body);
        }
        if ((m = Pattern.compile("getStoreProfile/([^/]*)/([^/]+)/([^/]*)").matcher(service)).matches()) {
            Map<String, Object> store = stores.get(m.group(2));
            if (store == null) {
                store = new LinkedHashMap<>();
                store.put("locationId", m.group(1));
                store.put("userId", m.group(2));
                store.put("lapuNumber", m.group(3));
                store.put("locationName", "Store One");
                store.put("locationAddress", "Connaught Place, New Delhi");
                store.put("promoterName", PEOPLE.getOrDefault(m.group(2), new String[]{"NA"})[0]);
                store.put("handsetSales", "0");
                store.put("smartPhoneSales", "0");
                store.put("handset4GSales", "0");
                store.put("jioGross", "0");
                store.put("jioTertiary", "0");
                store.put("editable", true);
                store.put("nearbyOperatorVOList", List.of(Map.of("operatorName", "Other", "isNearby", "false")));
            }
            return result(200, "Success", store);
        }
        if (service.equals("storeProfileUpdate")) {
            String handsets = String.valueOf(p.get("handsetSales")), smart = String.valueOf(p.get("smartPhoneSales"));
            if (!handsets.matches("\\d+") || !smart.matches("\\d+") || Integer.parseInt(smart) > Integer.parseInt(handsets))
                return result(400, "Smartphone sale must not exceed handset sale", null);
            Map<String, Object> store = new LinkedHashMap<>(p);
            store.put("lastUpdatedDate", new java.text.SimpleDateFormat("dd-MM-yyyy").format(new Date()));
            stores.put(String.valueOf(p.getOrDefault("userId", userId)), store);
            return result(200, "Store profile saved", Map.of("message", "Store profile saved"));
        }
        if ((m = Pattern.compile("shortCode/user/([^/]+)(/type/(circle|user)/(\\d+))?").matcher(service)).matches()) {
            List<Map<String, Object>> mine = shortCodes.computeIfAbsent(m.group(1), k -> Collections.synchronizedList(new ArrayList<>()));
            if (m.group(2) == null) {
                if (p.get("shortCode") == null || String.valueOf(p.get("shortCode")).isEmpty()) return result(400, "Short code missing", null);
                Map<String, Object> code = new LinkedHashMap<>(p);
                code.put("shortCodeId", 900L + mine.size());
                code.put("createdDate", new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date()));
                mine.add(0, code);
                return result(200, "Short code sent", "Short code sent");
            }
            if (m.group(3).equals("circle"))
                return result(200, "Success", List.of(Map.of("shortCodeId", 1L, "shortCode", "121", "shortCodeName", "Balance"),
                        Map.of("shortCodeId", 2L, "shortCode", "199", "shortCodeName", "Recharge")));
            int page = Integer.parseInt(m.group(4)), from = Math.min(mine.size(), Math.max(0, page - 1) * 10);
            return result(200, "Success", new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + 10))));
        }
        return null;
    }
}
