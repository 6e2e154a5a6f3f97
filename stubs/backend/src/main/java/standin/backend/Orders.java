/*
 * Stand-in backend: the order life of the REST API. An order is created (NOW or SCHEDULED) and
 * sent to the online providers near it that offer its services; they bid, the customer selects an
 * offer, the provider arrives, the customer starts the service, the provider ends it, it is paid
 * (cash, or card through Billing) and rated; either side may cancel with a reason. Each step sends
 * the socket events and notifications the app listens for.
 */
package standin.backend;

import static standin.backend.Api.active;
import static standin.backend.Api.d;
import static standin.backend.Api.fail;
import static standin.backend.Api.money;
import static standin.backend.Api.obj;
import static standin.backend.Api.ok;
import static standin.backend.Api.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.HashSet;
import java.util.Set;
import standin.backend.Backend.Res;

final class Orders {

    static final double VAT = 0.15, APP_SHARE = 0.10;
    private static final String BAD_ORDER = "The selected request is invalid.";
    private static final Set<String> PATHS = Set.of("orders/offers", "orders/offers/create", "orders/offers/cancel",
            "orders/decline", "orders/cancel", "orders/make_order_important", "orders/switch_to_now",
            "orders/notify_customer_service_provider_is_here", "orders/start_serving", "orders/end_serving",
            "orders/customer_paid", "orders/rate");

    private Orders() {
    }

    static Res create(Api api, JsonObject me, JsonObject in, String host) {
        if (api.isProvider(me)) return fail("validation_error");
        if (d(me, "_debt") > 0) return fail("you_cannot_request_a_order_unless_you_pay_your_debt");
        String type = s(in, "type").isEmpty() ? "NOW" : s(in, "type");
        JsonArray services = in.has("services") ? in.getAsJsonArray("services") : new JsonArray();
        Double lat = Api.dbl(s(in, "latitude")), lng = Api.dbl(s(in, "longitude"));
        long due = 0;
        if (type.equals("SCHEDULED")) {
            try {
                due = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse(s(in, "due_date")).getTime();
            } catch (java.text.ParseException e) {
                return fail("validation_error", "due_date", "the_due_date_is_not_a_valid_date");
            }
            if (due <= System.currentTimeMillis()) return fail("validation_error", "due_date", "the_due_date_must_be_a_date_after_now");
        }
        if (services.size() == 0 || lat == null || lng == null || !type.matches("NOW|SCHEDULED")) {
            return fail("validation_error");
        }
        double minBid = 0;
        for (int i = 0; i < services.size(); i++) {
            Double price = Data.price(services.get(i).getAsString());
            if (price == null) return fail("validation_error", "global", "validation_error");
            minBid += price;
        }
        String id = api.next();
        long now = System.currentTimeMillis();
        JsonObject o = obj("order_id", id, "code", "G" + id, "type", type, "status", "RECEIVING_OFFERS",
                "payment_method", s(in, "payment_method").isEmpty() ? "cash" : s(in, "payment_method"),
                "payment_method_id", s(in, "payment_method_id"), "address", s(in, "address"),
                "latitude", String.valueOf(lat), "longitude", String.valueOf(lng), "has_location_set", true,
                "duration", s(in, "duration"), "customer_notes", s(in, "customer_notes"), "min_bid", money(minBid),
                "created_at", Api.now(), "created_at_timestamp", "" + now / 1000, "time_ago", "now",
                "date", Api.now().substring(0, 10), "time", Api.now().substring(11, 16),
                "due_date_timestamp", due == 0 ? "" : "" + due / 1000, "is_remote", "0", "cancelled", "0",
                "service_provider_arrived", "0", "amount_paid", "0", "discount", "0",
                "_customer_id", s(me, "user_id"), "_wanted_type", s(in, "service_provider_type"),
                "_wanted_id", s(in, "service_provider_id"));
        o.add("_services", services);
        o.add("_dispatched", new JsonArray());
        o.add("_declined", new JsonArray());
        api.orders().put(id, o);
        dispatch(api, o);
        return ok(obj("order", obj("order_id", id, "payment_method", s(o, "payment_method"),
                "status", s(o, "status"), "type", s(o, "type"))));
    }

