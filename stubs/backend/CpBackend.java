// Stand-in for what the CP activity, CP approval, consent, customer journey, performance and handset
// screens send. Plain JDK; PromoterBackend compiles and loads it at start and calls answer for the
// services behind the gateway:
//  - users/lowerHierarchy (managerId)                        the users reporting to a manager
//  - users/campingLocations/add/options                      location types and camping radii
//  - users/{id}/campingLocations, users/campingLocations/addOrUpdate (ADD / MODIFY),
//    users/campingLocations/remove/{key}, users/campingLocations/today
//  - userCamping/{key}/validate?lat&longi, campingLocation/{key}/start, campingLocation/{key}/stop
//  - getAllMapViewNotification/{userId}/{page}/MAP_VIEW/{status}
//  - consentStatus, sendCPFOTP, updateConsentStatus (otp checked on CONSENT_ACCEPTED), sendCPAOTP, getAccountsDetails,
//    submitAccountDetails (otp checked)
//  - salesAcquisation, skipSalesAcquisation, endCustomerJourney/{id}, saveMitraOrder
//  - performanceDashboard/v2/user
//  - handSet/getHandSetDetails, handSet/saveSkipHandSetFlowDetails,
//    handSet/saveCustomerHandsetDetails, handSet/saveHandsetImeiDetails
// The OTPs it sends are printed on stdout, like PromoterBackend's, and kept in state() for tests,
// which read it as plain JSON at /stand-in/cp.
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
    // userID -> {role, manager, first name, last name, mobile}, as PromoterBackend's users
    static final Map<String, String[]> USERS = Map.of(
            "1001", new String[]{"8", "1004", "promoter", "one", "9990001001"},
            "1005", new String[]{"8", "1004", "new", "promoter", "9990001005"},
            "1004", new String[]{"4", "", "tm", "one", "9990001004"});
    static final AtomicInteger keys = new AtomicInteger(9000);
    static final Map<String, Map<String, Object>> camping = new ConcurrentHashMap<>();   // key -> location
    static final Map<String, String> otps = new ConcurrentHashMap<>();                   // kind:userId -> otp
    static final Map<String, String> consent = new ConcurrentHashMap<>();                // userId -> status
    static final Map<String, Map<String, Object>> accounts = new ConcurrentHashMap<>();
    static final List<Map<String, Object>> journeySteps = Collections.synchronizedList(new ArrayList<>());
    static final List<Map<String, Object>> handsets = Collections.synchronizedList(new ArrayList<>());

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
        return s;
    }

    static Method write;

    public static void register(HttpServer server, Path keyDir) throws Exception {
        if (write == null) {
            Class<?> backend = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(frames -> frames
                    .map(StackWalker.StackFrame::getDeclaringClass).filter(c -> c.getName().equals("PromoterBackend")).findFirst()).get();
            write = backend.getClassLoader().loadClass("PromoterBackend$Json").getDeclaredMethod("write", Object.class);
            write.setAccessible(true);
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
            USERS.forEach((id, u) -> {
                if (u[1].equals(manager)) list.add(hierarchyUser(id, u));
            });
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
        if ((m = Pattern.compile("users/campingLocations/remove/(.+)").matcher(service)).matches())
            return camping.remove(m.group(1)) == null ? result(404, "No such camping location", null) : result(200, "Success", "Deleted");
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
            status.put("isAttendanceMarked", true);
            return result(200, "Success", status);
        }
        if ((m = Pattern.compile("campingLocation/([^/]+)/(start|stop)").matcher(service)).matches()) {
            Map<String, Object> c = camping.get(m.group(1));
            if (c == null) return result(404, "No such camping location", null);
            boolean start = m.group(2).equals("start");
            if (start == Boolean.TRUE.equals(c.get("active")))
                return result(400, start ? "Camping already started" : "Camping not started", null);
            c.put("active", start);
            if (!start) c.put("ended", true);
            return result(200, start ? "Camping started" : "Camping ended", Map.of("campingKey", m.group(1)));
        }
        if ((m = Pattern.compile("getAllMapViewNotification/(\\w+)/(\\d+)/MAP_VIEW/(\\d+)").matcher(service)).matches()) {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : camping.values()) {
                String[] u = USERS.get(String.valueOf(c.get("userId")));
                boolean started = Boolean.TRUE.equals(c.get("active")) || Boolean.TRUE.equals(c.get("ended"));
                if (u != null && u[1].equals(m.group(1)) && started == m.group(3).equals("1")) {
                    Map<String, Object> e = new LinkedHashMap<>(c);
                    e.put("userName", u[2] + " " + u[3]);
                    e.put("mobileNumber", u[4]);
                    list.add(e);
                }
            }
            return result(200, "Success", list);
        }
        Object consentAnswer = consent(service, p, userId);
        if (consentAnswer != null) return consentAnswer;
        Object journey = journey(service, p);
        if (journey != null) return journey;
        if (service.equals("performanceDashboard/v2/user")) return performance(String.valueOf(p.get("userId")));
        return handset(service, p);
    }

    static Map<String, Object> hierarchyUser(String id, String[] u) {
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("userID", Integer.parseInt(id));
        h.put("role", Integer.parseInt(u[0]));
        h.put("managerID", u[1].isEmpty() ? 0 : Integer.parseInt(u[1]));
        h.put("fName", u[2]);
        h.put("lName", u[3]);
        h.put("mobileNum", u[4]);
        h.put("displayRoleName", u[0].equals("8") ? "Promoter" : "TM");
        h.put("promoterType", u[0].equals("8") ? "CP" : "");
        return h;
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
                account.put("cpamessage", "Your bank account " + p.get("accountNumber") + " is saved");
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

    /** Acquisitions run 11 -> 12 -> 13; after 13 the journey has no next step (nextAcq 0). */
    static Object journey(String service, Map<String, Object> p) {
        Matcher m;
        if (service.equals("salesAcquisation") || service.equals("skipSalesAcquisation")) {
            long acq = (long) num(p.get("acqId"));
            Map<String, Object> step = new LinkedHashMap<>(p);
            step.put("skipped", service.startsWith("skip"));
            journeySteps.add(step);
            Map<String, Object> next = new LinkedHashMap<>();
            next.put("msg", service.startsWith("skip") ? "Skipped" : "Done");
            next.put("nextAcq", acq >= 13 ? 0 : acq + 1);
            next.put("currentRuleFired", "R" + acq);
            next.put("restartJourney", 0);
            next.put("colorCode", "#FFFFFF");
            next.put("textColor", "#000000");
            if (service.startsWith("skip")) return result(200, "Success", next);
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

    static Object performance(String userId) {
        String[] u = USERS.get(userId);
        if (u == null) return result(404, "No such user", null);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userName", u[2] + " " + u[3]);
        d.put("mobileNumber", u[4]);
        d.put("storeName", "Store of " + u[2]);
        d.put("storeAddress", "Main Road");
        d.put("messageText", "Figures till yesterday");
        d.put("totalProductivityName", "Productivity");
        d.put("totalProductivityValue", "42");
        d.put("totalProductivityDescription", "Sales this month");
        d.put("cumulativeGrossKPIList", List.of(kpi("Gross adds", "30"), kpi("Recharges", "12")));
        d.put("performanceKPIList", List.of(kpi("Prepaid", "20"), kpi("Postpaid", "10")));
        d.put("certificationVOS", List.of(Map.of("certificationName", "Sales basics", "certificationStatus", 1),
                Map.of("certificationName", "Advanced", "certificationStatus", 0)));
        return result(200, "Success", d);
    }

    static Map<String, Object> kpi(String name, String mtd) {
        return Map.of("performanceKPIName", name, "mtd", mtd, "ftd", "1", "tgt", "50", "productivity", mtd);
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
                handsets.add(h);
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
