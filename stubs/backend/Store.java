package backend;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Consumer;

/**
 * The stand-in backend's state and rules, all in memory: users and their SMS and mail codes,
 * invoices, checks, messages, titles, bound phones and mailboxes, feedback and the expense profile.
 * Each action takes the form fields of one /ticket/ path and answers the envelope
 * {errorCode, errorMessage, data}; the token is the user id.
 */
final class Store {

    private static final int PAGE_SIZE = 10;
    private static final long CODE_LIFE_MILLIS = 5 * 60 * 1000L;
    private static final int HOME_INVOICES = 5;
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** A broken rule; its message is the answer's errorMessage. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(String message) {
            this(1, message);
        }

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The envelope of every answer; errorCode 0 is success. */
    static final class Reply {
        final int errorCode;
        final String errorMessage;
        final Object data;

        Reply(int errorCode, String errorMessage, Object data) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            this.data = data;
        }
    }

    /** A filed invoice; its fields are the JSON names of the app's invoice models. */
    static final class Invoice {
        int id;
        String invoiceCode, invoiceNum, billingDate;
        double taxRate;
        String checkCode, salesPart, purchaser, importTime;
        /** 1 QR scan, 2 hand entry, 3 photo, 4 WeChat card package. */
        int invoiceSource;
        String invoiceFileUrl;
        transient LocalDateTime imported;
        /** The uploaded photo that filed it, its original; null: the original is the generated PDF. */
        transient byte[] photo;
    }

    static final class Check {
        int id;
        String invoiceCode, invoiceNum, billingDate, checkStatus;
        double taxRate;
    }

    static final class Message {
        String invoiceNum, checkStatus, addTime;
        transient boolean read;
    }

    /** titleType 1 company, 2 personal; whetherDefault "1" or "0". */
    static final class Title {
        String titleId;
        int titleType;
        String titleName, invoiceNum, companyAddress, phone, openingBank, bankAccount, mobilePhone, whetherDefault;
        String imageUrl;
    }

    static final class User {
        String id, phone, password, thirdKey;
        Map<String, String> account;
        final List<Invoice> invoices = new ArrayList<>();
        final List<Check> checks = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();
        final List<Title> titles = new ArrayList<>();
        final List<Title> pendingTitles = new ArrayList<>();
        final List<Map<String, Object>> phones = new ArrayList<>();
        final List<Map<String, Object>> mails = new ArrayList<>();
    }

    /** The seed file: banner colours and demo users. */
    private static final class Seed {
        List<String> banners;
        List<SeedUser> users;
    }

    private static final class SeedUser {
        String phone, password;
        List<Map<String, Object>> invoices;
        List<Title> titles, pendingTitles;
        List<String> phones, mails;
        Map<String, String> account;
    }

    private static final class Code {
        final String value;
        final long expires;

        Code(String value, long expires) {
            this.value = value;
            this.expires = expires;
        }
    }

    final List<String> banners;
    private final Registry registry;
    private final Consumer<String> log;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private int nextId = 1;

    Store(Registry registry, String seedFile, Consumer<String> log) throws IOException {
        this.registry = registry;
        this.log = log;
        Seed seed;
        try (Reader reader = java.nio.file.Files.newBufferedReader(Paths.get(seedFile), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(reader, Seed.class);
        }
        banners = seed.banners;
        for (SeedUser demo : seed.users) {
            User user = newUser(demo.phone, demo.password);
            for (Map<String, Object> item : demo.invoices) {
                Registry.Entry entry = registry.find((String) item.get("invoiceCode"), (String) item.get("invoiceNum"));
                file(user, entry, 1, LocalDateTime.now().minusDays(((Number) item.get("daysAgo")).intValue()));
            }
            for (Title title : demo.titles) {
                user.titles.add(withId(title));
            }
            for (Title title : demo.pendingTitles) {
                user.pendingTitles.add(withId(title));
            }
            for (String phone : demo.phones) {
                user.phones.add(bound("phone", phone));
            }
            for (String mail : demo.mails) {
                user.mails.add(bound("mail", mail));
            }
            user.account = demo.account;
        }
    }

    /** The answer to a /ticket/ path, or null when there is no such path. */
    Reply answer(String path, Map<String, String> f) {
        try {
            switch (path) {
                case "user/sendCode": return sendCode(f.get("phone"), f.get("kind"));
                case "user/register": return register(f.get("phone"), f.get("code"), f.get("password"));
                case "user/login": return login(f.get("loginType"), f.get("phone"), f.get("password"), f.get("code"));
                case "user/thirdLogin": return thirdLogin(f.get("platform"), f.get("openId"));
                case "user/resetPassword": return resetPassword(f.get("phone"), f.get("code"), f.get("password"));
                case "user/changePhone": return changePhone(user(f), f.get("phone"), f.get("code"));
                case "user/mine": return mine(user(f));
                case "user/quit": log.accept("Signed out: " + user(f).phone); return ok("退出成功", null);
                case "user/feedback": return feedback(user(f), f.get("content"));
                case "phone/bind": return bindPhone(user(f), f.get("phone"), f.get("code"));
                case "phone/list": return ok("", user(f).phones);
                case "phone/delete": return unbind(user(f).phones, f.get("id"));
                case "mail/sendCode": return sendMailCode(user(f), f.get("mail"));
                case "mail/bind": return bindMail(user(f), f.get("mail"), f.get("code"));
                case "mail/list": return ok("", user(f).mails);
                case "mail/delete": return unbind(user(f).mails, f.get("id"));
                case "home": return home(users.get(String.valueOf(f.get("token"))));
                case "invoice/qrCheck": return qrCheck(user(f), f.get("code"), 1);
                case "invoice/handCheck": return check(user(f), f.get("invoiceCode"), f.get("invoiceNum"),
                        f.get("billingDate"), f.get("amount"), f.get("checkCode"), 2);
                case "invoice/ocr": return ocr(user(f), f.get("image"));
                case "invoice/toBack": return recognised(user(f), f.get("resultData"));
                case "invoice/wxCard": return weixinCards(user(f), f.get("content"));
                case "invoice/list": return ok("", page(user(f).invoices, f.get("page"), "invoiceInfo"));
                case "invoice/search": return search(user(f), f.get("keyword"), f.get("page"));
                case "invoice/detail": return invoiceDetail(f.get("invoiceId"));
                case "check/list": return checks(user(f), f.get("page"));
                case "message/list": return messages(user(f));
                case "title/list": return titles(user(f), f.get("page"));
                case "title/detail": return titleDetail(title(user(f).titles, f.get("titleId")));
                case "title/add": return addTitle(user(f), f);
                case "title/edit": return editTitle(user(f), f);
                case "title/accept": return acceptTitle(user(f), f.get("titleId"), true);
                case "title/reject": return acceptTitle(user(f), f.get("titleId"), false);
                case "title/delete": return deleteTitle(f.get("titleId"));
                case "account/detail": return account(user(f));
                case "account/save": return saveAccount(user(f), f.get("name"), f.get("company"), f.get("department"));
                default: return null;
            }
        } catch (Fail fail) {
            return new Reply(fail.code, fail.getMessage(), null);
        }
    }

    // ---- users and codes

    private Reply sendCode(String phone, String kind) {
        checkPhone(phone);
        User user = byPhone(phone);
        switch (String.valueOf(kind)) {
            case "1":
                if (user != null) {
                    throw new Fail("该手机号已注册");
                }
                break;
            case "2":
            case "4":
                if (user == null) {
                    throw new Fail("该手机号未注册");
                }
                break;
            case "3":
                break;
            default:
                throw new Fail("未知的验证码类型");
        }
        String code = newCode("sms " + phone + " " + kind);
        log.accept("SMS code for " + phone + " (kind " + kind + "): " + code);
        return ok("验证码已发送", null);
    }

    private Reply register(String phone, String code, String password) {
        checkPhone(phone);
        if (byPhone(phone) != null) {
            throw new Fail("该手机号已注册");
        }
        checkPassword(password);
        useCode("sms " + phone + " 1", code);
        return ok("注册成功", userData(newUser(phone, password)));
    }

    private Reply login(String loginType, String phone, String password, String code) {
        User user = byPhone(phone);
        if ("1".equals(loginType)) {
            if (user == null || !user.password.equals(password)) {
                throw new Fail("手机号或密码错误");
            }
        } else if ("2".equals(loginType)) {
            if (user == null) {
                throw new Fail("该手机号未注册");
            }
            useCode("sms " + phone + " 2", code);
        } else {
            throw new Fail("未知的登录方式");
        }
        return ok("登录成功", userData(user));
    }

    /** platform 2 WeChat, 3 QQ; the first sign-in of an openId creates its user. */
    private Reply thirdLogin(String platform, String openId) {
        if (empty(openId) || !("2".equals(platform) || "3".equals(platform))) {
            throw new Fail("第三方登录信息不完整");
        }
        String key = platform + " " + openId;
        for (User user : users.values()) {
            if (key.equals(user.thirdKey)) {
                return ok("登录成功", userData(user));
            }
        }
        User user = newUser(null, null);
        user.thirdKey = key;
        return ok("登录成功", userData(user));
    }

    private Reply resetPassword(String phone, String code, String password) {
        User user = byPhone(phone);
        if (user == null) {
            throw new Fail("该手机号未注册");
        }
        checkPassword(password);
        useCode("sms " + phone + " 4", code);
        user.password = password;
        return ok("密码修改成功", userData(user));
    }

    /** The app sends the new number the user typed, checked by its code; another account's number is refused. */
    private Reply changePhone(User user, String phone, String code) {
        checkPhone(phone);
        User owner = byPhone(phone);
        if (owner != null && owner != user) {
            throw new Fail("该手机号已被使用");
        }
        useCode("sms " + phone + " 3", code);
        user.phone = phone;
        return ok("手机号修改成功", null);
    }

    /** Invoices imported this week (from Monday), this month and this year. */
    private Reply mine(User user) {
        LocalDate today = LocalDate.now();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        int week = 0;
        int month = 0;
        int year = 0;
        for (Invoice invoice : user.invoices) {
            LocalDate day = invoice.imported.toLocalDate();
            if (day.getYear() == today.getYear()) {
                year++;
                month += day.getMonthValue() == today.getMonthValue() ? 1 : 0;
            }
            week += !day.isBefore(monday) && !day.isAfter(today) ? 1 : 0;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("phone", user.phone);
        data.put("weekCount", week);
        data.put("monthCount", month);
        data.put("yearCount", year);
        return ok("", data);
    }

    private Reply feedback(User user, String content) {
        if (empty(content) || content.trim().isEmpty()) {
            throw new Fail("请输入反馈内容");
        }
        if (content.length() > 200) {
            throw new Fail("反馈内容不能超过200字");
        }
        log.accept("Feedback from user " + user.id + ": " + content);
        return ok("感谢您的反馈", null);
    }

    private Reply bindPhone(User user, String phone, String code) {
        checkPhone(phone);
        if (find(user.phones, "phone", phone) != null) {
            throw new Fail("该手机号已绑定");
        }
        useCode("sms " + phone + " 3", code);
        user.phones.add(bound("phone", phone));
        return ok("绑定成功", null);
    }

    private Reply sendMailCode(User user, String mail) {
        checkMail(user, mail);
        String code = newCode("mail " + mail);
        log.accept("Mail code for " + mail + ": " + code);
        return ok("验证码已发送至邮箱", null);
    }

    private Reply bindMail(User user, String mail, String code) {
        checkMail(user, mail);
        useCode("mail " + mail, code);
        user.mails.add(bound("mail", mail));
        return ok("绑定成功", null);
    }

    private Reply unbind(List<Map<String, Object>> list, String id) {
        Map<String, Object> item = find(list, "id", number(id));
        if (item == null) {
            throw new Fail("记录不存在");
        }
        list.remove(item);
        return ok("删除成功", null);
    }

    private User newUser(String phone, String password) {
        User user = new User();
        user.id = String.valueOf(10000 + nextId++);
        user.phone = phone;
        user.password = password;
        users.put(user.id, user);
        return user;
    }

    private User user(Map<String, String> f) {
        User user = users.get(String.valueOf(f.get("token")));
        if (user == null) {
            throw new Fail("请先登录");
        }
        return user;
    }

    private User byPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone != null && user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    private static Map<String, Object> userData(User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", user.id);
        return data;
    }

    private String newCode(String key) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(key, new Code(code, System.currentTimeMillis() + CODE_LIFE_MILLIS));
        return code;
    }

    /** A right code is used up; a wrong one stays valid until it expires. */
    private void useCode(String key, String code) {
        Code sent = codes.get(key);
        if (sent == null) {
            throw new Fail("请先获取验证码");
        }
        if (System.currentTimeMillis() > sent.expires) {
            codes.remove(key);
            throw new Fail("验证码已过期，请重新获取");
        }
        if (!sent.value.equals(code)) {
            throw new Fail("验证码错误");
        }
        codes.remove(key);
    }

    private static void checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 16) {
            throw new Fail("密码长度为6-16位");
        }
    }

    private static void checkMail(User user, String mail) {
        if (mail == null || !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Fail("请输入正确的邮箱");
        }
        if (find(user.mails, "mail", mail) != null) {
            throw new Fail("该邮箱已绑定");
        }
    }

    // ---- invoices, checks and messages

    private Reply qrCheck(User user, String text, int source) {
        String[] qr = Registry.parseQr(text);
        if (qr == null) {
            throw new Fail("不是发票二维码");
        }
        return check(user, qr[2], qr[3], qr[5], qr[4], qr[6], source);
    }

    /** The QR code in the Base64 photo is checked; an invoice it files keeps the photo as its original. */
    private Reply ocr(User user, String image) {
        byte[] photo = null;
        String text = null;
        try {
            photo = image == null ? null : Base64.getMimeDecoder().decode(image);
            text = photo == null ? null : Registry.decodeQr(photo);
        } catch (IllegalArgumentException e) {
            log.accept("Photo is not Base64: " + e.getMessage());
        }
        if (text == null) {
            throw new Fail("未识别到发票二维码");
        }
        int filed = user.invoices.size();
        Reply reply = qrCheck(user, text, 3);
        if (user.invoices.size() > filed) {
            Invoice invoice = user.invoices.get(0); // filed now, so the newest
            invoice.photo = photo;
            invoice.invoiceFileUrl = "files/invoice/" + invoice.id + "." + Documents.imageType(photo);
        }
        return reply;
    }

    /** The recognised fields, sent back as JSON, are checked like a hand entry. */
    private Reply recognised(User user, String resultData) {
        Map<String, String> fields;
        try {
            fields = gson.fromJson(resultData, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            fields = null;
        }
        if (fields == null) {
            throw new Fail("识别结果格式错误");
        }
        return check(user, fields.get("invoiceCode"), fields.get("invoiceNum"), fields.get("billingDate"),
                fields.get("amount"), fields.get("checkCode"), 3);
    }

    /**
     * Checks the fields against the register. Every check leaves a message; a found invoice leaves a
     * check record, and a consistent one is filed in the user's invoices.
     */
    private Reply check(User user, String code, String num, String date, String amount, String checkCode, int source) {
        if (empty(code) || empty(num) || empty(date) || empty(amount)) {
            throw new Fail("请填写完整的发票信息");
        }
        String status = registry.compare(code, num, date, amount, checkCode);
        Message message = new Message();
        message.invoiceNum = num;
        message.checkStatus = status;
        message.addTime = LocalDateTime.now().format(MINUTE);
        user.messages.add(0, message);
        if ("notfound".equals(status)) {
            throw new Fail(3, "查无此票");
        }
        Check record = new Check();
        record.invoiceCode = code;
        record.invoiceNum = num;
        record.billingDate = dashed(Registry.digits(date));
        record.checkStatus = status;
        record.taxRate = Math.max(0, Registry.parseAmount(amount));
        user.checks.add(0, record);
        if ("fail".equals(status)) {
            record.id = nextId++;
            throw new Fail(2, "查验失败");
        }
        record.id = file(user, registry.find(code, num), source, LocalDateTime.now()).id;
        return ok("查验成功", null);
    }

    /** Files an invoice in the user's invoices, newest first; one already there stays as it is. */
    private Invoice file(User user, Registry.Entry entry, int source, LocalDateTime imported) {
        for (Invoice invoice : user.invoices) {
            if (invoice.invoiceCode.equals(entry.invoiceCode) && invoice.invoiceNum.equals(entry.invoiceNum)) {
                return invoice;
            }
        }
        Invoice invoice = new Invoice();
        invoice.id = nextId++;
        invoice.invoiceCode = entry.invoiceCode;
        invoice.invoiceNum = entry.invoiceNum;
        invoice.billingDate = dashed(entry.billingDate);
        invoice.taxRate = entry.amount;
        invoice.checkCode = entry.checkCode;
        invoice.salesPart = entry.seller;
        invoice.purchaser = entry.buyer;
        invoice.invoiceSource = source;
        invoice.invoiceFileUrl = "files/invoice/" + invoice.id + ".pdf";
        invoice.imported = imported;
        invoice.importTime = imported.format(MINUTE);
        int at = 0;
        while (at < user.invoices.size() && user.invoices.get(at).imported.isAfter(imported)) {
            at++;
        }
        user.invoices.add(at, invoice);
        return invoice;
    }

    /** Files the card invoices in the JSON of the WeChat card details. */
    private Reply weixinCards(User user, String content) {
        WeixinApi.Details details;
        try {
            details = gson.fromJson(content, WeixinApi.Details.class);
        } catch (JsonSyntaxException e) {
            details = null;
        }
        int count = 0;
        if (details != null && details.item_list != null) {
            for (WeixinApi.Detail detail : details.item_list) {
                WeixinApi.UserInfo info = detail.user_info;
                if (info == null || empty(info.billing_code) || empty(info.billing_no)) {
                    continue;
                }
                Registry.Entry entry = new Registry.Entry();
                entry.invoiceCode = info.billing_code;
                entry.invoiceNum = info.billing_no;
                entry.billingDate = Registry.digits(info.billing_time);
                entry.amount = info.fee;
                entry.checkCode = info.check_code;
                entry.seller = info.payee;
                entry.buyer = info.title;
                int before = user.invoices.size();
                file(user, entry, 4, LocalDateTime.now());
                count += user.invoices.size() - before;
            }
        }
        if (count == 0) {
            throw new Fail("没有可导入的新发票");
        }
        return ok("成功导入" + count + "张发票", null);
    }

    private Reply search(User user, String keyword, String page) {
        String word = keyword == null ? "" : keyword.trim();
        List<Invoice> found = new ArrayList<>();
        for (Invoice invoice : user.invoices) {
            String text = invoice.salesPart + " " + invoice.purchaser + " " + invoice.invoiceCode + " "
                    + invoice.invoiceNum + " " + invoice.billingDate;
            if (text.contains(word)) {
                found.add(invoice);
            }
        }
        return ok("", page(found, page, "checkInfo"));
    }

    private Reply invoiceDetail(String invoiceId) {
        Invoice invoice = invoice(invoiceId);
        if (invoice == null) {
            throw new Fail("发票不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("invoiceInfo", invoice);
        data.put("fileType", invoice.invoiceFileUrl.substring(invoice.invoiceFileUrl.lastIndexOf('.') + 1));
        data.put("shareUrl", invoice.invoiceFileUrl);
        return ok("", data);
    }

    /** The check records; the list is left out while the user has none. */
    private Reply checks(User user, String page) {
        Map<String, Object> data = page(user.checks, page, "invoiceInfo");
        if (user.checks.isEmpty()) {
            data.remove("invoiceInfo");
        }
        List<Map<String, Object>> links = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            Map<String, Object> banner = new LinkedHashMap<>();
            banner.put("imageUrlX", bannerUrl(i));
            banner.put("linkPath", "help.html");
            links.add(banner);
        }
        data.put("banners", links);
        return ok("", data);
    }

    /** The messages, newest first; reading them marks them read. */
    private Reply messages(User user) {
        for (Message message : user.messages) {
            message.read = true;
        }
        return ok("", user.messages);
    }

    /** The home screen; a guest (no or unknown token) gets the banners alone, a user with no default title no title. */
    private Reply home(User user) {
        List<Map<String, Object>> images = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            Map<String, Object> banner = new LinkedHashMap<>();
            banner.put("imageUrl", bannerUrl(i));
            images.add(banner);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("banners", images);
        List<Invoice> recent = new ArrayList<>();
        String messageStatus = "no";
        Object title = null;
        if (user != null) {
            recent.addAll(user.invoices.subList(0, Math.min(HOME_INVOICES, user.invoices.size())));
            for (Message message : user.messages) {
                if (!message.read) {
                    messageStatus = "yes";
                }
            }
            for (Title candidate : user.titles) {
                if ("1".equals(candidate.whetherDefault)) {
                    title = candidate;
                    break;
                }
            }
        }
        data.put("invoices", recent);
        data.put("messageStatus", messageStatus);
        data.put("title", title);
        return ok("", data);
    }

    Invoice invoice(String id) {
        for (User user : users.values()) {
            for (Invoice invoice : user.invoices) {
                if (String.valueOf(invoice.id).equals(id)) {
                    return invoice;
                }
            }
        }
        return null;
    }

    // ---- titles

    private Reply titles(User user, String page) {
        Map<String, Object> data = page(user.titles, page, "invoiceInfo");
        data.put("toAddTitle", user.pendingTitles);
        return ok("", data);
    }

    private Reply titleDetail(Title title) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("shareUrl", title.imageUrl);
        data.put("titleInfo", title);
        return ok("", data);
    }

    private Reply addTitle(User user, Map<String, String> f) {
        Title title = withId(new Title());
        fill(user, title, f);
        user.titles.add(title);
        return ok("添加成功", null);
    }

    private Reply editTitle(User user, Map<String, String> f) {
        fill(user, title(user.titles, f.get("titleId")), f);
        return ok("修改成功", null);
    }

    /** Takes the form's fields; a title made default takes the flag from the others. */
    private static void fill(User user, Title title, Map<String, String> f) {
        String type = f.get("titleType");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new Fail("抬头类型错误");
        }
        if (empty(f.get("titleName"))) {
            throw new Fail("请输入抬头名称");
        }
        if ("1".equals(type) && empty(f.get("invoiceNum"))) {
            throw new Fail("请输入税号");
        }
        title.titleType = Integer.parseInt(type);
        title.titleName = f.get("titleName");
        title.invoiceNum = text(f.get("invoiceNum"));
        title.companyAddress = text(f.get("companyAddress"));
        title.phone = text(f.get("phone"));
        title.openingBank = text(f.get("openingBank"));
        title.bankAccount = text(f.get("bankAccount"));
        title.mobilePhone = text(f.get("mobilePhone"));
        title.whetherDefault = "1".equals(f.get("whetherDefault")) ? "1" : "0";
        if ("1".equals(title.whetherDefault)) {
            for (Title other : user.titles) {
                other.whetherDefault = other == title ? "1" : "0";
            }
        }
    }

    private Reply acceptTitle(User user, String titleId, boolean accept) {
        Title title = title(user.pendingTitles, titleId);
        user.pendingTitles.remove(title);
        if (!accept) {
            return ok("已忽略该抬头", null);
        }
        title.whetherDefault = "0";
        user.titles.add(title);
        return ok("已添加该抬头", null);
    }

    private Reply deleteTitle(String titleId) {
        for (User user : users.values()) {
            if (user.titles.removeIf(title -> title.titleId.equals(titleId))) {
                return ok("删除成功", null);
            }
        }
        throw new Fail("抬头不存在");
    }

    private static Title title(List<Title> titles, String titleId) {
        for (Title title : titles) {
            if (title.titleId.equals(titleId)) {
                return title;
            }
        }
        throw new Fail("抬头不存在");
    }

    /** A title of any user, for its QR image; null when there is none. */
    Title anyTitle(String titleId) {
        for (User user : users.values()) {
            List<Title> titles = new ArrayList<>(user.titles);
            titles.addAll(user.pendingTitles);
            for (Title title : titles) {
                if (title.titleId.equals(titleId)) {
                    return title;
                }
            }
        }
        return null;
    }

    /** The text a title's QR code holds: what an issuer needs to bill it. */
    static String qrText(Title title) {
        if (title.titleType != 1) {
            return "名称：" + title.titleName + "\n手机号：" + title.mobilePhone;
        }
        return "名称：" + title.titleName + "\n税号：" + title.invoiceNum + "\n地址、电话：" + title.companyAddress
                + " " + title.phone + "\n开户行及账号：" + title.openingBank + " " + title.bankAccount;
    }

    private Title withId(Title title) {
        title.titleId = String.valueOf(nextId++);
        title.imageUrl = "files/title/" + title.titleId + ".png";
        return title;
    }

    // ---- expense profile

    private Reply account(User user) {
        if (user.account == null) {
            throw new Fail("请先完善报销信息");
        }
        return ok("", user.account);
    }

    private Reply saveAccount(User user, String name, String company, String department) {
        if (empty(name) || empty(company) || empty(department)) {
            throw new Fail("请填写完整的报销信息");
        }
        Map<String, String> account = new LinkedHashMap<>();
        account.put("name", name);
        account.put("company", company);
        account.put("department", department);
        user.account = account;
        return ok("保存成功", null);
    }

    // ---- helpers

    static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    private static String text(String text) {
        return text == null ? "" : text;
    }

    private static Reply ok(String message, Object data) {
        return new Reply(0, message, data);
    }

    static String bannerUrl(int index) {
        return "files/banner/" + index + ".png";
    }

    /** yyyyMMdd as yyyy-MM-dd; other text stays as it is. */
    private static String dashed(String date) {
        return date.length() == 8 ? date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6) : date;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private Map<String, Object> bound(String kind, String value) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", nextId++);
        item.put(kind, value);
        return item;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> item : list) {
            if (item.get(key).equals(value)) {
                return item;
            }
        }
        return null;
    }

    /** One page (size 10, 1-based) of a list, under the list field the model names. */
    private static Map<String, Object> page(List<?> all, String pageText, String listName) {
        int page = Math.max(1, number(pageText));
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("currentPage", page);
        data.put("perPageNum", PAGE_SIZE);
        data.put("totalNum", all.size());
        data.put("totalPage", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        data.put(listName, new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE))));
        return data;
    }
}
