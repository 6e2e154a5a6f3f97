/*
 * Stand-in for the app's REST API (and the chat reminder endpoint): users, sign-in codes (the SMS
 * is a log line), tokens, orders, offers, ratings, favourites, notifications, transactions, debt
 * and payment methods, all kept in memory. Every answer is computed from that state and the
 * request, in the envelope the app reads: {"message":"success"|"fail","data":…,"errors":{…}}.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import standin.backend.Backend.Req;
import standin.backend.Backend.Res;

public final class Api {

    static final double RADIUS_KM = 30;
    static final int PAGE = 10, MAX_SENDS = 5, MAX_MISSES = 5;
    static final String[] TYPES = {"customer", "beautification_saloon", "beauty_expert"};
    private static final String BAD_ORDER = "The selected request is invalid.";

    private final Sockets sockets;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> users = new LinkedHashMap<>(), orders = new LinkedHashMap<>(),
            offers = new LinkedHashMap<>(), checkouts = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>();
    private final Set<String> expired = new HashSet<>(), verifiedPhones = new HashSet<>();
    private final Map<String, Integer> sends = new HashMap<>(), misses = new HashMap<>();
    private final Map<String, List<JsonObject>> notes = new HashMap<>(), transactions = new HashMap<>(),
            cards = new HashMap<>(), messages = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private int seq = 100;

    Api(Sockets sockets) {
        this.sockets = sockets;
    }

    // ---- for tests acting as the admins ----

    /** Blocks or unblocks the user with this phone (ext + number). */
    public synchronized void block(String phone, boolean blocked) {
        JsonObject u = byPhone(phone);
        if (u != null) u.addProperty("_blocked", blocked);
    }

    /** Ends the validity of a token (raw, without "Bearer "). */
    public synchronized void expire(String token) {
        expired.add(token);
    }

    /** The last code sent to this phone, as the SMS would show it. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    // ---- HTTP entry ----

    synchronized Res handle(Req r) {
        String p = r.path;
        if (p.startsWith("/maps/api/directions/")) return Directions.answer(r);
        if (p.startsWith("/pay/")) return Billing.page(this, r, p.substring(5));
        if (p.startsWith("/files/") && files.containsKey(p.substring(7))) {
            return Res.of(200, "image/jpeg", files.get(p.substring(7)));
        }
        if (p.startsWith("/img/")) return Res.of(200, "image/png", Data.png(p.substring(5)));
        if (p.equals("/api/payments/status")) return Billing.statusPage(r);
        if (!p.startsWith("/api/")) return Res.text(404, "text/plain", "not found");
        String path = p.substring(5);
        JsonObject in = input(r);
        System.out.println("backend: " + r.method + " " + p + " " + in);
        switch (path) {
            case "auth/enter_phone_number":
            case "auth/send_code":
                return sendCode(s(in, "phone"));
            case "auth/verify_code":
                return verifyCode(s(in, "phone"), s(in, "code"), r.host);
            case "countries":
                return ok(obj("countries", Data.countries(r.host)));
            case "auth/banks":
                return ok(obj("banks", Data.banks(r.host)));
            case "auth/enter_user_information":
                return enterInfo(r, in);
            default:
        }
        String status = tokenStatus(r.token);
        if (!status.equals("1")) {
            return fail(status.equals("2") ? "this_account_does_not_exist"
                    : status.equals("3") ? "account_is_blocked_by_admin_please_try_again_later"
                    : expired.contains(r.token) ? "token_expired" : "token_invalid");
        }
        JsonObject me = userByToken(r.token);
        String my = s(me, "user_id");
        switch (path) {
            case "services":
                return ok(obj("services_by_categories", Data.services(r.host, services(user(s(in, "service_provider_id"))))));
            case "auth/get_user": {
                JsonObject u = in.has("user_id") ? user(s(in, "user_id")) : me;
                if (u == null) return fail("validation_error", "user_id", "The selected user is invalid.");
                return ok(obj("result", "user_details", "user", view(u, u == me, r.host)));
            }
            case "auth/save_fcm_token":
                me.addProperty("_fcm_token", s(in, "token"));
                return ok(obj("result", "token_saved"));
            case "auth/upload_images_to_gallery": {
                JsonArray gallery = me.getAsJsonArray("gallery");
                for (byte[] image : r.images) {
                    String url = store(image, r.host);
                    gallery.add(obj("attachment_id", next(), "original", url, "thumb", url, "medium", url));
                }
                return ok(obj("result", "images_have_been_uploaded"));
            }
            case "auth/remove_images_from_gallery": {
                List<String> ids = r.query.getOrDefault("images[]", List.of());
                JsonArray kept = new JsonArray();
                me.getAsJsonArray("gallery").forEach(g -> {
                    if (!ids.contains(s(g.getAsJsonObject(), "attachment_id"))) kept.add(g);
                });
                me.add("gallery", kept);
                return ok(obj("result", "images_have_been_removed"));
            }
            case "favorites/toggle_favorite_provider": {
                JsonObject provider = user(s(in, "service_provider_id"));
                if (provider == null || !isProvider(provider)) {
                    return fail("validation_error", "global", "validation_error");
                }
                JsonArray fav = me.getAsJsonArray("_favorites");
                boolean had = fav.remove(provider.get("user_id"));
                if (!had) fav.add(provider.get("user_id"));
                return ok(obj("result", had ? "removed_from_favorites" : "added_to_favorites"));
            }
            case "favorites": {
                JsonArray list = new JsonArray();
                me.getAsJsonArray("_favorites").forEach(id -> {
                    if (user(id.getAsString()) != null) list.add(view(user(id.getAsString()), false, r.host));
                });
                return ok(obj("favorite_providers", list, "result", "favorites"));
            }
            case "auth/notifications": {
                List<JsonObject> all = list(notes, my);
                JsonObject page = page(all.stream().map(Api::view).collect(java.util.stream.Collectors.toList()), in, "notifications");
                all.forEach(n -> n.addProperty("seen", "1"));
                me.addProperty("new_notifications", "0");
                return ok(page);
            }
            case "auth/remove_account":
                users.remove(my);
                if (isProvider(me)) sockets.providerGone(moveEntry(me));
                return ok(obj("result", "account_has_been_removed"));
            case "auth/logout":
                tokens.remove(r.token);
                if (isProvider(me) && "1".equals(s(me, "online"))) {
                    me.addProperty("online", "0");
                    sockets.providerGone(moveEntry(me));
                }
                return ok(obj("result", "logged_out_successfully"));
            case "auth/get_aside_details":
                return ok(obj("details", details(me), "result", "details"));
            case "orders":
                return orders(me, in, r.host);
            case "auth/transactions":
                return transactions(me, in);
            case "auth/toggle_online":
                return toggleOnline(me);
            case "orders/service_provider_offers": {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject o : offers.values()) {
                    if (s(o, "_provider_id").equals(my) && (!in.has("status") || s(o, "status").equals(s(in, "status")))) {
                        JsonObject v = view(o);
                        v.add("order", view(orders.get(s(o, "order_id")), r.host));
                        mine.add(0, v);
                    }
                }
                return ok(page(mine, in, "offers"));
            }
            case "orders/create":
                return Orders.create(this, me, in, r.host);
            case "locales/update_language":
                me.addProperty("_locale", s(in, "locale"));
                return ok(obj("result", "language_has_been_updated"));
            case "auth/get_debt":
                return ok(obj("debt", money(d(me, "_debt")), "result", "debt"));
            case "payments/payment_brands":
                return ok(obj("payment_brands", Data.brands(r.host), "result", "payment_brands"));
            case "auth/payment_methods":
                return ok(obj("payment_methods", toArray(list(cards, my)), "result", "payment_methods"));
            case "auth/make_payment_method_default":
            case "auth/delete_payment_methods": {
                List<JsonObject> mine = list(cards, my);
                JsonObject card = mine.stream().filter(c -> s(c, "payment_method_id").equals(s(in, "payment_method_id")))
                        .findFirst().orElse(null);
                if (card == null) return fail("validation_error", "global", "validation_error");
                if (path.endsWith("default")) {
                    mine.forEach(c -> c.addProperty("is_default", c == card ? "1" : "0"));
                } else {
                    mine.remove(card);
                    if ("1".equals(s(card, "is_default")) && !mine.isEmpty()) mine.get(0).addProperty("is_default", "1");
                }
                return ok(obj("result", path.endsWith("default") ? "payment_method_is_now_default" : "payment_method_has_been_deleted"));
            }
            case "payments/checkout":
                return Billing.checkout(this, me, in, r.host);
            case "payments/repeated_payment":
                return Billing.repeat(this, me, in);
            case "payments/payment_status": {
                JsonObject o = orders.get(s(in, "order_id"));
                if (o == null) return fail("validation_error", "order_id", BAD_ORDER);
                return ok(obj("result", "payment_status", "status", "FINISHED".equals(s(o, "status")) ? "PAID" : "UNPAID"));
            }
            case "orders/rating_options":
                return ok(obj("rating_options", Data.ratingOptions(), "result", "rating_options"));
            case "orders/cancel_reasons":
                return ok(obj("cancel_reasons", Data.cancelReasons(isProvider(me)), "result", "cancel_reasons"));
            case "auth/suggest_service":
            case "contact_us": {
                list(messages, my).add(in);
                return ok(obj("result", path.equals("contact_us") ? "message_has_been_sent" : "suggestion_has_been_sent"));
            }
            case "orders/send_chat_reminder": {
                JsonObject o = orders.get(s(in, "order_id"));
                if (o == null || !party(o, my)) return fail("validation_error", "order_id", BAD_ORDER);
                String other = my.equals(s(o, "_customer_id")) ? s(o, "_provider_id") : s(o, "_customer_id");
                notify(other, "NEW_CHAT_MESSAGE", s(me, "name"), s(in, "message"), s(o, "order_id"));
                return ok(obj("result", "reminder_has_been_sent"));
            }
            default:
                return Orders.handle(this, path, me, in, r.host);
        }
    }

    // ---- sign-in ----

    private Res sendCode(String phone) {
        if (phone.isEmpty() || !phone.matches("\\+?\\d{8,15}")) {
            return fail("validation_error", "phone", "phone_number_is_not_valid");
        }
        int sent = sends.merge(phone, 1, Integer::sum);
        if (sent > MAX_SENDS) return fail("you_exceeded_the_allowed_number_of_attempts_try_again_later");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        misses.put(phone, 0);
        System.out.println("SMS to " + phone + ": your code is " + code);
        return ok(obj("result", "code_has_been_sent", "send_code_attempts", MAX_SENDS - sent));
    }

    private Res verifyCode(String phone, String code, String host) {
        if (!codes.containsKey(phone)) return fail("code_is_not_correct");
        if (misses.getOrDefault(phone, 0) >= MAX_MISSES) {
            return fail("you_exceeded_the_allowed_number_of_attempts_try_again_later");
        }
        if (!codes.get(phone).equals(code)) {
            misses.merge(phone, 1, Integer::sum);
            return fail("code_is_not_correct");
        }
        codes.remove(phone);
        sends.remove(phone);
        JsonObject u = byPhone(phone);
        if (u != null && u.get("_blocked").getAsBoolean()) return fail("account_is_blocked_by_admin_please_try_again_later");
        if (u == null || !u.has("type")) {
            verifiedPhones.add(phone);
            return ok(obj("result", "account_needs_to_be_registered_call_enter_user_information_service",
                    "user", obj("phone", phone)));
        }
        login(u);
        return ok(obj("result", "logged_in_successfully", "user", view(u, true, host)));
    }

    private void login(JsonObject u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, s(u, "user_id"));
        u.addProperty("token", token);
    }

    /** Both steps of registration and later profile updates. */
    private Res enterInfo(Req r, JsonObject in) {
        JsonObject me;
        if (tokenStatus(r.token).equals("1")) {
            me = userByToken(r.token);
        } else if (verifiedPhones.contains(s(in, "phone"))) {
            me = byPhone(s(in, "phone"));
            if (me == null) me = newUser(s(in, "phone"));
        } else {
            return fail(r.token.isEmpty() || tokenStatus(r.token).equals("0") ? "token_invalid" : "this_account_does_not_exist");
        }
        String type = s(in, "user_type").isEmpty() ? s(me, "type") : s(in, "user_type");
        JsonObject errors = new JsonObject();
        if (!List.of(TYPES).contains(type)) errors.addProperty("global", "validation_error");
        if (!s(in, "email").isEmpty() && !s(in, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            errors.addProperty("email", "the_email_must_be_a_valid_email_address");
        }
        JsonObject other = byPhone(s(in, "phone"));
        if (other != null && other != me) errors.addProperty("phone", "the_phone_has_already_been_taken");
        if (!s(in, "iban").isEmpty() && !s(in, "iban").replace(" ", "").matches("[A-Z]{2}\\d{2}[A-Z0-9]{10,30}")) {
            errors.addProperty("iban", "the_iban_is_not_valid");
        }
        if (in.has("name") && s(in, "name").isBlank()) errors.addProperty("global", "validation_error");
        if (errors.size() > 0) {
            if (!errors.has("global")) errors.addProperty("global", "validation_error");
            return failWith(errors);
        }
        me.addProperty("type", type);
        for (String k : List.of("name", "email", "phone", "address", "latitude", "longitude", "iban",
                "account_number", "account_holder_name", "device_id")) {
            if (in.has(k)) me.addProperty(k, s(in, k));
        }
        if (in.has("nationality")) {
            JsonObject c = Data.country(r.host, s(in, "nationality"));
            if (c != null) {
                me.addProperty("nationality_id", s(c, "country_id"));
                me.addProperty("nationality", s(c, "name"));
                me.addProperty("nationality_flag", s(c, "flag"));
            }
        }
        if (in.has("bank_name")) me.addProperty("bank_name", s(in, "bank_name"));
        if (r.query.containsKey("services[]")) {
            JsonArray chosen = new JsonArray();
            r.query.get("services[]").forEach(chosen::add);
            me.add("_services", chosen);
        }
        for (String part : List.of("image", "id_card", "experience_certificate")) {
            if (r.files.containsKey(part)) me.addProperty(part, store(r.files.get(part), r.host));
        }
        if (isProvider(me) && !s(me, "iban").isEmpty() && me.getAsJsonArray("_services").size() > 0) {
            me.addProperty("_verified", true);
        }
        verifiedPhones.remove(s(me, "phone"));
        if (!me.has("token")) login(me);
        return ok(obj("result", "user_information_has_been_entered_successfully", "user", view(me, true, r.host)));
    }

    private JsonObject newUser(String phone) {
        JsonObject u = obj("user_id", next(), "phone", phone, "name", "", "email", "", "image", "", "online", "0",
                "rating", "0", "new_notifications", "0", "_debt", 0, "_blocked", false, "_verified", false);
        u.add("gallery", new JsonArray());
        u.add("ads", new JsonArray());
        u.add("_services", new JsonArray());
        u.add("_favorites", new JsonArray());
        u.add("_reviews", new JsonArray());
        users.put(s(u, "user_id"), u);
        return u;
    }

    // ---- provider state ----

    private Res toggleOnline(JsonObject me) {
        if (!isProvider(me) || !me.get("_verified").getAsBoolean()) {
            return fail("you_are_not_yet_verified_by_admins_as_a_service_provider");
        }
        boolean online = !"1".equals(s(me, "online"));
        me.addProperty("online", online ? "1" : "0");
        if (online) sockets.sendIndex();
        else sockets.providerGone(moveEntry(me));
        return ok(obj("result", online ? "user_is_now_online" : "user_is_now_offline"));
    }

    /** Records where a user is now (from the sockets). */
    synchronized void located(String userId, String lat, String lng) {
        JsonObject u = user(userId);
        if (u == null || dbl(lat) == null || dbl(lng) == null || (dbl(lat) == 0 && dbl(lng) == 0)) return;
        u.addProperty("_lat", dbl(lat));
        u.addProperty("_lng", dbl(lng));
    }

    /** Position of a user: last reported, else the registered address. */
    double[] position(JsonObject u) {
        if (u.has("_lat")) return new double[]{u.get("_lat").getAsDouble(), u.get("_lng").getAsDouble()};
        Double lat = dbl(s(u, "latitude")), lng = dbl(s(u, "longitude"));
        return lat == null || lng == null ? null : new double[]{lat, lng};
    }

    /** The index event: online providers within RADIUS_KM of this customer, and their own. */
    synchronized JsonArray providersNear(String customerId) {
        JsonArray list = new JsonArray();
        JsonObject me = user(customerId);
        if (me == null) return list;
        Set<String> mine = new HashSet<>();
        for (JsonObject o : orders.values()) {
            if (s(o, "_customer_id").equals(customerId) && active(o) && o.has("_provider_id")) mine.add(s(o, "_provider_id"));
        }
        double[] here = position(me);
        for (JsonObject u : users.values()) {
            double[] there = position(u);
            if (!isProvider(u) || there == null || !sockets.isConnected(s(u, "user_id"))) continue;
            boolean near = "1".equals(s(u, "online")) && here != null && km(here, there) <= RADIUS_KM;
            if (near || mine.contains(s(u, "user_id"))) list.add(moveEntry(u));
        }
        return list;
    }

    /** A provider as the customer's map reads it (MoveResponse). */
    JsonObject moveEntry(JsonObject u) {
        double[] at = position(u);
        JsonArray services = u.getAsJsonArray("_services");
        long now = System.currentTimeMillis();
        JsonObject e = obj("$loki", Integer.parseInt(s(u, "user_id")), "active", "1".equals(s(u, "online")) ? 1 : 0,
                "latitude", at == null ? "0" : String.valueOf(at[0]), "longitude", at == null ? "0" : String.valueOf(at[1]),
                "option_id", services.size() > 0 ? services.get(0).getAsInt() : 0, "socket_id", s(u, "user_id"),
                "user_id", Integer.parseInt(s(u, "user_id")), "name", s(u, "name"), "email", s(u, "email"),
                "phone", s(u, "phone"), "image", s(u, "image"), "user_type", s(u, "type"));
        e.add("meta", obj("created", now, "revision", 0, "updated", now, "version", 0));
        return e;
    }

    private JsonObject details(JsonObject me) {
        String my = s(me, "user_id");
        int all = 0, current = 0, scheduled = 0, offersCount = 0;
        double spent = 0, earned = 0;
        Set<String> customers = new HashSet<>();
        for (JsonObject o : orders.values()) {
            if (!party(o, my)) continue;
            all++;
            if (active(o)) current++;
            if ("SCHEDULED".equals(s(o, "type")) && active(o)) scheduled++;
            if ("FINISHED".equals(s(o, "status"))) {
                spent += d(o, "payment_amount");
                earned += d(o, "service_provider_share");
                customers.add(s(o, "_customer_id"));
            }
        }
        for (JsonObject f : offers.values()) if (s(f, "_provider_id").equals(my)) offersCount++;
        double balance = 0;
        for (JsonObject t : list(transactions, my)) balance += ("CREDIT".equals(s(t, "type")) ? 1 : -1) * d(t, "amount");
        return obj("user_id", my, "balance", money(balance), "orders_count", "" + all, "current_orders", "" + current,
                "scheduled_orders", "" + scheduled, "offers_count", "" + offersCount,
                "total_spent", money(isProvider(me) ? 0 : spent), "total_cost", money(isProvider(me) ? earned : spent),
                "customers_count", "" + customers.size(), "online", s(me, "online"),
                "phone", Data.SUPPORT_PHONE, "contact_email", Data.SUPPORT_EMAIL);
    }

    private Res orders(JsonObject me, JsonObject in, String host) {
        String my = s(me, "user_id"), type = s(in, "type"), id = s(in, "order_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            boolean mine = party(o, my) || (isProvider(me) && dispatchedTo(o, my) && "SCHEDULED".equals(type));
            boolean fits = !id.isEmpty() ? s(o, "order_id").equals(id)
                    : type.equals("FINISHED") ? !active(o)
                    : type.equals("SCHEDULED") ? "SCHEDULED".equals(s(o, "type")) && active(o)
                    : type.isEmpty() ? active(o) : type.equals(s(o, "status"));
            if (mine && fits) list.add(0, view(o, host));
        }
        return ok(page(list, in, "orders"));
    }

    private Res transactions(JsonObject me, JsonObject in) {
        String month = s(in, "month");
        List<JsonObject> list = new ArrayList<>();
        double credit = 0, debit = 0;
        for (JsonObject t : list(transactions, s(me, "user_id"))) {
            if (!month.isEmpty() && Integer.parseInt(s(t, "created_at").substring(5, 7)) != Integer.parseInt(month)) continue;
            list.add(0, t);
            if ("CREDIT".equals(s(t, "type"))) credit += d(t, "amount");
            else debit += d(t, "amount");
        }
        JsonObject data = page(list, in, "transactions");
        data.addProperty("credit", money(credit));
        data.addProperty("debit", money(debit));
        data.addProperty("balance", money(credit - debit));
        return ok(data);
    }

    // ---- shared by Orders and Billing ----

    String tokenStatus(String token) {
        String id = token == null ? null : tokens.get(token);
        if (id == null || expired.contains(token)) return "0";
        JsonObject u = users.get(id);
        if (u == null) return "2";
        return u.get("_blocked").getAsBoolean() ? "3" : "1";
    }

    synchronized JsonObject userByToken(String token) {
        return users.get(tokens.get(token));
    }

    synchronized JsonObject user(String id) {
        return id == null ? null : users.get(id);
    }

    Iterable<JsonObject> allUsers() {
        return users.values();
    }

    Map<String, JsonObject> orders() {
        return orders;
    }

    Map<String, JsonObject> offers() {
        return offers;
    }

    Map<String, JsonObject> checkouts() {
        return checkouts;
    }

    Sockets sockets() {
        return sockets;
    }

    private JsonObject byPhone(String phone) {
        for (JsonObject u : users.values()) if (s(u, "phone").equals(phone) && !phone.isEmpty()) return u;
        return null;
    }

    boolean isProvider(JsonObject u) {
        return !s(u, "type").isEmpty() && !"customer".equals(s(u, "type"));
    }

    static boolean active(JsonObject o) {
        return !List.of("FINISHED", "CANCELED", "NO_SERVICE_PROVIDERS_AVAILABLE").contains(s(o, "status"));
    }

    static boolean party(JsonObject o, String userId) {
        return s(o, "_customer_id").equals(userId) || s(o, "_provider_id").equals(userId);
    }

    static boolean dispatchedTo(JsonObject o, String userId) {
        return o.getAsJsonArray("_dispatched").contains(new com.google.gson.JsonPrimitive(userId));
    }

    Set<String> services(JsonObject u) {
        Set<String> set = new HashSet<>();
        if (u != null) u.getAsJsonArray("_services").forEach(e -> set.add(e.getAsString()));
        return set;
    }

    /** Adds a notification to the user's list and sends it on the user's sockets. */
    void notify(String userId, String type, String title, String message, String orderId) {
        JsonObject u = user(userId);
        if (u == null) return;
        String id = next();
        list(notes, userId).add(0, obj("notification_id", id, "title", title, "description", message, "image", "",
                "link", "", "time_ago", "now", "from_admins", "0", "seen", "0", "_type", type));
        u.addProperty("new_notifications", String.valueOf(Integer.parseInt(s(u, "new_notifications")) + 1));
        JsonObject event = obj("notification_type", type, "title", title, "message", message, "link", "",
                "image", "", "notification_id", id);
        event.add("additional_data", obj("order_id", orderId));
        event.add("android_tokens", new JsonArray());
        event.add("ios_tokens", new JsonArray());
        sockets.toUser(userId, "receiving_notification", event.toString());
    }

    void transaction(String userId, String type, double amount, String title, String orderId) {
        list(transactions, userId).add(obj("title", title, "description", title, "amount", money(amount), "type", type,
                "from", type.equals("CREDIT") ? "app" : userId, "to", type.equals("CREDIT") ? userId : "app",
                "entity_id", orderId, "entity_type", "order", "created_at", now()));
    }

    List<JsonObject> cards(String userId) {
        return list(cards, userId);
    }

    /** A user as the app reads it; the token only for the user themself. */
    JsonObject view(JsonObject u, boolean self, String host) {
        JsonObject v = view(u);
        if (!self) v.remove("token");
        v.add("children", Data.services(host, services(u)));
        JsonArray reviews = u.getAsJsonArray("_reviews");
        v.add("rating_details", obj("avg_rating", s(u, "rating"), "total_reviews", "" + reviews.size()));
        v.getAsJsonObject("rating_details").add("reviews", reviews);
        int count = 0;
        Set<String> customers = new HashSet<>();
        for (JsonObject o : orders.values()) {
            if (!party(o, s(u, "user_id"))) continue;
            count++;
            if ("FINISHED".equals(s(o, "status"))) customers.add(s(o, "_customer_id"));
        }
        v.addProperty("orders_count", "" + count);
        v.addProperty("customers_count", "" + customers.size());
        return v;
    }

    /** An order as the app reads it, with its customer and provider as they are now. */
    JsonObject view(JsonObject o, String host) {
        JsonObject v = view(o);
        JsonObject c = user(s(o, "_customer_id")), p = user(s(o, "_provider_id"));
        if (c != null) v.add("customer", view(c, false, host));
        if (p != null) v.add("service_provider", view(p, false, host));
        if (o.has("_offer_id")) v.add("offer", view(offers.get(s(o, "_offer_id"))));
        Set<String> chosen = new HashSet<>();
        o.getAsJsonArray("_services").forEach(e -> chosen.add(e.getAsString()));
        v.add("services", Data.services(host, chosen));
        return v;
    }

    /** A copy without the server's own fields (those starting with "_"). */
    static JsonObject view(JsonObject o) {
        JsonObject v = new JsonObject();
        o.entrySet().forEach(e -> {
            if (!e.getKey().startsWith("_")) v.add(e.getKey(), e.getValue().deepCopy());
        });
        return v;
    }

    private static JsonObject page(List<JsonObject> all, JsonObject in, String key) {
        int page = Math.max(1, s(in, "page").isEmpty() ? 1 : Integer.parseInt(s(in, "page")));
        int from = Math.min(all.size(), (page - 1) * PAGE), to = Math.min(all.size(), page * PAGE);
        JsonObject data = obj("result", key, "more_available", to < all.size() ? "1" : "0");
        data.add(key, toArray(all.subList(from, to)));
        return data;
    }

    String store(byte[] bytes, String host) {
        String id = next();
        files.put(id, bytes);
        return "http://" + host + "/files/" + id;
    }

    synchronized String next() {
        return String.valueOf(++seq);
    }

    // ---- envelope and JSON helpers ----

    static Res ok(JsonElement data) {
        JsonObject env = new JsonObject();
        env.addProperty("message", "success");
        env.add("data", data);
        env.add("errors", new JsonObject());
        return Res.text(200, "application/json; charset=utf-8", env.toString());
    }

    static Res fail(String global) {
        return failWith(obj("global", global));
    }

    static Res fail(String global, String field, String error) {
        JsonObject errors = obj("global", global);
        errors.addProperty(field, error);
        return failWith(errors);
    }

    static Res failWith(JsonObject errors) {
        JsonObject env = new JsonObject();
        env.addProperty("message", "fail");
        env.add("data", null);
        env.add("errors", errors);
        return Res.text(200, "application/json; charset=utf-8", env.toString());
    }

    /** JSON body, form or multipart fields and query parameters, as one object. */
    private static JsonObject input(Req r) {
        JsonObject in = new JsonObject();
        r.query.forEach((k, v) -> in.addProperty(k, v.get(0)));
        r.fields.forEach(in::addProperty);
        if (r.body.trim().startsWith("{")) {
            JsonParser.parseString(r.body).getAsJsonObject().entrySet().forEach(e -> in.add(e.getKey(), e.getValue()));
        }
        return in;
    }

    /** A value as text: the snake_case key, else its camelCase form (e.g. order_id, orderId); "" if absent. */
    static String s(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        if (e == null) {
            StringBuilder camel = new StringBuilder();
            for (String part : key.split("_")) {
                camel.append(camel.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
            }
            e = o.get(camel.toString());
        }
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String key) {
        Double v = dbl(s(o, key));
        return v == null ? 0 : v;
    }

    static Double dbl(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", Math.round(v * 100) / 100.0);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    static <T> List<JsonObject> list(Map<String, List<JsonObject>> map, String userId) {
        return map.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    /** An object from key, value pairs (String, Number, Boolean or JsonElement values). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v == null ? null : v.toString());
        }
        return o;
    }

    static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
