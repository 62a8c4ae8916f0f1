// Stand-in for what the main screen (MainControler) and the menu jobs it opens send. Plain JDK;
// PromoterBackend compiles and loads it at start and calls:
//  - menu(userId): the list of menu groups (MenuDetailsResponse: userType, menuDetailVOList of
//    featureId/menuName/subMenus) that PromoterBackend answers users/menu with (Retrofit GET
//    ?userId&appType, or behind the gateway), after its session checks; built from the store's user
//    (role, promoter type) and the drawer files the app ships (src/main/res/raw)
//  - answer, for the services behind the gateway:
//      fetchNotificationCount/{userId}         drawer badge counts: the approver's open tasks per source
//      getPriorityDetails/{userId}             home banners (images and pages served here), offers, and the priorities
//                                              and ranks counted from CpBackend's sales rows (the ranks the hall of
//                                              fame's: TeamBackend.circleRanks)
//      clicks/dump/banner                      the banner taps HomeFragment counted (userId, clickCount), added per user
//      captureCustomerLead                     a lead (customerName, contactNumber, userId)
//      serviceArea/fetch, serviceArea/update   the service-area pincodes and a change request, a
//                                              SERVICEABLE_AREA task of the store for the user's manager
//      populateDetails/pendingTaskId/{id}, updatePendingTask (pendingTaskId, isApprove, remarks)
//                                              of those tasks (their list is PromoterBackend's)
//      fetchDropDownListUserTrack/{userId}, fetchUserTrack/{userId}/{sel}/{page}?timeSlot=  track lists,
//                                              from the locations AttendanceBackend stored of the team
//  - /stand-in/main: the leads, service areas, banner taps and the store's pending tasks (open and answered) as plain JSON
//  - /images/{name}.png (a picture drawn here), /pages/{name} and /promoter-policy/ (HTML pages)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the app's main-screen calls from in-memory data. The first register call finds
 * PromoterBackend on the call stack and binds, by reflection, its Json write and params, its other
 * method and its store's users, pendingTasks, taskIds and task method, so it must run before menu
 * or answer; it adds contexts for a JSON state dump, AWT-drawn PNGs and HTML pages. menu reads
 * drawer JSON files under src/main/res/raw and inserts MENUS' extra ids before the first entry
 * with id 64 or 50, else at the end. answer tries each service route and gives null when none
 * matches or a pincode task is unknown.
 */
public class MainBackend {
    static Method write, params, other, newTask;
    static Object store;   // PromoterBackend's
    static Map<String, Map<String, Object>> users;
    static Map<Long, Map<String, Object>> tasks;
    static java.util.concurrent.atomic.AtomicLong taskIds;
    static final List<Map<String, Object>> leads = Collections.synchronizedList(new ArrayList<>());
    static final Map<String, Map<String, Object>> serviceAreas = new ConcurrentHashMap<>();
    static final Map<String, Integer> bannerClicks = new ConcurrentHashMap<>();   // by user
    // The drawer files the app ships (src/main/res/raw) that make the menu of a role and user type,
    // then the feature ids MainControler maps to that type's screens that no drawer file lists
    // ("id:name"), put before Network Feedback and Logout
    static final Map<String, String[]> MENUS = new HashMap<>();
    // The home offers: the names of their pictures and pages
    static final String[] OFFERS = {"unlimited-299", "family-pack"};

    static {
        String[] promoter = {"201:Pincode Update", "199:Atlas: e-learning"}, teamLeader = {"drawer_pro_tl", "16:Attendance In/Out",
                "10:Attendance Calendar", "13:Hierarchy", "14:Location Update", "3:Hall Of Fame", "5:History", "12:Store Profile",
                "7:Short Codes", "17:JIO Detail", "202:Pincode Approval"};
        MENUS.put("8:CP", new String[]{"drawer_camping_promoter", "6:Lead Capture", promoter[0], "71:Ambassador", promoter[1]});
        MENUS.put("8:DG", new String[]{"drawer_smart_promoter", promoter[0], promoter[1]});
        MENUS.put("8:UP", new String[]{"drawer_urban_promoter", promoter[0], promoter[1]});
        MENUS.put("16:CP", new String[]{"tls_cp_view", "202:Pincode Approval"});
        MENUS.put("16:DG", teamLeader);
        MENUS.put("16:UP", teamLeader);
        MENUS.put("4:TM", new String[]{"drawer_pro_tm", "202:Pincode Approval"});
    }

