/*
 * Stand-in for the app's backend (not available): a small HTTP server for every endpoint the app
 * posts to under /locating/, speaking the app's envelope both ways. Requests are
 * {"data": Base64(CryptoUtils.encrypt({"data": body, "query": device fields}))}; replies are
 * {"data": CryptoUtils.encrypt({"error", "message", "data"})}. State lives in memory: a token per
 * device, users, SMS codes (printed to this server's log only), feedback and unpaid orders.
 * Start it with: mvn -q compile exec:java -Dexec.mainClass=backend.BackendServer [-Dexec.args=PORT]
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tordabex.home.device.KeyProvider;
import com.tordabex.util.CryptoUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendServer {

    static final int OK = 0, FAILED = 2, BAD_REQUEST = 3, UNKNOWN_TOKEN = 4, LOCKED = 10;
    /** Wrong SMS codes a phone may send before its code is voided and the phone is locked. */
    static final int MAX_WRONG_CODES = 3;
    static final String LOCKED_MESSAGE = "该手机号验证失败次数过多，已被锁定";

    /** The ConfigBean fields Config/ConfigInfo returns; empty means the app's defaults. */
    public final JSONObject config = new JSONObject();
    /** The UpdateBean fields Config/Update returns; empty means no update. */
    public final JSONObject update = new JSONObject();
    public final List<JSONObject> feedback = new ArrayList<>();
    public final List<JSONObject> orders = new ArrayList<>();
    /** The RechargeBean items for sale. */
    public final JSONArray items = new JSONArray();

    private final Map<String, String> tokenByDevice = new HashMap<>();
    private final Map<String, JSONObject> userByToken = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> wrongCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int lastUserId;
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + backend.port());
    }

    /** Port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer();
        backend.items.add(item(1, "月度会员", "18"));
        backend.items.add(item(2, "年度会员", "98"));
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.server.createContext("/locating/", backend::handle);
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject reply;
        try {
            String endpoint = exchange.getRequestURI().getPath().substring("/locating/".length()).toLowerCase();
            String cipher = new String(Base64.getDecoder().decode(
                    JSON.parseObject(read(exchange.getRequestBody())).getString("data")), StandardCharsets.UTF_8);
            JSONObject request = JSON.parseObject(CryptoUtils.decrypt(cipher, KeyProvider.getKey()));
            String body = request.getString("data");
            JSONObject params = body == null || body.isEmpty() ? new JSONObject() : JSON.parseObject(body);
            JSONObject query = JSON.parseObject(request.getString("query"));
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth == null ? null : auth.substring(auth.indexOf(' ') + 1);
            synchronized (this) {
                reply = answer(endpoint, params, query, token);
            }
        } catch (Exception e) {
            reply = result(BAD_REQUEST, "请求无效", null);
        }
        byte[] bytes;
        try {
            JSONObject out = new JSONObject();
            out.put("data", CryptoUtils.encrypt(reply.toJSONString(), KeyProvider.getKey()));
            bytes = out.toJSONString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, bytes.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(bytes);
        }
    }

    private JSONObject answer(String endpoint, JSONObject params, JSONObject query, String token) {
        if (endpoint.equals("user/login")) {
            return login(query.getString("imei") + "/" + query.getString("ai"));
        }
        if (endpoint.equals("config/configinfo")) {
            return result(OK, "", config.toJSONString());
        }
        if (endpoint.equals("config/update")) {
            return result(OK, "", update.isEmpty() ? "" : update.toJSONString());
        }
        if (endpoint.equals("user/question")) {
            if (params.getString("rm") == null || params.getString("ph") == null) {
                return result(BAD_REQUEST, "缺少问题描述或手机号", null);
            }
            feedback.add(params);
            return result(OK, "", "");
        }
        JSONObject user = token == null ? null : userByToken.get(token);
        if (user == null) {
            return result(UNKNOWN_TOKEN, "登录已失效", null);
        }
        switch (endpoint) {
            case "user/info":
                return result(OK, "", user.toJSONString());
            case "user/getsmscode": {
                String phone = params.getString("phone");
                if (locked(phone)) {
                    return result(LOCKED, LOCKED_MESSAGE, null);
                }
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                return result(OK, "验证码已发送", "");
            }
            case "user/loginphone": {
                String phone = params.getString("phone");
                String code = smsCodes.get(phone);
                if (locked(phone)) {
                    return result(LOCKED, LOCKED_MESSAGE, null);
                }
                if (code == null || !code.equals(params.getString("vc"))) {
                    if (code != null && wrongCodes.merge(phone, 1, Integer::sum) >= MAX_WRONG_CODES) {
                        smsCodes.remove(phone);
                    }
                    return result(FAILED, "验证码错误", null);
                }
                smsCodes.remove(phone);
                user.put("ph", phone);
                return result(OK, "", "");
            }
            case "user/getpayment":
                return result(OK, "", payments().toJSONString());
            case "user/createorder":
                return createOrder(user, params);
            case "user/destroy":
                userByToken.remove(token);
                tokenByDevice.values().remove(token);
                return result(OK, "", "");
            default:
                return result(BAD_REQUEST, "unknown endpoint " + endpoint, null);
        }
    }

    private boolean locked(String phone) {
        return wrongCodes.getOrDefault(phone, 0) >= MAX_WRONG_CODES;
    }

    // One token per device; a new device gets a new user
    private JSONObject login(String device) {
        String token = tokenByDevice.get(device);
        if (token == null || !userByToken.containsKey(token)) {
            token = UUID.randomUUID().toString();
            JSONObject user = new JSONObject();
            user.put("id", String.valueOf(++lastUserId));
            user.put("ph", "");
            user.put("etm", 0L);
            userByToken.put(token, user);
            tokenByDevice.put(device, token);
        }
        JSONObject data = new JSONObject();
        data.put("accessToken", token);
        data.put("tokenType", "Bearer");
        data.put("am", 0);
        return result(OK, "", data.toJSONString());
    }

    private JSONObject payments() {
        JSONArray pays = new JSONArray();
        pays.add(payWay(1, "alipay", "支付宝"));
        pays.add(payWay(2, "wxpay", "微信支付"));
        JSONObject data = new JSONObject();
        data.put("pays", pays);
        data.put("items", items);
        return data;
    }

    private static JSONObject item(int id, String name, String cost) {
        JSONObject item = new JSONObject();
        item.put("id", id);
        item.put("nm", name);
        item.put("symb", "¥");
        item.put("cost", cost);
        return item;
    }

    private static JSONObject payWay(int id, String code, String name) {
        JSONObject pay = new JSONObject();
        pay.put("paymentChannelId", id);
        pay.put("paymentCode", code);
        pay.put("name", name);
        return pay;
    }

    // The order is recorded and stays unpaid: no payment provider ever confirms it here
    private JSONObject createOrder(JSONObject user, JSONObject params) {
        JSONObject order = new JSONObject();
        order.put("orderId", "O" + (orders.size() + 1));
        order.put("user", user.getString("id"));
        order.put("item", params.get("id"));
        order.put("payid", params.get("payid"));
        order.put("paid", false);
        orders.add(order);
        JSONObject data = new JSONObject();
        if (params.getIntValue("payid") == 1) {
            data.put("body", "out_trade_no=" + order.getString("orderId") + "&subject=" + params.get("id"));
        } else {
            data.put("partnerid", "stand-in");
            data.put("prepayid", order.getString("orderId"));
            data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.put("package", "Sign=WXPay");
            data.put("sign", "unsigned");
        }
        return result(OK, "", data.toJSONString());
    }

    private static JSONObject result(int error, String message, String data) {
        JSONObject result = new JSONObject();
        result.put("error", error);
        result.put("message", message);
        result.put("data", data);
        return result;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
