/*
 * Stand-in for the directions lookup (/maps/api/directions/json?origin=lat,lng&destination=lat,lng):
 * answers in the directions JSON shape the app reads (routes[].legs[].duration.value,
 * steps[].polyline.points) with a route between the two points and a duration from their distance.
 */
package standin.backend;

import static standin.backend.Api.*;

import com.google.gson.*;
import java.util.*;
import standin.backend.Backend.*;

final class Directions {

  /** Roads are longer than the straight line, and traffic in town averages 30 km/h. */
  static final double ROAD_FACTOR = 1.3, METRES_PER_SECOND = 30000 / 3600.0;
  static final int STEPS = 4;

  private Directions() {
  }

  static Res answer(Req r) {
    double[] from = point(r, "origin"), to = point(r, "destination");
    JsonObject body = new JsonObject();
    JsonArray routes = new JsonArray();
    body.add("routes", routes);
    if (from == null || to == null) {
      body.addProperty("status", "INVALID_REQUEST");
      return Res.text(200, "application/json; charset=utf-8", body.toString());
    }
    JsonArray steps = new JsonArray();
    double total = 0;
    // Unlike the real directions service, which follows roads, this route is the straight line
    // between the two points cut into four equal steps, each taking its straight distance times
    // 1.3 and a duration at 30 km/h.
    for (int i = 0; i < STEPS; i++) {
      double[] a = along(from, to, (double) i / STEPS), b = along(from, to, (double) (i + 1) / STEPS);
      double metres = Api.km(a, b) * 1000 * ROAD_FACTOR;
      total += metres;
      JsonObject step = leg(a, b, metres);
      step.add("polyline", obj("points", encode(a, b)));
      steps.add(step);
    }
    JsonObject leg = leg(from, to, total);
    leg.add("steps", steps);
    JsonArray legs = new JsonArray();
    legs.add(leg);
    JsonObject route = obj("summary", "direct");
    route.add("legs", legs);
    route.add("overview_polyline", obj("points", encode(from, to)));
    routes.add(route);
    body.addProperty("status", "OK");
    return Res.text(200, "application/json; charset=utf-8", body.toString());
  }

  private static JsonObject leg(double[] a, double[] b, double metres) {
    long seconds = Math.round(metres / METRES_PER_SECOND);
    JsonObject leg = obj("start_location", obj("lat", a[0], "lng", a[1]), "end_location", obj("lat", b[0], "lng", b[1]));
    leg.add("distance", obj("value", Math.round(metres), "text", String.format("%.1f km", metres / 1000)));
    leg.add("duration", obj("value", seconds, "text", Math.max(1, Math.round(seconds / 60.0)) + " mins"));
    return leg;
  }

  private static double[] point(Req r, String key) {
    List<String> v = r.query.get(key);
    if (v == null) return null;
    String[] parts = v.get(0).split(",");
    Double lat = parts.length == 2 ? Api.dbl(parts[0].trim()) : null, lng = parts.length == 2 ? Api.dbl(parts[1].trim()) : null;
    return lat == null || lng == null ? null : new double[]{lat, lng};
  }

  private static double[] along(double[] a, double[] b, double t) {
    return new double[]{a[0] + (b[0] - a[0]) * t, a[1] + (b[1] - a[1]) * t};
  }

  /** The encoded polyline format of the directions answer, for the given points. */
  static String encode(double[]... points) {
    StringBuilder out = new StringBuilder();
    long lastLat = 0, lastLng = 0;
    for (double[] p : points) {
      long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
      number(out, lat - lastLat);
      number(out, lng - lastLng);
      lastLat = lat;
      lastLng = lng;
    }
    return out.toString();
  }

  private static void number(StringBuilder out, long value) {
    long v = value < 0 ? ~(value << 1) : value << 1;
    while (v >= 0x20) {
      out.append((char) ((0x20 | (v & 0x1f)) + 63));
      v >>= 5;
    }
    out.append((char) (v + 63));
  }
}
