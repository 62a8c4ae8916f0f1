// Stand-in for what the CP activity, CP approval, consent, customer journey, performance and handset
// screens send. Plain JDK; PromoterBackend compiles and loads it at start and calls answer for the
// services behind the gateway:
//  - users/lowerHierarchy (managerId)                        the users reporting to a manager
//  - users/campingLocations/add/options                      location types and camping radii
//  - users/{id}/campingLocations, users/campingLocations/addOrUpdate (ADD / MODIFY),
//    users/campingLocations/remove/{key}, users/campingLocations/today
//  - userCamping/{key}/validate?lat&longi (time, place, and the user's day-in today), campingLocation/{key}/start, campingLocation/{key}/stop
//  - getAllMapViewNotification/{approver}/{page}/MAP_VIEW/{status}: the open tasks of the promoters' campings,
//    planned (status 0, a MAP_VIEW task made by ADD) or started (status 1, an ATTENDANCE task made by start),
//    and populateDetails/pendingTaskId/{id} for them: the camping's place, check-in, route and duration
//  - consentStatus, sendCPFOTP, updateConsentStatus (otp checked on CONSENT_ACCEPTED), sendCPAOTP, getAccountsDetails,
//    submitAccountDetails (otp checked)
//  - getIMEIOrMsisdnStatus (a customer's operator and acquisitions), salesAcquisation, skipSalesAcquisation,
//    endCustomerJourney/{id}, saveMitraOrder; salesHistory/dropdown, salesHistory, salesHistoryDateView,
//    salesHistoryDetailedView (the promoter's sold steps)
//  - performanceDashboard/v2/user: the sales rows (seeded for three, added by the handset and journey screens;
//    TeamBackend's dashboards count the same rows), attendance days and campings of the user and its team
//    (userType: CP or DG for a team leader of both)
//  - handSet/getHandSetDetails, handSet/saveSkipHandSetFlowDetails,
//    handSet/saveCustomerHandsetDetails, handSet/saveHandsetImeiDetails
// The OTPs it sends are printed on stdout, like PromoterBackend's, and kept in state() for tests,
// which read it as plain JSON at /stand-in/cp. The users, their attendance and the pending tasks are PromoterBackend's store.
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CpBackend {
    // PromoterBackend's store, joined at start: its users (by id), pending tasks, task(...); other(...), which asks TeamBackend for the day-ins
    static Map<String, Map<String, Object>> users;
    static Map<Long, Map<String, Object>> tasks;
    static Object store, taskIds;
    static Method task, other;
    static final AtomicInteger keys = new AtomicInteger(9000);
    static final Map<String, Map<String, Object>> camping = new ConcurrentHashMap<>();   // key -> location
    static final Map<String, String> otps = new ConcurrentHashMap<>();                   // kind:userId -> otp
    static final Map<String, String> consent = new ConcurrentHashMap<>();                // userId -> status
    static final Map<String, Map<String, Object>> accounts = new ConcurrentHashMap<>();
    static final List<Map<String, Object>> journeySteps = Collections.synchronizedList(new ArrayList<>());
    static final List<Map<String, Object>> handsets = Collections.synchronizedList(new ArrayList<>());
    static final Map<Long, String> campingTasks = new ConcurrentHashMap<>();              // task -> camping key
    static final List<Map<String, Object>> sales = Collections.synchronizedList(new ArrayList<>());   // userId, product, time

    static {
        for (Object[] s : new Object[][]{{"1001", "Prepaid", 1}, {"1001", "Prepaid", 3}, {"1001", "Postpaid", 2}, {"1006", "Prepaid", 1}, {"1018", "Postpaid", 0}})
            sale((String) s[0], (String) s[1], System.currentTimeMillis() - (int) s[2] * 86400000L);
        // handsets sold on the 1st of this month and of the last: {user, this month, last month}
        for (Object[] s : new Object[][]{{"1001", 1, 2}, {"1006", 3, 4}})
            for (int back = 0; back < 2; back++)
                for (int i = 0; i < (int) s[1 + back]; i++)
                    sale(s[0], "Handset", java.time.LocalDate.now().withDayOfMonth(1).minusMonths(back).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    static void sale(Object userId, String product, long time) {
        sales.add(new LinkedHashMap<>(Map.of("userId", String.valueOf(userId), "product", product, "time", time)));
    }

    static Map<String, Object> result(int code, String description, Object body) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("description", description);
        if (body != null) r.put("body", body);
        return r;
    }

    /** What this stand-in holds, for tests. */
    public static Map<String, Object> state() {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("camping", camping);
        s.put("otps", otps);
        s.put("consent", consent);
        s.put("journeySteps", journeySteps);
        s.put("handsets", handsets);
        s.put("sales", sales);
        return s;
    }

    static Method write;

    @SuppressWarnings("unchecked")
    public static void register(HttpServer server, Path keyDir) throws Exception {
        if (write == null) {
            Class<?> backend = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(frames -> frames
                    .map(StackWalker.StackFrame::getDeclaringClass).filter(c -> c.getName().equals("PromoterBackend")).findFirst()).get();
            write = backend.getClassLoader().loadClass("PromoterBackend$Json").getDeclaredMethod("write", Object.class);
            write.setAccessible(true);
            java.lang.reflect.Field live = backend.getDeclaredField("store");
            live.setAccessible(true);
            store = live.get(null);
            Map<String, Object> fields = new HashMap<>();
            for (String name : new String[]{"users", "pendingTasks", "taskIds"}) {
                java.lang.reflect.Field f = store.getClass().getDeclaredField(name);
                f.setAccessible(true);
                fields.put(name, f.get(store));
            }
            users = (Map<String, Map<String, Object>>) fields.get("users");
            tasks = (Map<Long, Map<String, Object>>) fields.get("pendingTasks");
            taskIds = fields.get("taskIds");
            task = store.getClass().getDeclaredMethod("task", long.class, String.class, String.class, String.class, String.class);
            task.setAccessible(true);
            other = backend.getDeclaredMethod("other", String.class, Object[].class);
            other.setAccessible(true);
        }
        server.createContext("/stand-in/cp", exchange -> {
            try {
                byte[] out = ((String) write.invoke(null, state())).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, out.length);
                exchange.getResponseBody().write(out);
            } catch (Exception e) {
                throw new java.io.IOException(e);
            } finally {
                exchange.close();
            }
        });
    }

    public static Object answer(String method, String service, Map<String, Object> p, String userId) {
        Matcher m;
        if (service.equals("users/lowerHierarchy")) {
            String manager = String.valueOf(p.get("managerId"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> u : new TreeMap<>(users).values()) if (manager.equals(u.get("managerID"))) list.add(hierarchyUser(u));
            return result(200, "Success", list);
        }
        if (service.equals("users/campingLocations/add/options"))
            return result(200, "Success", Map.of("locationType", List.of("Market", "Mall", "Society"),
                    "campingRadius", List.of("500", "1000", "2000")));
        if ((m = Pattern.compile("users/(\\d+)/campingLocations").matcher(service)).matches()) {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : camping.values()) if (m.group(1).equals(String.valueOf(c.get("userId")))) list.add(c);
            return result(200, "Success", list);
        }
        if (service.equals("users/campingLocations/addOrUpdate")) return addOrUpdate(p);
        if ((m = Pattern.compile("users/campingLocations/remove/(.+)").matcher(service)).matches()) {
            if (camping.remove(m.group(1)) == null) return result(404, "No such camping location", null);
            for (Map.Entry<Long, String> t : campingTasks.entrySet()) if (t.getValue().equals(m.group(1))) tasks.get(t.getKey()).put("isCompleted", true);
            return result(200, "Success", "Deleted");
        }
        if (service.equals("users/campingLocations/today")) {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : camping.values())
                if (userId.equals(String.valueOf(c.get("userId"))) && today.equals(c.get("proposedDate"))) list.add(c);
            return result(200, "Success", list);
        }
        if ((m = Pattern.compile("userCamping/([^/]+)/validate").matcher(service)).matches()) {
            Map<String, Object> c = camping.get(m.group(1));
            if (c == null) return result(404, "No such camping location", null);
            double metres = distance(num(c.get("latitude")), num(c.get("longitude")), num(p.get("lat")), num(p.get("longi")));
            String now = new SimpleDateFormat("HH:mm:ss").format(new Date());
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("isAtValidTime", now.compareTo(String.valueOf(c.get("proposedStartTime"))) >= 0
                    && now.compareTo(String.valueOf(c.get("proposedEndTime"))) <= 0);
            status.put("isLocationValid", metres <= num(c.get("campingRadius")));
            // a promoter who has not marked today's day-in is sent to mark it before the camping starts
            status.put("isAttendanceMarked", dayIns(userId).contains(day(System.currentTimeMillis())));
            c.put("checkInLatitude", num(p.get("lat")));
            c.put("checkInLongitude", num(p.get("longi")));
            return result(200, "Success", status);
        }
        if ((m = Pattern.compile("campingLocation/([^/]+)/(start|stop)").matcher(service)).matches()) {
            Map<String, Object> c = camping.get(m.group(1));
            if (c == null) return result(404, "No such camping location", null);
            boolean start = m.group(2).equals("start");
            if (start == Boolean.TRUE.equals(c.get("active")))
                return result(400, start ? "Camping already started" : "Camping not started", null);
            c.put("active", start);
            c.put(start ? "startTime" : "endTime", System.currentTimeMillis());
            if (start) campingTask(m.group(1), "ATTENDANCE", "CAMPING_START", "started camping at " + c.get("campingLocationName"));
            if (!start) c.put("ended", true);
            return result(200, start ? "Camping started" : "Camping ended", Map.of("campingKey", m.group(1)));
        }
        if ((m = Pattern.compile("getAllMapViewNotification/(\\w+)/(\\d+)/MAP_VIEW/(\\d+)").matcher(service)).matches()) {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> t : new TreeMap<>(tasks).values())
                if (campingTasks.containsKey((Long) t.get("pendingTaskId")) && m.group(1).equals(t.get("approverId"))
                        && !Boolean.TRUE.equals(t.get("isCompleted")) && t.get("source").equals(m.group(3).equals("1") ? "ATTENDANCE" : "MAP_VIEW")) list.add(t);
            int from = Math.min(list.size(), (Math.max(1, Integer.parseInt(m.group(2))) - 1) * 10), to = Math.min(list.size(), from + 10);
            return result(200, "Success", Map.of("list", new ArrayList<>(list.subList(from, to)), "loadMore", to < list.size()));
        }
        if ((m = Pattern.compile("populateDetails/pendingTaskId/(\\d+)").matcher(service)).matches() && campingTasks.containsKey(Long.valueOf(m.group(1))))
            return result(200, "Success", campingDetail(tasks.get(Long.valueOf(m.group(1))), camping.get(campingTasks.get(Long.valueOf(m.group(1))))));
        Object consentAnswer = consent(service, p, userId);
        if (consentAnswer != null) return consentAnswer;
        Object journey = journey(service, p);
        if (journey != null) return journey;
        if (service.equals("performanceDashboard/v2/user")) return performance(String.valueOf(p.get("userId")), p.get("userType"));
        return handset(service, p);
    }

    /** The key of the user's camping that is started and not ended, or null (PromoterBackend's login and MainBackend's menu read it). */
    static String activeCamping(String userId) {
        for (Map<String, Object> c : camping.values())
            if (userId.equals(String.valueOf(c.get("userId"))) && Boolean.TRUE.equals(c.get("active"))) return (String) c.get("campingLocationKey");
        return null;
    }

    static Map<String, Object> hierarchyUser(Map<String, Object> u) {
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("userID", Integer.parseInt((String) u.get("userID")));
        h.put("role", Integer.parseInt((String) u.get("role")));
        h.put("managerID", u.get("managerID") == null ? 0 : Integer.parseInt((String) u.get("managerID")));
        h.put("fName", u.get("userName"));
        h.put("lName", "");
        h.put("mobileNum", u.get("mobileNum"));
        h.put("displayRoleName", u.get("displayRoleName"));
        h.put("promoterType", u.getOrDefault("promoterType", ""));
        if (u.get("latitude") != null) { h.put("latitude", u.get("latitude")); h.put("longitude", u.get("longitude")); }   // the place it is assigned to, as in its user record
        return h;
    }

    /** A pending task about the camping for the promoter's manager. */
    static void campingTask(String key, String source, String activity, String message) {
        try {
            long id = ((java.util.concurrent.atomic.AtomicLong) taskIds).incrementAndGet();
            task.invoke(store, id, String.valueOf(camping.get(key).get("userId")), source, activity, message);
            campingTasks.put(id, key);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the map view (MapAttendanceBody) and the attendance approval (DetailViewAttendanceBody) read of a camping. */
    static Map<String, Object> campingDetail(Map<String, Object> t, Map<String, Object> c) {
        Map<String, Object> u = users.get(String.valueOf(c.get("userId"))), d = new LinkedHashMap<>();
        double lat = num(c.get("latitude")), lng = num(c.get("longitude"));
        double inLat = num(c.getOrDefault("checkInLatitude", lat)), inLng = num(c.getOrDefault("checkInLongitude", lng));
        long start = (long) num(c.getOrDefault("startTime", 0)), end = (long) num(c.getOrDefault("endTime", System.currentTimeMillis()));
        d.put("id", String.valueOf(t.get("pendingTaskId")));
        d.put("userId", String.valueOf(c.get("userId")));
        d.put("createdDate", t.get("createdDate"));
        d.put("isCompleted", t.get("isCompleted"));
        d.put("promoterName", u.get("userName"));
        d.put("promoterMobileNumber", u.get("mobileNum"));
        d.put("startAddress", c.get("campingLocationName"));
        if (Boolean.TRUE.equals(c.get("ended"))) d.put("endAddress", c.get("campingLocationName"));
        d.put("duration", String.valueOf(start == 0 ? 0 : (end - start) / 1000));
        d.put("distanceCovered", String.valueOf(Math.round(distance(lat, lng, inLat, inLng))));
        d.put("distance", Math.round(distance(lat, lng, inLat, inLng)) + " m");
        d.put("polyline", start == 0 ? "" : polyline(lat, lng, inLat, inLng));   // the route from the planned place to the check-in, once started
        d.put("loginTime", start == 0 ? "" : new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(new Date(start)));
        d.put("latitude", String.valueOf(inLat));
        d.put("longitude", String.valueOf(inLng));
        d.put("profileLatitude", lat);
        d.put("profileLongitude", lng);
        return d;
    }

    /** The points in the encoded polyline format the map view decodes. */
    static String polyline(double... latLng) {
        StringBuilder out = new StringBuilder();
        long last = 0, lastLng = 0;
        for (int i = 0; i < latLng.length; i++) {
            long v = Math.round(latLng[i] * 1e5), d = v - (i % 2 == 0 ? last : lastLng);
            if (i % 2 == 0) last = v; else lastLng = v;
            for (d = d < 0 ? ~(d << 1) : d << 1; d >= 0x20; d >>= 5) out.append((char) ((0x20 | (d & 0x1f)) + 63));
            out.append((char) (d + 63));
        }
        return out.toString();
    }

    /** ADD stores the location on each date unless one with the same start time is there (those dates come back); MODIFY rewrites the keys given and adds the dates. */
    @SuppressWarnings("unchecked")
    static Object addOrUpdate(Map<String, Object> p) {
        Map<String, Object> vo = (Map<String, Object>) p.getOrDefault("userCampingLocationVO", p.get("location"));
        if (vo == null) return result(400, "Location missing", null);
        List<String> conflicts = new ArrayList<>();
        for (Object key : (List<Object>) p.getOrDefault("campingKeys", List.of())) {
            Map<String, Object> c = camping.get(String.valueOf(key));
            if (c != null) c.putAll(vo);
        }
        for (Object date : (List<Object>) p.getOrDefault("dates", List.of())) {
            boolean taken = camping.values().stream().anyMatch(c -> date.equals(c.get("proposedDate"))
                    && String.valueOf(vo.get("userId")).equals(String.valueOf(c.get("userId")))
                    && String.valueOf(vo.get("proposedStartTime")).equals(String.valueOf(c.get("proposedStartTime"))));
            if (taken) {
                conflicts.add(String.valueOf(date));
                continue;
            }
            Map<String, Object> c = new LinkedHashMap<>(vo);
            String key = "CK" + keys.incrementAndGet();
            c.put("campingLocationKey", key);
            c.put("proposedDate", date);
            c.put("isEditable", true);
            camping.put(key, c);
            campingTask(key, "MAP_VIEW", "CAMPING_PLAN", "planned camping at " + c.get("campingLocationName") + " on " + date);
        }
        return result(200, "Success", conflicts);
    }

    static Object consent(String service, Map<String, Object> p, String userId) {
        switch (service) {
            case "sendCPFOTP":
            case "sendCPAOTP": {
                String code = String.format("%06d", new SecureRandom().nextInt(1000000));
                otps.put(service + ":" + userId, code);
                System.out.println("CpBackend: " + service + " for " + p.get("mobileNumber") + " is " + code);
                return result(200, "OTP sent", Map.of("message", "OTP sent"));
            }
            case "consentStatus":
                return result(200, "Success", consentStatus(userId));
            case "updateConsentStatus": {
                // Accepting needs the OTP of sendCPFOTP; rejecting or postponing the bank details does not.
                String status = String.valueOf(p.get("status"));
                if (status.equals("CONSENT_ACCEPTED")) {
                    if (!String.valueOf(p.get("otp")).equals(otps.get("sendCPFOTP:" + userId)))
                        return result(400, "Wrong OTP", null);
                    otps.remove("sendCPFOTP:" + userId);
                }
                consent.put(userId, status);
                return result(200, "Success", Map.of("consentStatus", status,
                        "consentMessage", status.equals("CONSENT_ACCEPTED") ? "Consent accepted" : "Consent saved"));
            }
            case "getAccountsDetails":
                return result(200, "Success", accounts.getOrDefault(userId, Map.of("userId", userId)));
            case "submitAccountDetails": {
                if (!String.valueOf(p.get("otp")).equals(otps.get("sendCPAOTP:" + userId)))
                    return result(400, "Wrong OTP", null);
                otps.remove("sendCPAOTP:" + userId);
                Map<String, Object> account = new LinkedHashMap<>(p);
                account.remove("otp");
                account.put("cpatitle", "Account saved");
                // the confirmation splits it on "split": subtitle, message
                account.put("cpamessage", "Bank account " + p.get("accountNumber") + " is savedsplitPayouts go to " + p.get("beneficiaryName"));
                accounts.put(userId, account);
                consent.put(userId, "CONSENT_ACCEPTED");
                return result(200, "Success", account);
            }
        }
        return null;
    }

    static Map<String, Object> consentStatus(String userId) {
        String status = consent.getOrDefault(userId, "CONSENT_NOT_DEFINED");
        if (status.equals("CONSENT_ACCEPTED") && !accounts.containsKey(userId)) status = "CONSENT_BANK_DETAILS_EMPTY";
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("consentStatus", status);
        // the consent dialog splits it on "split": title, subtitle, header (HTML), subheader
        s.put("messageTitle", "ConsentsplitBecome a Pratinidhisplit<b>Share your sales</b>splitRead the terms below");
        s.put("termsAndCondition", "<h3>Terms and conditions</h3><p>You share your sales with us and we pay your incentive to the bank account you give.</p><p>You may withdraw your consent at any time.</p>");
        s.put("consentMessage", "Please give your consent");
        s.put("consentOTPTitle", "Enter the OTP sent to your number");
        s.put("cpaPopupTitle", "Bank account");
        s.put("cpAccountNumber", String.valueOf(accounts.getOrDefault(userId, Map.of()).getOrDefault("accountNumber", "")));
        s.put("cpaOTPPopupTitle", "Enter the OTP to save the account");
        s.put("showConsent", "true");
        return s;
    }

    /** The acquisitions offered to a customer, in journey order (id, name). */
    static final String[][] ACQUISITIONS = {{"11", "Prepaid SIM"}, {"12", "Recharge"}, {"13", "Apps"}};

    /** The acquisitions sold to that customer (by the journey steps), as their ids. */
    static Set<String> sold(String msisdn) {
        Set<String> ids = new HashSet<>();
        synchronized (journeySteps) {
            for (Map<String, Object> s : journeySteps)
                if (msisdn.equals(s.get("msisdn")) && Boolean.FALSE.equals(s.get("skipped"))) ids.add(String.valueOf((long) num(s.get("acqId"))));
        }
        return ids;
    }

    /**
     * The customer's acquisitions (done = sold before) and operator: a number that bought its prepaid SIM here is an
     * operator U SIM (3), any other a non-operator number (1). The sales history lists the sold steps of the promoter.
     */
    static Object customer(String service, Map<String, Object> p) {
        String msisdn = String.valueOf(p.get("msisdn")), user = String.valueOf(p.get("userId"));
        if (service.equals("getIMEIOrMsisdnStatus")) {
            if (!msisdn.matches("\\d{10}")) return result(400, "Enter a valid 10 digit number", null);
            Set<String> done = sold(msisdn);
            List<Object> acquisitions = new ArrayList<>();
            for (String[] a : ACQUISITIONS)
                acquisitions.add(Map.of("acqId", Long.parseLong(a[0]), "acquisitionName", a[1], "isDone", done.contains(a[0]),
                        "acquisitionDescription", "Offer " + a[1] + " to " + msisdn));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("saleEngagementId", keys.incrementAndGet());
            body.put("operatorType", done.contains("11") ? 3 : 1);
            body.put("airtel", done.contains("11"));
            body.put("headerText", "Customer " + msisdn);
            body.put("custJourneySuccessMsg", "Journey of " + msisdn + " complete");
            body.put("acqDetails", acquisitions);
            return result(200, "Success", body);
        }
        if (service.equals("salesHistory/dropdown")) {
            List<Object> types = new ArrayList<>();
            for (String[] a : ACQUISITIONS) types.add(Map.of("acquisitionType", a[1], "actualAcqIds", List.of(Integer.parseInt(a[0]))));
            return result(200, "Success", Map.of("duration", List.of(Map.of("id", 1, "name", "Today"), Map.of("id", 7, "name", "Last 7 days"),
                    Map.of("id", 30, "name", "Last 30 days")), "acquisitionType", types));
        }
        if (!service.startsWith("salesHistory")) return null;
        // the promoter's sold steps, by date (newest first): of the types and days asked, of one date, or of one customer
        String since = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86_400_000L * (long) Math.max(0, num(p.get("durationId")) - 1)));
        Map<String, Set<String>> byDate = new TreeMap<>(Comparator.reverseOrder());
        List<Object> details = new ArrayList<>();
        List<Map<String, Object>> newestFirst = new ArrayList<>(journeySteps);
        Collections.reverse(newestFirst);
        for (Map<String, Object> s : newestFirst) {
            String date = String.valueOf(s.get("acqDate")), acq = String.valueOf((long) num(s.get("acqId")));
            if (!user.equals(String.valueOf(s.get("userId"))) || !Boolean.FALSE.equals(s.get("skipped"))
                    || !(service.equals("salesHistoryDetailedView") ? msisdn.equals(s.get("msisdn")) && date.equals(p.get("acqDate"))
                    : service.equals("salesHistoryDateView") ? date.equals(p.get("acqDate"))
                    : String.valueOf(p.get("acquisitionTypeId")).matches(".*\\b" + acq + "\\b.*") && date.compareTo(since) >= 0)) continue;
            byDate.computeIfAbsent(date, d -> new LinkedHashSet<>()).add(String.valueOf(s.get("msisdn")));
            for (String[] a : ACQUISITIONS) if (a[0].equals(acq)) details.add(Map.of("acqType", a[1], "acqStatus", true));
        }
        if (service.equals("salesHistoryDetailedView"))
            return result(200, "Success", Map.of("msisdn", msisdn, "operatorType", sold(msisdn).contains("11") ? "3" : "1", "acquisitionDetails", details));
        List<Object> list = new ArrayList<>();
        byDate.forEach((date, numbers) -> list.add(Map.of("acqDate", date, "msisdnData", new ArrayList<>(numbers))));
        return result(200, "Success", Map.of("responseList", list, "loadMore", false));
    }

    /** Acquisitions run 11 -> 12 -> 13; after 13 the journey has no next step (nextAcq 0). */
    static Object journey(String service, Map<String, Object> p) {
        Matcher m;
        Object customer = customer(service, p);
        if (customer != null) return customer;
        if (service.equals("salesAcquisation") || service.equals("skipSalesAcquisation")) {
            long acq = (long) num(p.get("acqId"));
            Map<String, Object> step = new LinkedHashMap<>(p);
            step.put("skipped", service.startsWith("skip"));
            step.put("acqDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            journeySteps.add(step);
            Map<String, Object> next = new LinkedHashMap<>();
            next.put("msg", service.startsWith("skip") ? "Skipped" : "Done");
            next.put("nextAcq", acq >= 13 ? 0 : acq + 1);
            next.put("currentRuleFired", "R" + acq);
            next.put("restartJourney", 0);
            next.put("colorCode", "#FFFFFF");
            next.put("textColor", "#000000");
            if (service.startsWith("skip")) return result(200, "Success", next);
            sale(p.get("userId"), "Acquisition", System.currentTimeMillis());
            return result(200, "Success", Map.of("message", "Sale saved", "salesTranctionId", "T" + keys.incrementAndGet(), "custEngageEndJourney", next));
        }
        if ((m = Pattern.compile("endCustomerJourney/(\\w+)").matcher(service)).matches()) {
            journeySteps.add(Map.of("ended", m.group(1)));
            return result(200, "Success", Map.of("msg", "Journey ended", "nextAcq", 0, "restartJourney", 0));
        }
        if (service.equals("saveMitraOrder")) {
            journeySteps.add(new LinkedHashMap<>(p));
            return result(200, "Success", Map.of("message", "Order saved"));
        }
        return null;
    }

    /** The days (yyyy-MM-dd) of the user's day-ins that count: TeamBackend's days, without those the manager rejected. */
    @SuppressWarnings("unchecked")
    static Set<String> dayIns(String userId) {
        try {
            return ((Map<String, Object>) other.invoke(null, "days", new Object[]{userId})).keySet();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String day(Object time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date((long) num(time)));
    }

    /**
     * The figures this month (and today) of the user and everyone below it (a team leader's or TM's team; a team leader of
     * both types, of the type it works as): sales by product, attendance days, campings started.
     */
    static Object performance(String userId, Object userType) {
        Map<String, Object> u = users.get(userId);
        if (u == null) return result(404, "No such user", null);
        Set<String> team = new HashSet<>(Set.of(userId));
        for (boolean grew = true; grew; ) {
            grew = false;
            for (Map<String, Object> member : new ArrayList<>(users.values()))
                if (team.contains(String.valueOf(member.get("managerID"))) && (!"CP".equals(userType) && !"DG".equals(userType)
                        || userType.equals(member.get("promoterType")) || "BOTH".equals(member.get("promoterType")))) grew |= team.add((String) member.get("userID"));
        }
        String today = day(System.currentTimeMillis()), month = today.substring(0, 8);
        Map<String, int[]> products = new TreeMap<>();   // product -> {month to date, today}
        int[] all = new int[2], campings = new int[2], present = new int[2];
        int ever = 0;
        synchronized (sales) {
            for (Map<String, Object> s : sales)
                if (team.contains(s.get("userId"))) {
                    int[] c = products.computeIfAbsent((String) s.get("product"), k -> new int[2]);
                    ever++;
                    for (int[] n : new int[][]{c, all}) count(n, day(s.get("time")), month, today);
                }
        }
        for (Map<String, Object> c : camping.values())
            if (team.contains(String.valueOf(c.get("userId"))) && c.get("startTime") != null) count(campings, day(c.get("startTime")), month, today);
        for (String member : team)
            for (String d : dayIns(member)) count(present, d, month, today);
        List<Object> kpis = new ArrayList<>();
        products.forEach((product, c) -> kpis.add(kpi(product, c)));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userName", u.get("userName"));
        d.put("mobileNumber", u.get("mobileNum"));
        d.put("messageText", "Figures of this month till " + today + (team.size() > 1 ? ", of you and the " + (team.size() - 1) + " below you" : ""));
        d.put("totalProductivityName", "Sales this month");
        d.put("totalProductivityValue", String.valueOf(all[0]));
        d.put("totalProductivityDescription", "Over " + present[0] + " days present");
        d.put("cumulativeGrossKPIList", List.of(kpi("Gross adds", all), kpi("Days present", present), kpi("Campings", campings)));
        d.put("performanceKPIList", kpis);
        d.put("certificationVOS", List.of(Map.of("certificationName", "First sale", "certificationStatus", ever > 0 ? 1 : 0),
                Map.of("certificationName", "Ten sales in a month", "certificationStatus", all[0] >= 10 ? 1 : 0)));
        return result(200, "Success", d);
    }

    static void count(int[] c, String day, String month, String today) {
        if (day.startsWith(month)) c[0]++;
        if (day.equals(today)) c[1]++;
    }

    static Map<String, Object> kpi(String name, int[] c) {
        return Map.of("performanceKPIName", name, "mtd", String.valueOf(c[0]), "ftd", String.valueOf(c[1]), "productivity", String.valueOf(c[0]));
    }

    static Object handset(String service, Map<String, Object> p) {
        switch (service) {
            case "handSet/getHandSetDetails": {
                Map<String, Object> phone = new LinkedHashMap<>();
                phone.put("id", "H1");
                phone.put("productName", "Phone One");
                phone.put("productModel", "P1");
                phone.put("productActualPrice", "9999");
                phone.put("productOfferPrice", "8999");
                // what the list row and HandSetDetailActivity show of it
                phone.put("productColor", "Black");
                phone.put("discount", "10% off");
                phone.put("cameraDetails", "13 MP");
                phone.put("ramDetails", "4 GB");
                phone.put("inbuiltStorage", "64 GB");
                phone.put("batteryPower", "5000 mAh");
                phone.put("screen", "6.5 inch");
                phone.put("warranty", "1 year");
                phone.put("productImageurl", "https://media-service.example:8443/images/phone.png");
                Map<String, Object> body = new LinkedHashMap<>();
                // the pitch is for a customer still on a 2G SIM: one whose new handset is not saved yet
                String customer = String.valueOf(p.get("custMsisdn"));
                synchronized (handsets) {
                    body.put("twoGSimCategory", handsets.stream().noneMatch(h -> customer.equals(String.valueOf(h.get("custMsisdn")))
                            && !"saveSkipHandSetFlowDetails".equals(h.get("kind"))));
                }
                body.put("twoGHandSetTiteString1", "Smartphone offers");
                body.put("OfferPitch", "Upgrade to a smartphone");
                body.put("skipReasons", List.of("Not interested", "Too costly"));
                body.put("smartPhonesDetails", List.of(phone));
                return result(200, "Success", body);
            }
            case "handSet/saveSkipHandSetFlowDetails":
            case "handSet/saveCustomerHandsetDetails":
            case "handSet/saveHandsetImeiDetails": {
                if (p.get("custMsisdn") == null) return result(400, "Customer number missing", null);
                Map<String, Object> h = new LinkedHashMap<>(p);
                h.put("kind", service.substring("handSet/".length()));
                h.put("time", System.currentTimeMillis());   // the team dashboards count sales by day
                handsets.add(h);
                if (service.equals("handSet/saveCustomerHandsetDetails")) sale(p.get("userId"), "Handset", System.currentTimeMillis());
                return result(200, "Success", Map.of("message", "Saved"));
            }
        }
        return null;
    }

    static double num(Object o) {
        try {
            return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
