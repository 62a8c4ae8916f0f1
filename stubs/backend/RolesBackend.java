// Stand-in for the services behind the gateway that the other role homes use, for tests and local
// runs. Plain JDK; PromoterBackend compiles and loads it at start and asks its
// answer(method, service, params, userId) for each service it does not serve itself:
//  - FSE (role 9): accountLogin/{user} (location names), location/user/{user} (accounts of the
//    "locname" location), both of the FSE's TM and as the TM whitelisted the FSE, markFSEAttandance (account
//    visit check-in), aes/banner/circle/{circle} (the plan banners),
//    users/dashboard/tabularView (the FSE's KPI rows), fetchCustomerOffers (a customer engaged),
//    saveRecoOffers (the plans it chose), fetchConnectionTypes, cafServerIntegration/{ce}/{type} (a new
//    customer's order), saveCAFOrder (its CAF number), user/{u}/accountBanner/{parent}/{ce}, getCustomerProfileDetails/{number}
//    (the order's status: verified once its CAF is saved),
//    getAccountVisitDashboard/{user}, getAccountDashboardHistory/{user} (visits per location)
//  - AES TM (role 7): cp/location/approvers/{tm} (its channel partners, free locations), whitelist/{number} (lookup:
//    refused when already listed), whitelist/fse (whitelist a number, an FSE of the TM to register), fse/users/ (its accounts and channel partner updated),
//    aes/users/{number|fse} (a whitelisted number, or a registered FSE and its number, deleted), users/tm/{tm}/{type}/{0 whitelisted|1 registered}/{page},
//    getAccountByUserId/{tm}, accounts/locations/user/{tm}, transfer/fse (a TRANSFER task for the new TM, of an FSE
//    (ONLY_FSE; userStatus/{fse} then says "1"; populateDetails/pendingTaskId/{id} is the FSE) or of an account
//    whose populateDetails/pendingTaskId/{id} is the account), users/tmdashboard (the visits behind a KPI row)
//  - CEO/ZBM/ZSM (roles 14/10/11): loadHierarchy/{user}, users/dashboard/fseKPIView/{user},
//    users/dashboard/tabularViewForTMAndAbove, tmAndAboveKPIView/userId/{user}
//  - admin (role 15): users/ceo (adds a CEO to the store), getAllCeos (the store's CEOs), deleteCeo/{user}
// The users, their managers and the pending tasks are PromoterBackend's store; the figures are counted
// from the visits and engagements kept here. Replies are {"code","description","body"}, sealed by PromoterBackend.
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RolesBackend {
    static final Map<String, List<Map<String, Object>>> accounts = new LinkedHashMap<>();   // location (the TM's account) -> accounts (its locations)
    static final Map<String, String> owners = new ConcurrentHashMap<>();                    // account -> the AES TM it is with
    static final Map<String, List<Map<String, Object>>> visits = new ConcurrentHashMap<>(); // user -> visits
    static final Map<String, List<Map<String, Object>>> engagements = new ConcurrentHashMap<>(); // FSE -> customers engaged
    static final Map<String, Map<String, Object>> whitelisted = new ConcurrentHashMap<>();  // number -> the whitelisting (AESsubmitVo)
    static final Map<Long, String> transfers = new ConcurrentHashMap<>();                   // TRANSFER task -> account
    static final Map<String, List<Map<String, Object>>> partners = new ConcurrentHashMap<>(); // AES TM -> its channel partners (AESChannelPartnerVO)
    // the plans recommended to a customer already with the operator: offer, description
    static final String[][] PLANS = {{"Unlimited 299", "2 GB a day, 28 days"}, {"Unlimited 479", "1.5 GB a day, 56 days"}, {"Family 999", "4 connections, 150 GB"}};
    static final String[] CONNECTIONS = {"Prepaid", "Postpaid", "Broadband"};
    static long nextCeo = 7001, nextFse = 8001;
    // PromoterBackend's store, read at the first call: its users (by id), pending tasks (by id), task ids and task(...)
    static Map<String, Map<String, Object>> users;
    static Map<Long, Map<String, Object>> tasks;
    static Object store, taskIds;
    static Method task, newUser;

    static {
        accounts.put("Sector 18", new ArrayList<>(List.of(account(301, "Galaxy Mobiles", 28.5700, 77.3210), account(302, "City Telecom", 28.5695, 77.3245))));
        accounts.put("Connaught Place", new ArrayList<>(List.of(account(303, "Metro Phones", 28.6315, 77.2167))));
        partners.put("1003", List.of(Map.of("cpCode", "CP100", "cpName", "North Channel", "tmCpId", "11"), Map.of("cpCode", "CP101", "cpName", "Sector Traders", "tmCpId", "12")));
        partners.put("1009", List.of(Map.of("cpCode", "CP200", "cpName", "East Channel", "tmCpId", "21")));
        for (String account : accounts.keySet()) owners.put(account, "1003");
        // fse1's number as aestm1 whitelisted it, with the accounts it works at (AESAccDetailVo: the account, its location, mapped)
        Map<String, Object> fse1 = new LinkedHashMap<>(Map.of("fseMobileNumber", "9990001002", "tmUserId", "1003"));
        fse1.put("accountDetails", List.of(Map.of("accountName", "Galaxy Mobiles", "locationName", "Sector 18", "locationId", 301L, "status", 1),
                Map.of("accountName", "City Telecom", "locationName", "Sector 18", "locationId", 302L, "status", 1)));
        fse1.put("channelPartnerVO", partners.get("1003").get(0));
        whitelisted.put("9990001002", fse1);
    }

    /** Joins the store at start; the AES TMs report to the ZSM, and a second one takes transfers. */
    public static void register(HttpServer server, Path keyDir) throws Exception {
        joinStore();
    }

    @SuppressWarnings("unchecked")
    static synchronized void joinStore() throws Exception {
        if (users != null) return;
        Class<?> backend = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(frames -> frames
                .map(StackWalker.StackFrame::getDeclaringClass).filter(c -> c.getName().equals("PromoterBackend")).findFirst()).get();
        Field live = backend.getDeclaredField("store");
        live.setAccessible(true);
        store = live.get(null);
        Map<String, Object> fields = new HashMap<>();
        for (String name : new String[]{"users", "pendingTasks", "taskIds"}) {
            Field f = store.getClass().getDeclaredField(name);
            f.setAccessible(true);
            fields.put(name, f.get(store));
        }
        task = store.getClass().getDeclaredMethod("task", long.class, String.class, String.class, String.class, String.class);
        task.setAccessible(true);
        newUser = store.getClass().getDeclaredMethod("user", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
        newUser.setAccessible(true);
        tasks = (Map<Long, Map<String, Object>>) fields.get("pendingTasks");
        taskIds = fields.get("taskIds");
        Map<String, Map<String, Object>> all = (Map<String, Map<String, Object>>) fields.get("users");
        users = all;
    }

    static Map<String, Object> account(long id, String name, double latitude, double longitude) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("locationId", id);
        a.put("locationName", name);
        a.put("virtualLapu", false);
        a.put("latititude", latitude);   // where the account is (LocationVO's names)
        a.put("longitude", longitude);
        return a;
    }

    /** Metres between two points (haversine). */
    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static Map<String, Object> result(int code, String description, Object body) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", String.valueOf(code));
        r.put("description", description);
        if (body != null) r.put("body", body);
        return r;
    }

    /** Whether the time (epoch ms) is {today, yesterday, this month to date, last month to the same day}. */
    static boolean[] when(Object time) {
        LocalDate today = LocalDate.now(), last = today.minusMonths(1);
        LocalDate d = Instant.ofEpochMilli(((Number) time).longValue()).atZone(ZoneId.systemDefault()).toLocalDate();
        return new boolean[]{d.equals(today), d.equals(today.minusDays(1)), d.getMonth() == today.getMonth() && d.getYear() == today.getYear(),
                d.getMonth() == last.getMonth() && d.getYear() == last.getYear() && d.getDayOfMonth() <= today.getDayOfMonth()};
    }

    /** {today, yesterday, month to date, last month to date} of these rows' times. */
    static int[] count(List<Map<String, Object>> rows) {
        int[] c = new int[4];
        for (Map<String, Object> r : rows) {
            boolean[] w = when(r.get("time"));
            for (int i = 0; i < 4; i++) if (w[i]) c[i]++;
        }
        return c;
    }

    /** The rows of these users (visits or engagements), at that location when one is given. */
    static List<Map<String, Object>> of(Map<String, List<Map<String, Object>>> rows, Collection<String> who, Object locationId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (String u : who)
            for (Map<String, Object> r : rows.getOrDefault(u, List.of()))
                if (locationId == null || String.valueOf(locationId).equals(String.valueOf(r.get("locationId")))) found.add(r);
        return found;
    }

    static Map<String, Object> kpi(String name, int[] c) {
        Map<String, Object> k = new LinkedHashMap<>();
        k.put("kpiName", name);
        k.put("currentDate", new java.text.SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(new Date()));
        k.put("today", String.valueOf(c[0]));
        k.put("yesterday", String.valueOf(c[1]));
        k.put("mtd", String.valueOf(c[2]));
        k.put("lmtd", String.valueOf(c[3]));
        return k;
    }

    /** The KPI rows of these FSEs: their account visits and the customers they engaged. */
    static List<Object> kpis(List<String> fses) {
        return List.of(kpi("Account Visits", count(of(visits, fses, null))), kpi("Customer Engagements", count(of(engagements, fses, null))));
    }

    /** The ids of the users below this one, from their managers, all levels down. */
    static List<String> below(String id) {
        List<String> all = new ArrayList<>();
        for (Map<String, Object> u : new TreeMap<>(users).values())
            if (id.equals(u.get("managerID"))) {
                all.add((String) u.get("userID"));
                all.addAll(below((String) u.get("userID")));
            }
        return all;
    }

    /** The FSEs among this user and those below. */
    static List<String> fses(String id) {
        List<String> team = new ArrayList<>(below(id));
        team.add(0, id);
        team.removeIf(u -> !users.containsKey(u) || !"9".equals(users.get(u).get("role")));
        return team;
    }

    static String name(Object id) {
        Map<String, Object> u = users.get(String.valueOf(id));
        return u == null ? "" : u.get("lName") == null || !u.get("userName").equals(u.get("mobileNum")) ? (String) u.get("userName")
                : u.get("fName") + " " + u.get("lName");   // a number's: the name it registered with
    }

    static Map<String, Object> person(String id) {
        Map<String, Object> u = users.get(id), user = new LinkedHashMap<>();
        user.put("userId", id);
        user.put("userName", name(id));
        user.put("roleId", u.get("role"));
        user.put("roleName", u.get("roleName"));
        List<Object> below = new ArrayList<>();
        for (Map<String, Object> v : new TreeMap<>(users).values()) if (id.equals(v.get("managerID"))) below.add(person((String) v.get("userID")));
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("userData", user);
        node.put("belowHierarchy", below);
        return node;
    }

    /** The accounts with this user or with those below. */
    static List<String> accountsOf(String id) {
        List<String> team = below(id), mine = new ArrayList<>();
        team.add(id);
        for (String a : accounts.keySet()) if (team.contains(owners.get(a))) mine.add(a);
        return mine;
    }

    /** The accounts of the FSE's TM, with the locations the TM gave the FSE when it whitelisted its number (all when it gave none). */
    @SuppressWarnings("unchecked")
    static Map<String, List<Map<String, Object>>> accountsOfFse(String fse) {
        Map<String, Object> u = users.getOrDefault(fse, Map.of());
        List<Map<String, Object>> given = (List<Map<String, Object>>) whitelisted.getOrDefault(String.valueOf(u.get("mobileNum")), Map.of()).getOrDefault("accountDetails", List.of());
        Map<String, List<Map<String, Object>>> mine = new LinkedHashMap<>();
        for (String a : accountsOf(String.valueOf(u.get("managerID"))))
            for (Map<String, Object> l : accounts.get(a))
                if (given.isEmpty() || given.stream().anyMatch(d -> l.get("locationName").equals(d.get("accountName")) && mapped(d)))
                    mine.computeIfAbsent(a, k -> new ArrayList<>()).add(l);
        return mine;
    }

    /** Whether an account given to a number is still mapped to it (status 1), not taken off on the update screen (0). */
    static boolean mapped(Map<String, Object> detail) {
        return Double.parseDouble(String.valueOf(detail.getOrDefault("status", 1))) == 1;
    }

    /** For RegisterBackend's validateStore: the FSE's accounts (LocationVO: the account, its location), with its TM's channel partner. */
    static List<Object> aesLocations(String fse) {
        Object cp = whitelisted.getOrDefault(String.valueOf(users.get(fse).get("mobileNum")), Map.of()).getOrDefault("channelPartnerVO", Map.of());
        List<Object> list = new ArrayList<>();
        accountsOfFse(fse).forEach((account, locations) -> locations.forEach(l -> list.add(Map.of("locationId", l.get("locationId"),
                "locationName", l.get("locationName"), "locationAddr1", account, "channelPartnerVO", cp))));
        return list;
    }

    /** An account, its TM and its locations with the FSEs who visited them (AccountsLocationVo). */
    static Map<String, Object> accountOf(String account) {
        Map<String, Object> a = new LinkedHashMap<>(), tm = users.get(owners.get(account));
        a.put("accountName", account);
        a.put("tmName", tm.get("userName"));
        a.put("tmCircleName", tm.get("circle"));
        List<Object> locations = new ArrayList<>();
        for (Map<String, Object> l : accounts.get(account)) {
            Set<String> fses = new TreeSet<>();
            for (String f : visits.keySet()) if (!of(visits, List.of(f), l.get("locationId")).isEmpty()) fses.add(name(f));
            locations.add(Map.of("locationName", l.get("locationName"), "userName", String.join(", ", fses)));
        }
        a.put("locationList", locations);
        return a;
    }

    /** A whitelisted or registered FSE as the AES lists show it (AESUserProfileVO). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> aesUser(String number, Map<String, Object> user) {
        Map<String, Object> w = whitelisted.getOrDefault(number, Map.of()), cp = (Map<String, Object>) w.getOrDefault("channelPartnerVO", Map.of());
        List<Map<String, Object>> details = (List<Map<String, Object>>) w.getOrDefault("accountDetails", List.of()),
                active = details.stream().filter(RolesBackend::mapped).toList();
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("userId", user == null ? number : user.get("userID"));
        u.put("name", user == null ? number : name(user.get("userID")));
        u.put("mobileNumber", number);
        u.put("tmName", name(user == null ? w.get("tmUserId") : user.get("managerID")));
        u.put("tmcpId", cp.get("tmCpId"));
        u.put("channelPartnerName", cp.get("cpName"));
        u.put("locationCount", String.valueOf(active.stream().map(d -> d.get("locationName")).distinct().count()));
        u.put("accountCount", String.valueOf(active.size()));
        u.put("accountDetails", details);
        return u;
    }

    /** One dashboard row (AESTMDashboardVO) of an FSE or a location, added to the totals. */
    static Map<String, Object> row(String fse, Map<String, Object> location, int[] c, int[] total) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("fseName", fse == null ? "" : name(fse));
        r.put("fseUserId", fse == null ? "" : fse);
        r.put("locationName", location == null ? "" : location.get("locationName"));
        r.put("locationId", location == null ? "" : String.valueOf(location.get("locationId")));
        r.put("fseNavToday", String.valueOf(c[0]));
        r.put("fseNavMTD", String.valueOf(c[2]));
        r.put("fseNavLMTD", String.valueOf(c[3]));
        total[0] += c[0];
        total[2] += c[2];
        total[3] += c[3];
        return r;
    }

    /** The visits per location of this user's accounts (DashboardResponse); with months, the last six months (HistoryResponse). */
    static Map<String, Object> visitDashboard(String user, boolean months) {
        LocalDate today = LocalDate.now();
        int[] total = new int[6];
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> a : accounts.entrySet()) {
            List<Object> locations = new ArrayList<>();
            for (Map<String, Object> l : a.getValue()) {
                List<Map<String, Object>> seen = of(visits, List.of(user), l.get("locationId"));
                if (seen.isEmpty()) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("accountsName", a.getKey());
                row.put("locationName", l.get("locationName"));
                int[] c = count(seen), n = months ? new int[6] : new int[]{c[0], c[2], c[3]};
                for (Map<String, Object> v : seen) {
                    LocalDate d = Instant.ofEpochMilli((Long) v.get("time")).atZone(ZoneId.systemDefault()).toLocalDate();
                    int back = (today.getYear() - d.getYear()) * 12 + today.getMonthValue() - d.getMonthValue();
                    if (months && back < 6) n[back]++;
                }
                for (int i = 0; i < n.length; i++) {
                    row.put(months ? "month" + (i + 1) + "Count" : new String[]{"ftd", "mtd", "lmtd"}[i], String.valueOf(n[i]));
                    total[i] += n[i];
                }
                locations.add(row);
            }
            if (!locations.isEmpty()) list.add(Map.of("accountsName", a.getKey(), "locationList", locations));
        }
        Map<String, Object> body = new LinkedHashMap<>();
        if (months) body.put("currentMonth", String.valueOf(today.getMonthValue()));
        for (int i = 0; i < (months ? 6 : 3); i++) body.put(months ? "totalMonth" + (i + 1) : new String[]{"totalFTD", "totalMTD", "totalLMTD"}[i], String.valueOf(total[i]));
        body.put("accountsList", list);
        return body;
    }

    /** The plans as image banners (BannerItem). */
    static List<Object> banners() {
        List<Object> list = new ArrayList<>();
        for (String[] o : PLANS)
            list.add(Map.of("bannerType", "0", "bannerText", o[0] + ": " + o[1], "bannerImageUrl", "https://media-service.example:8443/images/" + o[0].replace(' ', '-') + ".png"));
        return list;
    }

    /** The customer engagement of this CE id. */
    static Map<String, Object> engaged(String custDetailId) {
        for (List<Map<String, Object>> l : engagements.values())
            for (Map<String, Object> e : l) if (custDetailId.equals(e.get("custDetailId"))) return e;
        return null;
    }

    /** A service behind the gateway, or null when it is not one of these. */
    @SuppressWarnings("unchecked")
    public static Object answer(String method, String service, Map<String, Object> p, String userId) throws Exception {
        joinStore();
        Matcher m;
        // ---- FSE ----
        if ((m = Pattern.compile("accountLogin/([^/]+)").matcher(service)).matches())
            return result(200, "Success", new ArrayList<>(accountsOfFse(m.group(1)).keySet()));
        if ((m = Pattern.compile("location/user/([^/]+)").matcher(service)).matches()) {
            List<Map<String, Object>> list = accountsOfFse(m.group(1)).get(String.valueOf(p.get("locname")));
            return list == null ? result(404, "No accounts at this location", null) : result(200, "Success", list);
        }
        if (service.equals("markFSEAttandance")) {
            if (p.get("latitude") == null || p.get("imageBytes") == null)
                return result(400, "Location and photo are required", null);
            String account = String.valueOf(p.getOrDefault("currentAccountName", p.get("otherAccountName")));
            List<Map<String, Object>> days = visits.computeIfAbsent(String.valueOf(p.get("userId")), k -> Collections.synchronizedList(new ArrayList<>()));
            Map<String, Object> visit = new LinkedHashMap<>(p);
            visit.remove("imageBytes");
            visit.put("time", System.currentTimeMillis());
            days.add(visit);
            return result(200, "Success", Map.of("message", "Checked in at " + account));
        }
        if (service.startsWith("aes/banner/circle/")) return result(200, "Success", banners());
        if (service.equals("users/dashboard/tabularView"))
            return result(200, "Success", kpis(List.of(String.valueOf(p.get("userID")).replaceAll("[\\[\\]\" ]", ""))));
        if (service.equals("fetchCustomerOffers")) {
            // a customer is with the operator when a user of the store has the number or an FSE engaged it before
            String number = String.valueOf(p.get("customerMsisdn"));
            if (!number.matches("[6-9]\\d{9}")) return result(400, "Enter a valid customer number", null);
            boolean known = users.values().stream().anyMatch(u -> number.equals(u.get("mobileNum")))
                    || engagements.values().stream().anyMatch(l -> l.stream().anyMatch(e -> number.equals(e.get("customerMsisdn"))));
            Map<String, Object> engaged = new LinkedHashMap<>(p);
            engaged.put("time", System.currentTimeMillis());
            engagements.computeIfAbsent(String.valueOf(p.getOrDefault("userId", userId)), k -> Collections.synchronizedList(new ArrayList<>())).add(engaged);
            Map<String, Object> plan = new LinkedHashMap<>();   // CustomerPlanItem
            plan.put("consumerName", p.get("customerName"));
            plan.put("isAirtel", known ? "1" : "0");
            plan.put("custDetailId", "CE" + engagements.values().stream().mapToInt(List::size).sum());
            engaged.put("custDetailId", plan.get("custDetailId"));
            List<Object> offers = new ArrayList<>();
            for (String[] o : PLANS) offers.add(Map.of("offer", o[0], "description", o[1]));
            if (known) plan.put("recoOffers", offers);
            else plan.put("nationalOffers", banners());   // a new customer is shown the plans as banners
            return result(200, "Success", plan);
        }
        if (service.equals("saveRecoOffers") || service.startsWith("cafServerIntegration/")) {
            // the offers an existing customer chose, or a new customer's order of a connection type (CE id, connection id)
            String[] ids = service.split("/");
            Map<String, Object> e = engaged(service.equals("saveRecoOffers") ? String.valueOf(p.get("custDetailId")) : ids[ids.length - 2]);
            if (e == null) return result(404, "No such customer engagement", null);
            if (service.equals("saveRecoOffers")) {
                e.put("savedOffers", p.get("listOfRecoOffers"));
                return result(200, "Success", "Offers saved");
            }
            e.put("orderId", "ORD" + e.get("custDetailId").toString().substring(2));
            e.put("connectionType", CONNECTIONS[Integer.parseInt(ids[ids.length - 1]) - 1]);
            e.put("orderTime", System.currentTimeMillis());
            return result(200, "Success", Map.of("status", "success", "consumerName", e.get("customerName"), "orderId", e.get("orderId")));
        }
        if (service.equals("fetchConnectionTypes")) {
            List<Object> types = new ArrayList<>();
            for (int i = 0; i < CONNECTIONS.length; i++) types.add(Map.of("connectionId", i + 1, "connectionType", CONNECTIONS[i]));
            return result(200, "Success", types);
        }
        if ((m = Pattern.compile("user/[^/]+/accountBanner/(\\d{10})/([^/]+)").matcher(service)).matches()) {
            // the parent account is a number with the operator: a user of the store
            String parent = m.group(1);
            return users.values().stream().anyMatch(u -> parent.equals(u.get("mobileNum"))) ? result(200, "Success", banners())
                    : result(404, "No account with parent id " + parent, null);
        }
        if (service.equals("saveCAFOrder")) {
            // CafOrderVO: the CAF numbers the ECAF app gave the orders
            List<Map<String, Object>> orders = (List<Map<String, Object>>) p.getOrDefault("cafOrders", List.of());
            for (Map<String, Object> o : orders)
                for (List<Map<String, Object>> l : engagements.values())
                    for (Map<String, Object> e : l) if (String.valueOf(o.get("orderId")).equals(e.get("orderId"))) e.put("cafNumber", o.get("cafNumber"));
            return orders.isEmpty() ? result(400, "No CAF order", null) : result(200, "Success", "CAF saved");
        }
        if ((m = Pattern.compile("getCustomerProfileDetails/(\\d+)").matcher(service)).matches()) {
            // the last order made for the number in an engagement (CustomerOrderResponse)
            String number = m.group(1);
            Map<String, Object> order = null;
            for (List<Map<String, Object>> l : engagements.values())
                for (Map<String, Object> e : l) if (number.equals(e.get("customerMsisdn")) && e.get("orderId") != null) order = e;
            if (order == null) return result(404, "No order for " + number, null);
            String day = new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date((Long) order.get("orderTime")));
            // a step done is "Positive", as the status list colours it; the verification is done once the order's CAF is saved
            List<Object> steps = List.of(Map.of("name", order.get("connectionType") + " order placed", "projectElement", Map.of("lifecycleStatus", "Positive")),
                    Map.of("name", "Customer verification", "projectElement", Map.of("lifecycleStatus", order.get("cafNumber") == null ? "In Progress" : "Positive")));
            return result(200, "Success", Map.of("customerOrder", Map.of("purchaseOrderNumber", order.get("orderId"), "orderDate", day), "activity", steps));
        }
        if ((m = Pattern.compile("get(AccountVisitDashboard|AccountDashboardHistory)/([^/]+)").matcher(service)).matches())
            return result(200, "Success", visitDashboard(m.group(2), m.group(1).endsWith("History")));
        // ---- AES TM ----
        if ((m = Pattern.compile("cp/location/approvers/([^/]+)").matcher(service)).matches())
            return result(200, "Success", Map.of("channelPartners", partners.getOrDefault(m.group(1), List.of()), "locationName", new ArrayList<>(accounts.keySet())));
        if (service.equals("whitelist/fse")) {
            String number = String.valueOf(p.get("fseMobileNumber"));
            if (!number.matches("\\d{10}")) return result(400, "Enter a valid number", null);
            Map<String, Object> w = new LinkedHashMap<>(p);
            List<Map<String, Object>> details = new ArrayList<>();   // the accounts given are mapped to the number (status 1)
            for (Map<String, Object> d : (List<Map<String, Object>>) p.getOrDefault("accountDetails", List.of())) details.add(new LinkedHashMap<>(d));
            details.forEach(d -> d.put("status", 1));
            w.put("accountDetails", details);
            if (whitelisted.putIfAbsent(number, w) != null) return result(409, "Number already whitelisted", null);
            // the number signs in as an FSE of this TM that is not registered yet (LoginFragment sends it to register)
            ((Map<String, Object>) newUser.invoke(store, String.valueOf(nextFse++), number, null, number, "9", "FSE", "2", null, userId)).put("registered", false);
            return result(200, "Success", "Number " + number + " whitelisted");
        }
        if (service.equals("fse/users/")) {
            // AESUpdateResquestVo: the accounts given to the number, each as the TM left it (status 0 taken off), and the TM's
            // channel partner chosen (tmcpId); identifier is a registered FSE's user id (source 1) or the number
            String who = String.valueOf(p.get("identifier"));
            String number = Double.parseDouble(String.valueOf(p.get("source"))) == 1 ? String.valueOf(users.getOrDefault(who, Map.of()).get("mobileNum")) : who;
            Map<String, Object> w = whitelisted.get(number);
            if (w == null) return result(404, "Number not whitelisted", null);
            w.put("accountDetails", p.getOrDefault("accountDetails", List.of()));
            for (Map<String, Object> cp : partners.getOrDefault(userId, List.of())) if (cp.get("tmCpId").equals(p.get("tmcpId"))) w.put("channelPartnerVO", cp);
            return result(200, "Success", "Accounts updated");
        }
        if ((m = Pattern.compile("aes/users/(\\d+)").matcher(service)).matches()) {   // a whitelisted number and its user not registered yet, or a registered FSE (its user id) and its number
            String id = m.group(1), number = users.containsKey(id) ? String.valueOf(users.get(id).get("mobileNum")) : id;
            users.values().removeIf(u -> number.equals(u.get("mobileNum")) && !Boolean.TRUE.equals(u.get("registered")) || id.equals(u.get("userID")));
            return whitelisted.remove(number) == null ? result(404, "Number not whitelisted", null) : result(200, "Success", "Number deleted");
        }
        if ((m = Pattern.compile("whitelist/(\\d+)").matcher(service)).matches())
            return whitelisted.containsKey(m.group(1)) ? result(409, "Number already whitelisted", null)
                    : result(200, "Success", "Number can be whitelisted");
        if ((m = Pattern.compile("users/tm/([^/]+)/[^/]+/([01])/(\\d+)").matcher(service)).matches()) {
            // 1: the FSEs registered under the TM; 0: the numbers it whitelisted that are not registered yet
            String keyword = String.valueOf(p.getOrDefault("searchKeyword", "")).toLowerCase(Locale.ROOT);
            List<Object> list = new ArrayList<>();
            Set<String> registered = new HashSet<>();
            for (Map<String, Object> u : new TreeMap<>(users).values())
                if ("9".equals(u.get("role")) && Boolean.TRUE.equals(u.get("registered"))) {
                    registered.add((String) u.get("mobileNum"));
                    if (m.group(2).equals("1") && m.group(1).equals(u.get("managerID"))) list.add(aesUser((String) u.get("mobileNum"), u));
                }
            if (m.group(2).equals("0"))
                for (Map.Entry<String, Map<String, Object>> w : new TreeMap<>(whitelisted).entrySet())
                    if (m.group(1).equals(w.getValue().get("tmUserId")) && !registered.contains(w.getKey())) list.add(aesUser(w.getKey(), null));
            list.removeIf(u -> !(((Map<String, Object>) u).get("name") + " " + ((Map<String, Object>) u).get("mobileNumber")).toLowerCase(Locale.ROOT).contains(keyword));
            int from = Math.min(list.size(), (Math.max(1, Integer.parseInt(m.group(3))) - 1) * 10), to = Math.min(list.size(), from + 10);
            return result(200, "Success", Map.of("list", new ArrayList<>(list.subList(from, to)), "loadMore", to < list.size()));
        }
        if ((m = Pattern.compile("getAccountByUserId/([^/]+)").matcher(service)).matches())
            return result(200, "Success", accountsOf(m.group(1)));
        if ((m = Pattern.compile("accounts/locations/user/([^/]+)").matcher(service)).matches()) {
            List<Object> list = new ArrayList<>();
            for (String a : accountsOf(m.group(1))) list.add(accountOf(a));
            return result(200, "Success", list);
        }
        if (service.equals("transfer/fse")) {
            // FSETransferRequestVO: the account (locationName) goes from the current TM to the new one once it accepts
            String account = String.valueOf(p.get("locationName")), from = String.valueOf(p.get("currentTmUserId")), to = String.valueOf(p.get("newTmUserId"));
            if (!users.containsKey(to) || !"7".equals(users.get(to).get("role"))) return result(404, "No such TM", null);
            long id = ((java.util.concurrent.atomic.AtomicLong) taskIds).incrementAndGet();
            if ("ONLY_FSE".equals(p.get("source"))) {
                // an FSE of the TM (userId) moves to the new TM, asked of the new TM
                String fse = String.valueOf(p.get("userId"));
                if (!users.containsKey(fse) || !from.equals(users.get(fse).get("managerID"))) return result(404, "No such FSE with this TM", null);
                task.invoke(store, id, fse, "TRANSFER", "FSE_TRANSFER_ACROSS_TM", "asks to move to you from " + name(from));
                tasks.get(id).put("approverId", to);
                return result(200, "Success", "Transfer of " + name(fse) + " requested");
            }
            if (!from.equals(owners.get(account))) return result(404, "No account " + account + " with this TM", null);
            boolean withFse = "WITH_FSE".equals(p.get("source"));
            task.invoke(store, id, from, "TRANSFER", withFse ? "ACCOUNT_TRANSFER_WITH_FSE" : "ACCOUNT_TRANSFER_WITHOUT_FSE",
                    "asks you to take over " + account + (withFse ? " with its FSEs" : " without its FSEs"));
            tasks.get(id).put("approverId", to);
            transfers.put(id, account);
            return result(200, "Success", "Transfer of " + account + " requested");
        }
        if ((m = Pattern.compile("userStatus/([^/]+)").matcher(service)).matches()) {
            // CommonResponseVo.Body: "1" while a move of the FSE to another TM waits, else "0"
            String fse = m.group(1);
            boolean moving = tasks.values().stream().anyMatch(t -> fse.equals(String.valueOf(t.get("userId"))) && "TRANSFER".equals(t.get("source"))
                    && !Boolean.TRUE.equals(t.get("isCompleted")));
            return result(200, "Success", Map.of("message", moving ? "1" : "0"));
        }
        if ((m = Pattern.compile("populateDetails/pendingTaskId/(\\d+)").matcher(service)).matches() && transfers.containsKey(Long.valueOf(m.group(1))))
            return result(200, "Success", accountOf(transfers.get(Long.valueOf(m.group(1)))));
        if ((m = Pattern.compile("populateDetails/pendingTaskId/(\\d+)").matcher(service)).matches()
                && "FSE_TRANSFER_ACROSS_TM".equals(tasks.getOrDefault(Long.valueOf(m.group(1)), Map.of()).get("activity"))) {
            Map<String, Object> fse = users.get(String.valueOf(tasks.get(Long.valueOf(m.group(1))).get("userId")));   // the FSE who moves
            return result(200, "Success", aesUser((String) fse.get("mobileNum"), fse));
        }
        if (service.equals("users/tmdashboard")) {
            // TMKpiRequestVO: the visits of an FSE, or at a location, today, this month and last month to date
            String fse = String.valueOf(p.getOrDefault("userID", "")), location = String.valueOf(p.getOrDefault("locationID", ""));
            List<Map<String, Object>> seen = fse.isEmpty() ? of(visits, visits.keySet(), location) : of(visits, List.of(fse), null);
            List<List<Object>> lists = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
            for (Map<String, Object> v : seen) {
                Map<String, Object> d = new LinkedHashMap<>();   // AESKPIDetailVo
                d.put("fseName", name(v.get("userId")));
                d.put("locationName", v.getOrDefault("currentAccountName", v.get("otherAccountName")));
                d.put("locationAddress1", v.getOrDefault("currentLocationName", v.get("otherLocationName")));
                d.put("visitDate", new java.text.SimpleDateFormat("dd-MM-yyyy").format(new Date((Long) v.get("time"))));
                d.put("visitTime", new java.text.SimpleDateFormat("HH:mm").format(new Date((Long) v.get("time"))));
                accounts.values().stream().flatMap(List::stream).filter(a -> a.get("locationId").equals(v.get("locationId"))).findFirst()   // metres from the account visited (none for a new one)
                        .ifPresent(a -> d.put("variance", String.valueOf(Math.round(metres(((Number) v.get("latitude")).doubleValue(),
                                ((Number) v.get("longitude")).doubleValue(), (Double) a.get("latititude"), (Double) a.get("longitude"))))));
                boolean[] w = when(v.get("time"));
                if (w[0]) lists.get(0).add(d);
                if (w[2]) lists.get(1).add(d);
                if (w[3]) lists.get(2).add(d);
            }
            return result(200, "Success", Map.of("todayList", lists.get(0), "mtdList", lists.get(1), "lmtdList", lists.get(2)));
        }
        // ---- CEO, ZBM, ZSM ----
        if ((m = Pattern.compile("loadHierarchy/([^/]+)").matcher(service)).matches())
            return users.containsKey(m.group(1)) ? result(200, "Success", person(m.group(1))) : result(404, "No such user", null);
        if ((m = Pattern.compile("users/dashboard/fseKPIView/([^/]+)|tmAndAboveKPIView/userId/([^/]+)").matcher(service)).matches()) {
            // the FSEs below the user, or with flag ACCOUNT the locations of the account sid (of all its accounts for "0"), and
            // those the user or its team visited (counted from their visits); tmAndAboveKPIView (Account Visit, flag = the user's role) the locations
            String user = m.group(1) != null ? m.group(1) : m.group(2), sid = String.valueOf(p.getOrDefault("sid", "0"));
            boolean byAccount = "ACCOUNT".equals(p.get("flag")) || m.group(2) != null;
            List<Object> list = new ArrayList<>();
            int[] total = new int[4];
            if (byAccount) {
                List<String> team = below(user), mine = accountsOf(user);
                team.add(user);
                for (String a : accounts.keySet())
                    if (sid.equals("0") || sid.equals(a))
                        for (Map<String, Object> l : accounts.get(a)) {
                            List<Map<String, Object>> seen = of(visits, mine.contains(a) ? visits.keySet() : team, l.get("locationId"));
                            if (mine.contains(a) || !seen.isEmpty()) list.add(row(null, l, count(seen), total));
                        }
            } else for (String f : fses(user)) list.add(row(f, null, count(of(visits, List.of(f), null)), total));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("list", list);
            body.put("headers", Map.of("locationOrRoleheader", byAccount ? "Location" : "FSE", "navTodayHeader", "Today",
                    "navMTDHeader", "MTD", "navLMTDHeader", "LMTD"));
            body.put("currentDate", LocalDate.now().toString());
            body.put("totalFSENavToday", String.valueOf(total[0]));
            body.put("totalFSENavMTD", String.valueOf(total[2]));
            body.put("totalFSENavLMTD", String.valueOf(total[3]));
            return result(200, "Success", body);
        }
        if (service.equals("users/dashboard/tabularViewForTMAndAbove")) {
            // the body names the user of the tapped crumb; the first request has none
            String user = String.valueOf(p.getOrDefault("userID", userId));
            return users.containsKey(user) ? result(200, "Success", kpis(fses(user))) : result(404, "No such user", null);
        }
        // ---- admin ----
        if (service.equals("users/ceo")) {
            // a CEO of the store (CEORequestVO), under the admin who adds it
            String olm = String.valueOf(p.get("olmId")), number = String.valueOf(p.get("mobileNumber"));
            for (Map<String, Object> u : users.values())
                if (olm.equals(u.get("olmId")) || number.equals(u.get("mobileNum"))) return result(409, "CEO with this OLM id or number already exists", null);
            Map<String, Object> ceo = (Map<String, Object>) newUser.invoke(store, String.valueOf(nextCeo++), p.get("fname") + " " + p.get("lname"), null, number, "14", "CEO", "2", null, userId);
            ceo.put("olmId", olm);
            return result(200, "Success", "CEO added");
        }
        if (service.equals("getAllCeos")) {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> u : new TreeMap<>(users).values())
                if ("14".equals(u.get("role")))
                    list.add(Map.of("userId", u.get("userID"), "fname", u.get("userName"), "olmId", u.getOrDefault("olmId", ""), "mobileNumber", u.get("mobileNum")));
            return result(200, "Success", list);
        }
        if ((m = Pattern.compile("deleteCeo/([^/]+)").matcher(service)).matches()) {
            if (!"14".equals(users.getOrDefault(m.group(1), Map.of()).get("role"))) return result(404, "No such CEO", null);
            users.remove(m.group(1));
            return result(200, "Success", "CEO deleted");
        }
        return null;
    }
}
