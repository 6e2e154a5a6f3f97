/*
 * Stand-in for the app's two socket.io servers (the provider socket and the customer socket),
 * served as one socket.io v2 endpoint. Clients announce themselves with send_user_info (token
 * checked, answered by store_status) and report positions with move; the server sends
 * receiving_offers, offer_approved, order_finished, receiving_notification,
 * no_service_providers_available, index and service_provider_disconnected to the users concerned.
 * Every event carries one argument: a JSON text, as the app parses it[0].toString().
 */
package standin.backend;

import com.corundumstudio.socketio.*;
import com.google.gson.*;
import java.util.*;
import java.util.concurrent.*;

final class Sockets {

  private final SocketIOServer server;
  /** Connected, announced clients: session id to user id. */
  private final Map<UUID, String> users = new ConcurrentHashMap<>();
  Api api;

  Sockets(SocketIOServer server) {
    this.server = server;
    server.addEventListener("send_user_info", String.class, (client, data, ack) -> {
      synchronized (api) {
        userInfo(client, data);
      }
    });
    server.addEventListener("move", String.class, (client, data, ack) -> {
      synchronized (api) {
        move(data);
      }
    });
    server.addEventListener("pong1", Object.class, (client, data, ack) -> { });
    server.addDisconnectListener(client -> {
      synchronized (api) {
        disconnected(client);
      }
    });
  }

  private void userInfo(SocketIOClient client, String data) {
    JsonObject info = JsonParser.parseString(data).getAsJsonObject();
    String token = Api.s(info, "token"), status = api.tokenStatus(token);
    if (!status.equals("1")) {
      client.sendEvent("store_status", status);
      return;
    }
    JsonObject user = api.userByToken(token);
    String id = Api.s(user, "user_id");
    users.put(client.getSessionId(), id);
    client.sendEvent("store_status", status);
    api.located(id, Api.s(info, "latitude"), Api.s(info, "longitude"));
    if (api.isProvider(user)) sendIndex();
    else client.sendEvent("index", api.providersNear(id).toString());
  }

  private void move(String data) {
    JsonObject info = JsonParser.parseString(data).getAsJsonObject();
    String token = Api.s(info, "token");
    if (!api.tokenStatus(token).equals("1")) return;
    api.located(Api.s(api.userByToken(token), "user_id"), Api.s(info, "latitude"), Api.s(info, "longitude"));
    sendIndex();
  }

  private void disconnected(SocketIOClient client) {
    String id = users.remove(client.getSessionId());
    if (id == null || isConnected(id)) return;
    JsonObject user = api.user(id);
    if (user != null && api.isProvider(user)) providerGone(api.moveEntry(user));
  }

  /** Tells every connected customer that this provider left the map. */
  void providerGone(JsonObject entry) {
    for (Map.Entry<UUID, String> e : users.entrySet()) {
      JsonObject u = api.user(e.getValue());
      if (u != null && !api.isProvider(u)) send(e.getKey(), "service_provider_disconnected", entry.toString());
    }
  }

  /** Sends each connected customer the providers on the map around them. */
  void sendIndex() {
    for (Map.Entry<UUID, String> e : users.entrySet()) {
      JsonObject u = api.user(e.getValue());
      if (u != null && !api.isProvider(u)) send(e.getKey(), "index", api.providersNear(e.getValue()).toString());
    }
  }

  boolean isConnected(String userId) {
    return users.containsValue(userId);
  }

  /** Sends an event to every connection of this user. */
  void toUser(String userId, String event, String payload) {
    users.forEach((session, id) -> {
      if (id.equals(userId)) send(session, event, payload);
    });
  }

  private void send(UUID session, String event, String payload) {
    SocketIOClient client = server.getClient(session);
    if (client != null) client.sendEvent(event, payload);
  }
}
