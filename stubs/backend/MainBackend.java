// Stand-in for what the main screen (MainControler) and the menu jobs it opens send. Plain JDK;
// PromoterBackend compiles and loads it at start and calls:
//  - menu(userId): the list of menu groups (MenuDetailsResponse: userType, menuDetailVOList of
//    featureId/menuName/subMenus) that PromoterBackend answers users/menu with (Retrofit GET
//    ?userId&appType, or behind the gateway), after its session checks
//  - answer, for the services behind the gateway:
//      fetchNotificationCount/{userId}         drawer badge counts
//      getPriorityDetails/{userId}             home banners, offers, ranks
//      captureCustomerLead                     a lead (customerName, contactNumber, userId)
//      serviceArea/fetch, serviceArea/update   the service-area pincodes and a change request
//      getAllPendingTaskTillNow/{approver}/{page}/SERVICEABLE_AREA/{sel}, populateDetails/pendingTaskId/{id},
//      updatePendingTask (pendingTaskId, isApprove, remarks)     the pincode approvals
//      fetchDropDownListUserTrack/{userId}, fetchUserTrack/{userId}/{sel}/{page}?timeSlot=  track lists
//  - /stand-in/main: the leads, service areas and pincode tasks as plain JSON
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainBackend {
    static Method write;
    // The stand-in users of PromoterBackend: userID -> {role, manager, name, mobile}
    static final Map<String, String[]> USERS = Map.of(
            "1001", new String[]{"8", "1004", "promoter1", "9990001001"},
            "1005", new String[]{"8", "1004", "newpromoter", "9990001005"},
            "1004", new String[]{"4", "", "tm1", "9990001004"});
    static final List<Map<String, Object>> leads = Collections.synchronizedList(new ArrayList<>());
    static final Map<String, Map<String, Object>> serviceAreas = new ConcurrentHashMap<>();
    static final Map<Long, Map<String, Object>> pincodeTasks = new ConcurrentHashMap<>();

    public static void register(HttpServer server, Path keyDir) throws Exception {
        if (write == null) {
            Class<?> backend = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(frames -> frames
                    .map(StackWalker.StackFrame::getDeclaringClass).filter(c -> c.getName().equals("PromoterBackend")).findFirst()).get();
            write = backend.getClassLoader().loadClass("PromoterBackend$Json").getDeclaredMethod("write", Object.class);
            write.setAccessible(true);
        }
        server.createContext("/stand-in/main", exchange -> {
            try {
                Map<String, Object> state = new LinkedHashMap<>();
                state.put("leads", leads);
                state.put("serviceAreas", serviceAreas);
                state.put("pincodeTasks", pincodeTasks.values());
                byte[] out = ((String) write.invoke(null, state)).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, out.length);
                exchange.getResponseBody().write(out);
            } catch (Exception e) {
                throw new IOException(e);
            } finally {
                exchange.close();
            }
        });
    }

    static Map<String, Object> result(int code, String description, Object body) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("description", description);
        if (body != null) r.put("body", body);
        return r;
    }

    static Map<String, Object> item(String featureId, String name, Map<String, Object>... subMenus) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("featureId", featureId);
        m.put("menuName", name);
        m.put("parentImage", "");
        m.put("subMenus", List.of(subMenus));
        return m;
    }

    @SuppressWarnings("unchecked")
    static List<Object> menu(String userId) {
        String[] user = USERS.get(userId);
        List<Map<String, Object>> items;
        String userType;
        if (user != null && user[0].equals("4")) {
            userType = "TM";
            // the TM's team screens (raw/drawer_pro_tm), approvals grouped as there
            items = List.of(item("0", "Home"), item("140", "Notification"), item("152", "Dashboard"), item("149", "Promoters"),
                    item("16", "Attendance Marked"), item("148", "Attendance Status"),
                    item("144", "Approvals", item("145", "Profile Approval"), item("52", "Attendance Approval"),
                            item("146", "Edit Profile Approval"), item("153", "Store Profile Approval")),
                    item("12", "Store Profile"), item("13", "Hierarchy"), item("15", "File Insurance Claim"), item("17", "JIO Detail"),
                    item("7", "Short Code"), item("202", "Pincode Approval"), item("143", "Track Record"), item("50", "Logout"));
        } else {
            userType = "CP";
            items = List.of(item("0", "Home"), item("6", "Lead Capture"), item("201", "Pincode Update"),
                    item("71", "Ambassador"), item("199", "Atlas: e-learning"), item("64", "Contact Us"), item("50", "Logout"));
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("count", items.size());
        group.put("userType", userType);
        group.put("menuDetailVOList", items);
        return List.of(group);
    }

    public static Object answer(String method, String service, Map<String, Object> p, String userId) {
        Matcher m;
        if ((m = Pattern.compile("fetchNotificationCount/(\\w+)").matcher(service)).matches()) {
            Map<String, Object> counts = new LinkedHashMap<>();
            counts.put("registrationNotificationCount", 0);
            counts.put("locationUpdateNotificationCount", pending(m.group(1)).size());
            counts.put("storeNotificationCount", 0);
            counts.put("attendanceApprovalNotificationCount", 0);
            counts.put("mapViewNotificationCount", 0);
            return result(200, "Success", counts);
        }
        if (service.matches("getPriorityDetails/\\w+")) {
            Map<String, Object> banner = new LinkedHashMap<>();
            banner.put("bannerImageURL", "https://media-service.example/banners/offer1.png");
            banner.put("fullImageURL", "https://media-service.example/banners/offer1-full.png");
            banner.put("webViewUrl", "https://media-service.example/offers/1");
            banner.put("priority", 1);
            banner.put("isClickable", 1);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("bannerMasterVOS", List.of(banner));
            body.put("priorityVO", List.of());
            body.put("userScoreVO", List.of());
            body.put("heading", "This month");
            body.put("subHeading", leads.size() + " leads captured");
            body.put("rankMap", Map.of());
            return result(200, "Success", body);
        }
        if (service.equals("captureCustomerLead")) {
            String name = String.valueOf(p.getOrDefault("customerName", "")).trim();
            String number = String.valueOf(p.getOrDefault("contactNumber", ""));
            if (name.isEmpty() || !number.matches("[6-9]\\d{9}")) return result(400, "Invalid customer name or number", null);
            Map<String, Object> lead = new LinkedHashMap<>(p);
            lead.put("userId", userId);
            leads.add(lead);
            return result(200, "Success", Map.of("message", "Lead captured for " + name));
        }
        if (service.equals("serviceArea/fetch")) return result(200, "Success", serviceArea(userId));
        if (service.equals("serviceArea/update")) {
            String pincodes = String.valueOf(p.getOrDefault("serviceableAreaTemp", "")).trim();
            Map<String, Object> area = serviceArea(userId);
            if (!pincodes.matches("\\d{6}(\\s*,\\s*\\d{6})*")) return result(400, "Enter six-digit pincodes separated by commas", null);
            if (pincodes.equals(area.get("serviceableAreaTemp"))) return result(409, "These pincodes are already waiting for approval", null);
            area.put("serviceableAreaTemp", pincodes);
            String[] user = USERS.getOrDefault(userId, new String[]{"8", "", userId, ""});
            long id = 700L + pincodeTasks.size() + 1;
            Map<String, Object> task = new LinkedHashMap<>();
            task.put("pendingTaskId", id);
            task.put("userId", Long.parseLong(userId));
            task.put("approverId", user[1]);
            task.put("userName", user[2]);
            task.put("userNumber", user[3]);
            task.put("source", "SERVICEABLE_AREA");
            task.put("activity", "SERVICEABLE_AREA");
            task.put("txtMsg", user[2] + " asks to serve " + pincodes);
            task.put("requestFor", pincodes);
            task.put("createdDate", new SimpleDateFormat("MM/dd/yyyy HH:mm").format(new Date()));   // a form Date(String) reads
            task.put("isCompleted", false);
            pincodeTasks.put(id, task);
            Map<String, Object> body = new LinkedHashMap<>(area);
            body.put("message", "Pincode update sent for approval");
            return result(200, "Success", body);
        }
        if ((m = Pattern.compile("getAllPendingTaskTillNow/(\\w+)/(\\d+)/SERVICEABLE_AREA(/.*)?").matcher(service)).matches()) {
            return result(200, "Success", Map.of("list", Integer.parseInt(m.group(2)) > 1 ? List.of() : pending(m.group(1)), "loadMore", false));
        }
        if ((m = Pattern.compile("populateDetails/pendingTaskId/(\\d+)").matcher(service)).matches()) {
            Map<String, Object> task = pincodeTasks.get(Long.parseLong(m.group(1)));
            if (task == null) return null;
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("fName", task.get("userName"));
            body.put("mobileNumber", task.get("userNumber"));
            body.put("requestFor", task.get("requestFor"));
            return result(200, "Success", body);
        }
        if (service.equals("updatePendingTask") && p.get("pendingTaskId") != null) {
            Map<String, Object> task = pincodeTasks.get(Double.valueOf(String.valueOf(p.get("pendingTaskId"))).longValue());
            if (task == null) return null;
            boolean approve = Boolean.parseBoolean(String.valueOf(p.get("isApprove")));
            task.put("isCompleted", true);
            task.put("status", approve ? "APPROVED" : "REJECTED");
            Map<String, Object> area = serviceArea(String.valueOf(task.get("userId")));
            if (approve) area.put("serviceableArea", area.get("serviceableAreaTemp"));
            area.put("serviceableAreaTemp", null);
            return result(200, approve ? "Approved" : "Rejected", task.get("status"));
        }
        if (service.matches("fetchDropDownListUserTrack/\\w+")) {
            List<Object> batches = new ArrayList<>();
            SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy"), day = new SimpleDateFormat("EEEE");
            for (int back = 1; back >= 0; back--) {
                Date d = new Date(System.currentTimeMillis() - back * 86_400_000L);
                Map<String, Object> batch = new LinkedHashMap<>();
                batch.put("date", date.format(d));
                batch.put("day", day.format(d));
                batch.put("dropDownList", List.of(Map.of("1", "10:00-12:00"), Map.of("2", "12:00-14:00"), Map.of("3", "14:00-16:00")));
                batches.add(batch);
            }
            return result(200, "Success", batches);
        }
        if ((m = Pattern.compile("fetchUserTrack/(\\w+)/[^/]*/(\\d+)").matcher(service)).matches()) {
            List<Object> team = new ArrayList<>();
            if (Integer.parseInt(m.group(2)) <= 1) {
                for (Map.Entry<String, String[]> u : new TreeMap<>(USERS).entrySet()) {
                    if (!u.getValue()[1].equals(m.group(1))) continue;
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("userName", u.getValue()[2]);
                    row.put("userNumber", u.getValue()[3]);
                    row.put("statusMessage", "At store during " + p.getOrDefault("timeSlot", "the slot"));
                    team.add(row);
                }
            }
            return result(200, "Success", Map.of("response", team, "loadMore", false));
        }
        return null;
    }

    static Map<String, Object> serviceArea(String userId) {
        return serviceAreas.computeIfAbsent(userId, id -> {
            Map<String, Object> area = new LinkedHashMap<>();
            area.put("userID", id);
            area.put("serviceableArea", "110001");
            area.put("serviceableAreaTemp", null);
            return area;
        });
    }

    static List<Object> pending(String approver) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> t : new TreeMap<>(pincodeTasks).values())
            if (approver.equals(t.get("approverId")) && !Boolean.TRUE.equals(t.get("isCompleted"))) list.add(t);
        return list;
    }
}