    /** Sends the order to every online provider near it who offers all its services. */
    static void dispatch(Api api, JsonObject o) {
        double[] at = {d(o, "latitude"), d(o, "longitude")};
        Set<String> wanted = new HashSet<>();
        o.getAsJsonArray("_services").forEach(e -> wanted.add(e.getAsString()));
        JsonArray sent = o.getAsJsonArray("_dispatched");
        for (JsonObject u : api.allUsers()) {
            double[] there = api.position(u);
            String id = s(u, "user_id");
            if (!api.isProvider(u) || !"1".equals(s(u, "online")) || there == null || Api.km(at, there) > Api.RADIUS_KM
                    || !api.services(u).containsAll(wanted) || u.get("_blocked").getAsBoolean()
                    || (!s(o, "_wanted_type").isEmpty() && !s(o, "_wanted_type").equals(s(u, "type")))
                    || (!s(o, "_wanted_id").isEmpty() && !s(o, "_wanted_id").equals(id))) {
                continue;
            }
            if (!Api.dispatchedTo(o, id)) sent.add(id);
            api.sockets().toUser(id, "receiving_offers", node(o).toString());
        }
        if (sent.size() == 0) {
            o.addProperty("type", "CANCELED");
            o.addProperty("status", "NO_SERVICE_PROVIDERS_AVAILABLE");
            api.sockets().toUser(s(o, "_customer_id"), "no_service_providers_available", node(o).toString());
        }
    }

    /** The order as the provider socket reads it (NodeOrder, with order_id as well). */
    static JsonObject node(JsonObject o) {
        return obj("id", Integer.parseInt(s(o, "order_id")), "order_id", s(o, "order_id"), "status", s(o, "status"),
                "order_type", s(o, "type"), "payment_method", s(o, "payment_method"),
                "customer_id", Integer.parseInt(s(o, "_customer_id")), "destination_latitude", s(o, "latitude"),
                "destination_longitude", s(o, "longitude"), "created_at", s(o, "created_at"),
                "order_start_time", s(o, "due_date_timestamp"));
    }

