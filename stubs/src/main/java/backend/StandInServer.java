/*
 * Stand-in for the app's backend, which is not available: answers the app's /wzhuanApp/<path> calls
 * (form parameters in, JSON {code, msg, data} out) from in-memory state and contents.json beside this
 * class; phone codes are "sent" by printing them.
 * Start: java -cp <classes+resources>:gson-2.10.1.jar backend.StandInServer [port]  (127.0.0.1:8080)
 */
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.math.BigDecimal;
import java.net.*;
import java.time.*;
import java.util.*;
import java.util.function.Predicate;
import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.stream.Collectors.*;

public class StandInServer {
  static final String SIGN = "签到奖励";
  static final BigDecimal INVITE_REWARD = dec("1"), BASE_REWARD = dec("0.1"), DAILY_INCREASE = dec("0.1");
  static class Fail extends RuntimeException { final int code; Fail(int c, String m) { super(m); code = c; } }
  static class User {
    long id, masterid, createTime = System.currentTimeMillis(); int sex, streak, flag; LocalDate lastSign;
    String token, nickName, phone, password, address = "", avatarUrl = "", openid = "", name, idNo, respMessage = "", link;
  }
  static class Profit {
    long userId, createTime = System.currentTimeMillis(); BigDecimal money; String intro; boolean reward;
    Profit(long u, BigDecimal m, String i, boolean r) { userId = u; money = m; intro = i; reward = r; }
  }
  static class Item { int id; Integer categoryId; String name, title, url; }
  static class Data { List<Item> categories, contents; }
  static class Req extends HashMap<String, String> {
    String arg(String k) { return getOrDefault(k, "").trim(); }
    long num(String k) {
      try { return Long.parseLong(arg(k)); } catch (NumberFormatException e) { return -1; }
    }
  }
  interface Handler { Object handle(Req p, User u); }

  final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
  final Data data = gson.fromJson(new InputStreamReader(StandInServer.class.getResourceAsStream("contents.json"), UTF_8), Data.class);
  final Map<Long, User> users = new LinkedHashMap<>();
  final List<Profit> profits = new ArrayList<>();
  final Map<String, String> codes = new HashMap<>();
  final Set<Long> banned = new HashSet<>();
  final Map<String, Handler> routes = new HashMap<>();
  long nextId = 10001;
  HttpServer http;

