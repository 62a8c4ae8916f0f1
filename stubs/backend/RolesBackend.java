// Stand-in for the services behind the gateway that the other role homes use, for tests and local
// runs. Plain JDK; PromoterBackend compiles and loads it at start and asks its
// answer(method, service, params, userId) for each service it does not serve itself:
//  - FSE (role 9): accountLogin/{user} (location names), location/user/{user} (accounts of the
//    "locname" location), markFSEAttandance (account visit check-in), aes/banner/circle/{circle},
//    users/dashboard/tabularView (the FSE's KPI rows)
//  - AES TM (role 7): cp/location/approvers/{tm} (channel partners, free locations), whitelist/{number} (lookup:
//    refused when already listed), whitelist/fse (whitelist a number)
//  - CEO/ZBM/ZSM (roles 14/10/11): loadHierarchy/{user}, users/dashboard/fseKPIView/{user},
//    users/dashboard/tabularViewForTMAndAbove, tmAndAboveKPIView/userId/{user}
//  - admin (role 15): users/ceo (add), getAllCeos, deleteCeo/{user}
// Replies are {"code","description","body"}, sealed by PromoterBackend.
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RolesBackend {
    static final Map<String, List<Map<String, Object>>> accounts = new LinkedHashMap<>();   // location -> accounts
    static final Map<String, List<Map<String, Object>>> visits = new ConcurrentHashMap<>(); // user -> visits
    static final Set<String> whitelisted = ConcurrentHashMap.newKeySet();
    static final Map<String, Map<String, Object>> ceos = new ConcurrentHashMap<>();          // by user id
    static long nextCeo = 7001;

    static {
        accounts.put("Sector 18", new ArrayList<>(List.of(account(301, "Galaxy Mobiles"), account(302, "City Telecom"))));
        accounts.put("Connaught Place", new ArrayList<>(List.of(account(303, "Metro Phones"))));
        whitelisted.add("9990002001");
    }

    static Map<String, Object> account(long id, String name) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("locationId", id);
        a.put("locationName", name);
        a.put("virtualLapu", false);
        return a;
    }

    static Map<String, Object> result(int code, String description, Object body) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", String.valueOf(code));
        r.put("description", description);
        if (body != null) r.put("body", body);
        return r;
    }

    static Map<String, Object> kpi(String name, String today, String mtd, String lmtd) {
        Map<String, Object> k = new LinkedHashMap<>();
        k.put("kpiName", name);
        k.put("currentDate", "01-Jan-2026");
        k.put("today", today);
        k.put("yesterday", today);
        k.put("mtd", mtd);
        k.put("lmtd", lmtd);
        return k;
    }

    static Map<String, Object> person(String id, String name, String role, String roleName, Object below) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", id);
        user.put("userName", name);
        user.put("roleId", role);
        user.put("roleName", roleName);
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("userData", user);
        node.put("belowHierarchy", below);
        return node;
    }

    /** A service behind the gateway, or null when it is not one of these. */
    public static Object answer(String method, String service, Map<String, Object> p, String userId) {
        Matcher m;
        // ---- FSE ----
        if (service.startsWith("accountLogin/"))
            return result(200, "Success", new ArrayList<>(accounts.keySet()));
        if (service.startsWith("location/user/")) {
            List<Map<String, Object>> list = accounts.get(String.valueOf(p.get("locname")));
            return list == null ? result(404, "No accounts at this location", null) : result(200, "Success", list);
        }
        if (service.equals("markFSEAttandance")) {
            if (p.get("latitude") == null || p.get("imageBytes") == null)
                return result(400, "Location and photo are required", null);
            String account = String.valueOf(p.getOrDefault("currentAccountName", p.get("otherAccountName")));
            List<Map<String, Object>> days = visits.computeIfAbsent(String.valueOf(p.get("userId")), k -> Collections.synchronizedList(new ArrayList<>()));
            Map<String, Object> visit = new LinkedHashMap<>(p);
            visit.remove("imageBytes");
            days.add(visit);
            return result(200, "Success", Map.of("message", "Checked in at " + account));
        }
        if (service.startsWith("aes/banner/circle/")) {
            Map<String, Object> banner = new LinkedHashMap<>();
            banner.put("bannerType", "0");
            banner.put("bannerText", "Unlimited plans from 299");
            banner.put("bannerImageUrl", "https://media-service.example/banners/plans.png");
            return result(200, "Success", List.of(banner));
        }
        if (service.equals("users/dashboard/tabularView")) {
            String user = String.valueOf(p.get("userID")).replaceAll("[\\[\\]\" ]", "");
            int count = visits.getOrDefault(user, List.of()).size();
            return result(200, "Success", List.of(kpi("Account Visits", String.valueOf(count), String.valueOf(count), "0"),
                    kpi("Sales", "2", "14", "11")));
        }
        // ---- AES TM ----
        if (service.startsWith("cp/location/approvers/")) {
            Map<String, Object> cp = new LinkedHashMap<>();
            cp.put("cpCode", "CP100");
            cp.put("cpName", "North Channel");
            cp.put("tmCpId", "11");
            return result(200, "Success", Map.of("channelPartners", List.of(cp), "locationName", new ArrayList<>(accounts.keySet())));
        }
        if (service.equals("whitelist/fse")) {
            String number = String.valueOf(p.get("fseMobileNumber"));
            if (!number.matches("\\d{10}")) return result(400, "Enter a valid number", null);
            if (!whitelisted.add(number)) return result(409, "Number already whitelisted", null);
            return result(200, "Success", "Number " + number + " whitelisted");
        }
        if ((m = Pattern.compile("whitelist/(\\d+)").matcher(service)).matches())
            return whitelisted.contains(m.group(1)) ? result(409, "Number already whitelisted", null)
                    : result(200, "Success", "Number can be whitelisted");
        // ---- CEO, ZBM, ZSM ----
        if ((m = Pattern.compile("loadHierarchy/([^/]+)").matcher(service)).matches()) {
            Object tm = person("1003", "aestm1", "7", "AES TM", List.of());
            Object zsm = person("6003", "zsm1", "11", "ZSM", List.of(tm));
            Object zbm = person("6002", "zbm1", "10", "ZBM", List.of(zsm));
            return result(200, "Success", person(m.group(1), "ceo1", "14", "CEO", List.of(zbm)));
        }
        if (service.startsWith("users/dashboard/fseKPIView/") || service.startsWith("tmAndAboveKPIView/")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fseName", "fse1");
            row.put("fseUserId", "1002");
            row.put("locationName", "Galaxy Mobiles");
            row.put("locationId", "301");
            row.put("fseNavToday", "3");
            row.put("fseNavMTD", "21");
            row.put("fseNavLMTD", "18");
            Map<String, Object> headers = Map.of("locationOrRoleheader", "FSE", "navTodayHeader", "Today",
                    "navMTDHeader", "MTD", "navLMTDHeader", "LMTD");
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("list", List.of(row));
            body.put("headers", headers);
            body.put("currentDate", "2026-01-01");
            body.put("totalFSENavToday", "3");
            body.put("totalFSENavMTD", "21");
            body.put("totalFSENavLMTD", "18");
            return result(200, "Success", body);
        }
        if (service.equals("users/dashboard/tabularViewForTMAndAbove"))
            return result(200, "Success", List.of(kpi("Gross Adds", "12", "240", "220"), kpi("MNP", "3", "41", "39")));
        // ---- admin ----
        if (service.equals("users/ceo")) {
            String olm = String.valueOf(p.get("olmId"));
            for (Map<String, Object> c : ceos.values())
                if (olm.equals(c.get("olmId"))) return result(409, "CEO with this OLM id already exists", null);
            Map<String, Object> ceo = new LinkedHashMap<>(p);
            ceo.put("userId", String.valueOf(nextCeo++));
            ceos.put((String) ceo.get("userId"), ceo);
            return result(200, "Success", "CEO added");
        }
        if (service.equals("getAllCeos")) return result(200, "Success", new ArrayList<>(ceos.values()));
        if ((m = Pattern.compile("deleteCeo/([^/]+)").matcher(service)).matches())
            return ceos.remove(m.group(1)) == null ? result(404, "No such CEO", null) : result(200, "Success", "CEO deleted");
        return null;
    }
}
