// Stand-in for the team services behind the gateway that the main screen's team pages use, for
// tests and local runs. Plain JDK; PromoterBackend compiles and loads it at start and asks its
// answer(method, service, params, userId) for each service it does not serve itself:
//  - attendance approval lists: getAllAttendance/{approver}/{offset}/ATTENDANCE/{activity},
//    populateDetails/pendingTaskId/{id} (behind a pending task: the day-in or day-out mark and its selfie, the saved store profile, the location
//    update asked for, or the registered profile and store; updatePendingTask itself is PromoterBackend's, over the same task ids,
//    and an approval here moves the location or registers the user)
//  - users: users/{id}/{type}/{selection}/{1 registered|0 whitelisted}/{offset} (users/tm/... is RolesBackend's), aes/users/{id}
//  - dashboard: getPromoterSalesData/ (handset sales, attendance days, walk-ins of the store's users), getHallOfFameDetails/{id}
//  - attendance: users/{id}/attendancelist/{selection} (the team's day-ins today), users/{id}/attendanceview/{selection} (calendar)
//  - hierarchy: loadUpperHierarchy/{id} (the user and the managers above), loadBelowHierarchy/{id} (registered team leaders)
//  - profile: editProfile (a USER_EDIT_PROFILE task; its approval moves the user's location)
//  - stores: approvers/{id}/stores/ALL/{selection}/{page}, getStoreProfile/{location}/{user}/{lapu}, storeProfileUpdate (a
//    STORE_PROFILE task), fetchLapu/user/{id}/type/{selection}/{page} and jioData (the team's LAPUs and their Jio figures)
//  - short codes: shortCode/user/{id} (post), shortCode/user/{id}/type/{circle|user}/{page}
//  - insurance: users/{id}/insurance (get: the claim held; post: file it), users/insurance (post)
// Replies are {"code","description","body"}, sealed by PromoterBackend. The users, their attendance marks and the
// pending tasks are PromoterBackend's store (read through its static field store at the first call); the sales rows
// and the handset flow's entries are CpBackend's (its state(), through PromoterBackend.other).
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TeamBackend {
    // PromoterBackend's store, read at the first call: its users (by id) and its pending tasks (by id)
    static Map<String, Map<String, Object>> users;
    static Map<Long, Map<String, Object>> tasks;
    static Map<String, List<Map<String, Object>>> marks;   // by user: the markUserAttandance marks (type, time, latitude, longitude, pendingTaskId)
    static Object live;
    static java.lang.reflect.Method newTask, other;
    static java.util.concurrent.atomic.AtomicLong taskIds;
    static final Map<String, Map<String, Object>> stores = new ConcurrentHashMap<>();      // by user
    static final Map<String, List<Map<String, Object>>> shortCodes = new ConcurrentHashMap<>();
    static final Map<String, Map<String, Object>> claims = new ConcurrentHashMap<>();      // by user
    static final Set<String> whitelistRemoved = ConcurrentHashMap.newKeySet();

    @SuppressWarnings("unchecked")
    static synchronized void joinStore() throws Exception {
        if (users != null) return;
        Class<?> backend = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(frames -> frames
                .map(StackWalker.StackFrame::getDeclaringClass).filter(c -> c.getName().equals("PromoterBackend")).findFirst()).get();
        java.lang.reflect.Field store = backend.getDeclaredField("store");
        store.setAccessible(true);
        Object live = store.get(null);
        java.lang.reflect.Field userMap = live.getClass().getDeclaredField("users"), taskMap = live.getClass().getDeclaredField("pendingTasks"),
                markMap = live.getClass().getDeclaredField("attendance"), ids = live.getClass().getDeclaredField("taskIds");
        for (java.lang.reflect.AccessibleObject o : new java.lang.reflect.AccessibleObject[]{userMap, taskMap, markMap, ids}) o.setAccessible(true);
        newTask = live.getClass().getDeclaredMethod("task", long.class, String.class, String.class, String.class, String.class);
        other = backend.getDeclaredMethod("other", String.class, Object[].class);
        newTask.setAccessible(true);
        other.setAccessible(true);
        TeamBackend.live = live;
        marks = (Map<String, List<Map<String, Object>>>) markMap.get(live);
        taskIds = (java.util.concurrent.atomic.AtomicLong) ids.get(live);
        tasks = (Map<Long, Map<String, Object>>) taskMap.get(live);
        users = (Map<String, Map<String, Object>>) userMap.get(live);
    }

    /** A new pending task of the store (source and activity alike) for the user's manager. */
    static Map<String, Object> task(String user, String source, String message) throws Exception {
        long id = taskIds.incrementAndGet();
        newTask.invoke(live, id, user, source, source, message);
        return tasks.get(id);
    }

    /** The day (yyyy-MM-dd) of each day-in of the user that its manager did not reject, with its first such mark. */
    static TreeMap<String, Map<String, Object>> days(String user) throws Exception {
        joinStore();   // PromoterBackend's sign-in and CpBackend ask it too
        TreeMap<String, Map<String, Object>> days = new TreeMap<>();
        for (Map<String, Object> mark : new ArrayList<>(marks.getOrDefault(user, List.of())))
            if ("LOGIN".equals(mark.get("type")) && (mark.get("pendingTaskId") == null || !"REJECTED".equals(tasks.get(mark.get("pendingTaskId")).get("status"))))
                days.putIfAbsent(format("yyyy-MM-dd", mark.get("time")), mark);
        return days;
    }

    static String format(String pattern, Object millis) {
        return new java.text.SimpleDateFormat(pattern).format(new Date(((Number) millis).longValue()));
    }

    /** The registered promoters managed by that user, or the user alone when it manages none. */
    static Set<String> team(String manager) {
        Set<String> team = new TreeSet<>();
        users.forEach((id, u) -> {
            if (manager.equals(u.get("managerID")) && u.get("promoterType") != null && Boolean.TRUE.equals(u.get("registered"))) team.add(id);
        });
        return team.isEmpty() ? Set.of(manager) : team;
    }

    /** {today, yesterday, month to date, last month to date} of these dated counts {time, count}. */
    static int[] periods(List<long[]> dated) {
        java.time.LocalDate today = java.time.LocalDate.now(), lastMonth = today.minusMonths(1);
        int[] n = new int[4];
        for (long[] d : dated) {
            java.time.LocalDate day = java.time.Instant.ofEpochMilli(d[0]).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
            if (day.equals(today)) n[0] += d[1];
            if (day.equals(today.minusDays(1))) n[1] += d[1];
            if (!day.isAfter(today) && day.withDayOfMonth(1).equals(today.withDayOfMonth(1))) n[2] += d[1];
            if (!day.isAfter(lastMonth) && day.withDayOfMonth(1).equals(lastMonth.withDayOfMonth(1))) n[3] += d[1];
        }
        return n;
    }

    /** The figures of these users by KPI: Handset Sales (their sales rows of handsets), Attendance Days, Walk In, Walk Out. */
    @SuppressWarnings("unchecked")
    static Map<String, int[]> figures(Set<String> who) throws Exception {
        Map<String, List<long[]>> dated = new LinkedHashMap<>();
        for (String kpi : new String[]{"Handset Sales", "Attendance Days", "Walk In", "Walk Out"}) dated.put(kpi, new ArrayList<>());
        for (String user : who)
            for (Map<String, Object> day : days(user).values()) dated.get("Attendance Days").add(new long[]{((Number) day.get("time")).longValue(), 1});
        Map<String, Object> cp = (Map<String, Object>) other.invoke(null, "state", new Object[0]);
        for (Map<String, Object> s : new ArrayList<>((List<Map<String, Object>>) cp.get("sales")))
            if (who.contains(s.get("userId")) && "Handset".equals(s.get("product"))) dated.get("Handset Sales").add(new long[]{((Number) s.get("time")).longValue(), 1});
        for (Map<String, Object> h : new ArrayList<>((List<Map<String, Object>>) cp.get("handsets"))) {
            if (!who.contains(String.valueOf(h.get("userId")))) continue;
            long[] one = {((Number) h.getOrDefault("time", System.currentTimeMillis())).longValue(), 1};
            if (!h.get("kind").equals("saveHandsetImeiDetails")) dated.get("Walk In").add(one);
            if (h.get("kind").equals("saveSkipHandSetFlowDetails")) dated.get("Walk Out").add(one);
        }
        Map<String, int[]> figures = new LinkedHashMap<>();
        dated.forEach((kpi, counts) -> figures.put(kpi, periods(counts)));
        return figures;
    }

    /** The registered promoters of the user's circle by their handset sales in that month, most first: the hall of fame's and Home's ranks. */
    @SuppressWarnings("unchecked")
    static List<Map.Entry<String, Integer>> circleRanks(String userId, java.time.YearMonth month) throws Exception {
        joinStore();
        Map<String, Integer> sold = new TreeMap<>();
        for (Map.Entry<String, Map<String, Object>> u : users.entrySet())
            if ("8".equals(u.getValue().get("role")) && Boolean.TRUE.equals(u.getValue().get("registered")) && Objects.equals(users.get(userId).get("circle"), u.getValue().get("circle")))
                sold.put(u.getKey(), 0);
        for (Map<String, Object> s : new ArrayList<>((List<Map<String, Object>>) ((Map<String, Object>) other.invoke(null, "state", new Object[0])).get("sales")))
            if (sold.containsKey(s.get("userId")) && "Handset".equals(s.get("product"))
                    && month.equals(java.time.YearMonth.from(java.time.Instant.ofEpochMilli(((Number) s.get("time")).longValue()).atZone(java.time.ZoneId.systemDefault()))))
                sold.merge((String) s.get("userId"), 1, Integer::sum);
        List<Map.Entry<String, Integer>> ranks = new ArrayList<>(sold.entrySet());
        ranks.sort(Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
        return ranks;
    }

    /** Metres between two points (haversine). */
    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A user as the hierarchy lists show it (UpperHierarchyVO). */
    static Map<String, Object> member(String id) {
        Map<String, Object> u = users.get(id), m = new LinkedHashMap<>();
        m.put("userId", id);
        m.put("userName", u.get("userName"));
        m.put("mobileNumber", u.get("mobileNum"));
        m.put("role", u.get("roleName"));
        m.put("userType", u.getOrDefault("promoterType", u.get("role")));
        return m;
    }

    /** The user's own profile data (DGUserDetails); what the store does not hold stays out. */
    static Map<String, Object> profile(String id) {
        Map<String, Object> u = users.get(id), d = new LinkedHashMap<>();
        d.put("fName", u.getOrDefault("fName", u.get("userName")));
        for (String key : new String[]{"lName", "dob", "gender", "address", "userDpUrl"}) d.put(key, u.get(key));
        d.put("mobileNumber", u.get("mobileNum"));
        d.put("profileLatitude", u.get("latitude"));
        d.put("profileLongitude", u.get("longitude"));
        return d;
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
            // the offset is 0, or the count of entries the screen holds + 1: the list from that entry on
            return result(200, "Success", new ArrayList<>(list.subList(Math.min(list.size(), Math.max(0, Integer.parseInt(m.group(2)) - 1)), list.size())));
        }
        if ((m = Pattern.compile("populateDetails/pendingTaskId/(\\d+)").matcher(service)).matches()) {
            Map<String, Object> t = tasks.get(Long.valueOf(m.group(1)));
            if (t != null && ("TRANSFER".equals(t.get("source")) || String.valueOf(t.get("activity")).startsWith("CAMPING"))) return null;   // RolesBackend's, CpBackend's
            if (t == null) return result(404, "No such pending task", null);
            String user = String.valueOf(t.get("userId"));
            Map<String, Object> body = new LinkedHashMap<>();
            if (t.get("source").equals("ATTENDANCE")) {
                // the day-in mark that made the task, against the user's assigned location
                Map<String, Object> mark = null;
                for (Map<String, Object> each : new ArrayList<>(marks.getOrDefault(user, List.of())))
                    if (t.get("pendingTaskId").equals(each.get("pendingTaskId"))) mark = each;
                if (mark == null) return result(404, "No attendance mark behind task " + m.group(1), null);
                Map<String, Object> u = users.get(user);
                body.put("id", String.valueOf(t.get("pendingTaskId")));
                body.put("userId", user);
                body.put("LOGOUT".equals(mark.get("type")) ? "logoutTime" : "loginTime", format("dd-MM-yyyy hh:mm a", mark.get("time")));
                body.put("latitude", String.valueOf(mark.get("latitude")));
                body.put("longitude", String.valueOf(mark.get("longitude")));
                body.put("imagePath", mark.get("imagePath"));
                body.put("profileLatitude", u.get("latitude"));
                body.put("profileLongitude", u.get("longitude"));
                if (u.get("latitude") != null) body.put("distance", Math.round(metres(Double.parseDouble(String.valueOf(mark.get("latitude"))),
                        Double.parseDouble(String.valueOf(mark.get("longitude"))), (Double) u.get("latitude"), (Double) u.get("longitude"))) + " m");
                body.put("isCompleted", t.get("isCompleted"));
            } else if (t.get("source").equals("STORE_PROFILE")) {
                body.putAll(stores.getOrDefault(user, Map.of()));   // the profile as the promoter saved it
            } else if (t.get("source").equals("USER_EDIT_PROFILE")) {
                body.putAll(profile(user));
                body.put("updatedLatitude", t.get("updatedLatitude"));
                body.put("updatedLongitude", t.get("updatedLongitude"));
                body.put("requestFor", "Location update");
            } else {
                // the registration: what the user typed and the store it registered at
                Map<String, Object> u = users.get(user), store = new LinkedHashMap<>();
                store.put("locationId", u.get("locationId"));
                store.put("locationName", u.get("currentAccountName"));
                store.put("lapuNumber", u.get("lapuNumber"));
                body.put("userDetails", profile(user));
                body.put("locationVO", u.getOrDefault("locationVO", List.of(store)));   // an FSE's: the accounts it registered with
            }
            return result(200, "Success", body);
        }
        if (service.equals("updatePendingTask") && Boolean.parseBoolean(String.valueOf(p.get("isApprove")))) {
            // an approved location update moves the user's location, an approved registration registers the user; PromoterBackend then completes the task
            Map<String, Object> t = tasks.get((long) Double.parseDouble(String.valueOf(p.getOrDefault("pendingTaskId", "0"))));
            if (t != null && t.get("source").equals("USER_EDIT_PROFILE")) {
                Map<String, Object> u = users.get(String.valueOf(t.get("userId")));
                u.put("latitude", Double.valueOf(String.valueOf(t.get("updatedLatitude"))));
                u.put("longitude", Double.valueOf(String.valueOf(t.get("updatedLongitude"))));
            }
            if (t != null && t.get("source").equals("REGISTRATION")) {
                users.get(String.valueOf(t.get("userId"))).put("registered", true);
                users.get(String.valueOf(t.get("userId"))).put("status", "ACTIVE");
            }
            return null;
        }
        if (service.equals("editProfile")) {
            if (p.get("latitude") == null || p.get("longitude") == null) return result(400, "Location missing", null);
            Map<String, Object> t = task(String.valueOf(p.getOrDefault("userId", userId)), "USER_EDIT_PROFILE", "asks to update the store location");
            t.put("updatedLatitude", p.get("latitude"));
            t.put("updatedLongitude", p.get("longitude"));
            return result(200, "Success", Map.of("message", "Location update sent for approval"));
        }
        if ((m = Pattern.compile("users/([^/]+)/attendance(list|view)/[^/]*").matcher(service)).matches()) {
            String today = format("yyyy-MM-dd", System.currentTimeMillis());
            if (m.group(2).equals("list")) {
                List<Object> list = new ArrayList<>();
                for (String id : team(m.group(1))) {
                    TreeMap<String, Map<String, Object>> days = days(id);
                    Map<String, Object> item = new LinkedHashMap<>(member(id));
                    item.put("name", users.get(id).get("userName"));
                    item.put("locationName", users.get(id).get("currentAccountName"));
                    item.put("loginTime", days.containsKey(today) ? format("hh:mm a", days.get(today).get("time")) : null);
                    item.put("attendanceStatus", days.containsKey(today) ? "Present" : "Absent");
                    item.put("attendanceCount", String.valueOf(days.tailMap(today.substring(0, 8)).size()));
                    list.add(item);
                }
                return result(200, "Success", list);
            }
            // the calendar: this month's and last month's day-ins
            String user = m.group(1);
            if (!users.containsKey(user)) return result(404, "No such user " + user, null);
            TreeMap<String, Map<String, Object>> days = days(user);
            List<Object> months = new ArrayList<>();
            java.time.LocalDate now = java.time.LocalDate.now();
            for (java.time.LocalDate month : new java.time.LocalDate[]{now, now.minusMonths(1)}) {
                String prefix = month.toString().substring(0, 8);
                List<Object> present = new ArrayList<>();
                days.subMap(prefix, prefix + "~").forEach((day, mark) -> present.add(Map.of("loginTime", day, "colorCode", "#57b443")));
                int elapsed = month.equals(now) ? now.getDayOfMonth() : month.lengthOfMonth();
                months.add(Map.of("month", prefix.substring(0, 7), "attendanceMonthData", present, "totalPresent", present.size(),
                        "totalAbsent", elapsed - present.size()));
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("userId", user);
            body.put("name", users.get(user).get("userName"));
            body.put("role", users.get(user).get("roleName"));
            body.put("mobileNo", users.get(user).get("mobileNum"));
            body.put("userAttendanceCalenderMonthView", months);
            body.put("attendanceNoteMessageVO", List.of(Map.of("colorCode", "#57b443", "noteMessage", "Present")));
            return result(200, "Success", body);
        }
        if ((m = Pattern.compile("load(Upper|Below)Hierarchy/([^/]+)").matcher(service)).matches()) {
            List<Object> list = new ArrayList<>();
            if (m.group(1).equals("Upper"))
                for (String id = m.group(2); id != null && users.containsKey(id) && list.size() < users.size(); id = (String) users.get(id).get("managerID")) list.add(member(id));
            else
                for (Map.Entry<String, Map<String, Object>> u : new TreeMap<>(users).entrySet())
                    if (m.group(2).equals(u.getValue().get("managerID")) && "16".equals(u.getValue().get("role")) && Boolean.TRUE.equals(u.getValue().get("registered")))
                        list.add(member(u.getKey()));
            return result(200, "Success", list);
        }
        if ((m = Pattern.compile("getHallOfFameDetails/([^/]+)").matcher(service)).matches()) {
            // the circle's promoters by handset sales this month
            Map<String, Object> me = users.get(m.group(1));
            List<Map.Entry<String, Integer>> ranks = circleRanks(m.group(1), java.time.YearMonth.now());
            List<Object> top = new ArrayList<>();
            String mine = "-";
            for (int i = 0; i < ranks.size(); i++) {
                if (i < 5) top.add(Map.of("elementName", users.get(ranks.get(i).getKey()).get("userName"),
                        "bundledProductivityScore", String.valueOf(ranks.get(i).getValue()), "colorCode", "#57b443"));
                if (ranks.get(i).getKey().equals(m.group(1))) mine = String.valueOf(i + 1);
            }
            return result(200, "Success", List.of(Map.of("heading", "Top promoters of circle " + me.get("circle"), "subHeading", "Handset sales this month",
                    "topCircleList", top, "rankMapMonthWise", Map.of("Circle Rank", Map.of("Your rank", mine)))));
        }
        if ((m = Pattern.compile("fetchLapu/user/([^/]+)/type/[^/]*/(\\d+)").matcher(service)).matches()) {
            String keyword = String.valueOf(p.getOrDefault("searchKeyword", "")).toLowerCase(Locale.ROOT);
            List<Object> list = new ArrayList<>();
            for (String id : team(m.group(1))) {
                Map<String, Object> u = users.get(id), store = stores.getOrDefault(id, Map.of()), lapu = new LinkedHashMap<>();
                lapu.put("lapuNumber", u.get("lapuNumber"));
                lapu.put("storeName", store.getOrDefault("locationName", u.get("currentAccountName")));
                lapu.put("mobileNumber", u.get("mobileNum"));
                lapu.put("status", u.get("status"));
                lapu.put("jioGross", store.getOrDefault("jioGross", "0"));
                lapu.put("jioTertiary", store.getOrDefault("jioTertiary", "0"));
                if ((lapu.get("storeName") + "" + u.get("mobileNum") + u.get("lapuNumber")).toLowerCase(Locale.ROOT).contains(keyword)) list.add(lapu);
            }
            int from = Math.min(list.size(), (Math.max(1, Integer.parseInt(m.group(2))) - 1) * 10), to = Math.min(list.size(), from + 10);
            return result(200, "Success", Map.of("lapuResponseVO", new ArrayList<>(list.subList(from, to)), "loadMore", to < list.size()));
        }
        if (service.equals("jioData")) {
            Map<String, Object> store = null;
            for (Map<String, Object> u : users.values()) if (Objects.equals(u.get("lapuNumber"), p.get("lapuNumber"))) store = stores.get((String) u.get("userID"));
            if (store == null) return result(404, "No store profile saved for LAPU number " + p.get("lapuNumber"), null);
            if (!String.valueOf(p.get("jioGross")).matches("\\d+") || !String.valueOf(p.get("jioTertiary")).matches("\\d+"))
                return result(400, "Enter the Jio figures", null);
            store.put("jioGross", p.get("jioGross"));
            store.put("jioTertiary", p.get("jioTertiary"));
            return result(200, "Success", Map.of("message", "Jio data saved"));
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
                u.put("locationName", s.getValue().get("currentAccountName"));   // the profile (UserProfileVO) shows the store, the date of birth and gender
                u.put("dob", s.getValue().get("dob"));
                u.put("gender", s.getValue().get("gender"));
                u.put("status", registered ? "ACTIVE" : "WHITELISTED");
                u.put("isApprove", registered);   // PromotersFilterListActivity lets only these be picked
                list.add(u);
            }
            return result(200, "Success", Map.of("noOfRecords", list.size(), "list", list));
        }
        if ((m = Pattern.compile("aes/users/([^/]+)").matcher(service)).matches() && users.containsKey(m.group(1)) && !"9".equals(users.get(m.group(1)).get("role"))) {   // a whitelisted AES number or an FSE is RolesBackend's
            whitelistRemoved.add(m.group(1));
            return result(200, "Success", "User removed");
        }
        if (service.equals("getPromoterSalesData/") || service.equals("getPromoterSalesData")) {
            // PerformanceDashRequestVO: userId is the caller for the whole team, or the promoter picked in the filter
            Map<String, int[]> f = figures(team(String.valueOf(p.getOrDefault("userId", userId))));
            int[] sold = f.get("Handset Sales"), in = f.get("Walk In"), out = f.get("Walk Out");
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("storeProfile", Map.of("phoneSaleCount", String.valueOf(sold[2]), "phoneSaleStatus", sold[2] >= sold[3] ? 3 : 1));
            body.put("walkInWalkOut", Map.of("walkIn", Map.of("mtd", in[2], "lmtd", in[3], "mtdStatus", in[2] >= in[3] ? 3 : 1, "lmtdStatus", 2),
                    "walkOut", Map.of("mtd", out[2], "lmtd", out[3], "mtdStatus", out[2] > out[3] ? 1 : 3, "lmtdStatus", 2)));
            List<Object> rows = new ArrayList<>();
            f.forEach((kpi, n) -> rows.add(Map.of("kpiName", kpi, "today", String.valueOf(n[0]), "yesterday", String.valueOf(n[1]),
                    "mtd", String.valueOf(n[2]), "lmtd", String.valueOf(n[3]), "status", n[2] >= n[3] ? 3 : 1)));
            body.put("tabularDashBoardViewList", rows);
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
                store.put("storeName", stores.getOrDefault(s.getKey(), Map.of()).getOrDefault("locationName", u.get("currentAccountName")));   // StoreDetailFragment shows it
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
                store.put("locationName", users.containsKey(m.group(2)) ? users.get(m.group(2)).get("currentAccountName") : "NA");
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
            task(String.valueOf(p.getOrDefault("userId", userId)), "STORE_PROFILE", "updated the store profile");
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
