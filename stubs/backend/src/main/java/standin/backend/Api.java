/*
 * Stand-in for the app's REST API and chat reminder endpoint: users, sign-in codes (the SMS is a
 * log line), tokens, favourites, notifications, transactions, debt and payment methods, in memory.
 * Answers are computed from that state, in the envelope {"message","data","errors"} the app reads.
 */
package standin.backend;

import com.google.gson.*;
import java.security.*;
import java.text.*;
import java.util.*;
import java.util.stream.*;
import standin.backend.Backend.*;

public final class Api {

  static final double RADIUS_KM = 30;
  static final int PAGE = 10, MAX_TRIES = 5;
  static final List<String> TYPES = List.of("customer", "beautification_saloon", "beauty_expert");

  final Sockets sockets;
  private final SecureRandom random = new SecureRandom();
  final Map<String, JsonObject> users = new LinkedHashMap<>(), orders = new LinkedHashMap<>(),
      offers = new LinkedHashMap<>(), checkouts = new HashMap<>();
  private final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>();
  private final Set<String> expired = new HashSet<>(), verifiedPhones = new HashSet<>();
  private final Map<String, Integer> sends = new HashMap<>(), misses = new HashMap<>();
  private final Map<String, List<JsonObject>> notes = new HashMap<>(), transactions = new HashMap<>(),
      cards = new HashMap<>(), messages = new HashMap<>();
  private final Map<String, byte[]> files = new HashMap<>();
  private int seq = 100;

  Api(Sockets sockets) {
    this.sockets = sockets;
  }

  /** For tests acting as the admins: blocks or unblocks the user with this phone (ext + number). */
  public synchronized void block(String phone, boolean blocked) {
    JsonObject u = byPhone(phone);
    if (u != null) u.addProperty("_blocked", blocked);
  }

  /** For tests acting as the admins: ends the validity of a token (without "Bearer "). */
  public synchronized void expire(String token) {
    expired.add(token);
  }

  /** The code of the last SMS sent to this phone. */
  public synchronized String lastCode(String phone) {
    return codes.get(phone);
  }