    static Res handle(Api api, String path, JsonObject me, JsonObject in, String host) {
        String my = s(me, "user_id");
        if (path.equals("orders/has_orders")) {
            JsonObject found = null;
            for (JsonObject o : api.orders().values()) {
                boolean open = Api.party(o, my) || ("RECEIVING_OFFERS".equals(s(o, "status")) && "NOW".equals(s(o, "type"))
                        && Api.dispatchedTo(o, my) && !o.getAsJsonArray("_declined").contains(me.get("user_id")));
                if (active(o) && open) found = o;
            }
            JsonObject data = obj("result", found == null ? "no_orders" : "has_order");
            data.add("order", found == null ? null : api.view(found, host));
            return ok(data);
        }
        if (path.equals("orders/offers/select")) return select(api, me, api.offers().get(s(in, "offer_id")), host);
        JsonObject o = api.orders().get(s(in, "order_id"));
        boolean customer = o != null && s(o, "_customer_id").equals(my);
        boolean provider = o != null && (s(o, "_provider_id").equals(my) || Api.dispatchedTo(o, my));
        if (!PATHS.contains(path)) {
            return Res.text(404, "application/json", "{\"message\":\"fail\",\"data\":null,\"errors\":{\"global\":\"not_found\"}}");
        }
        if (!customer && !provider) return fail("validation_error", "order_id", BAD_ORDER);
        String status = s(o, "status"), id = s(o, "order_id");
        switch (path) {
            case "orders/offers": {
                JsonArray list = new JsonArray();
                for (JsonObject f : api.offers().values()) {
                    if (s(f, "order_id").equals(id) && "PENDING".equals(s(f, "status"))) list.add(offerView(api, f, host));
                }
                return ok(obj("offers", list, "result", "offers"));
            }
            case "orders/offers/create": {
                if (!provider || !"RECEIVING_OFFERS".equals(status)) return fail("offers_can_no_longer_be_made");
                Set<String> wanted = new HashSet<>();
                o.getAsJsonArray("_services").forEach(e -> wanted.add(e.getAsString()));
                if (!api.services(me).containsAll(wanted)) return fail("this_service_is_not_included_in_your_services_list");
                Double bid = Api.dbl(s(in, "bid"));
                if (bid == null || bid < d(o, "min_bid")) {
                    return fail("validation_error", "bid", "this_bid_is_less_than_the_minimum_allowed_bit");
                }
                for (JsonObject f : api.offers().values()) {
                    if (s(f, "order_id").equals(id) && s(f, "_provider_id").equals(my) && "PENDING".equals(s(f, "status"))) {
                        f.addProperty("status", "CANCELED");
                    }
                }
                double[] at = api.position(me);
                String offerId = api.next();
                api.offers().put(offerId, obj("offer_id", offerId, "order_id", id, "bid", money(bid), "cost", money(bid),
                        "cost_per_hour", money(bid), "status", "PENDING", "created_at", Api.now(), "name", s(me, "name"),
                        "service_provider_notes", "", "latitude", at == null ? "" : "" + at[0],
                        "longitude", at == null ? "" : "" + at[1], "_provider_id", my));
                api.notify(s(o, "_customer_id"), "NEW_OFFER", s(me, "name"), "New offer: " + money(bid), id);
                return ok(obj("result", "offer_has_been_created", "order", obj("order_id", id)));
            }
            case "orders/offers/cancel":
                if (customer) {
                    if (!"RECEIVING_OFFERS".equals(status)) return fail("validation_error", "order_id", BAD_ORDER);
                    return cancel(api, me, o, "customer_canceled", "");
                }
                for (JsonObject f : api.offers().values()) {
                    if (s(f, "order_id").equals(id) && s(f, "_provider_id").equals(my) && "PENDING".equals(s(f, "status"))) {
                        f.addProperty("status", "CANCELED");
                        api.notify(s(o, "_customer_id"), "update_screen", s(me, "name"), "An offer was withdrawn", id);
                        return ok(obj("result", "offer_has_been_canceled", "order", obj("order_id", id)));
                    }
                }
                return fail("validation_error", "order_id", BAD_ORDER);
            case "orders/decline":
                if (!provider || !"RECEIVING_OFFERS".equals(status)) return fail("validation_error", "order_id", BAD_ORDER);
                o.getAsJsonArray("_declined").add(my);
                return ok(obj("result", "order_has_been_declined", "order", obj("order_id", id)));
            case "orders/cancel":
                if (!active(o) || "SERVICE_PROVIDED".equals(status) || (!customer && !s(o, "_provider_id").equals(my))) {
                    return fail("validation_error", "order_id", BAD_ORDER);
                }
                return cancel(api, me, o, s(in, "reason_key"), s(in, "message"));
            case "orders/make_order_important":
                if (!customer || !active(o)) return fail("validation_error", "order_id", BAD_ORDER);
                o.addProperty("important", "1");
                return ok(obj("result", "order_has_been_made_important", "order", obj("order_id", id)));
            case "orders/switch_to_now":
                if (!customer || !"SCHEDULED".equals(s(o, "type")) || !active(o)) return fail("validation_error", "order_id", BAD_ORDER);
                o.addProperty("type", "NOW");
                if ("RECEIVING_OFFERS".equals(status)) dispatch(api, o);
                else api.notify(s(o, "_provider_id"), "SERVICE_PROVIDER_IS_ON_HIS_WAY", "Order #" + id, "The order is now due", id);
                return ok(obj("result", "order_has_been_switched_to_now", "order", obj("order_id", id)));
            case "orders/notify_customer_service_provider_is_here":
                if (!s(o, "_provider_id").equals(my) || !"SERVICE_PROVIDER_IS_ON_HIS_WAY".equals(status)) {
                    return fail("validation_error", "order_id", BAD_ORDER);
                }
                o.addProperty("service_provider_arrived", "1");
                api.notify(s(o, "_customer_id"), "SERVICE_PROVIDER_HAS_ARRIVED", s(me, "name"), "Your provider has arrived", id);
                return ok(obj("result", "customer_has_been_notified", "order", obj("order_id", id)));
            case "orders/start_serving":
                if (!customer || !"SERVICE_PROVIDER_IS_ON_HIS_WAY".equals(status)) return fail("validation_error", "order_id", BAD_ORDER);
                o.addProperty("status", "SERVICE_STARTED");
                o.addProperty("start_serving_date", Api.now());
                o.addProperty("start_serving_timestamp", "" + System.currentTimeMillis() / 1000);
                api.notify(s(o, "_provider_id"), "ORDER_STARTED", "Order #" + id, "The service has started", id);
                return ok(obj("result", "order_has_been_started_successfully"));
            case "orders/end_serving":
                if (!s(o, "_provider_id").equals(my) || !"SERVICE_STARTED".equals(status)) {
                    return fail("validation_error", "order_id", BAD_ORDER);
                }
                if (s(me, "iban").isEmpty()) return fail("this_service_provider_does_not_have_a_finanical_account");
                o.addProperty("status", "SERVICE_PROVIDED");
                o.addProperty("end_serving_date", Api.now());
                long minutes = (System.currentTimeMillis() / 1000 - Long.parseLong(s(o, "start_serving_timestamp"))) / 60;
                o.addProperty("time_spent_serving", "" + minutes);
                api.notify(s(o, "_customer_id"), "SERVICE_PROVIDED", "Order #" + id, "The service has been provided", id);
                return ok(obj("result", "order_has_been_ended_successfully", "order", api.view(o, host)));
            case "orders/customer_paid": {
                if (!"SERVICE_PROVIDED".equals(status)) return fail("validation_error", "order_id", BAD_ORDER);
                Double paid = Api.dbl(s(in, "amount_paid"));
                if (paid == null || paid < 0) return fail("validation_error", "global", "validation_error");
                finish(api, o, paid, s(in, "payment_method").isEmpty() ? "cash" : s(in, "payment_method"));
                return ok(obj("result", "order_has_been_paid", "order", obj("order_id", id)));
            }
            case "orders/rate": {
                if (!"FINISHED".equals(status)) return fail("validation_error", "order_id", BAD_ORDER);
                Double stars = Api.dbl(s(in, "rating"));
                if (stars == null || stars < 0 || stars > 5) return fail("validation_error", "global", "validation_error");
                JsonObject rated = api.user(customer ? s(o, "_provider_id") : s(o, "_customer_id"));
                o.addProperty(customer ? "service_provider_rating" : "customer_rating", money(stars));
                if (rated != null) {
                    JsonArray reviews = rated.getAsJsonArray("_reviews");
                    reviews.add(obj("author", s(me, "name"), "image", s(me, "image"), "rating", money(stars),
                            "since", Api.now().substring(0, 10), "title", s(in, "comment")));
                    double sum = 0;
                    for (int i = 0; i < reviews.size(); i++) sum += d(reviews.get(i).getAsJsonObject(), "rating");
                    rated.addProperty("rating", money(sum / reviews.size()));
                    api.notify(s(rated, "user_id"), "NEW_RATING", s(me, "name"), "You were rated " + money(stars), id);
                }
                return ok(obj("result", "order_has_been_rated", "order", obj("order_id", id)));
            }
            default:
                return fail("validation_error", "order_id", BAD_ORDER);
        }
    }