    @SuppressWarnings("unchecked")
    public static void register(HttpServer server, Path keyDir) throws Exception {
        if (write == null) {
            Class<?> backend = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(frames -> frames
                    .map(StackWalker.StackFrame::getDeclaringClass).filter(c -> c.getName().equals("PromoterBackend")).findFirst()).get();
            Class<?> json = backend.getClassLoader().loadClass("PromoterBackend$Json");
            write = json.getDeclaredMethod("write", Object.class);
            params = json.getDeclaredMethod("params", String.class);
            other = backend.getDeclaredMethod("other", String.class, Object[].class);
            java.lang.reflect.Field field = backend.getDeclaredField("store");
            field.setAccessible(true);
            store = field.get(null);
            newTask = store.getClass().getDeclaredMethod("task", long.class, String.class, String.class, String.class, String.class);
            for (Method m : new Method[]{write, params, other, newTask}) m.setAccessible(true);
            Object[] fields = new Object[3];
            for (int i = 0; i < 3; i++) {
                java.lang.reflect.Field f = store.getClass().getDeclaredField(new String[]{"users", "pendingTasks", "taskIds"}[i]);
                f.setAccessible(true);
                fields[i] = f.get(store);
            }
            users = (Map<String, Map<String, Object>>) fields[0];
            tasks = (Map<Long, Map<String, Object>>) fields[1];
            taskIds = (java.util.concurrent.atomic.AtomicLong) fields[2];
        }
        server.createContext("/stand-in/main", exchange -> {
            Map<String, Object> state = new LinkedHashMap<>();
            state.put("leads", leads);
            state.put("serviceAreas", serviceAreas);
            state.put("bannerClicks", bannerClicks);
            state.put("tasks", tasks);
            send(exchange, "application/json", json(state).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/images/", exchange -> send(exchange, "image/png", picture(exchange.getRequestURI().getPath())));
        server.createContext("/pages/", exchange -> send(exchange, "text/html", page(exchange.getRequestURI().getPath().substring(7))));
        server.createContext("/promoter-policy/", exchange -> send(exchange, "text/html", page("Privacy Policy")));
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        try {
            exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : "; charset=utf-8"));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        } finally {
            exchange.close();
        }
    }

    static String json(Object o) {
        try {
            return (String) write.invoke(null, o);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A web page titled after its name ("family-pack" -> "Family pack"). */
    static byte[] page(String name) {
        String title = name.isEmpty() ? "Page" : Character.toUpperCase(name.charAt(0)) + name.substring(1).replace('-', ' ');
        String text = title.equals("Privacy Policy") ? "We use your location, photos and sales only to run your work with us, and share them with no one else."
                : "Welcome to " + title + ".";
        // the ambassador page's form invites a friend through the app's bridge (DynamicWebUrlActivityAmbassador's WebAppInterface,
        // "Android"): its toolbar title, the signed-in user's data and the SMS or WhatsApp message
        String form = !title.equals("Ambassador") ? "" : "<form id=\"invite\"><input id=\"number\" type=\"tel\" placeholder=\"Friend's number\"><button name=\"sms\">Invite by SMS</button>"
                    + "<button name=\"whatsapp\">Invite on WhatsApp</button></form><script>Android.setToolbar('true', 'Ambassador');"
                    + "var me = JSON.parse(Android.getData()); document.getElementById('invite').onsubmit = function (e) { e.preventDefault();"
                    + " Android.sendMessage(document.getElementById('number').value, 'Join me as a promoter, call ' + me.userIdentifier, e.submitter.name); };</script>";
        return ("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p>" + form + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** A PNG drawn for the path: /images/NAME.png a banner, /images/NAME-full.png a full-screen offer, in NAME's colour. */
    static byte[] picture(String path) throws IOException {
        System.setProperty("java.awt.headless", "true");
        boolean full = path.endsWith("-full.png");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(full ? 360 : 640, full ? 640 : 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0xC00000 | (path.hashCode() & 0x3FFF)));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(java.awt.Color.WHITE);
        g.fillOval(image.getWidth() / 4, image.getHeight() / 4, image.getWidth() / 2, image.getHeight() / 2);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static Map<String, Object> result(int code, String description, Object body) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("description", description);
        if (body != null) r.put("body", body);
        return r;
    }

    static Map<String, Object> item(Object featureId, Object name, List<Object> subMenus) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("featureId", String.valueOf(featureId));
        m.put("menuName", name);
        m.put("parentImage", "");
        m.put("subMenus", subMenus);
        return m;
    }

    /** The user's menu groups, one a user type: a promoter's type, both types (CP, DG) of a team leader of BOTH, TM. */
    static List<Object> menu(String userId) throws Exception {
        Map<String, Object> u = users.get(userId);
        if (u == null) return null;
        String role = (String) u.get("role"), type = String.valueOf(u.get("promoterType"));
        List<Object> groups = new ArrayList<>();
        for (String userType : role.equals("4") ? List.of("TM") : type.equals("BOTH") ? List.of("CP", "DG") : List.of(type)) {
            String[] spec = MENUS.get(role + ":" + userType);
            if (spec == null) spec = MENUS.get(role + ":CP");   // DOST and AE have the CP menus
            if (spec == null) continue;                         // roles whose homes build their own drawer
            List<Object> items = new ArrayList<>();
            // a promoter in camping mode (its camping started, CpBackend) has End Camping in place of Camping Location
            String drawer = spec[0].equals("drawer_camping_promoter") && other.invoke(null, "activeCamping", new Object[]{userId}) != null ? "drawer_camping_started" : spec[0];
            Map<?, ?> file = (Map<?, ?>) params.invoke(null, Files.readString(Path.of("src", "main", "res", "raw", drawer + ".json")).replaceFirst("^\\{\\s*", "{"));
            int end = -1;
            for (Object o : (List<?>) file.get("arr")) {
                Map<?, ?> entry = (Map<?, ?>) o;
                List<Object> children = new ArrayList<>();
                for (Object c : entry.get("childList") == null ? List.of() : (List<?>) entry.get("childList"))
                    children.add(item(((Map<?, ?>) c).get("id"), ((Map<?, ?>) c).get("childName"), List.of()));
                if (end < 0 && (entry.get("id").equals(64L) || entry.get("id").equals(50L))) end = items.size();
                items.add(item(entry.get("id"), entry.get("parentName"), children));
            }
            for (int i = 1; i < spec.length; i++)
                items.add(end < 0 ? items.size() : end++, item(spec[i].substring(0, spec[i].indexOf(':')), spec[i].substring(spec[i].indexOf(':') + 1), List.of()));
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("count", items.size());
            group.put("userType", userType);
            group.put("menuDetailVOList", items);
            groups.add(group);
        }
        return groups;
    }

    public static Object answer(String method, String service, Map<String, Object> p, String userId) throws Exception {
        Matcher m;
        if (service.equals("clicks/dump/banner")) {
            bannerClicks.merge(String.valueOf(Double.valueOf(String.valueOf(p.get("userId"))).longValue()), Double.valueOf(String.valueOf(p.get("clickCount"))).intValue(), Integer::sum);
            return result(200, "Success", new LinkedHashMap<>());
        }
        if ((m = Pattern.compile("fetchNotificationCount/(\\w+)").matcher(service)).matches()) {
            Map<String, Object> counts = new LinkedHashMap<>();
            counts.put("registrationNotificationCount", pending(m.group(1), "REGISTRATION").size());
            counts.put("locationUpdateNotificationCount", pending(m.group(1), "USER_EDIT_PROFILE").size());
            counts.put("storeNotificationCount", pending(m.group(1), "STORE_PROFILE").size());
            counts.put("attendanceApprovalNotificationCount", pending(m.group(1), "ATTENDANCE").size());
            // the map view lists the campings planned (MAP_VIEW) and started (an ATTENDANCE task of activity CAMPING_START)
            counts.put("mapViewNotificationCount", pending(m.group(1), "MAP_VIEW").size()
                    + pending(m.group(1), "ATTENDANCE").stream().filter(t -> "CAMPING_START".equals(((Map<?, ?>) t).get("activity"))).count());
            return result(200, "Success", counts);
        }
        if (service.matches("getPriorityDetails/\\w+")) {
            List<Object> banners = new ArrayList<>();
            for (String offer : OFFERS) {
                Map<String, Object> banner = new LinkedHashMap<>();
                banner.put("bannerImageURL", "https://media-service.example:8443/images/" + offer + ".png");
                banner.put("fullImageURL", "https://media-service.example:8443/images/" + offer + "-full.png");
                banner.put("webViewUrl", "https://media-service.example:8443/pages/" + offer);
                banner.put("priority", banners.size() + 1);
                banner.put("isClickable", 1);
                banners.add(banner);
            }
            // from the sales rows (CpBackend's): the ranks are the hall of fame's (TeamBackend.circleRanks: this month's and last
            // month's handset sales of each registered promoter of the user's circle), the priorities the user's sales by product
            java.time.YearMonth now = java.time.YearMonth.now();
            Map<String, int[]> byProduct = new TreeMap<>();
            for (Map<?, ?> sale : new ArrayList<>((List<Map<?, ?>>) ((Map<?, ?>) other.invoke(null, "state", new Object[0])).get("sales"))) {
                java.time.YearMonth month = java.time.YearMonth.from(java.time.Instant.ofEpochMilli(((Number) sale.get("time")).longValue()).atZone(java.time.ZoneId.systemDefault()));
                int back = month.equals(now) ? 0 : month.equals(now.minusMonths(1)) ? 1 : -1;
                if (back < 0) continue;
                if (userId.equals(sale.get("userId"))) byProduct.computeIfAbsent((String) sale.get("product"), k -> new int[2])[back]++;
            }
            List<Object> priorities = new ArrayList<>(), scores = new ArrayList<>();
            byProduct.entrySet().stream().sorted(Comparator.comparingInt(e -> e.getValue()[0] - e.getValue()[1])).forEach(e -> priorities.add(Map.of("priority_header", e.getKey(),
                    "priority_description", e.getKey() + ": " + e.getValue()[0] + " sold this month, " + e.getValue()[1] + " last month")));
            Map<String, Object> ranks = new LinkedHashMap<>();
            for (int back = 0; back < 2; back++) {
                List<Map.Entry<String, Integer>> ranked = (List<Map.Entry<String, Integer>>) other.invoke(null, "circleRanks", new Object[]{userId, now.minusMonths(back)});
                if (back == 0)
                    for (Map.Entry<String, Integer> u : ranked.subList(0, Math.min(5, ranked.size())))
                        scores.add(Map.of("elementName", users.get(u.getKey()).get("userName"), "bundledProductivityScore", String.valueOf(u.getValue()), "colorCode", "#57b443"));
                for (int i = 0; i < ranked.size(); i++)
                    if (ranked.get(i).getKey().equals(userId))
                        ranks.put(back == 0 ? "Current Rank" : "LM Rank", Map.of((back == 0 ? "This month's rank in circle " : "Last month's rank in circle ") + users.get(userId).get("circle"), (i + 1) + " of " + ranked.size()));
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("banner", banners);
            body.put("priorityVO", priorities);
            body.put("userScoreVO", scores);
            body.put("heading", "This month");
            long mine = leads.stream().filter(l -> userId.equals(l.get("userId"))).count();
            body.put("subHeading", mine + " leads captured");
            body.put("rankMap", ranks);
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
            long id = taskIds.incrementAndGet();
            newTask.invoke(store, id, userId, "SERVICEABLE_AREA", "SERVICEABLE_AREA", "asks to serve " + pincodes);
            tasks.get(id).put("requestFor", pincodes);
            Map<String, Object> body = new LinkedHashMap<>(area);
            body.put("message", "Pincode update sent for approval");
            return result(200, "Success", body);
        }
        if ((m = Pattern.compile("populateDetails/pendingTaskId/(\\d+)").matcher(service)).matches()) {
            Map<String, Object> task = pincodeTask(m.group(1));
            if (task == null) return null;
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("fName", task.get("userName"));
            body.put("mobileNumber", task.get("userNumber"));
            body.put("requestFor", task.get("requestFor"));
            return result(200, "Success", body);
        }
        if (service.equals("updatePendingTask") && p.get("pendingTaskId") != null) {
            Map<String, Object> task = pincodeTask(String.valueOf(Double.valueOf(String.valueOf(p.get("pendingTaskId"))).longValue()));
            if (task == null) return null;
            boolean approve = Boolean.parseBoolean(String.valueOf(p.get("isApprove")));
            task.put("isCompleted", true);
            task.put("status", approve ? "APPROVED" : "REJECTED");
            Map<String, Object> area = serviceArea(String.valueOf(task.get("userId")));
            if (approve) area.put("serviceableArea", area.get("serviceableAreaTemp"));
            area.put("serviceableAreaTemp", null);
            return result(200, approve ? "Approved" : "Rejected", task.get("status"));
        }
        if ((m = Pattern.compile("fetchDropDownListUserTrack/(\\w+)").matcher(service)).matches()) {
            // a batch a day, oldest first, of the two-hour slots in which the team's locations were taken
            TreeMap<java.time.LocalDate, TreeSet<Integer>> days = new TreeMap<>();
            for (Map<?, ?> t : teamTracks(m.group(1)))
                days.computeIfAbsent(time(t).toLocalDate(), d -> new TreeSet<>()).add(time(t).getHour() / 2 * 2);
            List<Object> batches = new ArrayList<>();
            for (Map.Entry<java.time.LocalDate, TreeSet<Integer>> day : days.entrySet()) {
                List<Object> slots = new ArrayList<>();
                for (int from : day.getValue()) slots.add(Map.of(slot(from), DATE.format(day.getKey()) + "," + slot(from)));   // shown -> timeSlot
                Map<String, Object> batch = new LinkedHashMap<>();
                batch.put("date", DATE.format(day.getKey()));
                batch.put("day", day.getKey().getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, Locale.ENGLISH));
                batch.put("dropDownList", slots);
                batches.add(batch);
            }
            return result(200, "Success", batches);
        }
        if ((m = Pattern.compile("fetchUserTrack/(\\w+)/[^/]*/(\\d+)").matcher(service)).matches()) {
            // the team members with locations in the slot (timeSlot "dd-MM-yyyy,HH:00-HH:00"), by user
            Map<String, List<Map<?, ?>>> byUser = new TreeMap<>();
            String slot = String.valueOf(p.get("timeSlot"));
            if (Integer.parseInt(m.group(2)) <= 1)
                for (Map<?, ?> t : teamTracks(m.group(1)))
                    if (slot.equals(DATE.format(time(t)) + "," + slot(time(t).getHour() / 2 * 2)))
                        byUser.computeIfAbsent(String.valueOf(t.get("userId")), k -> new ArrayList<>()).add(t);
            List<Object> team = new ArrayList<>();
            for (Map.Entry<String, List<Map<?, ?>>> track : byUser.entrySet()) {
                Map<String, Object> u = users.get(track.getKey());
                Map<?, ?> last = Collections.max(track.getValue(), Comparator.comparing(t -> time(t)));
                double lat = (Double) u.getOrDefault("latitude", 0.0), north = Math.toRadians(((Number) last.get("latitude")).doubleValue() - lat),
                        east = Math.toRadians(((Number) last.get("longitude")).doubleValue() - (Double) u.getOrDefault("longitude", 0.0)) * Math.cos(Math.toRadians(lat));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userName", u.get("userName"));
                row.put("userNumber", u.get("mobileNum"));
                row.put("statusMessage", track.getValue().size() + " locations, the last at " + String.format("%tR", time(last))
                        + ", " + Math.round(6371000 * Math.hypot(north, east)) + " m from the store");
                team.add(row);
            }
            return result(200, "Success", Map.of("response", team, "loadMore", false));
        }
        return null;
    }

    static final java.time.format.DateTimeFormatter DATE = java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy");

    static String slot(int from) {
        return String.format("%02d:00-%02d:00", from, from + 2);
    }

    static java.time.LocalDateTime time(Map<?, ?> track) {
        return java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(((Number) track.get("timeStamp")).longValue()), java.time.ZoneId.systemDefault());
    }

    /** The locations AttendanceBackend stored of the users reporting to the manager. */
    static List<Map<?, ?>> teamTracks(String manager) throws Exception {
        List<Map<?, ?>> list = new ArrayList<>();
        for (Object o : (Collection<?>) other.invoke(null, "storedTracks", new Object[0])) {
            Map<String, Object> u = users.get(String.valueOf(((Map<?, ?>) o).get("userId")));
            if (u != null && manager.equals(u.get("managerID"))) list.add((Map<?, ?>) o);
        }
        return list;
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

    /** The store's SERVICEABLE_AREA task of that id, or null. */
    static Map<String, Object> pincodeTask(String id) {
        Map<String, Object> t = tasks.get(Long.valueOf(id));
        return t != null && "SERVICEABLE_AREA".equals(t.get("source")) ? t : null;
    }

    /** The store's open tasks of that source awaiting the approver. */
    static List<Object> pending(String approver, String source) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> t : new TreeMap<>(tasks).values())
            if (approver.equals(t.get("approverId")) && source.equals(t.get("source")) && !Boolean.TRUE.equals(t.get("isCompleted"))) list.add(t);
        return list;
    }
}