  synchronized Res handle(Req r) {
    String p = r.path, host = r.host;
    if (p.startsWith("/maps/api/directions/")) return Directions.answer(r);
    // The query is not passed on: the image comes from the fixed name "staticmap" alone. The
    // Google Static Maps API instead draws the map that its center, zoom and markers parameters
    // ask for.
    if (p.equals("/maps/api/staticmap")) return new Res(200, "image/png", Data.png("staticmap"));
    if (p.startsWith("/pay/")) return Billing.page(this, r, p.substring(5));
    if (p.equals("/api/payments/status")) return Billing.statusPage(r);
    if (p.startsWith("/img/")) return new Res(200, "image/png", Data.png(p.substring(5)));
    if (p.startsWith("/files/") && files.containsKey(p.substring(7))) return new Res(200, "image/*", files.get(p.substring(7)));
    if (!p.startsWith("/api/")) return Res.text(404, "text/plain", "not found");
    String path = p.substring(5);
    JsonObject in = input(r);
    System.out.println("backend: " + r.method + " " + p + " " + in);
    switch (path) {
      case "auth/enter_phone_number":
      case "auth/send_code":
        return sendCode(phone(in));
      case "auth/verify_code":
        return verifyCode(phone(in), s(in, "code"), host);
      case "countries":
        return ok(obj("countries", Data.countries(host)));
      case "auth/banks":
        return ok(obj("banks", Data.banks(host)));
      case "services":
        return ok(obj("services_by_categories", Data.services(host, services(user(s(in, "service_provider_id"))), false)));
      case "auth/enter_user_information":
        return enterInfo(r, in);
      default:
    }
    String status = tokenStatus(r.token);
    if (!status.equals("1")) {
      return fail(status.equals("2") ? "this_account_does_not_exist" : status.equals("3")
          ? "account_is_blocked_by_admin_please_try_again_later" : expired.contains(r.token) ? "token_expired" : "token_invalid");
    }
    JsonObject me = userByToken(r.token);
    String my = s(me, "user_id");
    switch (path) {
      case "auth/get_user": {
        JsonObject u = in.has("user_id") ? user(s(in, "user_id")) : me;
        return u == null ? fail("validation_error", "user_id", "The selected user is invalid.")
            : ok(obj("result", "user_details", "user", view(u, u == me, host)));
      }
      case "auth/save_fcm_token":
        me.addProperty("_fcm_token", s(in, "token"));
        return ok(obj("result", "token_saved"));
      case "locales/update_language":
        me.addProperty("_locale", s(in, "locale"));
        return ok(obj("result", "language_has_been_updated"));
      case "auth/upload_images_to_gallery":
        for (byte[] image : r.images) {
          String url = store(image, host);
          me.getAsJsonArray("gallery").add(obj("attachment_id", next(), "original", url, "thumb", url, "medium", url));
        }
        return ok(obj("result", "images_have_been_uploaded"));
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
        if (provider == null || !isProvider(provider)) return fail("validation_error");
        JsonArray fav = me.getAsJsonArray("_favorites");
        boolean had = fav.remove(provider.get("user_id"));
        if (!had) fav.add(provider.get("user_id"));
        return ok(obj("result", had ? "removed_from_favorites" : "added_to_favorites"));
      }
      case "favorites": {
        JsonArray list = new JsonArray();
        me.getAsJsonArray("_favorites").forEach(id -> {
          if (user(id.getAsString()) != null) list.add(view(user(id.getAsString()), false, host));
        });
        return ok(obj("favorite_providers", list, "result", "favorites"));
      }
      case "auth/notifications": {
        List<JsonObject> all = list(notes, my);
        JsonObject page = page(all.stream().map(Api::view).collect(Collectors.toList()), in, "notifications");
        all.forEach(n -> n.addProperty("seen", "1"));
        me.addProperty("new_notifications", "0");
        return ok(page);
      }
      case "auth/remove_account":
      case "auth/logout":
        if (path.endsWith("logout")) tokens.remove(r.token);
        else users.remove(my);
        if (isProvider(me) && "1".equals(s(me, "online"))) {
          me.addProperty("online", "0");
          sockets.providerGone(moveEntry(me));
        }
        return ok(obj("result", path.endsWith("logout") ? "logged_out_successfully" : "account_has_been_removed"));
      case "auth/toggle_online": {
        if (!isProvider(me) || !me.get("_verified").getAsBoolean()) {
          return fail("you_are_not_yet_verified_by_admins_as_a_service_provider");
        }
        boolean online = !"1".equals(s(me, "online"));
        me.addProperty("online", online ? "1" : "0");
        if (online) sockets.sendIndex();
        else sockets.providerGone(moveEntry(me));
        return ok(obj("result", online ? "user_is_now_online" : "user_is_now_offline"));
      }
      case "auth/get_aside_details":
        return ok(obj("details", details(me), "result", "details"));
      case "auth/transactions":
        return transactions(me, in);
      case "auth/get_debt":
        return ok(obj("debt", money(d(me, "_debt")), "result", "debt"));
      case "payments/payment_brands":
        return ok(obj("payment_brands", Data.brands(host), "result", "payment_brands"));
      case "auth/payment_methods":
        return ok(obj("payment_methods", toArray(cards(my)), "result", "payment_methods"));
      case "auth/make_payment_method_default":
      case "auth/delete_payment_methods": {
        List<JsonObject> mine = cards(my);
        JsonObject card = mine.stream().filter(c -> s(c, "payment_method_id").equals(s(in, "payment_method_id")))
            .findFirst().orElse(null);
        if (card == null) return fail("validation_error");
        boolean makeDefault = path.endsWith("default");
        if (!makeDefault) mine.remove(card);
        if (makeDefault || ("1".equals(s(card, "is_default")) && !mine.isEmpty())) {
          JsonObject chosen = makeDefault ? card : mine.get(0);
          mine.forEach(c -> c.addProperty("is_default", c == chosen ? "1" : "0"));
        }
        return ok(obj("result", makeDefault ? "payment_method_is_now_default" : "payment_method_has_been_deleted"));
      }
      case "payments/checkout":
        return Billing.checkout(this, me, in, host);
      case "payments/repeated_payment":
        return Billing.repeat(this, me, in);
      case "auth/home_page":
        // The app's home page data has no fields to fill.
        return ok(obj("result", "home_page"));
      case "orders/rating_options":
        return ok(obj("rating_options", Data.ratingOptions(), "result", "rating_options"));
      case "orders/cancel_reasons":
        return ok(obj("cancel_reasons", Data.cancelReasons(isProvider(me)), "result", "cancel_reasons"));
      case "auth/suggest_service":
      case "contact_us":
        list(messages, my).add(in);
        return ok(obj("result", path.equals("contact_us") ? "message_has_been_sent" : "suggestion_has_been_sent"));
      default:
        return Orders.handle(this, path, me, in, host);
    }
  }

  /** The phone as the app sends it: ext + the masked text, whose spaces are not part of the number. */
  private static String phone(JsonObject in) {
    return s(in, "phone").replaceAll("\\s", "");
  }

  private Res sendCode(String phone) {
    if (!phone.matches("\\+?\\d{8,15}")) return fail("validation_error", "phone", "phone_number_is_not_valid");
    int sent = sends.merge(phone, 1, Integer::sum);
    if (sent > MAX_TRIES) return fail("you_exceeded_the_allowed_number_of_attempts_try_again_later");
    String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
    codes.put(phone, code);
    misses.put(phone, 0);
    System.out.println("SMS to " + phone + ": your code is " + code);
    return ok(obj("result", "code_has_been_sent", "send_code_attempts", MAX_TRIES - sent));
  }

  private Res verifyCode(String phone, String code, String host) {
    if (misses.getOrDefault(phone, 0) >= MAX_TRIES) return fail("you_exceeded_the_allowed_number_of_attempts_try_again_later");
    if (!code.equals(codes.get(phone))) {
      misses.merge(phone, 1, Integer::sum);
      return fail("code_is_not_correct");
    }
    codes.remove(phone);
    sends.remove(phone);
    JsonObject u = byPhone(phone);
    if (u != null && u.get("_blocked").getAsBoolean()) return fail("account_is_blocked_by_admin_please_try_again_later");
    if (u == null || !u.has("type")) {
      verifiedPhones.add(phone);
      return ok(obj("result", "account_needs_to_be_registered_call_enter_user_information_service", "user", obj("phone", phone)));
    }
    login(u);
    return ok(obj("result", "logged_in_successfully", "user", view(u, true, host)));
  }

  private void login(JsonObject u) {
    String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    tokens.put(token, s(u, "user_id"));
    u.addProperty("token", token);
  }

  /** Both steps of registration (the first one right after the code check) and profile updates. */
  private Res enterInfo(Req r, JsonObject in) {
    if (in.has("phone")) in.addProperty("phone", phone(in));
    JsonObject me;
    if (tokenStatus(r.token).equals("1")) {
      me = userByToken(r.token);
    } else if (verifiedPhones.contains(s(in, "phone"))) {
      me = byPhone(s(in, "phone"));
      if (me == null) me = newUser(s(in, "phone"));
    } else {
      return fail(tokenStatus(r.token).equals("2") ? "this_account_does_not_exist" : "token_invalid");
    }
    String type = in.has("user_type") ? s(in, "user_type") : s(me, "type");
    JsonObject errors = new JsonObject(), other = byPhone(s(in, "phone"));
    if (!TYPES.contains(type) || (in.has("name") && s(in, "name").isBlank())) errors.addProperty("global", "validation_error");
    if (!s(in, "email").isEmpty() && !s(in, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
      errors.addProperty("email", "the_email_must_be_a_valid_email_address");
    }
    if (other != null && other != me) errors.addProperty("phone", "the_phone_has_already_been_taken");
    if (!s(in, "iban").isEmpty() && !s(in, "iban").replace(" ", "").matches("[A-Z]{2}\\d{2}[A-Z0-9]{10,30}")) {
      errors.addProperty("iban", "the_iban_is_not_valid");
    }
    if (errors.size() > 0) {
      if (!errors.has("global")) errors.addProperty("global", "validation_error");
      return failWith(errors);
    }
    me.addProperty("type", type);
    for (String k : List.of("name", "email", "phone", "address", "latitude", "longitude", "iban", "account_number",
        "account_holder_name", "bank_name", "device_id")) {
      if (in.has(k)) me.addProperty(k, s(in, k));
    }
    JsonObject country = Data.country(r.host, s(in, "nationality"));
    if (country != null) {
      me.addProperty("nationality_id", s(country, "country_id"));
      me.addProperty("nationality", s(country, "name"));
      me.addProperty("nationality_flag", s(country, "flag"));
    }
    if (r.query.containsKey("services[]")) me.add("_services", new com.google.gson.Gson().toJsonTree(r.query.get("services[]")));
    for (String part : List.of("image", "id_card", "experience_certificate")) {
      if (r.files.containsKey(part)) me.addProperty(part, store(r.files.get(part), r.host));
    }
    me.addProperty("_verified", isProvider(me) && !s(me, "iban").isEmpty() && !services(me).isEmpty());
    verifiedPhones.remove(s(me, "phone"));
    if (!me.has("token")) login(me);
    return ok(obj("result", "user_information_has_been_entered_successfully", "user", view(me, true, r.host)));
  }

  private JsonObject newUser(String phone) {
    JsonObject u = obj("user_id", next(), "phone", phone, "name", "", "email", "", "image", "", "online", "0",
        "rating", "0", "new_notifications", "0", "_debt", 0, "_blocked", false, "_verified", false);
    for (String k : List.of("gallery", "ads", "_services", "_favorites", "_reviews")) u.add(k, new JsonArray());
    users.put(s(u, "user_id"), u);
    return u;
  }

  /** Records where a user is now (reported on the sockets). */
  void located(String userId, String lat, String lng) {
    JsonObject u = user(userId);
    if (u == null || dbl(lat) == null || dbl(lng) == null || (dbl(lat) == 0 && dbl(lng) == 0)) return;
    u.addProperty("_lat", dbl(lat));
    u.addProperty("_lng", dbl(lng));
  }

  /** Where a user is: last reported, else the registered address; null if unknown. */
  double[] position(JsonObject u) {
    if (u.has("_lat")) return new double[]{d(u, "_lat"), d(u, "_lng")};
    Double lat = dbl(s(u, "latitude")), lng = dbl(s(u, "longitude"));
    return lat == null || lng == null ? null : new double[]{lat, lng};
  }

  /** The index event: connected online providers within RADIUS_KM of this customer, and their own. */
  JsonArray providersNear(String customerId) {
    JsonArray list = new JsonArray();
    JsonObject me = user(customerId);
    if (me == null) return list;
    Set<String> mine = new HashSet<>();
    for (JsonObject o : orders.values()) {
      if (s(o, "_customer_id").equals(customerId) && active(o)) mine.add(s(o, "_provider_id"));
    }
    double[] here = position(me);
    for (JsonObject u : users.values()) {
      double[] there = position(u);
      if (!isProvider(u) || there == null || !sockets.isConnected(s(u, "user_id"))) continue;
      if (mine.contains(s(u, "user_id")) || ("1".equals(s(u, "online")) && here != null && km(here, there) <= RADIUS_KM)) {
        list.add(moveEntry(u));
      }
    }
    return list;
  }

  /** A provider as the customer's map reads it (MoveResponse). */
  JsonObject moveEntry(JsonObject u) {
    double[] at = position(u);
    return obj("user_id", Integer.parseInt(s(u, "user_id")), "active", "1".equals(s(u, "online")) ? 1 : 0,
        "latitude", at == null ? "0" : "" + at[0], "longitude", at == null ? "0" : "" + at[1], "name", s(u, "name"),
        "email", s(u, "email"), "phone", s(u, "phone"), "image", s(u, "image"), "user_type", s(u, "type"));
  }

  private JsonObject details(JsonObject me) {
    String my = s(me, "user_id");
    int all = 0, current = 0, scheduled = 0;
    double spent = 0, earned = 0, balance = 0;
    Set<String> customers = new HashSet<>();
    for (JsonObject o : orders.values()) {
      if (!party(o, my)) continue;
      all++;
      if (active(o)) current++;
      if (active(o) && "SCHEDULED".equals(s(o, "type"))) scheduled++;
      if ("FINISHED".equals(s(o, "status"))) {
        spent += d(o, "payment_amount");
        earned += d(o, "service_provider_share");
        customers.add(s(o, "_customer_id"));
      }
    }
    long offerCount = offers.values().stream().filter(f -> s(f, "_provider_id").equals(my)).count();
    for (JsonObject t : list(transactions, my)) {
      balance += ("CREDIT".equals(s(t, "type")) ? 1 : -1) * d(t, "amount");
    }
    boolean provider = isProvider(me);
    return obj("user_id", my, "balance", money(balance), "orders_count", "" + all, "current_orders", "" + current,
        "scheduled_orders", "" + scheduled, "offers_count", "" + offerCount, "total_spent", money(provider ? 0 : spent),
        "total_cost", money(provider ? earned : spent), "customers_count", "" + customers.size(),
        "online", s(me, "online"), "phone", Data.SUPPORT_PHONE, "contact_email", Data.SUPPORT_EMAIL);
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

  /** "1" valid, "0" unknown or expired, "2" account gone, "3" blocked. */
  String tokenStatus(String token) {
    String id = tokens.get(token);
    if (id == null || expired.contains(token)) return "0";
    JsonObject u = users.get(id);
    return u == null ? "2" : u.get("_blocked").getAsBoolean() ? "3" : "1";
  }

  JsonObject userByToken(String token) {
    return users.get(tokens.get(token));
  }

  JsonObject user(String id) {
    return users.get(id);
  }

  private JsonObject byPhone(String phone) {
    return users.values().stream().filter(u -> !phone.isEmpty() && s(u, "phone").equals(phone)).findFirst().orElse(null);
  }

  boolean isProvider(JsonObject u) {
    return TYPES.indexOf(s(u, "type")) > 0;
  }

  static boolean active(JsonObject o) {
    return !List.of("FINISHED", "CANCELED", "NO_SERVICE_PROVIDERS_AVAILABLE").contains(s(o, "status"));
  }

  static boolean party(JsonObject o, String userId) {
    return s(o, "_customer_id").equals(userId) || s(o, "_provider_id").equals(userId);
  }

  static boolean has(JsonObject o, String key, String value) {
    return o.getAsJsonArray(key).contains(new JsonPrimitive(value));
  }

  static Set<String> strings(JsonArray a) {
    Set<String> set = new HashSet<>();
    a.forEach(e -> set.add(e.getAsString()));
    return set;
  }

  Set<String> services(JsonObject u) {
    return u == null ? Set.of() : strings(u.getAsJsonArray("_services"));
  }

  List<JsonObject> cards(String userId) {
    return list(cards, userId);
  }

  /** Adds a notification to the user's list and sends it on the user's sockets. */
  void notify(String userId, String type, String title, String message, String orderId) {
    JsonObject u = user(userId);
    if (u == null) return;
    String id = next();
    list(notes, userId).add(0, obj("notification_id", id, "title", title, "description", message, "image", "",
        "link", "", "time_ago", "now", "from_admins", "0", "seen", "0"));
    u.addProperty("new_notifications", "" + (Integer.parseInt(s(u, "new_notifications")) + 1));
    sockets.toUser(userId, "receiving_notification", obj("notification_type", type, "title", title, "message", message,
        "link", "", "image", "", "notification_id", id, "additional_data", obj("order_id", orderId),
        "android_tokens", new JsonArray(), "ios_tokens", new JsonArray()).toString());
  }

  void transaction(String userId, String type, double amount, String title, String orderId) {
    boolean credit = type.equals("CREDIT");
    list(transactions, userId).add(obj("title", title, "description", title, "amount", money(amount), "type", type,
        "from", credit ? "app" : userId, "to", credit ? userId : "app", "entity_id", orderId, "entity_type", "order",
        "created_at", now()));
  }

  /** A user as the app reads it; the token only for the user themself. */
  JsonObject view(JsonObject u, boolean self, String host) {
    JsonObject v = view(u);
    if (!self) v.remove("token");
    JsonArray reviews = u.getAsJsonArray("_reviews");
    Set<String> customers = new HashSet<>();
    long count = orders.values().stream().filter(o -> party(o, s(u, "user_id"))).peek(o -> {
      if ("FINISHED".equals(s(o, "status"))) customers.add(s(o, "_customer_id"));
    }).count();
    return put(v, "children", Data.services(host, services(u), false), "rating_details", obj("avg_rating", s(u, "rating"),
        "total_reviews", "" + reviews.size(), "reviews", reviews), "orders_count", "" + count,
        "customers_count", "" + customers.size());
  }

  /** A copy without the server's own fields (those starting with "_"). */
  static JsonObject view(JsonObject o) {
    JsonObject v = new JsonObject();
    o.entrySet().forEach(e -> {
      if (!e.getKey().startsWith("_")) v.add(e.getKey(), e.getValue().deepCopy());
    });
    return v;
  }

  static JsonObject page(List<JsonObject> all, JsonObject in, String key) {
    int page = Math.max(1, s(in, "page").isEmpty() ? 1 : Integer.parseInt(s(in, "page")));
    int from = Math.min(all.size(), (page - 1) * PAGE), to = Math.min(all.size(), page * PAGE);
    return obj("result", key, "more_available", to < all.size() ? "1" : "0", key, toArray(all.subList(from, to)));
  }

  private String store(byte[] bytes, String host) {
    String id = next();
    files.put(id, bytes);
    return "http://" + host + "/files/" + id;
  }

  String next() {
    return String.valueOf(++seq);
  }

  static Res ok(JsonElement data) {
    return Res.text(200, "application/json; charset=utf-8",
        obj("message", "success", "data", data, "errors", new JsonObject()).toString());
  }

  static Res fail(String global) {
    return failWith(obj("global", global));
  }

  static Res fail(String global, String field, String error) {
    return failWith(obj("global", global, field, error));
  }

  static Res failWith(JsonObject errors) {
    JsonObject env = obj("message", "fail", "errors", errors);
    env.add("data", null);
    return Res.text(200, "application/json; charset=utf-8", env.toString());
  }

  /** JSON body, form or multipart fields and query parameters, as one object. */
  private static JsonObject input(Req r) {
    JsonObject in = new JsonObject();
    r.query.forEach((k, v) -> in.addProperty(k, v.get(0)));
    r.fields.forEach(in::addProperty);
    if (r.body.trim().startsWith("{")) JsonParser.parseString(r.body).getAsJsonObject().entrySet().forEach(e -> in.add(e.getKey(), e.getValue()));
    return in;
  }

  /** A value as text under its snake_case key, else its camelCase form (order_id, orderId); "" if absent. */
  static String s(JsonObject o, String key) {
    if (o == null) return "";
    JsonElement e = o.get(key);
    if (e == null) {
      StringBuilder camel = new StringBuilder();
      for (String part : key.split("_")) camel.append(camel.length() == 0 ? part : part.substring(0, 1).toUpperCase() + part.substring(1));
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
    return String.format(Locale.ROOT, "%.2f", v);
  }

  static String now() {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
  }

  static double km(double[] a, double[] b) {
    double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
    double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
    return 6371 * 2 * Math.asin(Math.sqrt(h));
  }

  static List<JsonObject> list(Map<String, List<JsonObject>> map, String userId) {
    return map.computeIfAbsent(userId, k -> new ArrayList<>());
  }

  static JsonArray toArray(List<JsonObject> list) {
    JsonArray a = new JsonArray();
    list.forEach(a::add);
    return a;
  }

  static JsonObject obj(Object... kv) {
    return put(new JsonObject(), kv);
  }

  /** Sets key, value pairs (String, Number, Boolean or JsonElement values) on o. */
  static JsonObject put(JsonObject o, Object... kv) {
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
}
