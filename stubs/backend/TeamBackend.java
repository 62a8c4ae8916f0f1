// Stand-in for the team services behind the gateway that the main screen's team pages use, for
// tests and local runs. Plain JDK; PromoterBackend compiles and loads it at start and asks its
// answer(method, service, params, userId) for each service it does not serve itself:
//  - attendance approval lists: getAllAttendance/{approver}/{offset}/ATTENDANCE/{activity},
//    populateDetails/pendingTaskId/{id} (the attendance or the profile behind a pending task;
//    updatePendingTask itself is PromoterBackend's, over the same task ids)
//  - users: users/{id}/{type}/{selection}/{1 registered|0 whitelisted}/{offset} (users/tm/... is RolesBackend's), aes/users/{id}
//  - dashboard: getPromoterSalesData/
//  - stores: approvers/{id}/stores/ALL/{selection}/{page}, getStoreProfile/{location}/{user}/{lapu}, storeProfileUpdate
//  - short codes: shortCode/user/{id} (post), shortCode/user/{id}/type/{circle|user}/{page}
//  - insurance: users/{id}/insurance (get: the claim held; post: file it), users/insurance (post)
// Replies are {"code","description","body"}, sealed by PromoterBackend. The users and the pending
// tasks are PromoterBackend's store (read through its static field store at the first call).
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TeamBackend {
    // PromoterBackend's store, read at the first call: its users (by id) and its pending tasks (by id)
    static Map<String, Map<String, Object>> users;
    static Map<Long, Map<String, Object>> tasks;
    static final Map<String, Map<String, Object>> stores = new ConcurrentHashMap<>();      // by user
    static final Map<String, List<Map<String, Object>>> shortCodes = new ConcurrentHashMap<>();
    static final Map<String, Map<String, Object>> claims = new ConcurrentHashMap<>();      // by user
    static final Set<String> whitelistRemoved = ConcurrentHashMap.newKeySet();
    // handset sales {month to date, last month to date} of the promoters that have any
    static final Map<String, int[]> SALES = Map.of("1001", new int[]{12, 9}, "1006", new int[]{18, 20});

    @SuppressWarnings("unchecked")
    static synchronized void joinStore() throws Exception {
        if (users != null) return;
        Class<?> backend = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(frames -> frames
                .map(StackWalker.StackFrame::getDeclaringClass).filter(c -> c.getName().equals("PromoterBackend")).findFirst()).get();
        java.lang.reflect.Field store = backend.getDeclaredField("store");
        store.setAccessible(true);
        Object live = store.get(null);
        java.lang.reflect.Field userMap = live.getClass().getDeclaredField("users"), taskMap = live.getClass().getDeclaredField("pendingTasks");
        userMap.setAccessible(true);
        taskMap.setAccessible(true);
        tasks = (Map<Long, Map<String, Object>>) taskMap.get(live);
        users = (Map<String, Map<String, Object>>) userMap.get(live);
    }

    /** {user name, mobile number, role} of a user of the store; empty strings for an unknown id. */
    static String[] person(String id) {
        Map<String, Object> u = users.get(id);
        return u == null ? new String[]{"", "", ""} : new String[]{(String) u.get("userName"), (String) u.get("mobileNum"), (String) u.get("role")};
    }

    static Map<String, Object> result(int code, String description, Object body) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", String.valueOf(code));
        r.put("description", description);
        if (body != null) r.put("body", body);
        return r;
    }

    /** A service behind the gateway, or null when it is not one of these. */
    public static Object answer(String method, String service, Map<String, Object> p, String userId) throws Exception {
        joinStore();
        Matcher m;
        if ((m = Pattern.compile("getAllAttendance/([^/]+)/(\\d+)/ATTENDANCE/([A-Z_]+)").matcher(service)).matches()) {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> t : new TreeMap<>(tasks).values())
                if (m.group(3).equals(t.get("activity")) && m.group(1).equals(t.get("approverId")) && !Boolean.TRUE.equals(t.get("isCompleted"))) list.add(t);
            return result(200, "Success", list);
        }
        if ((m = Pattern.compile("populateDetails/pendingTaskId/(\\d+)").matcher(service)).matches()) {
            Map<String, Object> t = tasks.get(Long.valueOf(m.group(1)));
            if (t != null && ("TRANSFER".equals(t.get("source")) || String.valueOf(t.get("activity")).startsWith("CAMPING"))) return null;   // RolesBackend's, CpBackend's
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
                body.put("userDetails", Map.of("fName", person(user)[0], "lName", "", "mobileNumber", person(user)[1],
                        "dob", "01-01-1995", "gender", "M", "address", "Connaught Place, New Delhi",
                        "profileLatitude", 28.6145, "profileLongitude", 77.2101));
                body.put("locationVO", List.of(Map.of("locationId", 1L, "locationName", "Store One", "locationAddr1", "Connaught Place")));
            }
            return result(200, "Success", body);
        }
        if ((m = Pattern.compile("users/([^/]+)/insurance").matcher(service)).matches() || service.equals("users/insurance")) {
            String user = m.matches() ? m.group(1) : String.valueOf(p.getOrDefault("insuranceClaimUserId", p.getOrDefault("userId", userId)));
            if (method.equals("GET")) {
                Map<String, Object> claim = claims.get(user);
                if (claim != null) return result(200, "Success", claim);
                String[] who = person(user);
                return result(200, "Success", Map.of("userId", user, "promoterName", who[0], "lapuNumber", who[1], "claimDetailsFilled", false));
            }
            for (String field : new String[]{"promoterName", "lapuNumber", "incidentDate", "lossLocation"})
                if (p.get(field) == null || String.valueOf(p.get(field)).isEmpty()) return result(400, "Missing " + field, null);
            Map<String, Object> claim = new LinkedHashMap<>(p);
            claim.put("claimDetailsFilled", true);
            claims.put(user, claim);
            return result(200, "Claim filed", Map.of("message", "Your claim is filed", "userID", user));
        }
        if ((m = Pattern.compile("users/(?!tm/)([^/]+)/([^/]+)/([^/]+)/([01])/(\\d+)").matcher(service)).matches()) {
            String keyword = String.valueOf(p.getOrDefault("searchKeyword", "")).toLowerCase(Locale.ROOT);
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> s : new TreeMap<>(users).entrySet()) {
                Map.Entry<String, String[]> e = Map.entry(s.getKey(), person(s.getKey()));
                boolean registered = Boolean.TRUE.equals(s.getValue().get("registered"));
                if (!m.group(1).equals(s.getValue().get("managerID")) || registered != m.group(4).equals("1")
                        || whitelistRemoved.contains(e.getKey()) || !e.getValue()[0].contains(keyword)) continue;
                Map<String, Object> u = new LinkedHashMap<>();
                u.put("userId", e.getKey());
                u.put("name", e.getValue()[0]);
                u.put("displayName", e.getValue()[0]);
                u.put("mobileNumber", e.getValue()[1]);
                u.put("lapuNumber", e.getValue()[1]);
                u.put("userType", s.getValue().getOrDefault("promoterType", e.getValue()[2]));   // DG, UP, CP; a role where there is none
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
            // PerformanceDashRequestVO: userId is the caller for the whole team, or the promoter picked in the filter
            String picked = String.valueOf(p.getOrDefault("userId", userId));
            int mtd = 0, lmtd = 0;
            for (Map.Entry<String, int[]> sale : SALES.entrySet())
                if (picked.equals(userId) ? userId.equals(users.get(sale.getKey()).get("managerID")) : picked.equals(sale.getKey())) {
                    mtd += sale.getValue()[0];
                    lmtd += sale.getValue()[1];
                }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("storeProfile", Map.of("phoneSaleCount", String.valueOf(mtd), "phoneSaleStatus", mtd >= lmtd ? 3 : 1));
            body.put("walkInWalkOut", Map.of("walkIn", Map.of("mtd", mtd * 3, "lmtd", lmtd * 3, "mtdStatus", 3, "lmtdStatus", 2),
                    "walkOut", Map.of("mtd", mtd, "lmtd", lmtd, "mtdStatus", 2, "lmtdStatus", 2)));
            body.put("tabularDashBoardViewList", List.of(Map.of("kpiName", "Handset Sales", "mtd", String.valueOf(mtd), "lmtd", String.valueOf(lmtd),
                    "today", String.valueOf(mtd / 6), "yesterday", String.valueOf(mtd / 5), "status", mtd >= lmtd ? 3 : 1)));
            return result(200, "Success", body);
        }
        if ((m = Pattern.compile("approvers/([^/]+)/stores/([^/]+)/([^/]*)/(\\d+)").matcher(service)).matches()) {
            // the stores of the approver's promoters (GetStoreVo), PAGE at a time
            String keyword = String.valueOf(p.getOrDefault("searchKeyword", "")).toLowerCase(Locale.ROOT);
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> s : new TreeMap<>(users).entrySet()) {
                Map<String, Object> u = s.getValue();
                if (!m.group(1).equals(u.get("managerID")) || !Boolean.TRUE.equals(u.get("registered")) || u.get("promoterType") == null
                        || !String.valueOf(u.get("userName")).contains(keyword)) continue;
                Map<String, Object> store = new LinkedHashMap<>();
                store.put("storeName", "Store One");
                store.put("locationId", "1");
                store.put("lapuNumber", u.get("lapuNumber"));
                store.put("mobileNumber", u.get("mobileNum"));
                store.put("promoterName", u.get("userName"));
                store.put("promoterType", u.get("promoterType"));
                store.put("userId", s.getKey());
                list.add(store);
            }
            int from = Math.min(list.size(), (Math.max(1, Integer.parseInt(m.group(4))) - 1) * 10), to = Math.min(list.size(), from + 10);
            return result(200, "Success", Map.of("stores", new ArrayList<>(list.subList(from, to)), "loadMore", to < list.size()));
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
                store.put("promoterName", users.containsKey(m.group(2)) ? person(m.group(2))[0] : "NA");
                if (users.containsKey(m.group(2))) store.put("userType", users.get(m.group(2)).get("promoterType"));   // DG stores carry handset sales
                store.put("handsetSales", "0");
                store.put("smartPhoneSales", "0");
                store.put("handset4GSales", "0");
                store.put("jioGross", "0");
                store.put("jioTertiary", "0");
                store.put("editable", false);   // true locks the form (AddStoreSaleData shows the message instead of submit)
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