  {
    on("user/sendPhoneCode", (p, u) -> {
      String phone = p.arg("phone"), c = String.format("%06d", new Random().nextInt(1000000));
      if (!phone.matches("1\\d{10}")) throw err("手机号格式错误");
      codes.put(phone, c);
      System.out.println("code for " + phone + ": " + c);
      return map();
    });
    on("user/register", (p, u) -> {
      String phone = checkCode(p), nick = p.arg("nickName");
      if (byPhone(phone) != null) throw err("该手机号已注册");
      User n = new User(), m = users.get(p.num("masterId"));
      n.id = nextId++; n.phone = phone; n.password = p.arg("password"); n.token = UUID.randomUUID().toString();
      n.nickName = nick.isEmpty() ? "用户" + phone.substring(7) : nick;
      users.put(n.id, n);
      if (m != null) { n.masterid = m.id; profits.add(new Profit(m.id, INVITE_REWARD, "邀请好友奖励", true)); }
      return view(n);
    });
    on("user/resetPassword", (p, u) -> {
      User x = byPhone(checkCode(p));
      if (x == null) throw err("该手机号未注册");
      x.password = p.arg("password"); x.token = UUID.randomUUID().toString();
      return view(x);
    });
    onUser("user/loginOut", (p, u) -> { u.token = ""; return view(u); });
    onUser("user/getUserInfor", (p, u) -> view(u));
    onUser("user/userInfo", (p, u) -> view(u));
    on("user/extInfo", (p, u) -> map("contactWe", "http://help.example/contact", "incomeGuide", "http://help.example/income",
        "guideText", "完成新手任务赚零花钱", "contactText", "客服微信：wzhuan_kf", "activityText", "邀请好友得奖励",
        "noticeHtml", "<p>每日签到领红包</p>"));
    on("user/notice", (p, u) -> map("content", "<p>邀请好友得奖励</p>"));
    on("apprentice/getApprentUrl", (p, u) -> map("url", "http://invite.example/index2/apprentice.html"));
    on("apprentice/howMakeMoney", (p, u) -> map("inviteReward", INVITE_REWARD, "directRate", dec("0.29"), "teamRate", dec("0.05"),
        "dailyIncome", 10));
    onUser("user/guide", (p, u) -> {
      List<Object> l = new ArrayList<>();
      if (u.openid.isEmpty()) l.add(map("guideText", "绑定微信，提现更方便", "buttonText", "去绑定"));
      if (!LocalDate.now().equals(u.lastSign)) l.add(map("guideText", "每日签到领红包", "buttonText", "去签到"));
      l.add(map("guideText", "分享文章给好友", "buttonText", "去分享"));
      if (apprentices(u).isEmpty()) l.add(map("guideText", "邀请好友成为徒弟", "buttonText", "去收徒"));
      return l;
    });
    onUser("user/selectApprenticeInfo", (p, u) -> {
      List<User> ap = apprentices(u);
      BigDecimal c = sum(u, q -> q.reward);
      return map("todayApprenticeCount", ap.stream().filter(a -> isToday(a.createTime)).count(), "apprenticeCount", ap.size(),
          "grandApprenticeCount", ap.stream().mapToInt(a -> apprentices(a).size()).sum(), "apprenticeCommission", c,
          "todayIncome", sum(u, q -> q.reward && isToday(q.createTime)), "totalIncome", c,
          "appointmentPrice", dec("0.3"));
    });
    onUser("cash/userIdentify", (p, u) -> {
      String name = p.arg("name"), id = p.arg("idNo").toUpperCase();
      String e = name.isEmpty() ? "请输入真实姓名" : !id.matches("\\d{17}[0-9X]") ? "身份证号码格式错误"
          : id.charAt(17) != checkDigit(id) ? "身份证号码校验失败" : null;
      if (e == null) { u.name = name; u.idNo = id; u.flag = 1; u.respMessage = "实名认证成功"; }
      Map<String, Object> v = view(u);
      if (e != null) { v.put("flag", 2); v.put("respMessage", e); }
      return v;
    });
    onUser("userAction/userInputLink", (p, u) -> {
      if (!p.arg("link").matches("(?i)https?://[\\w.-]+(:\\d+)?([/?#].*)?")) return 0;
      u.link = p.arg("link");
      return 1;
    });
    onUser("profit/getUserTopProfitList", (p, u) -> {
      List<Object> l = new ArrayList<>();
      for (Profit q : profits) if (q.userId == u.id) l.add(0, map("createTime", q.createTime, "money", q.money, "intro", q.intro));
      return l;
    });
    on("profit/moneyRankingList", (p, u) -> ranking(p, Comparator.comparing(this::income)));
    on("profit/apprenticeRankingList", (p, u) -> ranking(p, Comparator.comparingInt(a -> apprentices(a).size())));
    onUser("sign/info", (p, u) -> signInfo(u));
    onUser("sign/submit", (p, u) -> {
      LocalDate t = LocalDate.now();
      if (t.equals(u.lastSign)) throw err("今天已签到");
      u.streak = t.minusDays(1).equals(u.lastSign) && u.streak < 7 ? u.streak + 1 : 1;
      u.lastSign = t;
      profits.add(new Profit(u.id, dayReward(u.streak), SIGN, false));
      return signInfo(u);
    });
    on("content/getCategorys", (p, u) -> data.categories);
    on("video/getContentListByType", (p, u) -> map("list",
        page(data.contents.stream().filter(i -> i.categoryId == p.num("categoryId")).collect(toList()), p)));
  }

  public static void main(String[] args) {
    StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("StandInServer listening on http://127.0.0.1:" + s.port() + "/wzhuanApp/");
  }

