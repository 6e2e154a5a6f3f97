/*
 * Stand-in for the payment provider (a billing service): checkouts, its checkout page /pay/<id>
 * and charges of stored cards. It answers unpaid: the page ends on the result URL the app checks
 * (/api/payments/status?result=...) with a failure, and charges fail. Only test code may call
 * setPaid(true); nothing else sets it.
 */
package standin.backend;

import static standin.backend.Api.*;

import com.google.gson.*;
import java.util.*;
import standin.backend.Backend.*;

public final class Billing {

  private static volatile boolean paid;

  private Billing() {
  }

  /** For tests only: makes the payment provider accept payments. */
  public static void setPaid(boolean accept) {
    paid = accept;
  }

  static Res checkout(Api api, JsonObject me, JsonObject in, String host) {
    String type = s(in, "type"), brand = s(in, "payment_brand");
    // The app sends no brand: then the card entered on the provider's page is of its first brand.
    if (brand.isEmpty()) brand = s(Data.brands(host).get(0).getAsJsonObject(), "id");
    Double amount = dbl(s(in, "amount"));
    JsonObject order = api.orders.get(s(in, "system_order_id"));
    boolean known = Data.brands(host).toString().contains("\"id\":\"" + brand + "\"");
    if (!List.of("card_registration", "customer_paid", "pay_debt").contains(type) || (!brand.isEmpty() && !known) || amount == null || amount <= 0
        || (type.equals("customer_paid") && (order == null || !s(order, "_customer_id").equals(s(me, "user_id"))
        || !active(order)))) {
      return fail("validation_error");
    }
    String id = api.next();
    api.checkouts.put(id, obj("id", id, "user_id", s(me, "user_id"), "type", type, "amount", amount,
        "brand", brand, "order_id", s(in, "system_order_id"), "result", ""));
    JsonObject data = obj("result", "checkout_prepared");
    data.add("response", obj("result", obj("checkoutData", obj("postUrl", "http://" + host + "/pay/" + id))));
    return ok(data);
  }

  /** The provider's checkout page: settles the checkout once and moves on to the result URL. */
  static Res page(Api api, Req r, String id) {
    JsonObject c = api.checkouts.get(id);
    if (c == null) return Res.text(404, "text/html", "<html><body>Unknown checkout</body></html>");
    if (s(c, "result").isEmpty()) {
      c.addProperty("result", paid ? "SUCCESS" : "FAILURE");
      if (paid) settle(api, c, r.host);
    }
    String target = "http://" + r.host + "/api/payments/status?result=" + s(c, "result") + "&checkout_id=" + id;
    return Res.text(200, "text/html; charset=utf-8", "<html><head><meta http-equiv=\"refresh\" content=\"0;url="
        + target + "\"></head><body>Checkout " + id + ": " + money(d(c, "amount")) + " (" + s(c, "brand")
        + ")<br><a href=\"" + target + "\">Continue</a></body></html>");
  }

  static Res statusPage(Req r) {
    String result = r.query.getOrDefault("result", List.of("")).get(0);
    return Res.text(200, "text/html; charset=utf-8", "<html><body>Payment result: " + result + "</body></html>");
  }

  /** A charge of a stored card for the customer's provided order. */
  static Res repeat(Api api, JsonObject me, JsonObject in) {
    String my = s(me, "user_id");
    Double amount = dbl(s(in, "amount"));
    boolean hasCard = api.cards(my).stream().anyMatch(c -> s(c, "payment_method_id").equals(s(in, "payment_method_id")));
    JsonObject order = api.orders.values().stream()
        .filter(o -> s(o, "_customer_id").equals(my) && "SERVICE_PROVIDED".equals(s(o, "status")))
        .findFirst().orElse(null);
    if (!hasCard || amount == null || amount <= 0 || order == null) return fail("validation_error");
    if (!paid) return fail("payment_failed");
    Orders.finish(api, order, amount, "credit_card");
    return ok(obj("result", "payment_has_been_made", "order", obj("order_id", s(order, "order_id"))));
  }

  private static void settle(Api api, JsonObject c, String host) {
    String my = s(c, "user_id"), type = s(c, "type");
    double amount = d(c, "amount");
    JsonObject me = api.user(my);
    if (me == null) return;
    if (type.equals("card_registration")) {
      List<JsonObject> cards = api.cards(my);
      String last4 = String.format(java.util.Locale.ROOT, "%04d", Integer.parseInt(s(c, "id")) % 10000);
      cards.add(obj("payment_method_id", api.next(), "token_identifier", "tok_" + s(c, "id"), "instrument", "CARD",
          "mode", "LIVE", "integrator_account", "billing", "payment_info", "**** " + last4,
          "payment_mechanism", "CARD", "brand", s(c, "brand"), "scheme", s(c, "brand"), "expiry_month", "12",
          "expiry_year", String.valueOf(java.time.Year.now().getValue() + 3), "is_network_token", "0",
          "card_type", "CREDIT", "card_country", "SA", "card_country_name", "Saudi Arabia",
          "is_default", cards.isEmpty() ? "1" : "0", "brand_logo", Data.img(host, "brand-" + s(c, "brand"))));
    } else if (type.equals("pay_debt")) {
      me.addProperty("_debt", Math.max(0, d(me, "_debt") - amount));
      api.transaction(my, "CREDIT", amount, "Debt payment", "");
    } else {
      JsonObject order = api.orders.get(s(c, "order_id"));
      if (order == null) return;
      order.addProperty("payment_method", "credit_card");
      if ("SERVICE_PROVIDED".equals(s(order, "status"))) Orders.finish(api, order, amount, "credit_card");
      else order.addProperty("amount_paid", money(amount));
    }
  }
}
