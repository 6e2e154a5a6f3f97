/*
 * Stand-in for the app's servers, on this machine only (127.0.0.1). One netty port serves:
 * the REST API under /api/ (Api), the socket.io (v2 protocol) endpoint /socket.io/ that both the
 * provider and the customer socket use (Sockets), the directions lookup /maps/api/directions/json
 * (Directions), the static map picture /maps/api/staticmap (one plain image, no map drawn), the
 * payment provider's checkout page /pay/<id> (Billing) and uploaded or generated images under
 * /files/ and /img/. All state is in memory.
 * Run: mvn -q -f stubs/backend/pom.xml compile exec:java [-Dexec.args=PORT]
 * In tests: int port = Backend.start(0); ... Backend.stop();
 */
package standin.backend;

import com.corundumstudio.socketio.*;
import io.netty.buffer.*;
import io.netty.channel.*;
import io.netty.handler.codec.http.*;
import io.netty.handler.codec.http.multipart.*;
import io.netty.util.ReferenceCountUtil;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;

public final class Backend {

  private static SocketIOServer server;
  private static Api api;

  private Backend() {
  }

  /** Starts on 127.0.0.1:port (0 = a free port) with empty state; returns the bound port. */
  public static synchronized int start(int port) throws IOException {
    stop();
    if (port == 0) {
      try (ServerSocket probe = new ServerSocket(0)) {
        port = probe.getLocalPort();
      }
    }
    Configuration config = new Configuration();
    config.setHostname("127.0.0.1");
    config.setPort(port);
    config.setMaxHttpContentLength(32 * 1024 * 1024);
    config.setMaxFramePayloadLength(1024 * 1024);
    config.getSocketConfig().setReuseAddress(true);
    server = new SocketIOServer(config);
    Sockets sockets = new Sockets(server);
    api = new Api(sockets);
    sockets.api = api;
    final Api routes = api;
    server.setPipelineFactory(new SocketIOChannelInitializer() {
      @Override
      protected void addSocketioHandlers(ChannelPipeline pipeline) {
        super.addSocketioHandlers(pipeline);
        pipeline.addBefore(AUTHORIZE_HANDLER, "rest", new Http(routes));
      }
    });
    server.start();
    System.out.println("backend stand-in listening on http://127.0.0.1:" + port);
    return port;
  }

  public static synchronized void stop() {
    if (server != null) server.stop();
    server = null;
    api = null;
  }

  /** The running state, for tests that act as the admins do (block a user, expire a token). */
  public static Api api() {
    return api;
  }

  public static void main(String[] args) throws Exception {
    start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    Thread.currentThread().join();
  }

  /** One HTTP request, as the routes see it. */
  static final class Req {
    String method, path, host, token, body = "";
    final Map<String, List<String>> query = new LinkedHashMap<>();
    final Map<String, String> fields = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final List<byte[]> images = new ArrayList<>();
  }

  /** An answer: status, content type and body. */
  static final class Res {
    final int status;
    final String type;
    final byte[] body;

    Res(int status, String type, byte[] body) {
      this.status = status;
      this.type = type;
      this.body = body;
    }

    static Res text(int status, String type, String body) {
      return new Res(status, type, body.getBytes(StandardCharsets.UTF_8));
    }
  }

  /** Hands every request outside /socket.io/ to Api; socket.io requests go on down the pipe. */
  static final class Http extends ChannelInboundHandlerAdapter {
    private final Api api;

    Http(Api api) {
      this.api = api;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
      if (!(msg instanceof FullHttpRequest) || ((FullHttpRequest) msg).uri().startsWith("/socket.io")) {
        ctx.fireChannelRead(msg);
        return;
      }
      FullHttpRequest http = (FullHttpRequest) msg;
      Res res;
      try {
        res = api.handle(read(http));
      } catch (Exception e) {
        e.printStackTrace();
        res = Res.text(500, "text/plain", String.valueOf(e));
      } finally {
        ReferenceCountUtil.release(http);
      }
      FullHttpResponse out = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1,
          HttpResponseStatus.valueOf(res.status), Unpooled.wrappedBuffer(res.body));
      out.headers().set(HttpHeaderNames.CONTENT_TYPE, res.type);
      out.headers().set(HttpHeaderNames.CONTENT_LENGTH, res.body.length);
      ctx.writeAndFlush(out).addListener(ChannelFutureListener.CLOSE);
    }

    private static Req read(FullHttpRequest http) throws IOException {
      Req r = new Req();
      QueryStringDecoder uri = new QueryStringDecoder(http.uri());
      r.method = http.method().name();
      r.path = uri.path();
      r.query.putAll(uri.parameters());
      r.host = http.headers().get(HttpHeaderNames.HOST, "127.0.0.1");
      String auth = http.headers().get(HttpHeaderNames.AUTHORIZATION, "");
      r.token = auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth.trim();
      String type = http.headers().get(HttpHeaderNames.CONTENT_TYPE, "");
      if (type.startsWith("multipart/") || type.startsWith("application/x-www-form-urlencoded")) {
        HttpPostRequestDecoder decoder = new HttpPostRequestDecoder(http);
        try {
          for (InterfaceHttpData data : decoder.getBodyHttpDatas()) {
            if (data instanceof FileUpload) {
              byte[] bytes = ((FileUpload) data).get();
              if (data.getName().startsWith("images")) r.images.add(bytes);
              else r.files.put(data.getName(), bytes);
            } else if (data instanceof Attribute) {
              r.fields.put(data.getName(), ((Attribute) data).getValue());
            }
          }
        } finally {
          decoder.destroy();
        }
      } else {
        r.body = http.content().toString(StandardCharsets.UTF_8);
      }
      return r;
    }
  }
}