  public static StandInServer start(int port) {
    StandInServer s = new StandInServer();
    try { s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0); }
    catch (IOException e) { throw new UncheckedIOException(e); }
    s.http.createContext("/wzhuanApp/", s::handle);
    s.http.start();
    return s;
  }

  public int port() { return http.getAddress().getPort(); }
  public void stop() { http.stop(0); }
  public synchronized String lastCode(String phone) { return codes.get(phone); }
  public synchronized void ban(long userId) { banned.add(userId); }

  synchronized void handle(HttpExchange ex) throws IOException {
    Map<String, Object> r;
    try {
      Req p = new Req();
      parse(ex.getRequestURI().getRawQuery(), p);
      parse(new BufferedReader(new InputStreamReader(ex.getRequestBody(), UTF_8)).lines().collect(joining("&")), p);
      Handler h = routes.get(ex.getRequestURI().getPath().substring("/wzhuanApp/".length()));
      if (h == null) throw new Fail(404, "接口不存在");
      r = map("code", 0, "msg", "成功", "data", h.handle(p, auth(p)));
    } catch (Fail f) {
      r = map("code", f.code, "msg", f.getMessage());
    } catch (RuntimeException e) {
      r = map("code", 1, "msg", "请求出错：" + e);
    }
    byte[] b = gson.toJson(r).getBytes(UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    ex.sendResponseHeaders(200, b.length);
    try (OutputStream o = ex.getResponseBody()) { o.write(b); }
  }

  void on(String path, Handler h) { routes.put(path, h); }

  // Handlers of one user get the logged-in one, else (no uid/token sent) the one named by userId / id.
  void onUser(String path, Handler h) {
    on(path, (p, u) -> {
      User x = u != null ? u : users.getOrDefault(p.num("userId"), users.get(p.num("id")));
      if (x == null) throw err("用户不存在");
      return h.handle(p, x);
    });
  }

  // A request sent uid or token must carry a live login (else 800) of a user not banned (else 505).
  User auth(Req p) {
    if (!p.containsKey("uid") && !p.containsKey("token")) return null;
    User u = users.get(p.num("uid"));
    if (u == null || u.token.isEmpty() || !u.token.equals(p.get("token"))) throw new Fail(800, "登录已失效");
    if (banned.contains(u.id)) throw new Fail(505, "账号已被封禁");
    return u;
  }

  String checkCode(Req p) {
    if (p.arg("code").isEmpty() || !p.arg("code").equals(codes.get(p.arg("phone")))) throw err("验证码错误");
    if (p.arg("password").isEmpty()) throw err("请输入密码");
    return p.arg("phone");
  }

  User byPhone(String phone) { return users.values().stream().filter(x -> x.phone.equals(phone)).findFirst().orElse(null); }

  List<User> apprentices(User x) { return users.values().stream().filter(a -> a.masterid == x.id).collect(toList()); }

  BigDecimal sum(User x, Predicate<Profit> f) {
    return profits.stream().filter(q -> q.userId == x.id && f.test(q)).map(q -> q.money).reduce(BigDecimal.ZERO, BigDecimal::add);
  }

  BigDecimal income(User x) { return sum(x, q -> true); }
  static BigDecimal dayReward(int n) { return BASE_REWARD.add(DAILY_INCREASE.multiply(BigDecimal.valueOf(n - 1))); }

  Map<String, Object> signInfo(User x) {
    LocalDate t = LocalDate.now();
    boolean today = t.equals(x.lastSign);
    return map("totalAmount", sum(x, q -> SIGN.equals(q.intro)),
        "signDays", today || t.minusDays(1).equals(x.lastSign) ? x.streak : 0, "todayAmount", today ? dayReward(x.streak) : 0,
        "baseReward", BASE_REWARD, "dailyIncrease", DAILY_INCREASE);
  }

  // All users, the highest first by the order (ties by id), one page.
  Map<String, Object> ranking(Req p, Comparator<User> order) {
    List<User> all = new ArrayList<>(users.values());
    all.sort(order.reversed().thenComparingLong(a -> a.id));
    return map("list", page(all, p).stream().map(a -> map("id", a.id, "nickName", a.nickName, "headImgURL", a.avatarUrl,
        "income", income(a), "apprenticeCount", apprentices(a).size())).collect(toList()));
  }

  Map<String, Object> view(User x) {
    BigDecimal income = income(x);
    return map("id", x.id, "token", x.token, "nickName", x.nickName, "phone", x.phone,
        "address", x.address, "sex", x.sex, "avatarUrl", x.avatarUrl, "headImgURL", x.avatarUrl, "openid", x.openid,
        "wxAuthUrl", "http://auth.example/wx?uid=" + x.id, "masterid", x.masterid, "balance", income, "income", income,
        "todayIncome", sum(x, q -> isToday(q.createTime)), "reward", sum(x, q -> q.reward), "createTime", x.createTime,
        "step", 0, "flag", x.flag, "respMessage", x.respMessage);
  }

  static char checkDigit(String id) {
    int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    int s = 0;
    for (int i = 0; i < 17; i++) s += (id.charAt(i) - '0') * w[i];
    return "10X98765432".charAt(s % 11);
  }

  static boolean isToday(long millis) {
    return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now());
  }

  static <T> List<T> page(List<T> all, Req p) {
    long size = p.num("pageSize") > 0 ? p.num("pageSize") : 10, no = Math.max(1, p.num("pageNo"));
    return all.stream().skip((no - 1) * size).limit(size).collect(toList());
  }

  static void parse(String s, Req p) throws UnsupportedEncodingException {
    for (String kv : s == null ? new String[0] : s.split("&")) {
      String[] a = kv.split("=", 2);
      if (!kv.isEmpty()) p.put(URLDecoder.decode(a[0], "UTF-8"), a.length > 1 ? URLDecoder.decode(a[1], "UTF-8") : "");
    }
  }

  static Fail err(String msg) { return new Fail(1, msg); }
  static BigDecimal dec(String s) { return new BigDecimal(s); }

  static Map<String, Object> map(Object... kv) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return m;
  }
}