    private static Res select(Api api, JsonObject me, JsonObject offer, String host) {
        JsonObject o = offer == null ? null : api.orders().get(s(offer, "order_id"));
        if (o == null || !s(o, "_customer_id").equals(s(me, "user_id")) || !"PENDING".equals(s(offer, "status"))
                || !"RECEIVING_OFFERS".equals(s(o, "status"))) {
            return fail("validation_error", "global", "validation_error");
        }
        String id = s(o, "order_id"), chosen = s(offer, "_provider_id");
        double bid = d(offer, "bid");
        o.addProperty("status", "SERVICE_PROVIDER_IS_ON_HIS_WAY");
        o.addProperty("_provider_id", chosen);
        o.addProperty("_offer_id", s(offer, "offer_id"));
        o.addProperty("bid", money(bid));
        o.addProperty("cost", money(bid));
        o.addProperty("vat", String.valueOf((int) (VAT * 100)));
        o.addProperty("vat_amount", money(bid * VAT));
        o.addProperty("payment_amount", money(bid * (1 + VAT)));
        o.addProperty("payment_amount_due", money(bid * (1 + VAT)));
        o.addProperty("app_percentage", String.valueOf((int) (APP_SHARE * 100)));
        o.addProperty("service_fee", money(bid * APP_SHARE));
        o.addProperty("service_provider_share", money(bid * (1 - APP_SHARE)));
        Set<String> told = new HashSet<>();
        o.getAsJsonArray("_dispatched").forEach(e -> told.add(e.getAsString()));
        for (JsonObject f : api.offers().values()) {
            if (!s(f, "order_id").equals(id) || !"PENDING".equals(s(f, "status"))) continue;
            f.addProperty("status", f == offer ? "ACCEPTED" : "REJECTED");
        }
        for (String p : told) {
            api.sockets().toUser(p, "offer_approved", node(o).toString());
            if (p.equals(chosen)) api.notify(p, "YOUR_OFFER_WAS_SELECTED", "Order #" + id, "Your offer was selected", id);
            else api.notify(p, "YOUR_OFFER_WAS_NOT_SELECTED", "Order #" + id, "Another offer was selected", id);
        }
        api.sockets().toUser(s(me, "user_id"), "offer_approved", node(o).toString());
        api.sockets().sendIndex();
        return ok(obj("result", "offer_has_been_selected", "order", obj("order_id", id)));
    }

