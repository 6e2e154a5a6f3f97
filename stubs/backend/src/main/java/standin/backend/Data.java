/*
 * Stand-in backend: its own small fixed data (service categories with prices, countries, banks,
 * payment brands, rating options, cancel reasons) and the plain images it serves under /img/
 * and as the static map picture.
 */
package standin.backend;

import static standin.backend.Api.*;

import com.google.gson.*;
import java.awt.*;
import java.awt.image.*;
import java.io.*;
import java.util.*;
import javax.imageio.*;

final class Data {

  static final String SUPPORT_PHONE = "+966500000000", SUPPORT_EMAIL = "support@localhost";

  /** category id, name, then per sub-category: id, name, and its services as id, name, price. */
  private static final Object[][] SERVICES = {
      {"1", "Hair", new Object[][]{
          {"11", "Cutting", new String[][]{{"101", "Haircut", "60"}, {"102", "Blow dry", "40"}}},
          {"12", "Colouring", new String[][]{{"103", "Hair colouring", "150"}}}}},
      {"2", "Nails", new Object[][]{
          {"21", "Hands and feet", new String[][]{{"201", "Manicure", "50"}, {"202", "Pedicure", "55"}}}}},
      {"3", "Make-up", new Object[][]{
          {"31", "Occasions", new String[][]{{"301", "Evening make-up", "200"}, {"302", "Bridal make-up", "500"}}}}},
  };

  private Data() {
  }

  /** The service tree; each service says whether it is in provided. Only: the provided part of the tree alone. */
  static JsonArray services(String host, Set<String> provided, boolean only) {
    JsonArray top = new JsonArray();
    for (Object[] cat : SERVICES) {
      JsonObject c = category(host, (String) cat[0], (String) cat[1]);
      JsonArray subs = new JsonArray();
      for (Object[] sub : (Object[][]) cat[2]) {
        JsonObject sc = category(host, (String) sub[0], (String) sub[1]);
        JsonArray list = new JsonArray();
        for (String[] s : (String[][]) sub[2]) {
          if (only && !provided.contains(s[0])) continue;
          list.add(obj("service_id", s[0], "name", s[1], "description", s[1] + ", from " + s[2],
              "image", img(host, "service-" + s[0]), "price", s[2], "provides", provided.contains(s[0])));
        }
        if (only && list.size() == 0) continue;
        sc.add("services", list);
        sc.add("children", new JsonArray());
        subs.add(sc);
      }
      if (only && subs.size() == 0) continue;
      c.add("children", subs);
      c.add("services", new JsonArray());
      top.add(c);
    }
    return top;
  }

  private static JsonObject category(String host, String id, String name) {
    return obj("category_id", id, "name", name, "default_image", img(host, "category-" + id),
        "clicked_image", img(host, "category-" + id + "-on"));
  }

  /** The base price of a service, or null if there is no such service. */
  static Double price(String serviceId) {
    for (Object[] cat : SERVICES) {
      for (Object[] sub : (Object[][]) cat[2]) {
        for (String[] s : (String[][]) sub[2]) if (s[0].equals(serviceId)) return Double.valueOf(s[2]);
      }
    }
    return null;
  }

  static JsonArray countries(String host) {
    JsonArray a = new JsonArray();
    a.add(obj("country_id", 1, "phone_regex", "^5[0-9]{8}$", "code", "+966", "name", "Saudi Arabia",
        "name_ar", "السعودية", "flag", img(host, "flag-sa")));
    a.add(obj("country_id", 2, "phone_regex", "^5[0-9]{8}$", "code", "+971", "name", "United Arab Emirates",
        "name_ar", "الإمارات", "flag", img(host, "flag-ae")));
    a.add(obj("country_id", 3, "phone_regex", "^1[0-9]{9}$", "code", "+20", "name", "Egypt",
        "name_ar", "مصر", "flag", img(host, "flag-eg")));
    a.add(obj("country_id", 4, "phone_regex", "^[569][0-9]{7}$", "code", "+965", "name", "Kuwait",
        "name_ar", "الكويت", "flag", img(host, "flag-kw")));
    return a;
  }

  static JsonObject country(String host, String id) {
    for (var c : countries(host)) {
      if (c.getAsJsonObject().get("country_id").getAsString().equals(id)) return c.getAsJsonObject();
    }
    return null;
  }

  static JsonArray banks(String host) {
    JsonArray a = new JsonArray();
    String[] names = {"National Bank", "Rajhi Bank", "Riyad Bank", "Alinma Bank"};
    for (int i = 0; i < names.length; i++) {
      a.add(obj("bank_id", String.valueOf(i + 1), "name", names[i], "logo", img(host, "bank-" + (i + 1))));
    }
    return a;
  }

  static JsonArray brands(String host) {
    JsonArray a = new JsonArray();
    for (String b : new String[]{"VISA", "MASTER", "MADA"}) {
      a.add(obj("id", b, "name", b, "logo", img(host, "brand-" + b)));
    }
    return a;
  }

  static JsonArray ratingOptions() {
    JsonArray a = new JsonArray();
    String[][] options = {{"1", "on_time", "On time"}, {"2", "good_quality", "Good quality"},
        {"3", "friendly", "Friendly"}, {"4", "late", "Came late"}};
    for (String[] o : options) {
      a.add(obj("rating_option_id", o[0], "key", o[1], "option", o[2], "type", o[0].equals("4") ? "negative" : "positive"));
    }
    return a;
  }

  static JsonArray cancelReasons(boolean provider) {
    JsonArray a = new JsonArray();
    String[][] reasons = provider ? new String[][]{{"11", "customer_not_answering", "The customer does not answer"},
            {"12", "cannot_reach_location", "I cannot reach the location"}, {"13", "other", "Other"}}
        : new String[][]{{"1", "changed_my_mind", "I changed my mind"},
            {"2", "provider_late", "The provider is late"}, {"3", "other", "Other"}};
    for (String[] r : reasons) {
      a.add(obj("cancel_reason_id", r[0], "key", r[1], "reason", r[2],
          "type", provider ? "service_provider" : "customer", "isChoose", false));
    }
    return a;
  }

  static String img(String host, String name) {
    return "http://" + host + "/img/" + name;
  }

  /** A plain 48x48 square whose colour follows the name. */
  static byte[] png(String name) {
    // Served also as the static map picture; unlike the real static map service, which draws a map
    // of the requested area, this gives only a flat square of one colour per name.
    BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
    Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
    for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, color.getRGB());
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      ImageIO.write(image, "png", out);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return out.toByteArray();
  }
}
