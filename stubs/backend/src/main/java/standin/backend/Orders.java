/*
 * Stand-in backend: the order life of the REST API. An order (NOW or SCHEDULED) goes to the online
 * providers near it that offer its services; they bid, the customer selects an offer, the provider
 * arrives, the customer starts, the provider ends, it is paid (cash, or card through Billing) and
 * rated; either side may cancel with a reason. Each step sends the socket events the app listens for.
 */
package standin.backend;

import static standin.backend.Api.*;

import com.google.gson.*;
import java.text.*;
import java.util.*;
import standin.backend.Backend.*;

final class Orders {

  static final double VAT = 0.15, APP_SHARE = 0.10;
  private static final Res BAD = fail("validation_error", "order_id", "The selected request is invalid.");

  private Orders() {
  }

  static Res handle(Api api, String path, JsonObject me, JsonObject in, String host) {
    String my = s(me, "user_id");
    switch (path) {
      case "orders/create":
        return create(api, me, in);
      case "orders/has_orders": {
        JsonObject found = null;
        for (JsonObject o : api.orders.values()) {
          boolean offered = "RECEIVING_OFFERS".equals(s(o, "status")) && has(o, "_dispatched", my) && !has(o, "_declined", my);
          if (active(o) && (party(o, my) || offered) && !"SCHEDULED".equals(s(o, "type"))) found = o;
        }
        return ok(obj("result", found == null ? "no_orders" : "has_order", "order", found == null ? null : view(api, found, host)));
      }
      case "orders": {
        String type = s(in, "type"), id = s(in, "order_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : api.orders.values()) {
          boolean mine = party(o, my) || (type.equals("SCHEDULED") && has(o, "_dispatched", my));
          boolean fits = !id.isEmpty() ? s(o, "order_id").equals(id) : type.equals("FINISHED") ? !active(o)
              : type.equals("SCHEDULED") ? active(o) && "SCHEDULED".equals(s(o, "type"))
              : type.isEmpty() ? active(o) : type.equals(s(o, "status"));
          if (mine && fits) list.add(0, view(api, o, host));
        }
        return ok(page(list, in, "orders"));
      }
      case "orders/service_provider_offers": {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : api.offers.values()) {
          if (s(f, "_provider_id").equals(my) && (!in.has("status") || s(f, "status").equals(s(in, "status")))) {
            list.add(0, put(Api.view(f), "order", view(api, api.orders.get(s(f, "order_id")), host)));
          }
        }
        return ok(page(list, in, "offers"));
      }
      case "orders/offers/select":
        return select(api, me, api.offers.get(s(in, "offer_id")));
      default:
    }
    JsonObject o = api.orders.get(s(in, "order_id"));
    if (!path.startsWith("orders/") && !path.startsWith("payments/")) return Res.text(404, "application/json",
        "{\"message\":\"fail\",\"data\":null,\"errors\":{\"global\":\"not_found\"}}");
    boolean customer = o != null && s(o, "_customer_id").equals(my), provider = o != null && s(o, "_provider_id").equals(my);
    if (!customer && !provider && (o == null || !has(o, "_dispatched", my))) return BAD;
    String status = s(o, "status"), id = s(o, "order_id"), other = s(o, customer ? "_provider_id" : "_customer_id");
    switch (path) {
      case "orders/offers": {
        JsonArray list = new JsonArray();
        for (JsonObject f : api.offers.values()) {
          JsonObject p = api.user(s(f, "_provider_id"));
          if (s(f, "order_id").equals(id) && "PENDING".equals(s(f, "status")) && p != null) {
            list.add(put(Api.view(f), "service_provider", api.view(p, false, host)));
          }
        }
        return ok(obj("offers", list, "result", "offers"));
      }
      case "orders/offers/create": {
        if (customer || !"RECEIVING_OFFERS".equals(status)) return fail("offers_can_no_longer_be_made");
        if (!api.services(me).containsAll(strings(o.getAsJsonArray("_services")))) {
          return fail("this_service_is_not_included_in_your_services_list");
        }
        Double bid = dbl(s(in, "bid"));
        if (bid == null || bid < d(o, "min_bid")) return fail("validation_error", "bid", "this_bid_is_less_than_the_minimum_allowed_bit");
        withdraw(api, id, my);
        double[] at = api.position(me);
        String offerId = api.next();
        api.offers.put(offerId, obj("offer_id", offerId, "order_id", id, "bid", money(bid), "cost", money(bid),
            "cost_per_hour", money(bid), "status", "PENDING", "created_at", now(), "name", s(me, "name"),
            "service_provider_notes", "", "latitude", at == null ? "" : "" + at[0], "longitude", at == null ? "" : "" + at[1],
            "_provider_id", my));
        api.notify(s(o, "_customer_id"), "NEW_OFFER", s(me, "name"), "New offer: " + money(bid), id);
        return done("offer_has_been_created", id);
      }
      case "orders/offers/cancel":
        if (customer) return "RECEIVING_OFFERS".equals(status) ? cancel(api, me, o, "customer_canceled", "") : BAD;
        if (!withdraw(api, id, my)) return BAD;
        api.notify(s(o, "_customer_id"), "OFFER_WAS_WITHDRAWN", s(me, "name"), "An offer was withdrawn", id);
        return done("offer_has_been_canceled", id);
      case "orders/decline":
        if (customer || !"RECEIVING_OFFERS".equals(status)) return BAD;
        o.getAsJsonArray("_declined").add(my);
        return done("order_has_been_declined", id);
      case "orders/cancel":
        if ((!customer && !provider) || !active(o) || "SERVICE_PROVIDED".equals(status)) return BAD;
        return cancel(api, me, o, s(in, "reason_key"), s(in, "message"));
      case "orders/make_order_important":
        if ((!customer && !provider) || !active(o)) return BAD;
        o.addProperty("important", "1");
        return done("order_has_been_made_important", id);
      case "orders/switch_to_now":
        if ((!customer && !provider) || !active(o) || !"SCHEDULED".equals(s(o, "type"))) return BAD;
        o.addProperty("type", "NOW");
        if ("RECEIVING_OFFERS".equals(status)) dispatch(api, o);
        else api.notify(other, "SCHEDULED_ORDER", "Order #" + id, "The scheduled order is due now", id);
        return done("order_has_been_switched_to_now", id);
      case "orders/notify_customer_service_provider_is_here":
        if (!provider || !"SERVICE_PROVIDER_IS_ON_HIS_WAY".equals(status)) return BAD;
        o.addProperty("service_provider_arrived", "1");
        api.notify(other, "SERVICE_PROVIDER_HAS_ARRIVED", s(me, "name"), "Your provider has arrived", id);
        return done("customer_has_been_notified", id);
      case "orders/start_serving":
        if (!customer || !"SERVICE_PROVIDER_IS_ON_HIS_WAY".equals(status)) return BAD;
        put(o, "status", "SERVICE_STARTED", "start_serving_date", now(), "start_lesson_timestamp", now(), "start_serving_timestamp", "" + System.currentTimeMillis() / 1000);
        api.notify(other, "ORDER_STARTED", "Order #" + id, "The service has started", id);
        return ok(obj("result", "order_has_been_started_successfully"));
      case "orders/end_serving":
        if (!provider || !"SERVICE_STARTED".equals(status)) return BAD;
        if (s(me, "iban").isEmpty()) return fail("this_service_provider_does_not_have_a_finanical_account");
        long minutes = (System.currentTimeMillis() / 1000 - Long.parseLong(s(o, "start_serving_timestamp"))) / 60;
        put(o, "status", "SERVICE_PROVIDED", "end_serving_date", now(), "time_spent_serving", "" + minutes);
        api.notify(other, "SERVICE_PROVIDED", "Order #" + id, "The service has been provided", id);
        return ok(obj("result", "order_has_been_ended_successfully", "order", view(api, o, host)));
      case "orders/customer_paid": {
        Double paid = dbl(s(in, "amount_paid"));
        if (!"SERVICE_PROVIDED".equals(status) || paid == null || paid < 0) return BAD;
        finish(api, o, paid, s(in, "payment_method").isEmpty() ? "cash" : s(in, "payment_method"));
        return done("order_has_been_paid", id);
      }
      case "orders/rate": {
        Double stars = dbl(s(in, "rating"));
        if (!"SERVICE_PROVIDED".equals(status) && !"FINISHED".equals(status) || stars == null || stars < 0 || stars > 5) return BAD;
        o.addProperty(customer ? "customer_rating" : "service_provider_rating", money(stars));
        JsonObject rated = api.user(other);
        if (rated != null) {
          JsonArray reviews = rated.getAsJsonArray("_reviews");
          reviews.add(obj("author", s(me, "name"), "image", s(me, "image"), "rating", money(stars),
              "since", now().substring(0, 10), "title", s(in, "comment")));
          double sum = 0;
          for (int i = 0; i < reviews.size(); i++) sum += d(reviews.get(i).getAsJsonObject(), "rating");
          rated.addProperty("rating", money(sum / reviews.size()));
          api.notify(other, "NEW_RATING", s(me, "name"), "You were rated " + money(stars), id);
        }
        return done("thank_you_for_rating", id);
      }
      case "orders/send_chat_reminder":
        if (!customer && !provider) return BAD;
        api.notify(other, "NEW_CHAT_MESSAGE", s(me, "name"), s(in, "message"), id);
        return ok(obj("result", "reminder_has_been_sent"));
      case "payments/payment_status":
        return ok(obj("result", "payment_status", "status", "FINISHED".equals(status) ? "PAID" : "UNPAID"));
      default:
        return Res.text(404, "application/json", "{\"message\":\"fail\",\"data\":null,\"errors\":{\"global\":\"not_found\"}}");
    }
  }

  private static Res create(Api api, JsonObject me, JsonObject in) {
    if (api.isProvider(me)) return fail("validation_error");
    if (d(me, "_debt") > 0) return fail("you_cannot_request_a_order_unless_you_pay_your_debt");
    String type = in.has("type") ? s(in, "type") : "NOW";
    JsonArray services = in.has("services") ? in.getAsJsonArray("services") : new JsonArray();
    Double lat = dbl(s(in, "latitude")), lng = dbl(s(in, "longitude"));
    long due = 0;
    if (type.equals("SCHEDULED")) {
      try {
        due = new SimpleDateFormat("dd-MM-yyyy HH:mm").parse(s(in, "due_date")).getTime();
      } catch (ParseException e) {
        return fail("validation_error", "due_date", "the_due_date_is_not_a_valid_date");
      }
      if (due <= System.currentTimeMillis()) return fail("validation_error", "due_date", "the_due_date_must_be_a_date_after_now");
    }
    double minBid = 0;
    for (int i = 0; i < services.size(); i++) {
      Double price = Data.price(services.get(i).getAsString());
      minBid += price == null ? Double.NaN : price;
    }
    if (services.size() == 0 || Double.isNaN(minBid) || lat == null || lng == null || !type.matches("NOW|SCHEDULED")) {
      return fail("validation_error");
    }
    String id = api.next(), now = now();
    JsonObject o = obj("order_id", id, "code", "G" + id, "type", type, "status", "RECEIVING_OFFERS",
        "payment_method", in.has("payment_method") ? s(in, "payment_method") : "cash", "payment_method_id", s(in, "payment_method_id"),
        "address", s(in, "address"), "latitude", "" + lat, "longitude", "" + lng, "has_location_set", true,
        "duration", s(in, "duration"), "customer_notes", s(in, "customer_notes"), "min_bid", money(minBid),
        "created_at", now, "created_at_timestamp", now, "time_ago", "now",
        "date", now.substring(0, 10), "time", now.substring(11, 16), "due_date_timestamp", due == 0 ? "" : "" + due / 1000,
        "is_remote", "0", "cancelled", "0", "service_provider_arrived", "0", "amount_paid", "0", "discount", "0",
        "_customer_id", s(me, "user_id"), "_wanted_type", s(in, "service_provider_type"), "_wanted_id", s(in, "service_provider_id"),
        "_services", services, "_dispatched", new JsonArray(), "_declined", new JsonArray());
    api.orders.put(id, o);
    dispatch(api, o);
    return ok(obj("order", obj("order_id", id, "payment_method", s(o, "payment_method"), "status", s(o, "status"), "type", s(o, "type"))));
  }

  /** Sends the order to every online provider near it who offers all its services; none: the order ends. */
  static void dispatch(Api api, JsonObject o) {
    double[] at = {d(o, "latitude"), d(o, "longitude")};
    Set<String> wanted = strings(o.getAsJsonArray("_services"));
    for (JsonObject u : api.users.values()) {
      double[] there = api.position(u);
      String id = s(u, "user_id"), wantedType = s(o, "_wanted_type"), wantedId = s(o, "_wanted_id");
      if (!api.isProvider(u) || !"1".equals(s(u, "online")) || there == null || Api.km(at, there) > Api.RADIUS_KM
          || !api.services(u).containsAll(wanted) || (!wantedType.isEmpty() && !wantedType.equals(s(u, "type")))
          || (!wantedId.isEmpty() && !wantedId.equals(id))) {
        continue;
      }
      if (!has(o, "_dispatched", id)) o.getAsJsonArray("_dispatched").add(id);
      api.sockets.toUser(id, "receiving_offers", node(o));
    }
    if (o.getAsJsonArray("_dispatched").size() == 0) {
      put(o, "type", "CANCELED", "status", "NO_SERVICE_PROVIDERS_AVAILABLE");
      api.sockets.toUser(s(o, "_customer_id"), "no_service_providers_available", node(o));
    }
  }

  /** The order as the sockets carry it (NodeOrder, with order_id as well). */
  static String node(JsonObject o) {
    return obj("id", Integer.parseInt(s(o, "order_id")), "order_id", s(o, "order_id"), "status", s(o, "status"),
        "order_type", s(o, "type"), "payment_method", s(o, "payment_method"), "customer_id", Integer.parseInt(s(o, "_customer_id")),
        "destination_latitude", s(o, "latitude"), "destination_longitude", s(o, "longitude"), "created_at", s(o, "created_at")).toString();
  }

  /** An order as the app reads it, with its customer, provider and offer as they are now, and the services ordered. */
  static JsonObject view(Api api, JsonObject o, String host) {
    JsonObject v = Api.view(o), c = api.user(s(o, "_customer_id")), p = api.user(s(o, "_provider_id"));
    if (c != null) v.add("customer", api.view(c, false, host));
    if (p != null) v.add("service_provider", api.view(p, false, host));
    if (o.has("_offer_id")) v.add("offer", Api.view(api.offers.get(s(o, "_offer_id"))));
    return put(v, "services", Data.services(host, strings(o.getAsJsonArray("_services")), true));
  }

  private static Res done(String result, String orderId) {
    return ok(obj("result", result, "order", obj("order_id", orderId)));
  }

  /** Withdraws this provider's pending offer on the order; false if there was none. */
  private static boolean withdraw(Api api, String orderId, String providerId) {
    boolean any = false;
    for (JsonObject f : api.offers.values()) {
      if (s(f, "order_id").equals(orderId) && s(f, "_provider_id").equals(providerId) && "PENDING".equals(s(f, "status"))) {
        f.addProperty("status", "CANCELED");
        any = true;
      }
    }
    return any;
  }

  private static Res select(Api api, JsonObject me, JsonObject offer) {
    JsonObject o = offer == null ? null : api.orders.get(s(offer, "order_id"));
    if (o == null || !s(o, "_customer_id").equals(s(me, "user_id")) || !"PENDING".equals(s(offer, "status"))
        || !"RECEIVING_OFFERS".equals(s(o, "status"))) {
      return fail("validation_error");
    }
    String id = s(o, "order_id"), chosen = s(offer, "_provider_id");
    double bid = d(offer, "bid");
    put(o, "status", "SERVICE_PROVIDER_IS_ON_HIS_WAY", "_provider_id", chosen, "_offer_id", s(offer, "offer_id"),
        "bid", money(bid), "cost", money(bid), "vat", "" + (int) (VAT * 100), "vat_amount", money(bid * VAT),
        "payment_amount", money(bid * (1 + VAT)), "payment_amount_due", money(bid * (1 + VAT)),
        "app_percentage", "" + (int) (APP_SHARE * 100), "service_fee", money(bid * APP_SHARE),
        "service_provider_share", money(bid * (1 - APP_SHARE)));
    for (JsonObject f : api.offers.values()) {
      if (s(f, "order_id").equals(id) && "PENDING".equals(s(f, "status"))) f.addProperty("status", f == offer ? "ACCEPTED" : "REJECTED");
    }
    for (String p : strings(o.getAsJsonArray("_dispatched"))) {
      api.sockets.toUser(p, "offer_approved", node(o));
      boolean won = p.equals(chosen);
      api.notify(p, won ? "YOUR_OFFER_WAS_SELECTED" : "YOUR_OFFER_WAS_NOT_SELECTED", "Order #" + id,
          won ? "Your offer was selected" : "Another offer was selected", id);
    }
    api.sockets.toUser(s(me, "user_id"), "offer_approved", node(o));
    api.sockets.sendIndex();
    return ok(obj("result", "offer_has_been_selected", "order", obj("order_id", id)));
  }

  private static Res cancel(Api api, JsonObject me, JsonObject o, String reason, String message) {
    String id = s(o, "order_id"), my = s(me, "user_id");
    boolean byCustomer = s(o, "_customer_id").equals(my);
    put(o, "status", "CANCELED", "cancelled", "1", "_cancel_reason", reason, "_cancel_message", message);
    for (JsonObject f : api.offers.values()) {
      if (s(f, "order_id").equals(id) && "PENDING".equals(s(f, "status"))) f.addProperty("status", "CANCELED");
    }
    Set<String> told = new LinkedHashSet<>(strings(o.getAsJsonArray("_dispatched")));
    told.add(s(o, "_customer_id"));
    if (o.has("_provider_id")) told.add(s(o, "_provider_id"));
    for (String u : told) {
      api.sockets.toUser(u, "order_finished", node(o));
      if (!u.equals(my)) {
        api.notify(u, byCustomer ? "CUSTOMER_CANCELED_THE_ORDER" : "SERVICE_PROVIDER_CANCELED_THE_ORDER", "Order #" + id,
            message.isEmpty() ? reason : message, id);
      }
    }
    return done("order_has_been_canceled", id);
  }

  /** Ends a provided order as paid: records the money on both sides, and any shortfall as debt. */
  static void finish(Api api, JsonObject o, double paid, String method) {
    String id = s(o, "order_id"), customer = s(o, "_customer_id"), provider = s(o, "_provider_id");
    double due = d(o, "payment_amount"), share = d(o, "service_provider_share");
    put(o, "status", "FINISHED", "amount_paid", money(paid), "actual_payment_amount", money(paid), "payment_method", method,
        "payment_amount_due", money(Math.max(0, due - paid)));
    for (String rating : new String[]{"customer_rating", "service_provider_rating"}) if (!o.has(rating)) o.addProperty(rating, ""); // one given before the payment stays
    api.transaction(customer, "DEBIT", paid, "Order #" + id, id);
    api.transaction(provider, "CREDIT", share, "Order #" + id, id);
    JsonObject c = api.user(customer), p = api.user(provider);
    if (c != null && paid < due) c.addProperty("_debt", d(c, "_debt") + due - paid);
    if (p != null && method.equals("cash")) {
      double owed = Math.min(paid, due - share);
      p.addProperty("_debt", d(p, "_debt") + owed);
      api.transaction(provider, "DEBIT", owed, "App share of order #" + id, id);
    }
    api.sockets.toUser(customer, "order_finished", node(o));
    api.sockets.toUser(provider, "order_finished", node(o));
    api.notify(provider, "CUSTOMER_PAID", "Order #" + id, "Paid: " + money(paid), id);
    api.sockets.sendIndex();
  }
}