    private static JsonObject offerView(Api api, JsonObject f, String host) {
        JsonObject v = Api.view(f);
        JsonObject p = api.user(s(f, "_provider_id"));
        if (p != null) v.add("service_provider", api.view(p, false, host));
        return v;
    }

    private static Res cancel(Api api, JsonObject me, JsonObject o, String reason, String message) {
        String id = s(o, "order_id");
        boolean byCustomer = s(o, "_customer_id").equals(s(me, "user_id"));
        o.addProperty("status", "CANCELED");
        o.addProperty("cancelled", "1");
        o.addProperty("_cancel_reason", reason);
        o.addProperty("_cancel_message", message);
        for (JsonObject f : api.offers().values()) {
            if (s(f, "order_id").equals(id) && "PENDING".equals(s(f, "status"))) f.addProperty("status", "CANCELED");
        }
        Set<String> others = new HashSet<>();
        o.getAsJsonArray("_dispatched").forEach(e -> others.add(e.getAsString()));
        others.add(s(o, "_customer_id"));
        others.remove(s(me, "user_id"));
        if (o.has("_provider_id")) others.add(s(o, "_provider_id"));
        others.remove(s(me, "user_id"));
        for (String u : others) {
            api.sockets().toUser(u, "order_finished", node(o).toString());
            api.notify(u, byCustomer ? "CUSTOMER_CANCELED_THE_ORDER" : "SERVICE_PROVIDER_CANCELED_THE_ORDER",
                    "Order #" + id, message.isEmpty() ? reason : message, id);
        }
        api.sockets().toUser(s(me, "user_id"), "order_finished", node(o).toString());
        return ok(obj("result", "order_has_been_canceled", "order", obj("order_id", id)));
    }

    /** Ends a provided order as paid: records the money on both sides and any shortfall as debt. */
    static void finish(Api api, JsonObject o, double paid, String method) {
        String id = s(o, "order_id"), customer = s(o, "_customer_id"), provider = s(o, "_provider_id");
        double due = d(o, "payment_amount");
        o.addProperty("status", "FINISHED");
        o.addProperty("amount_paid", money(paid));
        o.addProperty("actual_payment_amount", money(paid));
        o.addProperty("payment_method", method);
        o.addProperty("payment_amount_due", money(Math.max(0, due - paid)));
        api.transaction(customer, "DEBIT", paid, "Order #" + id, id);
        api.transaction(provider, "CREDIT", d(o, "service_provider_share"), "Order #" + id, id);
        JsonObject c = api.user(customer), p = api.user(provider);
        if (c != null && paid < due) c.addProperty("_debt", d(c, "_debt") + due - paid);
        if (p != null && method.equals("cash")) {
            double owed = Math.min(paid, due - d(o, "service_provider_share"));
            p.addProperty("_debt", d(p, "_debt") + owed);
            api.transaction(provider, "DEBIT", owed, "App share of order #" + id, id);
        }
        for (String u : new String[]{customer, provider}) {
            api.sockets().toUser(u, "order_finished", node(o).toString());
        }
        api.notify(provider, "CUSTOMER_PAID", "Order #" + id, "Paid: " + money(paid), id);
        api.sockets().sendIndex();
    }
}
